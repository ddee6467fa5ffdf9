/*
 * Two-value gender enum; CoupleProfile defaults the user to MALE and the partner to FEMALE.
 */
package su.selromex.lovecounter.data.model

/**
 * Пол.
 */
enum class Gender {
    MALE,
    FEMALE
}
