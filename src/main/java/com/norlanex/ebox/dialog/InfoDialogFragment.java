/*
 * Shows six device details, passed as string arguments, in a custom layout inside an alert dialog
 * with one OK button. onCreate copies the arguments into fields, and onCreateDialog inflates the
 * layout, binds the text views through ButterKnife and fills them. The Unbinder obtained there is
 * released in onDestroyView. show defers to BaseDialogFragment, so a second show with the same tag
 * is ignored.
 */
package com.norlanex.ebox.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlanex.ebox.R;

public class InfoDialogFragment extends BaseDialogFragment {

    /**
     * Filled from arguments in onCreate, which runs before onCreateDialog, so the text views get
     * these values.
     */
    private String battery;
    private String model;
    private String serial;
    private String bastidor;
    private String sdFree;
    private String firmware;

    @BindView(R.id.battery) TextView mBatteryText;
    @BindView(R.id.model) TextView mModelText;
    @BindView(R.id.serial) TextView mSerialText;
    @BindView(R.id.bastidor) TextView mBastidorText;
    @BindView(R.id.sd_free) TextView mSdFreeText;
    @BindView(R.id.firmware) TextView mFirmwareText;

    /**
     * Kept from the bind call in onCreateDialog so that onDestroyView can release the view
     * references.
     */
    private Unbinder unbinder;

    public InfoDialogFragment() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.EboxAlertDialog);
        builder.setTitle(R.string.ebox_title);

        View customView = getActivity().getLayoutInflater().inflate(R.layout.dialog_ebox_info, null);
        unbinder = ButterKnife.bind(this, customView);

        builder.setView(customView);

        // Setting text right after binding works because the views belong to the layout inflated
        // above, before the dialog exists.
        mBatteryText.setText(battery);
        mModelText.setText(model);
        mSerialText.setText(serial);
        mBastidorText.setText(bastidor);
        mSdFreeText.setText(sdFree);
        mFirmwareText.setText(firmware);

        builder.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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
            }
        });

        return dialog;
    }

    /**
     * Shows the dialog unless it is already added.
     *
     * @param manager {@link FragmentManager}
     * @param tag String
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // BaseDialogFragment.show runs pending transactions first and only adds the fragment when
        // no fragment carries this tag.
        super.show(manager, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be set; each missing key shows as an empty string.
        battery = getArguments().getString("battery", "");
        model = getArguments().getString("model", "");
        serial = getArguments().getString("serial", "");
        bastidor = getArguments().getString("bastidor", "");
        sdFree = getArguments().getString("sd_free", "");
        firmware = getArguments().getString("firmware", "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the six view fields; unbinding a second time would throw IllegalStateException
        // from the binding.
        unbinder.unbind();
    }
}
