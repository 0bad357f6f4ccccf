/*
 * Binds InstallationSettingsActivity's views and click handlers. The constructor looks up each
 * required view in the source, stores the transformation row in mTransform, and routes clicks on
 * four settings rows to the activity's open methods. The looked-up views are kept in fields so
 * unbind can detach those listeners later; unbind may run only once per binding.
 */
package com.norlanex.ebox.activity.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.settings.SettingsElement;

public class InstallationSettingsActivity_ViewBinding extends BaseSettingsActivity_ViewBinding
{
    private InstallationSettingsActivity target;

    private View viewTransformRelation;

    private View viewConfigSequence;

    private View viewEvqConfig;

    private View viewConfigPinzas;

    public InstallationSettingsActivity_ViewBinding(final InstallationSettingsActivity target, View source)
    {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws, naming this field and method, if the layout lacks the id, so
        // the layout must contain all four rows.
        view = Utils.findRequiredView(source, R.id.se_transform_relation, "field 'mTransform' and method 'openTransformationActivity'");
        target.mTransform = Utils.castView(view, R.id.se_transform_relation, "field 'mTransform'", SettingsElement.class);
        viewTransformRelation = view;
        // DebouncingOnClickListener ignores a click that follows too closely on one already
        // handled, so a double tap opens only one sub-screen.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View clickedView)
            {
                target.openTransformationActivity();
            }
        });
        // The sequence, EVQ and pinzas rows only get click listeners; no activity field holds
        // them.
        view = Utils.findRequiredView(source, R.id.se_config_sequence, "method 'openSequenceActivity'");
        viewConfigSequence = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View clickedView)
            {
                target.openSequenceActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.se_evq_config, "method 'openEVQActivity'");
        viewEvqConfig = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View clickedView)
            {
                target.openEVQActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.se_config_pinzas, "method 'openPinzasActivty'");
        viewConfigPinzas = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View clickedView)
            {
                target.openPinzasActivty();
            }
        });
    }

    @Override public void unbind()
    {
        InstallationSettingsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTransform = null;

        viewTransformRelation.setOnClickListener(null);
        viewTransformRelation = null;
        viewConfigSequence.setOnClickListener(null);
        viewConfigSequence = null;
        viewEvqConfig.setOnClickListener(null);
        viewEvqConfig = null;
        viewConfigPinzas.setOnClickListener(null);
        viewConfigPinzas = null;

        // Base-class bindings are released last, after this subclass's own views have been
        // cleared.
        super.unbind();
    }
}
