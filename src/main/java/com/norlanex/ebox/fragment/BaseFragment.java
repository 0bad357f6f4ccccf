/*
 * Shared lifecycle behavior for the app's fragments. Each fragment is registered on EboxEventBus
 * from onCreate until onDestroy, keeps a paused flag in step with onResume and onPause, and on
 * every resume puts the host window into fullscreen in landscape or takes it out in portrait. It
 * also stores the granularity dialog carried by a GranularityDialogShowEvent on the application
 * object, so that a later configuration change to a non-landscape orientation can cancel that
 * dialog if it is still showing. Subclasses use isPaused, isLandscape and the typed getters for
 * the host activity and application.
 */
package com.norlanex.ebox.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.norlanex.ebox.EboxApplication;
import com.norlanex.ebox.activity.BaseActivity;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.graphic.GranularityDialogShowEvent;

public abstract class BaseFragment extends Fragment {

	/**
	 * Starts true, so a fragment counts as paused until its first onResume.
	 */
	private boolean paused = true;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The dialog is only cancelled when the new orientation is not landscape, so rotating into
		// landscape leaves an open dialog alone.
		if (!isLandscape()) {
			Dialog graphFilterDialog = getEboxApplicaton().getGranularityDialog();
			if (graphFilterDialog != null && graphFilterDialog.isShowing())
				graphFilterDialog.cancel();
		}
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister in onDestroy; the onEvent and onEventMainThread handlers here
		// and in subclasses can only receive posts between these two calls.
		EboxEventBus.register(this);
	}

	@Override
	public void onDestroy() {
		EboxEventBus.unregister(this);
		super.onDestroy();
	}

	public void onEvent(BaseEvent event){

	}

	public void onEventMainThread(GranularityDialogShowEvent event) {
		// Keeps the application's reference current, so onConfigurationChanged cancels whichever
		// dialog was announced last.
		getEboxApplicaton().setGranularityDialog(event.getGranularityDialog());
	}

	@Override
	public void onPause() {
		super.onPause();
		paused = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		paused = false;
		Window window = getActivity().getWindow();
		// This runs on every resume, so the fullscreen flag always matches the orientation the
		// fragment comes back in.
		if (isLandscape()) {
			window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Indicates whether the fragment is showing in landscape mode or not
	 *
	 * @return boolean indicating whether the fragment should be rendered in landscape or portrait mode
	 */
	public boolean isLandscape() {
		return getResources().getConfiguration().orientation ==
				Configuration.ORIENTATION_LANDSCAPE;
	}

	protected boolean isPaused() {
		return paused;
	}

	public BaseActivity getBaseActivity() {
		// Throws ClassCastException if the host activity is not a BaseActivity.
		return (BaseActivity) getActivity();
	}

	public EboxApplication getEboxApplicaton() {
		Activity activity = getActivity();
		// Returns null while the fragment is not attached to an activity.
		if (activity != null) {
			return (EboxApplication) activity.getApplication();
		} else {
			return null;
		}
	}

}
