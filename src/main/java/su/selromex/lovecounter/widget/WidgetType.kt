package su.selromex.lovecounter.widget

/**
 * Private at top level, so only this file can use it.
 */
private enum class WidgetType {
    TINY, SMALL, MEDIUM, LARGE
}
