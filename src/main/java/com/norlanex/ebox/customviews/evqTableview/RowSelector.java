/*
 * Lets a table view highlight or unhighlight a row's view.
 */
package com.norlanex.ebox.customviews.evqTableview;

import android.view.View;

public interface RowSelector {
  public void highlightRow(View view);

  public void unhighlightRow(View view);

}
