/*
 * Shared behaviour for the landscape and portrait waveform pages. It builds the options menu from
 * the real-time and orientation state and opens the filter screen when the filter item is chosen.
 * When waveform filters change, it picks a granularity from the measure info, depending on whether
 * the selected variables include any of a fixed set of codes, then resets and refreshes the chart.
 * Outside real time it also posts a cache task on the event bus. Download events go to the graph
 * controller through a cast to WaveformGraphShinobiGraphController, so any controller a subclass
 * installs must be castable to that type. The flag specialGranularityActive links onEvent and
 * updateGranularity, so onEvent only changes granularity when the special state flips.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.norlanex.ebox.R;
import com.norlanex.ebox.activity.FiltersActivity;
import com.norlanex.ebox.cache.task.WaveformCacheTask;
import com.norlanex.ebox.controller.filter.BaseFilterController;
import com.norlanex.ebox.controller.filter.WaveformFilterController;
import com.norlanex.ebox.controller.graph.WaveformGraphShinobiGraphController;
import com.norlanex.ebox.controller.menu.FilterMenuItem;
import com.norlanex.ebox.controller.menu.GranularityMenuItem;
import com.norlanex.ebox.controller.menu.MenuContainerController;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.GRANULARITY;
import com.norlanex.ebox.domain.entities.business.event.FilterInfoChangeEvent;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.graphic.WaveformChartDataDownloadedEvent;
import com.norlanex.ebox.domain.event.graphic.WaveformMeasureDownloadedEvent;
import com.norlanex.ebox.service.EBOXEvent;

import java.util.Iterator;
import java.util.List;

public abstract class WaveformBaseFragment extends BaseEboxDetailFragment {

    /**
     * True once the granularity stored under "z5121" has been applied, and false once the one
     * under "z5120" has. onEvent reads this flag to spot a transition, and updateGranularity
     * overwrites it without checking.
     */
    protected boolean specialGranularityActive;
    /**
     * Assigned only in onCreateOptionsMenu. onEvent (in landscape) and onOptionsItemSelected
     * dereference it, so both rely on the menu having been created first.
     */
    private MenuContainerController menuContainer;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Only history mode in landscape gets the granularity item, added first, with the filter
        // item second. Every other case gets just the filter item. onEvent looks up the
        // controllers at indexes 0 and 1 on the basis of this order.
        if (!isRealTime() && isLandscape()) {
            menuContainer = new MenuContainerController(menu, menuInflater, R.menu.menu_history_landscape);
            menuContainer.onCreateMenu(menu, menuInflater);
            menuContainer.addController(new GranularityMenuItem(getActivity(), ChartType.WAVEFORM, 0));
            menuContainer.addController(new FilterMenuItem(1));
        } else {
            menuContainer = new MenuContainerController(menu, menuInflater, R.menu.menu_base);
            menuContainer.addController(new FilterMenuItem(0));
        }
        menuContainer.onCreateMenu(menu, menuInflater);
    }

    /**
     * Handles only waveform changes while the page is visible. A change of granularity skips the
     * automatic granularity choice and the icon update, so a value the user picked is not
     * overwritten. It goes straight to the reset and reload.
     */
    public void onEvent(FilterInfoChangeEvent event) {
        if (event.getChartType() == ChartType.WAVEFORM && isUserVisible()) {
            if (event.getChangeType() != FilterInfo.ChangeType.GRANULARITY && !isRealTime()) {
                Integer granularityDef;
                if (!isRealTime()) {
                    // Granularity switches only on a transition. If the flag is false and the
                    // variables now include, for example, "zE804", the flag becomes true and the
                    // stored "z5121" value minus one goes to GRANULARITY.fromID; a stored 3 gives
                    // fromID(2). In the reverse case "z5120" is used. With no transition, the
                    // current granularity stays.
                    if (hasSpecialVariables(getFilterInfo(ChartType.WAVEFORM).getVariables()) && !specialGranularityActive) {
                        specialGranularityActive = true;
                        granularityDef = (Integer) getMeasureInfo().getGranularity().get("z5121");
                        getFilterInfo(ChartType.WAVEFORM).setGranularity(GRANULARITY.fromID(granularityDef - 1));
                    } else if (!hasSpecialVariables(getFilterInfo(ChartType.WAVEFORM).getVariables()) && specialGranularityActive) {
                        specialGranularityActive = false;
                        granularityDef = (Integer) getMeasureInfo().getGranularity().get("z5120");
                        getFilterInfo(ChartType.WAVEFORM).setGranularity(GRANULARITY.fromID(granularityDef - 1));
                    }
                }
                // Refreshes the granularity icon so it matches the value just set. Controller 0 is
                // checked first, and otherwise controller 1 is cast as the granularity item.
                if (isLandscape()) {

                    if (menuContainer.getController(0) instanceof GranularityMenuItem) {
                        ((GranularityMenuItem) menuContainer.getController(0)).updateIcon();
                    } else {
                        ((GranularityMenuItem) menuContainer.getController(1)).updateIcon();
                    }
                }
            }
            // The graph is cleared before the subclass reloads it. In history mode a
            // WaveformCacheTask is posted afterwards.
            resetGraph();
            refreshChart();
            if (!isRealTime())
                EboxEventBus.postEvent(new EBOXEvent(new WaveformCacheTask()));
        }
    }

    /**
     * Ignored unless the page is visible and active. The end time is posted before the data is
     * handed to the graph controller, and then the progress indicator is hidden.
     */
    public void onEventMainThread(WaveformChartDataDownloadedEvent event) {
        if (isVisibleAndActive()) {
            postEndTimeChanged();
            WaveformGraphShinobiGraphController graphController = (WaveformGraphShinobiGraphController) getGraphController();
            graphController.onChartDataDownloaded(event);
            hideProgress();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
      // The filter item opens FiltersActivity and returns true to consume the click. Any other
      // item goes to the menu container, and the method returns false so Android keeps dispatching
      // it.
      if (menuItem.getItemId() == R.id.action_filter) {
            getActivity().startActivity(FiltersActivity.newIntent(getActivity()));
            return true;
        }
        menuContainer.onItemSelected(menuItem);
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, a fresh WaveformFilterController holding this page's
        // waveform graph filter is installed on the application. This way the app-wide filter
        // controller follows the visible page.
        if (isVisibleToUser) {
            BaseFilterController filterController = new WaveformFilterController(getEboxApplicaton());
            filterController.setGraphFilter(getGraphFilter(ChartType.WAVEFORM));
            getEboxApplicaton().setFilterController(filterController);
        }
    }

    // True when any selected variable needs the alternative granularity setting.
    protected boolean hasSpecialVariables(List<EBOXVariableInfo> variables) {
        // Returns on the first matching code. An empty list returns false.
        for (EBOXVariableInfo var : variables) {
            if (var.getCode().equals("zE803") || var.getCode().equals("zE804") || var.getCode().equals("zE805") || var.getCode().equals("zE88F") || var.getCode().equals("zE8A3")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike onEvent, this applies the granularity from the current variables every time and sets
     * the flag to match, whatever its previous value. The stored value minus one is passed to
     * fromID, the same as in onEvent.
     */
    protected void updateGranularity() {
        if (!isRealTime()) {
            Integer granularityPos;
            if (hasSpecialVariables(getFilterInfo(ChartType.WAVEFORM).getVariables())) {
                specialGranularityActive = true;
                granularityPos = (Integer) getMeasureInfo().getGranularity().get("z5121");
                getFilterInfo(ChartType.WAVEFORM).setGranularity(GRANULARITY.fromID(granularityPos - 1));
            } else if (!hasSpecialVariables(getFilterInfo(ChartType.WAVEFORM).getVariables())) {
                specialGranularityActive = false;
                granularityPos = (Integer) getMeasureInfo().getGranularity().get("z5120");
                getFilterInfo(ChartType.WAVEFORM).setGranularity(GRANULARITY.fromID(granularityPos - 1));
            }
        }
    }

    /**
     * Hands the downloaded measure to the graph controller, but only while the page is visible and
     * active. Then it hides progress.
     */
    public void onEventMainThread(WaveformMeasureDownloadedEvent event) {
        if (isVisibleAndActive()) {
            ((WaveformGraphShinobiGraphController) getGraphController()).onMeasureDownloaded(event);
            hideProgress();
        }
    }
}
