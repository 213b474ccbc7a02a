/*
 * Stand-in for the unserved library com.yarolegovich:sliding-root-nav, written from the app's
 * calls only. Side of the screen the menu sits on.
 */
package com.yarolegovich.slidingrootnav;

public enum SlidingGravity {
    LEFT,
    RIGHT
}
