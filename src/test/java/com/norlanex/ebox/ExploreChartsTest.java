package com.norlanex.ebox;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norlanex.ebox.activity.EboxDetailActivity;
import com.norlanex.ebox.domain.entities.Ebox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ExploreChartsTest {
    void idle(int ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
    }
    void run() throws Exception {
        Ebox e = new Ebox(); e.setIp("127.0.0.1"); e.setName("test");
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().setCurrentEbox(e);
        ActivityController<EboxDetailActivity> c = Robolectric.buildActivity(EboxDetailActivity.class).setup();
        EboxDetailActivity a = c.get();
        ViewPager p = a.findViewById(R.id.pager);
        for (int i = 0; i < 5; i++) { p.setCurrentItem(i, false); idle(1500); System.out.println("PAGE " + i + " ok"); }
        for (Fragment f : a.getSupportFragmentManager().getFragments()) System.out.println("FRAG " + f);
    }
    @Test public void portrait() throws Exception { run(); }
    @Test @Config(qualifiers = "land") public void landscape() throws Exception { run(); }
}
