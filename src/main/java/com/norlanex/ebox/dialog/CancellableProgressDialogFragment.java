/*
 * Shows a spinner dialog with a loading message and a single Cancel button. In onAttach the
 * fragment captures the host activity as its listener, but only if the activity implements the
 * nested interface. When Cancel is pressed, that listener is told before the fragment dismisses
 * itself. onCreate makes the fragment non-cancelable, so the back key and outside touches do not
 * close it and Cancel is the user's way out. Once the dialog is on screen, a show listener
 * recolours the Cancel button.
 */
package com.norlanex.ebox.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import com.norlanex.ebox.R;

public class CancellableProgressDialogFragment extends BaseDialogFragment {
    /**
     * Stays null when the host activity does not implement the interface, so every use is guarded
     * by a null check.
     */
    private CancellableProgressDialogFragment.CancellableProgressDialogCancelListener cancelListener;

    public CancellableProgressDialogFragment() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getTheme() passes on any style set on the fragment, so the dialog follows that theme.
        final ProgressDialog progress = new ProgressDialog(getActivity(), getTheme());

        progress.setTitle(null);
        progress.setMessage(getString(R.string.loading));
        progress.setIndeterminate(true);

        // Progress dialog with the spinner instead of progress bar -> STYLE_SPINNER
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // The click handler reads cancelListener at click time, so it sees whatever onAttach
        // assigned.
        progress.setButton(DialogInterface.BUTTON_NEGATIVE,
                getString(android.R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A listening host is notified before anything else happens on this click.
                        if (cancelListener != null) {
                            cancelListener.onCancelClicked();
                        }
                        // The fragment is dismissed through the DialogFragment rather than only
                        // the dialog, so the fragment is removed as well.
                        dismiss();
                    }
                });

        // The button is styled here because the dialog's buttons can only be fetched once the
        // dialog has been built and shown.
        progress.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                ProgressDialog dialog = (ProgressDialog) dialogInterface;
                // A dialog that is no longer showing is left untouched.
                if (!dialog.isShowing()) { return; }

                Button btn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                btn.setTextColor(getResources().getColor(R.color.dialog_ok_btn));
                btn.invalidate();
            }
        });

        return progress;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other activity leaves the listener null, and the dialog still works, with nobody
        // notified.
        if (activity instanceof CancellableProgressDialogCancelListener) {
            cancelListener = (CancellableProgressDialogCancelListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disables back button.
        setCancelable(false);
    }

    /**
     * Interface for listening request cancellation.
     */
    public interface CancellableProgressDialogCancelListener {
        /**
         * Called on the host before the fragment dismisses itself.
         */
        void onCancelClicked();
    }
}
