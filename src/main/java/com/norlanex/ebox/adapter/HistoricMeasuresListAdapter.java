/*
 * Shows a Measures list in a RecyclerView, where each row's MeasureRowType decides both the layout
 * inflated and how the row is filled. getItemViewType returns the type's ordinal, which
 * onCreateViewHolder matches to a layout. onBindViewHolder fills text and icons from the row and
 * from global application info, then attaches click listeners that call back into the externally
 * set listeners with the row at the bound position. setItemList swaps the whole list and rebinds
 * everything.
 */
package com.norlanex.ebox.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.business.MEASURE_STATE;
import com.norlanex.ebox.domain.entities.measure.MeasureItem;
import com.norlanex.ebox.domain.entities.measure.MeasureRow;
import com.norlanex.ebox.domain.entities.measure.Measures;
import com.norlanex.ebox.util.Date2String;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description Historic measures list RecyclerView adapter.
 */
public class HistoricMeasuresListAdapter extends RecyclerView.Adapter<HistoricMeasuresListAdapter.HistoricMeasuresViewHolder> {

	/**
	 * Starts empty so getItemCount works before setItemList; setItemList replaces the reference
	 * rather than copying the list.
	 */
	private Measures measures = new Measures();

	//External listeners
	OnHistoricMeasuresClickListener clickListener = null;

	/**
	 * Listener called when an historic item has been selected.
	 */
	public interface OnHistoricMeasuresClickListener {

		void onItemClick(MeasureRow row, View v, List<View> itemViews);
	}
	/**
	 * Stays null until set; HistoricMenuClickListener ignores taps while it is null.
	 */
	OnHistoricMeasuresMenuButtonClickListener menuButtonClickListener = null;

	/**
	 * Listener called when the menu button of a list item for this historic measure list adapter is clicked
	 */
	public interface OnHistoricMeasuresMenuButtonClickListener {

		void onMenuButtonClick(MeasureRow row, View v);
	}

	/**
	 * Keeps track of the current historic item views.
	 */
	List<View> itemViews = new ArrayList<View>();

	@Override
	public int getItemViewType(int position) {
		// The enum ordinal serves as the view type, and onCreateViewHolder compares against the
		// same ordinals.
		return measures.get(position).getRowType().ordinal();
	}

	public Long getHigherMeasureId() {
		// When Measures has no real time or record id this yields 0; for example, a null id
		// returns 0L rather than null.
		return measures.getRealTimeOrRecordMeasureId() != null ? measures.getRealTimeOrRecordMeasureId() : Long.valueOf(0L);
	}

	/**
	 * RecyclerView required methods.
	 */
	@Override
	public int getItemCount() {
		return measures.size();
	}

	@Override
	public void onBindViewHolder(HistoricMeasuresViewHolder holder, final int position) {

		MeasureRow row = measures.get(position);

		// Stays true only for MEASURE_RECORDING rows, since every other branch clears it;
		// applyRowStyle uses it to pick the record icon instead of the sound icon.
		boolean isRecording = true;

		Context context = holder.itemView.getContext();

		// If the row is the real time measure
		if (row.getRowType() == MeasureRow.MeasureRowType.MEASURE_HEADER) {
			holder.status.setText(holder.status.getResources().getText(R.string.ebox_realtime));

			// The end date is shown only while the global state is REAL_TIME; otherwise the text
			// is cleared, so a recycled view shows no leftover date.
			if (ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasureState() == MEASURE_STATE.REAL_TIME) {
				holder.statusText.setText(Date2String.formatDisplayDate(ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasure().getEndDate()));
			} else {
				holder.statusText.setText("");
			}
			isRecording = false;
		}
		else if (row.getRowType() == MeasureRow.MeasureRowType.MEASURE_ITEM) {
			MeasureItem measureItem = (MeasureItem) row;

			// Item rows use the shared item layout, so the action button and the name and date
			// views are used here without null checks.
			holder.action_button.setVisibility(View.VISIBLE);
			holder.historic_name.setText(measureItem.getName());
			// A missing start or stop leaves that part of the placeholder empty; for example, an
			// item with only a start shows the start and an empty end.
			String date_start = "";
			String date_end = "";
			if (measureItem.getStart() != null) {
				date_start = Date2String.formatDisplayDate(measureItem.getStart());
			}
			if (measureItem.getStop() != null) {
				date_end = Date2String.formatDisplayDate(measureItem.getStop());
			}
			holder.historic_date.setText(context.getString(R.string.historic_date_placeholder, date_start, date_end));

			isRecording = false;
		}
		else if (row.getRowType().equals(MeasureRow.MeasureRowType.MEASURE_RECORDING)) {

			MeasureItem measureItem = (MeasureItem) row;
			holder.sound_icon.setImageResource(R.drawable.ic_record);
			holder.historic_name.setText(holder.historic_name.getResources().getText(R.string.ebox_recording));

			// The start–stop range appears only once a stop exists and the row is selected;
			// HistoricItemClickListener sets the stop on tap. Otherwise only the start is shown.
			if (measureItem.getStop() != null && measureItem.isSelected()) {
				holder.historic_date.setText(context.getString(R.string.historic_date_placeholder, Date2String.formatDisplayDate(measureItem.getStart()), Date2String.formatDisplayDate(measureItem.getStop())));
			} else {
				holder.historic_date.setText(Date2String.formatDisplayDate(measureItem.getStart()));
			}
		}
		else {
			isRecording = false;
		}

		// Header, title, empty and footer layouts may lack this view, hence the null check.
		if(holder.action_button != null) {
			holder.action_button.setOnClickListener(new HistoricMenuClickListener(this, position));
		}

		// Title, empty and footer rows get neither styling nor a click handler; passing null
		// removes a handler left on a recycled view.
		if (row.getRowType().equals(MeasureRow.MeasureRowType.MEASURE_TITLE)) {
			holder.itemView.setOnClickListener(null);
		}
		else if (row.getRowType().equals(MeasureRow.MeasureRowType.MEASURE_EMPTY)) {
			holder.itemView.setOnClickListener(null);
		}
		else if(row.getRowType().equals(MeasureRow.MeasureRowType.MEASURE_FOOTER)) {
			holder.itemView.setOnClickListener(null);
		}
		else {
			holder.applyRowStyle(row.isSelected(), isRecording);
			// The position is captured at bind time for the item click handler.
			holder.itemView.setOnClickListener(new HistoricItemClickListener(this, position));
		}
	}

	@Override
	public HistoricMeasuresViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = null;
		// Item and recording rows share one layout. Any type not listed, including MEASURE_FOOTER,
		// falls through to the footer layout.
		if(viewType == MeasureRow.MeasureRowType.MEASURE_ITEM.ordinal()
				|| viewType == MeasureRow.MeasureRowType.MEASURE_RECORDING.ordinal()) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_historic_measure_list_item, parent, false);
		} else if (viewType == MeasureRow.MeasureRowType.MEASURE_HEADER.ordinal()) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recorder_section, parent, false);
		} else if (viewType == MeasureRow.MeasureRowType.MEASURE_TITLE.ordinal()) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_title, parent, false);
		} else if (viewType == MeasureRow.MeasureRowType.MEASURE_EMPTY.ordinal()) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_empty_list, parent, false);
		} else {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_historic_footer_section, parent, false);
		}

		// Every inflated view is appended and none is removed here, so the list grows with each
		// holder the RecyclerView creates.
		itemViews.add(v);

		return new HistoricMeasuresViewHolder(v);

	}

	/**
	 * ViewHolder class.
	 */
	public static class HistoricMeasuresViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_historic_measure_name)
		TextView historic_name;
		@BindView(R.id.tv_historic_measure_date)
		TextView historic_date;
		@BindView(R.id.iv_sound)
		ImageView sound_icon;
		@BindView(R.id.iv_item_action)
		ImageView action_button;
		@BindView(R.id.tv_ebox_status) TextView status;
		@BindView(R.id.tv_ebox_status_text)  TextView statusText;

		/**
		 * Hides the base class itemView with the same view; applyRowStyle reads this copy.
		 */
		private View itemView;

		public HistoricMeasuresViewHolder(View v) {
			super(v);
			itemView = v;
			// Fills the annotated fields. Each one may stay null when the inflated layout lacks
			// its id.
			ButterKnife.bind(this, v);
		}

		/**
		 * Selected rows get the realtime background with white text and icons; other rows get the
		 * list item background and the font colors. isRecording only chooses the record or the
		 * sound icon, each in its off variant. Every view is null-checked because each layout
		 * holds only some of the ids.
		 */
		public void applyRowStyle(final boolean isSelected, final boolean isRecording) {
			Resources resources = itemView.getContext().getResources();
			if(action_button != null) {
				action_button.setColorFilter(resources.getColor(R.color.fr_rms_measure_item_time));
			}
			if (isSelected) {
				itemView.setBackgroundColor(resources.getColor(R.color.fr_rms_measure_realtime));
				int color = resources.getColor(android.R.color.white);
				if (historic_name != null) {
					historic_name.setTextColor(color);
				}
				if (historic_date != null) {
					historic_date.setTextColor(resources.getColor(R.color.font_color_type_10));
				}
				if (sound_icon != null) {
					if (isRecording) {
						sound_icon.setImageResource(R.drawable.ic_record_off);
						sound_icon.setColorFilter(resources.getColor(R.color.white));
					} else {
						sound_icon.setImageResource(R.drawable.ic_sound_off);
						sound_icon.setColorFilter(resources.getColor(R.color.white));
					}
				}
				if (status != null) {
					status.setTextColor(color);
				}
				if (statusText != null) {
					statusText.setTextColor(color);
				}
				if (action_button != null) {
					action_button.setImageResource(R.drawable.ic_actions_on);
				}
			} else {
				itemView.setBackgroundResource(R.drawable.bg_historic_measure_list_item);
				if (historic_name != null) {
					historic_name.setTextColor(resources.getColor(R.color.font_color_type_5));
				}
				if (historic_date != null) {
					historic_date.setTextColor(resources.getColor(R.color.font_color_type_12));
				}
				if (sound_icon != null) {
					if (isRecording) {
						sound_icon.setImageResource(R.drawable.ic_record_off);
						sound_icon.setColorFilter(resources.getColor(R.color.fr_rms_measure_icon));
					} else {
						sound_icon.setImageResource(R.drawable.ic_sound_off);
						sound_icon.setColorFilter(resources.getColor(R.color.fr_rms_measure_icon));
					}
				}
				if (status != null) {
					status.setTextColor(resources.getColor(R.color.font_color_type_5));
				}
				if (statusText != null) {
					statusText.setTextColor(resources.getColor(R.color.font_color_type_12));
				}
				if (action_button != null) {
					action_button.setImageResource(R.drawable.ic_actions_off);
				}
			}
		}

	}

	public void setItemList(Measures list) {
		this.measures = list;
		// Rebinds all rows, so positions captured by the click listeners match the new list.
		notifyDataSetChanged();
	}

	public void setOnHistoricMeasuresClickListener(OnHistoricMeasuresClickListener listener) {
		this.clickListener = listener;
	}

	public void setOnHistoricMeasuresMenuButtonClickListener(OnHistoricMeasuresMenuButtonClickListener listener) {
		this.menuButtonClickListener = listener;
	}

	public MeasureRow getRow(int position) {
		// Used by both click listeners with the position they captured at bind time.
		return measures.get(position);
	}
}
