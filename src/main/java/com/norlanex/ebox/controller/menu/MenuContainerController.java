/*
 * Inflates a menu resource and routes menu creation and item selection to controllers keyed by
 * their menu index. Adding a controller with an index already present replaces the earlier one.
 */
package com.norlanex.ebox.controller.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.HashMap;
import java.util.Map;

public class MenuContainerController {
    private Map<Integer, MenuController> controllers = new HashMap<>();

    public MenuContainerController(Menu menu, MenuInflater inflater, int menuRes) {
        inflater.inflate(menuRes, menu);
    }

    public MenuController getController(Integer menuIndex) {
        return controllers.get(menuIndex);
    }

    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        for (MenuController controller : controllers.values()) {
            controller.onCreateMenu(menu, inflater);
        }
    }

    public boolean onItemSelected(MenuItem item) {
        // HashMap order is unspecified, so when several controllers could consume the same item,
        // which one runs first is not fixed; the first to return true stops the loop.
        for (MenuController controller : controllers.values()) {
            if (controller.onItemSelected(item)) {
                return true;
            }
        }

        return false;
    }

    public void addController(MenuController controller) {
        controllers.put(controller.getMenuIndex(), controller);
    }
}
