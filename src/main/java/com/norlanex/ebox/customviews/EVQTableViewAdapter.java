/*
 * Supplies cells to a table view from a two-dimensional array whose first row and first column sit
 * outside the counted grid. Cell (row, column) reads data[row + 1][column + 1], so the header row
 * -1 reads data[0]. getView inflates or recycles a cell and styles it as header or data. It then
 * paints the cell's background from selectedRow through the rowSelector, tags its container with
 * the row and shows the value's toString. Clicks on data cells go to whichever onClickListener is
 * set at click time. Call setInformation with the array before the table asks for counts or views.
 */
package com.norlanex.ebox.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.configuration.ColorsHelper;
import com.norlanex.ebox.customviews.evqTableview.RowSelector;
import com.norlanex.ebox.customviews.evqTableview.adapters.BaseTableAdapter;

public class EVQTableViewAdapter<T> extends BaseTableAdapter {
    private final Context context;
    private final int columnWidth;
    private final int columnHeight;
    private T[][] data;
    protected OnClickListener onClickListener;
    private float headerTextSize;
    private float columnTextSize;
    /**
     * Starts at -2 so that no row, not even the header row -1, matches it until setSelectedRow is
     * called.
     */
    protected int selectedRow = -2;

    public EVQTableViewAdapter(Context context, OnClickListener onClickListener) {
        Resources resources = context.getResources();
        this.headerTextSize = resources.getDimensionPixelSize(R.dimen.custom_table_view_header_text_size);
        this.columnTextSize = resources.getDimensionPixelSize(R.dimen.custom_table_view_column_text_size);
        this.onClickListener = onClickListener;

        this.context = context;

        // Each column is a quarter of the screen width, so four columns fill it; on a
        // 1080-pixel-wide screen that is 270 pixels.
        this.columnWidth = (int) Math.round(context.getResources().getDisplayMetrics().widthPixels * 0.25);
        this.columnHeight = resources.getDimensionPixelSize(R.dimen.custom_table_view_column_height);

        this.setInformation(data);
    }

    @Override
    public int getRowHeight(int row) {
        int firstRowAdapt = (int) context.getResources().getDimension(R.dimen.first_row_adapt);
        if(row == -1) {
            // The header row is shorter by the first_row_adapt dimension divided by xdpi/160; with
            // a 120-pixel column height, 30 pixels of adapt and xdpi 320 that is 120 - round(30 /
            // 2) = 105.
            return columnHeight - Math.round(firstRowAdapt / (context.getResources().getDisplayMetrics().xdpi / 160f));
        } else {
            return columnHeight;
        }
    }

    @Override
    public int getColumnWidth(int column) {
        return this.columnWidth;
    }

    @Override
    public View getView(final int row, final int column, View convertView, ViewGroup parent) {
        final ColumnHolder holder;
        if(convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.customtableview_column, parent, false);
            holder = new ColumnHolder();
            holder.titleText = (TextView)convertView.findViewById(R.id.text);
            holder.colorBar = (TextView)convertView.findViewById(R.id.color);
            holder.textContainer = (RelativeLayout)convertView.findViewById(R.id.text_container);
            holder.titleText.setGravity(Gravity.CENTER);
            convertView.setTag(holder);
        } else {
            holder = (ColumnHolder)convertView.getTag();
        }
        ColorsHelper colorsHelper = ServiceLocator.getServiceLocator().getColorsHelper();
        if(row == -1) {
            holder.titleText.setTextColor(colorsHelper.getL1Color());
            // Pixels, which matches the sizes read with getDimensionPixelSize.
            holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.headerTextSize);
            holder.titleText.setTypeface(ResourcesCompat.getFont(this.context, R.font.fontfont_netto_pro_bold));
            holder.colorBar.setBackgroundColor(colorsHelper.getL1Color());
        } else {
            holder.colorBar.setVisibility(View.VISIBLE);
            holder.colorBar.setBackgroundColor(this.context.getResources().getColor(R.color.base));
            holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.columnTextSize);
            // The listener reads the onClickListener field when clicked, so a listener set later
            // through setOnClickListener is the one used; a new wrapper is attached on every bind
            // of a data cell.
            holder.textContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickListener.onClick(view);
                }
            });

        }
        // The selected row gets the base colour through unhighlightRow and every other row gets
        // white through highlightRow; one branch runs on every bind because recycled views keep
        // the colour of their previous row.
        if(selectedRow == row) {
            rowSelector.unhighlightRow(convertView);
        } else {
            rowSelector.highlightRow(convertView);
        }

        // Stored under evq_selected_row_key so a click handler can read from the clicked container
        // which row was clicked.
        holder.textContainer.setTag(R.id.evq_selected_row_key, row);
        holder.titleText.setText(data[row + 1][column + 1].toString());
        return convertView;
    }
    @Override
    public int getColumnCount() {
        // Counts columns from the first array row minus its first entry; a 5-by-4 array gives 3
        // columns here and 4 rows below.
        return this.data[0].length - 1;
    }
    @Override
    public int getRowCount() {
        return this.data.length - 1;
    }
    public RowSelector getRowSelector() {
        return this.rowSelector;
    }
    public int getSelectedRow() {
        return this.selectedRow;
    }
    protected RowSelector rowSelector = new RowSelector() {
        @Override
        public void highlightRow(View convertView) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
            ((TextView)convertView.findViewById(R.id.text)).setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        @Override
        public void unhighlightRow(View convertView) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.base));
            ((TextView)convertView.findViewById(R.id.text)).setBackgroundColor(context.getResources().getColor(R.color.base));
        }
    };
    public void setInformation(T[][] data) {
        this.data = data;
        this.notifyDataChanged();
    }
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    /**
     * Only stores the value; cells show it the next time getView binds them.
     */
    public void setSelectedRow(int selectedRow) {
        this.selectedRow = selectedRow;
    }
    @Override
    public int getItemViewType(int row, int column) {
        // The header row has its own view type, so header and data cells are never recycled into
        // each other.
        return row == -1 ? 0 : 1;
    }
    @Override
    public int getViewTypeCount() {
        return 2;
    }
    public class ColumnHolder {
        TextView titleText;
        TextView colorBar;
        RelativeLayout textContainer;
    }
}
