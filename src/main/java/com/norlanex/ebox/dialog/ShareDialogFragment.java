/*
 * Lets the user pick one or more share options for a measure, shown as checkboxes in a container,
 * and posts a ShareTask with the chosen options. The measure id comes from the arguments in
 * onCreate, and the checkbox container is bound with ButterKnife when the dialog view is inflated.
 * onStart replaces the OK button's click handler. As a result, pressing OK with nothing checked
 * leaves the dialog open, while a valid choice posts the task and dismisses it.
 */
package com.norlanex.ebox.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlanex.ebox.R;
import com.norlanex.ebox.activity.BaseActivity;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.settings.ShareTask;

import java.util.ArrayList;

public class ShareDialogFragment extends BaseDialogFragment {
    private Long measureId;
    private Unbinder unbinder;

    /**
     * The tag of each CheckBox child is the option value sent to the share task; children that are
     * not checkboxes are ignored.
     */
    @BindView(R.id.share_layout_options_id) LinearLayout mOptionsContainer;

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {

        View customView = View.inflate(getActivity(), R.layout.dialog_share, null);
        unbinder = ButterKnife.bind(this, customView);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.EboxAlertDialog);
        builder.setView(customView)
                .setTitle(R.string.measure_share)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialogInterface, int i) {
                        // onStart sets its own listener directly on the button and so takes over
                        // from this handler; both call submitShare.
                        ShareDialogFragment.submitShare(ShareDialogFragment.this);

                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialogInterface, int i) {
                        dismiss();
                    }
                });


        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override public void onShow(DialogInterface dialog) {
                AlertDialog d = (AlertDialog) dialog;
                Button b = d.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button c = d.getButton(DialogInterface.BUTTON_POSITIVE);
                Resources res = getResources();
                c.setTextColor(res.getColor(R.color.dialog_ok_btn));
                b.setTextColor(res.getColor(R.color.dialog_cancel_btn));
                c.invalidate();
                b.invalidate();
            }
        });

        return dialog;
    }

    // Collects the tags of the checked options and starts sharing if at least one is selected
    static void submitShare(ShareDialogFragment shareDialogFragment) {
        ArrayList<String> shareOptions = new ArrayList<>();
        // Walks direct children only. For example, a checked CheckBox tagged "a", a TextView and
        // an unchecked CheckBox tagged "b" give ["a"]. A null tag becomes the string "null"
        // through String.valueOf.
        for (int i = 0; i < shareDialogFragment.mOptionsContainer.getChildCount(); i++) {
            View v = shareDialogFragment.mOptionsContainer.getChildAt(i);
            if (v instanceof CheckBox && ((CheckBox) v).isChecked()) {
                shareOptions.add(String.valueOf(v.getTag()));
            }
        }
        // If no option is checked, nothing is posted and the dialog stays open for another choice.
        if (shareOptions.size() > 0) {
            // The host activity is cast to BaseActivity for the task, so this fragment must be
            // shown from one.
            EboxEventBus.postEvent(new EBOXEvent(
                  new ShareTask(shareDialogFragment.measureId, shareOptions,
                      (BaseActivity) shareDialogFragment.getActivity())));
            shareDialogFragment.dismiss();
        }
    }


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        measureId = getArguments().getLong("measureId");
    }

    @Override public void onStart() {
        super.onStart();
        AlertDialog d = (AlertDialog) getDialog();
        if (d != null) {
            // Setting the listener on the Button directly takes the place of AlertDialog's own
            // handler, which would dismiss the dialog after every press.
            Button btn = (Button) d.getButton(Dialog.BUTTON_POSITIVE);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    ShareDialogFragment.submitShare(ShareDialogFragment.this);
                }
            });
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
