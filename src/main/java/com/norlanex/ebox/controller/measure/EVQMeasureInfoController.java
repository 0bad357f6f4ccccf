/*
 * Fills two text views from EVQ data events: a measure end date and a filter label made of a
 * channel name and a type name. The constructor binds the views, keeps the application context and
 * registers on the event bus, so onEventMainThread receives each EVQDataEvent on the main thread.
 * The two maps turn the event's integer channel and type codes into string resource names, which
 * are resolved to text at display time.
 */
package com.norlanex.ebox.controller.measure;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.filterview.FilterViewHelper;
import com.norlanex.ebox.domain.entities.json.ebox.input.EVQDataJson;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.graphic.EVQDataEvent;
import com.norlanex.ebox.util.ContextUtils;
import com.norlanex.ebox.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class EVQMeasureInfoController {
    @BindView(R.id.filter_text)
    protected TextView mFilterText;
    @BindView(R.id.measure_end_date)
    protected TextView mMeasureEndDate;

    /**
     * Only channel codes 0 to 2 are keys here; for any other code get returns null.
     */
    protected Map<Integer, String> channelFilterNames = new HashMap<>();
    protected Map<Integer, String> typeFilterNames = new HashMap<>();
    private Context appContext;

    public EVQMeasureInfoController(View view) {
        ButterKnife.bind(this, view);
        this.appContext = view.getContext().getApplicationContext();

        EboxEventBus.register(this);
        new FilterViewHelper(view.getContext());

        channelFilterNames.put(0, "filter_L1_tension");
        channelFilterNames.put(1, "filter_L2_tension");
        channelFilterNames.put(2, "filter_L3_tension");

        typeFilterNames.put(3, "filter_sobretension");
        typeFilterNames.put(1, "filter_hueco");
        typeFilterNames.put(0, "filter_corte");
        typeFilterNames.put(4, "filter_transitorio");
    }

    public void onEventMainThread(EVQDataEvent event) {
        if (event.getEvqDataJson().getData() != null) {
            for (EVQDataJson.DataEntity.ExtraVariablesEntity extraVariable : event.getEvqDataJson().getData().getExtraVariables()) {
                // Only the extra variable with this id sets the end date; if several entries
                // match, the last one's text stays.
                if ("z1139".equals(extraVariable.getId())) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
                    // Appends the ISO 8601 UTC designator Z to the raw value before parsing, then
                    // shows the date in the default locale as day/month/year with 24-hour time.
                    Date date = DateUtils.parseIsoUtc(extraVariable.getValue() + "Z");
                    this.mMeasureEndDate.setText(simpleDateFormat.format(date));
                }
            }

            int channel = event.getEvqDataJson().getData().getChannel();
            int type = event.getEvqDataJson().getData().getType();
            String channelStringName = ContextUtils.getStringByName(this.appContext, this.channelFilterNames.get(channel));
            String typeStringName = ContextUtils.getStringByName(this.appContext, this.typeFilterNames.get(type));

            mFilterText.setText(String.format("%s %s", channelStringName, typeStringName));
        }
    }
}
