/*
 * Test helpers that stand in for a launcher: they register a widget provider with Robolectric's
 * AppWidgetManager, set up WorkManager, bind an id and send the update broadcast, then wait for
 * Glance to publish views. placeWidget calls awaitWidgetView, which polls the shadow manager while
 * driving the main looper, and texts() turns the result into a list of visible strings for
 * assertions.
 */
package su.selromex.lovecounter.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Each placement takes the next number, so ids never repeat across calls in the same process.
 */
private var lastWidgetId = 0
/**
 * Compared by identity below, so a new Application object gets its own WorkManager while repeated
 * calls on the same one reuse it.
 */
private var workManagerApp: Context? = null

/**
 * Places a widget of [receiver] as a launcher does: binds a new id to the provider on the shadow
 * AppWidgetManager, lets [configure] do what the configuration screen does with that id, sends
 * the system's APPWIDGET_UPDATE to the receiver, lets Glance's session run and returns the id
 * with the view its RemoteViews were applied to.
 */
fun placeWidget(
    receiver: Class<out GlanceAppWidgetReceiver>,
    configure: (appWidgetId: Int) -> Unit = {},
): Pair<Int, View> {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val manager = shadowOf(AppWidgetManager.getInstance(context))
    val provider = ComponentName(context, receiver)
    // The provider is added only once, so placing a second widget of the same kind does not list
    // it twice.
    if (AppWidgetManager.getInstance(context).installedProviders.none { it.provider == provider }) {
        manager.addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
    }
    // Robolectric runs no manifest providers, so the startup provider that starts WorkManager
    // (Glance runs its sessions as work) is stood in for: one WorkManager per test's application.
    if (workManagerApp !== context) {
        val config = Configuration.Builder().build()
        val executor = WorkManagerTaskExecutor(config.taskExecutor)
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, executor, true))
        workManagerApp = context
    }
    val id = ++lastWidgetId
    // Binding comes before configure and the broadcast, so settings saved by configure and the
    // update both refer to a known id.
    manager.bindAppWidgetId(id, provider)
    configure(id)
    // Robolectric also hands a broadcast to every receiver whose filter matches the action, the
    // named one aside; a permission the app lacks keeps the others out.
    context.sendBroadcast(
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)),
        android.Manifest.permission.BIND_APPWIDGET,
    )
    return id to awaitWidgetView(id)
}

/** Idles until widget [id] holds views that show some text and are [ready], then returns them. */
fun awaitWidgetView(id: Int, ready: (View) -> Boolean = { true }): View {
    // Works on the shadow manager, whose getViewFor returns the view that the widget's latest
    // RemoteViews were applied to.
    val manager = shadowOf(AppWidgetManager.getInstance(ApplicationProvider.getApplicationContext()))
    // Glance's session runs as work on other threads, so real time passes along with the looper's.
    repeat(150) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(100)
        // A view with no text yet counts as not rendered, so an empty placeholder is never
        // returned.
        manager.getViewFor(id)?.takeIf { it.texts().isNotEmpty() && ready(it) }?.let { return it }
    }
    error("widget $id showed no views, or not the awaited ones")
}

/** The texts of the visible TextViews under this view, in layout order. */
fun View.texts(): List<String> = when {
    // A GONE or INVISIBLE view hides its whole subtree, so texts hidden by the layout are left out
    // of the assertions.
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> children.flatMap { it.texts() }.toList()
    else -> emptyList()
}
