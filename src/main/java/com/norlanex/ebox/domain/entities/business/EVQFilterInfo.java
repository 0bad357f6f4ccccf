/*
 * A FilterInfo whose offset starts as null, not the base class's zero.
 */
package com.norlanex.ebox.domain.entities.business;

import com.norlanex.ebox.domain.entities.ChartType;

public class EVQFilterInfo extends FilterInfo {
  public EVQFilterInfo(ChartType aChartType) {
    super(aChartType);
    setOffset(null);
  }

}
