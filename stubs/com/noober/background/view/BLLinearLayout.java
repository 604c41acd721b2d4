// A stand-in for com.noober.background.view.BLLinearLayout (not the real library, which no
// reachable registry serves): a LinearLayout, styled by its layout like any other.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Ignores bl_* attributes, which the library turns into backgrounds.
 */
public class BLLinearLayout extends LinearLayout {
    public BLLinearLayout(Context context) {
        super(context);
    }

    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
