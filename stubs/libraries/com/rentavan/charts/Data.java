// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

/** One x/y value of a series. */
public interface Data<Tx, Ty> {
    Tx getX();
    Ty getY();
}
