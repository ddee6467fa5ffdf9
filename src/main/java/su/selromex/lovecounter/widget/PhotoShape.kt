/*
 * Lists the three shapes a widget photo can take.
 */
package su.selromex.lovecounter.widget

enum class PhotoShape { HEART, CIRCLE, SQUARE }
