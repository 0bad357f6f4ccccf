/*
 * Asks the user to confirm deleting one measure and, on OK, posts a DeleteMeasureTask for it on
 * the event bus before closing. The measure id comes from the fragment arguments in onCreate,
 * which runs before onCreateDialog, so the OK handler already has it. Cancel only closes the
 * dialog.
 */
package com.norlanex.ebox.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.norlanex.ebox.R;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.measure.DeleteMeasureTask;

public class RemoveMeasureDialogFragment extends BaseDialogFragment {

  private long measureId;

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.EboxAlertDialog);

    builder.setTitle(R.string.dialog_confirmation_title)
        .setMessage(R.string.dialog_remove_measure)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            // The dialog only posts the task wrapped in an EBOXEvent and performs no deletion
            // itself.
            EboxEventBus.postEvent(new EBOXEvent(new DeleteMeasureTask(measureId)));
            dismiss();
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
        // android.R.id.message is the standard AlertDialog message view; it is given the app font
        // here, after showing, when that view exists.
        TextView textView = (TextView) d.findViewById(android.R.id.message);
        textView.setTypeface(ResourcesCompat.getFont(d.getContext(), R.font.fontfont_netto_pro));
        textView.invalidate();
      }
    });
    return dialog;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Expects a "measureId" long in the arguments; Bundle.getLong returns 0 when the key is
    // missing.
    measureId = getArguments().getLong("measureId");
  }
}
