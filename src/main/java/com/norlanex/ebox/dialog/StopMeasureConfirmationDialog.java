/*
 * Shows a confirmation with a caller-supplied message and reports the choice to the target
 * fragment by calling its onActivityResult with the target request code. OK sends RESULT_OK and
 * Cancel sends RESULT_CANCELED, each with the host activity's intent as data. The message is read
 * from the arguments in onCreate, before the dialog is built.
 */
package com.norlanex.ebox.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.norlanex.ebox.R;

public class StopMeasureConfirmationDialog extends BaseDialogFragment {

    private String message;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.EboxAlertDialog);

        builder.setTitle(R.string.dialog_confirmation_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // Requires a target fragment set with setTargetFragment; the result is
                        // delivered by calling that fragment directly, with the host activity's
                        // current intent as data.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, getActivity().getIntent());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialogInterface, int i) {
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, getActivity().getIntent());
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
                // The message view exists only after showing, so the app font is applied here.
                TextView textView = (TextView) d.findViewById(android.R.id.message);
                textView.setTypeface(ResourcesCompat.getFont(d.getContext(), R.font.fontfont_netto_pro));
                textView.invalidate();
            }
        });
        return dialog;
    }


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "message" argument falls back to an empty string.
        message = getArguments().getString("message", "");
    }
}
