/*
 * Gives typed access to named experiments and their variables, all backed by the shared
 * ExperimentStore singleton. The constructor fixes a list of experiment names, and initialize
 * hands that list, minus the excluded names, to the store together with the HTTP client and the
 * device. The boolean lookups (isEnabled and getBoolean) ask Overrides first and fall back to the
 * store with a default chosen here. The string, int, double and map lookups go straight to the
 * store. Because every lookup goes through static store and override calls, all instances read and
 * write the same experiment state.
 */
package o;

/**
 * Extends BaseConfig and overrides its registerListener, registerCallback and initialize hooks, so
 * the base class controls when they run.
 */
public class ExperimentsConfig extends o.BaseConfig {

    /**
     * Holds the full set of names, including any that excludedNames later drops, so
     * getExperimentNames returns the unfiltered list.
     */
    private final java.util.List<java.lang.String> experimentNames;
    /**
     * Stored only so that initialize can pass it on to the store through getHttpClient.
     */
    private final o.HttpClient httpClient;
    /**
     * Holds the names that initialize removes before it hands the list to the store; with the
     * current contents, exactly one name is left out.
     */
    private final java.util.List<java.lang.String> excludedNames;

    /**
     * The device goes to the superclass, and the client is kept here; initialize later reads both
     * back.
     */
    public ExperimentsConfig(o.Device device, final o.HttpClient httpClient) {
        // Java needs super to be the first statement, so the null checks sit inside the argument
        // expression rather than in separate statements before it.
        super(checkArguments(device, httpClient));

        this.httpClient = httpClient;

        // The order of this array is kept in the list passed at initialization, and the filter in
        // initialize compares entries by exact string.
        String[] experiments = {
            "DreamSale_IPL23",
            "should_display_contest_rematch",
            "celebrating_wins",
            "contextual_help_experiment",
            "rn_prefetching_expirement_enabled",
            "is_instabug_experiment_enabled",
            "Readapp_permission_granted",
            "Readapp_permissions_dialogue",
            "mobileOnlyRegistrationAndroid",
            "contest_card_teams_joined_with2",
            "alneren_navigation_experiment",
            "awards",
            "rn_winners_tab",
            "MyCouponsRN",
            "feed_touch_point_placement",
            "should_show_group_leaderboard_band_v2",
            "rn_chat_tab",
            "EventRankFeature",
            "awards_in_miniprofile",
            "rn_leaderboards",
            "recommended_profile_card_experiment",
            "loyalty_home_entry",
            "request_a_callback_experiment",
            "rn_third_person_profile",
            "rn_migration_home",
            "rn_fpp",
            "is_rn_tds_breakup_enabled",
            "rn_migration_unfilled_contest",
            "rn_migration_create_team",
            "rn_app_permission_bs",
            "rn_migration_team_compare",
            "rn_migration_player_info_post_rl",
            "rn_migration_team_preview",
            "rn_migration_view_all",
            "is_private_contest_enabled_v2",
            "rn_migration_invitecode_join",
            "is_rn_quick_check_enabled",
            "rn_migration_fps",
            "rn_migration_switch_team",
            "rn_migration_pvt_contest_share",
            "rn_migration_contest_section",
            "rn_migration_select_team",
            "rn_contest_invites_page",
            "rn_create_team_tabs_alignment",
            "rn_migration_contest_detail_pre_rl",
            "is_rn_bottom_tabs_side_drawer_enabled",
            "rn_migration_add_participant_list",
            "rn_migration_contest_home_post_rl",
            "rn_social_find_people",
            "rn_social_recommended_profile",
            "rn_social_my_contacts",
            "is_rn_upc_enabled",
            "chatbot_contextualization_experiment",
            "skill_score",
            "rn_follow_following",
            "rn_chat_request_center",
            "create_private_contest_my_matches",
            "create_private_contest_invites",
            "enable_centralised_help",
            "user_request_experiment",
            "rn_migration_my_matches",
            "should_show_quick_join_tooltip",
            "floating_lineup_fc_bar",
            "network_in_gameplay",
            "network_post_rl",
            "network_exposure_enabled",
            "team_share_enabled",
            "my_teams_expanded_actions_enabled",
            "dt_conversion_localisation_feature",
            "is_fc_sso_enabled",
            "loyalty_revamp",
            "upi_withdrawal",
            "Remove_Unannounced_players",
            "is_promoted_tour_v1_home_enabled",
            "rn_mini_profile",
            "state_on_ct_enabled",
            "chat_message_reaction",
            "appinboxnew",
            "is_rn_privacy_settings_enabled",
            "is_rn_blocked_users_enabled",
            "dt_contest_quick_join_prompt",
            "is_tier_enabled",
            "should_prefill_mobile_number",
            "enable_stories",
            "enable_stories_on_home",
            "is_quick_join_2_enabled",
            "dc_bottom_nav_notify",
            "rn_migration_leaderboard",
            "rn_migration_fantasy_commentary",
            "rn_migration_my_teams_post_rl",
            "is_dreambox_enabled",
            "is_2_code_flow_enabled",
            "rn_migration_player_stats",
            "rn_migration_winnings_tab_post_rl",
            "filters_on_home",
            "is_rn_migration_my_contests",
            "rn_my_network_tab",
            "is_rn_migration_contest_detail_post_rl",
            "onboarding_qc_post_ct",
            "is_level_cb_flow",
            "is_withdraw_nudge_visible",
            "rn_create_group",
            "is_rn_migration_contest_home_post_rl",
            "is_rn_ads_enabled",
            "is_rn_ads_click_enabled",
            "Deposit_offer",
            "is_split_apk_update",
            "rn_migration_player_info_pre_rl",
            "is_rewards_app_permission_enabled_drs",
            "wallet_icon_experiment",
            "jit_winnings",
            "rn_new_leaderboard_header_ui",
            "show_new_home_onboarding",
            "drs_legacy_poc",
            "onboarding_guided_walkthrough",
            "is_rewards_categorisation_exp_enabled",
            "home_personalisation_variant",
            "should_show_paid_seasonlong",
            "exp_contest_bundle_dtc",
            "side_nav_referral_title",
            "is_side_nav_v2_enabled",
            "show_soft_join_bottomsheet",
            "show_soft_join_gst",
            "is_mission_experiment_enabled",
            "is_contest_on_home_exp",
            "show_suggest_bundles",
            "show_ipl_home_tabs",
            "is_new_match_card_my_matches_enabled",
            "is_new_match_card_upcoming_enabled",
            "is_rn_side_drawer_enabled",
            "global_campaign_rewards_exp",
            "quick_join_multi_team",
            "auto_subs_entry_points",
            "auto_subs_feature_education_bottomSheet",
            "is_personalised_scorecard_drs_enabled",
            "match_stats_marketplace_rn",
            "show_npu_guru_widget",
            "show_guru_teams_on_match_card",
            "show_horizontal_cards",
            "show_season_long_new_drs",
            "should_show_post_round_lock_filters",
            "payment_listing",
            "request_a_callback_v2_experiment",
            "banner_carousal_variant",
            "is_playstore_verification_revamp_enabled",
            "should_show_terms_sheet_on_join",
            "should_show_default_qj_bs",
            "show_ads_in_watch_live",
            "show_horizontal_cards",
            "is_new_match_card_upcoming_enabled",
            "should_show_contextual_FPS",
            "should_show_varied_quantity",
            "is_streak_as_mission_enabled",
            "npu_multi_team_nudge",
            "payments_quick_checkout",
            "rn_contest_chat_list",
            "rn_single_page_create_team",
            "wallet_with_balance",
            "edge_ml_drs",
            "enable_usage_stats",
            "usage_stats_dream_coins",
            "enable_greenfield_mmkv_storage",
            "should_show_guide_onboarding",
            "gql_federation_drs",
            "should_refresh_drs_on_foreground",
            "quick_retry",
            "nudge_contest_upsell",
            "should_enable_quiz_on_leaderboard",
            "should_show_team_planner",
            "should_show_power_play_format",
            "should_show_xp",
            "rn_single_page_pre_lineups_create_team",
            "should_show_currently_winning",
            "responsible_play_drs",
            "deposit_limit_drs",
            "show_ds_promotional_component",
            "is_paid_marketplace_enabled",
            "can_share_paid_teams",
            "should_show_enhanced_winnings",
            "match_stats_marketplace_rn_phase2",
            "event_rank_drs",
            "should_show_contest_home_pre_rl_backup_band",
            "is_boosters_enabled",
            "my_contest_pre_rl_contest_upsell",
            "real_estate_withdrawal",
            "is_ai_coach_enabled",
            "should_enable_domain_monitoring",
            "bulkjoin_qty_pills",
            "plugger_events_migration",
            "should_show_marquee_players_on_home",
            "enable_in_app_ticket"
        };

        // The array is turned into a list once, here; later calls reuse this same list rather than
        // rebuilding it.
        this.experimentNames = o.Lists.asList(experiments);
        // This name stays in experimentNames but is removed from the copy that initialize builds.
        this.excludedNames = o.Lists.listOf("show_new_home_onboarding");
    }

    // Both arguments are checked before the superclass constructor runs
    private static o.Device checkArguments(o.Device device, o.HttpClient httpClient) {
        // The device is checked before the client, so when both are null the device check is the
        // one that reports.
        o.Checks.requireNotNull(device, "device");
        o.Checks.requireNotNull(httpClient, "httpClient");
        // Returns the device unchanged, so the helper can be used directly as the superclass
        // constructor argument.
        return device;
    }

    public o.HttpClient getHttpClient() {
        // Used by initialize, so a subclass that overrides this getter changes which client the
        // store receives.
        return this.httpClient;
    }

    @Override
    public void registerListener() {
        // The local is never read; the real work is the static call on ExperimentStore below.
        Object htmlAttributes = o.ExperimentStore.INSTANCE;
        // Registers an anonymous listener with the shared store; its body only requires a non-null
        // experiment.
        o.ExperimentStore.addListener(new o.ExperimentStore.ExperimentListener() {
            public void onExperiment(o.Experiment experiment) {
                o.Checks.requireNotNull(experiment, "experiment");
            }
        });
    }

    /**
     * Counterpart to registerListener: it registers the same kind of non-null check, as a callback
     * instead of a listener.
     */
    @Override
    public void registerCallback() {
        Object htmlAttributes = o.ExperimentStore.INSTANCE;
        o.ExperimentStore.addCallback(new o.ExperimentStore.ExperimentCallback() {
            public void onExperiment(o.Experiment experiment) {
                o.Checks.requireNotNull(experiment, "experiment");
            }
        });
    }

    /**
     * The single-argument form is isEnabled(name, false). For example, with no override and no
     * stored value, isEnabled("rn_fpp") returns false.
     */
    public boolean isEnabled(java.lang.String experimentName) {
        o.Checks.requireNotNull(experimentName, "experimentName");

        o.Overrides item = o.Overrides.instance;

        // The override key is always the variable "value". So isEnabled("x") and getBoolean("x",
        // "value") read the same override entry.
        Boolean overriddenValue = o.Overrides.getOverride(experimentName, "value");

        // A non-null override wins outright, whatever the store holds. For example, an override of
        // false hides a stored true.
        if (overriddenValue != null)
            return overriddenValue;
        Object htmlAttributes = o.ExperimentStore.INSTANCE;
        // Only reached when Overrides has nothing for this name.
        return o.ExperimentStore.isEnabled(experimentName, false);
    }

    /**
     * Same lookup as the one-argument form, except that the caller's default goes to the store
     * instead of false.
     */
    public boolean isEnabled(java.lang.String experimentName, boolean defaultValue) {
        o.Checks.requireNotNull(experimentName, "experimentName");

        o.Overrides item = o.Overrides.instance;

        // As in the other overload, the override is looked up under the variable "value" and not
        // under a caller-supplied variable.
        Boolean overriddenValue = o.Overrides.getOverride(experimentName, "value");

        if (overriddenValue != null)
            return overriddenValue;
        Object htmlAttributes = o.ExperimentStore.INSTANCE;
        return o.ExperimentStore.isEnabled(experimentName, defaultValue);
    }

    /**
     * Unlike isEnabled, this skips Overrides and goes straight to the store, with an empty string
     * as the fallback.
     */
    public java.lang.String getString(java.lang.String experimentName) {
        o.Checks.requireNotNull(experimentName, "experimentName");
        Object htmlAttributes = o.ExperimentStore.INSTANCE;
        return o.ExperimentStore.getString(experimentName, "");
    }

    /**
     * The default sent to the store is worked out from the experiment and variable pair before any
     * lookup. Then an override for this exact pair is checked, and the store is asked last.
     */
    public boolean getBoolean(java.lang.String experimentName, java.lang.String variableName) {
        o.Checks.requireNotNull(experimentName, "experimentName");
        o.Checks.requireNotNull(variableName, "variableName");

        // Only the variables listed here default to true; all others default to false
        final boolean localDefaultVal = o.Checks.isEqual(experimentName, "celebrating_wins") && o.Checks.isEqual(variableName, "show_animation")
            || o.Checks.isEqual(experimentName, "chatbot_contextualization_experiment") && o.Checks.isEqual(variableName, "show_chatbot_contextualization")
            || o.Checks.isEqual(experimentName, "EventRankFeature") && o.Checks.isEqual(variableName, "show_eventrank")
            || o.Checks.isEqual(experimentName, "mobileOnlyRegistrationAndroid") && o.Checks.isEqual(variableName, "mobile_number_only");

        // Java's && binds tighter than ||, so each line is one experiment and variable pair OR-ed
        // into the running result. The result is split across several locals only for length, and
        // nothing in between depends on the partial values.
        final boolean combinedVariable = localDefaultVal
            || o.Checks.isEqual(experimentName, "rn_migration_create_team") && o.Checks.isEqual(variableName, "show_create_team")
            || o.Checks.isEqual(experimentName, "rn_migration_switch_team") && o.Checks.isEqual(variableName, "show_switch_team")
            || o.Checks.isEqual(experimentName, "rn_migration_select_team") && o.Checks.isEqual(variableName, "show_select_team")
            || o.Checks.isEqual(experimentName, "Deposit_offer") && o.Checks.isEqual(variableName, "enabled");

        // The nine entries from rn_migration_contest_section to is_rn_tds_breakup_enabled test
        // only the experiment name. For example, getBoolean("rn_migration_home", "anything")
        // defaults to true, while the entries above need the exact variable, such as "show".
        final boolean combinedVariable2 = combinedVariable
            || o.Checks.isEqual(experimentName, "is_rn_migration_contest_home_post_rl") && o.Checks.isEqual(variableName, "show")
            || o.Checks.isEqual(experimentName, "is_rn_migration_contest_detail_post_rl") && o.Checks.isEqual(variableName, "show")
            || o.Checks.isEqual(experimentName, "rn_migration_my_teams_post_rl") && o.Checks.isEqual(variableName, "show")
            || o.Checks.isEqual(experimentName, "rn_migration_fantasy_commentary") && o.Checks.isEqual(variableName, "show")
            || o.Checks.isEqual(experimentName, "rn_migration_player_stats") && o.Checks.isEqual(variableName, "show")
            || o.Checks.isEqual(experimentName, "rn_migration_winnings_tab_post_rl") && o.Checks.isEqual(variableName, "show")
            || o.Checks.isEqual(experimentName, "rn_migration_leaderboard") && o.Checks.isEqual(variableName, "show")
            || o.Checks.isEqual(experimentName, "rn_migration_team_compare") && o.Checks.isEqual(variableName, "show_teamcompare")
            || o.Checks.isEqual(experimentName, "rn_migration_team_preview") && o.Checks.isEqual(variableName, "show_team_preview")
            || o.Checks.isEqual(experimentName, "rn_migration_player_info_post_rl") && o.Checks.isEqual(variableName, "show_player_info_post_rl")
            || o.Checks.isEqual(experimentName, "rn_migration_contest_section")
            || o.Checks.isEqual(experimentName, "rn_migration_view_all")
            || o.Checks.isEqual(experimentName, "rn_migration_contest_detail_pre_rl")
            || o.Checks.isEqual(experimentName, "rn_migration_my_matches")
            || o.Checks.isEqual(experimentName, "is_quick_join_2_enabled")
            || o.Checks.isEqual(experimentName, "rn_migration_home")
            || o.Checks.isEqual(experimentName, "is_rn_migration_my_contests")
            || o.Checks.isEqual(experimentName, "rn_migration_unfilled_contest")
            || o.Checks.isEqual(experimentName, "is_rn_tds_breakup_enabled");

        // These four default to true only for the variable "value". For example,
        // ("show_ipl_home_tabs", "value") gives true, while ("show_ipl_home_tabs", "other") falls
        // through to false.
        final boolean combinedVariable3 = combinedVariable2
            || o.Checks.isEqual(experimentName, "show_ipl_home_tabs") && o.Checks.isEqual(variableName, "value")
            || o.Checks.isEqual(experimentName, "is_new_match_card_upcoming_enabled") && o.Checks.isEqual(variableName, "value")
            || o.Checks.isEqual(experimentName, "is_new_match_card_my_matches_enabled") && o.Checks.isEqual(variableName, "value")
            || o.Checks.isEqual(experimentName, "should_show_paid_seasonlong") && o.Checks.isEqual(variableName, "value");

        o.Overrides item = o.Overrides.instance;

        // Unlike isEnabled, the override is looked up under the caller's variable name, so each
        // variable of an experiment can be overridden separately.
        Boolean overriddenValue = o.Overrides.getOverride(experimentName, variableName);

        // An override for the pair beats both the stored value and the default computed above.
        if (overriddenValue != null)
            return overriddenValue;
        Object htmlAttributes = o.ExperimentStore.INSTANCE;
        // The computed default reaches the store only here, so it takes effect only when neither
        // Overrides nor the store has a value.
        return o.ExperimentStore.getBoolean(experimentName, variableName, combinedVariable3);
    }

    /**
     * Builds a default for the pair and asks the store. There is no override step here, unlike
     * getBoolean.
     */
    public java.lang.String getStringVariable(java.lang.String experimentName, java.lang.String variableName) {
        o.Checks.requireNotNull(experimentName, "experimentName");
        o.Checks.requireNotNull(variableName, "variableName");

        // The chained conditionals are tested in order and the first matching pair wins. Pairs not
        // listed, and bulkjoin_qty_pills with "value", end up with the empty string. For example,
        // ("plugger_events_migration", "logLevel") defaults to "ERROR".
        java.lang.String localDefaultVal = o.Checks.isEqual(experimentName, "contextual_help_experiment") && o.Checks.isEqual(variableName, "my_balance_help_url")
            ? "https://help.example/hc/en-us/categories/360001290952-My-Balance"
            : o.Checks.isEqual(experimentName, "alneren_navigation_experiment") && o.Checks.isEqual(variableName, "alneren_icon")
            ? "alneren"
            : o.Checks.isEqual(experimentName, "alneren_navigation_experiment") && o.Checks.isEqual(variableName, "alneren_shop_icon")
            ? "alneren_shop"
            : o.Checks.isEqual(experimentName, "alneren_navigation_experiment") && o.Checks.isEqual(variableName, "alneren_title")
            ? "Fantasy Research"
            : o.Checks.isEqual(experimentName, "alneren_navigation_experiment") && o.Checks.isEqual(variableName, "alneren_shop_title")
            ? "Partner Shop"
            : o.Checks.isEqual(experimentName, "alneren_navigation_experiment") && o.Checks.isEqual(variableName, "alneren_shopwebsite_link")
            ? "https://shop.example/shop?utm_source=app&utm_medium=sidenav-t20-test&utm_campaign=organic&isExternal=true"
            : o.Checks.isEqual(experimentName, "alneren_navigation_experiment") && o.Checks.isEqual(variableName, "alneren_shop_header_title")
            ? "Partner Shop"
            : o.Checks.isEqual(experimentName, "feed_touch_point_placement") && o.Checks.isEqual(variableName, "feed_position")
            ? "bottom_nav"
            : o.Checks.isEqual(experimentName, "rn_create_team_tabs_alignment") && o.Checks.isEqual(variableName, "tabs_alignment")
            ? "left"
            : o.Checks.isEqual(experimentName, "drs_legacy_poc") && o.Checks.isEqual(variableName, "buttonText")
            ? "Create Account"
            : o.Checks.isEqual(experimentName, "drs_legacy_poc") && o.Checks.isEqual(variableName, "color")
            ? "GREEN"
            : o.Checks.isEqual(experimentName, "bulkjoin_qty_pills") && o.Checks.isEqual(variableName, "value")
            ? ""
            : o.Checks.isEqual(experimentName, "plugger_events_migration") && o.Checks.isEqual(variableName, "logLevel")
            ? "ERROR"
            : "";

        Object htmlAttributes = o.ExperimentStore.INSTANCE;
        // The store gets the default computed above, to use when it has no value for the pair.
        return o.ExperimentStore.getStringVariable(experimentName, variableName, localDefaultVal);
    }

    /**
     * No default is chosen per name here: every pair falls back to 0, and Overrides is not
     * consulted.
     */
    public int getInt(java.lang.String experimentName, java.lang.String variableName) {
        o.Checks.requireNotNull(experimentName, "experimentName");
        o.Checks.requireNotNull(variableName, "variableName");

        Object htmlAttributes = o.ExperimentStore.INSTANCE;
        return o.ExperimentStore.getInt(experimentName, variableName, 0);
    }

    /**
     * Like getStringVariable, this chooses a default per name and then asks the store directly,
     * with no override step.
     */
    public double getDouble(java.lang.String experimentName, java.lang.String variableName) {
        o.Checks.requireNotNull(experimentName, "experimentName");
        o.Checks.requireNotNull(variableName, "variableName");

        // usage_stats_dream_coins matches on the experiment name alone, so any variable of it
        // defaults to 200.0. The two drs_legacy_poc entries need their exact variable names.
        // Everything else defaults to 0.0.
        double localDefaultVal = o.Checks.isEqual(experimentName, "usage_stats_dream_coins")
            ? 200.0
            : o.Checks.isEqual(experimentName, "drs_legacy_poc") && o.Checks.isEqual(variableName, "buttonId")
            ? 1111.0
            : o.Checks.isEqual(experimentName, "drs_legacy_poc") && o.Checks.isEqual(variableName, "allTimeClicked")
            ? 2123343343.0
            : 0.0;

        Object htmlAttributes = o.ExperimentStore.INSTANCE;
        // The store decides whether the default above is used.
        return o.ExperimentStore.getDouble(experimentName, variableName, localDefaultVal);
    }

    /**
     * Returns whatever map the store produces for the experiment; no defaults or overrides are
     * applied here.
     */
    public java.util.Map<java.lang.String, java.lang.Object> getVariables(java.lang.String experimentName) {
        o.Checks.requireNotNull(experimentName, "experimentName");

        o.ExperimentStore item = o.ExperimentStore.INSTANCE;
        return o.ExperimentStore.getVariables(experimentName);
    }

    /**
     * Same as the single-argument form, but the store also receives a variable name to narrow the
     * result.
     */
    public java.util.Map<java.lang.String, java.lang.Object> getVariables(java.lang.String experimentName, java.lang.String variableName) {
        o.Checks.requireNotNull(experimentName, "experimentName");
        o.Checks.requireNotNull(variableName, "variableName");

        o.ExperimentStore item = o.ExperimentStore.INSTANCE;
        return o.ExperimentStore.getVariables(experimentName, variableName);
    }

    /**
     * Sends the store its initialization config, made of the client, the device and the filtered
     * names; until this runs, the store has not been given this class's name list.
     */
    @Override
    public void initialize() {
        // Builds a new list, so filtering leaves experimentNames, and what getExperimentNames
        // returns, unchanged.
        java.util.List filtered = new java.util.ArrayList();

        for (Object element : this.experimentNames) {
            // Membership is an exact string match. For example, "show_new_home_onboarding" is
            // dropped, and every other entry is copied in its original order.
            if (!this.excludedNames.contains((java.lang.String) element)) {
                filtered.add(element);
            }
        }

        // getHttpClient and getDevice are called here, at initialization time, rather than
        // captured when the object was constructed.
        o.ExperimentStore.INSTANCE.initialize(new o.ExperimentInitConfig(getHttpClient(), getDevice(), filtered));
    }

    /**
     * Returns the full unfiltered list, which still includes names that initialize leaves out.
     */
    public final java.util.List<java.lang.String> getExperimentNames() {
        return this.experimentNames;
    }

    /**
     * Delegates to the shared store's stream, so every instance of this class sees the same
     * stream.
     */
    public o.ValueStream<String> getAccessedNames() {
        return o.ExperimentStore.INSTANCE.getAccessedNames();
    }
}
