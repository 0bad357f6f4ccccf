/*
 * Shows a selection list of historic eboxes. Once the activity exists, it disables both
 * swipe-refresh layouts, shows the empty state and loads the list returned by getHistoricMYeBOX,
 * so pull-to-refresh is never offered.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.os.Bundle;

import com.norlanex.ebox.domain.event.BaseEvent;

public class HistoricEboxSelectionFragment extends EboxSelectionFragment {


  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    swipeRefreshLayout.setEnabled(false);
    swipeRefreshEmptyLayout.setEnabled(false);
    showEmptyState();
    onEboxesLoaded(getHistoricMYeBOX());
  }

  public void onEvent(BaseEvent event) {
    // Events are intentionally ignored here
  }
}
