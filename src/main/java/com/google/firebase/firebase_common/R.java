package com.google.firebase.firebase_common;

public final class R {

    private R() {}

    public static final class attr {
        public static final int font = 2130968894;
        public static final int fontProviderAuthority = 2130968896;
        public static final int fontProviderCerts = 2130968897;
        public static final int fontProviderFetchStrategy = 2130968898;
        public static final int fontProviderFetchTimeout = 2130968899;
        public static final int fontProviderPackage = 2130968900;
        public static final int fontProviderQuery = 2130968901;
        public static final int fontStyle = 2130968902;
        public static final int fontWeight = 2130968904;

        private attr() {}
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {}
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131100030;
        public static final int notification_icon_bg_color = 2131100031;
        public static final int notification_material_background_media_default_color = 2131100032;
        public static final int primary_text_default_material_dark = 2131100058;
        public static final int ripple_material_light = 2131100076;
        public static final int secondary_text_default_material_dark = 2131100084;
        public static final int secondary_text_default_material_light = 2131100085;

        private color() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165293;
        public static final int compat_button_inset_vertical_material = 2131165294;
        public static final int compat_button_padding_horizontal_material = 2131165295;
        public static final int compat_button_padding_vertical_material = 2131165296;
        public static final int compat_control_corner_material = 2131165297;
        public static final int notification_action_icon_size = 2131165446;
        public static final int notification_action_text_size = 2131165447;
        public static final int notification_big_circle_margin = 2131165448;
        public static final int notification_content_margin_start = 2131165449;
        public static final int notification_large_icon_height = 2131165450;
        public static final int notification_large_icon_width = 2131165451;
        public static final int notification_main_column_padding_top = 2131165452;
        public static final int notification_media_narrow_margin = 2131165453;
        public static final int notification_right_icon_size = 2131165454;
        public static final int notification_right_side_padding_top = 2131165455;
        public static final int notification_small_icon_background_padding = 2131165456;
        public static final int notification_small_icon_size_as_large = 2131165457;
        public static final int notification_subtext_size = 2131165458;
        public static final int notification_top_pad = 2131165459;
        public static final int notification_top_pad_large_text = 2131165460;

        private dimen() {}
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231123;
        public static final int notification_bg = 2131231124;
        public static final int notification_bg_low = 2131231125;
        public static final int notification_bg_low_normal = 2131231126;
        public static final int notification_bg_low_pressed = 2131231127;
        public static final int notification_bg_normal = 2131231128;
        public static final int notification_bg_normal_pressed = 2131231129;
        public static final int notification_icon_background = 2131231130;
        public static final int notification_template_icon_bg = 2131231131;
        public static final int notification_template_icon_low_bg = 2131231132;
        public static final int notification_tile_bg = 2131231133;
        public static final int notify_panel_notification_icon_bg = 2131231134;

        private drawable() {}
    }

    public static final class id {
        public static final int action0 = 2131296307;
        public static final int action_container = 2131296315;
        public static final int action_divider = 2131296317;
        public static final int action_image = 2131296318;
        public static final int action_text = 2131296329;
        public static final int actions = 2131296330;
        public static final int async = 2131296373;
        public static final int blocking = 2131296405;
        public static final int cancel_action = 2131296491;
        public static final int chronometer = 2131296512;
        public static final int end_padder = 2131296649;
        public static final int forever = 2131296732;
        public static final int icon = 2131296775;
        public static final int icon_group = 2131296777;
        public static final int info = 2131296830;
        public static final int italic = 2131296839;
        public static final int line1 = 2131296917;
        public static final int line3 = 2131296918;
        public static final int media_actions = 2131296937;
        public static final int normal = 2131297002;
        public static final int notification_background = 2131297003;
        public static final int notification_main_column = 2131297004;
        public static final int notification_main_column_container = 2131297005;
        public static final int right_icon = 2131297152;
        public static final int right_side = 2131297153;
        public static final int status_bar_latest_event_content = 2131297255;
        public static final int text = 2131297288;
        public static final int text2 = 2131297289;
        public static final int time = 2131297306;
        public static final int title = 2131297309;

        private id() {}
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361799;
        public static final int google_play_services_version = 2131361805;
        public static final int status_bar_notification_info_maxnum = 2131361814;

        private integer() {}
    }

    public static final class layout {
        public static final int notification_action = 2131493017;
        public static final int notification_action_tombstone = 2131493018;
        public static final int notification_media_action = 2131493019;
        public static final int notification_media_cancel_action = 2131493020;
        public static final int notification_template_big_media = 2131493021;
        public static final int notification_template_big_media_custom = 2131493022;
        public static final int notification_template_big_media_narrow = 2131493023;
        public static final int notification_template_big_media_narrow_custom = 2131493024;
        public static final int notification_template_custom_big = 2131493025;
        public static final int notification_template_icon_group = 2131493026;
        public static final int notification_template_lines_media = 2131493027;
        public static final int notification_template_media = 2131493028;
        public static final int notification_template_media_custom = 2131493029;
        public static final int notification_template_part_chronometer = 2131493030;
        public static final int notification_template_part_time = 2131493031;

        private layout() {}
    }

    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131755226;
        public static final int status_bar_notification_info_overflow = 2131755708;

        private string() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820874;
        public static final int TextAppearance_Compat_Notification_Info = 2131820875;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131820876;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820877;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131820878;
        public static final int TextAppearance_Compat_Notification_Media = 2131820879;
        public static final int TextAppearance_Compat_Notification_Time = 2131820880;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131820881;
        public static final int TextAppearance_Compat_Notification_Title = 2131820882;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131820883;
        public static final int Widget_Compat_NotificationActionContainer = 2131821054;
        public static final int Widget_Compat_NotificationActionText = 2131821055;

        private style() {}
    }

    public static final class styleable {
        public static final int[] FontFamily = { 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901 };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = { android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, 2130968894, 2130968902, 2130968903, 2130968904, 2130969330 };

        private styleable() {}
    }
}
