package com.norlanex.ebox;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.norlanex.ebox.activity.EboxDetailActivity;
import com.norlanex.ebox.domain.entities.Ebox;
import com.norlanex.ebox.stubs.EboxDeviceStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Supplier;

/** Steps the tests share: waiting for the stand-ins' answers, a fresh bus, the detail screen. */
final class TestSupport {

    /** Runs the main looper, frames included, until the condition holds (the stand-ins answer on worker threads). */
    static <T> T await(Supplier<T> condition) {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /**
     * Robolectric drops the main looper's pending messages after each test, and EventBus 2's main
     * thread poster then waits forever for its lost message: each test starts on a new bus.
     */
    static void freshEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Connected to the device stand-in, the detail screen opened as the connect flow opens it. */
    static EboxDetailActivity openDetail() {
        return detailScreen().setup().get();
    }

    /** The same, not yet created. */
    static ActivityController<EboxDetailActivity> detailScreen() {
        EboxDeviceStandIn.start();
        EboxDeviceStandIn.reset();
        Ebox ebox = new Ebox();
        ebox.setIp("127.0.0.1");
        ebox.setName("eBox Lab");
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().setCurrentEbox(ebox);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EboxDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return Robolectric.buildActivity(EboxDetailActivity.class, intent);
    }
}
