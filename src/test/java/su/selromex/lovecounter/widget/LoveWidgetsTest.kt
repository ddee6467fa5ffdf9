/*
 * Places each of the four widget kinds through its receiver after storing a couple profile and
 * events in the app's repositories, then reads the texts, photo bitmap sizes and click target from
 * the view the widget's RemoteViews were applied to. Dates are all relative to
 * EventCalculator.today(), so the expected day counts and countdowns hold on any run. Data must be
 * stored before placeWidget, because the first render reads it; the tiny test instead stores later
 * and calls WidgetUpdater.updateAll to push the change.
 */
package su.selromex.lovecounter.widget

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import su.selromex.lovecounter.MainActivity
import su.selromex.lovecounter.data.model.CoupleProfile
import su.selromex.lovecounter.data.model.EventType
import su.selromex.lovecounter.data.model.LoveEvent
import su.selromex.lovecounter.di.AppDependencies
import su.selromex.lovecounter.domain.EventCalculator
import su.selromex.lovecounter.resetAppData

/** Each widget kind placed through its receiver, as a launcher places it, read from its views. */
@RunWith(AndroidJUnit4::class)
class LoveWidgetsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val today = EventCalculator.today()

    /**
     * Initialisers and init blocks run in declaration order, so this runs after context and today
     * but before couple's initialiser, whose photo() calls write the photo files.
     */
    init {
        resetAppData()
    }

    // Day 50 together: the 100-day milestone is 50 days off, Anna's birthday 10.
    private val couple = CoupleProfile(
        userName = "Ivan",
        partnerName = "Anna",
        relationshipStartDate = today.minus(49, DateTimeUnit.DAY),
        onboardingCompleted = true,
        userPhotoPath = photo("me"),
        partnerPhotoPath = photo("anna"),
    )
    /**
     * Dated 24 years before the day ten days from today and recurring, so its next occurrence is
     * in 10 days.
     */
    private val birthday = LoveEvent(
        title = "Anna",
        date = today.plus(10, DateTimeUnit.DAY).minus(24, DateTimeUnit.YEAR),
        eventType = EventType.BIRTHDAY_PARTNER,
        isRecurring = true,
    )

    /**
     * The repository calls suspend, so runBlocking makes them finish before the widget is placed
     * and reads them.
     */
    private fun store(profile: CoupleProfile, vararg events: LoveEvent) = runBlocking {
        AppDependencies.coupleRepository.saveCoupleProfile(profile)
        events.forEach { AppDependencies.eventRepository.insertEvent(it) }
    }

    /**
     * Writes a 300×200 solid red PNG under filesDir/photos, creating the folder first, and returns
     * its path to store as a profile photo.
     */
    private fun photo(name: String): String {
        val file = File(context.filesDir, "photos/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return file.path
    }

    /** Sizes of the bitmaps shown: the photos (the heart icon is a vector). */
    private fun View.bitmapSizes(): List<Pair<Int, Int>> = when (this) {
        is ImageView -> listOfNotNull((drawable as? BitmapDrawable)?.bitmap?.let { it.width to it.height })
        is ViewGroup -> children.flatMap { it.bitmapSizes() }.toList()
        else -> emptyList()
    }

    /**
     * Depth-first, returns the first view in layout order that has a click listener, or null if
     * none has one.
     */
    private fun View.clickTarget(): View? = if (hasOnClickListeners()) this
        else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.clickTarget() }

    @Test
    fun tinyShowsNoDataThenFollowsTheAppsChangesAndOpensTheApp() {
        val (id, view) = placeWidget(TinyLoveWidgetReceiver::class.java)
        val noData = view.texts()
        // Nothing is stored yet, so the widget shows only its no-data prompt.
        assertEquals(listOf("Open the app to get started"), noData)

        // Onboarding is done while the widget's session still runs; then the app is left.
        store(couple)
        runBlocking { WidgetUpdater.updateAll(context) }
        // The old view already has text, so without this condition awaitWidgetView would return at
        // once with the stale no-data view.
        val updated = awaitWidgetView(id) { it.texts() != noData }
        assertEquals(listOf("Ivan", "Anna", "50", "days together"), updated.texts())

        // Clicks the view from the first placement, so the open-app action is already set on the
        // no-data layout.
        view.clickTarget()!!.performClick()
        // The started activity is read from the application's shadow, where the click's start
        // request is recorded.
        assertEquals(MainActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
    }

    @Test
    fun smallShowsTheNearerMilestoneBeforeALaterEvent() {
        // Day 98: the 100-day milestone (in 2 days) comes before the birthday (in 10).
        store(couple.copy(relationshipStartDate = today.minus(97, DateTimeUnit.DAY)), birthday)
        // Day 98 because the start is 97 days back and the start day counts as day 1, the same
        // rule that makes 49 days back read as 50.
        val (_, view) = placeWidget(SmallLoveWidgetReceiver::class.java)
        assertEquals(listOf("Ivan & Anna", "98", "days together", "100 days together in 2 days"), view.texts())
    }

    @Test
    fun mediumShowsTheCoupleWithBothPhotosAsHearts() {
        store(couple)
        val (_, view) = placeWidget(MediumLoveWidgetReceiver::class.java)
        assertEquals(listOf("Ivan & Anna", "50", "days together"), view.texts())
        // Two hearts 192 wide and 174 high: 192 × 236 / 260 = 174.3, cut to 174, the same
        // proportion as the 260×236 heart in WidgetPhotoHelperTest.
        assertEquals(listOf(192 to 174, 192 to 174), view.bitmapSizes())
    }

    @Test
    fun largeShowsTheNextEventWithProgressAndBothPhotosInTheChosenShape() {
        store(couple, birthday)
        // The settings are saved inside configure, before the update broadcast, so the first
        // render already uses the circle shape.
        val (_, view) = placeWidget(LargeLoveWidgetReceiver::class.java) { id ->
            WidgetSettingsStore.save(context, id, WidgetSettings(photoShape = PhotoShape.CIRCLE))
        }
        // The date and percentage come from EventCalculator rather than fixed values, because they
        // shift with the day the test runs on; the date is dd.MM.yyyy and the percentage is cut
        // down, not rounded, by toInt.
        val next = EventCalculator.getNextEvent(listOf(birthday))!!.let {
            val date = "%02d.%02d.%d".format(it.nextDate.dayOfMonth, it.nextDate.monthNumber, it.nextDate.year)
            listOf(date, "${(it.progressPercent * 100).toInt()}%")
        }
        assertEquals(listOf("Ivan & Anna", "50", "days together", "Anna's birthday", "in 10 days") + next, view.texts())
        assertEquals(listOf(256 to 256, 256 to 256), view.bitmapSizes())
    }

    @Test
    fun largeInSingleModeShowsOnlyTheUserAndTheDaysAlone() {
        // The partner's photo path and birthday are still stored.
        store(couple.copy(isSingleMode = true), birthday)
        val (_, view) = placeWidget(LargeLoveWidgetReceiver::class.java)
        // Only the user's name is shown, and the day count is phrased as days alone; the stored
        // partner and birthday are not shown.
        assertEquals(listOf("Ivan", "50", "50 days alone"), view.texts())
        // One heart photo: 256 × 236 / 260 = 232.4, cut to 232.
        assertEquals(listOf(256 to 232), view.bitmapSizes())
    }
}
