/*
 * Checks the data the service locator holds right after the application starts: variable types,
 * mappings, graph filters and unit converters, for an empty model and for the 150 model. Each
 * label read from that data must exist as a string resource, which isString tests. The tests call
 * createFilterInfo on a GraphFilter before asking it for its unit converter, and they keep that
 * order in both places.
 */
package com.norlanex.ebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.norlanex.ebox.controller.graph.unity.FilterUnityConverter;
import com.norlanex.ebox.controller.graph.unity.UnityConverter;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.configuration.DetailConfiguration;
import com.norlanex.ebox.domain.entities.configuration.VarType;
import com.norlanex.ebox.domain.entities.filters.Filters;
import com.norlanex.ebox.domain.entities.filters.GraphFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data the app loads at start (ServiceLocator.initialize, run by EboxApplication). */
@RunWith(RobolectricTestRunner.class)
public class DomainTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Resolves a name against the package's string resources. getIdentifier returns 0 when none
     * exists, so a missing label gives false.
     */
    private boolean isString(String name) {
        return app.getResources().getIdentifier(name, "string", app.getPackageName()) != 0;
    }

    @Test
    public void startLoadsEveryRawFile() {
        // The test application must be EboxApplication, since that is what fills the
        // ServiceLocator read below.
        assertTrue(app instanceof EboxApplication);
        ServiceLocator sl = ServiceLocator.getServiceLocator();
        for (VarType varType : sl.getVarTypes().getVariables_type()) {
            assertTrue(varType.getVar_label(), isString(varType.getVar_label()));
        }
        // The checks run twice: first with an empty model, then with 150 once loadMappings150 has
        // loaded that model's mappings.
        for (String model : new String[]{"", "150"}) {
            if (model.equals("150")) {
                sl.loadMappings150(app);
            }
            // The model is set on the current eBox before each pass reads the mappings.
            sl.getGlobalApplicationInfo().getCurrentEbox().setModel(model);
            assertFalse(sl.getRMSValuesMapping().isEmpty());
            assertFalse(sl.getWaveFormMapping().isEmpty());
            assertFalse(sl.getPhasorMapping().isEmpty());
            for (String group : new String[]{"vL1", "vL2", "vL3", "iL1", "iL2", "iL3"}) {
                // Each of the six voltage and current groups must hold at least 49 entries, and
                // the failure message names the group.
                assertTrue(group, sl.getHarmonicMapping().getGroup(group).size() >= 49);
            }
            for (ChartType type : new ChartType[]{ChartType.HARMONICS, ChartType.RMS_GRAPH, ChartType.WAVEFORM, ChartType.EVQ, ChartType.PHASOR}) {
                GraphFilter graphFilter = sl.getGraphFilter(type);
                assertFalse(type.name(), graphFilter.getFilters().isEmpty());
                for (Filters filters : graphFilter.getFilters()) {
                    assertTrue(filters.getLabel(), isString(filters.getLabel()));
                }
                // Builds the filter info before the converter is read below.
                graphFilter.createFilterInfo();
                // The charts' y axes need a converter for the default selection.
                if (type != ChartType.EVQ && type != ChartType.PHASOR) {
                    assertNotNull(type.name(), graphFilter.getFilterUnityConverter());
                }
            }
        }
        assertFalse(sl.getFilterUnityConverters().isEmpty());
        assertFalse(sl.getCoinConfiguration().getCountry().isEmpty());
    }

    @Test
    public void harmonicDetailsGetUnitAndLabelFromTheirVarType() {
        // The first detail of the iL1 harmonic group.
        DetailConfiguration detail = ServiceLocator.getServiceLocator().getHarmonicMapping().getGroup("iL1").get(0);
        assertEquals("h528B", detail.getCode());
        assertEquals("A", detail.getUnit());
        assertEquals("harmonic_current", detail.getLabel());
    }

    @Test
    public void unityConverterPicksTheRangeOfTheAmount() {
        GraphFilter rms = ServiceLocator.getServiceLocator().getGraphFilter(ChartType.RMS_GRAPH);
        // createFilterInfo runs first so that the default selection has a converter to read.
        rms.createFilterInfo();
        FilterUnityConverter power = rms.getFilterUnityConverter();
        // Only the filter converter is passed, with null as the first argument.
        UnityConverter converter = new UnityConverter(null, power);
        // Worked values: 2500 is shown as 2.5 kW, scaled by 1000 into the next range, while 500
        // stays as 500 W.
        assertEquals("2.5 kW", converter.convertValue(2500d, 2500d));
        assertEquals("500 W", converter.convertValue(500d, 500d));
    }
}
