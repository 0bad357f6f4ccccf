/*
 * Connects a SeekBarController to its views. It assigns the real-time ImageView to mReset and
 * routes clicks on the left and right arrows to onLeftArrowClick and onRightArrowClick through
 * debouncing listeners. unbind() removes those listeners and clears the references.
 */
package com.norlanex.ebox.controller;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class SeekBarController_ViewBinding implements Unbinder {
  private SeekBarController target;

  private View rightArrow;

  private View leftArrow;

  public SeekBarController_ViewBinding(SeekBarController target, View view) {
    this.target = target;

    // Fails if the view holds no real_time view or if that view is not an ImageView.
    target.mReset = Utils.findRequiredViewAsType(view, R.id.real_time, "field 'mReset'", ImageView.class);
    View view2;
    view2 = Utils.findRequiredView(view, R.id.left_seekbar_arrow, "method 'onLeftArrowClick'");
    leftArrow = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftArrowClick();
      }
    });
    view2 = Utils.findRequiredView(view, R.id.right_seekbar_arrow, "method 'onRightArrowClick'");
    rightArrow = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightArrowClick();
      }
    });
  }

  @Override
  public void unbind() {
    SeekBarController target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReset = null;

    leftArrow.setOnClickListener(null);
    leftArrow = null;
    rightArrow.setOnClickListener(null);
    rightArrow = null;
  }
}
