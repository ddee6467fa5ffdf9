/*
 * Checks the event repository through the app-wide instance. Ids come from a counter rather than
 * from the event, and updates and deletes act only on a matching id. A stored list that fails to
 * parse reads as empty until the next write replaces it. Each check reads the list back through
 * titles(), which takes the first emission of allEvents as id and title pairs.
 */
package su.selromex.lovecounter.data

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import su.selromex.lovecounter.data.model.LoveEvent
import su.selromex.lovecounter.di.AppDependencies
import su.selromex.lovecounter.resetAppData

@RunWith(AndroidJUnit4::class)
class EventRepositoryTest {
    /**
     * Init blocks and property initialisers run in declaration order, so the app data is reset
     * before repo is read.
     */
    init {
        resetAppData()
    }

    private val repo = AppDependencies.eventRepository

    private fun event(title: String, date: String, id: Long = 0) =
        LoveEvent(id = id, title = title, date = LocalDate.parse(date))

    private suspend fun titles() = repo.allEvents.first().map { it.id to it.title }

    @Test
    fun idsComeFromTheCounterAndUpdateDeleteTouchOnlyTheirEvent() = runBlocking {
        // Any id on the new event is replaced; the list reads sorted by date.
        assertEquals(1L, repo.insertEvent(event("Trip", "2031-05-01", id = 42)))
        assertEquals(2L, repo.insertEvent(event("Birthday", "2030-02-03", id = 42)))
        assertEquals(listOf(2L to "Birthday", 1L to "Trip"), titles())

        // No event has id 99, so this update leaves the list unchanged and only the update to id 1
        // shows.
        repo.updateEvent(event("Ghost", "2030-01-01", id = 99))
        repo.updateEvent(event("Journey", "2031-05-02", id = 1))
        assertEquals(listOf(2L to "Birthday", 1L to "Journey"), titles())

        repo.deleteEventById(2)
        assertNull(repo.getEventById(2))
        // A deleted id is not handed out again.
        assertEquals(3L, repo.insertEvent(event("Dinner", "2032-01-01")))
        assertEquals(listOf(1L to "Journey", 3L to "Dinner"), titles())
    }

    @Test
    fun unreadableJsonReadsAsEmptyAndIsReplacedByTheNextWrite() = runBlocking {
        // Writes text that is not JSON straight under the key the repository reads, bypassing its
        // own serialisation.
        AppDependencies.settingsDataStore.dataStore.edit { it[stringPreferencesKey("events_json")] = "{not json" }
        assertEquals(emptyList<Pair<Long, String>>(), titles())
        repo.insertEvent(event("Trip", "2031-05-01"))
        assertEquals(listOf(1L to "Trip"), titles())
    }
}
