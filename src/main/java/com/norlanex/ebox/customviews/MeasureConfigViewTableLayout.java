/*
 * Builds a read-only table of measure configuration one row at a time. Each add method inflates a
 * row layout, fills its text views and appends it, so rows appear in call order. Titles and
 * sub-titles use the measure_info_config_text colour, while fields and values use the
 * measure_info_config_value colour.
 */
package com.norlanex.ebox.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.norlanex.ebox.R;

public class MeasureConfigViewTableLayout extends TableLayout {
    protected Context context;

    public MeasureConfigViewTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void addTitleRow(String title) {
        LayoutInflater inflater = LayoutInflater.from(this.context);

        // Inflated against this table but not attached, so the row gets layout parameters from the
        // table before the explicit addView below.
        TableRow titleRow = (TableRow) inflater.inflate(R.layout.table_row_title, this, false);
        TextView titleText = (TextView)titleRow.findViewById(R.id.title);

        titleText.setText(title);

        titleText.setTextColor(this.getResources().getColor(R.color.measure_info_config_text));

        this.addView(titleRow);
    }

    public void addEmptyRow() {
        LayoutInflater inflater = LayoutInflater.from(this.context);

        // A spacer row with no text to fill.
        TableRow emptyRow = (TableRow) inflater.inflate(R.layout.table_row_empty, this, false);
        this.addView(emptyRow);
    }

    public void addFieldValueRow(String field, String value, boolean line) {
        LayoutInflater inflater = LayoutInflater.from(this.context);

        // The row layout must contain views with the ids field and value, or filling them below
        // fails.
        TableRow fieldValueRow = (TableRow) inflater.inflate(R.layout.table_row_field_value, this, false);

        TextView fieldText = (TextView)fieldValueRow.findViewById(R.id.field);
        fieldText.setText(field);
        fieldText.setTextColor(this.getResources().getColor(R.color.measure_info_config_value));

        TextView valueText = (TextView)fieldValueRow.findViewById(R.id.value);
        valueText.setText(value);
        valueText.setTextColor(this.getResources().getColor(R.color.measure_info_config_value));

        this.addView(fieldValueRow);

        // When line is true, a separator row follows the field and value row.
        if(line) {
            TableRow lineRow = (TableRow) inflater.inflate(R.layout.table_row_line, this, false);
            this.addView(lineRow);
        }
    }
    /**
     * Works like addTitleRow but uses the sub-title layout.
     */
    public void addSubTitleRow(String field) {
        LayoutInflater inflater = LayoutInflater.from(this.context);

        TableRow subTitleRow = (TableRow) inflater.inflate(R.layout.table_row_sub_title, this, false);

        TextView titleText = (TextView)subTitleRow.findViewById(R.id.title);
        titleText.setText(field);
        titleText.setTextColor(this.getResources().getColor(R.color.measure_info_config_text));

        this.addView(subTitleRow);
    }

}
