/*
 * Shows the EVQ list of the connected device as a table next to a portrait chart. onCreateView
 * inflates the layout, binds its views, and hands a new graph controller, gesture listener and
 * measure info controller to the inherited setters; refreshChart does nothing until a graph
 * controller has been set. A refresh shows progress, reloads the EVQ data and, outside real-time
 * mode, posts an EVQListTask on the event bus. The reply comes back as an EVQListEvent on the main
 * thread, which either fills the table or switches to the no-data view.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.activity.BaseActivity;
import com.norlanex.ebox.controller.graph.EVQPortraitGraphShinobiGraphController;
import com.norlanex.ebox.controller.graph.listener.CompositeShinobiGestureListener;
import com.norlanex.ebox.controller.measure.EVQMeasureInfoController;
import com.norlanex.ebox.customviews.EVQTableView;
import com.norlanex.ebox.domain.entities.json.ebox.input.EVQListJson;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.graphic.EVQListEvent;
import com.norlanex.ebox.service.ColorSettingsChangedEvent;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.graph.EVQListTask;

public class EVQPortraitFragment extends EVQBaseFragment implements EVQTableView.OnRowClickListener {

    private static final String LOG_TAG = "EVQPortraitFragment";
    /**
     * Kept in a protected field so subclasses can reach the same composite listener that is
     * registered through setGestureListener.
     */
    protected CompositeShinobiGestureListener gestureListener;

    @BindView(R.id.evq_table)
    EVQTableView mEVQTable;
    @BindView(R.id.chartevqportrait)
    View mChartView;

    private Unbinder unbinder;

    public EVQPortraitFragment() {
    }

    @Override
    public void onRowClick() {
        displayProgress();
    }

    @Override
    protected void refreshChart() {
        // setUserVisibleHint can call this before onCreateView has built the graph controller;
        // this guard turns that early call into a no-op.
        if (!hasGraphController()) {
            return;
        }

        displayProgress();
        reloadEvq();
        if (!isRealTime()) {
            EboxEventBus.postEvent(new EBOXEvent(new EVQListTask()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_evq_portrait, container, false);

        unbinder = ButterKnife.bind(this, view);

        displayProgress();
        mEVQTable.setOnRowClickListener(this);
        EVQPortraitGraphShinobiGraphController graphController =
                new EVQPortraitGraphShinobiGraphController(
                        getActivity(),
                        mChartView,
                        ServiceLocator.getServiceLocator().getWaveFormMapping());
        // Fills the graph controller's own bound fields from this fragment's view hierarchy.
        ButterKnife.bind(graphController, view);
        setGraphController(graphController);

        gestureListener = new CompositeShinobiGestureListener();
        setGestureListener(gestureListener);

        EVQMeasureInfoController measureInfoController = new EVQMeasureInfoController(view);
        setEvqMeasureInfoController(measureInfoController);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views bound in onCreateView, so mEVQTable and mChartView are null afterwards.
        unbinder.unbind();
    }

    public void onEventMainThread(EVQListEvent eventEvent) {

        EVQListJson evqListJson = eventEvent.getEvqListJson();
        if (!evqListJson.isValid()) {
            Log.e(LOG_TAG, "Error received from server " + evqListJson.getError().getCode() + " " + evqListJson.getError().getMessage());
            if (getActivity() != null) {
                // The dialog always shows the error_ebox_401 text, whatever code was logged above,
                // and it is skipped when the fragment has no activity.
                String message = getString(R.string.error_ebox_401);
                ((BaseActivity) getActivity()).showErrorDialog(message);
            }

            hideProgress();
            data.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);

            return;
        }

        // Only the empty branch hides the progress indicator here; with one or more rows the table
        // is filled and progress is left as it was.
        if (evqListJson.getData().getEvq().size() > 0) {
            data.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            mEVQTable.populateTable(evqListJson);
        } else {
            hideProgress();
            data.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }

    //Refresh fragment when it is selected.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshChart();
        }
    }

    @Override
    public void onEventMainThread(ColorSettingsChangedEvent event) {
        super.onEventMainThread(event);
        EVQTableView table = this.mEVQTable;
    }
}
