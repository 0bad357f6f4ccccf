/*
 * Runs one of several swipeable help wizards, chosen by the wizardName extra that newWizardIntent
 * puts in the intent. onCreate colors the screen by whether the name is the onboarding wizard. It
 * attaches a HelpWizardAdapter to the pager and to both dot indicators, records the screen for
 * tracking and posts a HelpWizardTask for that name on the event bus. Pages then arrive as
 * HelpWizardEvent objects, and onEventMainThread adds only those whose type matches this wizard.
 * The next arrow moves the pager forward one page.
 */
package com.norlanex.ebox.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlanex.ebox.R;
import com.norlanex.ebox.adapter.HelpWizardAdapter;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.Help.HelpWizardEvent;
import com.norlanex.ebox.service.MyEBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.help.HelpWizardTask;

import me.relex.circleindicator.CircleIndicator;

public class HelpWizardActivity extends BaseActivity {
    public static final int START_PAGE = 0;

    /**
     * Created in onCreate and filled in onEventMainThread, so that handler relies on onCreate
     * having run.
     */
    HelpWizardAdapter wizardAdapter;

    String wizardName;

    boolean booleanActivity;

    @BindView(R.id.vp_parent) ViewPager mPager;
    @BindView(R.id.indicator) CircleIndicator mIndicator;
    @BindView(R.id.indicator_onboarding) CircleIndicator mIndicatorOnboarding;
    @BindView(R.id.next) ImageView mNextButton;
    @BindView(R.id.main_layout) LinearLayout mMainLayout;

    public static Intent newWizardIntent(Context context, String wizardName) {
        Intent intent = new Intent(context, HelpWizardActivity.class);
        intent.putExtra("wizardName", wizardName);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.help_wizard_view);

        ButterKnife.bind(this);

        // Every launch must supply this extra, as newWizardIntent does. Without it the value is
        // null and the equals calls below throw.
        wizardName = getIntent().getStringExtra("wizardName");
        booleanActivity = getIntent().getBooleanExtra("booleanActivity", false);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        mMainLayout.setBackgroundColor(getColor(wizardName.equals("help_wizard_on_boarding") ? R.color.garnet : R.color.dgrey));

        mToolbar.setNavigationIcon(R.drawable.ic_close);
        mToolbar.setNavigationOnClickListener(new HelpWizardClickListener(this));

        if (wizardName.equals("help_wizard_on_boarding")) {
            setStatusBarColorRes(R.color.on_boarding_bg);
            mToolbar.setBackgroundColor(getColor(R.color.on_boarding_bg));
            // mutate gives this icon its own drawable state, so the tint does not spread to other
            // places that share the same icon resource.
            mToolbar.getNavigationIcon().mutate().setColorFilter(getResources().getColor(R.color.on_boarding_text), PorterDuff.Mode.MULTIPLY);
            mNextButton.setColorFilter(getResources().getColor(R.color.on_boarding_next));
        }
        else {
            setStatusBarColorRes(R.color.help_help_bg);
            mToolbar.setBackgroundColor(getColor(R.color.help_help_bg));
            mToolbar.getNavigationIcon().mutate().setColorFilter(getResources().getColor(R.color.help_help_text), PorterDuff.Mode.MULTIPLY);
            mNextButton.setColorFilter(getResources().getColor(R.color.help_help_text));
        }

        // Only onboarding switches to its own indicator; every other wizard keeps the default one
        // visible.
        if (wizardName.equals("help_wizard_on_boarding")) {
            mIndicatorOnboarding.setVisibility(View.VISIBLE);
            mIndicator.setVisibility(View.GONE);
        }

        HelpWizardPageListener onPageChangeListener = new HelpWizardPageListener(this);

        wizardAdapter = new HelpWizardAdapter(getSupportFragmentManager());
        mPager.setAdapter(wizardAdapter);
        // The limit is taken from the page count at this moment, before any HelpWizardEvent has
        // added pages.
        mPager.setOffscreenPageLimit(wizardAdapter.getCount());

        // Both indicators follow the same pager and share one page listener. Which one the user
        // sees depends only on the visibility set above.
        mIndicator.setViewPager(mPager);
        // Registering the indicator's observer lets it redraw its dots when the adapter reports a
        // change in its pages.
        wizardAdapter.registerDataSetObserver(mIndicator.getDataSetObserver());
        mIndicator.setOnPageChangeListener(onPageChangeListener);

        mIndicatorOnboarding.setViewPager(mPager);
        wizardAdapter.registerDataSetObserver(mIndicatorOnboarding.getDataSetObserver());
        mIndicatorOnboarding.setOnPageChangeListener(onPageChangeListener);

        // A name with no case here records no screen view.
        switch (wizardName) {
            case "help_wizard_on_boarding":
                getEboxApplication().trackScreen("Onboarding Screen");
                break;
            case "help_wizard_installation":
                getEboxApplication().trackScreen("Installation Help Screen");
                break;
            case "help_wizard_connection":
                getEboxApplication().trackScreen("Connection Help Screen");
                break;
            case "help_wizard_graph":
                getEboxApplication().trackScreen("Graphs Help Screen");
                break;
        }
        // The task is identified by the wizard name. The handler below accepts only events whose
        // type equals this same name.
        EboxEventBus.postEvent(new MyEBOXEvent(new HelpWizardTask(this, wizardName)));
    }

    public void onEventMainThread(HelpWizardEvent event) {
        // Only this wizard's pages: another wizard screen may be open below this one.
        if (wizardName.equals(event.getType())) {
            wizardAdapter.addPages(event);
        }
    }

    @OnClick(R.id.next)
    public void onNextButtonClicked(View view) {
        // ViewPager clamps the target index. On the last page, for example index 2 of three pages,
        // 2 + 1 = 3 becomes 2 and the pager stays where it is.
        mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
    }
}
