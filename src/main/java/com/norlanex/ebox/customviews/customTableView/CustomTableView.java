/*
 * Shows a fixed-header table whose first row and first column hold labels and whose other cells
 * hold live values. configure builds a matrix of cell codes from the table type's groups and
 * variable types. setValues turns that matrix into display text through a value finder and hands
 * it to the shared adapter. setValues does nothing until configure has run, and its first call
 * adds the inner table view and attaches the adapter.
 */
package com.norlanex.ebox.customviews.customTableView;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.configuration.ColorsHelper;
import com.norlanex.ebox.customviews.customTableView.adapters.MatrixTableAdapter;
import com.norlanex.ebox.domain.entities.ChartDatasetValueFinder;
import com.norlanex.ebox.domain.entities.configuration.Configuration;
import com.norlanex.ebox.domain.entities.configuration.DetailConfiguration;
import com.norlanex.ebox.domain.entities.configuration.HarmonicsConfiguration;
import com.norlanex.ebox.domain.entities.configuration.VarType;
import com.norlanex.ebox.domain.entities.configuration.VarTypes;
import com.norlanex.ebox.util.ContextUtils;

import java.lang.reflect.Array;

/**
 * Table with header, left side column and top-left corner
 *
 */
public class CustomTableView extends FrameLayout {

    private TableFixHeaders tableHeaders;
    private Context context;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created with a 1x1 empty matrix in the constructor and attached to the inner table only on
     * the first setValues call.
     */
    private MatrixTableAdapter<String> adapter;
    /**
     * Set once setValues has added the inner table and attached the adapter, so later calls only
     * refresh the data.
     */
    private boolean viewAdded;
    private VarTypes varTypes;
    private Configuration configuration;
    /**
     * Built by configure: row 0 holds the empty corner and the group names, column 0 holds the row
     * labels, and every other cell holds a code that setValues looks up.
     */
    private String[][] cellCodes;
    private TableType tableType;

    public CustomTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            this.context = context;
            tableHeaders = new TableFixHeaders(context);
            if(isInEditMode()) {
                String[][] strings = (String[][]) Array.newInstance(String.class, 20, 10);
                for (int i = 0; i < strings.length; i++) {
                    for (int j = 0; j < strings[0].length; j++) {
                        if(i == 0 && j == DEFAULT_INDEX) strings[i][j] = "";
                        else if (i == 0  && j > DEFAULT_INDEX) strings[i][j] = "Header:" + j;
                        else if (i > 0 && j == 0) strings[i][j] = "Title:" + i;
                        else strings[i][j] = "Column:" + i;
                    }
                }
                MatrixTableAdapter adapter = new MatrixTableAdapter(context, strings);
                this.tableHeaders.setAdapter(adapter);
                this.addView(tableHeaders);
            } else {
                this.adapter = new MatrixTableAdapter(context, new String[][] {{""}});
            }
            tableHeaders.setOnTouchListener(new TableTouchListener(this));
            long downTime = SystemClock.uptimeMillis();
            tableHeaders.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis() + 170, MotionEvent.ACTION_UP, 0, 0, 0));
        }
    }

    public void configure(VarTypes varTypes, Configuration configuration, TableType tableType){
        this.varTypes = varTypes;
        this.configuration = configuration;
        this.tableType = tableType;
        String prefix = "";
        ColorsHelper colorsHelper = ServiceLocator.getServiceLocator().getColorsHelper();
        // Ordinal 2 takes the RMS header colors, and ordinals 3 and 4 also prefix group names with
        // "i" when looking up mappings. Any other ordinal leaves the header colors unchanged and
        // stores a 2x1 empty matrix, so setValues shows only empty labels.
        switch (tableType.ordinal()) {
            case 0:
                adapter.setHeaderColors(colorsHelper.getHeaderColors());
                break;
            case 1:
                adapter.setHeaderColors(colorsHelper.getHeaderColors());
                break;
            case 2:
                adapter.setHeaderColors(colorsHelper.getRMSHeaderColors());
                break;
            case 3:
                adapter.setHeaderColors(colorsHelper.getHeaderColors());
                prefix = "i";
                break;
            case 4:
                adapter.setHeaderColors(colorsHelper.getHeaderColors());
                prefix = "i";
                break;
            case 5:
                adapter.setHeaderColors(colorsHelper.getHeaderColors());
                break;
            default:
                this.cellCodes = new String[][] {{""}, {""}};
                return;
        }
        String[][] codes = null;
        String[] groups = tableType.getGroups();
        String[] vars = tableType.getVarTypes();
        // Adds one extra row and one extra column for the headers; for example, 2 variable types
        // and 3 groups give a 3x4 matrix.
        codes = (String[][]) Array.newInstance(String.class, new int[]{vars.length + 1, groups.length + 1});
        // i always equals j1, so vars[i - 1] is the variable for the current row.
        for (int i = 0, j1 = 0; j1 < codes.length; j1++, i++) {
            int j = 0;
            if (j1 == 0) {
                codes[j1][j++] = "";
                for (; j < codes[0].length; j++) {
                    codes[j1][j] = groups[j - 1];
                }
            } else {
                for (; j < codes[0].length; j++) {
                    if (j == 0) {
                        VarType varType = varTypes.getByType(vars[i - 1]);
                        if(varType == null){
                            // An unknown variable type puts a visible marker in the row label
                            // instead of failing.
                            codes[j1][j] = "*null*rows" + vars[i - 1] + "*";
                        } else {
                            codes[j1][j] = ContextUtils.getStringByName(context, varType.getVar_label());
                        }
                    } else {
                        // Looks up the mapping for this row's variable and this column's group,
                        // with the type's prefix added. For harmonics configurations a miss falls
                        // back to the extra-variable mapping under "iv" with the unprefixed group,
                        // and a final miss stores the literal code "null".
                        DetailConfiguration dtConfiguration = configuration.getMappingByVarType(vars[i - 1], prefix + (groups[j - 1]));
                        if (dtConfiguration == null) {
                            if (configuration instanceof HarmonicsConfiguration) {
                                dtConfiguration = ((HarmonicsConfiguration) configuration).getMappingExtraVariablesByVarType("iv", vars[i - 1], groups[j - 1]);
                            }
                        }
                        if (dtConfiguration == null) {
                            codes[j1][j] = "null";
                        } else {
                            codes[j1][j] = dtConfiguration.getCode();
                        }
                    }
                }
            }
        }
        this.cellCodes = codes;
    }

    public void setValues(ChartDatasetValueFinder values){
        if(cellCodes==null){
            return;
        }
        String[][] totalCodesTable = (String[][]) Array.newInstance(String.class, new int[] {cellCodes.length, cellCodes[0].length});
        for (int r = 0; r < totalCodesTable.length; r++) {
            for (int c = 0; c < totalCodesTable[r].length; c++) {
                if (r == 0 || c == 0) {
                    // For this type, each header cell gets the phase text for its column index
                    // appended, so every cell in column 0 uses index 0.
                    if(tableType == TableType.RMS_VALUES_TABLE){
                        totalCodesTable[r][c] = cellCodes[r][c]+values.findPhase(c);
                    } else {
                        totalCodesTable[r][c] = cellCodes[r][c];
                    }
                } else {
                    // Each body cell replaces its code with the value the finder returns for that
                    // code.
                    totalCodesTable[r][c] = values.findValue(cellCodes[r][c]);
                }
            }
        }

        adapter.setInformation(totalCodesTable);
        if (!viewAdded) {
            this.addView(tableHeaders);
            this.tableHeaders.setAdapter(adapter);
            this.viewAdded = true;
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // Forwards the listener to the inner table so that clicks on it also reach the listener.
        tableHeaders.setOnClickListener(l);
    }
}
