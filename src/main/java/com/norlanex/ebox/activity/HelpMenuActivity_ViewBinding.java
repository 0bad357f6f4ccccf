/*
 * Connects HelpMenuActivity to its layout for ButterKnife. The constructor finds each required
 * view by id in the source view and stores the seven display views in the activity's fields. It
 * then hooks five row views to click listeners that call the matching activity methods. unbind
 * undoes all of this and may run only once. The quoted descriptions are what the library reports
 * if a view is missing, so a layout without one of these ids fails at binding time rather than
 * later.
 */
package com.norlanex.ebox.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class HelpMenuActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HelpMenuActivity target;

  private View connectionHelpView;

  private View graphHelpView;

  private View installationHelpView;

  private View faqsView;

  private View configurationHelpView;

  @UiThread
  public HelpMenuActivity_ViewBinding(final HelpMenuActivity target, View source) {
    // Lets the parent binding set up the views it handles before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.versionText = Utils.findRequiredViewAsType(source, R.id.version_text, "field 'versionText'", TextView.class);
    target.menuIconConnection = Utils.findRequiredViewAsType(source, R.id.menu_icon_connection, "field 'menuIconConnection'", ImageView.class);
    target.menuIconInstallation = Utils.findRequiredViewAsType(source, R.id.menu_icon_installation, "field 'menuIconInstallation'", ImageView.class);
    target.menuIconConfiguration = Utils.findRequiredViewAsType(source, R.id.menu_icon_configuration, "field 'menuIconConfiguration'", ImageView.class);
    target.menuIconGraphics = Utils.findRequiredViewAsType(source, R.id.menu_icon_graphics, "field 'menuIconGraphics'", ImageView.class);
    target.menuIconFaqs = Utils.findRequiredViewAsType(source, R.id.menu_icon_faqs, "field 'menuIconFaqs'", ImageView.class);
    // The row is needed only for its click, so it is kept in a private field rather than on the
    // activity, for unbind to detach its listener later.
    view = Utils.findRequiredView(source, R.id.rl_help_connection, "method 'openConnectionHelp'");
    connectionHelpView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has run its re-enable step, so two clicks handled in the same pass start only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openConnectionHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_graphics, "method 'openGraphHelp'");
    graphHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGraphHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_installation, "method 'openInstallationHelp'");
    installationHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openInstallationHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_faqs, "method 'openFaqs'");
    faqsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFaqs();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_configuration, "method 'openSettignsHelp'");
    configurationHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSettignsHelp();
      }
    });
  }

  @Override
  public void unbind() {
    HelpMenuActivity target = this.target;
    // A second unbind throws, which makes a repeated teardown show up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.versionText = null;
    target.menuIconConnection = null;
    target.menuIconInstallation = null;
    target.menuIconConfiguration = null;
    target.menuIconGraphics = null;
    target.menuIconFaqs = null;

    // Clearing each listener drops the anonymous class, which holds the activity.
    connectionHelpView.setOnClickListener(null);
    connectionHelpView = null;
    graphHelpView.setOnClickListener(null);
    graphHelpView = null;
    installationHelpView.setOnClickListener(null);
    installationHelpView = null;
    faqsView.setOnClickListener(null);
    faqsView = null;
    configurationHelpView.setOnClickListener(null);
    configurationHelpView = null;

    // The parent is cleared last, after this class's own references.
    super.unbind();
  }
}
