/*
 * Builds a filter panel for one chart inside a RadioGroup and keeps the filter model in step with
 * its checkboxes. For each section, addFilterSection adds a radio button, a LinearLayout of
 * checkboxes and, unless it is the last section, a divider, and attaches listeners that are given
 * this controller. onOptionChecked caps each section at three checked boxes through
 * selectionCounts and writes the choice into the GraphFilter by matching labels. The context, view
 * helper, main view, container and graph filter must be set before views are built. clearView
 * releases them, after which the view-building methods cannot be used.
 */
package com.norlanex.ebox.controller.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import ebox.data.filter.repository.FilterRepository;

import com.norlanex.ebox.EboxApplication;
import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.customviews.filterview.FilterViewHelper;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.filters.FilterElem;
import com.norlanex.ebox.domain.entities.filters.FilterOptions;
import com.norlanex.ebox.domain.entities.filters.Filters;
import com.norlanex.ebox.domain.entities.filters.GraphFilter;
import com.norlanex.ebox.util.ContextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseFilterController implements FilterController {

    private GraphFilter graphFilter;
    /**
     * Count of checked boxes per section, keyed by the section layout's tag. addFilterSection puts
     * 0 for each section and onOptionChecked reads the entry, so a section not added here has no
     * count.
     */
    public HashMap<String, Integer> selectionCounts = new HashMap<>();
    /**
     * Read by hasCheckedTag; clearView sets it to null.
     */
    public List<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * A non-empty list makes hasSelection return true whatever the counts say; clearView empties
     * it but keeps the list.
     */
    public List<String> selectedKeys = new ArrayList<>();
    private RadioGroup mainView;
    private Context context;
    private FilterViewHelper viewHelper;
    private ScrollView container;
    /**
     * Section used by setOptionSelected and set through setCurrentFilters; it is separate from
     * graphFilter.
     */
    private Filters filters;


    public BaseFilterController(Context context) {
        this.context = context;
    }

    public void addSeparator(int filterCount) {
        // only add separator if not last filter section
        if (filterCount != graphFilter.getFilters().size() - 1) {
            this.mainView.addView(viewHelper.createDividerView());
        }
    }

    protected Context getContext() {
        return context;
    }

    protected RadioGroup.LayoutParams getElementLayoutParams() {
        return viewHelper.getElementLayoutParams();
    }

    public GraphFilter getGraphFilterForChart(ChartType chartType) {
        // Reads the chart's entry from the global filter info map, not the graphFilter field; a
        // chart without an entry makes this throw a NullPointerException.
        FilterInfo filterInfo = (FilterInfo) ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentFilterInfo().get(chartType);
        return filterInfo.getGraphFilter();
    }

    protected RadioGroup.LayoutParams getMainOptionLayoutParams() {
        return viewHelper.getMainOptionLayoutParams();
    }

    protected String getString(int stringId) {
        return context.getString(stringId);
    }

    public boolean hasCheckedTag(String tag) {
        // Compares each box's tag with equals, so every box in the list needs a non-null tag; the
        // list is null after clearView.
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.getTag().equals(tag)) {
                return true;
            }
        }
        return false;
    }

    protected void clearContainer() {
        container.removeAllViews();
    }

    protected void removeContainerView(View view) {
        container.removeView(view);
    }

    protected void setCurrentFilters(Filters filters) {
        this.filters = filters;
    }

    protected void clearSelectionsExcept(String limites) {
        // Works on the global filter selection for this controller's chart. Sections whose
        // resolved label equals the given text keep their options, and every option of every other
        // section is deselected.
        for (Filters filters : getCurrentFilterSelection()) {
            if (!ContextUtils.getStringByName(context, filters.getLabel()).equals(limites)) {
                for (FilterElem filterElement : filters.getValues()) {
                    for (FilterOptions filterOptions : filterElement.getOptions()) {
                        filterOptions.setSelected(false);
                    }
                }
            }
        }
    }

    @Override
    public void clearView() {
        // Each view is emptied of its children before its reference is dropped. selectedKeys is
        // only cleared, so it stays usable by hasSelection.
        if (checkBoxes != null) {
            checkBoxes.clear();
            checkBoxes = null;
        }
        viewHelper = null;

        if (mainView != null) {
            mainView.removeAllViews();
            mainView = null;
        }

        if (container != null) {
            container.removeAllViews();
            container = null;
        }

        context = null;

        if (selectedKeys != null) {
            selectedKeys.clear();
        }
    }

    @Override
    public boolean hasSelection() {
        // True when selectedKeys has entries; otherwise true only if some section count is above
        // zero. For example, counts {a=0, b=2} give true and {a=0} gives false.
        if (!(selectedKeys != null && !selectedKeys.isEmpty())) {
            ArrayList arrayList = new ArrayList(selectionCounts.values());

            boolean result = false;
            for (int i = 0; i < arrayList.size(); i++) {
                if ((int) arrayList.get(i) > 0) {
                    result = true;
                    break;
                }
            }

            if (!result) {
                return false;
            }
        }

        return true;
    }

    @Override
    public List<Filters> getCurrentFilterSelection() {
        // Uses the global filter info for getChartType(), unlike getFilters, which reads the
        // graphFilter field.
        return getGraphFilterForChart(getChartType()).getFilters();
    }

    public List<Filters> getFilters() {
        return this.getGraphFilter().getFilters();
    }

    @Override
    public GraphFilter getGraphFilter() {
        return graphFilter;
    }

    public RadioGroup getMainView() {
        return mainView;
    }

    protected void addToContainer(View view) {
        container.addView(view);
    }

    protected void addViewToHelper(View view) {
        viewHelper.setLeftMargin(view);
    }

    public CheckBox createCheckBox(String value, String tag, ViewGroup parent, boolean selected) {
        return viewHelper.createCheckBox(value, tag, parent, selected);
    }

    public void addFilterSection(final Filters filters, int position) {
        final LinearLayout filterContainer = viewHelper.createRootLayout();
        RadioButton radioButton = createMainOptionButton(filters);
        // The section's check count starts at zero, replacing any count already stored under the
        // same tag.
        selectionCounts.put(filterContainer.getTag().toString(), 0);
        for (FilterElem subFilters : filters.getValues()) {
            final String tag;
            // A checkbox is tagged with its element's first option code, or with the element's
            // group name when it has no options; setOptionSelected and updateSelection match on
            // this tag.
            if (subFilters.getOptions().length > 0) {
                tag = subFilters.getOptions()[0].getCode();
            } else {
                tag = subFilters.getGroup();
            }
            final CheckBox checkBox = viewHelper.createCheckBox(subFilters.getLabel(), tag, filterContainer, false);

            checkBox.setOnCheckedChangeListener(new FilterCheckListener(this, filterContainer, checkBox, radioButton));

            filterContainer.addView(checkBox);
        }

        radioButton.setOnClickListener(new ExpandClickListener(this, filterContainer));

        // Each section adds its radio button and then its checkbox layout to mainView, which is
        // the child order hideOtherSections walks.
        this.mainView.addView(radioButton, viewHelper.getMainOptionLayoutParams());
        this.mainView.addView(filterContainer, viewHelper.getElementLayoutParams());

        addSeparator(position);
        // A pre-selected button is clicked so its ExpandClickListener runs as if the user had
        // tapped it.
        if (radioButton.isSelected()) {
            radioButton.performClick();
        }
    }

    public void setOptionSelected(boolean selected, CheckBox checkBox) {
        // Only the first option whose code equals the box's tag is changed, and nothing happens if
        // none matches. setCurrentFilters must have been called first.
        for (FilterElem filterElement : this.filters.getValues()) {
            for (FilterOptions filterOptions : filterElement.getOptions()) {
                if (filterOptions.getCode().equals(checkBox.getTag())) {
                    filterOptions.setSelected(selected);
                    return;
                }
            }
        }
    }

    /**
     * The section is matched by its resolved label against the button text, and the element by
     * label against the checkbox text. Only the first match is updated.
     */
    public void setElemSelected(boolean selected, RadioButton radioButton, CheckBox checkBox) {
        for (Filters filter : this.graphFilter.getFilters()) {
            if (ContextUtils.getStringByName(context, filter.getLabel()).equals(radioButton.getText().toString())) {
                for (FilterElem elem : filter.getValues()) {
                    if (elem.getLabel().equals(checkBox.getText().toString())) {
                        elem.setSelected(selected);
                        return;
                    }
                }
            }
        }
    }

    public void hideOtherSections(LinearLayout container) {
        // Radio buttons are skipped because only LinearLayout children are handled, and the layout
        // with the given tag stays visible. Every child of the other layouts is treated as a
        // CheckBox, as addFilterSection builds them. Unchecking boxes that were checked fires
        // their check listeners before the layout is hidden.
        for (int i = 0; i <= this.mainView.getChildCount() - 1; i++) {
            View mainOptionViewAtInd = this.mainView.getChildAt(i);
            if (mainOptionViewAtInd != null && mainOptionViewAtInd.getTag() != null && mainOptionViewAtInd instanceof LinearLayout && !mainOptionViewAtInd.getTag().equals(container.getTag())) {
                LinearLayout mainOptionView = (LinearLayout) mainOptionViewAtInd;
                for (int j = 0; j <= mainOptionView.getChildCount() - 1; j++) {
                    final CheckBox checkBox = (CheckBox) mainOptionView.getChildAt(j);
                    checkBox.setChecked(false);
                }
                mainOptionViewAtInd.setVisibility(View.GONE);
            }
        }
    }

    protected CheckBox createElemCheckBox(FilterElem elem, String tag, ViewGroup parent, boolean selected) {
        return viewHelper.createCheckBox(elem.getLabel(), tag, parent, selected);
    }

    protected View createDivider() {
        return viewHelper.createDividerView();
    }

    protected View createHeaderView() {
        return viewHelper.createSeparatorView();
    }

    protected LinearLayout createSectionLayout() {
        return viewHelper.createRootLayout();
    }

    protected LinearLayout createIndentedLayout(int filterLevel) {
        return viewHelper.createWeightedLayout(filterLevel);
    }

    @Override
    public void loadFilters(EboxApplication application, Filters currentFilters) {
    }

    @Override
    public void setFilterTitle(String title) {
    }

    @Override
    public void selectFilter(String filterId) {
    }

    @Override
    public List<Filters> getSelectedFilter() {
        return null;
    }

    @Override
    public void setContainer(ScrollView container) {
        this.container = container;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setGraphFilter(GraphFilter graphFilter) {
        this.graphFilter = graphFilter;
    }

    @Override
    public void setHelper(FilterViewHelper viewHelper) {
        this.viewHelper = viewHelper;
    }

    public void setMainView(RadioGroup mainView) {
        this.mainView = mainView;
    }

    protected RadioButton createMainOptionButton(final Filters filters) {
        filters.getLabel();
        return viewHelper.createRadioButton(filters.getLabel());
    }

    protected RadioButton createRadioButton(String value) {
        return viewHelper.createRadioButton(value);
    }

    protected CheckBox createWeightedCheckBox(String value, String tag, ViewGroup parent, float weight) {
        return viewHelper.createWeightedCheckBox(value, tag, parent, weight);
    }

    protected TextView createTextView(String text) {
        return viewHelper.createTitleTextView(text);
    }

    protected LinearLayout createEmptyLayout() {
        return viewHelper.createVerticalLayout();
    }

    public void updateSelection(boolean selected, RadioButton radioButton, CheckBox checkBox) {
        // Within the section whose resolved label equals the button text, the first option whose
        // code equals the box's tag, or whose code is empty, is set and the method returns.
        // Elements passed over before that match are also set when their label equals the box
        // text.
        for (Filters filters : this.graphFilter.getFilters()) {
            if (ContextUtils.getStringByName(context, filters.getLabel()).equals(radioButton.getText().toString())) {
                for (FilterElem filterElement : filters.getValues()) {
                    for (FilterOptions filterOptions : filterElement.getOptions()) {
                        final String filterTag = filterOptions.getCode();
                        if (filterTag.equals(checkBox.getTag()) || TextUtils.isEmpty(filterTag)) {
                            filterOptions.setSelected(selected);
                            return;
                        }
                    }
                    if (filterElement.getLabel().equals(checkBox.getText())) {
                        filterElement.setSelected(selected);
                    }
                }
            }
        }
    }

    public void onOptionChecked(boolean checked, LinearLayout layout, CheckBox checkBox, RadioButton radioButton) {
        if (checked) {
            // at most three options can be checked per section
            FilterRepository.newBuilder("Add filter ").append(checkBox.getTag()).toString();
            // A count must already exist for this layout's tag, which addFilterSection stores. The
            // refusal branch runs when three boxes in the section are already checked.
            if (selectionCounts.get(layout.getTag()) == 3) {
                Toast.makeText(context, R.string.cant_select_more_than_three_options, Toast.LENGTH_SHORT).show();
                // Unchecking runs this method again and lowers the count, so the refused box is
                // counted first.
                selectionCounts.put(layout.getTag().toString(), 4);
                // Traced: a count of 3 becomes 4. If the unchecked box comes back through the else
                // branch, the count drops to 3 again and its element is marked unselected, so the
                // model is left unchanged for the refused box.
                checkBox.setChecked(false);
            } else {
                setElemSelected(true, radioButton, checkBox);
                // The element is marked selected before the count rises, so a fourth attempt in a
                // section never reaches setElemSelected(true).
                selectionCounts.put(layout.getTag().toString(), selectionCounts.get(layout.getTag().toString()) + 1);
            }
        } else {
            // unchecking CheckBox
            setElemSelected(false, radioButton, checkBox);
            // Every uncheck, including that of a box refused above, lowers this section's count by
            // one.
            selectionCounts.put(layout.getTag().toString(), selectionCounts.get(layout.getTag().toString()) - 1);
        }
    }
}
