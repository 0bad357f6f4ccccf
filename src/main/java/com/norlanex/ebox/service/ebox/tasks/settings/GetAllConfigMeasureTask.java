/*
 * Gathers a measure's configuration into one AllConfigEvent. For a real measure id it fetches the
 * alarms log, the inputs and that measure's installation data. For the id -1 it fetches the live
 * installation and copies it, field by field, into an InstallationMeasureJson. Both paths then add
 * the measure config. Between remote calls it checks the thread's interrupt flag; if the flag is
 * set, it marks the event invalid and returns what it has gathered so far.
 */
package com.norlanex.ebox.service.ebox.tasks.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationDataEntity;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationMeasureJson;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.settings.AllConfigEvent;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.service.EBOXTask;

public class GetAllConfigMeasureTask extends EBOXTask {

    protected Long measureId;

    public GetAllConfigMeasureTask(Long measureId) {
        this.measureId = measureId;
    }

    @Override
    protected BaseEvent buildEvent(ChartDataManager chartDataManager) {
        AllConfigEvent config = new AllConfigEvent();

        // measureId is a boxed Long, so this comparison unboxes it; a null id throws
        // NullPointerException here.
        if(measureId != -1L){
            config.setAlarmsJson(chartDataManager.getAlarmsLog(measureId));
            // isInterrupted reads the flag without clearing it, so later checks and the caller
            // still see the interrupt.
            if (Thread.currentThread().isInterrupted()) {
                config.setValid(false);
                return config;
            }

            config.setInputJson(chartDataManager.getInput(measureId));
            if (Thread.currentThread().isInterrupted()) {
                config.setValid(false);
                return config;
            }

            config.setInstallationMeasureJson(chartDataManager.getInstallationMeasure(measureId));
        }else{
            //Si el ID que pido es -1 entonces pido el objeto installation
            config.setInstallationJson(chartDataManager.getInstalation());
            InstallationJson installation = config.getInstallationJson();
            // Without installation data there is nothing to convert, so the event is returned
            // invalid with only the installation field filled.
            if (installation == null || installation.getData() == null) {
                config.setValid(false);
                return config;
            }
            InstallationMeasureJson installationMeasure = new InstallationMeasureJson();

            InstallationMeasureJson.DataEntity data = new InstallationMeasureJson.DataEntity();
            InstallationMeasureJson.DataEntity.TransformationRelationEntity transRel = new InstallationMeasureJson.DataEntity.TransformationRelationEntity();

            // Only getData() is null-checked; a missing transformation relation, tweezer, config
            // phases or EVQ block throws NullPointerException below.
            InstallationDataEntity.TransformationRelationEntity oldTransRel =
                    installation.getData().getTransformationRelation();

            transRel.setConnection(oldTransRel.getConnection());
            transRel.setName(oldTransRel.getName());
            transRel.setFrequency((int)oldTransRel.getFrequency());
            transRel.setIkprimary(oldTransRel.getIkprimary());
            transRel.setVprimary(oldTransRel.getVprimary());
            transRel.setVsecondary(oldTransRel.getVsecondary());
            transRel.setIksecondary(oldTransRel.getIksecondary());
            transRel.setInprimary(oldTransRel.getInprimary());
            transRel.setInsecondary(oldTransRel.getInsecondary());
            transRel.setIprimary(oldTransRel.getIprimary());
            transRel.setIsecondary(oldTransRel.getIsecondary());

            //Each tweezer scale takes the first key of the entry selected by the installation
            String key = (String)oldTransRel.getTweezer().getLeak().getIkscale().getValues()
                    .get(oldTransRel.getKscale()).keySet().toArray()[0];
            // toArray()[0] throws ArrayIndexOutOfBoundsException if the selected entry has no
            // keys; when there are several keys, the key set's iteration order decides which one
            // is taken.
            transRel.setKscale(key);

            key = (String)oldTransRel.getTweezer().getNeutral().getInscale().getValues()
                    .get(oldTransRel.getNscale()).keySet().toArray()[0];
            transRel.setNscale(key);

            key = (String)oldTransRel.getTweezer().getPhase().getIscale().getValues()
                    .get(oldTransRel.getIscale()).keySet().toArray()[0];
            transRel.setIscale(key);

            data.setTransformationRelation(transRel);

            InstallationMeasureJson.DataEntity.ConfigPhasesEntity configPhases
                    = new InstallationMeasureJson.DataEntity.ConfigPhasesEntity();

            configPhases.setI1(installation.getData().getConfigPhases().getI1());
            configPhases.setI2(installation.getData().getConfigPhases().getI2());
            configPhases.setI3(installation.getData().getConfigPhases().getI3());
            configPhases.setV1(installation.getData().getConfigPhases().getV1());
            configPhases.setV2(installation.getData().getConfigPhases().getV2());
            configPhases.setV3(installation.getData().getConfigPhases().getV3());

            data.setConfigPhases(configPhases);

            InstallationMeasureJson.DataEntity.ConfigEvqEntity configEvqEntity
                    = new InstallationMeasureJson.DataEntity.ConfigEvqEntity();

            configEvqEntity.setDip( installation.getData().getConfigEvq().getDip());
            configEvqEntity.setInterrupt(installation.getData().getConfigEvq().getInterrupt());
            configEvqEntity.setSwell(installation.getData().getConfigEvq().getSwell());
            configEvqEntity.setVdtdt(installation.getData().getConfigEvq().getVdtdt());
            configEvqEntity.setVnominal(installation.getData().getConfigEvq().getVnominal());

            data.setConfigEvq(configEvqEntity);
            installationMeasure.setData(data);
            // Storing the copy here fills the same field that the measure-id path fills from
            // getInstallationMeasure.
            config.setInstallationMeasureJson(installationMeasure);
        }

        // This check covers both branches and comes before the measure config request.
        if (Thread.currentThread().isInterrupted()) {
            config.setValid(false);
            return config;
        }

        // The id is passed as is, so the -1 path also asks for the config of id -1.
        config.setMeasureConfigJson(chartDataManager.getMeasureConfig(measureId));
        // An interrupt here still returns the full event, only flagged invalid.
        if (Thread.currentThread().isInterrupted()) {
            config.setValid(false);
        }

        return config;
    }
}
