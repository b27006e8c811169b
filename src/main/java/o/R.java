package o;

public final class R {
    public static final class string {
        public static final int CODEPUSH_DEPLOYMENT_KEY = 2131886088;
        public static final int Roboto = 2131886130;
        public static final int abc_action_bar_home_description = 2131886151;
        public static final int abc_action_bar_up_description = 2131886152;
        public static final int abc_action_menu_overflow_description = 2131886153;
        public static final int abc_action_mode_done = 2131886154;
        public static final int abc_activity_chooser_view_see_all = 2131886155;
        public static final int abc_activitychooserview_choose_application = 2131886156;
        public static final int abc_capital_off = 2131886157;
        public static final int abc_capital_on = 2131886158;
        public static final int abc_menu_alt_shortcut_label = 2131886159;
        public static final int abc_menu_ctrl_shortcut_label = 2131886160;
        public static final int abc_menu_delete_shortcut_label = 2131886161;
        public static final int abc_menu_enter_shortcut_label = 2131886162;
        public static final int abc_menu_function_shortcut_label = 2131886163;
        public static final int abc_menu_meta_shortcut_label = 2131886164;
        public static final int abc_menu_shift_shortcut_label = 2131886165;
        public static final int abc_menu_space_shortcut_label = 2131886166;
        public static final int abc_menu_sym_shortcut_label = 2131886167;
        public static final int abc_prepend_shortcut_label = 2131886168;
        public static final int abc_search_hint = 2131886169;
        public static final int abc_searchview_description_clear = 2131886170;
        public static final int abc_searchview_description_query = 2131886171;
        public static final int abc_searchview_description_search = 2131886172;
        public static final int abc_searchview_description_submit = 2131886173;
        public static final int abc_searchview_description_voice = 2131886174;
        public static final int abc_shareactionprovider_share_with = 2131886175;
        public static final int abc_shareactionprovider_share_with_application = 2131886176;
        public static final int abc_toolbar_collapse_description = 2131886177;
        public static final int app_name = 2131886219;
        public static final int appbar_scrolling_view_behavior = 2131886222;
        public static final int bottom_sheet_behavior = 2131886259;
        public static final int bottomsheet_action_expand_halfway = 2131886260;
        public static final int character_counter_content_description = 2131886312;
        public static final int character_counter_overflowed_content_description = 2131886313;
        public static final int character_counter_pattern = 2131886314;
        public static final int chip_text = 2131886325;
        public static final int clear_text_end_icon_content_description = 2131886326;
        public static final int common_google_play_services_unknown_issue = 2131886361;
        public static final int error_icon_content_description = 2131886568;
        public static final int exposed_dropdown_menu_content_description = 2131886640;
        public static final int fab_transformation_scrim_behavior = 2131886641;
        public static final int fab_transformation_sheet_behavior = 2131886642;
        public static final int help_url = 2131886834;
        public static final int hide_bottom_view_on_scroll_behavior = 2131886837;
        public static final int icon_content_description = 2131886943;
        public static final int item_view_role_description = 2131887048;
        public static final int material_clock_display_divider = 2131887244;
        public static final int material_clock_toggle_content_description = 2131887245;
        public static final int material_hour_selection = 2131887246;
        public static final int material_hour_suffix = 2131887247;
        public static final int material_minute_selection = 2131887248;
        public static final int material_minute_suffix = 2131887249;
        public static final int material_slider_range_end = 2131887255;
        public static final int material_slider_range_start = 2131887256;
        public static final int material_timepicker_am = 2131887257;
        public static final int material_timepicker_clock_mode_description = 2131887258;
        public static final int material_timepicker_hour = 2131887259;
        public static final int material_timepicker_minute = 2131887260;
        public static final int material_timepicker_pm = 2131887261;
        public static final int material_timepicker_select_time = 2131887262;
        public static final int material_timepicker_text_input_mode_description = 2131887263;
        public static final int mtrl_badge_numberless_content_description = 2131887293;
        public static final int mtrl_chip_close_icon_content_description = 2131887294;
        public static final int mtrl_exceed_max_badge_number_content_description = 2131887295;
        public static final int mtrl_exceed_max_badge_number_suffix = 2131887296;
        public static final int mtrl_picker_a11y_next_month = 2131887297;
        public static final int mtrl_picker_a11y_prev_month = 2131887298;
        public static final int mtrl_picker_announce_current_selection = 2131887299;
        public static final int mtrl_picker_cancel = 2131887300;
        public static final int mtrl_picker_confirm = 2131887301;
        public static final int mtrl_picker_date_header_selected = 2131887302;
        public static final int mtrl_picker_date_header_title = 2131887303;
        public static final int mtrl_picker_date_header_unselected = 2131887304;
        public static final int mtrl_picker_day_of_week_column_header = 2131887305;
        public static final int mtrl_picker_invalid_format = 2131887306;
        public static final int mtrl_picker_invalid_format_example = 2131887307;
        public static final int mtrl_picker_invalid_format_use = 2131887308;
        public static final int mtrl_picker_invalid_range = 2131887309;
        public static final int mtrl_picker_navigate_to_year_description = 2131887310;
        public static final int mtrl_picker_out_of_range = 2131887311;
        public static final int mtrl_picker_range_header_only_end_selected = 2131887312;
        public static final int mtrl_picker_range_header_only_start_selected = 2131887313;
        public static final int mtrl_picker_range_header_selected = 2131887314;
        public static final int mtrl_picker_range_header_title = 2131887315;
        public static final int mtrl_picker_range_header_unselected = 2131887316;
        public static final int mtrl_picker_save = 2131887317;
        public static final int mtrl_picker_text_input_date_hint = 2131887318;
        public static final int mtrl_picker_text_input_date_range_end_hint = 2131887319;
        public static final int mtrl_picker_text_input_date_range_start_hint = 2131887320;
        public static final int mtrl_picker_text_input_day_abbr = 2131887321;
        public static final int mtrl_picker_text_input_month_abbr = 2131887322;
        public static final int mtrl_picker_text_input_year_abbr = 2131887323;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131887324;
        public static final int mtrl_picker_toggle_to_day_selection = 2131887325;
        public static final int mtrl_picker_toggle_to_text_input_mode = 2131887326;
        public static final int mtrl_picker_toggle_to_year_selection = 2131887327;
        public static final int network_call;
        public static final int password_toggle_content_description = 2131887402;
        public static final int path_password_eye = 2131887403;
        public static final int path_password_eye_mask_strike_through = 2131887404;
        public static final int path_password_eye_mask_visible = 2131887405;
        public static final int path_password_strike_through = 2131887406;
        public static final int search_menu_title = 2131887552;
        public static final int status_bar_notification_info_overflow = 2131887656;
        public static final int terms_conditions_url = 2131887710;

        static {
            network_call = 2131887341;
        }
    }

    public static final class id {
        public static final int action_container = 2131361875;
        public static final int action_divider = 2131361879;
        public static final int action_image = 2131361881;
        public static final int action_text = 2131361894;
        public static final int actions = 2131361896;
        public static final int async = 2131362064;
        public static final int blocking = 2131362099;
        public static final int bottom = 2131362103;
        public static final int chronometer = 2131362214;
        public static final int end = 2131362387;
        public static final int forever = 2131362576;
        public static final int glide_custom_view_target_tag;
        public static final int icon = 2131362780;
        public static final int icon_group = 2131362786;
        public static final int info = 2131362842;
        public static final int italic = 2131363027;
        public static final int left = 2131363134;
        public static final int line1 = 2131363149;
        public static final int line3 = 2131363150;
        public static final int none = 2131363305;
        public static final int normal = 2131363306;
        public static final int notification_background = 2131363309;
        public static final int notification_main_column = 2131363312;
        public static final int notification_main_column_container = 2131363313;
        public static final int right = 2131363466;
        public static final int right_icon = 2131363478;
        public static final int right_side = 2131363479;
        public static final int start = 2131363688;
        public static final int tag_transition_group = 2131363755;
        public static final int tag_unhandled_key_event_manager = 2131363756;
        public static final int tag_unhandled_key_listeners = 2131363757;
        public static final int text = 2131363772;
        public static final int text2 = 2131363773;
        public static final int time = 2131363822;
        public static final int title = 2131363828;
        public static final int top = 2131363845;

        static {
            glide_custom_view_target_tag = 2131362612;
        }
    }

    public static final class drawable {
        public static final int st_default_interactive_bg = 2130838528;
    }
}
