/*
 * Builds the EVQ filter screen and turns the options picked on it into EVQ variables. buildView
 * creates a title and a radio group for each filter except "var_index", filled from the first
 * element's options. Checking a radio calls selectOption, which records one option label and code
 * per filter label in selections. applyFilters matches those entries against the graph filter's
 * options and flags them selected. It then turns each selected option into an EBOXEVQVariableInfo,
 * stores the list on the EVQ filter info and publishes the graph filter to the global current
 * filter info.
 */
package com.norlanex.ebox.controller.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.EBOXEVQVariableInfo;
import com.norlanex.ebox.domain.entities.filters.FilterElem;
import com.norlanex.ebox.domain.entities.filters.FilterOptions;
import com.norlanex.ebox.domain.entities.filters.Filters;
import com.norlanex.ebox.domain.entities.filters.GraphFilter;
import com.norlanex.ebox.util.ContextUtils;
import ebox.data.filter.repository.FilterRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EVQFilterController extends BaseFilterController {

    /**
     * Filter label mapped to a one-entry map of option label to option code, so the last radio
     * checked in each group is what counts.
     */
    private HashMap<String, HashMap<String, String>> selections = new HashMap<>();
    /**
     * Replaced on every buildView; after the build it is scanned to restore the saved checks.
     */
    private LinearLayout container2;

    public EVQFilterController(Context context) {
        super(context);
    }

    @Override
    public ChartType getChartType() {
        return ChartType.EVQ;
    }

    @Override
    public void setFilterTitle(String title) {
    }

    /**
     * Leaves selections as they are, so earlier choices still count for hasSelection and
     * applyFilters.
     */
    @Override
    public void resetSelection() {
    }

    @Override
    public int getMainTitle() {
        return R.string.evq_filter;
    }

    /**
     * Works in two passes over the same GraphFilter: first it syncs the selected flags from
     * selections, then it collects every flagged option as a variable.
     */
    @Override
    public void applyFilters() {
        List<EBOXEVQVariableInfo> variables = new ArrayList<EBOXEVQVariableInfo>();
        // The flags are changed in place on this object, which is then stored as the EVQ graph
        // filter at the end.
        GraphFilter filters = getGraphFilter();

        List<Filters> filtersList = filters.getFilters();

        for (Filters filter : filtersList) {
            for (FilterElem filterElem : filter.getValues()) {
                for (FilterOptions option : filterElem.getOptions()) {

                    boolean isSelected = false;
                    String filterParent = filter.getLabel();
                    String filterSelector = option.getLabel();

                    // An option matches only if its filter label is a key and its own label and
                    // code equal that key's single entry; with selections {F: {L: "7"}}, only
                    // option L with code 7 under filter F matches.
                    for (Map.Entry<String, HashMap<String, String>> selection : selections.entrySet()) {
                        if (selection.getKey().equals(filterParent)) {
                            for (Map.Entry<String, String> entry : selection.getValue().entrySet()) {
                                String selector = entry.getKey();
                                String code = entry.getValue();

                                if (selector.equals(filterSelector) && code.equals(option.getCode())) {
                                    isSelected = true;
                                    break;
                                }
                            }
                        }
                        if (isSelected) {
                            break;
                        }
                    }

                    if (isSelected) {
                        option.setSelected(true);
                        // Element flags are only raised in this loop, never lowered, so an element
                        // stays selected once any of its options has matched.
                        filterElem.setSelected(true);
                    } else {
                        // No radio group is built for "var_index", so none of its options can
                        // match; skipping them keeps their saved selected flag unchanged.
                        if (!filter.getLabel().equals("var_index")) {
                            option.setSelected(false);
                        }
                    }
                }

            }
        }

        // The element label picks the variable key: "filter_types" gives "type", "filter_fases"
        // gives "channel", and any other label gives an empty key. The option code is the value in
        // every case.
        for (Filters filter : filters.getFilters()) {
            for (FilterElem filterElem : filter.getValues()) {
                for (FilterOptions filterOption : filterElem.getOptions()) {
                    if (filterElem.isSelected() && filterOption.isSelected()) {
                        switch (filterElem.getLabel()) {
                            case "filter_types":
                                EBOXEVQVariableInfo type = new EBOXEVQVariableInfo("type",
                                        filterOption.getCode());
                                variables.add(type);
                                break;

                            case "filter_fases":
                                EBOXEVQVariableInfo chennel = new EBOXEVQVariableInfo("channel",
                                        filterOption.getCode());
                                variables.add(chennel);
                                break;

                            default:
                                EBOXEVQVariableInfo var = new EBOXEVQVariableInfo("",
                                        filterOption.getCode());
                                variables.add(var);
                                break;
                        }
                    }
                }
            }
        }

        // The variable list goes onto the EVQ measure filter info before the updated graph filter
        // is published to the global state.
        FilterRepository.getMeasureInfo().loadFilterInfo(ChartType.EVQ).setEVQVariables(
                variables);
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentFilterInfo()
                .get(ChartType.EVQ).setGraphFilter(filters);
    }

    @Override
    public boolean hasSelection() {
        // True once any radio has been checked, because entries are added but never removed as a
        // whole.
        return selections != null && !selections.isEmpty();
    }

    @Override
    public void buildView() {
        LinearLayout.LayoutParams params;
        // Each build starts from an empty layout that is then put into the container.
        container2 = createEmptyLayout();

        for (Filters filter : getFilters()) {
            if (!filter.getLabel().equals("var_index")) {
                final String filterLabel = filter.getLabel();
                params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                TextView title = createTextView(filter.getLabel());
                title.setLayoutParams(params);

                addViewToHelper(title);

                container2.addView(title);

                RadioGroup group = new RadioGroup(getContext());
                params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                group.setLayoutParams(params);
                // The filter label is kept as the tag so the restore step can tell the types group
                // from the fases group.
                group.setTag(filter.getLabel());

                // Only the first FilterElem supplies radios, so each filter shown here needs at
                // least one element; an empty values array throws ArrayIndexOutOfBoundsException.
                for (final FilterOptions option : filter.getValues()[0].getOptions()) {
                    final String optionLabel = option.getLabel();
                    RadioButton rdo = createRadioButton(option.getLabel());
                    rdo.setTag(option.getCode());
                    rdo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Unchecking is ignored, because the newly checked radio in the same
                            // group overwrites that filter's entry anyway.
                            if (isChecked) {
                                selectOption(EVQFilterController.this, filterLabel, optionLabel, option);

                            }
                        }

                    });

                    group.addView(rdo);
                    // Dividers sit inside the group between the buttons, which is why the restore
                    // loop checks each child with instanceof RadioButton.
                    group.addView(createDivider());
                }

                container2.addView(group);
            }
        }

        removeContainerView(container2);
        addToContainer(container2);

        // The saved checks are restored only when a graph filter already exists for EVQ.
        if (getGraphFilterForChart(getChartType()) != null) {
            for (Filters filter : getCurrentFilterSelection()) {
                for (FilterElem elem : filter.getValues()) {
                    if (elem != null && elem.getOptions() != null) {
                        for (FilterOptions option : elem.getOptions()) {
                            if (option.isSelected()) {
                                String label = option.getLabel();
                                // Each saved label is turned into its display string and compared
                                // with the text of every radio in every group, so one plain label
                                // can check a button in more than one group.
                                for (int i = 0; i <= container2.getChildCount() - 1; i++) {
                                    View v = container2.getChildAt(i);
                                    if (v instanceof RadioGroup) {
                                        for (int j = 0; j <= ((RadioGroup) v).getChildCount() - 1; j++) {
                                            View child = ((RadioGroup) v).getChildAt(j);
                                            if (child instanceof RadioButton) {
                                                RadioButton rdo = (RadioButton) child;
                                                if (rdo.getText().toString().equals(
                                                        ContextUtils.getStringByName(getContext(), label))) {
                                                    if (label.contains("todos")) {
                                                        // si es todos tipos revisamos que la vista sea de tipos, por el texto todos
                                                        if (label.contains("tipos") && v.getTag()
                                                                .toString().contains("types")) {
                                                            rdo.setChecked(true);
                                                        }
                                                        // idem pero si son todas las fases revisamos que la vista sea de fases
                                                        else if (label.contains("fases") && v.getTag()
                                                                .toString().contains("fases")) {
                                                            rdo.setChecked(true);
                                                        }
                                                    } else {
                                                        // setChecked fires the listener, which calls
                                                        // selectOption, so restoring the checks also
                                                        // rebuilds selections.
                                                        rdo.setChecked(true);
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Replaces the filter's entry with a new one-entry map. Checking L1 and then L2 in group F
     * leaves {F: {L2: code of L2}}.
     */
    static void selectOption(EVQFilterController self, String filterLabel, String optionLabel,
                                    FilterOptions option) {

        if (self.selections.containsKey(filterLabel)) {
            self.selections.remove(filterLabel);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(optionLabel, option.getCode());

        self.selections.put(filterLabel, map);
    }

}
