/*
 * Drives the RMS filter through two screens that share one container. buildView shows the
 * categories, either as expandable sections or as plain buttons wired to SubFilterClickListener,
 * and re-checks each category that holds a selected option. loadFilters replaces that screen with
 * rows of option checkboxes for one category and restores their checked state from the stored
 * selection. Each box change updates option flags, selectedKeys and the checkBoxes list.
 * applyFilters turns the checked tags into variables and fires the update on the RMS FilterInfo.
 */
package com.norlanex.ebox.controller.filter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.norlanex.ebox.EboxApplication;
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

/**
 * Controller for the RMS graph. The user first picks a category, then up to three options in the
 * view built by loadFilters.
 */
public class RMSFilterController extends BaseFilterController {

    /**
     * While false, applyFilters does nothing and hasSelection reports true. applyFilters
     * resets it to false after firing.
     */
    boolean pendingUpdate = false;

    public RMSFilterController(Context context) {
        super(context);
    }

    @Override
    public void applyFilters() {
        // With no pending update it returns early, so a second call after one apply neither
        // rewrites the flags nor fires again.
        if (!pendingUpdate) return;

        List<EBOXVariableInfo> variables = new ArrayList<EBOXVariableInfo>();

        FilterInfo rmsInfo = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentFilterInfo().get(ChartType.RMS_GRAPH);

        GraphFilter graphFilter = getGraphFilter();
        for(Filters filter: graphFilter.getFilters()) {
            for(FilterElem elem: filter.getValues()) {
                // An element is cleared first and set selected again when any of its options is
                // checked now.
                elem.setSelected(false);
                for(FilterOptions opt: elem.getOptions()) {
                    if (hasCheckedTag(opt.getCode())) {
                        opt.setSelected(true);
                        elem.setSelected(true);

                        // Adds one variable per checked option code, in the order the filter lists
                        // them. Unchecked options add nothing, so an empty list is fired when no
                        // box is checked.
                        EBOXVariableInfo info = new EBOXVariableInfo(opt.getCode());
                        variables.add(info);
                    } else {
                        opt.setSelected(false);
                    }
                }
            }
        }

        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentFilterInfo().get(ChartType.RMS_GRAPH).setGraphFilter(graphFilter);
        rmsInfo.setVariablesAndFireEvent(variables);
        pendingUpdate = false;
    }

    @Override
    public boolean hasSelection() {
        // With an update pending, a selection exists only when at least one option box is
        // recorded; a null list counts as none.
        if (!pendingUpdate) return true;

        if (checkBoxes == null) {
            return false;
        }
        return !checkBoxes.isEmpty();
    }

    @Override
    public void resetSelection() {
        // Renews only the key list; checkBoxes, which loadFilters rebuilds, is not touched.
        selectedKeys = new ArrayList<String>();
    }

    @Override
    public void buildView() {
        // Clears the container first because loadFilters puts its option rows in the same
        // container.
        clearContainer();

        final RadioGroup group = new RadioGroup(getContext());
        setMainView(group);
        group.setOrientation(RadioGroup.VERTICAL);

        final List<Filters> filters = getFilters();
        // count is the position in the full list and serves both as the section index and as the
        // separator index for plain buttons.
        int count = 0;
        for (Filters filter : filters) {
            if (filter.getDropdown()) {
                addFilterSection(filter, count);
            } else {
                // Categories without a dropdown become a single radio button with a
                // SubFilterClickListener attached, followed by a separator.
                RadioButton categoryButton = createMainOptionButton(filter);
                categoryButton.setOnClickListener(new SubFilterClickListener(this, categoryButton));
                getMainView().addView(categoryButton);
                addSeparator(count);
            }
            ++count;
        }

        addToContainer(getMainView());

        // Only category buttons are re-checked here; option checkboxes are restored in
        // loadFilters.
        List<Filters> selection = getCurrentFilterSelection();
        // Any selected option, even inside an unselected element, is enough to check its category
        // button. When several categories qualify, the last one checked stays checked, since a
        // RadioGroup keeps only one checked button.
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
        return ChartType.RMS_GRAPH;
    }

    @Override
    public List<Filters> getSelectedFilter() {
        final List<Filters> filters = new ArrayList<Filters>();
        // Looks up the checked radio button in the main group. With none checked,
        // getCheckedRadioButtonId gives -1, findViewById returns null and an empty list comes
        // back.
        RadioButton button = (RadioButton) getMainView().findViewById(getMainView().getCheckedRadioButtonId());
        if (button != null) {
            for (Filters sel : getFilters()) {
                // Returns at most one category: the first whose localized label equals the button
                // text.
                if (ContextUtils.getStringByName(getContext(), sel.getLabel()).equals(button.getText())) {
                    filters.add(sel);
                    break;
                }
            }
            return filters;
        }
        return new ArrayList<Filters>();
    }

    @Override
    public int getMainTitle() {
        return R.string.rms_filter;
    }

    /**
     * Rebuilds the main view as a new RadioGroup with one indented row per element of
     * selectedFilter. checkBoxes starts empty, so the three-box cap counts only this screen.
     */
    @Override
    public void loadFilters(EboxApplication application, Filters selectedFilter) {
        clearContainer();

        RadioGroup group = new RadioGroup(getContext());
        setMainView(group);
        group.setOrientation(RadioGroup.VERTICAL);

        RadioGroup mainView = getMainView();
        checkBoxes = new ArrayList<CheckBox>();

        setCurrentFilters(selectedFilter);

        FilterElem[] elems = selectedFilter.getValues();
        for(FilterElem elem : elems) {
            LinearLayout subFilterLayout = createIndentedLayout(6);
            FilterOptions[] options = elem.getOptions();

            // A row takes at most the first three options. The first box gets weight 3 and is also
            // passed to addViewToHelper; the second and third get 1.5 each.
            if (options.length >= 1) {
                // Each label uses the option's filterLabel and falls back to its plain label when
                // that is null.
                String filterLabel = options[0].getFilterLabel() != null ? options[0].getFilterLabel() : options[0].getLabel();
                final CheckBox checkBox = createWeightedCheckBox(filterLabel, options[0].getCode(), subFilterLayout, 3f);
                addViewToHelper(checkBox);
                addOptionCheckBox(subFilterLayout, checkBox);
            }

            if (options.length >= 2) {
                String filterLabel = options[1].getFilterLabel() != null ? options[1].getFilterLabel() : options[1].getLabel();
                final CheckBox checkBox = createWeightedCheckBox(filterLabel, options[1].getCode(), subFilterLayout, 1.5f);
                addOptionCheckBox(subFilterLayout, checkBox);
            }

            if (options.length >= 3) {
                String filterLabel = options[2].getFilterLabel() != null ? options[2].getFilterLabel() : options[2].getLabel();
                final CheckBox checkBox = createWeightedCheckBox(filterLabel, options[2].getCode(), subFilterLayout, 1.5f);
                addOptionCheckBox(subFilterLayout, checkBox);
            }

            mainView.addView(subFilterLayout);
        }

        // Clearing again just before adding means only the new group remains in the container.
        clearContainer();
        addToContainer(mainView);

        // Restores checked boxes by tag. setChecked fires the listener set in addOptionCheckBox,
        // so restored boxes go through the same flag, key and count updates, including the
        // three-box cap.
        List<Filters> selectedFilters = getCurrentFilterSelection();
        for (Filters filter : selectedFilters) {
            FilterElem[] elements = filter.getValues();
            for (FilterElem elem : elements) {
                FilterOptions[] opts = elem.getOptions();
                for (FilterOptions opt : opts) {
                    if (opt.isSelected()) {
                        String checkBoxTag = opt.getCode();
                        RadioGroup mainGroup = getMainView();
                        final int mainViewChildCount = mainGroup.getChildCount();
                        for (int j = 0; j <= mainViewChildCount - 1; j++) {
                            View mainViewChild = mainGroup.getChildAt(j);
                            if (mainViewChild instanceof LinearLayout) {
                                LinearLayout layout = (LinearLayout) mainViewChild;
                                final int layoutChildCount = layout.getChildCount();
                                for (int k = 0; k <= layoutChildCount - 1; k++) {
                                    // Every child of a row is cast to CheckBox, so the rows must
                                    // hold only checkboxes.
                                    CheckBox checkBox = (CheckBox) layout.getChildAt(k);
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

    /**
     * Checks the first radio button whose text equals category exactly; if no button matches, the
     * group is left unchanged.
     */
    @Override
    public void selectFilter(String category) {
        RadioGroup mainView = getMainView();
        final int mainViewChildCount = mainView.getChildCount();
        for (int j = 0; j <= mainViewChildCount - 1; j++) {
            View mainViewChild = mainView.getChildAt(j);
            if (mainViewChild instanceof RadioButton) {
                RadioButton categoryButton = (RadioButton) mainViewChild;
                if (categoryButton.getText().toString().equals(category)) {
                    categoryButton.setChecked(true);
                    break;
                }
            }
        }
    }

    /**
     * Matches the category by its localized label against the button text, and the element by its
     * label against the checkbox text. It then sets the element flag and the flag of each option
     * whose code equals the tag, and returns after the first matching element.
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
     * Adds the box to the row and wires the handler that keeps at most three option boxes
     * recorded.
     */
    private void addOptionCheckBox(LinearLayout subFilterLayout, final CheckBox checkBox) {
        subFilterLayout.addView(checkBox);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // When three boxes are already recorded, a toast is shown and the box is
                    // switched back off without touching the flags, keys or list.
                    if (Integer.valueOf(checkBoxes.size()) == 3) {
                        Toast.makeText(getContext(), R.string.No_more_three_options,
                                Toast.LENGTH_SHORT).show();
                        checkBox.setChecked(false);
                    } else {
                        // Checking adds the tag to selectedKeys. Unchecking below clears only the
                        // flag and the tracked box, not the key.
                        setOptionSelected(true, checkBox);
                        selectedKeys.add(checkBox.getTag().toString());
                        String message = "Add filter " + checkBox.getTag();
                        checkBoxes.add(checkBox);
                    }
                } else {
                    String message = "Remove filter " + checkBox.getTag();
                    setOptionSelected(false, checkBox);
                    checkBoxes.remove(checkBox);
                }
            }
        });
    }
}
