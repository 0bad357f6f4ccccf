/*
 * Shows one granularity row per measure key taken from the "json" intent extra. Each row can be
 * changed through a radio dialog, and all rows can be changed at once through Set All. On save the
 * shown values go out as a PostMeasureConfigTask event. onCreate splits the comma-separated
 * granularity labels into the options list and fills the layout. Both dialog handlers reuse that
 * list, and saveSettings reads the rows back from the layout children. The options list is built
 * only when extras are present.
 */
package com.norlanex.ebox.activity.settings;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlanex.ebox.R;
import com.norlanex.ebox.activity.settings.dialog.RadioGroupDialogFragment;
import com.norlanex.ebox.customviews.MeasureGranularityConfigLinearLayout;
import com.norlanex.ebox.customviews.settings.SettingsElement;
import com.norlanex.ebox.domain.entities.business.GRANULARITY;
import com.norlanex.ebox.domain.entities.configuration.OptionData;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.MeasureConfigJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.PostMeasureConfigJson;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.settings.PostMeasureConfigTask;
import com.norlanex.ebox.util.ContextUtils;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GranularitySettingsActivity extends BaseSettingsActivity implements MeasureGranularityConfigLinearLayout
        .SettingsElementClickListener {

    @BindView(R.id.measure_config_layout)
    protected MeasureGranularityConfigLinearLayout measureGranularityConfigLinearLayout;

    @BindView(R.id.measure_set_all_b)
    protected TextView setAllTv;

    /**
     * Unwrapped from the intent in onCreate; its map pairs each measure key with an index into the
     * granularity labels.
     */
    protected MeasureConfigJson measureConfig;
    protected PostMeasureConfigJson postMeasureConfig;
    /**
     * One entry per label except label 0, each holding the label and its index as a string. For
     * example, four labels give entries for indexes 1, 2 and 3 with the values "1", "2" and "3".
     */
    private List<OptionData<?>> options;

    @Override
    protected void saveSettings() {
        // A new object on every save, so only the rows read in this call are posted.
        postMeasureConfig = new PostMeasureConfigJson();

        int childCount = measureGranularityConfigLinearLayout.getChildCount();
        // Every child of the layout is cast to SettingsElement, so any other kind of child makes
        // the cast fail.
        for (int c = 0; c < childCount; c++) {
            SettingsElement settingsElement = (SettingsElement) measureGranularityConfigLinearLayout.getChildAt(c);
            // The key is the row's tag as a string; a null tag becomes "null". The row's shown
            // value is mapped through GRANULARITY.fromDescription, and parseInt throws
            // NumberFormatException if the result is not numeric.
            postMeasureConfig.getMeasure().put(new StringBuilder("").append(settingsElement.getTag()).toString(),
                    Integer.parseInt(GRANULARITY.fromDescription(measureGranularityConfigLinearLayout.getContext(),
                            settingsElement.getValue())));
        }
        PostMeasureConfigTask postMeasureConfigTask = new PostMeasureConfigTask(postMeasureConfig);
        EBOXEvent event = new EBOXEvent(postMeasureConfigTask);
        // Posting the event only hands the task over; this method neither waits for it nor checks
        // its result.
        EboxEventBus.postEvent(event);
    }

    @Override
    public void onElementClick(SettingsElement settingsElement) {
        List<OptionData<?>> options = this.options;

        String value = settingsElement.getTitle();
        // The dialog takes the row title as its heading and preselects the row's current value.
        RadioGroupDialogFragment dialogFragment = RadioGroupDialogFragment.newInstance(options,
                value, settingsElement.getValue());
        dialogFragment.setRadioGroupDialogFragmentListener(new RadioOptionListener(this, settingsElement));
        // All dialogs on the settings screens here use the same fragment tag.
        dialogFragment.show(getSupportFragmentManager(), "CoinDialogFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings_measure_config_view);
        ButterKnife.bind(this);

        setToolbarTitle(getString(R.string.settings_measure_config));

        Bundle extras = getIntent().getExtras();
        // Without extras the screen stays empty: measureConfig and options remain unset and no
        // rows are added.
        if (extras == null) {
            return;
        }

        measureConfig = Parcels.unwrap(extras.getParcelable("json"));

        getEboxApplication().trackScreen("Measure Configuration settings Screen");

        // The loop below starts at 1, so label 0 never becomes an option, and each option's value
        // equals its label's position in this array.
        String[] granularityLabels = GRANULARITY.getLabels(this).split(",");

        options = new ArrayList<>();
        for (int l = 1; l < granularityLabels.length; l++) {
            options.add(new OptionData<String>(granularityLabels[l], Integer.toString(l)));
        }

        Map<String, Integer> granularityElements = measureConfig.getData();
        measureGranularityConfigLinearLayout.setSettingsElementClickListener(this);

        Set<String> keys = granularityElements.keySet();
        for (String key : keys) {
            // Unboxing throws on a null map value, and an index outside 0 to labels length minus 1
            // throws when the label is read.
            int granularityIndex = granularityElements.get(key);
            // The row title is looked up through ContextUtils.getStringByName using the key as the
            // name.
            String title = ContextUtils.getStringByName(this, key);
            // Rows are added in the iteration order of the map's key set.
            measureGranularityConfigLinearLayout.addSettingElement(key, granularityLabels[granularityIndex], title);
        }
    }

    /**
     * Click event for "Set All" button
     */
    @OnClick(R.id.measure_set_all_b)
    public void onSetAllButtonClicked() {
        String value = setAllTv.getText().toString();
        // subList(1, size) also drops the first option (index 1), so Set All offers labels from
        // index 2 up. The result is a view of options, and it needs options to hold at least one
        // entry.
        List<OptionData<?>> options = this.options.subList(1, this.options.size());
        // There is no single current value to preselect here, so null is passed.
        RadioGroupDialogFragment dialogFragment = RadioGroupDialogFragment.newInstance(options, value, null);
        dialogFragment.setRadioGroupDialogFragmentListener(new RadioGroupDialogFragment
                .RadioGroupDialogFragmentListener() {
            @Override
            public void onOptionSelected(OptionData<?> data) {
                // A null selection leaves every row unchanged.
                if (data != null) {
                    Iterable<SettingsElement> childElements = measureGranularityConfigLinearLayout.getSettingElements();
                    for (SettingsElement settingsElement : childElements) {
                        // Every row receives the value of the selected option.
                        settingsElement.setValue(data.getValue());
                    }
                }
            }
        });

        dialogFragment.show(getSupportFragmentManager(), "CoinDialogFragment");
    }
}
