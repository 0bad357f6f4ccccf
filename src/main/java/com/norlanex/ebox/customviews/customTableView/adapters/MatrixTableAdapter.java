/*
 * Feeds a two-dimensional array to a table view, with the array's first row as column headers and
 * its first column as row labels, so every view index is shifted by one into the array. Sizes are
 * read once at construction. setInformation stores the array and notifies observers. getView
 * styles a cell only when it inflates it, then sets the text and a color stripe on every bind.
 */
package com.norlanex.ebox.customviews.customTableView.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.norlanex.ebox.R;
import com.norlanex.ebox.util.NumberUtils;

public class MatrixTableAdapter<T> extends BaseTableAdapter {

	private final Context context;
	private T[][] matrix;
	private int[] headerColors;

	private int rowHeight;
	private int columnWidth;

	private float titleTextSize;
	private float columnTypeTextSize;
	private float valueTextSize;

	/*
	Adapter constructor. You have to mandatory provide matrix and context.
	 */
	public MatrixTableAdapter(Context context, T[][] matrix) {
		
		this.context = context;
		Resources resources = context.getResources();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();	
		rowHeight = resources.getDimensionPixelSize(R.dimen.custom_table_view_column_height);

		if(context.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){
			// The width is 19% of the screen width in pixels, so a 1080-pixel screen gives
			// round(205.2) = 205.
			columnWidth = (int) Math.round(dm.widthPixels*0.19);
		}
		else{
			columnWidth = (int) Math.round(dm.widthPixels*0.19);
		}

		titleTextSize = resources.getDimensionPixelSize(R.dimen.text_type_15_size);
		columnTypeTextSize = resources.getDimensionPixelSize(R.dimen.text_type_13_size);
		valueTextSize = resources.getDimensionPixelSize(R.dimen.text_type_14_size);
		// This runs last so that default header colors exist before any cell is drawn; colors
		// passed later to setHeaderColors replace them.
		setInformation(matrix);
	}

	/*
	Method to know tableview number of rows.
	First row is treated as headers and first column as a column that represents the row.
	*/
	@Override
	public int getRowCount() {
		// The header row is excluded, so a matrix with 5 rows reports 4 body rows.
		return matrix.length-1;
	}
	
	@Override
	public int getRowHeight(int row) {
		//Reduce height of the header row
		int marginVert = (int) context.getResources().getDimension(R.dimen.first_row_adapt);
		// The header row (-1) is shortened by the margin divided by xdpi/160: a 20-pixel margin at
		// 320 xdpi removes 10 pixels.
		if(row==-1){
			Resources resources = context.getResources();
			DisplayMetrics dm = resources.getDisplayMetrics();
			return rowHeight - Math.round(marginVert/(dm.xdpi/(float)DisplayMetrics.DENSITY_DEFAULT));
		}
		return rowHeight;
	}

	/*
        Method to know tableview number of columns. First column is treated as a column that represents the row.
        */
	@Override
	public int getColumnCount() {

		// The count is taken from the first row's length, minus the label column.
		return matrix[0].length-1;
	}

	@Override
	public int getColumnWidth(int column) {

		return columnWidth;
	}

	@Override
	public int getItemViewType(int row, int column) {
		// Styling happens only at inflation, so view types keep differently styled cells from
		// sharing recycled views: each header column has its own type (the corner column -1 gets
		// 0), row labels get 100 and body cells get 101.
		if(row==-1){
			return column+1;
		}
		else if(column==-1){
			return 100;
		}
		else{
			return 101;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 103;
	}

	@Override
	public View getView(int row, int column, View convertView, ViewGroup parent) {
		ColumnHolder holder;
		// A matrix that holds only the header row has no body rows to show.
		if(matrix.length==1)
			return new TextView(context);
		if(convertView == null){
			//create layout view styled by cell position
			convertView = LayoutInflater.from(context).inflate(R.layout.customtableview_column, parent, false);
			holder = new ColumnHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.text);
			holder.colorView = (TextView) convertView.findViewById(R.id.color);
			// Header text takes its column's color, offset by one so that the corner cell uses
			// headerColors[0].
			if(row==-1){
				holder.textView.setTextColor(headerColors[column+1]);
				holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
				holder.textView.setTypeface(ResourcesCompat.getFont(context, R.font.fontfont_netto_pro_bold));

			}
			else if(column==-1){
				holder.textView.setTextColor(convertView.getResources().getColor(R.color.matrix_table_column_type));
				holder.textView.setTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.fontfont_netto_pro_bold_italic), Typeface.NORMAL));
				holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, columnTypeTextSize);
			}
			else{
				holder.textView.setTextColor(convertView.getResources().getColor(R.color.matrix_table_values));
				holder.textView.setTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.fontfont_netto_pro), Typeface.NORMAL));
				holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
			}
			convertView.setTag(holder);
		}
		else{
			holder = (ColumnHolder) convertView.getTag();
		}

		// matrix.length-2 is the last body row, and its stripe is hidden. Other rows reapply the
		// column color on each bind, because a recycled view may come from that last row.
		if(row==matrix.length-2){
			holder.colorView.setVisibility(View.INVISIBLE);
		}
		else{
			holder.colorView.setVisibility(View.VISIBLE);
			holder.colorView.setBackgroundColor(headerColors[column+1]);
		}

		// Body values go through NumberUtils.format; headers and labels show their plain toString
		// text.
		if(column==-1 || row==-1)
			holder.textView.setText(matrix[row+1][column+1].toString());
		else
			holder.textView.setText(NumberUtils.format(matrix[row+1][column+1].toString()));
		return convertView;
	}

	/**
	 * Holds the inflated cell's text view and color stripe and is stored as the view's tag.
	 */
	public class ColumnHolder {
		TextView textView;
		TextView colorView;
	}

	/*
	 *	Method to pass colors when Matrix is drawn.
	 */
	public void setHeaderColors(int[] headerColors) {

		// The array is stored with no length check, and getView reads index column+1, so it needs
		// an entry for the label column too.
		this.headerColors = headerColors;
	}


	/*
	 * Method to provide matrix information.
	 */
	public void setInformation(T[][] matrix) {
		this.matrix = matrix;
		// Default colors are created when missing or shorter than the matrix width.
		if(headerColors==null || headerColors.length<matrix[0].length){
			headerColors = new int[matrix[0].length];
			for(int i=0; i<(matrix[0].length); ++i)
			{
				headerColors[i] = 0;
			}
		}

		notifyDataSetChanged();
	}
	
}
