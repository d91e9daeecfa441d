// Stands in for XPopup's popup base: shows the layout in the Activity's content view until dismiss().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Removes the view at once, unlike XPopup, which animates out first.
 */
public abstract class BasePopupView extends FrameLayout {

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    /** Adds the layout to the Activity's content and calls onCreate; context must be an Activity. */
    public BasePopupView show() {
        inflate(getContext(), getImplLayoutId(), this);
        ((ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content)).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onCreate();
        return this;
    }

    public void dismiss() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
