/*
 * Binds the four rows of the tweezer detail screen to the activity and routes their clicks to it,
 * in the layout of ButterKnife's generated bindings. For each row, the constructor finds the view
 * by id, assigns it to the activity field, keeps it for teardown, and attaches a
 * DebouncingOnClickListener that calls the matching handler. Primary and secondary both call
 * showNumericDialog. unbind reverses all of this and then lets the base binding clear its own
 * part.
 */
package com.norlanex.ebox.activity.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.settings.SettingsElement;

public class InstallationSettingsPinzasDetailsActivity_ViewBinding extends BaseSettingsActivity_ViewBinding
{
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private InstallationSettingsPinzasDetailsActivity target;

  private View scaleView;
  private View primaryView;
  private View secondaryView;
  private View transducerView;

  public InstallationSettingsPinzasDetailsActivity_ViewBinding(final InstallationSettingsPinzasDetailsActivity target, View source)
  {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the text names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.se_scale, "field 'seScale' and method 'onClickScaleContainer'");
    target.seScale = Utils.castView(view, R.id.se_scale, "field 'seScale'", SettingsElement.class);
    scaleView = view;
    // DebouncingOnClickListener suppresses a second click that arrives in quick succession, so a
    // double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onClickScaleContainer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.se_primary, "field 'sePrimary' and method 'showNumericDialog'");
    target.sePrimary = Utils.castView(view, R.id.se_primary, "field 'sePrimary'", SettingsElement.class);
    primaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.showNumericDialog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.se_secondary, "field 'seSecondary' and method 'showNumericDialog'");
    target.seSecondary = Utils.castView(view, R.id.se_secondary, "field 'seSecondary'", SettingsElement.class);
    secondaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.showNumericDialog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.se_transducer, "field 'seTransducer' and method 'showBasicDialog'");
    target.seTransducer = Utils.castView(view, R.id.se_transducer, "field 'seTransducer'", SettingsElement.class);
    transducerView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.showBasicDialog(p0);
      }
    });
  }

  @Override
  public void unbind()
  {
    InstallationSettingsPinzasDetailsActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seScale = null;
    target.sePrimary = null;
    target.seSecondary = null;
    target.seTransducer = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // activity through the anonymous listener.
    scaleView.setOnClickListener(null);
    scaleView = null;
    primaryView.setOnClickListener(null);
    primaryView = null;
    secondaryView.setOnClickListener(null);
    secondaryView = null;
    transducerView.setOnClickListener(null);
    transducerView = null;

    // The base class is unbound last, after this subclass's own bindings.
    super.unbind();
  }
}
