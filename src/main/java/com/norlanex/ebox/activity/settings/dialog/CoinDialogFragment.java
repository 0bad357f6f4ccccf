/*
 * Builds the dialog for editing one cost and CO2 setting: a spinner of coin codes and four decimal
 * fields for the cost and CO2 plus and minus values. onCreate reads the title and the entity from
 * the arguments. onCreateDialog fills the spinner from the service locator's country list and then
 * copies the entity into the widgets through setValue. Spinner picks are tracked in selectedIndex.
 * On OK, fillEntity writes the widgets back into the same entity object before the host activity,
 * if it implements the callback, is told. Cancel only closes the dialog.
 */
package com.norlanex.ebox.activity.settings.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.dialog.BaseDialogFragment;
import com.norlanex.ebox.domain.entities.configuration.CoinConfiguration;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.BiosDataEntity;
import com.norlanex.ebox.util.InputUtils;
import com.norlanex.ebox.util.NumberUtils;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoinDialogFragment extends BaseDialogFragment implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.tv_cost_plus)
    EditText cosPlus;
    @BindView(R.id.tv_cost_minus)
    EditText cosMinus;
    @BindView(R.id.tv_co2_minus)
    EditText co2Minus;
    @BindView(R.id.tv_co2_plus)
    EditText co2Plus;
    /**
     * Stays null when the host activity does not implement the interface, so the OK button then
     * only updates the entity.
     */
    private OnOkCoinDialogClickListener listener;

    /**
     * Both the source and the target of the edit: setValue reads it, and fillEntity writes into
     * this same object in place.
     */
    private BiosDataEntity.CostCO2Entity entity;
    private String title;
    /**
     * Index into the coin configuration's country list. It lines up with the spinner rows only
     * because both are built from that list in the same order.
     */
    private int selectedIndex = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity mActivity = getActivity();
        View v = View.inflate(mActivity, R.layout.dialog_coin, null);
        ButterKnife.bind(this, v);
        // Each row is a one-key map; SimpleAdapter copies the "col1" value, formatted as "name:
        // code", into the R.id.data view of adapter_text_view.
        List<Map<String, String>> list = new ArrayList<>();
        // Raw list, so each element is cast to CountryEntity in the loop below.
        List countryList = ServiceLocator.getServiceLocator().getCoinConfiguration().getCountry();
        Map<String, String> map2;
        CoinConfiguration.CountryEntity co;
        for (Object aCountryList : countryList) {
            co = (CoinConfiguration.CountryEntity) aCountryList;
            map2 = new HashMap<>();
            map2.put("col1", co.getName() + ": " + co.getCode());
            list.add(map2);
        }
        SimpleAdapter simpleAdapter = new SimpleAdapter(mActivity, list, R.layout.adapter_text_view, new String[]{"col1",}, new int[]{R.id.data});
        spinner.setAdapter(simpleAdapter);
        spinner.setOnItemSelectedListener(this);

        // Must run after the adapter is set so that spinner.setSelection has rows to select. It
        // also needs a non-null entity from the "entity" argument.
        setValue(entity);

        // Puts the cursor after the text that setValue just filled in, rather than at its start.
        cosPlus.setSelection(cosPlus.getText().length());
        cosPlus.requestFocus();

        InputUtils.setDecimalLimits(cosPlus, 0, 9999.99999, 5);
        InputUtils.setDecimalLimits(co2Plus, 0, 9999.99999, 5);

        InputUtils.setDecimalLimits(cosMinus, 0, 9999.99999, 5);
        InputUtils.setDecimalLimits(co2Minus, 0, 9999.99999, 5);


        // Comma is allowed as a decimal separator because fillEntity turns it into a dot before
        // parsing.
        cosPlus.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
        co2Plus.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
        cosMinus.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
        co2Minus.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.EboxAlertDialog);
        builder.setView(v);
        builder.setTitle(title);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The entity is updated first, so the host reads the new values when onOkClicked
                // runs.
                fillEntity(entity);
                if (listener != null) {
                    listener.onOkClicked();
                }
            }
        });

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        Dialog dialog = builder.create();

        // The dialog buttons exist only once it is shown, so the colours and font are applied in
        // the show callback.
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

        // Asks for the soft keyboard to be shown when the dialog window takes focus, so typing can
        // start in the focused cost field.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        return dialog;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Verify that the host activity implements the callback interface
        try {
            // A ClassCastException is swallowed on purpose; the dialog then works without a
            // callback.
            listener = (OnOkCoinDialogClickListener) activity;
        } catch (ClassCastException e) {
            // The host activity need not implement the interface
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        Bundle args = getArguments();
        if (args != null) {
            this.title = args.getString("title");
            this.entity = Parcels.unwrap(args.getParcelable("entity"));
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Keeps the last picked row for fillEntity; nothing changes on onNothingSelected.
        selectedIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public void fillEntity(BiosDataEntity.CostCO2Entity entity) {
        CoinConfiguration coinConfiguration = ServiceLocator.getServiceLocator().getCoinConfiguration();
        // The coin code is taken from the country list by index, not parsed from the spinner
        // label.
        entity.setCoin((coinConfiguration.getCountry().get(selectedIndex)).getCode());

        // An empty field leaves the entity's previous value as it was. Otherwise a comma is
        // swapped for a dot, so "12,5" is parsed as 12.5.
        if (!co2Minus.getText().toString().equals("")) {
            entity.setCo2Minus(Double.parseDouble(co2Minus.getText().toString().replace(',', '.')));
        }
        if (!co2Plus.getText().toString().equals("")) {
            entity.setCo2Plus(Double.parseDouble(co2Plus.getText().toString().replace(',', '.')));
        }

        if (!cosPlus.getText().toString().equals("")) {
            entity.setCostPlus(Double.parseDouble(cosPlus.getText().toString().replace(',', '.')));
        }

        if (!cosMinus.getText().toString().equals("")) {
            entity.setCostMinus(Double.parseDouble(cosMinus.getText().toString().replace(',', '.')));
        }
    }

    public void setValue(BiosDataEntity.CostCO2Entity entity) {
        CoinConfiguration coinConfiguration = ServiceLocator.getServiceLocator().getCoinConfiguration();
        // Starts on the first row, then looks for the entity's coin code. For example, a code
        // matching the third country selects row 2. A null coin or no match keeps row 0.
        spinner.setSelection(0);
        int cont = 0;
        for (CoinConfiguration.CountryEntity co : coinConfiguration.getCountry()) {
            if (entity.getCoin() == null) {
                break;
            }
            if (entity.getCoin().equals(co.getCode())) {
                spinner.setSelection(cont);
                break;
            }
            cont++;
        }

        // Numbers are shown through NumberUtils.formatDecimal; the plus and minus fields map to
        // the matching getters, even though they are laid out in a different order.
        cosPlus.setText(NumberUtils.formatDecimal(entity.getCostPlus()));
        cosMinus.setText(NumberUtils.formatDecimal(entity.getCostMinus()));
        co2Minus.setText(NumberUtils.formatDecimal(entity.getCo2Minus()));
        co2Plus.setText(NumberUtils.formatDecimal(entity.getCo2Plus()));
    }


    public interface OnOkCoinDialogClickListener {
        void onOkClicked();
    }
}
