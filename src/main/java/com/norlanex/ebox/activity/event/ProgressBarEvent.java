/*
 * An always-valid event with one progress flag: ConfigViewActivity shows its progress view when
 * the flag is true and hides it when false.
 */
package com.norlanex.ebox.activity.event;

import com.norlanex.ebox.domain.event.BaseEvent;

public class ProgressBarEvent extends BaseEvent {

  protected boolean progress = false;

  public ProgressBarEvent(boolean progress) {
    this.progress = progress;
  }

  public boolean getProgress() {
    return progress;
  }

  @Override
  public boolean isValid() {
    return true;
  }
}
