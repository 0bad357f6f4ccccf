/*
 * Asks the user to confirm a message that onCreate reads from the "message" argument. OK notifies
 * the host activity when it implements OnOkClickedListener, and Cancel only dismisses. The
 * builder's default button handling also closes the dialog after OK. A show listener colours both
 * buttons and sets the message font after the dialog's views exist.
 */
package com.norlanex.ebox.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.norlanex.ebox.R;

public class ConfirmationDialogFragment extends BaseDialogFragment {

    /**
     * Set in onAttach only when the host implements the interface; otherwise OK just closes the
     * dialog.
     */
    private OnOkClickedListener okListener;
    /**
     * Filled in onCreate, which runs before onCreateDialog, so the builder gets the argument
     * value.
     */
    private String message;

    public ConfirmationDialogFragment() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.EboxAlertDialog);
        builder.setTitle(R.string.dialog_confirmation_title);
        builder.setMessage(message);
        // No explicit dismiss is needed here: buttons set through AlertDialog.Builder close the
        // dialog after their listener returns.
        builder.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (okListener != null) {
                            okListener.onOkClicked();
                        }
                    }
                });
        builder.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                });

        // create() is used instead of show() so the show listener can be attached first; the
        // fragment shows the dialog itself.
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                AlertDialog currentDialog = (AlertDialog) dialogInterface;
                Button negativeColor = currentDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button  positiveColor = currentDialog.getButton(DialogInterface.BUTTON_POSITIVE);

                positiveColor.setTextColor(getResources().getColor(R.color.dialog_ok_btn));
                negativeColor.setTextColor(getResources().getColor(R.color.dialog_cancel_btn));

                positiveColor.invalidate();
                negativeColor.invalidate();

                // android.R.id.message is the builder's own message view, which exists because
                // setMessage was called with a non-null string.
                TextView message_text_view = (TextView) currentDialog.findViewById(android.R.id.message);
                /* Customizing the font */
                message_text_view.setTypeface(ResourcesCompat.getFont(currentDialog.getContext(), R.font.fontfont_netto_pro));
                message_text_view.invalidate();
            }
        });
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnOkClickedListener) {
            okListener = (OnOkClickedListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must have been set before the fragment is created, because getArguments() is
        // not checked for null; a missing key gives an empty message.
        message = getArguments().getString("message", "");
    }

    /**
     * Interface for listening OK button click.
     */
    public interface OnOkClickedListener {
        void onOkClicked();
    }
}
