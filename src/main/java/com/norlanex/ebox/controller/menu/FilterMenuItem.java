/*
 * Menu controller that only records its menu index; it never consumes a selection and leaves the
 * menu untouched when it is created.
 */
package com.norlanex.ebox.controller.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public class FilterMenuItem implements MenuController {
    private Integer menuIndex;

    public FilterMenuItem(Integer menuIndex) {
        this.menuIndex = menuIndex;
    }

    @Override
    public boolean onItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public Integer getMenuIndex() {
        return menuIndex;
    }
}
