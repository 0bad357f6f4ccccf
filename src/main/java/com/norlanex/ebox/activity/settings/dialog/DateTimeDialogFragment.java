/*
 * Shows the device's stored date with two NTP server fields and a "synchronize date" checkbox. The
 * arguments supply the title, a LocalTimeEntity and the checkbox's starting state. Ticking the box
 * displays the current device time, unticking it restores the entity's date, and the host is told
 * of each change. OK passes the shown date text and both server strings to the host activity,
 * which must implement DateTimeDialogListener.
 */
package com.norlanex.ebox.activity.settings.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlanex.ebox.R;
import com.norlanex.ebox.dialog.BaseDialogFragment;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.BiosDataEntity;
import com.norlanex.ebox.util.Date2String;

import org.parceler.Parcels;

import java.util.Date;

public class DateTimeDialogFragment extends BaseDialogFragment implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tv_current_date)
    TextView mCurrentDate;
    @BindView(R.id.tv_ntp_server)
    EditText mNtp;
    @BindView(R.id.tv_ntp_server_2)
    EditText mNtp2;
    @BindView(R.id.chk_syncronize_date)
    CheckBox mChkSynchronizeDate;
    private DateTimeDialogListener listener;
    /**
     * Initial checkbox state from the "checked" argument; it is false when the key is absent.
     */
    private boolean checked;

    private BiosDataEntity.LocalTimeEntity entity;
    private String title;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = View.inflate(getActivity(), R.layout.dialog_datetime, null);
        ButterKnife.bind(this, v);

        // The entity's date is shown converted from UTC by Date2String; this needs a non-null
        // "entity" argument.
        mCurrentDate.setText(Date2String.convertUtcToDisplay(entity.getCurrentDate()));
        mNtp.setText(entity.getNtp1());
        mNtp.setSelection(mNtp.getText().length());
        mNtp.requestFocus();
        mNtp2.setText(entity.getNtp2());
        // The listener is attached before setChecked, so a true start state fires onCheckedChanged
        // at once (the box starts unchecked and only a change notifies). That replaces the date
        // with "now" and calls onSynchronizeChanged(true) while the dialog is being built.
        mChkSynchronizeDate.setOnCheckedChangeListener(this);
        mChkSynchronizeDate.setChecked(checked);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.EboxAlertDialog);
        builder.setView(v);
        builder.setTitle(title);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    // The date sent is whatever text is displayed, so it follows the checkbox
                    // state.
                    listener.onDateTimeConfirmed(mCurrentDate.getText().toString(), mNtp.getText().toString(), mNtp2.getText().toString());
                }
                dismiss();
            }
        });

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });

        Dialog dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                AlertDialog d = (AlertDialog) dialog;

                Button negative = d.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button positive = d.getButton(DialogInterface.BUTTON_POSITIVE);

                positive.setTextColor(getResources().getColor(R.color.dialog_ok_btn));
                negative.setTextColor(getResources().getColor(R.color.dialog_cancel_btn));

                positive.invalidate();
                negative.invalidate();

                TextView msg = d.findViewById(android.R.id.message);
                msg.setTypeface(ResourcesCompat.getFont(d.getContext(), R.font.fontfont_netto_pro));
                msg.invalidate();
            }
        });

        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Unlike the coin dialog, a host without the interface is rejected here. That
            // guarantees the listener is non-null once the dialog is attached.
            this.listener = (DateTimeDialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement " + DateTimeDialogListener.class.getName());
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            // Checked shows the device clock at this moment; unchecked goes back to the entity's
            // date converted from UTC.
            if (isChecked) {
                mCurrentDate.setText(Date2String.formatDisplayDate(new Date()));
            } else {
                mCurrentDate.setText(Date2String.convertUtcToDisplay(entity.getCurrentDate()));
            }

            listener.onSynchronizeChanged(isChecked);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            this.title = args.getString("dialogTitle");
            this.entity = Parcels.unwrap(args.getParcelable("entity"));
            this.checked = args.getBoolean("checked");
        }
    }


    public interface DateTimeDialogListener {
        void onSynchronizeChanged(boolean isChecked);

        void onDateTimeConfirmed(String date, String ntp1, String ntp2);
    }
}
