/*
 * Serves as the app's entry point for talking to an ebox device: each public method builds a new
 * request-call object over a URL builder and returns that call's parsed JSON or chart result.
 * Settings, alarm, firmware and measure-control calls construct their request class directly.
 * Chart calls go through CallMaps, which maps a ChartType to a factory for a realtime or a
 * stored-measure request. Most methods target the current ebox, read from the ServiceLocator at
 * call time by currentUrlBuilder. The getFirmwareEboxFor, getInfoFor and getEboxInfoNamed variants
 * take an Ebox whose scheme and host are used instead.
 */
package com.norlanex.ebox.repository;

import com.norlanex.ebox.EboxApplication;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.Ebox;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.entities.business.RMSGraphFilterInfo;
import com.norlanex.ebox.domain.entities.json.ebox.input.EBoxInfoJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.EVQDataJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.EVQListJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.EVQListPostJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmConfigListJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmEntity;
import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmsJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.graphic.GraphicMeasure;
import com.norlanex.ebox.domain.entities.json.ebox.input.measure.MeasureHistoryJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.measure.StartMeasureJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.measure.StartStopResponseJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.measure.StopMeasureJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.AlarmSettingJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.FirmwareEboxJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InfoJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InputJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationMeasureJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.MeasureConfigJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.PostBiosJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.PostCommunicationJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.PostInputJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.PostInstallationJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.PostMeasureConfigJson;
import com.norlanex.ebox.repository.request.ebox.AlarmsLogMeasureERC;
import com.norlanex.ebox.repository.request.ebox.EBoxInfoERC;
import com.norlanex.ebox.repository.request.ebox.EVQListERC;
import com.norlanex.ebox.repository.request.ebox.FirmwareInfoERC;
import com.norlanex.ebox.repository.request.ebox.InfoERC;
import com.norlanex.ebox.repository.request.ebox.ShareERC;
import com.norlanex.ebox.repository.request.ebox.graphic.EVQDataERC;
import com.norlanex.ebox.repository.request.ebox.graphic.HarmonicMeasureERC;
import com.norlanex.ebox.repository.request.ebox.graphic.HarmonicRealtimeERC;
import com.norlanex.ebox.repository.request.ebox.graphic.PhasorRealtimeERC;
import com.norlanex.ebox.repository.request.ebox.graphic.RMSGraphicMeasureERC;
import com.norlanex.ebox.repository.request.ebox.graphic.RMSGraphicRealtimeERC;
import com.norlanex.ebox.repository.request.ebox.graphic.RMSValuesMeasureERC;
import com.norlanex.ebox.repository.request.ebox.graphic.RMSValuesRealtimeERC;
import com.norlanex.ebox.repository.request.ebox.graphic.WaveformMeasureERC;
import com.norlanex.ebox.repository.request.ebox.graphic.WaveformRealtimeERC;
import com.norlanex.ebox.repository.request.ebox.measure.CRUDMeasureERC;
import com.norlanex.ebox.repository.request.ebox.measure.MeasuresListERC;
import com.norlanex.ebox.repository.request.ebox.settings.AlarmConfigListERC;
import com.norlanex.ebox.repository.request.ebox.settings.DeleteAlarmConfigERC;
import com.norlanex.ebox.repository.request.ebox.settings.GetAlarmSettingERC;
import com.norlanex.ebox.repository.request.ebox.settings.GetBiosERC;
import com.norlanex.ebox.repository.request.ebox.settings.GetCommunicationERC;
import com.norlanex.ebox.repository.request.ebox.settings.GetInputERC;
import com.norlanex.ebox.repository.request.ebox.settings.GetInstallationERC;
import com.norlanex.ebox.repository.request.ebox.settings.GetInstallationMeasureERC;
import com.norlanex.ebox.repository.request.ebox.settings.GetMeasureConfigERC;
import com.norlanex.ebox.repository.request.ebox.settings.PostAlarmConfigERC;
import com.norlanex.ebox.repository.request.ebox.settings.PostBiosERC;
import com.norlanex.ebox.repository.request.ebox.settings.PostCommunicationERC;
import com.norlanex.ebox.repository.request.ebox.settings.PostInputERC;
import com.norlanex.ebox.repository.request.ebox.settings.PostInstallationERC;
import com.norlanex.ebox.repository.request.ebox.settings.PostMeasureConfigERC;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartDataManager {
    /**
     * Built once per manager, but its factories call currentUrlBuilder only when create() runs, so
     * each chart request goes to the ebox that is current at that moment rather than the one
     * current when the manager was built.
     */
    protected CallMaps callMaps = new CallMaps();

    /**
     * The WAVEFORM realtime factory builds a new WaveformRealtimeERC with its own URL builder. Its
     * execute appends "realtime", posts the filter's variable codes and turns the first data block
     * of the reply into a ChartDataset. Request errors are caught neither here nor in execute, so
     * they reach the caller.
     */
    public ChartDataset fetchWaveformRealtime(boolean removeDialog,FilterInfo waveformFilter) {
        return callMaps.realtimeFactories.get(ChartType.WAVEFORM).create().execute(removeDialog,waveformFilter);
    }

    /**
     * The settings writes below all pass true as the first argument and return the ebox's
     * ResultBaseJson; every call gets a new request object and a new URL builder for the current
     * ebox.
     */
    public ResultBaseJson postAlarmConfig(AlarmEntity alarmEntity) {
        return new PostAlarmConfigERC(currentUrlBuilder()).postAlarmConfig(true,alarmEntity);
    }

    public ResultBaseJson postBios(PostBiosJson biosEntity) {
        return new PostBiosERC(currentUrlBuilder()).postBios(true,biosEntity);
    }

    public ResultBaseJson postCommunication(PostCommunicationJson communicationEntity) {
        return new PostCommunicationERC(currentUrlBuilder()).postCommunication(true,communicationEntity);
    }

    public ResultBaseJson postInput(PostInputJson inputEntity) {
        return new PostInputERC(currentUrlBuilder()).postInput(true,inputEntity);
    }

    public ResultBaseJson postInstallation(PostInstallationJson installationEntity) {
        return new PostInstallationERC(currentUrlBuilder()).postInstallation(true,installationEntity);
    }

    public ResultBaseJson postMeasureConfig(PostMeasureConfigJson measureConfigEntity) {
        return new PostMeasureConfigERC(currentUrlBuilder()).postMeasureConfig(true,measureConfigEntity);
    }

    /**
     * Start and stop pass false where the settings calls pass true; they use the same
     * CRUDMeasureERC class, but each call builds its own instance and URL builder.
     */
    public StartStopResponseJson startMeasure(StartMeasureJson measureInfo) {
        return new CRUDMeasureERC(currentUrlBuilder()).startMeasure(false,measureInfo);
    }

    public StartStopResponseJson stopMeasure(StopMeasureJson measureInfo) {
        return new CRUDMeasureERC(currentUrlBuilder()).stopMeasure(false,measureInfo);
    }

    /**
     * requestFirmwareInfo and getFirmwareEbox use the same FirmwareInfoERC class through different
     * methods; here the caller, not this manager, chooses the flag.
     */
    public ResultBaseJson requestFirmwareInfo(boolean removeDialog) {
        return new FirmwareInfoERC(currentUrlBuilder()).requestFirmwareUpdate(removeDialog);
    }

    /**
     * The measure id and the email list are handed on as given, with false as the flag.
     */
    public ResultBaseJson shareMeasure(Long id, List<String> emails) {
        return new ShareERC(currentUrlBuilder()).postShare(false, id,emails);
    }

    /**
     * Looks up the current ebox on every call, so once the global application info switches to
     * another ebox, all later requests go there without rebuilding this manager.
     */
    protected EBOXURLBuilder currentUrlBuilder() {
        Ebox currentEbox = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox();
        return urlBuilderFor(currentEbox);
    }

    /**
     * A connection-manager link uses EboxApplication.cmProtocol; otherwise the ebox IP is reached over https. Only
     * the scheme and host come from this argument. The API version in the path is always read from
     * the current ebox by the EBOXURLBuilder constructor.
     */
    protected EBOXURLBuilder urlBuilderFor(Ebox ebox) {
        String schema = ebox.isCorrectlyConnectedToCM() ? EboxApplication.cmProtocol : "https";
        return new EBOXURLBuilder(schema, ebox.getIp());
    }

    public ResultBaseJson deleteAlarmConfig(Long alarmConfigId) {
        return new DeleteAlarmConfigERC(currentUrlBuilder()).deleteAlarmConfig(true, alarmConfigId);
    }

    public StartStopResponseJson getMeasureStatus(Long measureId) {
        return new CRUDMeasureERC(currentUrlBuilder()).deleteMeasure(true,measureId);
    }

    public AlarmSettingJson getAlarmSetting(Long mesureId) {
        return new GetAlarmSettingERC(currentUrlBuilder()).fetchAlarmSetting(true,mesureId);
    }

    public AlarmsJson getAlarmsLog(Long measureId) {
            return new AlarmsLogMeasureERC(currentUrlBuilder()).getAlarmsLog(true,measureId);
    }

    /**
     * The id-keyed settings getters (bios, communication, input, installation measure, measure
     * config) each pass the id straight to their request class with true.
     */
    public GetBiosJson getBios(Long id) {
        return new GetBiosERC(currentUrlBuilder()).fetchBios(true,id);
    }

    /**
     * Takes no id and lists the alarm configurations of the current ebox.
     */
    public AlarmConfigListJson getAlarmsConfigList() {
          return new AlarmConfigListERC(currentUrlBuilder()).fetchAlarmConfigList(true);
    }

    public InfoJson getInfo() {
        return new InfoERC(currentUrlBuilder()).getCurrentInfo(true);
    }

    public InstallationJson getInstalation() {
        return new GetInstallationERC(currentUrlBuilder()).fetchInstallation(true);
    }

    /**
     * Passes false, like the measure start and stop calls.
     */
    public MeasureHistoryJson getMeasureList() {
        return new MeasuresListERC(currentUrlBuilder()).listMeasures(false);
    }

    public EBoxInfoJson getSystemInfo() {
       return new EBoxInfoERC(currentUrlBuilder()).getEboxInfo(true);
    }

    public CommunicationJson getCommunication(Long id) {
        return new GetCommunicationERC(currentUrlBuilder()).fetchCommunication(true,id);
    }

    /**
     * Both EVQ calls take the MeasureInfo together with a filter; the list variant sends an
     * EVQListPostJson that the caller builds.
     */
    public EVQDataJson getEvqData(MeasureInfo measureInfo,FilterInfo evqFilterInfo) {
            return new EVQDataERC(currentUrlBuilder()).requestEvqData(true,measureInfo,evqFilterInfo);
    }

    public EVQListJson getEvqList(MeasureInfo measureInfo,EVQListPostJson evqListFilter) {
            return new EVQListERC(currentUrlBuilder()).postEvqList(true,measureInfo,evqListFilter);
    }

    public FirmwareEboxJson getFirmwareEbox(boolean removeDialog) {
        return new FirmwareInfoERC(currentUrlBuilder()).getFirmwareInfo(removeDialog);
    }

    /**
     * Only scheme and host come from the given ebox. The URL's API version comes from the current
     * ebox in the EBOXURLBuilder constructor, and buildHeaders takes the auth headers from the
     * selected ebox, so a request to another device still carries those values.
     */
    public FirmwareEboxJson getFirmwareEboxFor(boolean removeDialog, Ebox ebox,String id) {
        return new FirmwareInfoERC(urlBuilderFor(ebox)).getFirmwareInfoById(removeDialog,id);
    }

    /**
     * The raw (List) cast is needed because the factory returns a raw EBOXMeasureHttpRequestCall
     * whose execute yields Object here. The element type is not checked, so a wrong element fails
     * only when it is read. When the request throws, execute returns null and that null is passed
     * through.
     */
    public List<ChartDataset> getHarmonicMeasures(MeasureInfo measureInfo, FilterInfo filterInfo, boolean removeDialog) {
        return (List) callMaps.measureFactories.get(ChartType.HARMONICS).create().execute(removeDialog,measureInfo,filterInfo);
    }

    /**
     * Unlike the other realtime getters, this one takes the filter first and the flag second.
     */
    public ChartDataset getHarmonicRealtime(FilterInfo filterInfo,boolean removeDialog) {
        return callMaps.realtimeFactories.get(ChartType.HARMONICS).create().execute(removeDialog,filterInfo);
    }

    /**
     * The ebox is used both to build the URL and as an argument to InfoERC.getInfo.
     */
    public InfoJson getInfoFor(Ebox ebox) {
        return new InfoERC(urlBuilderFor(ebox)).getInfo(true,ebox);
    }

    public InputJson getInput(Long id) {
        return new GetInputERC(currentUrlBuilder()).fetchInput(true,id);
    }

    public InstallationMeasureJson getInstallationMeasure(Long id) {
        return new GetInstallationMeasureERC(currentUrlBuilder()).fetchInstallationMeasure(true,id);
    }

    public MeasureConfigJson getMeasureConfig(Long id) {
        return new GetMeasureConfigERC(currentUrlBuilder()).fetchMeasureConfig(true,id);
    }

    /**
     * PHASOR is registered only among the realtime factories; measureFactories has no PHASOR
     * entry.
     */
    public ChartDataset getPhasorRealtime(boolean removeDialog, FilterInfo filterInfo) {
        return callMaps.realtimeFactories.get(ChartType.PHASOR).create().execute(removeDialog,filterInfo);
    }

    public GraphicMeasure getRmsGraphMeasure(MeasureInfo measureInfo,
                                             RMSGraphFilterInfo rmsGraphFilter,
                                             boolean removeDialog) {
        // Casting is needed for the same reason as the list casts; a null from a failed request
        // passes through the cast. Only an RMSGraphFilterInfo makes buildRequestEntity send
        // offsetEnd.
        return (GraphicMeasure) callMaps.measureFactories.get(ChartType.RMS_GRAPH).
                create().execute(removeDialog,measureInfo,rmsGraphFilter);
    }

    public ChartDataset getRmsGraphRealtime(boolean removeDialog, FilterInfo filterInfo) {
        return callMaps.realtimeFactories.get(ChartType.RMS_GRAPH).create().execute(removeDialog,filterInfo);
    }

    /**
     * A plain FilterInfo is passed here, so no end offset goes into the request body.
     */
    public GraphicMeasure getRmsValuesMeasure(MeasureInfo measureInfo, FilterInfo filterInfo, boolean removeDialog) {
        return (GraphicMeasure) callMaps.measureFactories.get(ChartType.RMS_VALUES).create().execute(removeDialog,measureInfo,filterInfo);
    }

    public ChartDataset getRmsValuesRealtime(boolean removeDialog, FilterInfo filterInfo) {
        return callMaps.realtimeFactories.get(ChartType.RMS_VALUES).create().execute(removeDialog,filterInfo);
    }

    public EBoxInfoJson loadEboxInfo(Ebox ignored) {
        throw null;
    }

    public EBoxInfoJson getEboxInfoNamed(Ebox eboxFor, String id) {
        eboxFor.getName();
        // Fetches the EBoxInfoJson with the given id from the given ebox's host.
        return new EBoxInfoERC(urlBuilderFor(eboxFor)).getEboxInfoById(true,id);
    }

    public List<ChartDataset> getWaveformMeasures(MeasureInfo measureInfo, FilterInfo filterInfo, boolean removeDialog) {
        // Same unchecked raw cast and null pass-through as getHarmonicMeasures.
        return (List) callMaps.measureFactories.get(ChartType.WAVEFORM).create().execute(removeDialog,measureInfo,filterInfo);
    }


    /**
     * As a non-static inner class, each anonymous factory calls the enclosing manager's
     * currentUrlBuilder, so a subclass that overrides currentUrlBuilder also redirects every chart
     * call.
     */
    protected class CallMaps {
        /**
         * Holds five types: RMS_GRAPH, RMS_VALUES, PHASOR, WAVEFORM and HARMONICS. Looking up any
         * other type returns null, and calling create() on that null throws NullPointerException.
         */
        protected Map<ChartType,RealtimeCallFactory> realtimeFactories = new HashMap<>();
        /**
         * Holds four types (WAVEFORM, HARMONICS, RMS_GRAPH, RMS_VALUES), so a stored-measure
         * request exists only for these.
         */
        protected Map<ChartType,MeasureCallFactory> measureFactories = new HashMap<>();

        public CallMaps() {
            // Each create() returns a new call object over a new builder, so repeated chart
            // requests do not share URL segments.
            realtimeFactories.put(ChartType.RMS_GRAPH, new RealtimeCallFactory() {
                @Override
                public EBOXRealtimeHttpRequestCall create() {
                    return new RMSGraphicRealtimeERC(currentUrlBuilder());
                }
            });
            realtimeFactories.put(ChartType.RMS_VALUES, new RealtimeCallFactory() {
                @Override
                public EBOXRealtimeHttpRequestCall create() {
                    return new RMSValuesRealtimeERC(currentUrlBuilder());
                }
            });
            realtimeFactories.put(ChartType.PHASOR, new RealtimeCallFactory() {
                @Override
                public EBOXRealtimeHttpRequestCall create() {
                    return new PhasorRealtimeERC(currentUrlBuilder());
                }
            });
            realtimeFactories.put(ChartType.WAVEFORM, new RealtimeCallFactory() {
                @Override
                public EBOXRealtimeHttpRequestCall create() {
                    return new WaveformRealtimeERC(currentUrlBuilder());
                }
            });
            realtimeFactories.put(ChartType.HARMONICS, new RealtimeCallFactory() {
                @Override
                public EBOXRealtimeHttpRequestCall create() {
                    return new HarmonicRealtimeERC(currentUrlBuilder());
                }
            });
            // Measure factories return the raw generic base; the result type depends on the
            // subclass, which is why the getters cast.
            measureFactories.put(ChartType.WAVEFORM,new MeasureCallFactory() {
                @Override
                public EBOXMeasureHttpRequestCall create() {
                    return new WaveformMeasureERC(currentUrlBuilder());
                }
            });
            measureFactories.put(ChartType.HARMONICS,new MeasureCallFactory() {
                @Override
                public EBOXMeasureHttpRequestCall create() {
                    return new HarmonicMeasureERC(currentUrlBuilder());
                }
            });
            measureFactories.put(ChartType.RMS_GRAPH,new MeasureCallFactory() {
                @Override
                public EBOXMeasureHttpRequestCall create() {
                    return new RMSGraphicMeasureERC(currentUrlBuilder());
                }
            });
            measureFactories.put(ChartType.RMS_VALUES,new MeasureCallFactory() {
                @Override
                public EBOXMeasureHttpRequestCall create() {
                    return new RMSValuesMeasureERC(currentUrlBuilder());
                }
            });

        }
    }

    /**
     * A map value holds a factory rather than a call object so that the request and its URL
     * builder are created only when a chart method runs.
     */
    interface RealtimeCallFactory {
        EBOXRealtimeHttpRequestCall create();
    }

    interface MeasureCallFactory {
        EBOXMeasureHttpRequestCall create();
    }

}
