/*
 * Looks up the status text, progress view and start button of the firmware update screen and
 * stores them in the activity's fields, after the base class has done its own binding. unbind()
 * releases them again.
 */
package com.norlanex.ebox.activity.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.activity.BaseActivity_ViewBinding;
import com.norlanex.ebox.customviews.CustomProgressView;

public class FirmwareUpdateActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind() sets it to null, which marks these bindings as cleared.
   */
  private FirmwareUpdateActivity activity;

  public FirmwareUpdateActivity_ViewBinding(FirmwareUpdateActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // layout or its view has another type.
    activity.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    activity.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", CustomProgressView.class);
    activity.mStartButton = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'mStartButton'", Button.class);
  }

  @Override
  public void unbind() {
    FirmwareUpdateActivity activity = this.activity;
    // A second call to unbind() ends here with an exception.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mStatus = null;
    activity.progressBar = null;
    activity.mStartButton = null;

    // The base class is unbound last, after this class has released its own fields.
    super.unbind();
  }
}
