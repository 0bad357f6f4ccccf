/*
 * Menu controller for the granularity action of one chart type. Selecting the action opens a
 * GranularityDialog whose listener writes the choice back into that chart's filter. The item's
 * icon mirrors the chart's current granularity. onCreateMenu must run before updateIcon, because
 * it captures the menu item that the icon is set on.
 */
package com.norlanex.ebox.controller.menu;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.dialog.GranularityDialog;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.GRANULARITY;
import com.norlanex.ebox.domain.entities.business.GlobalApplicationInfo;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.graphic.GranularityDialogShowEvent;

public class GranularityMenuItem implements MenuController {
    private Context context;
    private Integer menuIndex;
    private MenuItem menuItem;

    /**
     * Package-private so GranularityCheckedListener can reach this chart's filter.
     */
    ChartType chartType;

    public GranularityMenuItem(Context context, ChartType chartType, Integer menuIndex) {
        this.context = context;
        this.menuIndex = menuIndex;
        this.chartType = chartType;
    }

    @Override
    public boolean onItemSelected(MenuItem item) {
        boolean consumed = false;
        if (item.getItemId() == R.id.action_granularity) {
            GlobalApplicationInfo appInfo = ServiceLocator.getServiceLocator().getGlobalApplicationInfo();
            // Passes ONE_SECOND as the dialog's maximum and the chart's current granularity as its
            // minimum.
            GRANULARITY maxGranularity = GRANULARITY.ONE_SECOND;
            GRANULARITY minGranularity = appInfo.loadFilterInfo(this.chartType).getGranularity();

            GranularityDialog dialog = new GranularityDialog(context, maxGranularity, minGranularity);
            dialog.setCheckedChangeListener(new GranularityCheckedListener(this, dialog));
            dialog.show();
            // The dialog is announced on the event bus only after it is shown.
            EboxEventBus.postEvent(new GranularityDialogShowEvent(dialog));

            consumed = true;
        }

        return consumed;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        // Looks the item up by its position in the menu, not by its id.
        menuItem = menu.getItem(menuIndex);
        updateIcon();
    }

    public void updateIcon() {
        GlobalApplicationInfo appInfo = ServiceLocator.getServiceLocator().getGlobalApplicationInfo();
        GRANULARITY granularity = appInfo.loadFilterInfo(chartType).getGranularity();

        menuItem.setIcon(granularity.getIconResId());
    }

    @Override
    public Integer getMenuIndex() {
        return menuIndex;
    }
}
