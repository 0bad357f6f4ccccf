/*
 * Connects HelpWizardFragment's view fields to views in an inflated layout and clears them again.
 * The constructor requires the title, text and image views and leaves the youtube_video frame null
 * when absent; unbind nulls the same fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.norlanex.ebox.fragment.help;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

@UiThread
public class HelpWizardFragment_ViewBinding implements Unbinder {
  private HelpWizardFragment target;

  @UiThread
  public HelpWizardFragment_ViewBinding(HelpWizardFragment target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    // Optional lookup: a layout without this id yields null instead of failing.
    target.youtubeFrameLayout = Utils.findOptionalViewAsType(source, R.id.youtube_video, "field 'youtubeFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpWizardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mTextView = null;
    target.mImageView = null;
    target.youtubeFrameLayout = null;
  }
}
