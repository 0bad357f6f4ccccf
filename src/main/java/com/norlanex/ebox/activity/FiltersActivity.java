/*
 * Lets the user pick chart filters held by the application's FilterController, through a
 * FilterView. An OpenSubFiltersEvent swaps the view to a sub-filter group and sets
 * hasPendingSubFilters; back then rebuilds the main list via applyFilterController, while back on
 * the main list applies the selection and finishes only if something is selected. The selection is
 * reset in onDestroy, and the first selected label survives recreation.
 */
package com.norlanex.ebox.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlanex.ebox.R;
import com.norlanex.ebox.controller.filter.BaseFilterController;
import com.norlanex.ebox.controller.filter.FilterController;
import com.norlanex.ebox.customviews.filterview.FilterView;
import com.norlanex.ebox.domain.entities.filters.Filters;
import com.norlanex.ebox.domain.event.graphic.OpenSubFiltersEvent;
import com.norlanex.ebox.util.ContextUtils;

public class FiltersActivity extends BaseWifiConnectedActivity {

    @BindView(R.id.filter_container)
    FilterView mFilterView;

    /**
     * True only while a sub-filter group is shown; subFilterTitle holds that group's title so the
     * main list can reselect it on the way back.
     */
    private boolean hasPendingSubFilters = false;
    private String subFilterTitle = "";
    private FilterController filterController;

    public static Intent newIntent(Context context) {
        return new Intent(context, FiltersActivity.class);
    }

    /**
     * Rebuilds the main filter list. It also serves as the way back up from a sub-filter level.
     * With a pending sub-filter, that entry is reselected and the flag cleared.
     */
    private void applyFilterController() {
        filterController = getEboxApplication().getFilterController();
        // Only a BaseFilterController takes a context; other controllers are used as they are.
        if (filterController instanceof BaseFilterController) {
            ((BaseFilterController) filterController).setContext(this);
        }
        setToolbarTitle(getString(filterController.getMainTitle()));
        //noinspection ConstantConditions
        mToolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.settings_back_arrow), PorterDuff.Mode.MULTIPLY);
        mFilterView.setFilterController(filterController);
        mFilterView.applyFilter(filterController.getGraphFilter());
        if (hasPendingSubFilters) {
            mFilterView.selectFilter(subFilterTitle);
            hasPendingSubFilters = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Three outcomes: leave the sub-level, apply and close, or stay with an error when nothing
        // is selected.
        if (hasPendingSubFilters) {
            applyFilterController();
        } else if (filterController.hasSelection()) {
            filterController.applyFilters();
            finish();
        } else {
            showErrorDialog(getString(R.string.filters_cannot_be_empty));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters);
        ButterKnife.bind(this);
        getEboxApplication().trackScreen(getEboxApplication().getFilterController().getChartType().getFiltersScreen());
        applyFilterController();
        // On recreation the label saved in onSaveInstanceState is reselected; it may be null when
        // no labelled filter was selected.
        if (savedInstanceState != null) {
            String screenTitle = savedInstanceState.getString("selectedFilters");
            mFilterView.selectRadioButton(screenTitle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller comes from the application, so its selection is reset here; the null
        // check covers a destroy before applyFilterController ran.
        if (filterController != null) {
            filterController.resetSelection();
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(OpenSubFiltersEvent event) {
        hasPendingSubFilters = true;
        setToolbarTitle(event.getTitle());
        subFilterTitle = event.getTitle();
        mFilterView.initFilters(getEboxApplication(), event.getFilters());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through onBackPressed and still falls through to the parent handler.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the first selected filter is kept, stored as the string resource its label names,
        // and only when that label is non-null.
        if (mFilterView.getSelectedFilter().size() > 0 && ((Filters) mFilterView.getSelectedFilter().get(0)).getLabel() != null) {
            outState.putString("selectedFilters", ContextUtils.getStringByName(this, ((Filters) mFilterView.getSelectedFilter().get(0)).getLabel()));
        }
        super.onSaveInstanceState(outState);
    }
}
