/*
 * Edits one alarm, passed in as the "alarm" extra, against an option tree read from a raw JSON
 * resource chosen by the current device model. Units hold variables and variables hold phases.
 * Choosing a unit cascades to its first variable and that variable's first phase. Each phase step
 * resets the limits to the phase's min and max, and sets the range and decimal count used by the
 * limit dialogs. saveSettings copies the form into the alarm, marks it enabled and posts a
 * PostAlarmsConfigTask; a SavedSettingsEvent then returns the alarm with RESULT_OK, and an
 * ErrorSaveSettingEvent can replace the limit range.
 */
package com.norlanex.ebox.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.activity.settings.dialog.RadioGroupDialogFragment;
import com.norlanex.ebox.customviews.settings.SettingsElement;
import com.norlanex.ebox.domain.entities.configuration.OptionData;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.Action;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmEntity;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmSettings;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmSettingsHelper;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.Phase;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.PhaseEntity;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.Unit;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.UnitEntity;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.Variable;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.VariableEntity;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.SavedSettingsEvent;
import com.norlanex.ebox.domain.event.settings.ErrorSaveSettingEvent;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.settings.PostAlarmsConfigTask;
import com.norlanex.ebox.util.ContextUtils;
import com.norlanex.ebox.util.EboxUtils;
import com.norlanex.ebox.util.JsonParser;
import com.norlanex.ebox.util.NumberUtils;
import com.norlanex.ebox.util.StringUtils;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class AlarmSettingsDetailsActivity extends BaseSettingsActivity {

    /**
     * Option tree parsed in onCreate; its unit list feeds the unit dialog, and every lookup below
     * starts from it.
     */
    protected AlarmSettings alarmSettings;
    /**
     * The alarm being edited; every selection writes into it, and it is the object sent on save
     * and returned to the caller.
     */
    protected AlarmEntity alarm;

    /**
     * Current selections in the tree; each level is looked up from the one above, so unit must be
     * set before variable and variable before phase.
     */
    protected PhaseEntity phase;
    protected VariableEntity variable;
    protected UnitEntity unit;

    @BindView(R.id.se_name)
    SettingsElement seName;

    @BindView(R.id.se_unit)
    SettingsElement seUnit;

    @BindView(R.id.se_variable)
    SettingsElement seVariable;

    @BindView(R.id.se_phase)
    SettingsElement sePhase;

    @BindView(R.id.se_higher_value)
    SettingsElement seHigherValue;

    @BindView(R.id.se_lower_value)
    SettingsElement seLowerValue;

    @BindView(R.id.se_delay)
    SettingsElement seDelay;

    @BindView(R.id.se_action)
    SettingsElement seAction;

    /**
     * Range and decimal count for the higher and lower limit dialogs, taken from the selected
     * phase or from an error event.
     */
    private double minLimit;
    private double maxLimit;
    private int decimals;

    private void selectPhase(Phase enumeratedPhase) {
        // Looks the phase up by id among the current variable's phases; when none matches, nothing
        // below changes, including the limits.
        phase = AlarmSettingsHelper.getSelectedItemById(variable.getPhases(), enumeratedPhase.getValue());
        if (phase != null) {
            decimals = phase.getDecimals();
            sePhase.setValue(phase != null ? ContextUtils.getStringByName(this, phase.getName()) : "");
            alarm.setPhase(enumeratedPhase.getValue());
            // Default values for limits
            alarm.setLimitUp(phase.getMax());
            alarm.setLimitDown(phase.getMin());
            minLimit = phase.getMin();
            maxLimit = phase.getMax();
        }
    }

    private void updateLimitsEnabled() {
        // Exact equality, e.g. a phase with min 0 and max 0, leaves no range to pick from, so both
        // limit fields are disabled.
        if (minLimit == maxLimit) {
            seHigherValue.setEnabled(false);
            seLowerValue.setEnabled(false);
        } else {
            seHigherValue.setEnabled(true);
            seLowerValue.setEnabled(true);
        }
    }

    private void applyPhase(Phase enumeratedPhase) {
        selectPhase(enumeratedPhase);
        // Unlike selectPhase alone, this also writes the phase range into the displayed fields,
        // which saveSettings later reads back.
        seLowerValue.setValue(formatNumber(phase.getMin()));
        seHigherValue.setValue(formatNumber(phase.getMax()));
        updateLimitsEnabled();
    }

    private void selectUnit(Unit enumeratedUnit, boolean selectDefaultVariable) {
        unit = AlarmSettingsHelper.getSelectedItemById(alarmSettings.getUnits(), enumeratedUnit.getValue());
        if (unit != null) {
            seUnit.setValue(unit.getName());
            alarm.setUnits(enumeratedUnit.getValue());
            // onCreate restores the stored variable and phase itself and passes false; a pick in
            // the unit dialog passes true.
            if (selectDefaultVariable) {
                // By default, select first item
                Variable enumeratedVariable = Variable.valueOf(unit.getVariables().get(0).getId());
                selectVariable(enumeratedVariable, true);
            }
        }
    }

    private void selectVariable(Variable enumeratedVariable, boolean selectDefaultPhase) {
        enumeratedVariable.getValue();
        // The lookup relies on unit having been set by selectUnit beforehand.
        variable = AlarmSettingsHelper.getSelectedItemById(unit.getVariables(), enumeratedVariable.getValue());
        seVariable.setValue(variable != null ? variable.getName() : "");
        // The id is stored even when no matching variable is found; the field then shows empty
        // text.
        alarm.setVariable(enumeratedVariable.getValue());
        if (selectDefaultPhase) {
            // By default, select first item
            Phase enumeratedPhase = Phase.valueOf(variable.getPhases().get(0).getId());
            applyPhase(enumeratedPhase);
        }
    }

    @Override
    protected void saveSettings() {
        // Fill the alarm object from the form
        alarm.setName(!StringUtils.isEmpty(seName.getValue()) ? seName.getValue() : "");
        // Decimal commas are turned into dots before parsing, e.g. "12,5" becomes 12.5; an empty
        // field saves 0.0.
        alarm.setLimitUp(!StringUtils.isEmpty(seHigherValue.getValue()) ? Double.parseDouble(seHigherValue.getValue().replace(",", ".")) : 0.0);
        alarm.setLimitDown(!StringUtils.isEmpty(seLowerValue.getValue()) ? Double.parseDouble(seLowerValue.getValue().replace(",", ".")) : 0.0);
        // Delay is parsed as a whole number; the delay dialog allows 0 to 999 with no decimals.
        alarm.setDelay(!StringUtils.isEmpty(seDelay.getValue()) ? Integer.parseInt(seDelay.getValue()) : 0);

        // Enable alarm directly
        alarm.setEnable(String.valueOf(true));
        PostAlarmsConfigTask settingsTask = new PostAlarmsConfigTask(alarm);
        EboxEventBus.postEvent(new EBOXEvent(settingsTask));
    }

    @OnClick(R.id.se_action)
    protected void onClickActionContainer(View view) {
        ArrayList<OptionData<?>> radioButtonList = new ArrayList<>();
        // The offered actions are those Action.getValues returns for the current model flag.
        boolean is150Model = EboxUtils.isModel150();
        for (Action action : Action.getValues(is150Model)) {
            radioButtonList.add(new OptionData<>(action.toString(this), action.getValue()));
        }
        RadioGroupDialogFragment multipleChoiceDialogFragment = RadioGroupDialogFragment.newInstance(radioButtonList, getResources().getString(R.string.settings_alarm_action),
                Action.valueOf(alarm.getAction()).toString(this));
        multipleChoiceDialogFragment.setRadioGroupDialogFragmentListener(new RadioGroupDialogFragment.RadioGroupDialogFragmentListener() {
            @Override
            public void onOptionSelected(OptionData<?> optionData) {
                seAction.setValue(optionData.getValue());
                // The option's code carries the action id, which becomes the alarm's action; only
                // the label is shown.
                alarm.setAction((int) optionData.getCode());
            }
        });
        multipleChoiceDialogFragment.show(getSupportFragmentManager(), "CoinDialogFragment");
    }

    @OnClick(R.id.se_phase)
    protected void onClickPhaseContainer(View view) {
        List<OptionData<?>> radioButtonList = AlarmSettingsHelper.generateRadioItemsFromAlarmItems(this, variable.getPhases());
        // The dialog opens only when the current phase is not NONE, so a NONE phase cannot be
        // changed here.
        if (phase.getId() != Phase.NONE.getValue()) {
            RadioGroupDialogFragment multipleChoiceDialogFragment = RadioGroupDialogFragment.newInstance(radioButtonList, getResources().getString(R.string.settings_alarm_phase),
                    ContextUtils.getStringByName(this, phase.getName()));
            multipleChoiceDialogFragment.setRadioGroupDialogFragmentListener(new RadioGroupDialogFragment.RadioGroupDialogFragmentListener() {
                @Override
                public void onOptionSelected(OptionData<?> optionData) {
                    // Option codes hold the enum ids, which are turned back into the enum before
                    // the phase is applied.
                    int selectedId = (int) optionData.getCode();
                    Phase enumeratedPhase = Phase.valueOf(selectedId);
                    applyPhase(enumeratedPhase);
                }
            });
            multipleChoiceDialogFragment.show(getSupportFragmentManager(), "CoinDialogFragment");
        }
    }

    @OnClick(R.id.se_unit)
    protected void onClickUnitContainer(View view) {
        List<OptionData<?>> radioButtonList = AlarmSettingsHelper.generateRadioItemsFromAlarmItems(this, alarmSettings.getUnits());
        // The same guard applies to units: with NONE selected, no dialog is shown.
        if (unit.getId() != Unit.NONE.getValue()) {
            RadioGroupDialogFragment multipleChoiceDialogFragment = RadioGroupDialogFragment.newInstance(radioButtonList, getResources().getString(R.string.unit),
                    unit.getName());
            multipleChoiceDialogFragment.setRadioGroupDialogFragmentListener(new RadioGroupDialogFragment.RadioGroupDialogFragmentListener() {
                @Override
                public void onOptionSelected(OptionData<?> optionData) {
                    int selectedId = (int) optionData.getCode();
                    Unit enumeratedUnit = Unit.valueOf(selectedId);
                    // Picking a unit resets the variable, the phase and both limits to the first
                    // entries under that unit.
                    selectUnit(enumeratedUnit, true);
                }
            });
            multipleChoiceDialogFragment.show(getSupportFragmentManager(), "CoinDialogFragment");
        }
    }

    @OnClick(R.id.se_variable)
    protected void onClickVariableContainer(View view) {
        List<OptionData<?>> radioButtonList = AlarmSettingsHelper.generateRadioItemsFromAlarmItems(this, unit.getVariables());
        if (variable.getId() != Variable.NONE.getValue()) {
            RadioGroupDialogFragment multipleChoiceDialogFragment = RadioGroupDialogFragment.newInstance(radioButtonList,
                    getResources().getString(R.string.settings_alarm_variable), variable.getName());
            multipleChoiceDialogFragment.setRadioGroupDialogFragmentListener(new RadioGroupDialogFragment.RadioGroupDialogFragmentListener() {
                @Override
                public void onOptionSelected(OptionData<?> optionData) {
                    int selectedId = (int) optionData.getCode();
                    Variable enumeratedVariable = Variable.valueOf(selectedId);
                    // Picking a variable resets the phase to its first one and the limits to that
                    // phase's range.
                    selectVariable(enumeratedVariable, true);
                }
            });
            multipleChoiceDialogFragment.show(getSupportFragmentManager(), "CoinDialogFragment");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_settings_details);
        ButterKnife.bind(this);
        setToolbarTitle(getResources().getString(R.string.settings_alarm));
        // Model "150" selects the alarm_settings150 resource; every other model uses
        // alarm_settings.
        alarmSettings = JsonParser.parseObject(this,
                ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox().getModel().equals("150") ?
                        R.raw.alarm_settings150 : R.raw.alarm_settings, AlarmSettings.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            alarm = Parcels.unwrap(extras.getParcelable("alarm"));
        }
        getEboxApplication().trackScreen("Alarm settings details Screen");

        seLowerValue.setValue(String.valueOf(formatNumber(alarm.getLimitDown())));
        seHigherValue.setValue(String.valueOf(formatNumber(alarm.getLimitUp())));
        seName.setValue(!StringUtils.isEmpty(alarm.getName()) ? alarm.getName() : "");

        // Restores the stored unit, variable and phase in this order without cascading, since each
        // lookup needs the level above it.
        selectUnit(Unit.valueOf(alarm.getUnits()), false);
        selectVariable(Variable.valueOf(alarm.getVariable()), false);
        // selectPhase sets the alarm's limits to the phase range and sets the dialog bounds. The
        // limit fields keep the stored values shown above, and saveSettings reads the limits back
        // from those fields.
        selectPhase(Phase.valueOf(alarm.getPhase()));
        seDelay.setValue(NumberUtils.format(alarm.getDelay()));
        seAction.setValue(Action.valueOf(alarm.getAction()).toString(this));

        updateLimitsEnabled();
    }

    @OnClick(R.id.se_name)
    public void showBasicDialog(View view) {
        // The name input is capped at 16 characters.
        showSimpleTextDialogWithMaxLength(view, ((SettingsElement) view).getInputType(), 16);
    }

    @OnClick(R.id.se_delay)
    public void showDelayDialog(View view) {
        showNumericDialogWithRange(view, 0.0, 999, 0);
    }

    @OnClick({R.id.se_higher_value, R.id.se_lower_value})
    public void showLimitsDialog(View view) {
        // Both limit fields share one range, so the lower limit may go up to maxLimit and the
        // higher down to minLimit.
        showNumericDialogWithRange(view, minLimit, maxLimit, decimals);
    }

    @Override
    public void onEventMainThread(SavedSettingsEvent event) {
        // Sends the edited alarm back under "alarm" with RESULT_OK and closes;
        // AlarmSettingsActivity swaps it into its list by id.
        hideProgress();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("alarm", Parcels.wrap(alarm));
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onEventMainThread(ErrorSaveSettingEvent event) {
        super.onEventMainThread(event);
        // The event may carry a range as {min, max}; it replaces the dialog bounds, so the next
        // limits dialog uses that range.
        if (event.getInformation() != null) {
            double[] info = event.getInformation();
            maxLimit = info[1];
            minLimit = info[0];
        }
    }
}
