/*
 * Builds and applies the waveform chart filter. buildView lays out a section for every category.
 * It then restores the stored selection by checking and clicking the matching category buttons and
 * checking option boxes by tag. applyFilters collects one variable per checked option code, stores
 * the filter on the waveform FilterInfo with its offset reset to zero, and fires the variable
 * update. setElemSelected copies single checkbox toggles into the element and option flags.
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
import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.filters.FilterElem;
import com.norlanex.ebox.domain.entities.filters.FilterOptions;
import com.norlanex.ebox.domain.entities.filters.Filters;
import com.norlanex.ebox.domain.entities.filters.GraphFilter;
import com.norlanex.ebox.util.ContextUtils;

import java.util.ArrayList;
import java.util.List;

public class WaveformFilterController extends BaseFilterController {

    public WaveformFilterController(Context context) {
        super(context);
    }

    @Override
    public void applyFilters() {
        List<EBOXVariableInfo> variables = new ArrayList<EBOXVariableInfo>();

        GraphFilter graphFilter = getGraphFilter();
        for(Filters filter: graphFilter.getFilters()) {
            for(FilterElem elem: filter.getValues()) {
                for(FilterOptions opt: elem.getOptions()) {
                    // Flags are only set here, never cleared. An option or element selected
                    // earlier stays selected even when its box is no longer checked, while its
                    // variable is left out of the list.
                    if (hasCheckedTag(opt.getCode())) {
                        opt.setSelected(true);
                        EBOXVariableInfo info =  new EBOXVariableInfo(opt.getCode());
                        variables.add(info);

                        elem.setSelected(true);
                    }
                }
            }
        }

        final FilterInfo waveformInfo = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentFilterInfo().get(ChartType.WAVEFORM);
        waveformInfo.setGraphFilter(graphFilter);
        waveformInfo.setOffset(0L);
        waveformInfo.setVariablesAndFireEvent(variables);
    }

    /**
     * Leaves checkBoxes and the flags untouched; buildView renews both lists.
     */
    @Override
    public void resetSelection() {
        selectedKeys = new ArrayList<String>();
    }

    @Override
    public void buildView() {
        // Both lists start empty on each build, so boxes from an earlier build are dropped.
        selectedKeys = new ArrayList<String>();
        checkBoxes = new ArrayList<CheckBox>();

        final RadioGroup group = new RadioGroup(getContext());
        setMainView(group);
        group.setOrientation(RadioGroup.VERTICAL);

        final List<Filters> filters = getFilters();
        for(int i = 0; i < filters.size(); i++) {
            final Filters filter = filters.get(i);
            // Every category gets a section, indexed by its position in the list.
            addFilterSection(filter, i);
        }

        addToContainer(group);

        // For each selected option, every child of the main group is scanned. Matching category
        // buttons are checked and clicked, and boxes in nested layouts whose tag equals the option
        // code are checked.
        final List<Filters> selection = getCurrentFilterSelection();
        for (Filters filter : selection) {
            FilterElem[] elems = filter.getValues();
            for (FilterElem elem : elems) {
                FilterOptions[] opts = elem.getOptions();
                for (FilterOptions opt : opts) {
                    if (opt.isSelected()) {
                        String categoryLabel = filter.getLabel();
                        RadioGroup mainView = getMainView();
                        final int mainViewChildCount = mainView.getChildCount();
                        for (int j = 0; j <= mainViewChildCount - 1; j++) {
                            View mainViewChild = mainView.getChildAt(j);
                            if (mainViewChild instanceof RadioButton) {
                                RadioButton categoryButton = (RadioButton) mainViewChild;
                                if (categoryButton.getText().equals(ContextUtils.getStringByName(getContext(), categoryLabel))) {
                                    categoryButton.setChecked(true);
                                    // performClick runs the button's click listener as a tap
                                    // would. This happens once for each selected option in that
                                    // category, not once per category.
                                    categoryButton.performClick();
                                }
                            } else if (mainViewChild instanceof LinearLayout) {
                                LinearLayout layout = (LinearLayout) mainViewChild;
                                final int layoutChildCount = layout.getChildCount();
                                for (int k = 0; k <= layoutChildCount - 1; k++) {
                                    // Each child of a nested layout is cast to CheckBox, so these
                                    // layouts must contain only checkboxes.
                                    CheckBox checkBox = (CheckBox) layout.getChildAt(k);
                                    if (checkBox.getTag().equals(opt.getCode())) {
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
        return ChartType.WAVEFORM;
    }

    /**
     * Looks in the category whose localized label equals the button text and stops at the first
     * element whose label equals the checkbox text. That element, and each of its options whose
     * code equals the tag, takes the given flag. If nothing matches, everything stays as it is.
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

    /**
     * Leaves the view unchanged for this chart.
     */
    @Override
    public void selectFilter(String category) {

    }

    @Override
    public int getMainTitle() {
        return R.string.waveform_filter;
    }
}
