/*
 * Binds InstallationSettingsPinzasActivity's tweezer rows. The leak row is stored in mFugas and,
 * like the primary and neutral rows, routed to onClickTweezerElement. All three share that one
 * handler, which tells them apart by the clicked view's id. The views are kept so unbind, callable
 * once, can detach the listeners.
 */
package com.norlanex.ebox.activity.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.settings.SettingsElement;

public class InstallationSettingsPinzasActivity_ViewBinding extends BaseSettingsActivity_ViewBinding
{
    private InstallationSettingsPinzasActivity target;

    private View viewFugas;

    private View viewPrimary;

    private View viewNeutral;

    public InstallationSettingsPinzasActivity_ViewBinding(final InstallationSettingsPinzasActivity target, View source)
    {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.se_fugas, "field 'mFugas' and method 'onClickTweezerElement'");
        target.mFugas = Utils.castView(view, R.id.se_fugas, "field 'mFugas'", SettingsElement.class);
        viewFugas = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View clickedView)
            {
                // The clicked view, not a fixed id, is passed on, so the handler's switch on getId
                // decides which tweezer opens.
                target.onClickTweezerElement(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.se_primary, "method 'onClickTweezerElement'");
        viewPrimary = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View clickedView)
            {
                target.onClickTweezerElement(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.se_neutral, "method 'onClickTweezerElement'");
        viewNeutral = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View clickedView)
            {
                target.onClickTweezerElement(clickedView);
            }
        });
    }

    @Override public void unbind()
    {
        InstallationSettingsPinzasActivity target = this.target;
        if (target == null)
        {
            // Reached on a second unbind, after target was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFugas = null;

        viewFugas.setOnClickListener(null);
        viewFugas = null;
        viewPrimary.setOnClickListener(null);
        viewPrimary = null;
        viewNeutral.setOnClickListener(null);
        viewNeutral = null;

        super.unbind();
    }
}
