/*
 * Which screen opened EboxSelectionActivity; drives its intent flags, up button and menu.
 */
package com.norlanex.ebox.activity;

public enum EboxSelectionFrom {
    SPLASH_SCREEN,
    EBOX_DETAIL_ACTIVITY;
}
