/*
 * Stand-in for the unserved library com.yarolegovich:sliding-root-nav, written from the app's
 * calls only. inject() puts the menu layout beside the activity's content view: the content
 * stays on top, and opening the menu shifts it aside to show the menu behind it.
 */
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SlidingRootNavBuilder {
    private final Activity activity;
    private int menuLayoutRes;
    private boolean menuOpened;
    private boolean contentClickableWhenMenuOpened = true;
    private SlidingGravity gravity = SlidingGravity.LEFT;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutRes) {
        this.menuLayoutRes = layoutRes;
        return this;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        this.menuOpened = opened;
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        this.contentClickableWhenMenuOpened = clickable;
        return this;
    }

    public SlidingRootNavBuilder withGravity(SlidingGravity gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * Moves the activity's content view into a new layout that holds the menu under it. Call
     * after setContentView.
     */
    public SlidingRootNav inject() {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        contentParent.removeAllViews();

        SlidingRootNavLayout layout = new SlidingRootNavLayout(activity, gravity, contentClickableWhenMenuOpened);
        View menu = LayoutInflater.from(activity).inflate(menuLayoutRes, layout, false);
        layout.addView(menu);
        layout.addView(content);
        layout.setViews(menu, content);
        contentParent.addView(layout);

        if (menuOpened) {
            layout.openMenu(false);
        } else {
            layout.closeMenu(false);
        }
        return layout;
    }
}
