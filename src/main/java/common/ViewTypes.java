/*
 * Gives the pass listing's rows their view types as layout resource ids, so the type an adapter
 * reports and the layout a row inflates are one int. Both classes have private constructors and
 * are never instantiated; only the constants are read.
 */
package common;

/** The pass listing's row view types: each is the layout its rows inflate. */
public final class ViewTypes {
    private ViewTypes() {
    }

    public static final class Types {
        /**
         * Each constant equals its R.layout id, so the seven types stay distinct as long as the
         * layouts are distinct resources.
         */
        public static final int view_single_payment_pass = R.layout.view_single_payment_pass;
        public static final int view_multi_payment_product = R.layout.view_multi_payment_product;
        public static final int view_product_features = R.layout.view_product_features;
        public static final int view_link_section = R.layout.view_link_section;
        public static final int view_section_separator = R.layout.view_section_separator;
        public static final int view_footer_section = R.layout.view_footer_section;
        public static final int view_header_section = R.layout.view_header_section;

        private Types() {
        }
    }
}
