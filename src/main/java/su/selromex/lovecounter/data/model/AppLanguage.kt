/*
 * Lists the app's two languages, each carrying its short code string.
 */
package su.selromex.lovecounter.data.model

enum class AppLanguage(val code: String) {
    RU("ru"),
    EN("en")
}
