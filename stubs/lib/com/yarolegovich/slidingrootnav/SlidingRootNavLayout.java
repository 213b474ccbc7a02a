/*
 * Stand-in for the unserved library com.yarolegovich:sliding-root-nav, written from the app's
 * calls only. Holds the menu view under the content view. Open: the menu is visible and the
 * content is shifted away from the menu's side. Closed: the menu is hidden and the content is back
 * in place.
 */
package com.yarolegovich.slidingrootnav;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {
    private static final int DRAG_DISTANCE_DP = 180;
    private static final long ANIMATION_MS = 200;

    private final SlidingGravity gravity;
    private final boolean contentClickableWhenMenuOpened;
    private View menuView;
    private View contentView;
    private boolean opened;

    public SlidingRootNavLayout(Context context, SlidingGravity gravity, boolean contentClickableWhenMenuOpened) {
        super(context);
        this.gravity = gravity;
        this.contentClickableWhenMenuOpened = contentClickableWhenMenuOpened;
    }

    void setViews(View menuView, View contentView) {
        this.menuView = menuView;
        this.contentView = contentView;
    }

    @Override
    public void openMenu(boolean animated) {
        opened = true;
        menuView.setVisibility(View.VISIBLE);
        float distance = DRAG_DISTANCE_DP * getResources().getDisplayMetrics().density;
        moveContent(gravity == SlidingGravity.RIGHT ? -distance : distance, animated, null);
    }

    @Override
    public void closeMenu() {
        closeMenu(true);
    }

    @Override
    public void closeMenu(boolean animated) {
        opened = false;
        moveContent(0f, animated, new Runnable() {
            @Override
            public void run() {
                // A later open may have come before the animation ended.
                if (!opened) {
                    menuView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void moveContent(float translationX, boolean animated, Runnable endAction) {
        contentView.animate().cancel();
        if (animated) {
            android.view.ViewPropertyAnimator animator = contentView.animate().translationX(translationX).setDuration(ANIMATION_MS);
            if (endAction != null) {
                animator.withEndAction(endAction);
            }
            animator.start();
        } else {
            contentView.setTranslationX(translationX);
            if (endAction != null) {
                endAction.run();
            }
        }
    }

    /**
     * While the menu is open and the content is not clickable, a touch on the content closes the
     * menu instead of reaching the content.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (opened && !contentClickableWhenMenuOpened && isOnContent(event)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (opened && !contentClickableWhenMenuOpened && isOnContent(event)) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                closeMenu(true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOnContent(MotionEvent event) {
        float x = event.getX() - contentView.getTranslationX();
        return x >= contentView.getLeft() && x < contentView.getRight()
                && event.getY() >= contentView.getTop() && event.getY() < contentView.getBottom();
    }
}
