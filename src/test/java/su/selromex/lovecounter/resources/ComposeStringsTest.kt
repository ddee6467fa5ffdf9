/*
 * Loads every Compose Multiplatform string and plural resource under a Robolectric locale and
 * checks that each one resolves to real text. The Russian test also pins the number of entries, so
 * adding or removing a resource changes the expected total.
 */
package su.selromex.lovecounter.resources

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import su.selromex.lovecounter.setUpComposeResources

@RunWith(AndroidJUnit4::class)
class ComposeStringsTest {
    /**
     * Reads every string, and every plural for counts 1, 2 and 5, in the current language; a text
     * whose entry does not sit at its accessor's offset fails to decode or keeps a placeholder.
     */
    private fun readAll(): Map<String, String> = runBlocking {
        setUpComposeResources()
        // Every string gets two format arguments so any placeholders are filled. Each plural is
        // read at 1, 2 and 5, with the count also passed as its argument.
        val texts = Res.allStringResources.mapValues { getString(it.value, "7", "8") } +
            Res.allPluralStringResources.flatMap { (key, res) ->
                listOf(1, 2, 5).map { n -> "$key/$n" to getPluralString(res, n, n) }
            }
        texts.forEach { (key, text) -> assertTrue("$key: '$text'", text.isNotBlank() && '%' !in text) }
        texts
    }

    @Test
    @Config(qualifiers = "ru")
    fun everyTextReadsInRussian() {
        val texts = readAll()
        // 120 strings, plus 8 plurals read at three counts each.
        assertEquals(120 + 8 * 3, texts.size)
        assertEquals("Отмена", texts["cancel"])
        // Russian uses a different plural form for each of 1, 2 and 5.
        assertEquals(listOf("1 день", "2 дня", "5 дней"), listOf(1, 2, 5).map { texts["days_plural/$it"] })
    }

    @Test
    @Config(qualifiers = "en")
    fun everyTextReadsInEnglish() {
        val texts = readAll()
        assertEquals("Cancel", texts["cancel"])
        assertEquals(listOf("1 day", "2 days", "5 days"), listOf(1, 2, 5).map { texts["days_plural/$it"] })
    }
}
