/*
 * Holds application-wide state: the current measure, the current and selected Ebox, recording
 * flags, locale, Wi-Fi SSID and a list of interrupt markers. Filter lookups delegate to the
 * current MeasureInfo, so the set of reachable FilterInfo objects changes whenever the measure is
 * replaced. setCurrentEbox replaces the measure with a new REAL_TIME one created through
 * ServiceLocator.
 */
package com.norlanex.ebox.domain.entities.business;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.Ebox;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GlobalApplicationInfo {
	protected MeasureInfo mCurrentMeasure;
	protected Ebox mCurrentEbox, mSelectedEbox;
	protected boolean mIsRecording;
	private Locale mLocale;
	private String mCurrentWifiSsid;
	/**
	 * Behaves as a counter: add appends true and remove drops the head, so only the size carries
	 * information.
	 */
	private List<Boolean> mThreadIsInterrumpedList = new ArrayList<Boolean>();
	private boolean recordingRowSelected;

	/**
	 * The selected Ebox stays null until setSelectedEbox is called.
	 */
	public GlobalApplicationInfo() {
		mCurrentMeasure = new MeasureInfo();
		mCurrentEbox = new Ebox();
	}

	public synchronized void addThreadIsInterrumped() {
		mThreadIsInterrumpedList.add(true);
	}

	public Ebox getCurrentEbox() {
		return mCurrentEbox;
	}

	public Map<ChartType, FilterInfo> getCurrentFilterInfo() {
		return mCurrentMeasure.getCurrentFilterInfo();
	}

	public MeasureInfo getCurrentMeasure() {
		return mCurrentMeasure;
	}

	public MEASURE_STATE getCurrentMeasureState() {
		return mCurrentMeasure.getState();
	}

	public String getCurrentWifiSsid() {
		return mCurrentWifiSsid;
	}

	public Locale getLocale() {
		return mLocale;
	}

	public Ebox getSelectedEbox() {
		return mSelectedEbox;
	}

	public List<Boolean> getThreadIsInterrumpedList() {
		return mThreadIsInterrumpedList;
	}

	public boolean isRecording() {
		return mIsRecording;
	}

	public boolean isRecordingRowSelected() {
		return recordingRowSelected;
	}

	/**
	 * Loads the FilterInfo of the current measure for the given chart type
	 */
	public FilterInfo loadFilterInfo(ChartType aChartType) {
		return mCurrentMeasure.loadFilterInfo(aChartType);
	}

	/**
	 * Loads the FilterInfo used in real time for the given chart type
	 */
	public FilterInfo loadRealtimeFilter(ChartType aGraphType) {
		// Uses the same map as loadFilterInfo; no separate real-time store exists.
		return loadFilterInfo(aGraphType);
	}

	/**
	 * Does nothing when the list is empty, so unmatched removals are harmless.
	 */
	public synchronized void removeThreadIsInterrumped() {
		if (mThreadIsInterrumpedList.size() > 0)
			mThreadIsInterrumpedList.remove(0);
	}

	public void setCurrentEbox(Ebox aEbox) {
		mCurrentEbox = aEbox;
		// Filters registered on the previous measure are no longer reachable through this object
		// once this line runs.
		mCurrentMeasure = ServiceLocator.getServiceLocator().createMeasureInfo(
				null, null, null, MEASURE_STATE.REAL_TIME, null, true);
	}

	public void setCurrentMeasure(MeasureInfo aMeasureInfo) {
		mCurrentMeasure = aMeasureInfo;
	}

	public void setCurrentWifiSsid(String currentWifiSsid) {
		mCurrentWifiSsid = currentWifiSsid;
	}

	public void setIsRecording(boolean isRecording) {
		mIsRecording = isRecording;
	}

	public void setLocale(Locale aLocale) {
		mLocale = aLocale;
	}

	public void setRecordingRowSelected(boolean aRecordingRowSelected) {
		this.recordingRowSelected = aRecordingRowSelected;
	}

	public void setSelectedEbox(Ebox aSelectedEbox) {
		mSelectedEbox = aSelectedEbox;
	}

}
