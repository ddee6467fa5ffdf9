/*
 * Ten event kinds, including user, partner and generic birthday variants.
 */
package su.selromex.lovecounter.data.model

enum class EventType {
    ANNIVERSARY,
    FIRST_DATE,
    FIRST_KISS,
    ENGAGEMENT,
    WEDDING,
    BIRTHDAY_USER,
    BIRTHDAY_PARTNER,
    BIRTHDAY,
    VACATION,
    CUSTOM
}
