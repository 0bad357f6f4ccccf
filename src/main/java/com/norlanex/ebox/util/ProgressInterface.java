package com.norlanex.ebox.util;

/**
 * Something that can show that work is in progress (CustomSeekBar calls it while it loads).
 */
public interface ProgressInterface {
    void showProgress();
}
