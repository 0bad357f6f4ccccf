/*
 * Holds the ButterKnife binding for FaqsFragment. The constructor looks up the required
 * RecyclerView in the inflated view and assigns it to the fragment, and unbind clears that field.
 * unbind may run once per binding, because target is nulled and a second call throws
 * IllegalStateException.
 */
package com.norlanex.ebox.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class FaqsFragment_ViewBinding implements Unbinder {
  private FaqsFragment target;

  public FaqsFragment_ViewBinding(FaqsFragment target, View source) {
    this.target = target;

    target.faqListView = Utils.findRequiredViewAsType(source, R.id.faq_list_view, "field 'faqListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FaqsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqListView = null;
  }
}
