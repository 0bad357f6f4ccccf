package com.norlanex.ebox;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norlanex.ebox.activity.EboxDetailActivity;
import com.norlanex.ebox.activity.EboxSelectionActivity;
import com.norlanex.ebox.activity.EboxSelectionFrom;
import com.norlanex.ebox.stubs.EboxDeviceStandIn;
import com.rentavan.charts.ChartView;
import com.rentavan.charts.Series;
import com.rentavan.charts.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ExploreChartsTest {
    void idle(int ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
    }
    void dump(View v, String ind) {
        if (v instanceof ChartView) {
            ChartView c = (ChartView) v;
            System.out.println(ind + "CHART " + v.getResources().getResourceEntryName(v.getId()) + " shown=" + v.isShown());
            for (Series<?> s : c.getShinobiChart().getSeries()) {
                StringBuilder b = new StringBuilder();
                int n = 0;
                for (Object d : s.getDataAdapter()) { if (n++ < 4) b.append(((Data<?, ?>) d).getX()).append("=").append(((Data<?, ?>) d).getY()).append(" "); }
                System.out.println(ind + "  SERIES '" + s.getTitle() + "' hidden=" + s.isHidden() + " n=" + s.getDataAdapter().size() + " " + b);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind);
        }
    }
    void run() throws Exception {
        EboxDeviceStandIn.start(); EboxDeviceStandIn.reset();
        EboxSelectionActivity sel = Robolectric.buildActivity(EboxSelectionActivity.class,
                EboxSelectionActivity.newIntent(RuntimeEnvironment.getApplication(), EboxSelectionFrom.SPLASH_SCREEN)).setup().get();
        sel.onIpAddressSelected("127.0.0.1");
        Intent in = null;
        for (int i = 0; i < 300 && in == null; i++) { idle(20); in = shadowOf(sel).getNextStartedActivity(); }
        EboxDetailActivity a = Robolectric.buildActivity(EboxDetailActivity.class, in).setup().get();
        ViewPager p = a.findViewById(R.id.pager);
        for (int i = 0; i < 5; i++) {
            p.setCurrentItem(i, false); idle(3000);
            System.out.println("PAGE " + i);
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f.getUserVisibleHint() && f.getView() != null) { System.out.println(" FRAG " + f.getClass().getSimpleName()); dump(f.getView(), "  "); }
        }
    }
    @Test public void portrait() throws Exception { run(); }
    @Test @Config(qualifiers = "land") public void landscape() throws Exception { run(); }
}
