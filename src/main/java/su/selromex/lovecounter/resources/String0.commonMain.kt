/*
 * Registers the app's localized strings as resources that are built lazily and read from byte
 * ranges in resource files. Each StringResource pairs a key with two ResourceItem entries. One
 * entry carries the English language qualifier and the other has no qualifiers, and each names a
 * .cvr file, a byte offset and a byte length. The CommonMainString0 object holds one lazy property
 * per key, which calls a private init_ function the first time it is read, and the Res.string
 * extension getters return that property. _collectCommonMainString0Resources reads every property,
 * so calling it builds all of them and stores each in a caller-supplied map under its bare key.
 * When a string is looked up, the Compose resources library picks the item whose qualifiers match
 * the current environment, falls back to the unqualified item, and reads the stated byte range.
 */
package su.selromex.lovecounter.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading CommonMainString0.add_event here runs its lazy initializer, so the first call of this
  // function builds every StringResource in the object instead of leaving them unbuilt until a
  // screen asks for one. Later calls put the same cached instances again.
  map.put("add_event", CommonMainString0.add_event)
  map.put("alive_since", CommonMainString0.alive_since)
  map.put("alone_female", CommonMainString0.alone_female)
  map.put("alone_male", CommonMainString0.alone_male)
  map.put("app_name", CommonMainString0.app_name)
  map.put("back", CommonMainString0.back)
  map.put("birthday_full_title", CommonMainString0.birthday_full_title)
  map.put("birthday_short_title", CommonMainString0.birthday_short_title)
  map.put("cancel", CommonMainString0.cancel)
  map.put("couple_photo_hint", CommonMainString0.couple_photo_hint)
  map.put("couple_photo_hint_desc", CommonMainString0.couple_photo_hint_desc)
  map.put("date_at_time", CommonMainString0.date_at_time)
  map.put("default_event_anniversary", CommonMainString0.default_event_anniversary)
  map.put("delete", CommonMainString0.delete)
  map.put("delete_event_confirm", CommonMainString0.delete_event_confirm)
  map.put("edit_event", CommonMainString0.edit_event)
  map.put("event_date", CommonMainString0.event_date)
  map.put("event_description", CommonMainString0.event_description)
  map.put("event_in_days", CommonMainString0.event_in_days)
  map.put("event_recurring", CommonMainString0.event_recurring)
  map.put("event_reminder", CommonMainString0.event_reminder)
  map.put("event_reminder_days", CommonMainString0.event_reminder_days)
  map.put("event_show_widget", CommonMainString0.event_show_widget)
  map.put("event_title", CommonMainString0.event_title)
  map.put("event_type", CommonMainString0.event_type)
  map.put("event_type_anniversary", CommonMainString0.event_type_anniversary)
  map.put("event_type_birthday", CommonMainString0.event_type_birthday)
  map.put("event_type_birthday_partner", CommonMainString0.event_type_birthday_partner)
  map.put("event_type_birthday_user", CommonMainString0.event_type_birthday_user)
  map.put("event_type_custom", CommonMainString0.event_type_custom)
  map.put("event_type_engagement", CommonMainString0.event_type_engagement)
  map.put("event_type_first_date", CommonMainString0.event_type_first_date)
  map.put("event_type_first_kiss", CommonMainString0.event_type_first_kiss)
  map.put("event_type_vacation", CommonMainString0.event_type_vacation)
  map.put("event_type_wedding", CommonMainString0.event_type_wedding)
  map.put("events_title", CommonMainString0.events_title)
  map.put("forever_alone_title", CommonMainString0.forever_alone_title)
  map.put("gender_female", CommonMainString0.gender_female)
  map.put("gender_male", CommonMainString0.gender_male)
  map.put("love_story_title", CommonMainString0.love_story_title)
  map.put("milestone_days_title", CommonMainString0.milestone_days_title)
  map.put("new_event", CommonMainString0.new_event)
  map.put("next", CommonMainString0.next)
  map.put("next_event", CommonMainString0.next_event)
  map.put("no_events", CommonMainString0.no_events)
  map.put("notification_channel_description", CommonMainString0.notification_channel_description)
  map.put("notification_channel_name", CommonMainString0.notification_channel_name)
  map.put("notification_text_days", CommonMainString0.notification_text_days)
  map.put("notification_text_today", CommonMainString0.notification_text_today)
  map.put("ok", CommonMainString0.ok)
  map.put("onboarding_birthday_single_desc", CommonMainString0.onboarding_birthday_single_desc)
  map.put("onboarding_birthday_single_title", CommonMainString0.onboarding_birthday_single_title)
  map.put("onboarding_birthdays", CommonMainString0.onboarding_birthdays)
  map.put("onboarding_birthdays_desc", CommonMainString0.onboarding_birthdays_desc)
  map.put("onboarding_enter_name", CommonMainString0.onboarding_enter_name)
  map.put("onboarding_no_partner", CommonMainString0.onboarding_no_partner)
  // The call only wraps across two lines. The quoted key still has to equal the property name,
  // because a misspelled key would register the resource under a name no lookup uses, while the
  // property itself would keep working.
  map.put("onboarding_no_previous_relationship",
      CommonMainString0.onboarding_no_previous_relationship)
  map.put("onboarding_partner_birthday", CommonMainString0.onboarding_partner_birthday)
  map.put("onboarding_partner_name", CommonMainString0.onboarding_partner_name)
  map.put("onboarding_relationship_end_desc", CommonMainString0.onboarding_relationship_end_desc)
  map.put("onboarding_relationship_end_title", CommonMainString0.onboarding_relationship_end_title)
  map.put("onboarding_start", CommonMainString0.onboarding_start)
  map.put("onboarding_start_date", CommonMainString0.onboarding_start_date)
  map.put("onboarding_step", CommonMainString0.onboarding_step)
  map.put("onboarding_welcome", CommonMainString0.onboarding_welcome)
  map.put("onboarding_welcome_desc", CommonMainString0.onboarding_welcome_desc)
  map.put("onboarding_your_birthday", CommonMainString0.onboarding_your_birthday)
  map.put("onboarding_your_name", CommonMainString0.onboarding_your_name)
  map.put("past", CommonMainString0.past)
  map.put("past_events", CommonMainString0.past_events)
  map.put("period_prefix", CommonMainString0.period_prefix)
  map.put("photo_choose_new", CommonMainString0.photo_choose_new)
  map.put("photo_crop_title", CommonMainString0.photo_crop_title)
  map.put("photo_edit_current", CommonMainString0.photo_edit_current)
  map.put("relationship_start_event", CommonMainString0.relationship_start_event)
  map.put("save", CommonMainString0.save)
  map.put("settings_appearance", CommonMainString0.settings_appearance)
  map.put("settings_birthday_date", CommonMainString0.settings_birthday_date)
  map.put("settings_broke_up", CommonMainString0.settings_broke_up)
  map.put("settings_broke_up_confirm_msg", CommonMainString0.settings_broke_up_confirm_msg)
  map.put("settings_broke_up_confirm_title", CommonMainString0.settings_broke_up_confirm_title)
  map.put("settings_couple_photo", CommonMainString0.settings_couple_photo)
  map.put("settings_couple_photo_change", CommonMainString0.settings_couple_photo_change)
  map.put("settings_couple_photo_not_set", CommonMainString0.settings_couple_photo_not_set)
  map.put("settings_date_format", CommonMainString0.settings_date_format)
  map.put("settings_exact_time", CommonMainString0.settings_exact_time)
  map.put("settings_found_new_partner", CommonMainString0.settings_found_new_partner)
  // The map key here, the property name and the key argument inside
  // init_settings_found_new_partner_confirm_msg are three separate copies of one name. Renaming
  // one without the others makes the map lookup and direct property access disagree.
  map.put("settings_found_new_partner_confirm_msg",
      CommonMainString0.settings_found_new_partner_confirm_msg)
  // Wrapped for width like the entry above. Where it sits in this sequence only matters if the
  // caller passed an insertion-ordered map such as LinkedHashMap, since lookups go by key.
  map.put("settings_found_new_partner_confirm_title",
      CommonMainString0.settings_found_new_partner_confirm_title)
  map.put("settings_general", CommonMainString0.settings_general)
  map.put("settings_language", CommonMainString0.settings_language)
  map.put("settings_language_en", CommonMainString0.settings_language_en)
  map.put("settings_language_ru", CommonMainString0.settings_language_ru)
  map.put("settings_names", CommonMainString0.settings_names)
  map.put("settings_partner_name", CommonMainString0.settings_partner_name)
  map.put("settings_reconciled", CommonMainString0.settings_reconciled)
  map.put("settings_reconciled_confirm_msg", CommonMainString0.settings_reconciled_confirm_msg)
  map.put("settings_reconciled_confirm_title", CommonMainString0.settings_reconciled_confirm_title)
  map.put("settings_relationship_status", CommonMainString0.settings_relationship_status)
  map.put("settings_reminders", CommonMainString0.settings_reminders)
  map.put("settings_reminders_enabled", CommonMainString0.settings_reminders_enabled)
  map.put("settings_single_date", CommonMainString0.settings_single_date)
  map.put("settings_start_date", CommonMainString0.settings_start_date)
  map.put("settings_theme", CommonMainString0.settings_theme)
  map.put("settings_theme_dark", CommonMainString0.settings_theme_dark)
  map.put("settings_theme_light", CommonMainString0.settings_theme_light)
  map.put("settings_theme_system", CommonMainString0.settings_theme_system)
  map.put("settings_time_clear", CommonMainString0.settings_time_clear)
  map.put("settings_time_not_set", CommonMainString0.settings_time_not_set)
  map.put("settings_title", CommonMainString0.settings_title)
  map.put("settings_widget_theme", CommonMainString0.settings_widget_theme)
  map.put("settings_widgets", CommonMainString0.settings_widgets)
  map.put("settings_your_name", CommonMainString0.settings_your_name)
  map.put("single_since", CommonMainString0.single_since)
  map.put("single_since_female", CommonMainString0.single_since_female)
  map.put("skip", CommonMainString0.skip)
  map.put("today_event", CommonMainString0.today_event)
  map.put("together_since", CommonMainString0.together_since)
  map.put("upcoming", CommonMainString0.upcoming)
  // After this last put, the map holds one entry for each of the 120 properties declared in
  // CommonMainString0, since every lazy property below is read by exactly one put above.
  map.put("upcoming_events", CommonMainString0.upcoming_events)
}

/**
 * Singleton holder whose properties each cache one StringResource. The object itself is created on
 * first access, but each property's value is built only when that property is read, through
 * Kotlin's lazy delegate. By default that delegate synchronizes, so concurrent first reads from
 * several threads still build a single instance.
 */
public object CommonMainString0 {
  /**
   * Delegates to the file-private init_add_event. Because every init_ function is private to this
   * file, a lazy block like this is the only way code elsewhere obtains the object, and every
   * later read returns the same instance.
   */
  public val add_event: StringResource by lazy {
      init_add_event()
    }

  /**
   * If init_alive_since threw, the lazy delegate would cache nothing and call it again on the next
   * read, rather than storing the failure.
   */
  public val alive_since: StringResource by lazy {
      init_alive_since()
    }

  public val alone_female: StringResource by lazy {
      init_alone_female()
    }

  public val alone_male: StringResource by lazy {
      init_alone_male()
    }

  public val app_name: StringResource by lazy {
      init_app_name()
    }

  public val back: StringResource by lazy {
      init_back()
    }

  public val birthday_full_title: StringResource by lazy {
      init_birthday_full_title()
    }

  public val birthday_short_title: StringResource by lazy {
      init_birthday_short_title()
    }

  public val cancel: StringResource by lazy {
      init_cancel()
    }

  public val couple_photo_hint: StringResource by lazy {
      init_couple_photo_hint()
    }

  public val couple_photo_hint_desc: StringResource by lazy {
      init_couple_photo_hint_desc()
    }

  public val date_at_time: StringResource by lazy {
      init_date_at_time()
    }

  public val default_event_anniversary: StringResource by lazy {
      init_default_event_anniversary()
    }

  public val delete: StringResource by lazy {
      init_delete()
    }

  public val delete_event_confirm: StringResource by lazy {
      init_delete_event_confirm()
    }

  public val edit_event: StringResource by lazy {
      init_edit_event()
    }

  public val event_date: StringResource by lazy {
      init_event_date()
    }

  public val event_description: StringResource by lazy {
      init_event_description()
    }

  public val event_in_days: StringResource by lazy {
      init_event_in_days()
    }

  public val event_recurring: StringResource by lazy {
      init_event_recurring()
    }

  public val event_reminder: StringResource by lazy {
      init_event_reminder()
    }

  public val event_reminder_days: StringResource by lazy {
      init_event_reminder_days()
    }

  public val event_show_widget: StringResource by lazy {
      init_event_show_widget()
    }

  public val event_title: StringResource by lazy {
      init_event_title()
    }

  public val event_type: StringResource by lazy {
      init_event_type()
    }

  public val event_type_anniversary: StringResource by lazy {
      init_event_type_anniversary()
    }

  public val event_type_birthday: StringResource by lazy {
      init_event_type_birthday()
    }

  public val event_type_birthday_partner: StringResource by lazy {
      init_event_type_birthday_partner()
    }

  public val event_type_birthday_user: StringResource by lazy {
      init_event_type_birthday_user()
    }

  public val event_type_custom: StringResource by lazy {
      init_event_type_custom()
    }

  public val event_type_engagement: StringResource by lazy {
      init_event_type_engagement()
    }

  public val event_type_first_date: StringResource by lazy {
      init_event_type_first_date()
    }

  public val event_type_first_kiss: StringResource by lazy {
      init_event_type_first_kiss()
    }

  public val event_type_vacation: StringResource by lazy {
      init_event_type_vacation()
    }

  public val event_type_wedding: StringResource by lazy {
      init_event_type_wedding()
    }

  public val events_title: StringResource by lazy {
      init_events_title()
    }

  public val forever_alone_title: StringResource by lazy {
      init_forever_alone_title()
    }

  public val gender_female: StringResource by lazy {
      init_gender_female()
    }

  public val gender_male: StringResource by lazy {
      init_gender_male()
    }

  public val love_story_title: StringResource by lazy {
      init_love_story_title()
    }

  public val milestone_days_title: StringResource by lazy {
      init_milestone_days_title()
    }

  public val new_event: StringResource by lazy {
      init_new_event()
    }

  public val next: StringResource by lazy {
      init_next()
    }

  public val next_event: StringResource by lazy {
      init_next_event()
    }

  public val no_events: StringResource by lazy {
      init_no_events()
    }

  public val notification_channel_description: StringResource by lazy {
      init_notification_channel_description()
    }

  public val notification_channel_name: StringResource by lazy {
      init_notification_channel_name()
    }

  public val notification_text_days: StringResource by lazy {
      init_notification_text_days()
    }

  public val notification_text_today: StringResource by lazy {
      init_notification_text_today()
    }

  public val ok: StringResource by lazy {
      init_ok()
    }

  public val onboarding_birthday_single_desc: StringResource by lazy {
      init_onboarding_birthday_single_desc()
    }

  public val onboarding_birthday_single_title: StringResource by lazy {
      init_onboarding_birthday_single_title()
    }

  public val onboarding_birthdays: StringResource by lazy {
      init_onboarding_birthdays()
    }

  public val onboarding_birthdays_desc: StringResource by lazy {
      init_onboarding_birthdays_desc()
    }

  public val onboarding_enter_name: StringResource by lazy {
      init_onboarding_enter_name()
    }

  public val onboarding_no_partner: StringResource by lazy {
      init_onboarding_no_partner()
    }

  public val onboarding_no_previous_relationship: StringResource by lazy {
      init_onboarding_no_previous_relationship()
    }

  public val onboarding_partner_birthday: StringResource by lazy {
      init_onboarding_partner_birthday()
    }

  public val onboarding_partner_name: StringResource by lazy {
      init_onboarding_partner_name()
    }

  public val onboarding_relationship_end_desc: StringResource by lazy {
      init_onboarding_relationship_end_desc()
    }

  public val onboarding_relationship_end_title: StringResource by lazy {
      init_onboarding_relationship_end_title()
    }

  public val onboarding_start: StringResource by lazy {
      init_onboarding_start()
    }

  public val onboarding_start_date: StringResource by lazy {
      init_onboarding_start_date()
    }

  public val onboarding_step: StringResource by lazy {
      init_onboarding_step()
    }

  public val onboarding_welcome: StringResource by lazy {
      init_onboarding_welcome()
    }

  public val onboarding_welcome_desc: StringResource by lazy {
      init_onboarding_welcome_desc()
    }

  public val onboarding_your_birthday: StringResource by lazy {
      init_onboarding_your_birthday()
    }

  public val onboarding_your_name: StringResource by lazy {
      init_onboarding_your_name()
    }

  /**
   * Property names match the bare keys exactly. Adding a resource therefore takes a property here,
   * an init_ function, a Res.string getter and a put in the collect function, all spelled the same
   * way.
   */
  public val past: StringResource by lazy {
      init_past()
    }

  public val past_events: StringResource by lazy {
      init_past_events()
    }

  public val period_prefix: StringResource by lazy {
      init_period_prefix()
    }

  public val photo_choose_new: StringResource by lazy {
      init_photo_choose_new()
    }

  public val photo_crop_title: StringResource by lazy {
      init_photo_crop_title()
    }

  public val photo_edit_current: StringResource by lazy {
      init_photo_edit_current()
    }

  public val relationship_start_event: StringResource by lazy {
      init_relationship_start_event()
    }

  public val save: StringResource by lazy {
      init_save()
    }

  public val settings_appearance: StringResource by lazy {
      init_settings_appearance()
    }

  public val settings_birthday_date: StringResource by lazy {
      init_settings_birthday_date()
    }

  public val settings_broke_up: StringResource by lazy {
      init_settings_broke_up()
    }

  public val settings_broke_up_confirm_msg: StringResource by lazy {
      init_settings_broke_up_confirm_msg()
    }

  public val settings_broke_up_confirm_title: StringResource by lazy {
      init_settings_broke_up_confirm_title()
    }

  public val settings_couple_photo: StringResource by lazy {
      init_settings_couple_photo()
    }

  public val settings_couple_photo_change: StringResource by lazy {
      init_settings_couple_photo_change()
    }

  public val settings_couple_photo_not_set: StringResource by lazy {
      init_settings_couple_photo_not_set()
    }

  public val settings_date_format: StringResource by lazy {
      init_settings_date_format()
    }

  public val settings_exact_time: StringResource by lazy {
      init_settings_exact_time()
    }

  public val settings_found_new_partner: StringResource by lazy {
      init_settings_found_new_partner()
    }

  public val settings_found_new_partner_confirm_msg: StringResource by lazy {
      init_settings_found_new_partner_confirm_msg()
    }

  public val settings_found_new_partner_confirm_title: StringResource by lazy {
      init_settings_found_new_partner_confirm_title()
    }

  public val settings_general: StringResource by lazy {
      init_settings_general()
    }

  public val settings_language: StringResource by lazy {
      init_settings_language()
    }

  public val settings_language_en: StringResource by lazy {
      init_settings_language_en()
    }

  public val settings_language_ru: StringResource by lazy {
      init_settings_language_ru()
    }

  public val settings_names: StringResource by lazy {
      init_settings_names()
    }

  public val settings_partner_name: StringResource by lazy {
      init_settings_partner_name()
    }

  public val settings_reconciled: StringResource by lazy {
      init_settings_reconciled()
    }

  public val settings_reconciled_confirm_msg: StringResource by lazy {
      init_settings_reconciled_confirm_msg()
    }

  public val settings_reconciled_confirm_title: StringResource by lazy {
      init_settings_reconciled_confirm_title()
    }

  public val settings_relationship_status: StringResource by lazy {
      init_settings_relationship_status()
    }

  public val settings_reminders: StringResource by lazy {
      init_settings_reminders()
    }

  public val settings_reminders_enabled: StringResource by lazy {
      init_settings_reminders_enabled()
    }

  public val settings_single_date: StringResource by lazy {
      init_settings_single_date()
    }

  public val settings_start_date: StringResource by lazy {
      init_settings_start_date()
    }

  public val settings_theme: StringResource by lazy {
      init_settings_theme()
    }

  public val settings_theme_dark: StringResource by lazy {
      init_settings_theme_dark()
    }

  public val settings_theme_light: StringResource by lazy {
      init_settings_theme_light()
    }

  public val settings_theme_system: StringResource by lazy {
      init_settings_theme_system()
    }

  public val settings_time_clear: StringResource by lazy {
      init_settings_time_clear()
    }

  public val settings_time_not_set: StringResource by lazy {
      init_settings_time_not_set()
    }

  public val settings_title: StringResource by lazy {
      init_settings_title()
    }

  public val settings_widget_theme: StringResource by lazy {
      init_settings_widget_theme()
    }

  public val settings_widgets: StringResource by lazy {
      init_settings_widgets()
    }

  public val settings_your_name: StringResource by lazy {
      init_settings_your_name()
    }

  public val single_since: StringResource by lazy {
      init_single_since()
    }

  public val single_since_female: StringResource by lazy {
      init_single_since_female()
    }

  public val skip: StringResource by lazy {
      init_skip()
    }

  public val today_event: StringResource by lazy {
      init_today_event()
    }

  public val together_since: StringResource by lazy {
      init_together_since()
    }

  public val upcoming: StringResource by lazy {
      init_upcoming()
    }

  /**
   * Last property in the object. Like the others it is read by the collect function, so no lazy
   * value here stays unbuilt once that function has run.
   */
  public val upcoming_events: StringResource by lazy {
      init_upcoming_events()
    }
}

/**
 * Extension getter on Res.string that returns the cached object instead of building a new one.
 * Code written as Res.string.add_event and code reading CommonMainString0.add_event share one
 * instance and one lazy initialization.
 */
public val Res.string.add_event: StringResource
  get() = CommonMainString0.add_event

/**
 * The first argument is the key prefixed with string:, the second is the bare key also used in the
 * map, and the set holds two ResourceItem values, each giving qualifiers, file path, byte offset
 * and byte length. In an English environment the library reads 29 bytes starting at 557 of the
 * values-en file. Otherwise it reads 61 bytes starting at 1185 of the values file, whose path
 * differs only in the directory name.
 */
private fun init_add_event(): StringResource = StringResource(
  "string:add_event", "add_event",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 557, 29),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 1185, 61),
  )
)

public val Res.string.alive_since: StringResource
  get() = CommonMainString0.alive_since

/**
 * The English slice starts at 587, one byte after add_event's 29-byte slice stops before 586, and
 * runs 43 bytes. The default slice is 51 bytes at 1247, again one byte after add_event's default
 * range stops before 1246.
 */
private fun init_alive_since(): StringResource = StringResource(
  "string:alive_since", "alive_since",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 587, 43),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 1247, 51),
  )
)

public val Res.string.alone_female: StringResource
  get() = CommonMainString0.alone_female

/**
 * English bytes run from 631 to 658 (28 long) and default bytes from 1299 to 1330 (32 long). These
 * offsets are absolute positions in each file, so changing the length of an earlier entry in
 * either .cvr file moves this range, and the numbers here must move with it.
 */
private fun init_alone_female(): StringResource = StringResource(
  "string:alone_female", "alone_female",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 631, 28),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 1299, 32),
  )
)

public val Res.string.alone_male: StringResource
  get() = CommonMainString0.alone_male

/**
 * The two lengths, 26 and 30, differ, so each ResourceItem needs its own size, since a shared
 * value would cut off or overrun one of the two texts. The English slice covers 660 to 685 and the
 * default slice 1332 to 1361.
 */
private fun init_alone_male(): StringResource = StringResource(
  "string:alone_male", "alone_male",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 660, 26),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 1332, 30),
  )
)

public val Res.string.app_name: StringResource
  get() = CommonMainString0.app_name

/**
 * Both items are 32 bytes long, English at 687 and default at 1363. They still need separate
 * offsets because the two files place their entries at different positions.
 */
private fun init_app_name(): StringResource = StringResource(
  "string:app_name", "app_name",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 687, 32),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 1363, 32),
  )
)

public val Res.string.back: StringResource
  get() = CommonMainString0.back

/**
 * Short key with a 20-byte English slice at 720 and a 28-byte default slice at 1396. The English
 * range stops before 740, and birthday_full_title begins at 741.
 */
private fun init_back(): StringResource = StringResource(
  "string:back", "back",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 720, 20),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 1396, 28),
  )
)

public val Res.string.birthday_full_title: StringResource
  get() = CommonMainString0.birthday_full_title

/**
 * English 51 bytes at 741 and default 67 bytes at 1425. Because the qualifiers are {en} versus the
 * empty set, an environment whose language is en selects the first item, and any other language
 * falls back to the second.
 */
private fun init_birthday_full_title(): StringResource = StringResource(
  "string:birthday_full_title", "birthday_full_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 741, 51),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 1425, 67),
  )
)

public val Res.string.birthday_short_title: StringResource
  get() = CommonMainString0.birthday_short_title

/**
 * Equal 44-byte lengths in both files, at 793 and 1493. The English range stops before 837, and
 * cancel follows at 838.
 */
private fun init_birthday_short_title(): StringResource = StringResource(
  "string:birthday_short_title", "birthday_short_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 793, 44),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 1493, 44),
  )
)

public val Res.string.cancel: StringResource
  get() = CommonMainString0.cancel

/**
 * In the English file, 838 plus 22 reaches 860, and the next entry is couple_photo_hint_desc at
 * 861, not couple_photo_hint. The byte layout therefore does not follow the order of declarations
 * in this Kotlin file.
 */
private fun init_cancel(): StringResource = StringResource(
  "string:cancel", "cancel",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 838, 22),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 1538, 30),
  )
)

public val Res.string.couple_photo_hint: StringResource
  get() = CommonMainString0.couple_photo_hint

/**
 * This English slice at 912 (49 bytes) comes after couple_photo_hint_desc's slice from 861 to 910.
 * The default slice at 1656 (89 bytes) likewise follows that key's 1569 to 1654, so find
 * neighbours by offset, not by position in this file.
 */
private fun init_couple_photo_hint(): StringResource = StringResource(
  "string:couple_photo_hint", "couple_photo_hint",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 912, 49),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 1656, 89),
  )
)

public val Res.string.couple_photo_hint_desc: StringResource
  get() = CommonMainString0.couple_photo_hint_desc

/**
 * Declared after couple_photo_hint but stored before it, with English 50 bytes at 861 and default
 * 86 bytes at 1569. Its default range stops before 1655, and couple_photo_hint starts at 1656.
 */
private fun init_couple_photo_hint_desc(): StringResource = StringResource(
  "string:couple_photo_hint_desc", "couple_photo_hint_desc",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 861, 50),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 1569, 86),
  )
)

public val Res.string.date_at_time: StringResource
  get() = CommonMainString0.date_at_time

/**
 * Same 36-byte length in both files, English at 962 and default at 1746. The English start is one
 * byte past couple_photo_hint's range, which stops before 961.
 */
private fun init_date_at_time(): StringResource = StringResource(
  "string:date_at_time", "date_at_time",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 962, 36),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 1746, 36),
  )
)

public val Res.string.default_event_anniversary: StringResource
  get() = CommonMainString0.default_event_anniversary

/**
 * English 65 bytes from 999 stop before 1064. The following English entry is delete_event_confirm
 * at 1065, stored ahead of the shorter key delete.
 */
private fun init_default_event_anniversary(): StringResource = StringResource(
  "string:default_event_anniversary", "default_event_anniversary",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 999, 65),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 1783, 85),
  )
)

public val Res.string.delete: StringResource
  get() = CommonMainString0.delete

/**
 * The English 22 bytes at 1126 sit after delete_event_confirm's 1065 to 1124, and the default 34
 * bytes at 1950 sit after its 1869 to 1948. edit_event then starts at 1149 and 1985.
 */
private fun init_delete(): StringResource = StringResource(
  "string:delete", "delete",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 1126, 22),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 1950, 34),
  )
)

public val Res.string.delete_event_confirm: StringResource
  get() = CommonMainString0.delete_event_confirm

/**
 * English 60 bytes at 1065 and default 80 bytes at 1869. The default slice is 20 bytes longer, so
 * one size cannot be derived from the other and both are stored explicitly.
 */
private fun init_delete_event_confirm(): StringResource = StringResource(
  "string:delete_event_confirm", "delete_event_confirm",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 1065, 60),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 1869, 80),
  )
)

public val Res.string.edit_event: StringResource
  get() = CommonMainString0.edit_event

/**
 * English 34 bytes at 1149 and default 58 bytes at 1985. The English slice stops before 1183, and
 * event_date begins at 1184.
 */
private fun init_edit_event(): StringResource = StringResource(
  "string:edit_event", "edit_event",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 1149, 34),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 1985, 58),
  )
)

public val Res.string.event_date: StringResource
  get() = CommonMainString0.event_date

/**
 * English 26 bytes at 1184 and default 30 at 2044. The default start is one past edit_event's 1985
 * plus 58, which is 2043.
 */
private fun init_event_date(): StringResource = StringResource(
  "string:event_date", "event_date",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 1184, 26),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 2044, 30),
  )
)

public val Res.string.event_description: StringResource
  get() = CommonMainString0.event_description

/**
 * English 57 bytes at 1211 and default 85 at 2075, stopping before 1268 and 2160. event_in_days
 * takes the next offsets, 1269 and 2161.
 */
private fun init_event_description(): StringResource = StringResource(
  "string:event_description", "event_description",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 1211, 57),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 2075, 85),
  )
)

public val Res.string.event_in_days: StringResource
  get() = CommonMainString0.event_in_days

/**
 * English 33 bytes at 1269 and default 41 at 2161. The StringResource only records where the text
 * lies, and any argument substitution happens in the library call that formats it.
 */
private fun init_event_in_days(): StringResource = StringResource(
  "string:event_in_days", "event_in_days",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 1269, 33),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 2161, 41),
  )
)

public val Res.string.event_recurring: StringResource
  get() = CommonMainString0.event_recurring

/**
 * English 47 bytes at 1303 and default 75 at 2203. The entry after it in both files is
 * event_reminder_days, at 1351 and 2279, not event_reminder.
 */
private fun init_event_recurring(): StringResource = StringResource(
  "string:event_recurring", "event_recurring",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 1303, 47),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 2203, 75),
  )
)

public val Res.string.event_reminder: StringResource
  get() = CommonMainString0.event_reminder

/**
 * Stored after event_reminder_days: the English 34 bytes at 1407 follow that key's 1351 to 1405,
 * and the default 54 bytes at 2355 follow its 2279 to 2353.
 */
private fun init_event_reminder(): StringResource = StringResource(
  "string:event_reminder", "event_reminder",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 1407, 34),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 2355, 54),
  )
)

public val Res.string.event_reminder_days: StringResource
  get() = CommonMainString0.event_reminder_days

/**
 * English 55 bytes at 1351 and default 75 at 2279. Declared after event_reminder here, but placed
 * before it in both .cvr files.
 */
private fun init_event_reminder_days(): StringResource = StringResource(
  "string:event_reminder_days", "event_reminder_days",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 1351, 55),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 2279, 75),
  )
)

public val Res.string.event_show_widget: StringResource
  get() = CommonMainString0.event_show_widget

/**
 * English 45 bytes at 1442, right after event_reminder's range stops before 1441, and default 77
 * bytes at 2410, one past 2355 plus 54.
 */
private fun init_event_show_widget(): StringResource = StringResource(
  "string:event_show_widget", "event_show_widget",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 1442, 45),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 2410, 77),
  )
)

public val Res.string.event_title: StringResource
  get() = CommonMainString0.event_title

/**
 * English 27 bytes at 1488 and default 43 at 2488. The next stored entry is event_type_anniversary
 * at 1516 and 2532, because event_type itself is stored after all the event_type_ variants.
 */
private fun init_event_title(): StringResource = StringResource(
  "string:event_title", "event_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 1488, 27),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 2488, 43),
  )
)

public val Res.string.event_type: StringResource
  get() = CommonMainString0.event_type

/**
 * Although declared before the event_type_ variants, its English slice at 1967 (34 bytes) follows
 * event_type_wedding's 1928 to 1965. Its default slice at 3143 (46 bytes) follows 3096 to 3141.
 */
private fun init_event_type(): StringResource = StringResource(
  "string:event_type", "event_type",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 1967, 34),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 3143, 46),
  )
)

public val Res.string.event_type_anniversary: StringResource
  get() = CommonMainString0.event_type_anniversary

/**
 * English 46 bytes at 1516 and default 54 at 2532. Next in byte order are the partner and user
 * birthday entries at 1563 and 1623, both before plain event_type_birthday at 1676.
 */
private fun init_event_type_anniversary(): StringResource = StringResource(
  "string:event_type_anniversary", "event_type_anniversary",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 1516, 46),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 2532, 54),
  )
)

public val Res.string.event_type_birthday: StringResource
  get() = CommonMainString0.event_type_birthday

/**
 * English 39 bytes at 1676, after event_type_birthday_user's 1623 to 1674. Default 63 bytes at
 * 2756, after that key's 2679 to 2754.
 */
private fun init_event_type_birthday(): StringResource = StringResource(
  "string:event_type_birthday", "event_type_birthday",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 1676, 39),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 2756, 63),
  )
)

public val Res.string.event_type_birthday_partner: StringResource
  get() = CommonMainString0.event_type_birthday_partner

/**
 * English 59 bytes at 1563 and default 91 at 2587, stopping before 1622 and 2678.
 * event_type_birthday_user continues at 1623 and 2679.
 */
private fun init_event_type_birthday_partner(): StringResource = StringResource(
  "string:event_type_birthday_partner", "event_type_birthday_partner",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 1563, 59),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 2587, 91),
  )
)

public val Res.string.event_type_birthday_user: StringResource
  get() = CommonMainString0.event_type_birthday_user

/**
 * English 52 bytes at 1623 and default 76 at 2679. Switching the environment language between en
 * and anything else toggles which slice is read, since no other language has an item here.
 */
private fun init_event_type_birthday_user(): StringResource = StringResource(
  "string:event_type_birthday_user", "event_type_birthday_user",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 1623, 52),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 2679, 76),
  )
)

public val Res.string.event_type_custom: StringResource
  get() = CommonMainString0.event_type_custom

/**
 * English 33 bytes at 1716 and default 41 at 2820, each one byte past the end of
 * event_type_birthday's ranges, which stop before 1715 and 2819.
 */
private fun init_event_type_custom(): StringResource = StringResource(
  "string:event_type_custom", "event_type_custom",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 1716, 33),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 2820, 41),
  )
)

public val Res.string.event_type_engagement: StringResource
  get() = CommonMainString0.event_type_engagement

/**
 * English 45 bytes at 1750 and default 53 at 2862. The English slice stops before 1795, and
 * event_type_first_date follows at 1796.
 */
private fun init_event_type_engagement(): StringResource = StringResource(
  "string:event_type_engagement", "event_type_engagement",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 1750, 45),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 2862, 53),
  )
)

public val Res.string.event_type_first_date: StringResource
  get() = CommonMainString0.event_type_first_date

/**
 * English 45 bytes at 1796 and default 69 at 2916. The engagement and first_kiss entries share the
 * 45-byte English length, but the three default lengths differ: 53, 69 and 65.
 */
private fun init_event_type_first_date(): StringResource = StringResource(
  "string:event_type_first_date", "event_type_first_date",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 1796, 45),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 2916, 69),
  )
)

public val Res.string.event_type_first_kiss: StringResource
  get() = CommonMainString0.event_type_first_kiss

/**
 * English 45 bytes at 1842 stop before 1887, and default 65 bytes at 2986 stop before 3051.
 * event_type_vacation starts at 1888 and 3052.
 */
private fun init_event_type_first_kiss(): StringResource = StringResource(
  "string:event_type_first_kiss", "event_type_first_kiss",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 1842, 45),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 2986, 65),
  )
)

public val Res.string.event_type_vacation: StringResource
  get() = CommonMainString0.event_type_vacation

/**
 * English 39 bytes at 1888 and default 43 at 3052, one of the closest English/default length
 * pairs, only 4 bytes apart.
 */
private fun init_event_type_vacation(): StringResource = StringResource(
  "string:event_type_vacation", "event_type_vacation",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 1888, 39),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 3052, 43),
  )
)

public val Res.string.event_type_wedding: StringResource
  get() = CommonMainString0.event_type_wedding

/**
 * English 38 bytes at 1928 and default 46 at 3096. It is the last event_type_ variant in both
 * files before the bare event_type entry at 1967 and 3143.
 */
private fun init_event_type_wedding(): StringResource = StringResource(
  "string:event_type_wedding", "event_type_wedding",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 1928, 38),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 3096, 46),
  )
)

public val Res.string.events_title: StringResource
  get() = CommonMainString0.events_title

/**
 * English 28 bytes at 2002, one past event_type's range that stops before 2001. Default 40 bytes
 * at 3190, one past event_type's default range that stops before 3189.
 */
private fun init_events_title(): StringResource = StringResource(
  "string:events_title", "events_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 2002, 28),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 3190, 40),
  )
)

public val Res.string.forever_alone_title: StringResource
  get() = CommonMainString0.forever_alone_title

/**
 * Equal 47-byte slices, English at 2031 and default at 3231. They stop before 2078 and 3278, and
 * gender_female starts one byte later in each file.
 */
private fun init_forever_alone_title(): StringResource = StringResource(
  "string:forever_alone_title", "forever_alone_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 2031, 47),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 3231, 47),
  )
)

public val Res.string.gender_female: StringResource
  get() = CommonMainString0.gender_female

/**
 * English 29 bytes at 2079 and default 41 at 3279. gender_male follows one byte after each range,
 * at 2109 and 3321.
 */
private fun init_gender_female(): StringResource = StringResource(
  "string:gender_female", "gender_female",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 2079, 29),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 3279, 41),
  )
)

public val Res.string.gender_male: StringResource
  get() = CommonMainString0.gender_male

/**
 * English 27 bytes at 2109 and default 39 at 3321, each 2 bytes shorter than gender_female's slice
 * in the same file.
 */
private fun init_gender_male(): StringResource = StringResource(
  "string:gender_male", "gender_male",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 2109, 27),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 3321, 39),
  )
)

public val Res.string.love_story_title: StringResource
  get() = CommonMainString0.love_story_title

/**
 * English 40 bytes at 2137 and default 60 at 3361. The English start is 2109 plus 27 plus one,
 * just past gender_male.
 */
private fun init_love_story_title(): StringResource = StringResource(
  "string:love_story_title", "love_story_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 2137, 40),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 3361, 60),
  )
)

public val Res.string.milestone_days_title: StringResource
  get() = CommonMainString0.milestone_days_title

/**
 * English 52 bytes at 2178 and default 64 at 3422, stopping before 2230 and 3486. new_event takes
 * over at 2231 and 3487.
 */
private fun init_milestone_days_title(): StringResource = StringResource(
  "string:milestone_days_title", "milestone_days_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 2178, 52),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 3422, 64),
  )
)

public val Res.string.new_event: StringResource
  get() = CommonMainString0.new_event

/**
 * English 29 bytes at 2231 and default 53 at 3487. The next stored entry is next_event, at 2261
 * and 3541, ahead of the shorter key next.
 */
private fun init_new_event(): StringResource = StringResource(
  "string:new_event", "new_event",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 2231, 29),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 3487, 53),
  )
)

public val Res.string.next: StringResource
  get() = CommonMainString0.next

/**
 * English 20 bytes at 2296 and default 28 at 3604. They come after next_event's ranges, 2261 to
 * 2294 and 3541 to 3602, even though next is declared first.
 */
private fun init_next(): StringResource = StringResource(
  "string:next", "next",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 2296, 20),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 3604, 28),
  )
)

public val Res.string.next_event: StringResource
  get() = CommonMainString0.next_event

/**
 * English 34 bytes at 2261 and default 62 at 3541. Declared after next but stored in front of it
 * in both files.
 */
private fun init_next_event(): StringResource = StringResource(
  "string:next_event", "next_event",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 2261, 34),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 3541, 62),
  )
)

public val Res.string.no_events: StringResource
  get() = CommonMainString0.no_events

/**
 * English 41 bytes at 2317, one past next's 2296 plus 20, and default 77 bytes at 3633, one past
 * 3604 plus 28.
 */
private fun init_no_events(): StringResource = StringResource(
  "string:no_events", "no_events",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 2317, 41),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 3633, 77),
  )
)

public val Res.string.notification_channel_description: StringResource
  get() = CommonMainString0.notification_channel_description

/**
 * Among the larger slices: 84 English bytes at 2359 and 128 default bytes at 3711. The sizes are
 * plain byte counts for the reader, so a longer text needs nothing more than a larger size value.
 */
private fun init_notification_channel_description(): StringResource = StringResource(
  "string:notification_channel_description", "notification_channel_description",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 2359, 84),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 3711, 128),
  )
)

public val Res.string.notification_channel_name: StringResource
  get() = CommonMainString0.notification_channel_name

/**
 * English 53 bytes at 2444 and default 89 at 3840. 2359 plus 84 gives 2443, and this slice begins
 * one byte later.
 */
private fun init_notification_channel_name(): StringResource = StringResource(
  "string:notification_channel_name", "notification_channel_name",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 2444, 53),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 3840, 89),
  )
)

public val Res.string.notification_text_days: StringResource
  get() = CommonMainString0.notification_text_days

/**
 * English 54 bytes at 2498 and default 66 at 3930. Both slices stop before 2552 and 3996, and
 * notification_text_today follows.
 */
private fun init_notification_text_days(): StringResource = StringResource(
  "string:notification_text_days", "notification_text_days",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 2498, 54),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 3930, 66),
  )
)

public val Res.string.notification_text_today: StringResource
  get() = CommonMainString0.notification_text_today

/**
 * English 47 bytes at 2553 and default 59 at 3997. The next key in both files follows one byte
 * after these ranges, at 2601 and 4057.
 */
private fun init_notification_text_today(): StringResource = StringResource(
  "string:notification_text_today", "notification_text_today",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 2553, 47),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 3997, 59),
  )
)

public val Res.string.ok: StringResource
  get() = CommonMainString0.ok

/**
 * The shortest entries in both files: 14 English bytes at 2601 and 18 default bytes at 4057.
 */
private fun init_ok(): StringResource = StringResource(
  "string:ok", "ok",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 2601, 14),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 4057, 18),
  )
)

public val Res.string.onboarding_birthday_single_desc: StringResource
  get() = CommonMainString0.onboarding_birthday_single_desc

/**
 * English 87 bytes at 2616 and default 123 at 4076. The English slice stops before 2703, and
 * onboarding_birthday_single_title starts at 2704.
 */
private fun init_onboarding_birthday_single_desc(): StringResource = StringResource(
  "string:onboarding_birthday_single_desc", "onboarding_birthday_single_desc",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 2616, 87),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 4076, 123),
  )
)

public val Res.string.onboarding_birthday_single_title: StringResource
  get() = CommonMainString0.onboarding_birthday_single_title

/**
 * English 60 bytes at 2704 and default 84 at 4200. After it, both files store
 * onboarding_birthdays_desc before onboarding_birthdays.
 */
private fun init_onboarding_birthday_single_title(): StringResource = StringResource(
  "string:onboarding_birthday_single_title", "onboarding_birthday_single_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 2704, 60),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 4200, 84),
  )
)

public val Res.string.onboarding_birthdays: StringResource
  get() = CommonMainString0.onboarding_birthdays

/**
 * English 40 bytes at 2831, after the _desc entry's 2765 to 2829. Default 60 bytes at 4411, after
 * its 4285 to 4409.
 */
private fun init_onboarding_birthdays(): StringResource = StringResource(
  "string:onboarding_birthdays", "onboarding_birthdays",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 2831, 40),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 4411, 60),
  )
)

public val Res.string.onboarding_birthdays_desc: StringResource
  get() = CommonMainString0.onboarding_birthdays_desc

/**
 * English 65 bytes at 2765 and default 125 at 4285, so the default slice is nearly twice the
 * English one. Declared after onboarding_birthdays but stored before it.
 */
private fun init_onboarding_birthdays_desc(): StringResource = StringResource(
  "string:onboarding_birthdays_desc", "onboarding_birthdays_desc",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 2765, 65),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 4285, 125),
  )
)

public val Res.string.onboarding_enter_name: StringResource
  get() = CommonMainString0.onboarding_enter_name

/**
 * English 45 bytes at 2872 and default 57 at 4472, each one byte after onboarding_birthdays'
 * ranges, which stop before 2871 and 4471.
 */
private fun init_onboarding_enter_name(): StringResource = StringResource(
  "string:onboarding_enter_name", "onboarding_enter_name",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 2872, 45),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 4472, 57),
  )
)

public val Res.string.onboarding_no_partner: StringResource
  get() = CommonMainString0.onboarding_no_partner

/**
 * English 45 bytes at 2918 and default 61 at 4530. onboarding_no_previous_relationship comes next
 * at 2964 and 4592.
 */
private fun init_onboarding_no_partner(): StringResource = StringResource(
  "string:onboarding_no_partner", "onboarding_no_partner",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 2918, 45),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 4530, 61),
  )
)

public val Res.string.onboarding_no_previous_relationship: StringResource
  get() = CommonMainString0.onboarding_no_previous_relationship

/**
 * English 75 bytes at 2964 and default 87 at 4592. Its map entry above spans two lines, and the
 * key string there matches the key argument here.
 */
private fun init_onboarding_no_previous_relationship(): StringResource = StringResource(
  "string:onboarding_no_previous_relationship", "onboarding_no_previous_relationship",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 2964, 75),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 4592, 87),
  )
)

public val Res.string.onboarding_partner_birthday: StringResource
  get() = CommonMainString0.onboarding_partner_birthday

/**
 * English 63 bytes at 3040 and default 91 at 4680. 2964 plus 75 is 3039, so the English slice
 * starts one byte after the previous one ends.
 */
private fun init_onboarding_partner_birthday(): StringResource = StringResource(
  "string:onboarding_partner_birthday", "onboarding_partner_birthday",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 3040, 63),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 4680, 91),
  )
)

public val Res.string.onboarding_partner_name: StringResource
  get() = CommonMainString0.onboarding_partner_name

/**
 * English 51 bytes at 3104 and default 63 at 4772, stopping before 3155 and 4835, where the
 * relationship_end entries begin one byte later.
 */
private fun init_onboarding_partner_name(): StringResource = StringResource(
  "string:onboarding_partner_name", "onboarding_partner_name",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 3104, 51),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 4772, 63),
  )
)

public val Res.string.onboarding_relationship_end_desc: StringResource
  get() = CommonMainString0.onboarding_relationship_end_desc

/**
 * English 92 bytes at 3156 and default 124 at 4836. Stored before
 * onboarding_relationship_end_title in both files, as each _desc key here is stored before its
 * shorter sibling.
 */
private fun init_onboarding_relationship_end_desc(): StringResource = StringResource(
  "string:onboarding_relationship_end_desc", "onboarding_relationship_end_desc",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 3156, 92),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 4836, 124),
  )
)

public val Res.string.onboarding_relationship_end_title: StringResource
  get() = CommonMainString0.onboarding_relationship_end_title

/**
 * English 73 bytes at 3249 and default 93 at 4961. In storage it is followed by
 * onboarding_start_date at 3323 and 5055, not by onboarding_start.
 */
private fun init_onboarding_relationship_end_title(): StringResource = StringResource(
  "string:onboarding_relationship_end_title", "onboarding_relationship_end_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 3249, 73),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 4961, 93),
  )
)

public val Res.string.onboarding_start: StringResource
  get() = CommonMainString0.onboarding_start

/**
 * English 32 bytes at 3385, after onboarding_start_date's 3323 to 3383. Default 40 bytes at 5141,
 * after 5055 to 5139.
 */
private fun init_onboarding_start(): StringResource = StringResource(
  "string:onboarding_start", "onboarding_start",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 3385, 32),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 5141, 40),
  )
)

public val Res.string.onboarding_start_date: StringResource
  get() = CommonMainString0.onboarding_start_date

/**
 * English 61 bytes at 3323 and default 85 at 5055. Declared after onboarding_start here but stored
 * before it in both files.
 */
private fun init_onboarding_start_date(): StringResource = StringResource(
  "string:onboarding_start_date", "onboarding_start_date",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 3323, 61),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 5055, 85),
  )
)

public val Res.string.onboarding_step: StringResource
  get() = CommonMainString0.onboarding_step

/**
 * English 47 bytes at 3418, one past onboarding_start's 3385 plus 32, and default 51 bytes at
 * 5182, one past 5141 plus 40.
 */
private fun init_onboarding_step(): StringResource = StringResource(
  "string:onboarding_step", "onboarding_step",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 3418, 47),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 5182, 51),
  )
)

public val Res.string.onboarding_welcome: StringResource
  get() = CommonMainString0.onboarding_welcome

/**
 * English 38 bytes at 3530 and default 70 at 5334. They follow onboarding_welcome_desc's ranges,
 * 3466 to 3528 and 5234 to 5332.
 */
private fun init_onboarding_welcome(): StringResource = StringResource(
  "string:onboarding_welcome", "onboarding_welcome",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 3530, 38),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 5334, 70),
  )
)

public val Res.string.onboarding_welcome_desc: StringResource
  get() = CommonMainString0.onboarding_welcome_desc

/**
 * English 63 bytes at 3466 and default 99 at 5234. Stored ahead of onboarding_welcome although
 * declared after it.
 */
private fun init_onboarding_welcome_desc(): StringResource = StringResource(
  "string:onboarding_welcome_desc", "onboarding_welcome_desc",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 3466, 63),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 5234, 99),
  )
)

public val Res.string.onboarding_your_birthday: StringResource
  get() = CommonMainString0.onboarding_your_birthday

/**
 * English 52 bytes at 3569 and default 76 at 5405. Each starts one byte after onboarding_welcome
 * stops, before 3568 and 5404.
 */
private fun init_onboarding_your_birthday(): StringResource = StringResource(
  "string:onboarding_your_birthday", "onboarding_your_birthday",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 3569, 52),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 5405, 76),
  )
)

public val Res.string.onboarding_your_name: StringResource
  get() = CommonMainString0.onboarding_your_name

/**
 * English 40 bytes at 3622 and default 48 at 5482. After it, both files hold past_events before
 * past.
 */
private fun init_onboarding_your_name(): StringResource = StringResource(
  "string:onboarding_your_name", "onboarding_your_name",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 3622, 40),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 5482, 48),
  )
)

public val Res.string.past: StringResource
  get() = CommonMainString0.past

/**
 * English 20 bytes at 3699, following past_events' 3663 to 3697. Default 36 bytes at 5595,
 * following 5531 to 5593.
 */
private fun init_past(): StringResource = StringResource(
  "string:past", "past",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 3699, 20),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 5595, 36),
  )
)

public val Res.string.past_events: StringResource
  get() = CommonMainString0.past_events

/**
 * English 35 bytes at 3663 and default 63 at 5531, placed before past in both files even though
 * declared after it.
 */
private fun init_past_events(): StringResource = StringResource(
  "string:past_events", "past_events",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 3663, 35),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 5531, 63),
  )
)

public val Res.string.period_prefix: StringResource
  get() = CommonMainString0.period_prefix

/**
 * Equal 33-byte slices at 3720 and 5632. The English one starts one byte past past's range, which
 * stops before 3719.
 */
private fun init_period_prefix(): StringResource = StringResource(
  "string:period_prefix", "period_prefix",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 3720, 33),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 5632, 33),
  )
)

public val Res.string.photo_choose_new: StringResource
  get() = CommonMainString0.photo_choose_new

/**
 * English 40 bytes at 3754 and default 60 at 5666. photo_crop_title follows one byte after each
 * range, at 3795 and 5727.
 */
private fun init_photo_choose_new(): StringResource = StringResource(
  "string:photo_choose_new", "photo_choose_new",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 3754, 40),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 5666, 60),
  )
)

public val Res.string.photo_crop_title: StringResource
  get() = CommonMainString0.photo_crop_title

/**
 * English 40 bytes at 3795, the same length as photo_choose_new's English slice. The defaults
 * differ, 56 here against 60.
 */
private fun init_photo_crop_title(): StringResource = StringResource(
  "string:photo_crop_title", "photo_crop_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 3795, 40),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 5727, 56),
  )
)

public val Res.string.photo_edit_current: StringResource
  get() = CommonMainString0.photo_edit_current

/**
 * English 42 bytes at 3836 and default 70 at 5784, stopping before 3878 and 5854.
 */
private fun init_photo_edit_current(): StringResource = StringResource(
  "string:photo_edit_current", "photo_edit_current",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 3836, 42),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 5784, 70),
  )
)

public val Res.string.relationship_start_event: StringResource
  get() = CommonMainString0.relationship_start_event

/**
 * English 56 bytes at 3879 and default 76 at 5855, stopping before 3935 and 5931. save follows at
 * 3936 and 5932.
 */
private fun init_relationship_start_event(): StringResource = StringResource(
  "string:relationship_start_event", "relationship_start_event",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 3879, 56),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 5855, 76),
  )
)

/**
 * Each getter has no backing field and forwards to the object on every access. The object's lazy
 * delegate turns every access after the first into a cached read.
 */
public val Res.string.save: StringResource
  get() = CommonMainString0.save

/**
 * English 20 bytes at 3936 and default 36 at 5932, so the default slice is 16 bytes longer for
 * this short key.
 */
private fun init_save(): StringResource = StringResource(
  "string:save", "save",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 3936, 20),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 5932, 36),
  )
)

public val Res.string.settings_appearance: StringResource
  get() = CommonMainString0.settings_appearance

/**
 * English 43 bytes at 3957 and default 55 at 5969, each one byte after save's ranges, which stop
 * before 3956 and 5968.
 */
private fun init_settings_appearance(): StringResource = StringResource(
  "string:settings_appearance", "settings_appearance",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 3957, 43),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 5969, 55),
  )
)

public val Res.string.settings_birthday_date: StringResource
  get() = CommonMainString0.settings_birthday_date

/**
 * English 42 bytes at 4001 and default 66 at 6025. Next in storage are the broke_up confirm
 * entries, ahead of settings_broke_up itself.
 */
private fun init_settings_birthday_date(): StringResource = StringResource(
  "string:settings_birthday_date", "settings_birthday_date",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 4001, 42),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 6025, 66),
  )
)

public val Res.string.settings_broke_up: StringResource
  get() = CommonMainString0.settings_broke_up

/**
 * English 37 bytes at 4230, after settings_broke_up_confirm_title's 4178 to 4228. Default 53 bytes
 * at 6386, after 6318 to 6384.
 */
private fun init_settings_broke_up(): StringResource = StringResource(
  "string:settings_broke_up", "settings_broke_up",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 4230, 37),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 6386, 53),
  )
)

public val Res.string.settings_broke_up_confirm_msg: StringResource
  get() = CommonMainString0.settings_broke_up_confirm_msg

/**
 * The longest slices in both files: 133 English bytes at 4044 and 225 default bytes at 6092,
 * stopping before 4177 and 6317.
 */
private fun init_settings_broke_up_confirm_msg(): StringResource = StringResource(
  "string:settings_broke_up_confirm_msg", "settings_broke_up_confirm_msg",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 4044, 133),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 6092, 225),
  )
)

public val Res.string.settings_broke_up_confirm_title: StringResource
  get() = CommonMainString0.settings_broke_up_confirm_title

/**
 * English 51 bytes at 4178 and default 67 at 6318. Stored between the confirm message and
 * settings_broke_up in both files.
 */
private fun init_settings_broke_up_confirm_title(): StringResource = StringResource(
  "string:settings_broke_up_confirm_title", "settings_broke_up_confirm_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 4178, 51),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 6318, 67),
  )
)

public val Res.string.settings_couple_photo: StringResource
  get() = CommonMainString0.settings_couple_photo

/**
 * English 45 bytes at 4363, after the _not_set entry's 4313 to 4361. Default 69 bytes at 6575,
 * after 6501 to 6573.
 */
private fun init_settings_couple_photo(): StringResource = StringResource(
  "string:settings_couple_photo", "settings_couple_photo",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 4363, 45),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 6575, 69),
  )
)

public val Res.string.settings_couple_photo_change: StringResource
  get() = CommonMainString0.settings_couple_photo_change

/**
 * English 44 bytes at 4268, one past settings_broke_up's 4230 plus 37. Default 60 bytes at 6440,
 * one past 6386 plus 53.
 */
private fun init_settings_couple_photo_change(): StringResource = StringResource(
  "string:settings_couple_photo_change", "settings_couple_photo_change",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 4268, 44),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 6440, 60),
  )
)

public val Res.string.settings_couple_photo_not_set: StringResource
  get() = CommonMainString0.settings_couple_photo_not_set

/**
 * English 49 bytes at 4313 and default 73 at 6501. Both variants of settings_couple_photo are
 * stored before the bare key.
 */
private fun init_settings_couple_photo_not_set(): StringResource = StringResource(
  "string:settings_couple_photo_not_set", "settings_couple_photo_not_set",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 4313, 49),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 6501, 73),
  )
)

public val Res.string.settings_date_format: StringResource
  get() = CommonMainString0.settings_date_format

/**
 * English 44 bytes at 4409 and default 56 at 6645, each following settings_couple_photo's ranges,
 * which stop before 4408 and 6644.
 */
private fun init_settings_date_format(): StringResource = StringResource(
  "string:settings_date_format", "settings_date_format",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 4409, 44),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 6645, 56),
  )
)

public val Res.string.settings_exact_time: StringResource
  get() = CommonMainString0.settings_exact_time

/**
 * English 47 bytes at 4454 and default 79 at 6702. After it come the found_new_partner confirm
 * entries, then settings_found_new_partner.
 */
private fun init_settings_exact_time(): StringResource = StringResource(
  "string:settings_exact_time", "settings_exact_time",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 4454, 47),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 6702, 79),
  )
)

public val Res.string.settings_found_new_partner: StringResource
  get() = CommonMainString0.settings_found_new_partner

/**
 * English 58 bytes at 4706, after the confirm title's 4633 to 4704. Default 90 bytes at 7062,
 * after 6973 to 7060.
 */
private fun init_settings_found_new_partner(): StringResource = StringResource(
  "string:settings_found_new_partner", "settings_found_new_partner",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 4706, 58),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 7062, 90),
  )
)

public val Res.string.settings_found_new_partner_confirm_msg: StringResource
  get() = CommonMainString0.settings_found_new_partner_confirm_msg

/**
 * English 130 bytes at 4502 and default 190 at 6782, second only to the broke_up confirm message.
 * Its map entry above spans two lines.
 */
private fun init_settings_found_new_partner_confirm_msg(): StringResource = StringResource(
  "string:settings_found_new_partner_confirm_msg", "settings_found_new_partner_confirm_msg",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 4502, 130),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 6782, 190),
  )
)

public val Res.string.settings_found_new_partner_confirm_title: StringResource
  get() = CommonMainString0.settings_found_new_partner_confirm_title

/**
 * English 72 bytes at 4633 and default 88 at 6973. 4502 plus 130 is 4632, so this slice begins one
 * byte later.
 */
private fun init_settings_found_new_partner_confirm_title(): StringResource = StringResource(
  "string:settings_found_new_partner_confirm_title", "settings_found_new_partner_confirm_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 4633, 72),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 6973, 88),
  )
)

public val Res.string.settings_general: StringResource
  get() = CommonMainString0.settings_general

/**
 * English 36 bytes at 4765 and default 40 at 7153. The language variants en and ru come next,
 * before settings_language.
 */
private fun init_settings_general(): StringResource = StringResource(
  "string:settings_general", "settings_general",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 4765, 36),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 7153, 40),
  )
)

public val Res.string.settings_language: StringResource
  get() = CommonMainString0.settings_language

/**
 * Equal 37-byte slices at 4892 and 7284, stored after settings_language_ru even though declared
 * before settings_language_en.
 */
private fun init_settings_language(): StringResource = StringResource(
  "string:settings_language", "settings_language",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 4892, 37),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 7284, 37),
  )
)

public val Res.string.settings_language_en: StringResource
  get() = CommonMainString0.settings_language_en

/**
 * Equal 40-byte slices at 4802 and 7194. The _en suffix belongs to the key only, and this resource
 * still has both an en-qualified item and a default item, like every other here.
 */
private fun init_settings_language_en(): StringResource = StringResource(
  "string:settings_language_en", "settings_language_en",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 4802, 40),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 7194, 40),
  )
)

public val Res.string.settings_language_ru: StringResource
  get() = CommonMainString0.settings_language_ru

/**
 * Equal 48-byte slices at 4843 and 7235. There is no ru-qualified item, so an environment set to
 * ru reads the unqualified slice at 7235.
 */
private fun init_settings_language_ru(): StringResource = StringResource(
  "string:settings_language_ru", "settings_language_ru",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 4843, 48),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 7235, 48),
  )
)

public val Res.string.settings_names: StringResource
  get() = CommonMainString0.settings_names

/**
 * English 30 bytes at 4930, one past settings_language's 4892 plus 37. Default 38 bytes at 7322,
 * one past 7284 plus 37.
 */
private fun init_settings_names(): StringResource = StringResource(
  "string:settings_names", "settings_names",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 4930, 30),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 7322, 38),
  )
)

public val Res.string.settings_partner_name: StringResource
  get() = CommonMainString0.settings_partner_name

/**
 * English 49 bytes at 4961 and default 61 at 7361. The reconciled confirm entries are stored next,
 * before settings_reconciled.
 */
private fun init_settings_partner_name(): StringResource = StringResource(
  "string:settings_partner_name", "settings_partner_name",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 4961, 49),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 7361, 61),
  )
)

public val Res.string.settings_reconciled: StringResource
  get() = CommonMainString0.settings_reconciled

/**
 * English 43 bytes at 5177, after the confirm title's 5119 to 5175. Default 55 at 7661, after 7591
 * to 7659.
 */
private fun init_settings_reconciled(): StringResource = StringResource(
  "string:settings_reconciled", "settings_reconciled",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 5177, 43),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 7661, 55),
  )
)

public val Res.string.settings_reconciled_confirm_msg: StringResource
  get() = CommonMainString0.settings_reconciled_confirm_msg

/**
 * English 107 bytes at 5011 and default 167 at 7423, stopping before 5118 and 7590.
 */
private fun init_settings_reconciled_confirm_msg(): StringResource = StringResource(
  "string:settings_reconciled_confirm_msg", "settings_reconciled_confirm_msg",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 5011, 107),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 7423, 167),
  )
)

public val Res.string.settings_reconciled_confirm_title: StringResource
  get() = CommonMainString0.settings_reconciled_confirm_title

/**
 * English 57 bytes at 5119 and default 69 at 7591, stopping before 5176 and 7660.
 * settings_reconciled starts one byte after each.
 */
private fun init_settings_reconciled_confirm_title(): StringResource = StringResource(
  "string:settings_reconciled_confirm_title", "settings_reconciled_confirm_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 5119, 57),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 7591, 69),
  )
)

public val Res.string.settings_relationship_status: StringResource
  get() = CommonMainString0.settings_relationship_status

/**
 * English 64 bytes at 5221 and default 80 at 7717. Then settings_reminders_enabled is stored
 * before settings_reminders.
 */
private fun init_settings_relationship_status(): StringResource = StringResource(
  "string:settings_relationship_status", "settings_relationship_status",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 5221, 64),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 7717, 80),
  )
)

public val Res.string.settings_reminders: StringResource
  get() = CommonMainString0.settings_reminders

/**
 * English 38 bytes at 5345, after 5286 to 5343. Default 58 bytes at 7885, after 7798 to 7883.
 */
private fun init_settings_reminders(): StringResource = StringResource(
  "string:settings_reminders", "settings_reminders",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 5345, 38),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 7885, 58),
  )
)

public val Res.string.settings_reminders_enabled: StringResource
  get() = CommonMainString0.settings_reminders_enabled

/**
 * English 58 bytes at 5286 and default 86 at 7798. Declared after settings_reminders but stored
 * before it.
 */
private fun init_settings_reminders_enabled(): StringResource = StringResource(
  "string:settings_reminders_enabled", "settings_reminders_enabled",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 5286, 58),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 7798, 86),
  )
)

public val Res.string.settings_single_date: StringResource
  get() = CommonMainString0.settings_single_date

/**
 * English 44 bytes at 5384 and default 72 at 7944, each one byte past settings_reminders' ranges,
 * which stop before 5383 and 7943.
 */
private fun init_settings_single_date(): StringResource = StringResource(
  "string:settings_single_date", "settings_single_date",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 5384, 44),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 7944, 72),
  )
)

public val Res.string.settings_start_date: StringResource
  get() = CommonMainString0.settings_start_date

/**
 * English 59 bytes at 5429 and default 83 at 8017. All three theme variants are stored next,
 * before settings_theme.
 */
private fun init_settings_start_date(): StringResource = StringResource(
  "string:settings_start_date", "settings_start_date",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 5429, 59),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 8017, 83),
  )
)

public val Res.string.settings_theme: StringResource
  get() = CommonMainString0.settings_theme

/**
 * English 30 bytes at 5600, after settings_theme_system's 5562 to 5598. Default 34 bytes at 8248,
 * after 8194 to 8246.
 */
private fun init_settings_theme(): StringResource = StringResource(
  "string:settings_theme", "settings_theme",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 5600, 30),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 8248, 34),
  )
)

public val Res.string.settings_theme_dark: StringResource
  get() = CommonMainString0.settings_theme_dark

/**
 * English 35 bytes at 5489, one past 5429 plus 59, and default 43 bytes at 8101, one past 8017
 * plus 83.
 */
private fun init_settings_theme_dark(): StringResource = StringResource(
  "string:settings_theme_dark", "settings_theme_dark",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 5489, 35),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 8101, 43),
  )
)

public val Res.string.settings_theme_light: StringResource
  get() = CommonMainString0.settings_theme_light

/**
 * English 36 bytes at 5525, one byte after settings_theme_dark stops before 5524. Default 48 bytes
 * at 8145, one after 8101 plus 43.
 */
private fun init_settings_theme_light(): StringResource = StringResource(
  "string:settings_theme_light", "settings_theme_light",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 5525, 36),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 8145, 48),
  )
)

public val Res.string.settings_theme_system: StringResource
  get() = CommonMainString0.settings_theme_system

/**
 * English 37 bytes at 5562 and default 53 at 8194. The three theme variants run dark, light,
 * system in both files.
 */
private fun init_settings_theme_system(): StringResource = StringResource(
  "string:settings_theme_system", "settings_theme_system",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 5562, 37),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 8194, 53),
  )
)

public val Res.string.settings_time_clear: StringResource
  get() = CommonMainString0.settings_time_clear

/**
 * English 43 bytes at 5631 and default 63 at 8283, starting after settings_theme's ranges stop
 * before 5630 and 8282.
 */
private fun init_settings_time_clear(): StringResource = StringResource(
  "string:settings_time_clear", "settings_time_clear",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 5631, 43),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 8283, 63),
  )
)

public val Res.string.settings_time_not_set: StringResource
  get() = CommonMainString0.settings_time_not_set

/**
 * English 41 bytes at 5675 and default 57 at 8347, each one byte past settings_time_clear's
 * ranges, which stop before 5674 and 8346.
 */
private fun init_settings_time_not_set(): StringResource = StringResource(
  "string:settings_time_not_set", "settings_time_not_set",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 5675, 41),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 8347, 57),
  )
)

public val Res.string.settings_title: StringResource
  get() = CommonMainString0.settings_title

/**
 * English 34 bytes at 5717 and default 46 at 8405, stopping before 5751 and 8451.
 */
private fun init_settings_title(): StringResource = StringResource(
  "string:settings_title", "settings_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 5717, 34),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 8405, 46),
  )
)

public val Res.string.settings_widget_theme: StringResource
  get() = CommonMainString0.settings_widget_theme

/**
 * English 45 bytes at 5752 and default 65 at 8452. Stored before settings_widgets in both files.
 */
private fun init_settings_widget_theme(): StringResource = StringResource(
  "string:settings_widget_theme", "settings_widget_theme",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 5752, 45),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 8452, 65),
  )
)

public val Res.string.settings_widgets: StringResource
  get() = CommonMainString0.settings_widgets

/**
 * English 36 bytes at 5798 stop before 5834, and default 44 bytes at 8518 stop before 8562.
 * settings_your_name follows one byte later in each file.
 */
private fun init_settings_widgets(): StringResource = StringResource(
  "string:settings_widgets", "settings_widgets",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 5798, 36),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 8518, 44),
  )
)

public val Res.string.settings_your_name: StringResource
  get() = CommonMainString0.settings_your_name

/**
 * English 38 bytes at 5835 and default 46 at 8563. After it, single_since_female is stored before
 * single_since.
 */
private fun init_settings_your_name(): StringResource = StringResource(
  "string:settings_your_name", "settings_your_name",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 5835, 38),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 8563, 46),
  )
)

public val Res.string.single_since: StringResource
  get() = CommonMainString0.single_since

/**
 * English 44 bytes at 5926, after single_since_female's 5874 to 5924. Default 52 bytes at 8670,
 * after 8610 to 8668.
 */
private fun init_single_since(): StringResource = StringResource(
  "string:single_since", "single_since",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 5926, 44),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 8670, 52),
  )
)

public val Res.string.single_since_female: StringResource
  get() = CommonMainString0.single_since_female

/**
 * English 51 bytes at 5874 and default 59 at 8610. 5835 plus 38 is 5873, one byte before this
 * English start.
 */
private fun init_single_since_female(): StringResource = StringResource(
  "string:single_since_female", "single_since_female",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 5874, 51),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 8610, 59),
  )
)

public val Res.string.skip: StringResource
  get() = CommonMainString0.skip

/**
 * English 20 bytes at 5971 and default 40 at 8723, so the default slice is exactly twice the
 * English length.
 */
private fun init_skip(): StringResource = StringResource(
  "string:skip", "skip",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 5971, 20),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 8723, 40),
  )
)

public val Res.string.today_event: StringResource
  get() = CommonMainString0.today_event

/**
 * English 27 bytes at 5992, one past skip's 5971 plus 20, and default 39 bytes at 8764, one past
 * 8723 plus 40.
 */
private fun init_today_event(): StringResource = StringResource(
  "string:today_event", "today_event",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 5992, 27),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 8764, 39),
  )
)

public val Res.string.together_since: StringResource
  get() = CommonMainString0.together_since

/**
 * Equal 50-byte slices at 6020 and 8804. upcoming_events follows at 6071 and 8855, before
 * upcoming.
 */
private fun init_together_since(): StringResource = StringResource(
  "string:together_since", "together_since",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 6020, 50),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 8804, 50),
  )
)

public val Res.string.upcoming: StringResource
  get() = CommonMainString0.upcoming

/**
 * The last stored entry in both files: English 28 bytes at 6115, stopping before 6143, and default
 * 48 bytes at 8931, stopping before 8979.
 */
private fun init_upcoming(): StringResource = StringResource(
  "string:upcoming", "upcoming",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 6115, 28),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 8931, 48),
  )
)

/**
 * Final getter. Res.string.upcoming_events and CommonMainString0.upcoming_events return the same
 * instance to any caller that can see both.
 */
public val Res.string.upcoming_events: StringResource
  get() = CommonMainString0.upcoming_events

/**
 * English 43 bytes at 6071 and default 75 at 8855. Declared last in this file but stored before
 * upcoming in both .cvr files.
 */
private fun init_upcoming_events(): StringResource = StringResource(
  "string:upcoming_events", "upcoming_events",
  setOf(
    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/su.selromex.lovecounter.resources/values-en/strings.commonMain.cvr", 6071, 43),
    ResourceItem(setOf(), "composeResources/su.selromex.lovecounter.resources/values/strings.commonMain.cvr", 8855, 75),
  )
)
