package androidx.coordinatorlayout;

public final class R {

    private R() {
    }

    public static final class attr {

        public static final int coordinatorLayoutStyle = 0x7f0102e4;

        public static final int keylines = 0x7f0102e5;
        public static final int layout_anchor = 0x7f0102e8;
        public static final int layout_anchorGravity = 0x7f0102ea;
        public static final int layout_behavior = 0x7f0102e7;
        public static final int layout_dodgeInsetEdges = 0x7f0102ec;
        public static final int layout_insetEdge = 0x7f0102eb;
        public static final int layout_keyline = 0x7f0102e9;
        public static final int statusBarBackground = 0x7f0102e6;

        private attr() {
        }
    }

    public static final class id {
        public static final int bottom = 0x7f0a0137;
        public static final int end = 0x7f0a0253;
        public static final int left = 0x7f0a053e;
        public static final int none = 0x7f0a05e9;
        public static final int right = 0x7f0a068a;
        public static final int start = 0x7f0a0768;
        public static final int top = 0x7f0a0805;

        private id() {
        }
    }

    public static final class style {

        public static final int Widget_Support_CoordinatorLayout = 0x7f1305b8;

        private style() {
        }
    }

    public static final class styleable {

        public static final int[] CoordinatorLayout = {
                attr.keylines,
                attr.statusBarBackground
        };

        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;

        public static final int[] CoordinatorLayout_Layout = {
                android.R.attr.layout_gravity,
                attr.layout_anchor,
                attr.layout_anchorGravity,
                attr.layout_behavior,
                attr.layout_dodgeInsetEdges,
                attr.layout_insetEdge,
                attr.layout_keyline
        };

        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;


        private styleable() {
        }
    }
}
