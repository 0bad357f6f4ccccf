// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

/** A plain x/y pair. */
public class DataPoint<Tx, Ty> implements Data<Tx, Ty> {
    private final Tx x;
    private final Ty y;

    public DataPoint(Tx x, Ty y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public Tx getX() { return x; }

    @Override
    public Ty getY() { return y; }

    @Override
    public String toString() { return "(" + x + ", " + y + ")"; }
}
