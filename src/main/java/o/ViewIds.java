/*
 * Holds view id numbers as int constants in the nested class Id, for code that refers to views by
 * id.
 */
package o;

public final class ViewIds {
    /**
     * Each literal-initialized field is a compile-time constant, so it is copied into the classes
     * that read it; changing a value means recompiling those classes.
     */
    public static final class Id {
        public static final int blocking = 2131362099;
        public static final int action_container = 2131361875;
        public static final int async = 2131362064;
        /**
         * Declared blank and assigned in the static block, so this field is not a constant
         * expression. It cannot serve as a switch case label, and reading it initializes Id.
         */
        public static final int bindingcollectiondapter_list_id;
        public static final int bottom = 2131362103;
        public static final int chronometer = 2131362214;
        public static final int dataBinding = 2131362321;
        public static final int end = 2131362387;
        public static final int icon = 2131362780;
        public static final int info = 2131362842;
        public static final int italic = 2131363027;
        public static final int item_touch_helper_previous_elevation = 2131363032;
        public static final int left = 2131363134;
        public static final int line1 = 2131363149;
        public static final int line3 = 2131363150;
        public static final int notification_background = 2131363309;
        public static final int notification_main_column = 2131363312;
        public static final int notification_main_column_container = 2131363313;
        public static final int onAttachStateChangeListener = 2131363319;
        public static final int onDateChanged = 2131363320;
        public static final int right_icon = 2131363478;
        public static final int right_side = 2131363479;
        public static final int start = 2131363688;
        public static final int tag_transition_group = 2131363755;
        public static final int tag_unhandled_key_event_manager = 2131363756;
        public static final int tag_unhandled_key_listeners = 2131363757;
        public static final int text2 = 2131363773;
        public static final int textWatcher = 2131363803;
        public static final int time = 2131363822;
        public static final int title = 2131363828;
        public static final int top = 2131363845;
        public static final int action_text = 2131361894;
        public static final int forever = 2131362576;
        public static final int text = 2131363772;
        public static final int normal = 2131363306;
        public static final int right = 2131363466;
        public static final int icon_group = 2131362786;
        public static final int action_image = 2131361881;
        public static final int action_divider = 2131361879;
        public static final int actions = 2131361896;
        public static final int none = 2131363305;

        static {
            // Runs once, when Id is first initialized.
            bindingcollectiondapter_list_id = 2131362098;
        }
    }
}
