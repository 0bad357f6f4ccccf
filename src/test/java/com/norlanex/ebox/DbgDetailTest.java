package com.norlanex.ebox;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.norlanex.ebox.activity.EboxDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DbgDetailTest {
    @Test
    public void dbg() throws Exception {
        ShadowLog.stream = System.out;
        EboxDetailActivity d = DashboardTest.openDetail();
        for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); }
        RecyclerView l = d.findViewById(R.id.list_historic_measures);
        System.out.println("DBG count=" + l.getAdapter().getItemCount());
        for (int i = 0; i < l.getAdapter().getItemCount(); i++) System.out.println("DBG type " + l.getAdapter().getItemViewType(i));
        System.out.println("DBG a=" + ((TextView) d.findViewById(R.id.tv_a_iii_value)).getText());
        System.out.println("DBG loading=" + d.findViewById(R.id.loading).getVisibility());
    }
}
