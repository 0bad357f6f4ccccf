/*
 * Binds the five views of the selection layout into the fragment's fields by id and clears them
 * again on unbind. Each lookup is required, so a missing or wrong-typed view fails at bind time
 * with the field name in the message.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;
import com.norlanex.ebox.customviews.EboxList;

public class EboxSelectionFragment_ViewBinding implements Unbinder {
  private EboxSelectionFragment target;

  public EboxSelectionFragment_ViewBinding(EboxSelectionFragment target, View source) {
    this.target = target;

    target.mEboxRecycler = Utils.findRequiredViewAsType(source, R.id.ebox_list, "field 'mEboxRecycler'", EboxList.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.swipeRefreshEmptyLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_empty_layout, "field 'swipeRefreshEmptyLayout'", SwipeRefreshLayout.class);
    target.icEmptyResults = Utils.findRequiredViewAsType(source, R.id.ic_empty_results, "field 'icEmptyResults'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    EboxSelectionFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than null the fields again.
    // Afterwards all the fragment's view fields are null, so code running after onDestroyView must
    // not touch them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEboxRecycler = null;
    target.swipeRefreshLayout = null;
    target.swipeRefreshEmptyLayout = null;
    target.icEmptyResults = null;
    target.tvTitle = null;
  }
}
