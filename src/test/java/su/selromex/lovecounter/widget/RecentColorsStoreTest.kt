/*
 * Checks that the recent-colours list for a key keeps the newest colour first, moves a repeated
 * colour to the front instead of adding it again, keeps at most three, and keeps keys apart.
 */
package su.selromex.lovecounter.widget

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class RecentColorsStoreTest {
    @Test
    fun repeatMovesToTheFrontAndAtMostThreeAreKept() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Added in this order, the list reads Blue, Green, Red, newest first.
        listOf(Color.Red, Color.Green, Color.Blue).forEach { RecentColorsStore.add(context, "accent", it) }

        RecentColorsStore.add(context, "accent", Color.Green)
        assertEquals(listOf(Color.Green, Color.Blue, Color.Red), RecentColorsStore.get(context, "accent"))

        // A fourth distinct colour pushes out the oldest, Red.
        RecentColorsStore.add(context, "accent", Color.Yellow)
        assertEquals(listOf(Color.Yellow, Color.Green, Color.Blue), RecentColorsStore.get(context, "accent"))
        // Nothing was stored under "text", so it reads back as empty.
        assertEquals(emptyList<Color>(), RecentColorsStore.get(context, "text"))
    }
}
