/*
 * Defines six time steps from one second to one day, each paired with a label string resource and
 * an icon resource. The static helpers convert between localized labels, numeric ids and constants
 * through the ordinal. Note the two indexings: fromDescription returns a 1-based id, while fromID
 * expects a 0-based index.
 */
package com.norlanex.ebox.domain.entities.business;

import android.content.Context;

import com.norlanex.ebox.R;

public enum GRANULARITY {
	ONE_SECOND(R.string.granularity_one_second, R.drawable.ic_granularidad_1seg),
	ONE_MINUTE(R.string.granularity_one_minute, R.drawable.ic_granularidad_1min),
	FIVE_MINUTE(R.string.granularity_five_minutes, R.drawable.ic_granularidad_5min),
	FIFTEEN_MINUTES(R.string.granularity_fifteen_minutes, R.drawable.ic_granularidad_15min),
	ONE_HOUR(R.string.granularity_one_hour, R.drawable.ic_granularidad_1h),
	ONE_DAY(R.string.granularity_one_day, R.drawable.ic_granularidad_1d);
	private int mIconResId;
	private int mResId;

	GRANULARITY(int anId, int icon) {
		mResId = anId;
		mIconResId = icon;
	}

	/**
	 * Returns the ordinal plus one as text, so the FIVE_MINUTE label gives "3"; an unmatched label
	 * gives "".
	 */
	public static String fromDescription(Context aContext, String aDescription) {
		for (GRANULARITY granularity : GRANULARITY.values()) {
			if (aContext.getString(granularity.mResId).equals(aDescription))
				return String.valueOf(granularity.ordinal() + 1);
		}
		return "";
	}

	/**
	 * An out-of-range id such as -1 or 6 falls back to FIVE_MINUTE instead of throwing.
	 */
	public static GRANULARITY fromID(int anId) {
		if (GRANULARITY.values().length > anId && anId >= 0)
			return values()[anId];
		else
			return GRANULARITY.FIVE_MINUTE;
	}

	/**
	 * The result starts with a comma, because a comma is prepended before every label, including
	 * the first.
	 */
	public static String getLabels(Context aContext) {
		String aLabels = "";

		for (GRANULARITY granularity : GRANULARITY.values()) {
			aLabels = aLabels + "," + aContext.getString(granularity.mResId);
		}
		return aLabels;
	}

	public int getIconResId() {
		return mIconResId;
	}
}
