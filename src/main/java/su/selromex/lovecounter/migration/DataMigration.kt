/*
 * Moves saved events from an old SQLite database file into a DataStore JSON preference, once per
 * install. migrateIfNeeded checks a done flag, whether the file exists and whether DataStore
 * already holds events. It then calls readEventsFromRoom and writes the events, the next id and
 * the flag. Every path past the first check sets the flag, so later calls return immediately.
 */
package su.selromex.lovecounter.migration

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.datetime.LocalDate
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import su.selromex.lovecounter.data.model.EventType
import su.selromex.lovecounter.data.model.LoveEvent
import java.io.File

object DataMigration {
    private val MIGRATION_DONE_KEY = booleanPreferencesKey("room_migration_done")
    private val EVENTS_KEY = stringPreferencesKey("events_json")
    private val NEXT_ID_KEY = longPreferencesKey("events_next_id")

    private const val OLD_DB_NAME = "love_counter_db"

    private val json = Json { ignoreUnknownKeys = true }

    suspend fun migrateIfNeeded(context: Context, dataStore: DataStore<Preferences>) {
        val prefs = dataStore.data.first()

        if (prefs[MIGRATION_DONE_KEY] == true) return

        val dbFile = context.getDatabasePath(OLD_DB_NAME)
        if (!dbFile.exists()) {
            dataStore.edit { it[MIGRATION_DONE_KEY] = true }
            return
        }

        // Only migrate if DataStore holds no events yet
        val existingEvents = prefs[EVENTS_KEY]
        // A stored list other than an empty JSON array means events already live in DataStore, and
        // migrating would overwrite them, so only the flag is set.
        if (!existingEvents.isNullOrEmpty() && existingEvents != "[]") {
            dataStore.edit { it[MIGRATION_DONE_KEY] = true }
            return
        }

        try {
            val events = readEventsFromRoom(dbFile)
            if (events.isNotEmpty()) {
                // The JSON list, the next id and the flag are written in one edit, so they are
                // committed together.
                dataStore.edit { p ->
                    p[EVENTS_KEY] = json.encodeToString(ListSerializer(LoveEvent.serializer()), events)
                    // The next id is one above the largest migrated id: ids 3 and 7 give 8, so new
                    // events cannot reuse an old id.
                    p[NEXT_ID_KEY] = (events.maxOf { it.id } + 1)
                    p[MIGRATION_DONE_KEY] = true
                }
            } else {
                dataStore.edit { it[MIGRATION_DONE_KEY] = true }
            }

            // Clean up old database
            context.deleteDatabase(OLD_DB_NAME)
        } catch (_: Exception) {
            // Migration failed - mark as done to avoid retrying
            dataStore.edit { it[MIGRATION_DONE_KEY] = true }
        }
    }

    private fun readEventsFromRoom(dbFile: File): List<LoveEvent> {
        val events = mutableListOf<LoveEvent>()
        // The file is opened read-only, and the finally block at the end closes it even if the
        // query or a row read throws.
        val db = SQLiteDatabase.openDatabase(dbFile.absolutePath, null, SQLiteDatabase.OPEN_READONLY)
        try {
            db.rawQuery(
                "SELECT id, title, date, description, eventType, isRecurring, " +
                "showInWidget, reminderEnabled, reminderDaysBefore, isDefault " +
                "FROM love_events ORDER BY date ASC", null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val title = cursor.getString(1) ?: ""
                    // A row with a null date is skipped entirely rather than given a default date.
                    val dateStr = cursor.getString(2) ?: continue
                    val description = if (cursor.isNull(3)) null else cursor.getString(3)
                    // A null type becomes CUSTOM here, and an unknown name falls back to CUSTOM
                    // when valueOf throws below.
                    val eventType = cursor.getString(4) ?: "CUSTOM"
                    // The boolean columns are integers where only 1 means true; 0 or any other
                    // value reads as false.
                    val isRecurring = cursor.getInt(5) == 1
                    val showInWidget = cursor.getInt(6) == 1
                    val reminderEnabled = cursor.getInt(7) == 1
                    val reminderDaysBefore = cursor.getInt(8)
                    val isDefault = cursor.getInt(9) == 1

                    // A date string that LocalDate.parse rejects, meaning it is not ISO form such
                    // as 2020-02-14, also drops the row.
                    val date = try {
                        LocalDate.parse(dateStr)
                    } catch (_: Exception) {
                        continue
                    }

                    events.add(
                        LoveEvent(
                            id = id,
                            title = title,
                            date = date,
                            description = description,
                            eventType = try { EventType.valueOf(eventType) } catch (_: Exception) { EventType.CUSTOM },
                            isRecurring = isRecurring,
                            showInWidget = showInWidget,
                            reminderEnabled = reminderEnabled,
                            reminderDaysBefore = reminderDaysBefore,
                            isDefault = isDefault
                        )
                    )
                }
            }
        } finally {
            db.close()
        }
        // The list follows the query's ascending sort on the date column.
        return events
    }
}
