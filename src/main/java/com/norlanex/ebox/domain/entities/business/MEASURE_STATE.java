/*
 * Four measure states; a new MeasureInfo starts in REAL_TIME.
 */
package com.norlanex.ebox.domain.entities.business;

public enum MEASURE_STATE {
  RECORDING, REAL_TIME, HISTORY, EMPTY_ROW

}
