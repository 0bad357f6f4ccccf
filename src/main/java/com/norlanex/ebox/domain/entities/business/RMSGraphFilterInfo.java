/*
 * Filter settings for RMS graphs that add an end offset for the shown range, a point-count rule
 * for picking the time granularity, and a check for energy variable codes. Copies made from a
 * configuration keep the end offset, and initOffset clears it along with the base offset. The
 * granularity choice reads one start date per granularity from GranularityInitDates and counts
 * points up to a given instant, so that a page stays within MAX_POINTS_PER_PAGE.
 */
package com.norlanex.ebox.domain.entities.business;

import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.configuration.Configuration;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Filtro personalizado para el tipo de gráficas RMSGraph
 *
 */
public class RMSGraphFilterInfo extends FilterInfo {
    /**
     * Fixed set of codes treated as energy variables; only the keys are looked up, and each value
     * repeats its key.
     */
    protected static Map<String, String> mEnergyCodes;

    /**
     * Upper bound on points per page, used by initGranularityOneVerticalPage to reject a
     * granularity that would produce more points than this.
     */
    public static final int MAX_POINTS_PER_PAGE = 60;

    static {
        mEnergyCodes = new HashMap<String, String>();
        mEnergyCodes.put("p87D0", "p87D0");
        mEnergyCodes.put("p87D4", "p87D4");
        mEnergyCodes.put("p87D1", "p87D1");
        mEnergyCodes.put("p87D5", "p87D5");
        mEnergyCodes.put("p87D2", "p87D2");
        mEnergyCodes.put("p87D6", "p87D6");
        mEnergyCodes.put("p87D3", "p87D3");
        mEnergyCodes.put("p87D7", "p87D7");
    }

    // Desplazamiento del final del rango mostrado
    protected Long mOffsetEnd = 0l;

    public RMSGraphFilterInfo(ChartType chartType) {
        super(chartType);
    }

    public RMSGraphFilterInfo(ChartType chartType, List<EBOXVariableInfo> variables) {
        super(chartType, variables);
    }

    /**
     * Builds copies as RMSGraphFilterInfo with this filter's chart type, so state specific to this
     * class can be set on them.
     */
    @Override
    protected FilterInfo createFilterInfo(List<EBOXVariableInfo> variables) {
        return new RMSGraphFilterInfo(getChartType(), variables);
    }

    @Override
    public FilterInfo createFilterInfoFrom(com.norlanex.ebox.domain.entities.configuration.Configuration config) {
        // The cast succeeds only when the base method's copy is an RMSGraphFilterInfo, such as one
        // made by createFilterInfo above; otherwise a ClassCastException is thrown. The end offset
        // is copied by hand because the base copy does not carry it.
        RMSGraphFilterInfo info = (RMSGraphFilterInfo) super.createFilterInfoFrom(config);
        info.setOffsetEnd(mOffsetEnd);
        return info;
    }

    @Override
    public void initOffset() {
        // The base offset is reset first, then the end offset goes back to zero.
        super.initOffset();

        mOffsetEnd = 0l;
    }

    public void setOffsetEnd(Long offsetEnd) {
        this.mOffsetEnd = offsetEnd;
    }

    public Long getOffsetEnd() {
        return mOffsetEnd;
    }

    /**
     * Elige la granularidad según el número de puntos que cabrían desde cada fecha de inicio
     * hasta <code>now</code>.
     */
    public void initGranularityOneVerticalPage(GranularityInitDates granularityDates,
                                               Date now) {
        // Walks from the coarsest granularity to the finest, each with its own start date. At the
        // first one whose point count up to now exceeds MAX_POINTS_PER_PAGE, the next coarser
        // granularity is chosen; ONE_SECOND is chosen only if every count fits. Example: 1 day
        // gives 10 points, 1 hour 30 and 15 minutes 80, so ONE_HOUR is set.
        long init = granularityDates.getInit1d().getTime();
        long end = now.getTime();
        long numPts = calculateMaxPoints(init, end, GRANULARITY.ONE_DAY);
        // Even whole days overflow the page here; no coarser granularity exists, so ONE_DAY is
        // kept.
        if (numPts > MAX_POINTS_PER_PAGE) {
            setGranularity(GRANULARITY.ONE_DAY);
        } else {
            init = granularityDates.getInit1h().getTime();
            numPts = calculateMaxPoints(init, end, GRANULARITY.ONE_HOUR);
            if (numPts > MAX_POINTS_PER_PAGE) {
                setGranularity(GRANULARITY.ONE_DAY);
            } else {
                init = granularityDates.getInit15m().getTime();
                numPts = calculateMaxPoints(init, end, GRANULARITY.FIFTEEN_MINUTES);
                if (numPts > MAX_POINTS_PER_PAGE) {
                    setGranularity(GRANULARITY.ONE_HOUR);
                } else {
                    init = granularityDates.getInit5m().getTime();
                    numPts = calculateMaxPoints(init, end, GRANULARITY.FIVE_MINUTE);
                    if (numPts > MAX_POINTS_PER_PAGE) {
                        setGranularity(GRANULARITY.FIFTEEN_MINUTES);
                    } else {
                        init = granularityDates.getInit1m().getTime();
                        numPts = calculateMaxPoints(init, end, GRANULARITY.ONE_MINUTE);
                        if (numPts > MAX_POINTS_PER_PAGE) {
                            setGranularity(GRANULARITY.FIVE_MINUTE);
                        } else {
                            init = granularityDates.getInit1s().getTime();
                            numPts = calculateMaxPoints(init, end, GRANULARITY.ONE_SECOND);
                            if (numPts > MAX_POINTS_PER_PAGE) {
                                setGranularity(GRANULARITY.ONE_MINUTE);
                            } else {
                                // Caso por defecto, si no se ajustan las anteriores, será la granu-
                                // laridad de un segundo.
                                setGranularity(GRANULARITY.ONE_SECOND);
                            }
                        }
                    }
                }
            }
        }
    }

    public boolean isEnergyVariableFiltered() {
        // Returns true at the first variable whose code is a key of mEnergyCodes; an empty
        // variable list gives false.
        for (EBOXVariableInfo v : getVariables()) {
            if (mEnergyCodes.get(v.getCode()) != null) return true;
        }
        return false;
    }
}
