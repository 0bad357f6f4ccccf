/*
 * Keeps one CacheData per MeasureInfo and a registry of CacheController objects by ChartType.
 * Those controllers are invalidated when the event bus delivers state or filter changes. Every
 * CacheData shares the service's controllers map, so registerController also affects entries built
 * earlier. The service registers on EboxEventBus in its constructor and unregisters in finalize.
 */
package com.norlanex.ebox.cache;

import ebox.data.filter.repository.FilterRepository;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.entities.business.event.FilterInfoChangeEvent;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.StateChangeEvent;

import java.util.HashMap;
import java.util.Map;

public class CacheService {


    /**
     * Lookup depends on MeasureInfo's equals and hashCode; nothing here removes entries.
     */
    protected Map<MeasureInfo, CacheData> dataByMeasure = new HashMap();

    protected Map<ChartType, CacheController> controllers = new HashMap<ChartType, CacheController>();


    public class CacheData {

        /**
         * The field initializers run first and are then overwritten, so the maps are exactly what
         * the caller passes: the global filter map and the shared controllers.
         */
        public CacheData(MeasureInfo measure, Map<ChartType, FilterInfo> filter, Map<ChartType, CacheController> caches) {
            this.measure = measure;
            this.filter = filter;
            this.caches = caches;
        }

        protected MeasureInfo measure;

        protected Map<ChartType, FilterInfo> filter = new HashMap<ChartType, FilterInfo>();

        protected Map<ChartType, CacheController> caches = new HashMap<ChartType,CacheController>();

        public Map<ChartType, CacheController> getCaches() {
            return caches;
        }

        public Map<ChartType, FilterInfo> getFilter() {
            return filter;
        }

        public MeasureInfo getMeasure() {
            return measure;
        }

    }

    public CacheService() {
        EboxEventBus.register(this);
    }

    public CacheData getCacheData(MeasureInfo measure) {
        CacheData cacheData =  dataByMeasure.get(measure);
        if (cacheData == null) {
            Map<ChartType, FilterInfo> currentFilterInfo = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentFilterInfo();
            cacheData = new CacheData(measure, currentFilterInfo, controllers);
            dataByMeasure.put(measure,cacheData);

            // Only a newly built entry prepares the controllers; later calls for the same measure
            // just return the cached entry.
            for (CacheController controller : cacheData.getCaches().values()) {
                controller.prepare();
            }
        }
        return cacheData;
    }

    public void registerController(ChartType chartType, CacheController cacheController) {
        controllers.put(chartType, cacheController);
    }

    @Override
    protected void finalize() throws Throwable {
        EboxEventBus.unregister(this);

        super.finalize();
    }

    public void onEvent(StateChangeEvent stateChangeEvent) {
        // When a recording row is selected, this invalidates the controllers for the first ten
        // ChartType constants. ChartType must therefore declare at least ten.
        if(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().isRecordingRowSelected()) {

            CacheData cacheData = getCacheData(FilterRepository.getMeasureInfo());

            ChartType[] chartTypes = ChartType.values();
            for (int i = 0; i < 10; i++) {
                ChartType chartType = chartTypes[i];
                CacheController controller = cacheData.getCaches().get(chartType);
                if(controller != null) {
                    controller.invalidate();
                }
            }
        }

    }

    /**
     * Invalidates only the changed chart's controller. If the current measure has no entry yet,
     * getCacheData first creates one and prepares every controller.
     */
    public void onEvent(FilterInfoChangeEvent filterInfoChangeEvent) {

        MeasureInfo currentMeasure = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasure();
        CacheData cacheData = getCacheData(currentMeasure);

        CacheController controller = cacheData.getCaches().get(filterInfoChangeEvent.getChartType());
        if(controller != null) {
            controller.invalidate();
        }

    }
}
