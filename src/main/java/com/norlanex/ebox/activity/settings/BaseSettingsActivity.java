/*
 * Base activity for settings screens, holding the dialog helpers, event handlers and menu handling
 * that all of them share. Each dialog helper opens a dialog fragment prefilled with a
 * SettingsElement's title and current value. It writes the confirmed value back into that same
 * element, so subclasses read their edited values from their elements when saving. The toolbar
 * save action calls the subclass's saveSettings. Event-bus handlers on the main thread show save
 * errors, a saved toast and the progress indicator. The optional menu rows post device tasks onto
 * the event bus.
 */
package com.norlanex.ebox.activity.settings;

import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;
import butterknife.Optional;

import com.norlanex.ebox.R;
import com.norlanex.ebox.activity.BaseWifiConnectedActivity;
import com.norlanex.ebox.activity.event.ProgressBarEvent;
import com.norlanex.ebox.activity.settings.dialog.NumericDialogFragment;
import com.norlanex.ebox.activity.settings.dialog.RadioGroupDialogFragment;
import com.norlanex.ebox.activity.settings.dialog.SimpleTextDialogFragment;
import com.norlanex.ebox.customviews.settings.SettingsElement;
import com.norlanex.ebox.domain.entities.configuration.OptionData;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.SavedSettingsEvent;
import com.norlanex.ebox.domain.event.settings.ErrorSaveSettingEvent;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.settings.GetBiosTask;
import com.norlanex.ebox.service.ebox.tasks.settings.GetCommunicationTask;
import com.norlanex.ebox.service.ebox.tasks.settings.GetInstalationTask;
import com.norlanex.ebox.util.ContextUtils;
import com.norlanex.ebox.util.NumberUtils;

import java.util.List;

/**
 * Subclasses must implement saveSettings and may override hasSaveMenu to hide the save action.
 */
public abstract class BaseSettingsActivity extends BaseWifiConnectedActivity {

    @Override
    public void setToolbarTitle(final String title) {
        super.setToolbarTitle(title);
        // The back arrow is tinted with the settings colour using MULTIPLY after the superclass
        // has set the title.
        mToolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.settings_back_arrow), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Both numeric dialog helpers format confirmed decimals through this method, so a subclass can
     * override it to change how they display.
     */
    protected String formatNumber(Double number) {
        return NumberUtils.formatDecimal(number);
    }

    /**
     * The view must be a SettingsElement, otherwise the cast throws ClassCastException. Arguments
     * go to the fragment under the keys title, value, maxValue and numberOfDecimals, with no
     * minimum.
     */
    public void showNumericDialog2(final View view, final double maxValue, final double numberOfDecimals) {
        final SettingsElement element = (SettingsElement) view;
        String value = element.getValue();

        String title = element.getTitle();

        NumericDialogFragment dialogFragment = new NumericDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("value", value);
        args.putDouble("maxValue", maxValue);
        args.putDouble("numberOfDecimals", numberOfDecimals);
        dialogFragment.setArguments(args);

        dialogFragment.setNumericDialogListener(new NumericDialogFragment.NumericDialogListener() {
            @Override
            public void onValueConfirmed(String value) {
                // Only decimal-capable fields are parsed and reformatted, for example "3,5"
                // becomes 3.5 and then formatNumber's output. Whole-number entries are stored
                // exactly as typed, and text that does not parse throws NumberFormatException.
                if (numberOfDecimals > 0) {
                    // accept a comma as decimal separator before formatting
                    value = formatNumber(Double.valueOf(value.replace(',', '.')));
                }
                element.setValue(value);
            }
        });

        // This tag is shared with the other numeric and radio dialogs.
        dialogFragment.show(
                getSupportFragmentManager(), "CoinDialogFragment");
    }

    /**
     * Like showNumericDialog2, but also passes a minimum through the fragment's factory. A
     * confirmed value gets the same comma handling and reformatting before it is written back.
     */
    public void showNumericDialogWithRange(final View view, final double minValue, final double maxValue, final double numberOfDecimals) {
        final SettingsElement element = (SettingsElement) view;
        String value = element.getValue();
        String title = element.getTitle();

        NumericDialogFragment dialogFragment = NumericDialogFragment.newInstance(element.getTitle(), value, minValue, maxValue, numberOfDecimals);

        dialogFragment.setNumericDialogListener(new NumericDialogFragment.NumericDialogListener() {
            @Override
            public void onValueConfirmed(String value) {

                if (numberOfDecimals > 0) {
                    // accept a comma as decimal separator before formatting
                    value = formatNumber(Double.valueOf(value.replace(',', '.')));
                }
                element.setValue(String.valueOf(value));
            }
        });

        dialogFragment.show(
                getSupportFragmentManager(), "CoinDialogFragment");
    }

    /**
     * The element shows the chosen option's value and keeps the whole OptionData as its view tag,
     * so the selection can be read back later from the element alone.
     */
    public void showRadioGroupDialog(final SettingsElement element, String title, List<OptionData<?>> options) {

        RadioGroupDialogFragment dialogFragment = RadioGroupDialogFragment.newInstance(options, title, element.getValue());
        dialogFragment.setRadioGroupDialogFragmentListener(new RadioGroupDialogFragment.RadioGroupDialogFragmentListener() {

            @Override
            public void onOptionSelected(final OptionData<?> option) {
                element.setValue(option.getValue());
                element.setTag(option);
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "CoinDialogFragment");
    }

    /**
     * Free-text edit; the current value is passed as defaultValue and the entered text replaces it
     * with no parsing.
     */
    public void showSimpleTextDialog(final View view) {
        final SettingsElement element = (SettingsElement) view;

        String title = element.getTitle();
        String value = element.getValue();
        SimpleTextDialogFragment dialogFragment = new SimpleTextDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("defaultValue", value);
        dialogFragment.setArguments(args);

        dialogFragment.setSimpleTextDialogListener(new SimpleTextDialogFragment.SimpleTextDialogListener() {
            @Override
            public void onValueEntered(final String value) {
                element.setValue(value);
            }
        });

        dialogFragment.show(
                getSupportFragmentManager(), "SimpleTextDialog");
    }

    /**
     * Same as showSimpleTextDialog, but the inputType (for example, a number or password
     * variation) reaches the fragment's text field.
     */
    public void showSimpleTextDialogWithType(final View view, final int inputType) {


        final SettingsElement element = (SettingsElement) view;

        SimpleTextDialogFragment dialogFragment = SimpleTextDialogFragment.newInstance(element.getTitle(), element.getValue(), inputType);

        dialogFragment.setSimpleTextDialogListener(new SimpleTextDialogFragment.SimpleTextDialogListener() {
            @Override
            public void onValueEntered(final String value) {
                element.setValue(value);
            }
        });

        dialogFragment.show(
                getSupportFragmentManager(), "SimpleTextDialog");
    }

    public void showSimpleTextDialogWithMaxLength(final View view, final int inputType, final int maxLength) {


        final SettingsElement element = (SettingsElement) view;

        SimpleTextDialogFragment dialogFragment = SimpleTextDialogFragment.newInstance(element.getTitle(), element.getValue(), inputType);
        // The limit is added to the argument bundle that newInstance created, before show, so the
        // fragment can read it when its view is built.
        dialogFragment.getArguments().putInt("maxLength", maxLength);

        dialogFragment.setSimpleTextDialogListener(new SimpleTextDialogFragment.SimpleTextDialogListener() {
            @Override
            public void onValueEntered(final String value) {
                element.setValue(value);
            }
        });

        dialogFragment.show(
                getSupportFragmentManager(), "SimpleTextDialog");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every settings screen is fixed to portrait, rotating only between the two portrait
        // directions; the orientation is requested before the superclass setup runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true still shows the options menu; when hasSaveMenu is false it is simply
        // empty.
        if (hasSaveMenu()) {
            getMenuInflater().inflate(R.menu.menu_settings, menu);
        }

        return true;
    }

    /**
     * The event bus delivers this on the main thread. It is ignored once the activity is
     * destroyed, because showErrorDialog needs a live activity.
     */
    public void onEventMainThread(ErrorSaveSettingEvent event) {

        if (isActivityDestroyed()) {
            return;
        }

        event.hasErrorCode();
        event.getErrorCode();
        // When the event carries no string resource (id 0), an empty fallback is used instead of
        // calling getString with an invalid id.
        String message = ContextUtils.getErrorMessageOrDefault(this, event, event.getErrorStringId() != 0 ? getString(event.getErrorStringId()) : "");

        // An attached range is appended on a new line as "[min - max]" from its first two values,
        // so the array needs at least two entries.
        if (event.getInformation() != null) {

            double[] doubles = event.getInformation();
            message += "\n" + "[" + NumberUtils.formatDecimal(doubles[0]) + " - " + NumberUtils.formatDecimal(doubles[1]) + "]";
        }

        showErrorDialog(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Save runs the subclass's saveSettings; the toolbar up arrow goes through
            // onBackPressed, so subclasses that override back behaviour handle both the same way.
            case R.id.action_save:
                saveSettings();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    protected abstract void saveSettings();

    /**
     * Shows a short "saved" toast for every save-success event received.
     */
    public void onEventMainThread(SavedSettingsEvent event) {
        Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
    }

    /**
     * Progress events show or hide the shared indicator, and are dropped once the activity is
     * destroyed.
     */
    public void onEventMainThread(ProgressBarEvent event) {

        if (isActivityDestroyed()) {
            return;
        }
        if (event.getProgress()) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    @Optional @OnClick(R.id.rl_menu_bios)
    public void getMenuBios() {
        EboxEventBus.postEvent(new EBOXEvent(new GetBiosTask()));
    }

    @Optional @OnClick(R.id.rl_menu_communications)
    public void openMenuCommunications() {
        EboxEventBus.postEvent(new EBOXEvent(new GetCommunicationTask(null)));
    }

    @Optional @OnClick(R.id.rl_menu_installation)
    public void openMenuInstallation() {
        EboxEventBus.postEvent(new EBOXEvent(new GetInstalationTask(null)));
    }

    /**
     * Only the alarm screen hides the save action by default; subclasses can still override this.
     */
    public boolean hasSaveMenu() {
        return !(this instanceof AlarmSettingsActivity);
    }
}
