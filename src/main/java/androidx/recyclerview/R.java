package androidx.recyclerview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int fastScrollEnabled = 2130969299;
        public static final int fastScrollHorizontalThumbDrawable = 2130969300;
        public static final int fastScrollHorizontalTrackDrawable = 2130969301;
        public static final int fastScrollVerticalThumbDrawable = 2130969302;
        public static final int fastScrollVerticalTrackDrawable = 2130969303;
        public static final int layoutManager = 2130969515;
        public static final int recyclerViewStyle = 2130970009;
        public static final int reverseLayout = 2130970016;
        public static final int spanCount = 2130970379;
        public static final int stackFromEnd = 2130970479;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int fastscroll_default_thickness = 2131165466;
        public static final int fastscroll_margin = 2131165467;
        public static final int fastscroll_minimum_range = 2131165468;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165476;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165477;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165478;

        private dimen() {
        }
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131362184;

        private id() {
        }
    }

    public static final class styleable {
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;
        public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969515, 2130970016, 2130970379, 2130970479};

        private styleable() {
        }
    }
}
