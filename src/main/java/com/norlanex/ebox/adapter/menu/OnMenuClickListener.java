/*
 * Callback that receives the Menu of a tapped drawer row.
 */
package com.norlanex.ebox.adapter.menu;

public interface OnMenuClickListener {
    void onMenuClick(Menu menu);
}
