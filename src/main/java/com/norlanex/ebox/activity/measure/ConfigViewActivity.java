/*
 * Shows a read-only table of one measure's configuration: installation, inputs, measure
 * granularity and alarms. onCreate loads the model's alarm settings, reads the measureId and
 * newRecord extras, and posts a GetAllConfigMeasureTask on the event bus. The reply arrives on the
 * main thread as an AllConfigEvent, and its handler rebuilds the MeasureConfigViewTableLayout row
 * by row through small add helpers. A ProgressBarEvent toggles the progress view. For a new record
 * the accept button and an extra menu are shown. Accepting, and every menu selection, first
 * cancels the current service task.
 */
package com.norlanex.ebox.activity.measure;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.activity.BaseWifiConnectedActivity;
import com.norlanex.ebox.activity.event.ProgressBarEvent;
import com.norlanex.ebox.activity.settings.InputModes;
import com.norlanex.ebox.activity.settings.SettingsActivity;
import com.norlanex.ebox.customviews.MeasureConfigViewTableLayout;
import com.norlanex.ebox.domain.entities.AlarmsEntity;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.Action;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmSettings;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmSettingsHelper;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmsJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.Phase;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.Unit;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InputDataEntity;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InputJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationMeasureJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.MeasureConfigJson;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.settings.AllConfigEvent;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.settings.GetAllConfigMeasureTask;
import com.norlanex.ebox.util.ContextUtils;
import com.norlanex.ebox.util.EboxUtils;
import com.norlanex.ebox.util.JsonParser;
import com.norlanex.ebox.util.NumberUtils;

import java.util.List;

public class ConfigViewActivity extends BaseWifiConnectedActivity {
  public static final int NONE = 0;
  /**
   * Parsed once in onCreate. Its units are used only to turn each alarm's variable into a readable
   * name.
   */
  private AlarmSettings alarmSettings;
  /**
   * Bundle.getLong gives 0 when the extra is absent. The value is not sent when newRecord is true.
   */
  private Long measureId;
  /**
   * Decides which id is requested, and whether the accept button and the new-record menu appear.
   */
  private boolean newRecord;

  @BindView(R.id.progress)
  LinearLayout mProgress;

  @BindView(R.id.measure_layout)
  MeasureConfigViewTableLayout mTable;

  @BindView(R.id.next_button)
  Button acceptButton;

  /**
   * The numeric helpers format doubles with NumberUtils.format and ints with String.valueOf, then
   * go through addRow, which always draws a divider.
   */
  private void addDoubleRow(int titleResourceId, double value) {
    addRow(getString(titleResourceId), NumberUtils.format(value));
  }

  private void addIntRow(int titleResourceId, int value) {
    addRow(getString(titleResourceId), String.valueOf(value));
  }

  private void addStringRow(int titleResourceId, String value) {
    addRow(getString(titleResourceId), value);
  }

  /**
   * The unit is appended with no space, so value "10" with unit "%" shows as "10%".
   */
  private void addRowWithUnit(int titleResourceId, String value, String unit) {
    addRow(getString(titleResourceId), value + unit);
  }

  /**
   * Used for the last row of each section, where false is passed so no divider sits above the
   * empty row that follows.
   */
  private void addRowWithDivider(int titleResourceId, String s, boolean showDivider) {
    String title = getString(titleResourceId);
    mTable.addFieldValueRow(title, s, showDivider);
  }

  private void addRow(String title, String s) {
    mTable.addFieldValueRow(title, s, true);
  }

  /**
   * Section titles become subtitle rows, while addHeader below adds a top-level title row for each
   * block.
   */
  private void addSectionTitle(int acceptText) {
    String text = getString(acceptText);
    mTable.addSubTitleRow(text);
  }

  private void addHeader(int acceptText) {
    String text = getString(acceptText);
    mTable.addTitleRow(text);
  }

  /**
   * Only reachable for a new record, since the button is hidden otherwise. It cancels the running
   * service task, then returns RESULT_OK with an empty intent to the caller and closes.
   */
  @OnClick(R.id.next_button)
  void createNewRecord() {
    ServiceLocator.getServiceLocator().getThreadPooledEBOXService().cancelCurrent();
    Intent returnIntent = new Intent();
    setResult(Activity.RESULT_OK, returnIntent);
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_config_view);
    ButterKnife.bind(this);
    // Alarm names in the alarms section are resolved against the bundled settings file of the
    // ebox model, so it must be loaded before any AllConfigEvent arrives.
    alarmSettings = JsonParser.parseObject(this,
        EboxUtils.isModel150() ? R.raw.alarm_settings150 : R.raw.alarm_settings, AlarmSettings.class);
    // getExtras is read without a check, so the starting intent must carry these extras.
    Bundle extras = getIntent().getExtras();
    measureId = extras.getLong("measureId");
    newRecord = extras.getBoolean("newRecord");

    if (!newRecord) {
      acceptButton.setVisibility(View.GONE);
    } else {
      acceptButton.setVisibility(View.VISIBLE);
    }
    getEboxApplication().trackScreen("Configuration View Screen");
    // For a new record -1 is requested as the id instead of measureId. Either way the answer comes
    // back through the AllConfigEvent handler below.
    if (newRecord) {
      EboxEventBus.postEvent(new EBOXEvent(new GetAllConfigMeasureTask(new Long(-1L))));
    } else {
      EboxEventBus.postEvent(new EBOXEvent(new GetAllConfigMeasureTask(measureId)));
    }
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

    String title = getString(R.string.config_measure);
    setToolbarTitle(title);
    // A tap on this icon arrives as android.R.id.home in onOptionsItemSelected.
    mToolbar.setNavigationIcon(R.drawable.ic_navigation_arrow_back);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The settings menu is inflated only for a new record. Otherwise the base class decides.
    if (newRecord) {
      MenuInflater inflater = getMenuInflater();
      inflater.inflate(R.menu.menu_config_view_new_record, menu);
      return true;
    } else {
      return super.onCreateOptionsMenu(menu);
    }
  }

  /**
   * Clears the table first, so a repeated event replaces the rows instead of adding to them. The
   * blocks follow a fixed order: installation, then inputs (skipped on model 150 or when no input
   * data came back), then granularity, then alarms when present.
   */
  @SuppressWarnings("unused")
  public void onEventMainThread(AllConfigEvent event) {
    // An invalid event (cancelled, or an installation reply without data) has nothing to show.
    if (!event.isValid()) {
      return;
    }
    mTable.removeAllViews();
    InstallationMeasureJson.DataEntity dataInstallation = event.getInstallationMeasureJson().getData();

    addHeader(R.string.installation);
    addSectionTitle(R.string.action_installation_settings_evq_config);

    // EVQ thresholds. Swell, dip and interrupt carry a "%" suffix, while Vnominal and Vdtdt are
    // shown as bare formatted numbers.
    InstallationMeasureJson.DataEntity.ConfigEvqEntity configEvqEntity = dataInstallation.getConfigEvq();

    addStringRow(R.string.Vnominal, NumberUtils.format(configEvqEntity.getVnominal()));
    addRowWithUnit(R.string.Swell, NumberUtils.format(configEvqEntity.getSwell()), "%");
    addRowWithUnit(R.string.DIP, NumberUtils.format(configEvqEntity.getDip()), "%");
    addRowWithUnit(R.string.Interrupt, NumberUtils.format(configEvqEntity.getInterrupt()), "%");
    addRowWithDivider(R.string.Vdtdt, NumberUtils.format(configEvqEntity.getVdtdt()), false);

    mTable.addEmptyRow();

    addSectionTitle(R.string.phasesConfigTension);
    // Each phase string is shown exactly as returned, with the last row of each voltage or current
    // group dropping its divider.
    InstallationMeasureJson.DataEntity.ConfigPhasesEntity configPhasesEntity = dataInstallation.getConfigPhases();
    String phaseVolage = configPhasesEntity.getV1();
    mTable.addFieldValueRow("L1", phaseVolage, true);
    phaseVolage = configPhasesEntity.getV2();
    mTable.addFieldValueRow("L2", phaseVolage, true);
    phaseVolage = configPhasesEntity.getV3();
    mTable.addFieldValueRow("L3", phaseVolage, false);

    mTable.addEmptyRow();

    addSectionTitle(R.string.phasesConfigCurrent);

    phaseVolage = configPhasesEntity.getI1();
    mTable.addFieldValueRow("L1", phaseVolage, true);
    phaseVolage = configPhasesEntity.getI2();
    mTable.addFieldValueRow("L2", phaseVolage, true);
    phaseVolage = configPhasesEntity.getI3();
    mTable.addFieldValueRow("L3", phaseVolage, false);

    mTable.addEmptyRow();
    addSectionTitle(R.string.transfConfig);

    // Primary values are ints and the secondary voltage is a double. The three clamp scales are
    // shown as plain strings.
    InstallationMeasureJson.DataEntity.TransformationRelationEntity transf = dataInstallation.getTransformationRelation();
    addStringRow(R.string.name, transf.getName());
    addStringRow(R.string.connection, transf.getConnection());
    addIntRow(R.string.Vprimary, transf.getVprimary());
    addDoubleRow(R.string.Vsecondary, transf.getVsecondary());

    addStringRow(R.string.phase_clamp_scale, transf.getIscale());
    addIntRow(R.string.Iprimary, transf.getIprimary());

    addStringRow(R.string.neutral_clamp_scale, transf.getNscale());
    addIntRow(R.string.Inprimary, transf.getInprimary());

    addStringRow(R.string.leakage_clamp_scale, transf.getKscale());
    addIntRow(R.string.Ikprimary, transf.getIkprimary());

    // The frequency is joined to " Hz" by string concatenation, so 50 shows as "50 Hz".
    addRowWithDivider(R.string.Frecuencia, transf.getFrequency() + " Hz", false);

    mTable.addEmptyRow();

    if (!EboxUtils.isModel150() && event.getInputJson() != null) {
      InputJson inputJson = event.getInputJson();
      addHeader(R.string.settings_input);

      InputDataEntity.Input1Entity input1 = inputJson.getData().getInput1();
      addSectionTitle(R.string.input_1);
      addStringRow(R.string.settings_input_name, input1.getName());
      // When fromOrdinal returns null, the raw mode number is shown instead, so an unmatched mode
      // 7 reads "7".
      InputModes mode = InputModes.fromOrdinal(input1.getMode());
      addStringRow(R.string.settings_input_mode, mode != null ? getString(mode.getResId()) : String.valueOf(input1.getMode()));
      addStringRow(R.string.settings_input_unity, input1.getUnit());
      addRowWithDivider(R.string.settings_input_factor, NumberUtils.formatFactor(input1.getFactor()), false);

      mTable.addEmptyRow();

      InputDataEntity.Input2Entity input2 = inputJson.getData().getInput2();
      addSectionTitle(R.string.input_2);
      addStringRow(R.string.settings_input_name, input2.getName());
      mode = InputModes.fromOrdinal(input2.getMode());
      addStringRow(R.string.settings_input_mode, mode != null ? getString(mode.getResId()) : String.valueOf(input2.getMode()));
      addStringRow(R.string.settings_input_unity, input2.getUnit());
      addRowWithDivider(R.string.settings_input_factor, NumberUtils.formatFactor(input2.getFactor()), false);

      mTable.addEmptyRow();
    }

    // Measure configuration is always added. Only the inputs and alarms blocks depend on the
    // event.
    MeasureConfigJson measureConfigJson = event.getMeasureConfigJson();
    addHeader(R.string.configMeasure);

    addSectionTitle(R.string.granularity);
    int i = 0;
    // Each map key is used as a string resource name for the title. Its value, prefixed with "g",
    // names the value's resource, so a key mapped to 5 looks up "g5". The counter i drops the
    // divider on the last entry: with 3 keys, rows 0 and 1 get one and row 2 does not.
    for (String key : measureConfigJson.getData().keySet()) {
      String title = ContextUtils.getStringByName(this, key);
      String value = ContextUtils.getStringByName(this, "g" + measureConfigJson.getData().get(key));
      mTable.addFieldValueRow(title, value, i < measureConfigJson.getData().keySet().size() - 1);
      i++;
    }

    if (event.getAlarmsJson() != null) {
      mTable.addEmptyRow();

      AlarmsJson alarmJson = event.getAlarmsJson();
      List<AlarmsEntity> alarms;
      addHeader(R.string.alamrsConfig);
      alarms = alarmJson.getData().getAlarms();
      int i2 = 0;
      // Alarms are numbered from 1 in their subtitle rows, so the first reads as the alarmsig
      // string followed by " 1". Each alarm ends with its own empty row.
      while (i2 < alarms.size()) {
        AlarmsEntity alarm = alarms.get(i2);
        alarm.getName();
        alarm.getUnits();
        alarm.getVariable();
        mTable.addSubTitleRow(getString(R.string.alarmsig) + " " + String.valueOf(i2 + 1));
        addStringRow(R.string.name, alarm.getName());
        // The variable's display name is resolved against the units of the bundled alarm settings
        // loaded in onCreate.
        addStringRow(R.string.settings_alarm_variable, AlarmSettingsHelper.getVariableName(alarmSettings.getUnits(), alarm));
        addStringRow(R.string.settings_alarm_action, Action.valueOf(alarm.getAction())
            .toString(this));
        addIntRow(R.string.settings_alarm_delay, alarm.getDelay());
        addDoubleRow(R.string.Limitesuperior, alarm.getLimitUp());
        addDoubleRow(R.string.Limiteinferior, alarm.getLimitDown());
        // A null phase is shown as an empty value. Action and unit are localised or named through
        // their own valueOf lookups.
        Phase phase = Phase.valueOf(alarm.getPhase());
        addStringRow(R.string.settings_alarm_phase, phase != null ? phase.toString(this) : "");
        addRowWithDivider(R.string.settings_alarm_unity, Unit.valueOf(alarm.getUnits()).toString(), false);

        mTable.addEmptyRow();
        i2++;
      }
    }
  }

  /**
   * The current service task is cancelled for any item, including items passed on to super. The
   * settings item closes this screen before opening SettingsActivity, and home acts as the back
   * button.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    ServiceLocator.getServiceLocator().getThreadPooledEBOXService().cancelCurrent();
    switch (item.getItemId()) {
      case R.id.settings_new_record:
        finish();
        startActivity(new Intent(this, SettingsActivity.class));
        return true;
      case android.R.id.home:
        onBackPressed();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * GONE hides the progress view and also frees its layout space.
   */
  @SuppressWarnings("unused")
  public void onEventMainThread(ProgressBarEvent event) {
    if (event.getProgress()) {
      mProgress.setVisibility(View.VISIBLE);
    } else {
      mProgress.setVisibility(View.GONE);
    }
  }
}
