package com.norlanex.ebox.customviews.evqTableview.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Every {@link TableAdapter} should implement this interface in order to give information locating
 * views within the TableView or get the desired views from the adapter.
 */
public interface TableAdapter {


    /**
     * Gets the height of the specified row.
     *
     * @param row The row index.
     * @return The height of the row.
     */
    public int getRowHeight(int row);

    /**
     * Gets the width of the specified column.
     *
     * @param column The column index.
     * @return The width of the column.
     */
    public int getColumnWidth(int column);

    /**
     * Get a View that displays the data at the specified position in the data set. You can either
     * create a View manually or inflate it from an XML layout file. When the View is inflated, the
     * parent View (GridView, ListView...) will apply layout parameters defined in the cell's layout
     * file. You can also specify the cell's height and width using the information from the parent
     * {@link ViewGroup}. If you prefer to specify the  cell's dimentions here, you can do so using
     * the parent {@link TableView}'s  <code>getRowHeight(int row)</code> and/or
     * {@link TableView}'s <code>getColumnWidth(int column)</code>
     * <p/>
     * Note: Make sure that the reused cell has exactly the structure that you want to recycle. When
     * <code>convertView</code> is not null, there is usually no need to inflate a new view and
     * could theoretically be reused as is. However, you will likely need to update its contet.
     * Here's an example of how to manage the recycling of the view:
     * <p/>
     * <pre>
     *     if(conertView == null){
     *         convertView = inflater.inflate(R.layout.cell_checkbox, null);
     *     }
     *     TextView textView = (TextView) convertView.findViewById(R.id.check_box);
     *     textView.setText(defaultText);
     *     textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
     * </pre>
     * <p/>
     * If you want to better optimize the way the table recycles the cells, check the method
     * <code>getItemViewType(int row, int column)</code>.
     *
     * @param row           The row index of the item whose view we want
     * @param column        The column index of the item whose view we want
     * @param convertView   The old view to reuse, if possible. Note: You should check that this
     *                      view is non-null and of an appropriate type before using. If it is not
     *                      possible to convert this view to display the correct data, this method
     *                      can create a new view.
     * @param parent        The parent that this view will eventually be attached to
     * @return A View corresponding to the data at the specified position.
     */
    public View getView(int row, int column, View convertView, ViewGroup parent);

    /**
     * Register an observer that observe when some changes are doing in the adapter.
     *
     * @param dataSetObserver Observer that receive notifications when the adapter changes.
     */
    public void registerDataSetObserver(DataSetObserver dataSetObserver);

    /**
     * Unregister an observer that observe when some changes are doing in the adapter.
     *
     * @param dataSetObserver Observer that need to stop receiving notifications when the adapter
     *                        changes.
     */
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver);

    /**
     * Get the {@link View} type for a cell. This is used by the {@link TableView} to better
     * recycle the views by notifying it which view type you want. Since every view type is a list,
     * the index of the specified type within the list will be used when you set up the type.
     * <p/>
     * The type index (position within the list) must be between 0 and <code>getViewTypeCount() -
     * 1</code>
     * <p/>
     * The default type is always 0, if no type is provided.
     * <p/>
     * Here is an example of how to handle different view types:
     * <p/>
     * <pre>
     * public int getItemViewType(int row, int column) {
     *   int viewType = FIXED_TYPE;
     *   // row and column can be used to determine the cells type
     *   if(row < DYNAMIC_THRESHOLD) {
     *     viewType = DYNAMIC_TYPE;
     *   }
     *   return viewType; // defined as a public static final int
     * }
     *
     * public int getViewTypeCount() {
     *   // Returns the number of types being used.
     *   return 3;
     * }
     * </pre>
     *
     * We can see in the example that we return 3 different types but our list is indexed from 0 to
     * 2. Therefore,  we shouldn't worry about creating a static list to refer to the view types.
     *
     * @param row The row index
     * @param column the column index
     * @return The type from 0 to <code>getViewTypeCount() - 1</code>
     */
    public int getItemViewType(int row, int column);

    /**
     * Returns the number of diffrent types used. See the example provided in
     * {@link TableAdapter#getItemViewType(int, int)}.
     *
     * @return The number of types of cells
     */
    public int getViewTypeCount();

    /**
     * Gets the number of columns.
     *
     * @return The amount of columns that need to be represented on the TableView.
     */
    public int getColumnCount();

    /**
     * Gets the number of rows.
     *
     * @return The amount of rows that need to be represented on the TableView.
     */
    public int getRowCount();
}
