/*
 * Asks for an IP address in a text field and hands the checked value to the host activity. The
 * host is reached through OnIpAddressSelectedListener and is captured in onAttach. Pressing the
 * keyboard's Enter or done key, or the OK button, leads to submitIpAddress, which runs
 * isInputValid before notifying the host and dismissing. Invalid input selects the text and shows
 * the error view, so the dialog stays open. The fields are bound from the inflated layout inside
 * onCreateDialog, and onStart swaps the OK handler so that the automatic close of an AlertDialog
 * button does not hide a failed validation.
 */
package com.norlanex.ebox.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlanex.ebox.R;
import com.norlanex.ebox.util.IpAddressValidator;

public class EboxIpAddressEntryDialog extends BaseDialogFragment {

    /**
     * Null unless the host activity implements the interface; submitIpAddress skips notification
     * in that case.
     */
    private EboxIpAddressEntryDialog.OnIpAddressSelectedListener listener;

    /**
     * Bound by ButterKnife in onCreateDialog; any method that touches these fields before then
     * would hit null.
     */
    @BindView(R.id.ip_address)
    EditText mIpAddress;
    @BindView(R.id.error_message)
    View mErrorMessage;

    public EboxIpAddressEntryDialog() {

    }

    /**
     * This has side effects, not just a check: on invalid text it selects the whole input and
     * reveals the error view. The method never hides the error again, because a valid submit
     * dismisses the dialog.
     */
    private boolean isInputValid() {
        IpAddressValidator ipAddressValidator = new IpAddressValidator();
        boolean isValid = ipAddressValidator.isValid(mIpAddress.getText().toString());

        if (!isValid) {
            // Focus on input in order to customize it with selection.
            mIpAddress.selectAll();
            // Show error message under the input.
            mErrorMessage.setVisibility(View.VISIBLE);
        }

        return isValid;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();

        View dialogLayout = View.inflate(activity, R.layout.dialog_ebox_ip_address_entry, null);
        // Binding must come before the field setup below, which dereferences mIpAddress and
        // mErrorMessage.
        ButterKnife.bind(this, dialogLayout);

        // -- input text style --
        mIpAddress.setSelection(mIpAddress.getText().length());
        // Together with the soft-input mode set later, this opens the keyboard on the field with
        // the cursor after any existing text.
        mIpAddress.requestFocus();
        mIpAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Checks if the DONE action or the ENTER key is pressed.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        || (actionId == 6)) {
                    if (!isInputValid()) {
                        // Returning true marks the action as handled, so invalid input leaves the
                        // keyboard and dialog as they are.
                        return true;
                    }

                    submitIpAddress();
                }

                // Reached for other actions, and after a valid submit that has already dismissed
                // the dialog.
                return false;
            }
        });
        // -- error-message style --
        // Hide error message, shown only if input does not have a valid IP address.
        mErrorMessage.setVisibility(View.INVISIBLE);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.EboxAlertDialog);
        builder.setView(dialogLayout);
        builder.setTitle(getString(R.string.dialog_ebox_ip_address_entry_label));
        builder.setMessage(getString(R.string.dialog_ebox_ip_address_entry_description));
        builder.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Normally unused: onStart replaces the OK button's click handling.
                        // Through this builder path, the dialog would close even when validation
                        // fails.
                        submitIpAddress();
                    }
                });
        builder.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel closes the fragment without notifying the listener.
                        dismiss();
                    }
                });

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

                TextView message_text_view = (TextView) currentDialog.findViewById(android.R.id.message);
                /* Customizing the font */
                message_text_view.setTypeface(ResourcesCompat.getFont(currentDialog.getContext(), R.font.fontfont_netto_pro));
                message_text_view.invalidate();
            }
        });

        // Asks the window to show the soft keyboard as soon as the dialog appears.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnIpAddressSelectedListener) {
            listener = (OnIpAddressSelectedListener) activity;
        }
    }

    /**
     * DialogFragment.onStart shows the dialog in super.onStart, so the button exists by the time
     * it is fetched here.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Replaces the positive button listener so the dialog stays open on invalid input.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // A plain View listener bypasses the AlertDialog's own click handling, which would
            // otherwise dismiss after every press.
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitIpAddress();
                }
            });
        }
    }

    /**
     * Shared by the OK button and the keyboard action; it requires the views to be bound. The text
     * is read before validation, and the listener only ever receives a value that passed
     * IpAddressValidator.
     */
    public void submitIpAddress() {
        String ipAddress = mIpAddress.getText().toString();

        if (!isInputValid()) { return; }

        if (listener != null) {
            listener.onIpAddressSelected(ipAddress);
        }
        // Only reached on valid input, so an invalid entry keeps the dialog open for correction.
        dismiss();
    }

    /**
     * Interface for listening OK button click.
     */
    public interface OnIpAddressSelectedListener {
        void onIpAddressSelected(String ipAddress);
    }
}
