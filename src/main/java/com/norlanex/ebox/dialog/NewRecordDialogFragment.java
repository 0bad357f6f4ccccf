/*
 * Asks for a name for a new record and, on OK, posts a StartNewRecordEvent carrying that name on
 * the app event bus, then closes. The dialog is an AlertDialog wrapped around an inflated layout
 * whose EditText is bound with ButterKnife. The unbinder obtained in onCreateDialog is released in
 * onDestroyView. The name field takes focus and the soft keyboard is requested visible, so typing
 * can start at once.
 */
package com.norlanex.ebox.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlanex.ebox.R;
import com.norlanex.ebox.domain.entities.json.ebox.input.measure.StartMeasureJson;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.measure.StartNewRecordEvent;
import com.norlanex.ebox.util.InputFilterMaxText;

public class NewRecordDialogFragment extends BaseDialogFragment {

  @BindView(R.id.name) EditText mName;
  private Unbinder unbinder;

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    View customView = View.inflate(getActivity(), R.layout.dialog_new_record, null);
    unbinder = ButterKnife.bind(this, customView);
    mName.requestFocus();
    // Combining the visible-password variation with no-suggestions keeps the keyboard from
    // offering autocorrect suggestions while the name is typed.
    mName.setInputType(
        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    mName.setFilters(new InputFilter[] { new InputFilterMaxText(25) });

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.EboxAlertDialog);
    builder.setView(customView)
        .setTitle(getString(R.string.dialog_new_record_title))
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            // Builds the request body: a StartMeasureJson whose measure entity carries only the
            // typed name. An empty field produces an empty name, because nothing checks it first.
            StartMeasureJson jsonObject = new StartMeasureJson();
            jsonObject.setMeasure(new StartMeasureJson.MeasureEntity());
            jsonObject.getMeasure().setName(mName.getText().toString());

            StartNewRecordEvent event = new StartNewRecordEvent(jsonObject);
            // The fragment is registered on the bus only for the length of this one post and is
            // unregistered right after it.
            EboxEventBus.register(NewRecordDialogFragment.this);
            EboxEventBus.postEvent(event);
            EboxEventBus.unregister(NewRecordDialogFragment.this);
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
        // Colours are applied in onShow because the AlertDialog buttons only exist once the dialog
        // has been shown.
        Resources res = getResources();
        c.setTextColor(res.getColor(R.color.dialog_ok_btn));
        b.setTextColor(res.getColor(R.color.dialog_cancel_btn));
        c.invalidate();
        b.invalidate();
      }
    });

    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    return dialog;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Releases the view references bound in onCreateDialog; it relies on onCreateDialog having
    // run, so that unbinder is set.
    unbinder.unbind();
  }

  public void onEvent(BaseEvent event) {

  }
}
