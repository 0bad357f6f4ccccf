/*
 * Shared options menu, filter handling and data delivery for harmonics chart pages. The menu
 * layout depends on orientation and mode, and the menu controller built for it also receives item
 * clicks. When the page becomes visible it installs a harmonics filter controller on the
 * application. A later harmonics filter change resets and refreshes the chart, and outside
 * real-time mode it also posts a cache task. Real-time and historical download events reach the
 * harmonics graph controller only while the page is visible and active.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.activity.FiltersActivity;
import com.norlanex.ebox.cache.task.HarmonicsCacheTask;
import com.norlanex.ebox.controller.filter.BaseFilterController;
import com.norlanex.ebox.controller.filter.HarmonicsFilterController;
import com.norlanex.ebox.controller.graph.HarmonicsGraphShinobiGraphController;
import com.norlanex.ebox.controller.menu.FilterMenuItem;
import com.norlanex.ebox.controller.menu.GranularityMenuItem;
import com.norlanex.ebox.controller.menu.MenuContainerController;
import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.GRANULARITY;
import com.norlanex.ebox.domain.entities.business.event.FilterInfoChangeEvent;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.graphic.HarmonicMeasureDownloadedEvent;
import com.norlanex.ebox.domain.event.graphic.HarmonicRealtimeDownloadedEvent;
import com.norlanex.ebox.service.EBOXEvent;

public abstract class HarmonicsBaseFragment extends BaseEboxDetailFragment {

    private MenuContainerController menuController;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Real-time mode or portrait gets the base menu with only the filter item; landscape
        // history uses the landscape menu and adds a granularity item before the filter item.
        if (isRealTime() || !isLandscape()) {   //Portrait
            menuController = new MenuContainerController(menu, inflater, R.menu.menu_base);

            menuController.addController(new FilterMenuItem(0));//!!MAGIC NUMBER
        } else {  //Horizontal
            menuController = new MenuContainerController(menu, inflater, R.menu.menu_history_landscape);
            menuController.addController(new GranularityMenuItem(getActivity(), ChartType.HARMONICS, 0));
            menuController.addController(new FilterMenuItem(1));//!!MAGIC NUMBER
        }
        menuController.onCreateMenu(menu, inflater);
    }

    public void onEventMainThread(final FilterInfoChangeEvent event) {
        // Filter changes for other chart types, or changes that arrive while this page is hidden,
        // are ignored.
        if (event.getChartType() == ChartType.HARMONICS && isUserVisible()) {
            resetGraph();
            refreshChart();

            if (!isRealTime()) {
                EboxEventBus.postEvent(new EBOXEvent(new HarmonicsCacheTask()));
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_filter) {
            getActivity().startActivity(FiltersActivity.newIntent(getActivity()));
            return true;
        }

        // Items other than the filter go to the menu controller built in onCreateOptionsMenu, but
        // false is still returned, so the event is not consumed here.
        menuController.onItemSelected(item);
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the page is shown, a fresh harmonics filter controller replaces the
            // application's current one, loaded with this page's harmonics graph filter.
            BaseFilterController filterController = new HarmonicsFilterController(getEboxApplicaton());
            filterController.setGraphFilter(getGraphFilter(ChartType.HARMONICS));
            getEboxApplicaton().setFilterController(filterController);
        }
    }

    protected void applyFilterSettings() {
        if (!isRealTime()) {
            FilterInfo filterInfo = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(ChartType.HARMONICS);
            filterInfo.setGranularity(
                    GRANULARITY.fromID(
                            (Integer) getMeasureInfo().getGranularity().get("z5113") - 1));


            // The offset is reset to 0 together with the granularity; in real-time mode neither
            // value is touched.
            filterInfo.setOffset(0l);
        }
    }

    public void onEventMainThread(final HarmonicRealtimeDownloadedEvent realTimeEvent) {
        if (isVisibleAndActive()) {
            postEndTimeChanged();
            ((HarmonicsGraphShinobiGraphController) getGraphController()).onRealtimeDownloaded(realTimeEvent);
            hideProgress();
        }
    }

    public void onEventMainThread(HarmonicMeasureDownloadedEvent event) {
        if (isVisibleAndActive()) {
            hideProgress();
            HarmonicsGraphShinobiGraphController graphController = (HarmonicsGraphShinobiGraphController) getGraphController();
            for (ChartDataset dataset : event.getGraphData()) {
                // Each dataset in the event updates the graph in turn; progress is hidden first,
                // even when the list is empty.
                graphController.updateData(dataset);
            }
        }
    }
}
