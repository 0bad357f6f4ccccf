/*
 * Pinzas sub-screen. It holds the installation data received under "json", opens a detail screen
 * for the phase, neutral or leak tweezer, and merges the edited tweezer back into the
 * transformation relation. The request code used to start the detail screen decides, in
 * onActivityResult, which tweezer type the returned object is cast to and which scale, primary and
 * secondary fields it updates. Pressing back returns the full data entity to the caller under
 * RESULT_OK. The leak row is hidden when the current device reports model "150".
 */
package com.norlanex.ebox.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.customviews.settings.SettingsElement;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationDataEntity;

import org.parceler.Parcels;

public class InstallationSettingsPinzasActivity extends BaseSettingsActivity
{

    @BindView(R.id.se_fugas) SettingsElement mFugas;

    /**
     * Changed in place by onActivityResult and returned whole by saveSettings.
     */
    private InstallationDataEntity installationData;

    @Override protected void saveSettings()
    {
        Intent returnIntent = new Intent();
        Parcelable parcelable = Parcels.wrap(installationData);
        returnIntent.putExtra("json", parcelable);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK)
        {
            // The detail screen's result carries the tweezer under "EXTRA_TWEEZER", not "json".
            Parcelable tweezerParcelable = data.getParcelableExtra("EXTRA_TWEEZER");
            InstallationDataEntity.CommonTweezer tweezer = Parcels.unwrap(tweezerParcelable);

            // The codes match onClickTweezerElement: 10 is neutral, 11 is leak and 12 is phase.
            // Each cast relies on that mapping, and any other code leaves the data untouched.
            switch (requestCode)
            {
                case 10:
                    InstallationDataEntity.TransformationRelationEntity.TweezerEntity.NeutralEntity neutral = (InstallationDataEntity.TransformationRelationEntity.TweezerEntity.NeutralEntity) tweezer;
                    // Besides storing the tweezer object, the neutral scale selection and the
                    // primary and secondary values are copied onto the relation's own fields, so
                    // both places hold the same numbers.
                    installationData.getTransformationRelation()
                            .setNscale(neutral.getInscale().getSelected());

                    installationData.getTransformationRelation()
                            .setInprimary(neutral.getInprimary().getValue());

                    installationData.getTransformationRelation().setInsecondary(neutral.getInsecondary().getValue());

                    installationData.getTransformationRelation()
                            .getTweezer().setNeutral(neutral);
                    break;
                case 11:
                    // Leak follows the same copy: the scale selection goes to kscale, and the
                    // primary and secondary values go to the ik fields.
                    InstallationDataEntity.TransformationRelationEntity.TweezerEntity.LeakEntity leak = (InstallationDataEntity.TransformationRelationEntity.TweezerEntity.LeakEntity) tweezer;
                    installationData.getTransformationRelation()
                            .setKscale(leak.getIkscale().getSelected());

                    installationData.getTransformationRelation()
                            .setIkprimary(leak.getIkprimary().getValue());

                    installationData.getTransformationRelation().setIksecondary(leak.getIksecondary().getValue());

                    installationData.getTransformationRelation().getTweezer().setLeak(leak);
                    break;
                case 12:
                    // Phase updates iscale, iprimary and isecondary the same way.
                    InstallationDataEntity.TransformationRelationEntity.TweezerEntity.PhaseEntity phase = (InstallationDataEntity.TransformationRelationEntity.TweezerEntity.PhaseEntity) tweezer;
                    installationData.getTransformationRelation()
                            .setIscale(phase.getIscale().getSelected());

                    installationData.getTransformationRelation()
                            .setIprimary(phase.getIprimary().getValue());

                    installationData.getTransformationRelation().setIsecondary(phase.getIsecondary().getValue());

                    installationData.getTransformationRelation().getTweezer().setPhase(phase);
                    break;
            }
        }
    }

    /**
     * Back returns OK with the data whether or not anything was edited.
     */
    @Override public void onBackPressed()
    {
        saveSettings();
    }

    @Override public boolean hasSaveMenu()
    {
        return false;
    }

    @OnClick({ R.id.se_primary, R.id.se_neutral, R.id.se_fugas }) protected void onClickTweezerElement(View view)
    {
        Intent intent = new Intent(this, InstallationSettingsPinzasDetailsActivity.class);

        InstallationDataEntity.CommonTweezer tweezerData;
        // se_primary falls to default and edits the phase tweezer; this switch and the
        // request-code switch below must map the ids the same way.
        switch (view.getId())
        {
            case R.id.se_fugas:
                tweezerData = installationData.getTransformationRelation().getTweezer().getLeak();
                break;
            case R.id.se_neutral:
                tweezerData = installationData.getTransformationRelation().getTweezer().getNeutral();
                break;
            default:
                tweezerData = installationData.getTransformationRelation().getTweezer().getPhase();
        }

        Parcelable parcelable = Parcels.wrap(tweezerData);
        intent.putExtra("EXTRA_TWEEZER", parcelable);

        // The row's title becomes the detail screen's title.
        intent.putExtra("title", ((SettingsElement) view).getTitle());

        // The request code tells onActivityResult which tweezer was edited
        int resultCodeId;
        switch (view.getId())
        {
            case R.id.se_fugas:
                resultCodeId = 11;
                break;
            case R.id.se_neutral:
                resultCodeId = 10;
                break;
            default:
                resultCodeId = 12;
        }

        startActivityForResult(intent, resultCodeId);
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings_installation_pinzas);
        ButterKnife.bind(this);
        setToolbarTitle(getResources().getString(R.string.action_installation_settings_pinzas));

        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            Parcelable param = extras.getParcelable("json");
            installationData = Parcels.unwrap(param);
        }

        // The model string comes from the global application info; only an exact match with "150"
        // hides the leak row.
        if (ServiceLocator.getServiceLocator()
                .getGlobalApplicationInfo()
                .getCurrentEbox()
                .getModel()
                .equals("150"))
        {
            mFugas.setVisibility(View.GONE);
        }
        else
        {
            mFugas.setVisibility(View.VISIBLE);
        }

        getEboxApplication().trackScreen("Pinzas Installation settings Screen");
    }
}
