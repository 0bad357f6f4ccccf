/*
 * Asks the user to confirm a firmware update and shows the text passed in the "version" argument
 * as the message. The choice goes to OnUpdateClickedListener, which is the host activity when that
 * activity implements the interface; otherwise the clicks only close the dialog. The positive
 * button uses a custom update label, and the negative button uses the standard cancel text.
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

public class UpdateFirmwareConfirmationDialogFragment extends BaseDialogFragment {

  /**
   * Stays null unless the attaching activity implements OnUpdateClickedListener, which is why each
   * button handler checks it first.
   */
  private UpdateFirmwareConfirmationDialogFragment.OnUpdateClickedListener listener;

  private String version;

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.EboxAlertDialog);

    builder.setTitle(R.string.dialog_confirmation_title)
           .setMessage(version)
           .setPositiveButton(
                   getString(R.string.update_firmare_confirmation_dialog_update_button),
                   new DialogInterface.OnClickListener() {
                     @Override public void onClick(DialogInterface dialog, int which) {
                       if (listener != null) {
                         listener.onConfirmUpdate();
                       }
                     }
                   })
           .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
             @Override public void onClick(DialogInterface dialogInterface, int i) {
               if (listener != null) {
                 listener.onCancelUpdate();
               }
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
        TextView textView = (TextView) d.findViewById(android.R.id.message);
        textView.setTypeface(ResourcesCompat.getFont(d.getContext(), R.font.fontfont_netto_pro));
        textView.invalidate();
      }
    });
    return dialog;
  }

    /**
     * Uses the Activity overload of onAttach, so the listener can only come from the host
     * activity, never from a parent fragment.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnUpdateClickedListener) {
            listener = ((OnUpdateClickedListener) activity);
        }
    }

    @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The "version" argument is shown as the message as given; when it is missing, an empty string
    // is used.
    version = getArguments().getString("version", "");
  }

  /**
   * onConfirmUpdate is called for the update button and onCancelUpdate for cancel, where it fires
   * before the dialog is dismissed.
   */
  public interface OnUpdateClickedListener {
    void onConfirmUpdate();
    void onCancelUpdate();
  }
}
