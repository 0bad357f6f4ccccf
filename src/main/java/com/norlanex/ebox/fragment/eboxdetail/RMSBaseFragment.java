/*
 * Shared menu, filter-event and data-request handling for the RMS chart fragments.
 * onCreateOptionsMenu picks a menu layout from real-time mode and orientation and keeps the
 * resulting MenuContainerController in a field, which onEvent and onOptionsItemSelected read
 * later. A FilterInfoChangeEvent for RMS_GRAPH, arriving while the fragment is visible, clears the
 * graph. Outside real time it then calls requestMeasureData, which may reset the RMS offset window
 * and then posts an RMSMeasureEBOXTask on the event bus. Each time the fragment becomes visible,
 * it installs an RMSFilterController for this chart on the application.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.norlanex.ebox.R;
import com.norlanex.ebox.activity.FiltersActivity;
import com.norlanex.ebox.controller.filter.BaseFilterController;
import com.norlanex.ebox.controller.filter.RMSFilterController;
import com.norlanex.ebox.controller.menu.FilterMenuItem;
import com.norlanex.ebox.controller.menu.GranularityMenuItem;
import com.norlanex.ebox.controller.menu.MenuContainerController;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.GRANULARITY;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.entities.business.RMSGraphFilterInfo;
import com.norlanex.ebox.domain.entities.business.event.FilterInfoChangeEvent;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.pulse.event.PulseEventTask;
import com.norlanex.ebox.service.pulse.event.recording.RMSMeasureEBOXTask;

public abstract class RMSBaseFragment extends BaseEboxDetailFragment {

    /**
     * Stays null until onCreateOptionsMenu runs, which is why onEvent checks it before use.
     */
    private MenuContainerController menuController;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Real time, or portrait in either mode, gets the base menu with only the filter item at
        // index 0. Landscape history gets the granularity item at index 0 and the filter item at
        // 1, and only this branch calls onCreateMenu on the controller.
        if (isRealTime() || !isLandscape()) {
            menuController = new MenuContainerController(menu, inflater, R.menu.menu_base);
            menuController.addController(new FilterMenuItem(0));
        } else {
            menuController = new MenuContainerController(menu, inflater, R.menu.menu_history_landscape);
            menuController.addController(new GranularityMenuItem(getActivity(), ChartType.RMS_GRAPH, 0));
            menuController.addController(new FilterMenuItem(1));
            menuController.onCreateMenu(menu, inflater);
        }
    }

    /**
     * Reacts only to RMS_GRAPH events while visible. The granularity item sits at index 0 only in
     * the landscape history menu, so updateIcon runs only there; in the other menus index 0 holds
     * the filter item and the instanceof check skips it.
     */
    public void onEvent(FilterInfoChangeEvent event) {
        if(event.getChartType() == ChartType.RMS_GRAPH && isUserVisible()){
            resetGraph();
            if(!isRealTime()){
	            requestMeasureData(event);
                if(menuController!=null  && menuController.getController(0) instanceof GranularityMenuItem){
                    ((GranularityMenuItem)menuController.getController(0)).updateIcon();

                }
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter action opens FiltersActivity and consumes the click. Any other item is passed
        // to the menu controller and still returns false, so the item stays unconsumed for other
        // handlers.
        if (item.getItemId() == R.id.action_filter) {
            getActivity().startActivity(FiltersActivity.newIntent(getActivity()));
            return true;
        }
        menuController.onItemSelected(item);
        return false;
    }

    /**
     * The offset window is recomputed when event is null (refreshChart passes null), when the
     * change is to variables, or when offsetEnd is still 0. It is clamped to 1..200: a computed
     * 350 becomes 200, 0 or a negative value becomes 1, and 57 stays 57. In any other case the
     * current window is kept.
     */
    protected void requestMeasureData(FilterInfoChangeEvent event) {
        if(event == null || event.getChangeType()== FilterInfo.ChangeType.VARIABLES || ((RMSGraphFilterInfo)getFilterInfo(ChartType.RMS_GRAPH)).getOffsetEnd() ==0 ) {
            MeasureInfo measureInfo = getMeasureInfo();
            GRANULARITY currentGranularity = measureInfo.loadFilterInfo(ChartType.RMS_GRAPH).getGranularity();
            long maxOffset = measureInfo.calculateMaxOffset(currentGranularity);
            if (maxOffset > 200L) {
                maxOffset = 200L;
            } else if(maxOffset <= 0) {
                maxOffset = 1;
            }
            ((RMSGraphFilterInfo)getFilterInfo(ChartType.RMS_GRAPH)).setOffsetEnd(maxOffset);
            getFilterInfo(ChartType.RMS_GRAPH).setOffsetAndSendEvent(0L); // Start Request From Main Offset
        }
        // Runs after either branch, so every call starts a download with the progress indicator
        // shown.
        PulseEventTask event2 = new RMSMeasureEBOXTask();
        event2.setShowProgress(true);
        EboxEventBus.postEvent(new EBOXEvent(event2));
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

         // Replaces the application's filter controller on each show with one bound to this
         // chart's graph filter, so the filters screen opened from the menu edits the RMS filter.
         if (isVisibleToUser) {
             BaseFilterController filterController=new RMSFilterController(getEboxApplicaton());
             filterController.setGraphFilter(getGraphFilter(ChartType.RMS_GRAPH));
             getEboxApplicaton().setFilterController(filterController);
         }

     }
}
