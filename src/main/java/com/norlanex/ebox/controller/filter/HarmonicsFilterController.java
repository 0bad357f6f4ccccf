/*
 * Builds the harmonics filter screen and turns the checked groups into harmonic variable codes.
 * Each dropdown filter becomes a main radio button with a section of checkboxes for its non-parity
 * elements, and onOptionToggled allows at most three checked boxes per section. Option filters
 * become a block of parity checkboxes. After building, the saved selection is checked again and
 * the evenSelected and oddSelected flags are set. applyFilters marks elements by their checked
 * groups, publishes the graph filter with a zero offset and expands the groups through the
 * harmonic mapping. It then narrows the codes by their last character according to the parity
 * flags and fires them as variables.
 */
package com.norlanex.ebox.controller.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.configuration.DetailConfiguration;
import com.norlanex.ebox.domain.entities.configuration.HarmonicsConfiguration;
import com.norlanex.ebox.domain.entities.filters.FilterElem;
import com.norlanex.ebox.domain.entities.filters.Filters;
import com.norlanex.ebox.domain.entities.filters.GraphFilter;
import com.norlanex.ebox.util.ContextUtils;

import java.util.ArrayList;
import java.util.List;

public class HarmonicsFilterController extends BaseFilterController {

    /**
     * Set only while buildView restores saved parity boxes; applyFilters reads them to
     * choose the parity filter.
     */
    boolean evenSelected = false;
    /**
     * Both flags start false and are only ever set to true in this class, so parity chosen in an
     * earlier build stays in effect.
     */
    boolean oddSelected = false;

    public HarmonicsFilterController(Context context) {
        super(context);
    }

    @Override
    public ChartType getChartType() {
        return ChartType.HARMONICS;
    }

    @Override
    public void setFilterTitle(String title) {
    }

    @Override
    public int getMainTitle() {
        return R.string.harmonic_filter;
    }

    @Override
    public void applyFilters() {
        FilterInfo f = ServiceLocator.getServiceLocator().getGlobalApplicationInfo()
                .getCurrentFilterInfo().get(ChartType.HARMONICS);
        GraphFilter filters = getGraphFilter();

        // An element is selected exactly when hasCheckedTag reports its group as a checked tag.
        for (Filters filter : filters.getFilters()) {
            for (FilterElem filterElem : filter.getValues()) {
                if (hasCheckedTag(filterElem.getGroup())) {
                    filterElem.setSelected(true);
                } else {
                    filterElem.setSelected(false);
                }
            }
        }

        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentFilterInfo()
                .get(ChartType.HARMONICS).setGraphFilter(filters);

        // The offset goes back to 0 on every apply.
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentFilterInfo()
                .get(ChartType.HARMONICS).setOffset(0L);

        List<Filters> selectedF = filters.getFilters();

        List<DetailConfiguration> variablesList = new ArrayList<DetailConfiguration>();
        HarmonicsConfiguration harmonicsMapping = ServiceLocator.getServiceLocator()
                .getHarmonicMapping();

        for (Filters filter : selectedF) {
            for (FilterElem elem : filter.getValues()) {
                if (elem != null
                        && elem.isSelected()) {

                    String odd = getString(R.string.filter_odd);
                    String even = getString(R.string.filter_even);
                    // A parity element adds one DetailConfiguration with its label passed as the
                    // first two arguments. Any other element is expanded through the harmonic
                    // mapping, and a null group adds nothing.
                    if (elem.getLabel().equals(odd) || elem.getLabel().equals(even)) {
                        variablesList.add(new DetailConfiguration(elem.getLabel(), elem.getLabel(),
                                ""));
                    } else {
                        List<DetailConfiguration> group = harmonicsMapping
                                .getGroup(elem.getGroup());
                        if (group != null) {
                            variablesList.addAll(group);
                        }
                    }
                }
            }
        }

        List<EBOXVariableInfo> variables;

        // For example, with only oddSelected set, the codes H3, H4 and H1A leave H4 and H1A. An
        // empty code would throw StringIndexOutOfBoundsException at charAt.
        if (oddSelected && !evenSelected) {
            // keep codes ending in an even digit or in A, C or E
            List<DetailConfiguration> finalvariablesList = new ArrayList<DetailConfiguration>();
            for (DetailConfiguration detail : variablesList) {
                String code = detail.getCode();
                char c = code.charAt(code.length() - 1);
                if (c >= '0' && c <= '9') {
                    int x = c - '0';
                    if (x % 2 == 0) {
                        finalvariablesList.add(detail);
                    }

                } else if (c == 'A' || c == 'C' || c == 'E') {
                    finalvariablesList.add(detail);
                }
            }
            variables = toVariables(finalvariablesList);
        } else if (!oddSelected && evenSelected) {
            // keep codes ending in an odd digit or in B, D or F
            List<DetailConfiguration> finalvariablesList = new ArrayList<DetailConfiguration>();
            for (DetailConfiguration detail : variablesList) {
                String code = detail.getCode();
                char c = code.charAt(code.length() - 1);
                if (c >= '0' && c <= '9') {
                    int x = c - '0';
                    if (x % 2 != 0) {
                        finalvariablesList.add(detail);
                    }
                } else if (c == 'B' || c == 'D' || c == 'F') {
                    finalvariablesList.add(detail);
                }
            }
            variables = toVariables(finalvariablesList);
        } else {
            variables = toVariables(variablesList);
        }

        f.setVariablesAndFireEvent(variables);
    }

    @Override
    public boolean hasSelection() {
        boolean hasSelection = super.hasSelection();
        boolean havePair = false;
        if (hasSelection) {
            boolean haveOdd = false;
            boolean havePar = false;
            // havePar is set by the parity tags and haveOdd by any other tag.
            for (CheckBox box : checkBoxes) {
                if (box.getTag() != null) {
                    String tag = box.getTag().toString();
                    if (tag.equals("filter_odd") || tag.equals("filter_even")) {
                        havePar = true;
                    } else {
                        haveOdd = true;
                    }
                }
            }
            havePair = haveOdd && havePar;
        }

        return hasSelection && havePair;
    }

    @Override
    public void resetSelection() {
        selectedKeys = new ArrayList<>();
    }

    @Override
    public void buildView() {
        checkBoxes = new ArrayList<CheckBox>();
        RadioGroup radioGroup = new RadioGroup(getContext());
        setMainView(radioGroup);
        radioGroup.setOrientation(RadioGroup.VERTICAL);
        String odd = getString(R.string.filter_odd);
        String even = getString(R.string.filter_even);
        // Counts every filter, including option filters, so that no divider is added after the
        // last one.
        int listIndex = 0;
        for (Filters filter : getFilters()) {
            if (!filter.isFilterOptions()) {
                if (filter.getDropdown()) {
                    LinearLayout wrapperLayout = createSectionLayout();
                    RadioButton optionButton = createMainOptionButton(filter);

                    // Each section's count starts at 0 under its wrapper tag; onOptionToggled
                    // reads and updates it.
                    selectionCounts.put(wrapperLayout.getTag().toString(), 0);
                    FilterElem[] values = filter.getValues();
                    boolean hasChecked = false;
                    for (FilterElem elem : values) {
                        // Parity elements are left out of dropdown sections and appear only in the
                        // option-filter block.
                        if (elem != null && !elem.getLabel().equals(even) && !elem.getLabel()
                                .equals(odd)) {
                            // The tag is the first option's code when the element has options,
                            // otherwise its group; the restore step and hasCheckedTag compare tags
                            // with groups.
                            String tag = (elem.getOptions() != null && elem.getOptions().length > 0) ? elem
                                    .getOptions()[0].getCode() : elem.getGroup();
                            CheckBox checkbox = createElemCheckBox(elem, tag, wrapperLayout, false);
                            GroupCheckListener listener = new GroupCheckListener(this, wrapperLayout,
                                    checkbox, optionButton);

                            checkbox.setOnCheckedChangeListener(listener);
                            wrapperLayout.addView(checkbox);
                            if (elem.isSelected()) {
                                hasChecked = true;
                            }
                        }
                    }

                    optionButton.setOnClickListener(new FilterGroupClickListener(this, wrapperLayout));

                    getMainView().addView(optionButton, getMainOptionLayoutParams());
                    getMainView().addView(wrapperLayout, getElementLayoutParams());

                    if (listIndex != getFilters().size() - 1) {
                        getMainView().addView(createDivider());
                    }

                    // A section stays collapsed unless one of its elements was already selected.
                    if (!hasChecked) {
                        wrapperLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                LinearLayout layoutOdd = createEmptyLayout();

                for (FilterElem elem : filter.getValues()) {
                    CheckBox checkBox = createCheckBox(ContextUtils.getStringByName(getContext(),
                            elem.getLabel()), elem.getLabel(), layoutOdd, true);
                    HarmonicsCheckListener listener = new HarmonicsCheckListener(this,
                            checkBox);
                    checkBox.setOnCheckedChangeListener(listener);
                    // A box whose display text is empty is created and given a listener but not
                    // added to the layout.
                    if (checkBox.getText() != null && !TextUtils.isEmpty(checkBox.getText())) {
                        layoutOdd.addView(checkBox);
                    }
                }
                getMainView().addView(layoutOdd);
            }
            listIndex++;
        }

        removeContainerView(radioGroup);
        addToContainer(radioGroup);

        // For each selected element, radios whose text equals the display form of the filter label
        // are checked. Every child of each LinearLayout child is cast to CheckBox, so those
        // layouts must hold only checkboxes with non-null tags.
        for (Filters filter : getCurrentFilterSelection()) {
            for (FilterElem elem : filter.getValues()) {
                if (elem.isSelected()) {
                    String label = filter.getLabel();
                    for (int i = 0; i <= getMainView().getChildCount() - 1; i++) {
                        View v = getMainView().getChildAt(i);
                        if (v instanceof RadioButton) {
                            RadioButton rdo = (RadioButton) v;
                            if (rdo.getText().equals(ContextUtils.getStringByName(getContext(),
                                    label))) {
                                rdo.setChecked(true);
                            }
                        } else if (v instanceof LinearLayout) {

                            for (int j = 0; j <= ((LinearLayout) v).getChildCount() - 1; j++) {
                                CheckBox cb = (CheckBox) ((LinearLayout) v).getChildAt(j);
                                if (cb.getTag().equals(elem.getGroup())) {
                                    // The parity flags are set before the box is checked, so
                                    // applyFilters can use them later.
                                    if (cb.getTag().equals("filter_even")) {
                                        evenSelected = true;
                                    } else if (cb.getTag().equals("filter_odd")) {
                                        oddSelected = true;
                                    }
                                    cb.setChecked(true);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * One EBOXVariableInfo per configuration code, in list order, with duplicates kept.
     */
    private List<EBOXVariableInfo> toVariables(List<DetailConfiguration> configList) {
        List<EBOXVariableInfo> result = new ArrayList<EBOXVariableInfo>();

        for (int i = 0; i <= configList.size() - 1; i++) {
            EBOXVariableInfo var = new EBOXVariableInfo(configList.get(i).getCode());
            result.add(var);
        }

        return result;
    }

    /**
     * Caps each section at three checked boxes. The section's count must have been registered in
     * buildView, because a missing key makes the unboxing throw NullPointerException.
     */
    static void onOptionToggled(HarmonicsFilterController self, boolean isChecked, LinearLayout layoutOdd,
                                       CheckBox checkBox, RadioButton optionButton) {

        if (isChecked) {
            boolean limitReached = self.selectionCounts.get(layoutOdd.getTag()) == 3;
            // Trace with the count at 3: the fourth check sets it to 4, then setChecked(false)
            // re-enters the else branch, which lowers it back to 3 and tries to remove a key that
            // was never added.
            if (limitReached) {
                Toast.makeText(
                        self.getContext(),
                        R.string.cant_select_more_than_three_options,
                        Toast.LENGTH_SHORT).show();
                // Unchecking runs this method again and lowers the count, so the refused box is
                // counted first.
                self.selectionCounts.put(layoutOdd.getTag().toString(), 4);
                checkBox.setChecked(false);
            } else {
                self.selectedKeys.add(checkBox.getTag().toString());
                self.setElemSelected2(true, optionButton, checkBox);
                self.selectionCounts.put(layoutOdd.getTag().toString(), self.selectionCounts.get(layoutOdd.getTag().toString()) + 1);
            }
        } else {
            self.selectedKeys.remove(checkBox.getTag().toString());
            self.setElemSelected2(false, optionButton, checkBox);
            self.selectionCounts.put(layoutOdd.getTag().toString(), self.selectionCounts.get(layoutOdd.getTag().toString()) - 1);
        }
    }

    /**
     * Finds the filter whose display label equals the radio's text, then sets the flag on the
     * first element whose group equals the checkbox's display text (not its tag), and stops after
     * that match.
     */
    private void setElemSelected2(boolean selected, RadioButton rdo, CheckBox cb) {
        for (Filters f : getFilters()) {
            if (ContextUtils.getStringByName(getContext(), f.getLabel()).equals(
                    rdo.getText().toString())) {
                for (FilterElem elem : f.getValues()) {
                    if (elem != null && elem.getGroup() != null) {
                        if (elem.getGroup().equals(cb.getText().toString())) {
                            elem.setSelected(selected);
                            return;
                        }
                    }
                }
            }
        }
    }

}
