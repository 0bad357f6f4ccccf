/*
 * Shows an alert dialog with a single text field, prefilled with a default value, and passes the
 * entered text to an optional listener. The text is sent when OK is pressed or when the keyboard's
 * done or enter action is used. newInstance stores title, default value and input type in the
 * arguments, and onCreate reads them before onCreateDialog builds the view. onCreateDialog binds
 * the EditText, sets its input type, optional length filter, text, cursor and focus, then builds
 * the dialog. The fragment reads the EditText in both confirm paths.
 */
package com.norlanex.ebox.activity.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlanex.ebox.R;
import com.norlanex.ebox.dialog.BaseDialogFragment;
import com.norlanex.ebox.util.InputFilterMaxText;

public class SimpleTextDialogFragment extends BaseDialogFragment {

    @BindView(R.id.et_value)
    EditText mValue;

    private Unbinder unbinder;
    private String title;
    private String defaultValue;
    /**
     * Boxed so that a missing "inputType" argument stays null and selects the fallback type in
     * onCreateDialog.
     */
    private Integer inputType;
    /**
     * Filled only when the arguments contain "maxLength". newInstance does not write that key, so
     * the length filter applies only if a caller adds it to the arguments.
     */
    private Integer maxLength;
    private SimpleTextDialogListener listener;

    public static SimpleTextDialogFragment newInstance(String title,
                                                       String defaultValue,
                                                       int inputType) {
        SimpleTextDialogFragment fragmentSheet = new SimpleTextDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("defaultValue", defaultValue);
        fragmentSheet.setArguments(bundle);
        // getArguments returns the bundle just set, so the input type is stored beside the title
        // and default value.
        fragmentSheet.getArguments().putInt("inputType", inputType);
        return fragmentSheet;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        View view = View.inflate(context, R.layout.dialog_simple_text, null);
        unbinder = ButterKnife.bind(this, view);

        mValue.setOnEditorActionListener(editorActionListener);
        // A given type keeps its class and the no-suggestions flag is added to it; for example,
        // TYPE_CLASS_NUMBER becomes a number field without suggestions. With no type, the field
        // falls back to plain text with the visible-password variation and no suggestions.
        mValue.setInputType(inputType != null ? inputType | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        if(maxLength != null){
            // setFilters replaces any filters the layout defined, so only the max-length filter
            // stays in effect.
            mValue.setFilters(new InputFilter[]{new InputFilterMaxText(maxLength)});
        }

        mValue.setText(defaultValue);
        // Places the cursor after the prefilled text so that typing appends to it.
        mValue.setSelection(mValue.getText().length());
        mValue.requestFocus();

        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.EboxAlertDialog);
        builder.setView(view);
        builder.setTitle(title);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // confirmValue dismisses the dialog itself, so this path needs no separate
                // dismiss.
                confirmValue(SimpleTextDialogFragment.this);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {

                Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setTextColor(getResources().getColor(R.color.dialog_ok_btn));
                negativeButton.setTextColor(getResources().getColor(R.color.dialog_cancel_btn));
                positiveButton.invalidate();
                negativeButton.invalidate();

                TextView title = (TextView) dialog.findViewById(android.R.id.message);
                Typeface typeface = ResourcesCompat.getFont(dialog.getContext(), R.font.fontfont_netto_pro);
                title.setTypeface(typeface);
                title.invalidate();
            }
        });
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the radio dialog, no null check is made, so the fragment expects arguments. Keys
        // checked with containsKey leave their fields null when absent.
        Bundle bundle = getArguments();
        title = bundle.getString("title");
        defaultValue = bundle.getString("defaultValue");
        if(bundle.containsKey("inputType")) inputType = bundle.getInt("inputType");
        if(bundle.containsKey("maxLength")) maxLength = bundle.getInt("maxLength");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setSimpleTextDialogListener(SimpleTextDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Sends the current text as a String, which may be empty when OK is used. The dialog is
     * dismissed whether or not a listener is set.
     */
    static void confirmValue(SimpleTextDialogFragment simpleTextDialogFragment){
        if(simpleTextDialogFragment.listener != null) {
            simpleTextDialogFragment.listener.onValueEntered(simpleTextDialogFragment.mValue.getText().toString());
        }
        simpleTextDialogFragment.dismiss();
    }

    private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Reacts to a hardware enter key or the IME done action. Empty text returns true,
            // which consumes the event and keeps the dialog open. Non-empty text is confirmed, and
            // false is returned so default handling still runs.
            if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                if (TextUtils.isEmpty(mValue.getText())) {
                    return true;
                }
                confirmValue(SimpleTextDialogFragment.this);
            }
            return false;
        }
    };

    public interface SimpleTextDialogListener {
        void onValueEntered(String value);
    }
}
