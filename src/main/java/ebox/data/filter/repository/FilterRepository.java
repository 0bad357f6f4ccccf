package ebox.data.filter.repository;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.activity.event.ProgressBarEvent;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.event.EboxEventBus;

/**
 * Short shared helpers: the app's current measure, the busy (progress bar) signal and a
 * StringBuilder started with a text.
 */
public class FilterRepository {

    public static MeasureInfo getMeasureInfo() {
        return ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasure();
    }

    public static void setBusy(boolean busy) {
        EboxEventBus.postEvent(new ProgressBarEvent(busy));
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder appendSeparator(String s, String separator) {
        return newBuilder(s).append(separator);
    }
}
