/*
 * Reads the app property and picks one of three paths by its first word. Each path renders a
 * screen to a PNG through save and prints the texts found on it. Activities go through
 * showActivity, which waits for the screen to settle before capturing it. Widgets come from
 * placeWidget and are measured and laid out by hand, since no launcher hosts them.
 */
package su.selromex.lovecounter

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import su.selromex.lovecounter.widget.LargeLoveWidgetReceiver
import su.selromex.lovecounter.widget.MediumLoveWidgetReceiver
import su.selromex.lovecounter.widget.SmallLoveWidgetReceiver
import su.selromex.lovecounter.widget.TinyLoveWidgetReceiver
import su.selromex.lovecounter.widget.WidgetConfigActivity
import su.selromex.lovecounter.widget.placeWidget
import su.selromex.lovecounter.widget.texts

/**
 * The start command (README), not a test: runs the app under Robolectric as its host does. With no
 * argument (-Dapp=) it launches MainActivity; with a widget kind (tiny, small, medium, large) it
 * places that widget as a launcher does; with "config KIND" it opens WidgetConfigActivity for such
 * a placed widget. Each run writes a PNG under target/ and prints the texts on screen. The device
 * speaks Russian, the app's default language: Robolectric applies no per-app language to the
 * widgets and the configuration screen, which read the device's.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ru")
class StartApp {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Keys are the kinds accepted on the command line; getValue throws NoSuchElementException for
     * any other word, so an unknown kind ends the run with an error.
     */
    private val receivers = mapOf(
        "tiny" to TinyLoveWidgetReceiver::class.java,
        "small" to SmallLoveWidgetReceiver::class.java,
        "medium" to MediumLoveWidgetReceiver::class.java,
        "large" to LargeLoveWidgetReceiver::class.java,
    )

    @Test
    fun start() {
        // Split on single spaces with blanks dropped: "config  medium" gives [config, medium],
        // while a missing or empty property gives an empty list.
        val args = System.getProperty("app", "").split(' ').filter { it.isNotBlank() }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        when {
            args.isEmpty() -> showActivity(Intent(context, MainActivity::class.java), "app")
            args[0] == "config" -> {
                // Needs a second word; "config" alone throws IndexOutOfBoundsException when
                // args[1] is read.
                val (widgetId, _) = placeWidget(receivers.getValue(args[1]))
                val intent = Intent(context, WidgetConfigActivity::class.java)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                showActivity(intent, "config-${args[1]}")
            }
            else -> {
                val (_, view) = placeWidget(receivers.getValue(args[0]))
                // The launcher gives the widget its cell; here a fixed area of 800 x 600 px.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                )
                view.layout(0, 0, 800, 600)
                save(view.drawToBitmap(), "widget-${args[0]}")
                view.texts().forEach(::println)
            }
        }
    }

    private fun showActivity(intent: Intent, name: String) {
        setUpComposeResources()
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            // DataStore reads run on background threads, so the screen settles in real time.
            repeat(30) {
                rule.waitForIdle()
                Thread.sleep(100)
            }
            scenario.onActivity { save(it.window.decorView.drawToBitmap(), name) }
            textsOf(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach(::println)
        }
    }

    private fun save(bitmap: Bitmap, name: String) {
        // A relative path, so it resolves against the working directory the test runs in.
        val file = File("target/start-$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    /**
     * Walks the unmerged tree depth first, parents before children. Each node contributes its Text
     * entries and then its EditableText, so the contents of text fields are printed too.
     */
    private fun textsOf(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)) +
            node.children.flatMap { textsOf(it) }
}
