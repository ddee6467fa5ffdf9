/*
 * Groups the app's preferences in one read-only value; defaults are system themes, DD_MM_YYYY
 * dates, reminders on and Russian.
 */
package su.selromex.lovecounter.data.model

data class AppSettings(
    val themeMode: ThemeMode = ThemeMode.SYSTEM,
    val widgetTheme: ThemeMode = ThemeMode.SYSTEM,
    val dateFormat: DateFormatPattern = DateFormatPattern.DD_MM_YYYY,
    val remindersEnabled: Boolean = true,
    val language: AppLanguage = AppLanguage.RU
)
