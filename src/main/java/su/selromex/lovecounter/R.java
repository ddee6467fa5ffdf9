package su.selromex.lovecounter;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_heart_widget = 0x7f07007c;

    public static int ic_launcher_background = 0x7f07007d;

    public static int ic_launcher_foreground = 0x7f07007e;

    public static int ic_launcher_monochrome = 0x7f07007f;

    public static int img_forever_alone = 0x7f070080;

    private drawable() {
    }
  }

  public static final class layout {
    public static int widget_loading = 0x7f0b04b2;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0c0000;

    public static int ic_launcher_round = 0x7f0c0001;

    private mipmap() {
    }
  }

  public static final class plurals {
    public static int anniversary_years_together = 0x7f0d0000;

    public static int days_ago_plural = 0x7f0d0001;

    public static int days_alive_plural = 0x7f0d0002;

    public static int days_alone_plural = 0x7f0d0003;

    public static int days_plural = 0x7f0d0004;

    public static int days_together_plural = 0x7f0d0005;

    public static int months_plural = 0x7f0d0006;

    public static int years_plural = 0x7f0d0007;

    private plurals() {
    }
  }

  public static final class string {
    public static int add_event = 0x7f0f001b;

    public static int alone_female = 0x7f0f001c;

    public static int alone_male = 0x7f0f001d;

    public static int app_name = 0x7f0f001f;

    public static int back = 0x7f0f0021;

    public static int birthday_full_title = 0x7f0f0022;

    public static int birthday_short_title = 0x7f0f0023;

    public static int cancel = 0x7f0f002b;

    public static int couple_photo_hint = 0x7f0f002e;

    public static int couple_photo_hint_desc = 0x7f0f002f;

    public static int date_at_time = 0x7f0f0030;

    public static int default_event_anniversary = 0x7f0f0032;

    public static int delete = 0x7f0f0034;

    public static int delete_event_confirm = 0x7f0f0035;

    public static int edit_event = 0x7f0f0037;

    public static int event_date = 0x7f0f0038;

    public static int event_description = 0x7f0f0039;

    public static int event_in_days = 0x7f0f003a;

    public static int event_recurring = 0x7f0f003b;

    public static int event_reminder = 0x7f0f003c;

    public static int event_reminder_days = 0x7f0f003d;

    public static int event_show_widget = 0x7f0f003e;

    public static int event_title = 0x7f0f003f;

    public static int event_type = 0x7f0f0040;

    public static int event_type_anniversary = 0x7f0f0041;

    public static int event_type_birthday = 0x7f0f0042;

    public static int event_type_birthday_partner = 0x7f0f0043;

    public static int event_type_birthday_user = 0x7f0f0044;

    public static int event_type_custom = 0x7f0f0045;

    public static int event_type_engagement = 0x7f0f0046;

    public static int event_type_first_date = 0x7f0f0047;

    public static int event_type_first_kiss = 0x7f0f0048;

    public static int event_type_vacation = 0x7f0f0049;

    public static int event_type_wedding = 0x7f0f004a;

    public static int events_title = 0x7f0f004b;

    public static int forever_alone_title = 0x7f0f004c;

    public static int gender_female = 0x7f0f004d;

    public static int gender_male = 0x7f0f004e;

    public static int love_story_title = 0x7f0f0054;

    public static int milestone_days_title = 0x7f0f008e;

    public static int new_event = 0x7f0f0090;

    public static int next = 0x7f0f0091;

    public static int next_event = 0x7f0f0092;

    public static int no_events = 0x7f0f0093;

    public static int notification_channel_description = 0x7f0f0095;

    public static int notification_channel_name = 0x7f0f0096;

    public static int notification_text_days = 0x7f0f0097;

    public static int notification_text_today = 0x7f0f0098;

    public static int ok = 0x7f0f0099;

    public static int onboarding_birthdays = 0x7f0f009a;

    public static int onboarding_birthdays_desc = 0x7f0f009b;

    public static int onboarding_enter_name = 0x7f0f009c;

    public static int onboarding_partner_birthday = 0x7f0f009d;

    public static int onboarding_partner_name = 0x7f0f009e;

    public static int onboarding_start = 0x7f0f009f;

    public static int onboarding_start_date = 0x7f0f00a0;

    public static int onboarding_step = 0x7f0f00a1;

    public static int onboarding_welcome = 0x7f0f00a2;

    public static int onboarding_welcome_desc = 0x7f0f00a3;

    public static int onboarding_your_birthday = 0x7f0f00a4;

    public static int onboarding_your_name = 0x7f0f00a5;

    public static int past = 0x7f0f00a6;

    public static int past_events = 0x7f0f00a7;

    public static int period_prefix = 0x7f0f00a8;

    public static int photo_choose_new = 0x7f0f00a9;

    public static int photo_crop_title = 0x7f0f00aa;

    public static int photo_edit_current = 0x7f0f00ab;

    public static int photo_shape_circle = 0x7f0f00ac;

    public static int photo_shape_heart = 0x7f0f00ad;

    public static int photo_shape_square = 0x7f0f00ae;

    public static int relationship_start_event = 0x7f0f00b1;

    public static int save = 0x7f0f00b2;

    public static int settings_appearance = 0x7f0f00b5;

    public static int settings_couple_photo = 0x7f0f00b6;

    public static int settings_couple_photo_change = 0x7f0f00b7;

    public static int settings_couple_photo_not_set = 0x7f0f00b8;

    public static int settings_date_format = 0x7f0f00b9;

    public static int settings_exact_time = 0x7f0f00ba;

    public static int settings_general = 0x7f0f00bb;

    public static int settings_language = 0x7f0f00bc;

    public static int settings_language_en = 0x7f0f00bd;

    public static int settings_language_ru = 0x7f0f00be;

    public static int settings_names = 0x7f0f00bf;

    public static int settings_partner_name = 0x7f0f00c0;

    public static int settings_reminders = 0x7f0f00c1;

    public static int settings_reminders_enabled = 0x7f0f00c2;

    public static int settings_start_date = 0x7f0f00c3;

    public static int settings_theme = 0x7f0f00c4;

    public static int settings_theme_dark = 0x7f0f00c5;

    public static int settings_theme_light = 0x7f0f00c6;

    public static int settings_theme_system = 0x7f0f00c7;

    public static int settings_time_clear = 0x7f0f00c8;

    public static int settings_time_not_set = 0x7f0f00c9;

    public static int settings_title = 0x7f0f00ca;

    public static int settings_widget_theme = 0x7f0f00cb;

    public static int settings_widgets = 0x7f0f00cc;

    public static int settings_your_name = 0x7f0f00cd;

    public static int skip = 0x7f0f00ce;

    public static int today_event = 0x7f0f00d7;

    public static int together_since = 0x7f0f00d8;

    public static int upcoming = 0x7f0f00db;

    public static int upcoming_events = 0x7f0f00dc;

    public static int widget_days_alive = 0x7f0f00dd;

    public static int widget_description = 0x7f0f00de;

    public static int widget_name_large = 0x7f0f00df;

    public static int widget_name_medium = 0x7f0f00e0;

    public static int widget_name_small = 0x7f0f00e1;

    public static int widget_name_tiny = 0x7f0f00e2;

    public static int widget_no_data = 0x7f0f00e3;

    public static int widget_preview = 0x7f0f00e4;

    public static int widget_preview_days = 0x7f0f00e5;

    public static int widget_saving_step1 = 0x7f0f00e6;

    public static int widget_saving_step2 = 0x7f0f00e7;

    public static int widget_saving_step3 = 0x7f0f00e8;

    public static int widget_settings_accent_color = 0x7f0f00e9;

    public static int widget_settings_bg_color = 0x7f0f00ea;

    public static int widget_settings_photo_shape = 0x7f0f00eb;

    public static int widget_settings_text_color = 0x7f0f00ec;

    public static int widget_settings_theme = 0x7f0f00ed;

    public static int widget_settings_title = 0x7f0f00ee;

    public static int widget_settings_transparency = 0x7f0f00ef;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_LoveCounter = 0x7f10012f;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules = 0x7f120000;

    public static int data_extraction_rules = 0x7f120001;

    public static int large_widget_info = 0x7f120002;

    public static int locales_config = 0x7f120003;

    public static int medium_widget_info = 0x7f120004;

    public static int small_widget_info = 0x7f120005;

    public static int tiny_widget_info = 0x7f120006;

    private xml() {
    }
  }
}
