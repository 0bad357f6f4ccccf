/*
 * Contract for one menu item: set it up on creation, report whether a selection was consumed, and
 * give its index.
 */
package com.norlanex.ebox.controller.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuController {
    boolean onItemSelected(MenuItem item);

    void onCreateMenu(Menu menu, MenuInflater inflater);

    Integer getMenuIndex();
}
