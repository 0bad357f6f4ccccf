package com.rentavan.charts;

import android.graphics.PointF;
import android.os.SystemClock;

class TimedPoint {

    final PointF point;
    final long timestamp;

    TimedPoint(final float x, final float y) {
        this.point = new PointF(x, y);
        // Uptime is counted since boot, excluding deep sleep. It records when this object was
        // created, not when the touch event occurred.
        this.timestamp = SystemClock.uptimeMillis();
    }

    /**
     * @param then The other TimedPoint.
     * @return The timestamp of then minus the timestamp of this point.
     */
    long timeSince(final TimedPoint then) {
        // The result is positive when then is the later point. Example: this at 1000 and then at
        // 1250 gives 250.
        return then.timestamp - timestamp;
    }

    @Override
    public boolean equals(final Object otherObject) {
        if (this == otherObject) {
            return true;
        }

        if (!(otherObject instanceof TimedPoint)) {
            return false;
        }

        final TimedPoint otherTimedPoint = (TimedPoint) otherObject;

        // Same timestamp and same pixel values.
        return timestamp == otherTimedPoint.timestamp && point.equals(otherTimedPoint.point);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 17;
        // hashCode of the long produced the same way as java.lang.Long#hashCode().
        result = prime * result + (int) (timestamp ^ (timestamp >>> 32));
        result = prime * result + point.hashCode();
        return result;
    }
}
