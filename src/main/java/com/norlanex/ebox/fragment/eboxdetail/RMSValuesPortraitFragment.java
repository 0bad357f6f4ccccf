/*
 * Shows the latest RMS readings in five text views, together with a historic measures list,
 * pull-to-refresh and a floating button that starts or stops recording. When not recording, the
 * button opens ConfigViewActivity with request 210; an OK result shows NewRecordDialogFragment,
 * and a later StartNewRecordEvent posts a StartMeasureTask stamped with the dashboard's highest
 * measure id. When recording, the button shows a stop confirmation dialog aimed back at this
 * fragment with request 111; an OK result posts a StopMeasureTask with that same id.
 * MeasureListEvent updates the dashboard, ends pull-to-refresh and sets the button icon from the
 * global recording flag. Real-time and history download events fill the five readings.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.activity.BaseActivity;
import com.norlanex.ebox.activity.EboxDetailActivity;
import com.norlanex.ebox.activity.event.ProgressBarEvent;
import com.norlanex.ebox.activity.measure.ConfigViewActivity;
import com.norlanex.ebox.controller.dashboard.DashboardController;
import com.norlanex.ebox.controller.dashboard.MeasureSelector;
import com.norlanex.ebox.customviews.HistoricMeasuresList;
import com.norlanex.ebox.dialog.NewRecordDialogFragment;
import com.norlanex.ebox.dialog.StopMeasureConfirmationDialog;
import com.norlanex.ebox.domain.entities.ChartDatasetValueFinder;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.json.ebox.input.measure.StopMeasureJson;
import com.norlanex.ebox.domain.entities.measure.MeasureRow;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.PageChangedEvent;
import com.norlanex.ebox.domain.event.graphic.RMSPortraitValuesMeasureDownloadedEvent;
import com.norlanex.ebox.domain.event.graphic.RMSPortraitValuesRealtimeDownloadedEvent;
import com.norlanex.ebox.domain.event.measure.MeasureEndTimeChangedEvent;
import com.norlanex.ebox.domain.event.measure.MeasureListEvent;
import com.norlanex.ebox.domain.event.measure.StartNewRecordEvent;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.graph.RMSPortraitValuesMeasureTask;
import com.norlanex.ebox.service.ebox.tasks.measure.StartMeasureTask;
import com.norlanex.ebox.service.ebox.tasks.measure.StopMeasureTask;
import com.norlanex.ebox.util.ContextUtils;
import com.norlanex.ebox.util.NumberUtils;

/**
 * RMS Values portrait fragment
 */
public class RMSValuesPortraitFragment extends RMSValuesBaseFragment {

    /**
     * All bound views except swipeRefreshLayout are looked up as optional by the binding class and
     * may be null; swipeRefreshLayout is required.
     */
    @BindView(R.id.list_historic_measures)
    HistoricMeasuresList mHistoricMeasures;
    @BindView(R.id.fab_new_record)
    FloatingActionButton mNewRecord;
    @BindView(R.id.tv_a_iii_value)
    TextView rms_aIII;
    @BindView(R.id.tv_cos_iii_value)
    TextView rms_cosIII;
    @BindView(R.id.tv_kwh_iii_value)
    TextView rms_kwhIII;
    @BindView(R.id.tv_v_iii_mas_value)
    TextView rms_vIII;
    @BindView(R.id.tv_kw_iii_value)
    TextView rms_kwIII;

    @BindView(R.id.list_historic_measures_pull_to_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private Unbinder unbinder;
    /**
     * Created in onCreateView before view binding; it supplies the highest measure id used for
     * start and stop requests and is detached in onDestroy.
     */
    protected DashboardController dashboardController;
    protected MeasureSelector measureSelector;
    public static final int initialPosition = 0;
    /**
     * The button is made visible whenever progress is hidden and hidden in displayProgress, so it
     * cannot be pressed while loading; the null check covers an absent button or one already
     * cleared by unbind.
     */
    @Override
    protected void hideProgress() {
        super.hideProgress();
        if (mNewRecord != null) {
            mNewRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests no data; it only sets the button icon and the click and refresh listeners, and
     * relies on mNewRecord and swipeRefreshLayout already being bound.
     */
    @Override
    protected void refreshChart() {
        displayProgress();
        // The icon follows the global recording flag: new-record when idle, stop while recording.
        if (!ServiceLocator.getServiceLocator().getGlobalApplicationInfo().isRecording()) {
            mNewRecord.setImageResource(R.drawable.ic_fab_new_record);
        } else {
            mNewRecord.setImageResource(R.drawable.ic_fab_stop);
        }
        mNewRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(21)
            public void onClick(View v) {
                // The flag is read again at click time, so the action matches the current state
                // even if recording changed after the icon was set.
                if (!ServiceLocator.getServiceLocator().getGlobalApplicationInfo().isRecording()) {
                            Intent startIntent = new Intent(RMSValuesPortraitFragment.this.getActivity(),
                                    ConfigViewActivity.class);
                            Bundle b = new Bundle();
                            // The highest measure id known to the dashboard goes to the
                            // configuration screen with newRecord set to true.
                            b.putLong("measureId", dashboardController.getHigherMeasureId());
                            b.putBoolean("newRecord",true);
                            startIntent.putExtras(b);
                            // Request 210 is the code onActivityResult checks before showing the
                            // new-record dialog.
                            startActivityForResult(startIntent,210);
                } else {
                    String message = getString(R.string.recording_measure_stop_confirm_message);
                    StopMeasureConfirmationDialog dialog = new StopMeasureConfirmationDialog();
                    Bundle args = new Bundle();
                    args.putString("message", message);
                    dialog.setArguments(args);
                    // The target fragment and request 111 match the stop branch in
                    // onActivityResult.
                    dialog.setTargetFragment(RMSValuesPortraitFragment.this, 111);
                    dialog.show(RMSValuesPortraitFragment.this.getActivity().getSupportFragmentManager(), "CustomAlertDialog");
                }
            }
        });
        // Pulling asks the activity to reload and keeps the spinner on; the MeasureListEvent
        // handler turns it off.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        ((EboxDetailActivity)getActivity()).reloadData();
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode,data);
        // Confirmed stop: progress is shown, and the stop field is the highest measure id as text,
        // for example id 42 gives "42".
        if(requestCode == 111 && resultCode == Activity.RESULT_OK){

            BaseActivity baseActivity = getBaseActivity();
            if(baseActivity != null){
                baseActivity.showProgress();
            }
            Long v = dashboardController.getHigherMeasureId();

            StopMeasureJson jsonInfo = new StopMeasureJson();
            jsonInfo.setMeasure(new StopMeasureJson.MeasureEntity());
            jsonInfo.getMeasure().setStop(v + "");

            EboxEventBus.postEvent(new EBOXEvent(new StopMeasureTask(jsonInfo)));
        }
        // A confirmed configuration screen leads to the new-record dialog.
        if(requestCode == 210 && resultCode == Activity.RESULT_OK){
            NewRecordDialogFragment newRecordDialogFragment = new NewRecordDialogFragment();
            newRecordDialogFragment.show(getFragmentManager(),"NewRecordDialog");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rms_values_portrait,container,false);
        measureSelector = new MeasureSelector();

        // The dashboard is created and starts loading before view binding.
        dashboardController = new DashboardController(view, getBaseActivity(), measureSelector);
        dashboardController.loadCurrentMeasures();

        // Binding must come before refreshChart, which uses the button and the refresh layout.
        unbinder = ButterKnife.bind(this, view);

        refreshChart();
        return view;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Detached in onDestroy rather than onDestroyView, and only if onCreateView created it.
        if(dashboardController != null) {
            dashboardController.detach();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onEventMainThread(ProgressBarEvent progressBarEvent) {
        // progress events are not handled in this view
    }

    /**
     * Each of the five readings is looked up by its key with findValue and formatted by
     * NumberUtils; hideProgress runs last so the button shows again.
     */
    public void onEventMainThread(RMSPortraitValuesRealtimeDownloadedEvent measureEvent) {
        if (measureEvent != null && measureEvent.isValid()) {
            postEndTimeChanged();
            ((EboxDetailActivity)getActivity()).hideProgress();
            ChartDatasetValueFinder chartData = measureEvent.getGraphData();
            rms_aIII.setText(NumberUtils.format(chartData.findValue("i100B")));
            rms_cosIII.setText(NumberUtils.format(chartData.findValue("c1409")));
            rms_kwIII.setText(NumberUtils.format(chartData.findValue("p1012")));
            rms_vIII.setText(NumberUtils.format(chartData.findValue("v1007")));
            rms_kwhIII.setText(NumberUtils.format(chartData.findValue("p87D0")));
            hideProgress();
        }
    }

    /**
     * The button is hidden before the base progress display starts.
     */
    @Override
    protected void displayProgress() {
        if(mNewRecord != null){
            mNewRecord.setVisibility(View.GONE);
        }
        super.displayProgress();
    }

    @Override
    public void onEventMainThread(MeasureEndTimeChangedEvent measureEndTimeChangedEvent){
        // The historic list is refreshed only while this fragment is visible to the user.
        if(isUserVisible())
            mHistoricMeasures.refresh();
    }

    /**
     * In history mode, a page change to RMS_PORTRAIT_VALUES posts the portrait task directly,
     * without calling refreshChart.
     */
    public void onEventMainThread(PageChangedEvent pageChangedEvent) {
        if (pageChangedEvent.getChartType() == ChartType.RMS_PORTRAIT_VALUES && !isRealTime()) {
            EboxEventBus.postEvent(new EBOXEvent(new RMSPortraitValuesMeasureTask(ServiceLocator.getServiceLocator().getGlobalApplicationInfo())));
        }
    }

    /**
     * History data uses findRMSValue where real-time data uses findValue; hideProgress runs after
     * both the valid and the invalid branch.
     */
    public void onEventMainThread(RMSPortraitValuesMeasureDownloadedEvent measureEvent) {
        if (measureEvent.isValid()) {
            ChartDatasetValueFinder chartData = measureEvent.getGraphData();
            rms_aIII.setText(NumberUtils.format(chartData.findRMSValue("i100B")));
            rms_cosIII.setText(NumberUtils.format(chartData.findRMSValue("c1409")));
            rms_kwIII.setText(NumberUtils.format(chartData.findRMSValue("p1012")));
            rms_vIII.setText(NumberUtils.format(chartData.findRMSValue("v1007")));
            rms_kwhIII.setText(NumberUtils.format(chartData.findRMSValue("p87D0")));
        } else {
            measureEvent.getErrorCode();
            // On an invalid result, if an activity is attached, an error is shown and then the
            // data is reloaded.
            if(getActivity() != null) {
                String errorStr = ContextUtils.getErrorMessage(getActivity(), measureEvent);
                ((BaseActivity)getActivity()).showErrorDialog(errorStr);
                ((EboxDetailActivity)getActivity()).reloadData();
            }
        }

        hideProgress();
    }

    public void onEventMainThread(MeasureListEvent measureListEvent) {
        // Ends a pull-to-refresh and hides the activity progress before the list is applied.
        swipeRefreshLayout.setRefreshing(false);
        ((EboxDetailActivity)getActivity()).hideProgress();
        // The list is applied with true, and the row it returns is passed on to the dashboard.
        MeasureRow measureRow = measureSelector.applyMeasureList(measureListEvent, true);
        dashboardController.onMeasureListEvent(measureListEvent, measureRow);
        if(!ServiceLocator.getServiceLocator().getGlobalApplicationInfo().isRecording()){
            mNewRecord.setImageResource(R.drawable.ic_fab_new_record);
        }else{
            mNewRecord.setImageResource(R.drawable.ic_fab_stop);
        }

        BaseActivity baseActivity = getBaseActivity();
        if(baseActivity != null){
            baseActivity.hideProgress();
        }
    }

    /**
     * The start JSON carried by the event is changed in place: its start field is set to the
     * highest measure id as text, then the task is posted.
     */
    public void onEventMainThread(StartNewRecordEvent startNewRecordEvent){

        BaseActivity baseActivity = getBaseActivity();
        if( baseActivity != null){
            baseActivity.showProgress();
        }

        Long v = dashboardController.getHigherMeasureId();
        startNewRecordEvent.getStartMeasureJson().getMeasure().setStart(v + "");
        EboxEventBus.postEvent(new EBOXEvent(new StartMeasureTask(startNewRecordEvent.getStartMeasureJson())));
    }

}
