/*
 * Shows a selection list of remote eboxes. Each resume either disables pull-to-refresh when the
 * activity reports it is offline, or enables it, shows the spinner and requests the list. The
 * spinner stops when the list event or the error event arrives.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.os.Bundle;

import com.norlanex.ebox.activity.BaseActivity;
import com.norlanex.ebox.domain.event.myebox.RemoteEBoxListEvent;
import com.norlanex.ebox.domain.event.settings.ErrorSaveSettingEvent;

public class MyEboxSelectionFragment extends EboxSelectionFragment {

  public static final int defaultIndex = 0;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    showEmptyState();
  }

  public void onEventMainThread(RemoteEBoxListEvent event) {
    onEboxesLoaded(event.getEboxList());
    swipeRefreshLayout.setRefreshing(false);
  }

  /**
   * RemoteEBoxListTask reports a failed load this way: the refresh indicator stops too.
   */
  public void onEventMainThread(ErrorSaveSettingEvent event) {
    swipeRefreshLayout.setRefreshing(false);
  }

  /**
   * The offline branch applies only when the host is a BaseActivity. Any other host takes the
   * online branch and triggers a load.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (getActivity() instanceof BaseActivity && !((BaseActivity) getActivity()).isOnline()) {
      swipeRefreshLayout.setEnabled(false);
      swipeRefreshEmptyLayout.setEnabled(false);
    } else {
      swipeRefreshLayout.setEnabled(true);
      swipeRefreshEmptyLayout.setEnabled(true);
      swipeRefreshLayout.setRefreshing(true);
      loadRemoteEboxes();
    }
  }

}
