/*
 * Turns a chosen measure row into the app's current measure state and announces it on
 * EboxEventBus. onMeasureRowSelected first switches the progress bar on and records the row on the
 * current Ebox. Then, by the row's state, it either builds a new MeasureInfo for user choices or
 * reads the stored one from FilterRepository for automatic ones, and posts a StateChangeEvent.
 * applyMeasureList caches a whole MeasureListEvent, orders its rows, selects the first one through
 * onMeasureRowSelected and sets the global recording flag.
 */
package com.norlanex.ebox.controller.dashboard;

import ebox.data.filter.repository.FilterRepository;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.activity.event.ProgressBarEvent;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.GRANULARITY;
import com.norlanex.ebox.domain.entities.business.MEASURE_STATE;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.entities.business.event.FilterInfoChangeEvent;
import com.norlanex.ebox.domain.entities.json.ebox.input.measure.MeasureHistoryList;
import com.norlanex.ebox.domain.entities.measure.MeasureItem;
import com.norlanex.ebox.domain.entities.measure.MeasureRow;
import com.norlanex.ebox.domain.entities.measure.Measures;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.StateChangeEvent;
import com.norlanex.ebox.domain.event.measure.MeasureListEvent;

public class MeasureSelector {

    /**
     * Tells each of the six chart types that its variables changed, so they reload for the new
     * current measure; it is called only after setCurrentMeasure, in both branches that build a
     * MeasureInfo.
     */
    private void postFilterChangeEvents() {
        EboxEventBus.postEvent(new FilterInfoChangeEvent(ChartType.RMS_VALUES, FilterInfo.ChangeType.VARIABLES));
        EboxEventBus.postEvent(new FilterInfoChangeEvent(ChartType.RMS_GRAPH, FilterInfo.ChangeType.VARIABLES));
        EboxEventBus.postEvent(new FilterInfoChangeEvent(ChartType.HARMONICS, FilterInfo.ChangeType.VARIABLES));
        EboxEventBus.postEvent(new FilterInfoChangeEvent(ChartType.WAVEFORM, FilterInfo.ChangeType.VARIABLES));
        EboxEventBus.postEvent(new FilterInfoChangeEvent(ChartType.PHASOR, FilterInfo.ChangeType.VARIABLES));
        EboxEventBus.postEvent(new FilterInfoChangeEvent(ChartType.EVQ, FilterInfo.ChangeType.VARIABLES));
    }

    public void onMeasureRowSelected(MeasureRow item, boolean fromUser) {
        // Show progress bar while loading measure info
        EboxEventBus.postEvent(new ProgressBarEvent(true));
        // Stored before the switch, so even a RECORDING row, which gets no further handling,
        // becomes the Ebox's selected row.
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox().setSelectedMeasureRow(item);

        final String msg = "item state: " + item.getState();
        switch (item.getState()) {
            case REAL_TIME: {
                MeasureInfo measureInfo;
                if (fromUser) {
                    // A real-time measure is created with no id, dates or granularity; only its
                    // state and the user flag are set.
                    measureInfo = ServiceLocator.getServiceLocator().createMeasureInfo(null, null, null, MEASURE_STATE.REAL_TIME, null, fromUser);
                    ServiceLocator.getServiceLocator().getGlobalApplicationInfo().setCurrentMeasure(measureInfo);
                    this.postFilterChangeEvents();
                } else {
                    // Automatic selection keeps the measure info already held by FilterRepository
                    // and posts no filter change events.
                    measureInfo = FilterRepository.getMeasureInfo();
                }

                // Real-time handling always starts on the RMS values chart type, whichever branch
                // supplied the measure info.
                ServiceLocator.getServiceLocator().getThreadPooledEBOXService().setCurrentEventType(ChartType.RMS_VALUES);

                EboxEventBus.postEvent(new StateChangeEvent(measureInfo.getState()));

                break;
            }
            case RECORDING:
                break;
            case HISTORY: {
                MeasureInfo measureInfo;

                if (fromUser) {
                    // History rows reaching here from a user click must be MeasureItem instances
                    // for this cast to succeed.
                    final MeasureItem item1 = (MeasureItem) item;
                    measureInfo = ServiceLocator
                            .getServiceLocator()
                            .createMeasureInfo(
                                    item1.getId(),
                                    item1.getStart().getTime(),
                                    item1.getStop() != null ?
                                            item1.getStop().getTime() :
                                            null,
                                    MEASURE_STATE.HISTORY,
                                    item1.getGranularity(),
                                    fromUser
                            );
                    // The per-granularity start dates are set on the new info afterwards, since
                    // createMeasureInfo takes no such argument.
                    measureInfo.setGranularityInitDates(item1.getGranularityInitDates());
                    ServiceLocator.getServiceLocator().getGlobalApplicationInfo().setCurrentMeasure(measureInfo);
                    this.postFilterChangeEvents();
                } else {
                    measureInfo = FilterRepository.getMeasureInfo();
                }

                // Establecemos la granularidad para la primer vista: Medidas RMS
                GRANULARITY granularity = (GRANULARITY.fromID(((int) measureInfo.getGranularity().get("z510B")) - 1));
                ServiceLocator.getServiceLocator().getGlobalApplicationInfo().loadFilterInfo(ChartType.RMS_VALUES).setGranularity(granularity);
                EboxEventBus.postEvent(new StateChangeEvent(measureInfo.getState()));

                break;
            }
        }
    }


    /**
     * Procesa el arreglo de MeasureItems generando un objeto Measures con los mismos ordenados. Setea el primer elemento como objeto seleccionado
     * y setea la variable isRecording en globalApplicationInfo según si el tercer elemento tiene el estado de grabando. Si el evento no contiene
     * medidas, solo se guarda el evento y se retorna null.
     *
     * @param event    MeasureListEvent con Measures a aplicar
     * @param fromUser true si la accion se hizo voluntariamente, false si la accion fue automatica
     * @return el MeasureRow seleccionado o null
     */
    public MeasureRow applyMeasureList(MeasureListEvent event, boolean fromUser) {
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox().setLastMeasureListEvent(event);
        MeasureHistoryList[] mhList = event.getMeasures().getData().getMeasures();

        if (mhList == null || mhList.length == 0) {
            return null;
        }

        // Ordenamos a nuestra conveniencia
        Measures measures = new Measures(mhList);
        measures.orderMeasures();

        //reseteamos el filtroSeleccionado del Ebox y seteamos el nuevo  filtro seleccionado.
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox().setSelectedMeasureRow(null);
        MeasureRow selectedFilter = measures.get(0);

        onMeasureRowSelected(selectedFilter, fromUser);

        // The size check keeps get(2) in range; with two or fewer rows the recording flag is set
        // false.
        if (measures.size() > 2 && measures.get(2).getState().equals(MEASURE_STATE.RECORDING)) {
            ServiceLocator.getServiceLocator().getGlobalApplicationInfo().setIsRecording(true);
        } else {
            ServiceLocator.getServiceLocator().getGlobalApplicationInfo().setIsRecording(false);
        }

        return selectedFilter;
    }
}
