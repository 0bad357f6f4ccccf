/*
 * Base for a graph's set of filter categories, holding them together with a map from category
 * label to FilterUnityConverter. The first category in list order whose isSelected is true
 * supplies the converter and the caption. getUnit returns the unit of the first selected category
 * that has a non-empty one. Subclasses supply default variable info and build the FilterInfo.
 * setFilterUnityConverters must run before getFilterUnityConverter can return anything but null.
 */
package com.norlanex.ebox.domain.entities.filters;

import android.content.Context;

import com.norlanex.ebox.controller.graph.unity.FilterUnityConverter;
import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.domain.entities.business.FilterInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class GraphFilter {
    private static final String TAG = GraphFilter.class.getSimpleName();

    protected List<? extends Filters> filters;
    /**
     * Keyed by each converter's filter name, which getFilterUnityConverter looks up by a
     * category's label, so the names must equal the labels.
     */
    protected Map<String, FilterUnityConverter> filterUnityConverterMap = new HashMap<>();

    public GraphFilter(List<? extends Filters> filters) {
        this.filters = filters;
    }

    protected abstract List<EBOXVariableInfo> getDefaultVariableInfo();

    /**
     * Get filter option based on supplied filter code
     */
    public FilterOptions getFilterOptions(String id) {
        // Scans every option of every value of every category and returns the first whose code
        // equals id, or null if none matches. Each option checked before a match needs a non-null
        // code.
        for (Filters filters : getFilters()) {
            for (FilterElem elem : filters.getValues()) {
                for (FilterOptions value : elem.getOptions()) {
                    if (value.getCode().equals(id))
                        return value;
                }
            }
        }
        return null;
    }


    public FilterUnityConverter getFilterUnityConverter() {
        // The first selected category decides the result. The method returns null if no category
        // is selected or if no converter is registered for that category's label.
        for (Filters filter : this.filters) {
            if (filter.isSelected()) {
                return filterUnityConverterMap.get(filter.getLabel());
            }
        }
        return null;
    }

    public List<Filters> getFilters() {
        // Casts the wildcard list so callers can treat it as List<Filters>.
        return (List<Filters>) this.filters;
    }

    /**
     * Returns the label of the first selected filter. It depends on the order of the filters if
     * more than one is selected.
     *
     * @return label of the first selected filter, or an empty string if none is selected
     */
    public String getSelectedFilterText(Context ctx) {
        for (Filters filter : this.filters) {
            filter.isSelected();
            if (filter.isSelected()) {
                return filter.getFilterLabel(ctx);
            }
        }
        return "";
    }

    public String getUnit() {
        for (Filters filter : this.filters) {
            // A null or empty unity is skipped, so the next selected category is tried. For
            // example, "kW" gives "(kW)", and null is returned if no selected category has a unit.
            if (filter.isSelected() && filter.getUnity() != null && !filter.getUnity().equals("")) {
                return "(" + filter.getUnity() + ")";
            }
        }
        return null;
    }

    public abstract FilterInfo createFilterInfo();

    public void setFilterUnityConverters(List<FilterUnityConverter> converters) {
        for (FilterUnityConverter converter : converters) {
            // A later converter with the same filter name replaces an earlier one in the map.
            filterUnityConverterMap.put(converter.getFilterName(), converter);
        }
    }

    public void setFilters(List<Filters> filters) {
        this.filters = filters;
    }
}
