/*
 * Shows a titled alert dialog with one radio button per option, checks the button whose value
 * matches a stored value, and on OK reports the checked option through an optional listener.
 * newInstance writes title, value and options into the arguments, and onCreate reads them back
 * into fields. onCreate runs before onCreateDialog, so the fields are filled when the view is
 * built. onCreateDialog binds the radio group with ButterKnife, and onDestroyView releases that
 * binding. Each button carries its OptionData as its tag, so confirmSelection can hand back the
 * original object rather than the button text.
 */
package com.norlanex.ebox.activity.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlanex.ebox.R;
import com.norlanex.ebox.dialog.BaseDialogFragment;
import com.norlanex.ebox.domain.entities.configuration.OptionData;

import java.util.ArrayList;
import java.util.List;

public class RadioGroupDialogFragment extends BaseDialogFragment {

    /**
     * Assigned by the generated binding in onCreateDialog and set back to null by unbind in
     * onDestroyView.
     */
    @BindView(R.id.rg_container) RadioGroup mContainer;

    private Unbinder unbinder;
    /**
     * May stay null; confirmSelection then only dismisses the dialog and reports nothing.
     */
    private RadioGroupDialogFragmentListener listener;
    private String title;
    private String selectValue;
    /**
     * Kept in the arguments bundle, so a dialog rebuilt by the system shows its own list.
     */
    private List<OptionData<?>> options;

    /**
     * The options are copied into an ArrayList so they can be stored with putSerializable. The
     * bundle can only be serialized if the elements themselves are serializable.
     */
    public static RadioGroupDialogFragment newInstance(List<OptionData<?>> options,
                                                       String title,
                                                       String selectValue) {
        RadioGroupDialogFragment fragmentSheet = new RadioGroupDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("select_value", selectValue);
        bundle.putSerializable("options", new ArrayList<>(options));
        fragmentSheet.setArguments(bundle);

        return fragmentSheet;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        View view = View.inflate(context, R.layout.dialog_radio_group, null);
        unbinder = ButterKnife.bind(this, view);
        // One button is inflated per option in list order, so the on-screen order follows the
        // list. If several options have a value equal to selectValue, each is checked in turn, and
        // the RadioGroup keeps only the last one checked.
        for (OptionData<?> option : options) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity())
                    .inflate(R.layout.radio_filter,mContainer, false);
            radioButton.setText(option.getValue() );
            radioButton.setTextColor(getActivity().getResources().getColor(R.color.font_color_type_22));
            // The tag is the only link from a button back to its option; confirmSelection reads it
            // after finding the button by its checked id.
            radioButton.setTag(option);
            mContainer.addView(radioButton);
            // The comparison is called on the option's value, so a null selectValue matches
            // nothing and no button starts checked.
            if (option.getValue().equals(selectValue)){
                radioButton.setChecked(true);
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.EboxAlertDialog);
        builder.setView(view);
        builder.setTitle(title);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                confirmSelection(RadioGroupDialogFragment.this);
                dismiss();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        // AlertDialog creates its buttons only when the dialog is shown, so the colours and the
        // font are applied in the show callback rather than right after create().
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

        // This repeats the initial check using the buttons' text instead of the option values,
        // through the same lookup that callers use.
        setValue(selectValue);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be absent. In that case title, selectValue and options stay null.
        Bundle bundle = getArguments();
        if(bundle != null) {
            title = bundle.getString("title");
            selectValue = bundle.getString("select_value");
            options = (List<OptionData<?>>) bundle.getSerializable("options");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears mContainer; a second call on the same binder throws IllegalStateException.
        unbinder.unbind();
    }

    public void setRadioGroupDialogFragmentListener(RadioGroupDialogFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing for null. Otherwise it walks the group's children in order and checks the first
     * button whose text equals the value. If no text matches, the current checked state is left
     * unchanged.
     */
    public void setValue(String value) {
        if (value == null) return;

        int itemCount = mContainer.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            RadioButton index = (RadioButton) mContainer.getChildAt(i);
            if (value.equals(index.getText())) {
                index.setChecked(true);
                break;
            }
        }
    }

    /**
     * Works on the fragment passed in, not on this. getCheckedRadioButtonId returns -1 when
     * nothing is checked; a set listener is then still called, with null. The dialog is dismissed
     * whether or not a listener exists.
     */
    static void confirmSelection(RadioGroupDialogFragment radioGroupDialogFragment) {
        if (radioGroupDialogFragment.listener != null){
            int checkedId = radioGroupDialogFragment.mContainer.getCheckedRadioButtonId();
            OptionData<?> selection = null;
            if (checkedId != -1) {
                RadioButton radioButton = radioGroupDialogFragment.mContainer.findViewById(checkedId);
                selection = (OptionData<?>) radioButton.getTag();
            }
            radioGroupDialogFragment.listener.onOptionSelected(selection);
        }
        radioGroupDialogFragment.dismiss();
    }

    /**
     * onOptionSelected receives null when OK is pressed with no button checked.
     */
    public interface RadioGroupDialogFragmentListener {
        void onOptionSelected(OptionData<?> option);
    }
}
