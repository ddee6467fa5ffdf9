/*
 * Lists the four widget sizes, from TINY up to LARGE.
 */
package su.selromex.lovecounter.widget

enum class WidgetType {
    TINY, SMALL, MEDIUM, LARGE
}
