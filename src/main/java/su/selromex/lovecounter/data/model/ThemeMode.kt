/*
 * Enumerates three theme choices: follow the system, always light, always dark.
 */
package su.selromex.lovecounter.data.model

enum class ThemeMode {
    SYSTEM,
    LIGHT,
    DARK
}
