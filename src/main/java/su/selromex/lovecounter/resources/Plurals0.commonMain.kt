/*
 * Describes the plural string resources. For each key, an init function builds a
 * PluralStringResource that records where its text lives. A Res.plurals extension getter returns
 * the cached copy from CommonMainPlurals0, and a collector copies all eight into a name-keyed map.
 * Because getters and collector both read through CommonMainPlurals0, they hand out the same
 * instance per key.
 */
@file:OptIn(InternalResourceApi::class)

package su.selromex.lovecounter.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * Reading each CommonMainPlurals0 property here forces its lazy init, so one call creates all
 * eight resources. Each key matches the second constructor argument of its resource. Since put
 * overwrites, a repeated key would keep only the last value.
 */
@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map.put("anniversary_years_together", CommonMainPlurals0.anniversary_years_together)
  map.put("days_ago_plural", CommonMainPlurals0.days_ago_plural)
  map.put("days_alive_plural", CommonMainPlurals0.days_alive_plural)
  map.put("days_alone_plural", CommonMainPlurals0.days_alone_plural)
  map.put("days_plural", CommonMainPlurals0.days_plural)
  map.put("days_together_plural", CommonMainPlurals0.days_together_plural)
  map.put("months_plural", CommonMainPlurals0.months_plural)
  map.put("years_plural", CommonMainPlurals0.years_plural)
}

/**
 * Reads the cached object instead of calling init, so repeated reads don't rebuild the resource.
 */
internal val Res.plurals.anniversary_years_together: PluralStringResource
  get() = CommonMainPlurals0.anniversary_years_together

/**
 * The first argument is the id, prefixed with "plurals:", and the second is the plain key. Each
 * ResourceItem gives a qualifier set, a file path, and a byte offset and length into that file.
 */
internal fun init_anniversary_years_together(): PluralStringResource =
    PluralStringResource(
  "plurals:anniversary_years_together", "anniversary_years_together",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 10, 98),
      ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 10, 189),
    )
)

internal val Res.plurals.days_ago_plural: PluralStringResource
  get() = CommonMainPlurals0.days_ago_plural

internal fun init_days_ago_plural(): PluralStringResource =
    PluralStringResource(
  "plurals:days_ago_plural", "days_ago_plural",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 109, 71),
      ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 200, 174),
    )
)

internal val Res.plurals.days_alive_plural: PluralStringResource
  get() = CommonMainPlurals0.days_alive_plural

internal fun init_days_alive_plural(): PluralStringResource =
    PluralStringResource(
  "plurals:days_alive_plural", "days_alive_plural",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 181, 65),
      ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 375, 176),
    )
)

internal val Res.plurals.days_alone_plural: PluralStringResource
  get() = CommonMainPlurals0.days_alone_plural

internal fun init_days_alone_plural(): PluralStringResource =
    PluralStringResource(
  "plurals:days_alone_plural", "days_alone_plural",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 247, 49),
      ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 552, 92),
    )
)

internal val Res.plurals.days_plural: PluralStringResource
  get() = CommonMainPlurals0.days_plural

internal fun init_days_plural(): PluralStringResource =
    PluralStringResource(
  "plurals:days_plural", "days_plural",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 297, 55),
      ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 645, 118),
    )
)

internal val Res.plurals.days_together_plural: PluralStringResource
  get() = CommonMainPlurals0.days_together_plural

internal fun init_days_together_plural(): PluralStringResource =
    PluralStringResource(
  "plurals:days_together_plural", "days_together_plural",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 353, 76),
      ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 764, 163),
    )
)

internal val Res.plurals.months_plural: PluralStringResource
  get() = CommonMainPlurals0.months_plural

internal fun init_months_plural(): PluralStringResource =
    PluralStringResource(
  "plurals:months_plural", "months_plural",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 430, 65),
      ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 928, 144),
    )
)

internal val Res.plurals.years_plural: PluralStringResource
  get() = CommonMainPlurals0.years_plural

internal fun init_years_plural(): PluralStringResource =
    PluralStringResource(
  "plurals:years_plural", "years_plural",
    setOf(
      ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 496, 60),
      ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 1073, 111),
    )
)
