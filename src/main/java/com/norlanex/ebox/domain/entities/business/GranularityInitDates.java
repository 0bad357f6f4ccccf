/*
 * Stores one start date per granularity, any of which may be null. getInitDate picks the date for
 * a given granularity and falls back to the one-second date when the granularity is null.
 * MeasureInfo.getStartMilliseconds then falls back to the measure start whenever the chosen date
 * is null.
 */
package com.norlanex.ebox.domain.entities.business;

import java.util.Date;

public class GranularityInitDates {
	protected Date init1s;
	protected Date init1m;
	protected Date init5m;
	protected Date init15m;
	protected Date init1h;
	protected Date init1d;

	public Date getInit15m() {
		return init15m;
	}

	public Date getInit1d() {
		return init1d;
	}

	public Date getInit1h() {
		return init1h;
	}

	public Date getInit1m() {
		return init1m;
	}

	public Date getInit1s() {
		return init1s;
	}

	public Date getInit5m() {
		return init5m;
	}

	/***
	 * Returns the init date for a given granularity, or the one second init
	 * date when no granularity is given
	 */
	public Date getInitDate(GRANULARITY aGranularity) {
		// This check must come first, because switching on a null enum throws
		// NullPointerException.
		if (aGranularity == null)
			return init1s;
		switch (aGranularity) {
		case ONE_DAY:
			return init1d;
		case ONE_HOUR:
			return init1h;
		case ONE_MINUTE:
			return init1m;
		case ONE_SECOND:
			return init1s;
		case FIFTEEN_MINUTES:
			return init15m;
		case FIVE_MINUTE:
			return init5m;
		default:
			return init1s;
		}
	}

	public void setInit15m(Date init15m) {
		this.init15m = init15m;
	}

	public void setInit1d(Date init1d) {
		this.init1d = init1d;
	}

	public void setInit1h(Date init1h) {
		this.init1h = init1h;
	}

	public void setInit1m(Date init1m) {
		this.init1m = init1m;
	}

	public void setInit1s(Date init1s) {
		this.init1s = init1s;
	}

	public void setInit5m(Date init5m) {
		this.init5m = init5m;
	}
}
