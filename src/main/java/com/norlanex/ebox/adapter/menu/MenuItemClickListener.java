/*
 * Per-row click handler that reports its Menu to the adapter's listener. It reads the listener at
 * click time, so a listener set after binding still receives clicks.
 */
package com.norlanex.ebox.adapter.menu;

import android.view.View;

class MenuItemClickListener implements View.OnClickListener {

    final MenuAdapter adapter;
    final Menu menu;

    MenuItemClickListener(MenuAdapter adapter, Menu menu) {
        this.adapter = adapter;
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        if(adapter.menuClickListener != null) {
            adapter.menuClickListener.onMenuClick(menu);
        }
    }
}
