/*
 * Three date layouts, each holding a pattern string for formatting.
 */
package su.selromex.lovecounter.data.model

enum class DateFormatPattern(val pattern: String) {
    DD_MM_YYYY("dd.MM.yyyy"),
    MM_DD_YYYY("MM/dd/yyyy"),
    YYYY_MM_DD("yyyy-MM-dd")
}
