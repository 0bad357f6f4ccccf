/*
 * Shows a non-cancelable alert with a title, a message and a single OK button. newInstance stores
 * the title and message as fragment arguments, and onCreate reads them back into fields before
 * onCreateDialog builds the dialog. Pressing OK notifies a host context that implements
 * OnOkClickedListener and then dismisses the fragment. A show listener styles the buttons and sets
 * the message font once the views exist.
 */
package com.norlanex.ebox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.norlanex.ebox.R;

/**
 * Custom alert dialog.
 */
public class CustomAlertDialog extends BaseDialogFragment {

    public static final int DEFAULT_RESULT = 0;

    private OnOkClickedListener okListener;
    private String message;
    private String title;

    public CustomAlertDialog() {

    }

    /**
     * Storing the texts in arguments rather than fields lets the fragment rebuild them in onCreate
     * after being recreated. setCancelable(false) disables the back key, so OK is the only exit.
     */
    public static CustomAlertDialog newInstance(String message, String title) {
        CustomAlertDialog dialogFragment = new CustomAlertDialog();

        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("title", title);

        dialogFragment.setArguments(args);
        // Set here, before the fragment is shown, so the dialog it creates is already
        // non-cancelable.
        dialogFragment.setCancelable(false);

        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.EboxAlertDialog);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (okListener != null) {
                            okListener.onOkClicked();
                        }

                        // Dismissing the fragment, not just the dialog, also removes it from the
                        // FragmentManager.
                        dismiss();
                    }
                });

        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                AlertDialog currentDialog = (AlertDialog) dialogInterface;
                // The builder sets no negative button, but the dialog's layout still provides a
                // button view here, which is coloured without being shown.
                Button negativeColor = currentDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button  positiveColor = currentDialog.getButton(DialogInterface.BUTTON_POSITIVE);

                positiveColor.setTextColor(getResources().getColor(R.color.dialog_ok_btn));
                negativeColor.setTextColor(getResources().getColor(R.color.dialog_cancel_btn));

                positiveColor.invalidate();
                negativeColor.invalidate();

                TextView message_text_view = (TextView) currentDialog.findViewById(android.R.id.message);
                /* Customizing the font */
                message_text_view.setTypeface(ResourcesCompat.getFont(currentDialog.getContext(), R.font.fontfont_netto_pro));
                message_text_view.invalidate();
            }
        });
        return dialog;
    }

    /**
     * The Context overload is used, so any attaching context that implements the interface becomes
     * the listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnOkClickedListener) {
            okListener = (OnOkClickedListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on newInstance or an equivalent setArguments call; an absent key yields an empty
        // string rather than null.
        message = getArguments().getString("message", "");
        title = getArguments().getString("title", "");
    }

    /**
     * Interface for listening OK button click.
     */
    public interface OnOkClickedListener {
        void onOkClicked();
    }
}
