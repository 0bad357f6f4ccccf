/*
 * Attaches the six phase rows of the voltage and current screen to the activity, following
 * ButterKnife's generated binding layout. For each id, the constructor finds the required view,
 * casts it into the activity field, keeps it for teardown and sets a DebouncingOnClickListener.
 * The three tension rows call onClickTension and the three current rows call onClickCurrent, and
 * each handler tells rows apart by the view it receives. unbind throws if run twice, nulls the
 * fields, removes each listener and then unbinds the base class.
 */
package com.norlanex.ebox.activity.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.settings.SettingsElement;

public class InstallationSettingsTensionsActivity_ViewBinding extends BaseSettingsActivity_ViewBinding
{
  /**
   * Non-null only between construction and unbind.
   */
  private InstallationSettingsTensionsActivity target;

  /**
   * These six views are kept only so that unbind can remove their click listeners.
   */
  private View tensionL1View;
  private View tensionL2View;
  private View tensionL3View;
  private View currentL1View;
  private View currentL2View;
  private View currentL3View;

  public InstallationSettingsTensionsActivity_ViewBinding(final InstallationSettingsTensionsActivity target, View source)
  {
    // The base binding runs first, before any of this screen's rows are looked up.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.se_tension_L1, "field 'mTL1' and method 'onClickTension'");
    // castView checks that the found view is a SettingsElement and names the field in its error
    // when it is not.
    target.mTL1 = Utils.castView(view, R.id.se_tension_L1, "field 'mTL1'", SettingsElement.class);
    tensionL1View = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onClickTension(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.se_tension_L2, "field 'mTL2' and method 'onClickTension'");
    target.mTL2 = Utils.castView(view, R.id.se_tension_L2, "field 'mTL2'", SettingsElement.class);
    tensionL2View = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onClickTension(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.se_tension_L3, "field 'mTL3' and method 'onClickTension'");
    target.mTL3 = Utils.castView(view, R.id.se_tension_L3, "field 'mTL3'", SettingsElement.class);
    tensionL3View = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onClickTension(p0);
      }
    });
    // The current rows feed the mV fields, while the tension rows above feed the mT fields.
    view = Utils.findRequiredView(source, R.id.se_current_L1, "field 'mVL1' and method 'onClickCurrent'");
    target.mVL1 = Utils.castView(view, R.id.se_current_L1, "field 'mVL1'", SettingsElement.class);
    currentL1View = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onClickCurrent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.se_current_L2, "field 'mVL2' and method 'onClickCurrent'");
    target.mVL2 = Utils.castView(view, R.id.se_current_L2, "field 'mVL2'", SettingsElement.class);
    currentL2View = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onClickCurrent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.se_current_L3, "field 'mVL3' and method 'onClickCurrent'");
    target.mVL3 = Utils.castView(view, R.id.se_current_L3, "field 'mVL3'", SettingsElement.class);
    currentL3View = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onClickCurrent(p0);
      }
    });
  }

  @Override
  public void unbind()
  {
    InstallationSettingsTensionsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTL1 = null;
    target.mTL2 = null;
    target.mTL3 = null;
    target.mVL1 = null;
    target.mVL2 = null;
    target.mVL3 = null;

    // Removing the listeners stops these views from calling into an activity that has been torn
    // down.
    tensionL1View.setOnClickListener(null);
    tensionL1View = null;
    tensionL2View.setOnClickListener(null);
    tensionL2View = null;
    tensionL3View.setOnClickListener(null);
    tensionL3View = null;
    currentL1View.setOnClickListener(null);
    currentL1View = null;
    currentL2View.setOnClickListener(null);
    currentL2View = null;
    currentL3View.setOnClickListener(null);
    currentL3View = null;

    // Base bindings are released last, reversing the constructor's order.
    super.unbind();
  }
}
