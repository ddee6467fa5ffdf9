/*
 * Applies an app language in two ways: app-wide through AppCompat's per-app locale list, or by
 * building a Context whose resources resolve in that language.
 */
package su.selromex.lovecounter.util

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale
import su.selromex.lovecounter.data.model.AppLanguage

object LocaleHelper {
    fun setLocale(language: AppLanguage) {
        val localeList = LocaleListCompat.forLanguageTags(language.code)
        AppCompatDelegate.setApplicationLocales(localeList)
    }

    fun getLocalizedContext(context: Context, language: AppLanguage): Context {
        val locale = Locale(language.code)
        // This also changes the JVM-wide default locale, which affects locale-sensitive formatting
        // elsewhere in the process.
        Locale.setDefault(locale)

        val config: Configuration = context.resources.configuration
        config.setLocales(LocaleList(locale))
        // Layout direction follows the locale, so right-to-left languages mirror the layout.
        config.setLayoutDirection(locale)

        return context.createConfigurationContext(config)
    }
}
