package com.norlanex.ebox.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.activity.event.ProgressBarEvent;
import com.norlanex.ebox.domain.entities.Ebox;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.service.error.HttpExceptionEvent;
import com.norlanex.ebox.stubs.CloudStandIn;
import com.norlanex.ebox.stubs.EboxDeviceStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's request layer (ChartDataManager / MyEBOXDataManager as ServiceLocator builds them) against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRequestTest {

    /**
     * Events may be added on another thread while awaitEvent iterates; a copy-on-write list allows
     * this without a ConcurrentModificationException.
     */
    private final List<BaseEvent> events = new CopyOnWriteArrayList<>();
    private ChartDataManager device;

    @Before
    public void connect() {
        CloudStandIn.start();
        EboxDeviceStandIn.reset();
        CloudStandIn.reset();
        Ebox ebox = new Ebox();
        ebox.setIp("127.0.0.1");
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().setCurrentEbox(ebox);
        device = ServiceLocator.getServiceLocator().getChartDataManagerService();
        EboxEventBus.register(this);
    }

    @After
    public void disconnect() {
        // Without this, the finished test instance would stay on the bus and keep collecting
        // events from later tests.
        EboxEventBus.unregister(this);
    }

    public void onEvent(HttpExceptionEvent e) { events.add(e); }

    public void onEvent(ProgressBarEvent e) { events.add(e); }

    private <T extends BaseEvent> T awaitEvent(Class<T> type) throws InterruptedException {
        // 500 polls of 10 ms each give roughly 5 s before the AssertionError.
        for (int i = 0; i < 500; i++) {
            for (BaseEvent e : events) if (type.isInstance(e)) return type.cast(e);
            Thread.sleep(10);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void requestEndsItsProgress() {
        // The events are read right after the call, with no waiting, so both progress events must
        // be posted before getBios returns. If no event arrived, index -1 throws.
        device.getBios(null);
        // Each request with the progress bar posts "shown" and then "hidden".
        BaseEvent last = events.get(events.size() - 1);
        assertFalse(((ProgressBarEvent) last).getProgress());
    }

    @Test
    public void alarmCallsUseTheirIdAndUnknownIdIsAn418() throws Exception {
        assertEquals(1, device.getAlarmSetting(1L).getData().getAlarmId());
        assertTrue(device.deleteAlarmConfig(1L).isValid());
        // Whether or not the call throws, the error must still reach the bus as an
        // HttpExceptionEvent.
        try {
            device.getAlarmSetting(1L);
        } catch (RuntimeException expected) {
            // The body of a 418 is not a setting.
        }
        String message = awaitEvent(HttpExceptionEvent.class).getError().getMessage();
        // The device's error body, without the unread part of the buffer.
        assertTrue(message.contains("418") && message.indexOf('\0') < 0);
    }

    @Test
    public void cloudLoginSendsTheCredentialsAsTyped() {
        MyEBOXDataManager cloud = ServiceLocator.getServiceLocator().getMyEBOXDataManagerService();
        CloudStandIn.addAccount("new+user@ebox.test", "p&ss word");
        assertTrue(cloud.login("new+user@ebox.test", "p&ss word", true));
        assertNotNull(cloud.getFirmwareInfo(false).getVersion());
    }
}
