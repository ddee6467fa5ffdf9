/*
 * Moves events from an old SQLite database into the DataStore-backed event list and checks the
 * rules of that move. writeOldDatabase builds the old table from raw rows, migrate() runs
 * DataMigration against the app's preferences store, and storedEvents() reads the result. The
 * tests cover row conversion and the id counter, a run that finds no database and never looks
 * again, and stored events winning over old rows.
 */
package su.selromex.lovecounter.migration

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import su.selromex.lovecounter.data.model.EventType
import su.selromex.lovecounter.data.model.LoveEvent
import su.selromex.lovecounter.di.AppDependencies
import su.selromex.lovecounter.resetAppData

/**
 * Writes an old Room database `love_counter_db` with the `love_events` table the migration reads.
 * Each row: id, title, date, description, eventType, isRecurring, showInWidget, reminderEnabled,
 * reminderDaysBefore, isDefault.
 */
fun writeOldDatabase(context: Context, vararg rows: Array<Any?>) {
    // use closes the database handle before the migration opens the same file.
    context.openOrCreateDatabase("love_counter_db", Context.MODE_PRIVATE, null).use { db ->
        db.execSQL(
            "CREATE TABLE love_events (id INTEGER PRIMARY KEY, title TEXT NOT NULL, date TEXT, description TEXT, " +
                "eventType TEXT, isRecurring INTEGER, showInWidget INTEGER, reminderEnabled INTEGER, " +
                "reminderDaysBefore INTEGER, isDefault INTEGER)"
        )
        // Values bind to the placeholders in column order, so each array must hold exactly ten
        // entries.
        rows.forEach { db.execSQL("INSERT INTO love_events VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", it) }
    }
}

@RunWith(AndroidJUnit4::class)
class DataMigrationTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = AppDependencies.settingsDataStore.dataStore
    private val events = AppDependencies.eventRepository

    private fun migrate() = runBlocking { DataMigration.migrateIfNeeded(context, store) }

    private fun storedEvents() = runBlocking { events.allEvents.first() }

    @Test
    fun oldRowsBecomeEventsAndNewIdsContinueAfterThem() {
        resetAppData()
        // An emptied list ("[]") counts as no events.
        runBlocking { events.deleteAllEvents() }
        // Row 9's date is day.month.year rather than ISO and is left out. Row 5's unknown type
        // becomes CUSTOM and its isDefault 1 carries over. The rest come back sorted by date, not
        // by id.
        writeOldDatabase(
            context,
            arrayOf(7, "Trip", "2023-05-02", null, "VACATION", 0, 0, 0, 1, 0),
            arrayOf(3, "Wedding", "2021-08-14", "Sea", "WEDDING", 1, 1, 1, 3, 0),
            arrayOf(5, "Party", "2022-01-09", null, "NO_SUCH_TYPE", 1, 0, 0, 1, 1),
            arrayOf(9, "Bad", "14.08.2021", null, "CUSTOM", 0, 0, 0, 1, 0),
        )
        migrate()
        assertEquals(
            listOf(
                LoveEvent(3, "Wedding", LocalDate(2021, 8, 14), "Sea", EventType.WEDDING, true, true, true, 3, false),
                LoveEvent(5, "Party", LocalDate(2022, 1, 9), null, EventType.CUSTOM, isRecurring = true, isDefault = true),
                LoveEvent(7, "Trip", LocalDate(2023, 5, 2), null, EventType.VACATION),
            ),
            storedEvents(),
        )
        // The next id is 8, one past the highest migrated id 7; the dropped row 9 does not count.
        assertEquals(8L, runBlocking { events.insertEvent(LoveEvent(title = "New", date = LocalDate(2025, 1, 1))) })
        // The old database file is removed once its rows have moved.
        assertFalse(context.getDatabasePath("love_counter_db").exists())
    }

    @Test
    fun withoutDatabaseNothingMovesAndLaterStartsDoNotLook() {
        resetAppData()
        migrate()
        assertEquals(emptyList<LoveEvent>(), storedEvents())
        // The first run already settled the migration, so a database that appears later is
        // ignored.
        writeOldDatabase(context, arrayOf(1, "Late", "2021-08-14", null, "CUSTOM", 0, 0, 0, 1, 0))
        migrate()
        assertEquals(emptyList<LoveEvent>(), storedEvents())
    }

    @Test
    fun eventsAlreadyStoredAreKept() {
        resetAppData()
        val kept = LoveEvent(1, "Kept", LocalDate(2024, 2, 1))
        runBlocking { events.insertEvent(kept) }
        // The list already holds an event, so the old row is not merged in.
        writeOldDatabase(context, arrayOf(4, "Old", "2021-08-14", null, "CUSTOM", 0, 0, 0, 1, 0))
        migrate()
        assertEquals(listOf(kept), storedEvents())
    }
}
