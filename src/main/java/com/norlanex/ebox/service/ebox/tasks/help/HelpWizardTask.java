/*
 * Loads a help wizard's pages from a raw Android resource looked up by name, and returns them with
 * that name in a HelpWizardEvent. The name is turned into an id at run time and the raw content is
 * parsed by the shared Jackson mapper. Any failure on the way gives an empty page list instead of
 * an exception.
 */
package com.norlanex.ebox.service.ebox.tasks.help;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.norlanex.ebox.domain.entities.json.ebox.input.HelpWizardJson;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.Help.HelpWizardEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;
import com.norlanex.ebox.util.JsonParser;

import java.util.ArrayList;

public class HelpWizardTask extends EBOXTask {
    private final Context context;
    private final String resourceName;

    public HelpWizardTask(Context context, String resourceName) {
        this.context = context;
        this.resourceName = resourceName;
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {
        HelpWizardJson helpWizardJson;
        try {
            ObjectMapper mapper = JsonParser.getMapper();
            String name = context.getPackageName();
            // getIdentifier returns 0 when the app's package has no raw resource with this name.
            int id = context.getResources().getIdentifier(resourceName, "raw", name);
            helpWizardJson = mapper.readValue(JsonParser.readRawResource(context,id), HelpWizardJson.class);


        }catch (Exception e) {
            Log.e("HelpWizardParser", "Error while parsing var types ", e);
            // The fallback is given an explicit empty list, so the event carries zero pages rather
            // than whatever the default would be.
            helpWizardJson = new HelpWizardJson();
            helpWizardJson.setPages(new ArrayList<HelpWizardJson.HelpWizardPageEntity>());
        }

        return new HelpWizardEvent(helpWizardJson, resourceName);
    }
}
