/*
 * Asks for a single number in a dialog with a minimum, a maximum and a decimal mode, all taken
 * from the arguments built by newInstance. The number of decimals chooses between a decimal field
 * with InputUtils limits and an integer field with an InputFilterMinMax filter. In onStart, the OK
 * button's click handling is replaced so that validateInput must pass before confirmValue sends
 * the text to the listener. Otherwise an error label stays visible and the dialog stays open. The
 * Enter key or the Done action on the keyboard takes the same validate-then-confirm path.
 */
package com.norlanex.ebox.activity.settings.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlanex.ebox.R;
import com.norlanex.ebox.dialog.BaseDialogFragment;
import com.norlanex.ebox.util.InputFilterMinMax;
import com.norlanex.ebox.util.InputUtils;

public class NumericDialogFragment extends BaseDialogFragment {

    @BindView(R.id.et_value)
    protected EditText mValue;

    @BindView(R.id.error_message)
    protected TextView mErrorMessage;

    private String title, value;
    private NumericDialogListener listener;
    private double maxValue;
    private double minValue;
    /**
     * Held as a double; any value above zero switches the field to decimal input.
     */
    private double numberOfDecimals;
    private Unbinder unbinder;

    /**
     * Packs the arguments that onCreate later reads back, so the dialog's settings are kept in its
     * arguments.
     */
    public static NumericDialogFragment newInstance(String title, String value, double min, double max, double numberOfDecimals) {
        NumericDialogFragment frag = new NumericDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("value", value);
        args.putDouble("maxValue", max);
        args.putDouble("minValue", min);
        args.putDouble("numberOfDecimals", numberOfDecimals);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity mActivity = getActivity();
        View v = View.inflate(mActivity, R.layout.dialog_numeric, null);
        unbinder = ButterKnife.bind(this, v);
        mValue.setText(value);
        // Decimal mode accepts both dot and comma; validateInput turns a comma into a dot before
        // checking.
        if (numberOfDecimals > 0) {
            mValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mValue.setKeyListener(DigitsKeyListener.getInstance("0123456789.,-"));
            InputUtils.setDecimalLimits(mValue, minValue, maxValue, numberOfDecimals);
        } else {
            mValue.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The minus sign is allowed so that negative minimums can be typed.
            mValue.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
            mValue.setFilters(new InputFilter[]{new InputFilterMinMax(minValue, maxValue)});
        }

        mValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter or Done with valid input confirms and dismisses. Invalid input returns
                // true, so the key event counts as handled and the dialog stays open with the
                // error label shown.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (validateInput(NumericDialogFragment.this)) {
                        confirmValue(NumericDialogFragment.this);
                    } else {
                        return true;
                    }
                }
                return false;
            }
        });
        // Selects the starting text so that the first keystroke replaces it.
        mValue.selectAll();

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.EboxAlertDialog);
        builder.setView(v);
        builder.setTitle(title);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // onStart sets its own click listener on this button, so this handler does not run
                // when the button is tapped.
                confirmValue(NumericDialogFragment.this);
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

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            this.title = args.getString("title");
            this.value = args.getString("value");
            this.maxValue = args.getDouble("maxValue");
            // If a key is missing, minValue defaults to 1 and maxValue to 0.0, the Bundle default
            // for doubles.
            this.minValue = args.getDouble("minValue", 1);
            this.numberOfDecimals = args.getDouble("numberOfDecimals", 0);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateDialog, which runs before the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // After super.onStart the dialog has been shown, so its buttons exist. A
        // View.OnClickListener set on the button replaces the handler that closes the dialog on
        // its own, which lets failed validation keep it open.
        AlertDialog d = (AlertDialog) getDialog();
        if (d != null) {
            Button positive = d.getButton(DialogInterface.BUTTON_POSITIVE);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (validateInput(NumericDialogFragment.this)) {
                        confirmValue(NumericDialogFragment.this);
                        dismiss();
                    }
                }
            });
        }
    }

    public void setNumericDialogListener(NumericDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Needs the views to be bound, so it works only after onCreateDialog has run.
     */
    public void setValue(String value) {
        mValue.setText(value);
        mValue.selectAll();
    }

    static boolean validateInput(NumericDialogFragment f) {
        // Accepts an optional minus sign, digits and an optional fraction. "-3" and "2.50" pass,
        // while "", "2." and ".5" fail.
        String regex_pattern = "-?\\d+(\\.\\d+)?";
        String value = f.mValue.getText().toString().replace(",", ".");

        boolean isNumber = false;
        if (value != null) {
            isNumber = value.matches(regex_pattern);
        }
        // Range check on the dot-form value. With min 1 and max 10, "12" fails here even though it
        // passed the pattern.
        if (isNumber && (Double.valueOf(f.mValue.getText().toString().replace(",", ".")) < f.minValue || Double.valueOf(f.mValue.getText().toString().replace(",", ".")) > f.maxValue)) {
            isNumber = false;
        }
        if (!isNumber) {
            f.mErrorMessage.setVisibility(View.VISIBLE);
            return false;
        }

        f.mErrorMessage.setVisibility(View.GONE);
        return true;
    }

    static void confirmValue(NumericDialogFragment f) {
        if (f.listener != null) {
            // Passes the raw text, so a comma typed as the decimal separator reaches the listener
            // unchanged.
            f.listener.onValueConfirmed(f.mValue.getText().toString());
        }
        f.dismiss();
    }

    public interface NumericDialogListener {
        void onValueConfirmed(String value);
    }
}
