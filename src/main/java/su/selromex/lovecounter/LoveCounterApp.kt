/*
 * Hands the Application to initAndroid when the process starts, before any activity or receiver
 * runs.
 */
package su.selromex.lovecounter

import android.app.Application

/**
 * Every entry into the process (the activity, a widget receiver) starts here, so AppDependencies
 * can reach its DataStore.
 */
class LoveCounterApp : Application() {
    override fun onCreate() {
        super.onCreate()
        initAndroid(this)
    }
}
