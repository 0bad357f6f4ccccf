/*
 * Builds and holds the app's shared services in one static instance. initialize creates it, loads
 * the standard measurement mappings, wires the HTTP client, chart tasks, graph filters, cache,
 * formatter and configuration objects, and stores most of them in a map keyed by class. The typed
 * getters read that map or the mapping fields, so each returns null until initialize has run.
 * Graph filters live in two maps, one for the 150 model and one for the rest, and getGraphFilter
 * picks between them on every call. createMeasureInfo uses those filters and the current measure
 * to seed a new measure's filter state.
 */
package com.norlanex.ebox;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.norlanex.ebox.activity.settings.SettingsColors;
import com.norlanex.ebox.cache.CacheService;
import com.norlanex.ebox.cache.controller.HarmonicsCacheController;
import com.norlanex.ebox.cache.controller.RMSValuesCacheController;
import com.norlanex.ebox.cache.controller.WaveformCacheController;
import com.norlanex.ebox.configuration.ColorsHelper;
import com.norlanex.ebox.controller.graph.unity.FilterUnityConverter;
import com.norlanex.ebox.controller.nsd.DiscoveryEboxListener;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.GlobalApplicationInfo;
import com.norlanex.ebox.domain.entities.business.MEASURE_STATE;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.entities.configuration.CoinConfiguration;
import com.norlanex.ebox.domain.entities.configuration.Configuration;
import com.norlanex.ebox.domain.entities.configuration.HarmonicsConfiguration;
import com.norlanex.ebox.domain.entities.configuration.VarTypes;
import com.norlanex.ebox.domain.entities.filters.Filters;
import com.norlanex.ebox.domain.entities.filters.FiltersEVQ;
import com.norlanex.ebox.domain.entities.filters.FiltersHarmonic;
import com.norlanex.ebox.domain.entities.filters.GraphFilter;
import com.norlanex.ebox.domain.entities.filters.graph.EVQGraphFilter;
import com.norlanex.ebox.domain.entities.filters.graph.HarmonicGraphFilter;
import com.norlanex.ebox.domain.entities.filters.graph.PhasorGraphFilter;
import com.norlanex.ebox.domain.entities.filters.graph.RmsGraphicGraphFilter;
import com.norlanex.ebox.domain.entities.filters.graph.RmsValuesGraphFilter;
import com.norlanex.ebox.domain.entities.filters.graph.WaveformsGraphFilter;
import com.norlanex.ebox.formater.DoubleNumberFormatter;
import com.norlanex.ebox.repository.ChartDataManager;
import com.norlanex.ebox.repository.MyEBOXDataManager;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ProgressBarRestOperationsDecorator;
import com.norlanex.ebox.service.ThreadPooledEBOXService;
import com.norlanex.ebox.service.error.ErrorHandlerRestOperationsDecorator;
import com.norlanex.ebox.service.pulse.PulseBroadcaster;
import com.norlanex.ebox.service.pulse.event.realtime.EVQEBOXTask;
import com.norlanex.ebox.service.pulse.event.realtime.HarmonicEBOXTask;
import com.norlanex.ebox.service.pulse.event.realtime.HarmonicPortraitEBOXTask;
import com.norlanex.ebox.service.pulse.event.realtime.PhasorEBOXTask;
import com.norlanex.ebox.service.pulse.event.realtime.RMSEBOXTask;
import com.norlanex.ebox.service.pulse.event.realtime.RMSPortraitEBOXTask;
import com.norlanex.ebox.service.pulse.event.realtime.RMSPortraitValuesEBOXTask;
import com.norlanex.ebox.service.pulse.event.realtime.RMSValuesEBOXTask;
import com.norlanex.ebox.service.pulse.event.realtime.WaveformEBOXTask;
import com.norlanex.ebox.service.pulse.event.realtime.WaveformPortraitEBOXTask;
import com.norlanex.ebox.util.ConfigurationParser;
import com.norlanex.ebox.util.EboxUtils;
import com.norlanex.ebox.util.HttpClientUtils;
import com.norlanex.ebox.util.JsonParser;

import okhttp3.OkHttpClient;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.http.MediaType;
import org.springframework.http.client.OkHttp3ClientHttpRequestFactory;
import org.springframework.http.converter.AbstractHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestOperations;
import org.springframework.web.client.RestTemplate;

public class ServiceLocator {

    /**
     * Set by initialize and read through getServiceLocator. It is null until initialize runs, and
     * each later call replaces it wholesale, so services registered earlier are lost.
     */
    protected static ServiceLocator instance;

    /**
     * Application context captured in initialize and handed to the error-handling REST decorator.
     */
    private Context appContext;
    private SettingsColors colorSettings;
    /**
     * Raw id last passed to setColorSettings; it stays 0 until then, so isColorSettingSet(0) is
     * true on a fresh instance.
     */
    private int colorSettingId;
    /**
     * The five mapping fields are filled together by loadMappings or loadMappings150, and
     * whichever runs last wins.
     */
    private Configuration waveformMapping;
    private Configuration rmsMapping;
    private HarmonicsConfiguration harmonicMapping;
    private Configuration phasorMapping;
    private VarTypes varTypes;
    /**
     * Unit converters for EVQ, loaded in initialize; unlike the other chart types, they are not
     * attached to the EVQ graph filter.
     */
    private List<FilterUnityConverter> filterUnityConverters;

    /**
     * Service registry keyed by class; each getter casts the stored value back, so a value must be
     * put under the key of its own type.
     */
    private Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();
    /**
     * Used when EboxUtils.isModel150() is false, with graphFilters150 used otherwise; PHASOR and
     * RMS_VALUES map to the same instances in both.
     */
    private Map<ChartType, GraphFilter> graphFilters = new HashMap<ChartType, GraphFilter>();
    private Map<ChartType, GraphFilter> graphFilters150 = new HashMap<ChartType, GraphFilter>();

    /**
     * Builds the singleton. The context must be the EboxApplication itself, since it is cast to
     * that type at the end, and its resources must hold every raw file parsed here. Only the
     * standard mappings are loaded, never the 150 ones.
     */
    public static void initialize(Context context) {
        instance = new ServiceLocator();
        instance.appContext = context.getApplicationContext();
        // getServiceLocator returns the instance assigned just above, so the mappings land on the
        // new object.
        ServiceLocator.getServiceLocator().loadMappings(context);

        Map<Class<?>, Object> map = instance.services;

        OkHttpClient client = HttpClientUtils.createHttpClient(context.getApplicationContext());
        OkHttp3ClientHttpRequestFactory requestFactory = new OkHttp3ClientHttpRequestFactory(client);

        RestTemplate restTemplate = new RestTemplate(requestFactory);
        AbstractHttpMessageConverter<Object> converter = new MappingJackson2HttpMessageConverter();
        // MediaType.ALL lets this Jackson converter try any content type, so JSON answers labelled
        // text/plain or with another type still deserialize.
        converter.setSupportedMediaTypes(Arrays.asList(
                new MediaType("application", "json", Charset.forName("UTF-8")),
                MediaType.ALL,
                new MediaType("text", "plain", Charset.forName("UTF-8"))
        ));
        // Appended after the template's default converters, which therefore get the first chance
        // at the types they support.
        restTemplate.getMessageConverters().add(converter);
        // Only status 418 counts as an error; see HttpErrorHandler.
        restTemplate.setErrorHandler(new HttpErrorHandler(context));

        map.put(RestTemplate.class, restTemplate);
        map.put(ChartDataManager.class, new ChartDataManager());

        // One EBOXEvent per chart type, with landscape and portrait views each getting their own
        // task; the broadcaster receives the whole map.
        Map<ChartType, EBOXEvent> tasks = new HashMap<ChartType, EBOXEvent>();
        tasks.put(ChartType.WAVEFORM, new EBOXEvent(new WaveformEBOXTask()));
        tasks.put(ChartType.WAVEFORM_PORTRAIT, new EBOXEvent(new WaveformPortraitEBOXTask()));
        tasks.put(ChartType.HARMONICS, new EBOXEvent(new HarmonicEBOXTask()));
        tasks.put(ChartType.HARMONICS_PORTRAIT, new EBOXEvent(new HarmonicPortraitEBOXTask()));
        tasks.put(ChartType.PHASOR, new EBOXEvent(new PhasorEBOXTask()));
        tasks.put(ChartType.RMS_VALUES, new EBOXEvent(new RMSValuesEBOXTask()));
        tasks.put(ChartType.RMS_PORTRAIT_VALUES, new EBOXEvent(new RMSPortraitValuesEBOXTask()));
        tasks.put(ChartType.RMS_GRAPH, new EBOXEvent(new RMSEBOXTask()));
        tasks.put(ChartType.RMS_PORTRAIT_GRAPH, new EBOXEvent(new RMSPortraitEBOXTask()));
        tasks.put(ChartType.EVQ, new EBOXEvent(new EVQEBOXTask()));

        PulseBroadcaster pulseBroadcaster = new PulseBroadcaster(tasks);
        instance.services.put(PulseBroadcaster.class, pulseBroadcaster);

        // Built after the broadcaster because it takes the broadcaster as its only argument.
        ThreadPooledEBOXService threadPooledEBOXService = new ThreadPooledEBOXService(pulseBroadcaster);
        instance.services.put(ThreadPooledEBOXService.class, threadPooledEBOXService);


        // Each filter is built from a JSON list of filter definitions and then given the unit
        // converters for its chart type.
        GraphFilter harmonicChartFilter = new HarmonicGraphFilter(JsonParser.parseList(context, R.raw.harmonic_filters, FiltersHarmonic.class));
        harmonicChartFilter.setFilterUnityConverters(JsonParser.parseList(context, R.raw.harmonic_unity_converter, FilterUnityConverter.class));
        GraphFilter rmsChartFilter = new RmsGraphicGraphFilter(JsonParser.parseList(context, R.raw.rms_filters, Filters.class));
        rmsChartFilter.setFilterUnityConverters(JsonParser.parseList(context, R.raw.rms_unity_converter, FilterUnityConverter.class));
        GraphFilter waveformChartFilter = new WaveformsGraphFilter(JsonParser.parseList(context, R.raw.waveform_filters, Filters.class));
        waveformChartFilter.setFilterUnityConverters(JsonParser.parseList(context, R.raw.waveform_unity_converter, FilterUnityConverter.class));
        // EVQ gets no unit converters here; its converters are kept in filterUnityConverters
        // instead.
        EVQGraphFilter evqChartFilter = new EVQGraphFilter(JsonParser.parseList(context, R.raw.evq_filters, FiltersEVQ.class));


        instance.graphFilters.put(ChartType.HARMONICS, harmonicChartFilter);
        instance.graphFilters.put(ChartType.RMS_GRAPH, rmsChartFilter);
        instance.graphFilters.put(ChartType.WAVEFORM, waveformChartFilter);
        instance.graphFilters.put(ChartType.EVQ, evqChartFilter);

        // The 150 set reads its own filter lists but reuses the same unit converter files as the
        // standard set.
        HarmonicGraphFilter harmonicChartFilter150 = new HarmonicGraphFilter(JsonParser.parseList(context, R.raw.harmonic_filters_ebox150, FiltersHarmonic.class));
        harmonicChartFilter150.setFilterUnityConverters(JsonParser.parseList(context, R.raw.harmonic_unity_converter, FilterUnityConverter.class));

        GraphFilter rmsChartFilter150 = new RmsGraphicGraphFilter(JsonParser.parseList(context, R.raw.rms_filters_ebox150, Filters.class));
        rmsChartFilter150.setFilterUnityConverters(JsonParser.parseList(context, R.raw.rms_unity_converter, FilterUnityConverter.class));

        GraphFilter waveformChartFilter150 = new WaveformsGraphFilter(JsonParser.parseList(context, R.raw.waveform_filters_ebox150, Filters.class));
        waveformChartFilter150.setFilterUnityConverters(JsonParser.parseList(context, R.raw.waveform_unity_converter, FilterUnityConverter.class));

        EVQGraphFilter evqChartFilter150 = new EVQGraphFilter(JsonParser.parseList(context, R.raw.evq_filters_ebox150, FiltersEVQ.class));


        instance.graphFilters150.put(ChartType.HARMONICS, harmonicChartFilter150);
        instance.graphFilters150.put(ChartType.RMS_GRAPH, rmsChartFilter150);
        instance.graphFilters150.put(ChartType.WAVEFORM, waveformChartFilter150);
        instance.graphFilters150.put(ChartType.EVQ, evqChartFilter150);

        // One phasor filter and one RMS values filter are shared by both maps, so any state they
        // hold is the same whichever model is active.
        PhasorGraphFilter phasorChartFilter = new PhasorGraphFilter(JsonParser.parseList(context, R.raw.phasor_filters, Filters.class));
        RmsValuesGraphFilter rmsValuesGraphFilter = new RmsValuesGraphFilter();

        instance.graphFilters150.put(ChartType.PHASOR, phasorChartFilter);
        instance.graphFilters150.put(ChartType.RMS_VALUES, rmsValuesGraphFilter);

        instance.graphFilters.put(ChartType.PHASOR, phasorChartFilter);
        instance.graphFilters.put(ChartType.RMS_VALUES, rmsValuesGraphFilter);

        GlobalApplicationInfo globalApplicationInfo = new GlobalApplicationInfo();
        //set current locale
        globalApplicationInfo.setLocale(context.getResources().getConfiguration().locale);
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        // Only a non-empty SSID is stored; otherwise GlobalApplicationInfo keeps whatever value it
        // starts with.
        if (info != null) {
            String ssid = info.getSSID();
            if (!TextUtils.isEmpty(ssid)) {
                globalApplicationInfo.setCurrentWifiSsid(ssid);
            }
        }
        instance.services.put(GlobalApplicationInfo.class, globalApplicationInfo);

        CacheService cacheService = new CacheService();
        cacheService.registerController(ChartType.WAVEFORM, new WaveformCacheController());
        cacheService.registerController(ChartType.RMS_VALUES, new RMSValuesCacheController());
        cacheService.registerController(ChartType.HARMONICS, new HarmonicsCacheController());
        instance.services.put(CacheService.class, cacheService);

        DoubleNumberFormatter formatter = new DoubleNumberFormatter();
        instance.services.put(DoubleNumberFormatter.class, formatter);

        instance.services.put(MyEBOXDataManager.class, new MyEBOXDataManager(context));

        instance.services.put(DiscoveryEboxListener.class, new DiscoveryEboxListener(context));

        // set evq filters
        instance.filterUnityConverters = JsonParser.parseList(context, R.raw.evq_unity_converter, FilterUnityConverter.class);

        CoinConfiguration configuration = JsonParser.parseObject(context, R.raw.coins, CoinConfiguration.class);
        instance.services.put(CoinConfiguration.class, configuration);

        // This cast throws ClassCastException if initialize was given any other context, such as
        // an Activity.
        ColorsHelper colorsHelper = new ColorsHelper((EboxApplication) context);
        instance.services.put(ColorsHelper.class, colorsHelper);
    }

    public static ServiceLocator getServiceLocator() {
        return instance;
    }

    /**
     * Builds a measure with the given identifiers, state and granularity, then registers filter
     * info for six chart types. When no channel is being added and the current measure already has
     * filter info, the old measure's filters are carried over. Otherwise every chart gets fresh
     * filter info from getGraphFilter, so it follows the model active at call time. Example:
     * isAddChannel true always takes the fresh path, even when a current measure exists.
     */
    public MeasureInfo createMeasureInfo(Long moduleId, Long moduleCurrentTime,
                                         Long timeStampInitDate, MEASURE_STATE state,
                                         Map<String, Integer> params, boolean isAddChannel) {
        MeasureInfo measureInfo;
        // getGlobalApplicationInfo is null before initialize, which sends the call to the
        // fresh-filter branch.
        if (!isAddChannel && getGlobalApplicationInfo() != null && getGlobalApplicationInfo().getCurrentMeasure() != null && getGlobalApplicationInfo().getCurrentMeasure().hasFilterInfo()) {
            MeasureInfo old = getGlobalApplicationInfo().getCurrentMeasure();
            // With params, the EVQ filter is reset to fresh filter info while the other five are
            // copied. With null params, all six are copied, EVQ included, and the granularity is
            // set to null.
            if (params != null) {
                measureInfo = new MeasureInfo(moduleId, moduleCurrentTime, timeStampInitDate);
                measureInfo.setGranularity(params);
                measureInfo.setState(state);
                //register filters from old measure
                measureInfo.registerFilterInfo(ChartType.WAVEFORM,
                        old.loadFilterInfo(ChartType.WAVEFORM));
                measureInfo.registerFilterInfo(ChartType.HARMONICS,
                        old.loadFilterInfo(ChartType.HARMONICS));

                //register filters from old measure
                measureInfo.registerFilterInfo(ChartType.RMS_VALUES,
                        old.loadFilterInfo(ChartType.RMS_VALUES));
                measureInfo.registerFilterInfo(ChartType.RMS_GRAPH,
                        old.loadFilterInfo(ChartType.RMS_GRAPH));
                // EVQ is the one chart not carried over in this branch.
                measureInfo.registerFilterInfo(ChartType.EVQ,
                        getGraphFilter(ChartType.EVQ).createFilterInfo());
                measureInfo.registerFilterInfo(ChartType.PHASOR,
                        old.loadFilterInfo(ChartType.PHASOR));

            } else {
                measureInfo = new MeasureInfo(moduleId, moduleCurrentTime, timeStampInitDate);
                measureInfo.setGranularity(params);
                measureInfo.setState(state);
                //register filters from old measure
                measureInfo.registerFilterInfo(ChartType.WAVEFORM,
                        old.loadFilterInfo(ChartType.WAVEFORM));
                measureInfo.registerFilterInfo(ChartType.HARMONICS,
                        old.loadFilterInfo(ChartType.HARMONICS));
                measureInfo.registerFilterInfo(ChartType.RMS_VALUES,
                        old.loadFilterInfo(ChartType.RMS_VALUES));
                measureInfo.registerFilterInfo(ChartType.RMS_GRAPH,
                        old.loadFilterInfo(ChartType.RMS_GRAPH));
                measureInfo.registerFilterInfo(ChartType.EVQ,
                        old.loadFilterInfo(ChartType.EVQ));
                measureInfo.registerFilterInfo(ChartType.PHASOR,
                        old.loadFilterInfo(ChartType.PHASOR));

            }
        } else {
            measureInfo = new MeasureInfo(moduleId, moduleCurrentTime, timeStampInitDate);
            measureInfo.setState(state);
            measureInfo.setGranularity(params);
            // Needs all six chart types registered in the active filter map; a missing one would
            // make getGraphFilter return null, and the call would throw here.
            measureInfo.registerFilterInfo(ChartType.WAVEFORM,
                    getGraphFilter(ChartType.WAVEFORM).createFilterInfo());
            measureInfo.registerFilterInfo(ChartType.HARMONICS,
                    getGraphFilter(ChartType.HARMONICS).createFilterInfo());
            measureInfo.registerFilterInfo(ChartType.PHASOR,
                    getGraphFilter(ChartType.PHASOR).createFilterInfo());
            measureInfo.registerFilterInfo(ChartType.RMS_VALUES,
                    getGraphFilter(ChartType.RMS_VALUES).createFilterInfo());
            measureInfo.registerFilterInfo(ChartType.RMS_GRAPH,
                    getGraphFilter(ChartType.RMS_GRAPH).createFilterInfo());
            measureInfo.registerFilterInfo(ChartType.EVQ,
                    getGraphFilter(ChartType.EVQ).createFilterInfo());

        }
        return measureInfo;
    }

    /**
     * The model check runs on every call, so a switch to or from the 150 model takes effect
     * without reinitializing. Only HARMONICS, RMS_GRAPH, WAVEFORM, EVQ, PHASOR and RMS_VALUES are
     * registered; any other chart type, such as a portrait one, gives null.
     */
    public GraphFilter getGraphFilter(ChartType chartType) {
        if (EboxUtils.isModel150()) {
            return instance.graphFilters150.get(chartType);
        }
        return instance.graphFilters.get(chartType);
    }

    /**
     * Without a progress bar, the shared RestTemplate itself is returned; with one, a new
     * decorator wrapping it is created on each call.
     */
    public RestOperations getRestOperations(boolean showProgressBar) {
        RestOperations rawRestOperations = (RestOperations) services.get(RestTemplate.class);
        if (showProgressBar)
            return new ProgressBarRestOperationsDecorator(rawRestOperations);
        else return rawRestOperations;
    }

    /**
     * A new error-handling decorator is created on each call. When a progress bar is wanted, it
     * wraps the progress decorator, which in turn wraps the shared RestTemplate.
     */
    public RestOperations getErrorHandledRestOperations(boolean showProgressBar) {
        if (!showProgressBar)
            return new ErrorHandlerRestOperationsDecorator(appContext, (RestOperations) services.get(RestTemplate.class));
        else
            return new ErrorHandlerRestOperationsDecorator(appContext, new ProgressBarRestOperationsDecorator((RestOperations) services.get(RestTemplate.class)));
    }

    /**
     * Compares against the id stored by setColorSettings, not against the resolved SettingsColors.
     */
    public boolean isColorSettingSet(int id) {
        return this.colorSettingId == id;
    }

    // Loads the mappings used by the EBOX 150 model
    public void loadMappings150(Context context) {
        // Differs from loadMappings only in the waveform and harmonic resources; the RMS and
        // phasor mappings and var types are shared, and all five fields are overwritten.
        // initialize never calls this, so a caller must invoke it to switch to the 150 mappings.
        varTypes = ConfigurationParser.parseVarTypes(context);
        // Var types are parsed first because each mapping parse below takes them as input.
        rmsMapping = ConfigurationParser.parseConfiguration(context, R.raw.mapping_ebox_rms, varTypes);
        waveformMapping = ConfigurationParser.parseConfiguration(context, R.raw.mapping_ebox_waveform_150, varTypes);
        harmonicMapping = ConfigurationParser.parseHarmonicsConfiguration(context, R.raw.mapping_ebox_harmonic_150, varTypes);
        phasorMapping = ConfigurationParser.parseConfiguration(context, R.raw.mapping_ebox_phasor, varTypes);
    }

    public CacheService getCacheService() {
        // Like the other registry getters, this returns null if initialize has not registered the
        // service; otherwise it returns the shared instance held in the map.
        return (CacheService) services.get(CacheService.class);
    }

    public ChartDataManager getChartDataManagerService() {
        return (ChartDataManager) services.get(ChartDataManager.class);
    }

    public CoinConfiguration getCoinConfiguration() {
        return (CoinConfiguration) services.get(CoinConfiguration.class);
    }

    public SettingsColors getColorSettings() {
        // Falls back to ARG_EU_UK until setColorSettings is first called.
        if (colorSettings == null) return SettingsColors.ARG_EU_UK;
        return colorSettings;
    }

    public ColorsHelper getColorsHelper() {
        return (ColorsHelper) services.get(ColorsHelper.class);
    }

    public DiscoveryEboxListener getEboxDiscoveryListener() {
        return (DiscoveryEboxListener) services.get(DiscoveryEboxListener.class);
    }

    public DoubleNumberFormatter getFormatter() {
        return (DoubleNumberFormatter) services.get(DoubleNumberFormatter.class);
    }

    public GlobalApplicationInfo getGlobalApplicationInfo() {
        return (GlobalApplicationInfo) services.get(GlobalApplicationInfo.class);
    }

    /**
     * The mapping getters return whatever loadMappings or loadMappings150 last stored, or null
     * before either has run.
     */
    public HarmonicsConfiguration getHarmonicMapping() {
        return harmonicMapping;
    }

    public MyEBOXDataManager getMyEBOXDataManagerService() {
        return (MyEBOXDataManager) services.get(MyEBOXDataManager.class);
    }

    public Configuration getPhasorMapping() {
        return phasorMapping;
    }

    public Configuration getRMSValuesMapping() {
        return rmsMapping;
    }

    public ThreadPooledEBOXService getThreadPooledEBOXService() {
        return (ThreadPooledEBOXService) services.get(ThreadPooledEBOXService.class);
    }

    public VarTypes getVarTypes() {
        return varTypes;
    }

    public Configuration getWaveFormMapping() {
        return waveformMapping;
    }

    public void loadMappings(Context context) {
        // Called from initialize with the standard resources; see loadMappings150 for the 150
        // variant.
        varTypes = ConfigurationParser.parseVarTypes(context);
        rmsMapping = ConfigurationParser.parseConfiguration(context, R.raw.mapping_ebox_rms, varTypes);
        waveformMapping = ConfigurationParser.parseConfiguration(context, R.raw.mapping_ebox_waveform, varTypes);
        harmonicMapping = ConfigurationParser.parseHarmonicsConfiguration(context, R.raw.mapping_ebox_harmonic, varTypes);
        phasorMapping = ConfigurationParser.parseConfiguration(context, R.raw.mapping_ebox_phasor, varTypes);
    }

    public List<FilterUnityConverter> getFilterUnityConverters() {
        // Returns the EVQ unit converters parsed during initialize; null before then.
        return instance.filterUnityConverters;
    }

    public void setColorSettings(int colorSettingId) {
        // Both the resolved colors and the raw id are kept: getColorSettings returns the first,
        // and isColorSettingSet checks the second.
        this.colorSettings = SettingsColors.fromIndex(colorSettingId);
        this.colorSettingId = colorSettingId;
    }
}
