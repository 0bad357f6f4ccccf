/*
 * Landscape EVQ chart screen. onCreateView inflates the layout, binds both this fragment and a new
 * EVQGraphShinobiGraphController to it, and installs that controller with a crosshair listener and
 * an EVQ measure-info controller. Whenever the page becomes visible, refreshChart reloads. Outside
 * real time it requests the EVQ list when the EVQ filter info has no offset, and otherwise the EVQ
 * data for the stored offset. When the list arrives, the first entry's id becomes the offset and
 * data is requested; an empty list shows the no-data view instead.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.controller.graph.EVQGraphShinobiGraphController;
import com.norlanex.ebox.controller.graph.listener.CrosshairShinobiGraphListener;
import com.norlanex.ebox.controller.measure.EVQMeasureInfoController;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.event.FilterInfoChangeEvent;
import com.norlanex.ebox.domain.entities.json.ebox.input.EVQListJson;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.graphic.EVQListEvent;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.graph.EVQDataTask;
import com.norlanex.ebox.service.ebox.tasks.graph.EVQListTask;

import java.util.List;

public class EVQLandscapeFragment extends EVQBaseFragment {

    /**
     * The crosshair container and real-time icon are optional bindings and may be null; the chart
     * view is required.
     */
    @BindView(R.id.crosshair_container)
    LinearLayout llCrosshairContainer;

    @BindView(R.id.real_time)
    ImageView ivRealTime;

    @BindView(R.id.chartevqlanscape)
    View mChartView;

    /**
     * Unbinder for the graph controller's own bindings, kept apart from fragmentUnbinder, which
     * covers this fragment's fields.
     */
    private Unbinder unbinder;

    private Unbinder fragmentUnbinder;

    @Override
    protected void refreshChart() {
        // setUserVisibleHint can call this before onCreateView has created a controller; in that
        // case nothing happens.
        if (!hasGraphController()) return;
        displayProgress();
        reloadEvq();
        boolean isRealTime = isRealTime();
        if (!isRealTime) {
            FilterInfo filterInfo = getFilterInfo(ChartType.EVQ);
            // A null offset means no EVQ entry has been chosen yet. On a first visit the list is
            // requested, the list handler stores the first id and requests data, and later
            // refreshes go straight to the data request.
            if (filterInfo.getOffset() == null) {
                EboxEventBus.postEvent(new EBOXEvent(new EVQListTask()));
            } else {
                EboxEventBus.postEvent(new EBOXEvent(new EVQDataTask()));
            }
        } else {
            // In real time no request is made here and the real-time icon is made invisible, which
            // keeps its layout space.
            ivRealTime.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_evq_landscape, container, false);
        fragmentUnbinder = ButterKnife.bind(this, root);
        // Progress shows from the start until a list or data event hides it; hideProgress only
        // acts while the page is visible.
        displayProgress();

        EVQGraphShinobiGraphController controller = new EVQGraphShinobiGraphController(getActivity(),
                mChartView,
                ServiceLocator.getServiceLocator().getWaveFormMapping());

        // The controller receives its own ButterKnife bindings against the same root view.
        unbinder = ButterKnife.bind(controller, root);
        setGraphController(controller);
        // The crosshair listener writes into the crosshair container and is configured for the
        // WAVEFORM chart type.
        setCrosshairShinobiGraphListener(new CrosshairShinobiGraphListener(llCrosshairContainer, 0, ChartType.WAVEFORM));
        setEvqMeasureInfoController(new EVQMeasureInfoController(root));

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both bindings made in onCreateView are released, the controller's first and then the
        // fragment's.
        unbinder.unbind();
        fragmentUnbinder.unbind();
    }

    public void onEvent(FilterInfoChangeEvent filterInfoChangeEvent){
        ChartType changedChartType = filterInfoChangeEvent.getChartType();
        // Unlike the base class's main-thread handler for this event, this one checks neither
        // visibility nor real-time state and always requests EVQ data.
        if (changedChartType == ChartType.EVQ) {
            EboxEventBus.postEvent(new EBOXEvent(new EVQDataTask()));
        }
    }

    public void onEventMainThread(EVQListEvent event) {
        // Progress is hidden whether or not the list has entries.
        hideProgress();
        EVQListJson evqListJson = event.getEvqListJson();
        List<EVQListJson.DataEntity.EvqEntity> evqList = evqListJson.getData().getEvq();
        int size = evqList.size();
        if(size > 0){
            data.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            // The first entry's id becomes the EVQ offset, and the data request that follows uses
            // it.
            Long id = evqList.get(0).getId();
            FilterInfo filterInfo = getFilterInfo(ChartType.EVQ);
            filterInfo.setOffsetAndSendEvent(id);
            EboxEventBus.postEvent(new EBOXEvent(new EVQDataTask()));
        }else {
            data.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The base handling runs first, so the filter controller and progress state are already
        // updated when the chart reloads on each return to view.
        if (isVisibleToUser) {
            refreshChart();
        }
    }
}
