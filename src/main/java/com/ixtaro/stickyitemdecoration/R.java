package com.ixtaro.stickyitemdecoration;

public final class R {
    public static final class string {
        public static final int app_name = 0x7f09001f;
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 0x7f10000e;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0a00cd;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0a00ce;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0a00cf;
    }

    public static final class attr {
        public static final int layoutManager = 0x7f01016d;
        public static final int reverseLayout = 0x7f01016f;
        public static final int spanCount = 0x7f01016e;
        public static final int stackFromEnd = 0x7f010170;
    }

    public static final class styleable {
        public static final int[] RecyclerView;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;

        static {
            RecyclerView = new int[]{
                    0x010100c4, 0x010100f1, attr.layoutManager, attr.spanCount,
                    attr.reverseLayout, attr.stackFromEnd
            };
        }
    }
}
