/*
 * Holds one dated event as a serializable value, where only title and date have no defaults.
 */
package su.selromex.lovecounter.data.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Serialization writes date as an ISO 8601 text date through its dedicated serializer.
 */
@Serializable
data class LoveEvent(
    val id: Long = 0,
    val title: String,
    @Serializable(with = LocalDateIso8601Serializer::class)
    val date: LocalDate,
    val description: String? = null,
    val eventType: EventType = EventType.CUSTOM,
    val isRecurring: Boolean = false,
    val showInWidget: Boolean = false,
    val reminderEnabled: Boolean = false,
    val reminderDaysBefore: Int = 1,
    val isDefault: Boolean = false
)
