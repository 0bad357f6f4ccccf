/*
 * Shares a measure with a list of recipients and tells the user the outcome as a message rather
 * than as an event. buildEvent calls shareMeasure, then posts a Runnable to the main looper that
 * shows a success or error string on the given activity.
 */
package com.norlanex.ebox.service.ebox.tasks.settings;

import android.os.Handler;
import android.os.Looper;

import com.norlanex.ebox.R;
import com.norlanex.ebox.activity.BaseActivity;
import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;
import com.norlanex.ebox.util.ContextUtils;

import java.util.List;

public class ShareTask extends EBOXTask {

    private Long shareId;
    private List<String> recipients;
    private BaseActivity activity;

    public ShareTask(Long shareId, List<String> recipients, BaseActivity activity)
    {
        this.shareId = shareId;
        this.recipients = recipients;
        this.activity = activity;
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {

        // The call runs on whatever thread invokes buildEvent. The result is final so the
        // anonymous Runnable below can capture it.
        final ResultBaseJson result = chartDataManager.shareMeasure(this.shareId, this.recipients);

        // The result message is shown on the UI thread
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Starts as the success text and is replaced only when the result is invalid. The
                // replacement is built from the error's code, with share_ko passed as the default
                // text.
                String msg = activity.getString(R.string.share_ok);
                if (!result.isValid())
                {
                    msg = ContextUtils.getErrorMessageForCode(activity, result.getError().getCode(), activity.getResources().getString(R.string.share_ko));
                }

                activity.showMessage(msg);
            }
        });

        // No event is produced, so the posted message is the only feedback about the share.
        return null;
    }
}
