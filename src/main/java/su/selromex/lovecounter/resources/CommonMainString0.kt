package su.selromex.lovecounter.resources

import org.jetbrains.compose.resources.StringResource

/**
 * Holds one StringResource handle per string key, listed alphabetically. The object is internal,
 * so each property's effective visibility is internal even though it is declared public, and code
 * outside this module cannot read it. Loading the object calls none of the init_ functions. Each
 * handle is built only when its own property is first read, so declaration order creates no
 * initialization dependency, and reordering or adding entries does not change what runs at
 * startup.
 */
internal object CommonMainString0 {
  /**
   * With the default lazy mode the initializer runs at most once, even when several threads read
   * the property together, and every later read returns that same instance. If init_add_event
   * throws, nothing is cached and the next read calls it again. The value is a handle rather than
   * the text itself: callers pass it to the library's lookup functions, such as stringResource or
   * getString, which choose the text for the active locale. Every property below follows this same
   * pattern.
   */
  public val add_event: StringResource by lazy { init_add_event() }

  public val alive_since: StringResource by lazy { init_alive_since() }

  public val alone_female: StringResource by lazy { init_alone_female() }

  public val alone_male: StringResource by lazy { init_alone_male() }

  public val app_name: StringResource by lazy { init_app_name() }

  public val back: StringResource by lazy { init_back() }

  public val birthday_full_title: StringResource by lazy { init_birthday_full_title() }

  public val birthday_short_title: StringResource by lazy { init_birthday_short_title() }

  public val cancel: StringResource by lazy { init_cancel() }

  public val couple_photo_hint: StringResource by lazy { init_couple_photo_hint() }

  public val couple_photo_hint_desc: StringResource by lazy { init_couple_photo_hint_desc() }

  public val date_at_time: StringResource by lazy { init_date_at_time() }

  public val default_event_anniversary: StringResource by lazy { init_default_event_anniversary() }

  public val delete: StringResource by lazy { init_delete() }

  public val delete_event_confirm: StringResource by lazy { init_delete_event_confirm() }

  public val edit_event: StringResource by lazy { init_edit_event() }

  public val event_date: StringResource by lazy { init_event_date() }

  public val event_description: StringResource by lazy { init_event_description() }

  public val event_in_days: StringResource by lazy { init_event_in_days() }

  public val event_recurring: StringResource by lazy { init_event_recurring() }

  public val event_reminder: StringResource by lazy { init_event_reminder() }

  public val event_reminder_days: StringResource by lazy { init_event_reminder_days() }

  public val event_show_widget: StringResource by lazy { init_event_show_widget() }

  public val event_title: StringResource by lazy { init_event_title() }

  public val event_type: StringResource by lazy { init_event_type() }

  public val event_type_anniversary: StringResource by lazy { init_event_type_anniversary() }

  public val event_type_birthday: StringResource by lazy { init_event_type_birthday() }

  /**
   * Splitting the lazy block across lines is formatting only and does not change behaviour. It is
   * still one initializer run on first access.
   */
  public val event_type_birthday_partner: StringResource by lazy {
      init_event_type_birthday_partner()
  }

  public val event_type_birthday_user: StringResource by lazy { init_event_type_birthday_user() }

  public val event_type_custom: StringResource by lazy { init_event_type_custom() }

  public val event_type_engagement: StringResource by lazy { init_event_type_engagement() }

  public val event_type_first_date: StringResource by lazy { init_event_type_first_date() }

  public val event_type_first_kiss: StringResource by lazy { init_event_type_first_kiss() }

  public val event_type_vacation: StringResource by lazy { init_event_type_vacation() }

  public val event_type_wedding: StringResource by lazy { init_event_type_wedding() }

  public val events_title: StringResource by lazy { init_events_title() }

  public val forever_alone_title: StringResource by lazy { init_forever_alone_title() }

  public val gender_female: StringResource by lazy { init_gender_female() }

  public val gender_male: StringResource by lazy { init_gender_male() }

  public val love_story_title: StringResource by lazy { init_love_story_title() }

  public val milestone_days_title: StringResource by lazy { init_milestone_days_title() }

  public val new_event: StringResource by lazy { init_new_event() }

  public val next: StringResource by lazy { init_next() }

  public val next_event: StringResource by lazy { init_next_event() }

  public val no_events: StringResource by lazy { init_no_events() }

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

  public val ok: StringResource by lazy { init_ok() }

  public val onboarding_birthday_single_desc: StringResource by lazy {
      init_onboarding_birthday_single_desc()
  }

  public val onboarding_birthday_single_title: StringResource by lazy {
      init_onboarding_birthday_single_title()
  }

  public val onboarding_birthdays: StringResource by lazy { init_onboarding_birthdays() }

  public val onboarding_birthdays_desc: StringResource by lazy {
      init_onboarding_birthdays_desc()
  }

  public val onboarding_enter_name: StringResource by lazy { init_onboarding_enter_name() }

  public val onboarding_no_partner: StringResource by lazy { init_onboarding_no_partner() }

  public val onboarding_no_previous_relationship: StringResource by lazy {
      init_onboarding_no_previous_relationship()
  }

  public val onboarding_partner_birthday: StringResource by lazy {
      init_onboarding_partner_birthday()
  }

  public val onboarding_partner_name: StringResource by lazy { init_onboarding_partner_name() }

  public val onboarding_relationship_end_desc: StringResource by lazy {
      init_onboarding_relationship_end_desc()
  }

  public val onboarding_relationship_end_title: StringResource by lazy {
      init_onboarding_relationship_end_title()
  }

  public val onboarding_start: StringResource by lazy { init_onboarding_start() }

  public val onboarding_start_date: StringResource by lazy { init_onboarding_start_date() }

  public val onboarding_step: StringResource by lazy { init_onboarding_step() }

  public val onboarding_welcome: StringResource by lazy { init_onboarding_welcome() }

  public val onboarding_welcome_desc: StringResource by lazy {
      init_onboarding_welcome_desc()
  }

  public val onboarding_your_birthday: StringResource by lazy {
      init_onboarding_your_birthday()
  }

  public val onboarding_your_name: StringResource by lazy { init_onboarding_your_name() }

  public val past: StringResource by lazy { init_past() }

  public val past_events: StringResource by lazy { init_past_events() }

  public val period_prefix: StringResource by lazy { init_period_prefix() }

  public val photo_choose_new: StringResource by lazy { init_photo_choose_new() }

  public val photo_crop_title: StringResource by lazy { init_photo_crop_title() }

  public val photo_edit_current: StringResource by lazy { init_photo_edit_current() }

  public val relationship_start_event: StringResource by lazy {
      init_relationship_start_event()
  }

  public val save: StringResource by lazy { init_save() }

  public val settings_appearance: StringResource by lazy { init_settings_appearance() }

  public val settings_birthday_date: StringResource by lazy {
      init_settings_birthday_date()
  }

  public val settings_broke_up: StringResource by lazy { init_settings_broke_up() }

  public val settings_broke_up_confirm_msg: StringResource by lazy {
      init_settings_broke_up_confirm_msg()
  }

  public val settings_broke_up_confirm_title: StringResource by lazy {
      init_settings_broke_up_confirm_title()
  }

  public val settings_couple_photo: StringResource by lazy { init_settings_couple_photo() }

  public val settings_couple_photo_change: StringResource by lazy {
      init_settings_couple_photo_change()
  }

  public val settings_couple_photo_not_set: StringResource by lazy {
      init_settings_couple_photo_not_set()
  }

  public val settings_date_format: StringResource by lazy { init_settings_date_format() }

  public val settings_exact_time: StringResource by lazy { init_settings_exact_time() }

  public val settings_found_new_partner: StringResource by lazy {
      init_settings_found_new_partner()
  }

  public val settings_found_new_partner_confirm_msg: StringResource by lazy {
      init_settings_found_new_partner_confirm_msg()
  }

  public val settings_found_new_partner_confirm_title: StringResource by lazy {
      init_settings_found_new_partner_confirm_title()
  }

  public val settings_general: StringResource by lazy { init_settings_general() }

  public val settings_language: StringResource by lazy { init_settings_language() }

  public val settings_language_en: StringResource by lazy { init_settings_language_en() }

  public val settings_language_ru: StringResource by lazy { init_settings_language_ru() }

  public val settings_names: StringResource by lazy { init_settings_names() }

  public val settings_partner_name: StringResource by lazy { init_settings_partner_name() }

  public val settings_reconciled: StringResource by lazy { init_settings_reconciled() }

  public val settings_reconciled_confirm_msg: StringResource by lazy {
      init_settings_reconciled_confirm_msg()
  }

  public val settings_reconciled_confirm_title: StringResource by lazy {
      init_settings_reconciled_confirm_title()
  }

  public val settings_relationship_status: StringResource by lazy {
      init_settings_relationship_status()
  }

  public val settings_reminders: StringResource by lazy { init_settings_reminders() }

  public val settings_reminders_enabled: StringResource by lazy {
      init_settings_reminders_enabled()
  }

  public val settings_single_date: StringResource by lazy { init_settings_single_date() }

  public val settings_start_date: StringResource by lazy { init_settings_start_date() }

  public val settings_theme: StringResource by lazy { init_settings_theme() }

  public val settings_theme_dark: StringResource by lazy { init_settings_theme_dark() }

  public val settings_theme_light: StringResource by lazy { init_settings_theme_light() }

  public val settings_theme_system: StringResource by lazy { init_settings_theme_system() }

  public val settings_time_clear: StringResource by lazy { init_settings_time_clear() }

  public val settings_time_not_set: StringResource by lazy { init_settings_time_not_set() }

  public val settings_title: StringResource by lazy { init_settings_title() }

  public val settings_widget_theme: StringResource by lazy { init_settings_widget_theme() }

  public val settings_widgets: StringResource by lazy { init_settings_widgets() }

  public val settings_your_name: StringResource by lazy { init_settings_your_name() }

  public val single_since: StringResource by lazy { init_single_since() }

  public val single_since_female: StringResource by lazy { init_single_since_female() }

  public val skip: StringResource by lazy { init_skip() }

  public val today_event: StringResource by lazy { init_today_event() }

  public val together_since: StringResource by lazy { init_together_since() }

  public val upcoming: StringResource by lazy { init_upcoming() }

  public val upcoming_events: StringResource by lazy { init_upcoming_events() }
}
