/*
 * Keeps every LoveEvent as one JSON list in DataStore preferences, alongside a counter for the
 * next id. Reads go through allEvents, which decodes the list and sorts it by date; the one-shot
 * queries take its first emission and filter it. Each write runs in one edit transaction that
 * decodes, changes and re-encodes the whole list.
 */
package su.selromex.lovecounter.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import su.selromex.lovecounter.data.model.LoveEvent

class EventRepository(private val dataStore: DataStore<Preferences>) {

    private val json = Json { ignoreUnknownKeys = true }

    private object Keys {
        val EVENTS = stringPreferencesKey("events_json")
        val NEXT_ID = longPreferencesKey("events_next_id")
    }

    /**
     * If the stored string fails to decode, this emits an empty list. Any later write then starts
     * from empty and replaces the stored string.
     */
    val allEvents: Flow<List<LoveEvent>> = dataStore.data.map { prefs ->
        val raw = prefs[Keys.EVENTS] ?: return@map emptyList()
        try {
            json.decodeFromString<List<LoveEvent>>(raw).sortedBy { it.date }
        } catch (_: Exception) {
            emptyList()
        }
    }

    suspend fun getEventById(id: Long): LoveEvent? =
        allEvents.first().firstOrNull { it.id == id }

    suspend fun getWidgetEvents(): List<LoveEvent> =
        allEvents.first().filter { it.showInWidget }

    suspend fun getReminderEvents(): List<LoveEvent> =
        allEvents.first().filter { it.reminderEnabled }

    /**
     * The incoming id is ignored. With no counter stored, ids start at 1; a counter of 5 gives
     * this event id 5 and stores 6. newId is assigned inside the edit block and read after it
     * completes.
     */
    suspend fun insertEvent(event: LoveEvent): Long {
        var newId = 0L
        dataStore.edit { prefs ->
            val nextId = prefs[Keys.NEXT_ID] ?: 1L
            newId = nextId
            val current = loadEvents(prefs).toMutableList()
            current.add(event.copy(id = nextId))
            prefs[Keys.EVENTS] = json.encodeToString(current)
            prefs[Keys.NEXT_ID] = nextId + 1
        }
        return newId
    }

    /**
     * Writes only when an event with the same id exists, so it never inserts.
     */
    suspend fun updateEvent(event: LoveEvent) {
        dataStore.edit { prefs ->
            val list = loadEvents(prefs).toMutableList()
            val idx = list.indexOfFirst { it.id == event.id }
            if (idx >= 0) {
                list[idx] = event
                prefs[Keys.EVENTS] = json.encodeToString(list)
            }
        }
    }

    suspend fun deleteEvent(event: LoveEvent) = deleteEventById(event.id)

    /**
     * The counter is untouched, so removed ids are not handed out again.
     */
    suspend fun deleteEventById(id: Long) {
        dataStore.edit { prefs ->
            val list = loadEvents(prefs).filter { it.id != id }
            prefs[Keys.EVENTS] = json.encodeToString(list)
        }
    }

    /**
     * Resetting the counter to 1 lets ids repeat after a clear.
     */
    suspend fun deleteAllEvents() {
        dataStore.edit { prefs ->
            prefs[Keys.EVENTS] = json.encodeToString(emptyList<LoveEvent>())
            prefs[Keys.NEXT_ID] = 1L
        }
    }

    /**
     * This is the same decoding as allEvents, but the list stays in stored order.
     */
    private fun loadEvents(prefs: Preferences): List<LoveEvent> {
        val raw = prefs[Keys.EVENTS] ?: return emptyList()
        return try {
            json.decodeFromString<List<LoveEvent>>(raw)
        } catch (_: Exception) {
            emptyList()
        }
    }
}
