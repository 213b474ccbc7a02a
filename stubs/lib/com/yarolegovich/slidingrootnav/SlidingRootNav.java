/*
 * Stand-in for the unserved library com.yarolegovich:sliding-root-nav, written from the app's
 * calls only. Handle of an injected menu: opens and closes it.
 */
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {
    void openMenu(boolean animated);

    void closeMenu();

    void closeMenu(boolean animated);
}
