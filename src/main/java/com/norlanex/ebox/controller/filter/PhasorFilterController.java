/*
 * Builds and applies the filter panel for the phasor chart. buildView lays out one section per
 * category except filter_tension, then re-checks the category buttons and option boxes that the
 * stored selection marks as selected. applyFilters copies the checked tags back into the graph
 * filter and turns three fixed option codes into phasor variable entries. It then stores the
 * filter on the phasor FilterInfo and fires the variable update. setElemSelected keeps element and
 * option flags in step with single checkbox toggles.
 */
package com.norlanex.ebox.controller.filter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.EBOXPhasorVariableInfo;
import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.filters.FilterElem;
import com.norlanex.ebox.domain.entities.filters.FilterOptions;
import com.norlanex.ebox.domain.entities.filters.Filters;
import com.norlanex.ebox.domain.entities.filters.GraphFilter;
import com.norlanex.ebox.util.ContextUtils;

import java.util.ArrayList;
import java.util.List;

public class PhasorFilterController extends BaseFilterController {

    public PhasorFilterController(Context context) {
        super(context);
    }

    /**
     * Makes two passes over the same graph filter. The first rewrites the selected flags from the
     * checked tags, and the second reads those flags to build the variable list, so the passes
     * must run in this order.
     */
    @Override
    public void applyFilters() {
        List<EBOXVariableInfo> variables = new ArrayList<EBOXVariableInfo>();
        final FilterInfo phasorInfo = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentFilterInfo().get(ChartType.PHASOR);
        GraphFilter graphFilter = getGraphFilter();
        for(Filters filter: graphFilter.getFilters()) {
            for(FilterElem elem: filter.getValues()) {
                elem.setSelected(false);
                for(FilterOptions opt: elem.getOptions()) {
                    // An element is cleared first and set selected again only when one of its
                    // options is checked now.
                    if (hasCheckedTag(opt.getCode())) {
                        opt.setSelected(true);
                        elem.setSelected(true);
                    } else {
                        opt.setSelected(false);
                    }
                    // Options of the filter_tension category always end up selected, since
                    // buildView shows no boxes for them. Their element flag still depends on a
                    // checked tag.
                    if (filter.getLabel().equals("filter_tension")) {
                        opt.setSelected(true);
                    }
                }
            }
        }

        // Each of the three recognised codes adds a reference entry flagged true with index 0, 1
        // or 2. It adds a second entry flagged false for the code itself only when that option is
        // selected, and other codes add nothing. For example, if each code appears once and only
        // i12BC is selected, the list holds entries with indexes 0, 1, 1 and 2.
        for(Filters sel: graphFilter.getFilters()) {
            for(FilterElem elem: sel.getValues()) {
                for(FilterOptions opt: elem.getOptions()) {
                    if (opt.getCode().equals("i128A")) {
                        EBOXPhasorVariableInfo info = new EBOXPhasorVariableInfo("v11F4", "a0F5E", true, 0);
                        variables.add(info);
                        if (opt.isSelected()) {
                            EBOXPhasorVariableInfo vari = new EBOXPhasorVariableInfo(opt.getCode(), "a0F61", false, 0);
                            variables.add(vari);
                        }
                    } else if (opt.getCode().equals("i12BC")) {
                        EBOXPhasorVariableInfo info = new EBOXPhasorVariableInfo("v1226", "a0F5F", true, 1);
                        variables.add(info);
                        if (opt.isSelected()) {
                            EBOXPhasorVariableInfo vari = new EBOXPhasorVariableInfo(opt.getCode(), "a0F62", false, 1);
                            variables.add(vari);
                        }
                    } else if (opt.getCode().equals("i12EE")) {
                        EBOXPhasorVariableInfo info = new EBOXPhasorVariableInfo("v1258", "a0F60", true, 2);
                        variables.add(info);
                        if (opt.isSelected()) {
                            EBOXPhasorVariableInfo vari = new EBOXPhasorVariableInfo(opt.getCode(), "a0F63", false, 2);
                            variables.add(vari);
                        }
                    }
                }
            }
        }
        // Stores the rewritten filter before firing, so the stored selection already matches the
        // variables sent with the event.
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentFilterInfo().get(ChartType.PHASOR).setGraphFilter(graphFilter);
        phasorInfo.setVariablesAndFireEvent(variables);
    }

    @Override
    public void resetSelection() {
        // Only the key list is renewed; checkBoxes and the option flags are left as they are.
        selectedKeys = new ArrayList<String>();
    }

    @Override
    public void buildView() {
        // Fresh key and checkbox lists for each build, so boxes from an earlier view are not
        // counted.
        selectedKeys = new ArrayList<String>();
        checkBoxes = new ArrayList<CheckBox>();

        final RadioGroup group = new RadioGroup(getContext());
        setMainView(group);
        group.setOrientation(RadioGroup.VERTICAL);

        final List<Filters> filters = getFilters();

        // The section index is the position in the full list, so skipping filter_tension leaves a
        // gap in the indexes.
        for (int i = 0; i < filters.size(); i++) {
            final Filters filter = filters.get(i);
            // The tension category gets no section; applyFilters selects its options instead.
            if (!filter.getLabel().equals("filter_tension")) {
                addFilterSection(filter, i);
            }
        }

        addToContainer(group);

        // Restores the stored selection by scanning every child of the main group for each
        // selected option of a selected element. A radio button whose text equals the localized
        // category label is checked. Any checkbox, direct or inside a nested layout, whose tag
        // equals the option code is checked too.
        final List<Filters> selection = getCurrentFilterSelection();
        for (Filters filter : selection) {
            FilterElem[] elems = filter.getValues();
            for (FilterElem elem : elems) {
                if (elem != null && elem.isSelected()) {
                    FilterOptions[] opts = elem.getOptions();
                    for (FilterOptions opt : opts) {
                        if (opt.isSelected()) {
                            String code = opt.getCode();
                            String categoryLabel = filter.getLabel();
                            String checkBoxTag = opt.getCode();
                            RadioGroup mainView = getMainView();
                            final int mainViewChildCount = mainView.getChildCount();
                            for (int j = 0; j <= mainViewChildCount - 1; j++) {
                                View mainViewChild = mainView.getChildAt(j);
                                if (mainViewChild instanceof RadioButton) {
                                    RadioButton categoryButton = (RadioButton) mainViewChild;
                                    if (categoryButton.getText().equals(ContextUtils.getStringByName(getContext(), categoryLabel))) {
                                        categoryButton.setChecked(true);
                                    }
                                } else if (mainViewChild instanceof LinearLayout) {
                                    LinearLayout layout = (LinearLayout) mainViewChild;
                                    final int layoutChildCount = layout.getChildCount();
                                    for (int k = 0; k <= layoutChildCount - 1; k++) {
                                        // Every child of a nested layout is cast to CheckBox, so
                                        // these layouts must hold only checkboxes.
                                        CheckBox checkBox = (CheckBox) layout.getChildAt(k);
                                        if (checkBox.getTag().equals(checkBoxTag)) {
                                            checkBox.setChecked(true);
                                        }
                                    }
                                } else if (mainViewChild instanceof CheckBox) {
                                    CheckBox checkBox = (CheckBox) mainViewChild;
                                    if (checkBox.getTag().equals(checkBoxTag)) {
                                        checkBox.setChecked(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public ChartType getChartType() {
        return ChartType.PHASOR;
    }

    /**
     * Finds the category whose localized label matches the button text, then the first element
     * whose label equals the checkbox text. That element gets the flag, as does each of its
     * options whose code equals the checkbox tag, and the search stops there. If nothing matches,
     * nothing changes.
     */
    @Override
    public void setElemSelected(boolean selected, RadioButton categoryButton, CheckBox checkBox) {
        List<Filters> filters = getFilters();
        for (Filters filter : filters) {
            if (ContextUtils.getStringByName(getContext(), filter.getLabel()).equals(categoryButton.getText().toString())) {
                FilterElem[] elems = filter.getValues();
                for (FilterElem elem : elems){
                    if (elem.getLabel().equals(checkBox.getText().toString())) {
                        elem.setSelected(selected);
                        FilterOptions[] opts = elem.getOptions();
                        for (FilterOptions opt : opts) {
                            if (opt.getCode().equals(checkBox.getTag())) {
                                opt.setSelected(selected);
                            }
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void selectFilter(String category) {

    }

    /**
     * Reports a selection whatever boxes are checked.
     */
    @Override
    public boolean hasSelection() {
        return true;
    }

    @Override
    public int getMainTitle() {
        return R.string.phasor_filter;
    }
}
