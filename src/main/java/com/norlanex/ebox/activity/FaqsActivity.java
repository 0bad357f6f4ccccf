/*
 * Shows the FAQ help screen: the raw resource named faqs is parsed into a FaqsJson, and each of
 * its groups gets one page in a pager under a sliding tab layout. The screen is fixed to sensor
 * portrait and styled with help colours. Back and the toolbar's home item both just finish the
 * activity.
 */
package com.norlanex.ebox.activity;

import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlanex.ebox.R;
import com.norlanex.ebox.adapter.FaqsPagerAdapter;
import com.norlanex.ebox.customviews.SlidingTabLayout;
import com.norlanex.ebox.domain.entities.json.ebox.input.FaqsJson;
import com.norlanex.ebox.util.JsonParser;

import java.util.ArrayList;

public class FaqsActivity extends BaseWifiConnectedActivity {

    @BindView(R.id.pager)
    ViewPager pager;


    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.tv_title)
    TextView title;
    /**
     * Skips the parent's back handling and always finishes.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        // Binding has to follow setContentView, since the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        getEboxApplication().trackScreen("Faqs Help Screen");

        setToolbarTitle(getString(R.string.faqs));
        FaqsJson faqsJson;
        // The resource is looked up by name at runtime. Any failure, whether a missing resource or
        // a parse error, is logged, and a FaqsJson with no groups is used instead.
        try {
            faqsJson = JsonParser.getMapper()
                    .readValue(JsonParser.readRawResource(this,
                            getResources().getIdentifier("faqs",
                                    "raw", getPackageName())),
                            FaqsJson.class);
        } catch (Exception e) {
            Log.e("HelpWizardParser", "Error while parsing var types ", e);
            faqsJson = new FaqsJson();
            faqsJson.setFaqs(new ArrayList<FaqsJson.FaqsEntity>());
        }
        // The page count is the group count, so the fallback from the catch block yields an
        // adapter with zero pages rather than a null list.
        FaqsPagerAdapter adapter = new FaqsPagerAdapter(this, getSupportFragmentManager(), faqsJson, faqsJson.getFaqs().size());
        pager.setAdapter(adapter);
        tabLayout.setDistributeEvenly(true);
        tabLayout.setCustomTabColorizer(new FaqsTabColorizer(this));
        tabLayout.setTextSize(getResources().getInteger(R.integer.sliding_tab_faqs_text_size));
        tabLayout.setViewPager(pager);
        tabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.ebox_select_tab_indicator));
        title.setTextColor(getResources().getColor(R.color.help_help_text));
        mToolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.help_help_text), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow is routed through onBackPressed, which finishes.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
