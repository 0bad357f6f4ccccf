/*
 * Shows a bottom-anchored menu of actions for one MeasureItem: alarms, share, remove and settings.
 * While the item is recording, only settings is offered. Each option passes the item's id under
 * "measureId", either to a started activity or to a dialog fragment shown through the host's
 * support FragmentManager, and then cancels this dialog. Touching outside the menu also closes it.
 */
package com.norlanex.ebox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlanex.ebox.R;
import com.norlanex.ebox.activity.BaseActivity;
import com.norlanex.ebox.activity.measure.ConfigViewActivity;
import com.norlanex.ebox.activity.measure.LogAlarmsActivity;
import com.norlanex.ebox.domain.entities.measure.MeasureItem;

/**
 * Measure options dialog.
 */
public class MeasureOptionsDialog extends Dialog {

    /**
     * Kept as a BaseActivity because the share and remove options need its support
     * FragmentManager.
     */
    private BaseActivity activity;

    @BindView(R.id.alarmsText) protected TextView textAlarm;
    @BindView(R.id.shareText) protected TextView textShare;
    @BindView(R.id.removeText) protected TextView textRemove;
    @BindView(R.id.settings_text) protected TextView textSettings;
    protected MeasureItem item;

    public MeasureOptionsDialog(BaseActivity activity, MeasureItem item) {
        super(activity, R.style.measure_options_dialog);
        this.activity = activity;
        this.item = item;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_measure_options);
        // Binding is done after setContentView, since the bound views are found under
        // R.id.measure_options_id in the window's content.
        ButterKnife.bind(this, this.getWindow().findViewById(R.id.measure_options_id));

        setCanceledOnTouchOutside(true);

        // Show the options at the bottom of the screen with a dimmed background.
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // dimAmount only takes effect together with FLAG_DIM_BEHIND, which is added below; 0.7f
        // darkens the screen behind the menu by 70%.
        layoutParams.dimAmount = 0.7f;
        layoutParams.horizontalMargin = 0;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The options are hidden with GONE rather than INVISIBLE, so they take no space and the
        // settings entry moves up.
        if (item.isRecordingState()) {
            textAlarm.setVisibility(View.GONE);
            textShare.setVisibility(View.GONE);
            textRemove.setVisibility(View.GONE);
        }
        textAlarm.setOnClickListener(new AlarmOnClick());
        textShare.setOnClickListener(new ShareOnClick());
        textRemove.setOnClickListener(new RemoveMeasureOnClick());
        textSettings.setOnClickListener(new ConfigOnClick());
    }

    /**
     * Static and package-visible, taking the dialog explicitly to reach its activity. A null
     * measureId would throw when unboxed for putLong.
     */
    static void showRemoveDialog (MeasureOptionsDialog dialog, Long measureId) {
        RemoveMeasureDialogFragment deleteDialog = new RemoveMeasureDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("measureId", measureId);
        deleteDialog.setArguments(bundle);
        // The fragment is shown on the activity's manager, so it outlives this dialog, which the
        // caller cancels next.
        deleteDialog.show(dialog.activity.getSupportFragmentManager(), "RemoveMeasureDialog");
    }

    /**
     * Alarm option click listener.
     */
    protected class AlarmOnClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Context context = getContext();
            Long measureId = item.getId();
            int nullMeasure = LogAlarmsActivity.NONE;
            Intent myIntent = new Intent(context, LogAlarmsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("measureId", measureId);
            myIntent.putExtras(bundle);
            context.startActivity(myIntent);
            // cancel() fires any cancel listener and dismisses this dialog after the new activity
            // is started.
            cancel();
        }
    }

    /**
     * Share option click listener.
     */
    protected class ShareOnClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Long measureId = item.getId();
            ShareDialogFragment shareDialog = new ShareDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("measureId", measureId);
            shareDialog.setArguments(bundle);
            // The share fragment is shown before this dialog cancels itself, and is managed by the
            // activity's fragment manager.
            shareDialog.show(activity.getSupportFragmentManager(), "ShareDialog");
            cancel();
        }
    }

    /**
     * Remove measure option click listener.
     */
    protected class RemoveMeasureOnClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            showRemoveDialog(MeasureOptionsDialog.this, item.getId());
            cancel();
        }
    }

    /**
     * Opens ConfigViewActivity for the item. This is the only option still shown while the item is
     * recording.
     */
    protected class ConfigOnClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Context context = getContext();
            Long measureId = item.getId();
            int nullMeasure = ConfigViewActivity.NONE;
            Intent configIntent = new Intent(context, ConfigViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("measureId", measureId);
            configIntent.putExtras(bundle);
            context.startActivity(configIntent);
            cancel();
        }
    }
}
