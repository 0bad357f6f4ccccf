/*
 * Lays out a grid whose header row and header column stay put while the body moves under them.
 * setAdapter and the adapter's change notices only set needRelayout and request a layout; the next
 * onLayout rebuilds the cells, then clamps the offsets and places them. Drags and scrollToRow
 * change offsetX and offsetY and call positionCells directly, so scrolling moves existing views
 * without a layout pass. widths and heights are shifted by one, so index 0 holds the header column
 * or row (adapter index -1).
 */
package com.norlanex.ebox.customviews.evqTableview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.norlanex.ebox.customviews.customTableView.Recycler;
import com.norlanex.ebox.customviews.evqTableview.adapters.TableAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Table whose header row (row -1) and header column (column -1) stay fixed while the body scrolls
 * under them by dragging. Cells come from the TableAdapter and are rebuilt when its data changes;
 * views are reused by view type through the Recycler.
 */
public class TableFixHeaders extends ViewGroup {

    private TableAdapter adapter;
    private Recycler recycler;
    private final List<View> cells = new ArrayList<>();
    private final List<int[]> cellPositions = new ArrayList<>();
    private int[] widths = new int[0];
    private int[] heights = new int[0];
    private int offsetX;
    private int offsetY;
    /**
     * -2 is below the header row's -1, so until a row is set no cell counts as selected.
     */
    private int selectedRow = -2;
    private boolean needRelayout = true;
    private final int touchSlop;
    private float downX, downY, lastX, lastY;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // The rebuild waits for the next onLayout; the views shown stay until then.
            needRelayout = true;
            requestLayout();
        }
    };

    public TableFixHeaders(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(TableAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        // These cells skip the recycler, because a new recycler is made for the new adapter's view
        // types.
        removeAllViewsInLayout();
        cells.clear();
        cellPositions.clear();
        this.adapter = adapter;
        recycler = adapter == null ? null : new Recycler(adapter.getViewTypeCount());
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        offsetX = 0;
        offsetY = 0;
        needRelayout = true;
        requestLayout();
    }

    public void setSelectedRow(int row) {
        selectedRow = row;
    }

    /**
     * Scrolls the body so that the given row is the first one under the header row.
     */
    public void scrollToRow(int row) {
        int y = 0;
        // Row r's top is the sum of heights[1..r], so that offset puts row r right under the
        // header row. Example: heights {40, 30, 30, 30} and row 2 give y = 60, and row 2 lands at
        // 40 - 60 + 60 = 40. Rows past the end stop at the last one, before clamping.
        for (int r = 0; r < row && r + 1 < heights.length; r++) {
            y += heights[r + 1];
        }
        offsetY = y;
        clampOffsets();
        positionCells();
    }

    /**
     * Gives the cells of the previously selected row the plain look and those of the new row the
     * selected look, then remembers the new row.
     */
    public void moveRowSelector(RowSelector rowSelector, Integer row) {
        // A null row still sends the remembered row's cells to highlightRow but leaves selectedRow
        // as it was.
        for (int i = 0; i < cells.size(); i++) {
            int cellRow = cellPositions.get(i)[0];
            if (cellRow == selectedRow) {
                rowSelector.highlightRow(cells.get(i));
            } else if (row != null && cellRow == row) {
                rowSelector.unhighlightRow(cells.get(i));
            }
        }
        if (row != null) {
            selectedRow = row;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (adapter != null) {
            // Both loops start at -1 so the headers count in the natural size; resolveSize then
            // fits it to the parent's spec.
            for (int c = -1; c < adapter.getColumnCount(); c++) {
                width += adapter.getColumnWidth(c);
            }
            for (int r = -1; r < adapter.getRowCount(); r++) {
                height += adapter.getRowHeight(r);
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cells are rebuilt only after a change; any other layout pass, as after a resize, only
        // re-clamps and repositions.
        if (needRelayout && adapter != null) {
            needRelayout = false;
            buildCells();
        }
        clampOffsets();
        positionCells();
    }

    private void buildCells() {
        // Old views go back to the recycler under their stored view type, so addCell can pass them
        // to the adapter again.
        for (int i = 0; i < cells.size(); i++) {
            recycler.recycle(cells.get(i), cellPositions.get(i)[2]);
        }
        removeAllViewsInLayout();
        cells.clear();
        cellPositions.clear();
        int rows = adapter.getRowCount();
        int columns = adapter.getColumnCount();
        widths = new int[columns + 1];
        heights = new int[rows + 1];
        for (int c = -1; c < columns; c++) {
            widths[c + 1] = adapter.getColumnWidth(c);
        }
        for (int r = -1; r < rows; r++) {
            heights[r + 1] = adapter.getRowHeight(r);
        }
        // Body first, then the header column, the header row and the corner, so the fixed
        // headers are drawn over the scrolled body.
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                addCell(r, c);
            }
        }
        for (int r = 0; r < rows; r++) {
            addCell(r, -1);
        }
        for (int c = 0; c < columns; c++) {
            addCell(-1, c);
        }
        addCell(-1, -1);
    }

    private void addCell(int row, int column) {
        int type = adapter.getItemViewType(row, column);
        View view = adapter.getView(row, column, recycler.obtain(type), this);
        int w = widths[column + 1];
        int h = heights[row + 1];
        // The true flag keeps the add from requesting another layout, since this runs inside
        // onLayout; each cell is measured exactly to its column width and row height.
        addViewInLayout(view, -1, new LayoutParams(w, h), true);
        view.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        cells.add(view);
        cellPositions.add(new int[]{row, column, type});
    }

    private int sum(int[] sizes) {
        int total = 0;
        for (int s : sizes) {
            total += s;
        }
        return total;
    }

    private void clampOffsets() {
        // Example: 500 px of columns in a 300 px wide view allow offsetX from 0 to 200; content
        // narrower than the view gives a negative upper bound, which max turns into 0.
        offsetX = Math.max(0, Math.min(offsetX, sum(widths) - getWidth()));
        offsetY = Math.max(0, Math.min(offsetY, sum(heights) - getHeight()));
    }

    private void positionCells() {
        for (int i = 0; i < cells.size(); i++) {
            int row = cellPositions.get(i)[0];
            int column = cellPositions.get(i)[1];
            int x = 0;
            // The header column stays at x = 0; body columns start after it, shifted left by
            // offsetX. Rows work the same way with heights and offsetY.
            if (column >= 0) {
                x = widths[0] - offsetX;
                for (int c = 0; c < column; c++) {
                    x += widths[c + 1];
                }
            }
            int y = 0;
            if (row >= 0) {
                y = heights[0] - offsetY;
                for (int r = 0; r < row; r++) {
                    y += heights[r + 1];
                }
            }
            cells.get(i).layout(x, y, x + widths[column + 1], y + heights[row + 1]);
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The down is only recorded, not taken, so a cell can still get a tap.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag past the touch slop scrolls the table instead of reaching the cell.
                return Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                // Taking the down keeps the gesture here when no cell took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // lastX was set at the down, so the first move after an intercept also scrolls by
                // the slop already travelled. A finger moving left from x 100 to 90 adds 10 to
                // offsetX; the cast drops each step's fraction.
                offsetX += (int) (lastX - event.getX());
                offsetY += (int) (lastY - event.getY());
                lastX = event.getX();
                lastY = event.getY();
                clampOffsets();
                positionCells();
                return true;
            default:
                return true;
        }
    }
}
