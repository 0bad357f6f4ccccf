package com.norlanex.ebox.customviews.filterview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.norlanex.ebox.EboxApplication;
import com.norlanex.ebox.controller.filter.FilterController;
import com.norlanex.ebox.domain.entities.filters.Filters;
import com.norlanex.ebox.domain.entities.filters.GraphFilter;
import com.norlanex.ebox.util.ContextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Scroll view whose filter layout is built by a FilterController. Call setFilterController before
 * applyFilter, initFilters, selectFilter or getSelectedFilter, because each of them dereferences
 * the controller and throws NullPointerException while it is null.
 */
public class FilterView extends ScrollView {

    private Context context;
    private FilterController filterController;
    private RadioGroup radioGroup;
    private FilterViewHelper helper;

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        radioGroup = new RadioGroup(context);
        radioGroup.setOrientation(RadioGroup.VERTICAL);
        // The helper is created once from this view's context and is handed to the controller
        // again on every applyFilter.
        helper = new FilterViewHelper(this.context);
    }

    /**
     * Hands this view, its helper and the given graph filter to the controller and lets it build the filter views.
     */
    public void applyFilter(GraphFilter selectedGraphFilterObject) {
        // The container, helper and filter are set before buildView, because the build uses them.
        filterController.setContainer(this);
        filterController.setHelper(helper);
        filterController.setGraphFilter(selectedGraphFilterObject);
        filterController.buildView();
    }

    /**
     * Initializes the data to build the view.
     *
     * @param application The application object containing the context of all application
     * @param mainFilter  The mainFilter object reference to the root node of a tree of all possible filter levels.
     */
    public void initFilters(EboxApplication application, Filters mainFilter) {
        filterController.loadFilters(application, mainFilter);
    }

    /**
     * Checks the first RadioButton in radioGroup whose text equals ContextUtils.getStringByName
     * for value, so value names a string resource rather than display text. If no button matches,
     * nothing changes.
     */
    public void selectRadioButton(String value) {
        // The buttons are in the group the controller built, this view's only child.
        radioGroup = (RadioGroup) getChildAt(0);
        for (int i = 0; i <= radioGroup.getChildCount() - 1; i++) {
            android.view.View questionView = radioGroup.getChildAt(i);
            if (questionView instanceof RadioButton) {
                RadioButton rb = (RadioButton) questionView;
                if (rb.getText().toString().equals(ContextUtils.getStringByName(getContext(), value))) {
                    rb.setChecked(true);
                    return;
                }
            }
        }
    }

    public void selectFilter(String filterId) {
        filterController.selectFilter(filterId);
    }

    /**
     * Gets the selected filters from the controller.
     *
     * @return the selected filters, or an empty list when the controller has none
     */
    public List<Filters> getSelectedFilter() {
        // A null from the controller becomes a new empty list, so callers never receive null here.
        List<Filters> filters = filterController.getSelectedFilter();
        if (filters == null) {
            filters = new ArrayList<>();
        }

        return filters;
    }

    public void setFilterController(FilterController fc) {
        this.filterController = fc;
    }
}
