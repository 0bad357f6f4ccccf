/*
 * Binds ConfigViewActivity's progress layout, table and accept button from the given view,
 * checking each view's type. The button gets a debounced click listener that calls
 * createNewRecord. unbind clears every bound field and the listener, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.norlanex.ebox.activity.measure;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.activity.BaseActivity_ViewBinding;
import com.norlanex.ebox.customviews.MeasureConfigViewTableLayout;

public class ConfigViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConfigViewActivity target;

  /**
   * The button view is kept separately so unbind can detach its click listener.
   */
  private View nextButtonView;

  public ConfigViewActivity_ViewBinding(ConfigViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", LinearLayout.class);
    target.mTable = Utils.findRequiredViewAsType(source, R.id.measure_layout, "field 'mTable'", MeasureConfigViewTableLayout.class);
    View view = Utils.findRequiredView(source, R.id.next_button, "field 'acceptButton' and method 'createNewRecord'");
    target.acceptButton = Utils.castView(view, R.id.next_button, "field 'acceptButton'", Button.class);
    nextButtonView = view;
    // Debounced, so a burst of taps does not call createNewRecord repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.createNewRecord();
      }
    });
  }

  @Override
  public void unbind() {
    ConfigViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mTable = null;
    target.acceptButton = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    // The base binding is released only after this class has cleared its own fields.
    super.unbind();
  }
}
