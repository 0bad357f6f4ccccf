/*
 * Binds the granularity layout and the Set All view into the activity and routes clicks on that
 * view to onSetAllButtonClicked. unbind() removes both the field references and the click
 * listener.
 */
package com.norlanex.ebox.activity.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.MeasureGranularityConfigLinearLayout;

public class GranularitySettingsActivity_ViewBinding extends BaseSettingsActivity_ViewBinding {
  private GranularitySettingsActivity activity;

  /**
   * Kept only so that unbind() can detach the click listener.
   */
  private View setAllButton;

  public GranularitySettingsActivity_ViewBinding(final GranularitySettingsActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.measureGranularityConfigLinearLayout = Utils.findRequiredViewAsType(source, R.id.measure_config_layout, "field 'measureGranularityConfigLinearLayout'", MeasureGranularityConfigLinearLayout.class);
    // A single lookup serves both the field and the click binding. If the id is missing, the error
    // message names both the field and the method.
    View viewSetAll = Utils.findRequiredView(source, R.id.measure_set_all_b, "field 'setAllTv' and method 'onSetAllButtonClicked'");
    activity.setAllTv = Utils.castView(viewSetAll, R.id.measure_set_all_b, "field 'setAllTv'", TextView.class);
    setAllButton = viewSetAll;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so a quick
    // double tap opens the dialog only once.
    viewSetAll.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onSetAllButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GranularitySettingsActivity activity = this.activity;
    // Calling unbind() twice throws here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.measureGranularityConfigLinearLayout = null;
    activity.setAllTv = null;

    // Detaching the listener releases the anonymous class, which still refers to the activity.
    setAllButton.setOnClickListener(null);
    setAllButton = null;

    super.unbind();
  }
}
