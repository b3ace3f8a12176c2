// Stand-in for uCrop's R (com.yalantis.ucrop), which is not served: only the field the app names.
package com.yalantis.ucrop;

public final class R {
    public static final class layout {
        /** Named in RecordActivity's @BindView of its empty page, where it stands for that view's id. */
        public static final int ucrop_layout_scale_wheel = 0x7f0c0000;
    }
}
