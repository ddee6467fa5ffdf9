/*
 * Holds the fixed string keys that serve as navigation route names.
 */
package su.selromex.lovecounter.navigation

object Routes {
    const val ONBOARDING = "onboarding"
    const val HOME = "home"
    const val EVENTS = "events"
    const val EVENT_ADD = "event_add"
    const val EVENT_EDIT = "event_edit"
    const val SETTINGS = "settings"
}
