package com.norlanex.ebox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.norlanex.ebox.activity.settings.SettingsActivity;
import com.norlanex.ebox.domain.entities.Ebox;
import com.norlanex.ebox.stubs.EboxDeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExploreSettingsTmpTest {
    SettingsActivity settings;

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static void shot(Activity a, String name) {
        try {
            idle();
            View v = a.getWindow().getDecorView();
            Bitmap b = Bitmap.createBitmap(v.getWidth() > 0 ? v.getWidth() : 480, v.getHeight() > 0 ? v.getHeight() : 800, Bitmap.Config.ARGB_8888);
            v.draw(new android.graphics.Canvas(b));
            try (FileOutputStream o = new FileOutputStream("/tmp/chk-settings/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    AppCompatActivity open(Activity from, int id, boolean forResult) {
        idle();
        from.findViewById(id).performClick();
        Intent next = SettingsTest.await(() -> forResult ? (shadowOf(from).peekNextStartedActivityForResult() == null ? null : shadowOf(from).getNextStartedActivityForResult().intent) : shadowOf(from).getNextStartedActivity());
        try {
            return (AppCompatActivity) Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        } catch (ClassNotFoundException e) { throw new RuntimeException(e); }
    }

    void dialog(AppCompatActivity a, int id, String name) {
        a.findViewById(id).performClick();
        idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                System.out.println("DIALOG " + name + " " + f.getClass().getSimpleName());
                View d = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                Bitmap b = Bitmap.createBitmap(Math.max(1, d.getWidth()), Math.max(1, d.getHeight()), Bitmap.Config.ARGB_8888);
                d.draw(new android.graphics.Canvas(b));
                try (FileOutputStream o = new FileOutputStream("/tmp/chk-settings/dlg_" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); } catch (Exception e) { throw new RuntimeException(e); }
                ((DialogFragment) f).dismiss();
                idle();
            }
        }
    }

    @Test
    public void explore() {
        EboxDeviceStandIn.start();
        EboxDeviceStandIn.reset();
        Ebox ebox = new Ebox();
        ebox.setIp("127.0.0.1");
        ebox.setModel(EboxDeviceStandIn.model);
        ServiceLocator.getServiceLocator().getGlobalApplicationInfo().setCurrentEbox(ebox);
        settings = Robolectric.buildActivity(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        shot(settings, "menu");
        AppCompatActivity bios = open(settings, R.id.rl_menu_bios, false);
        shot(bios, "bios");
        dialog(bios, R.id.se_date, "date");
        dialog(bios, R.id.se_cost, "coin");
        dialog(bios, R.id.se_name, "name");
        AppCompatActivity colors = open(bios, R.id.se_color, true);
        shot(colors, "colors");
        AppCompatActivity com = open(settings, R.id.rl_menu_communications, false);
        shot(com, "com");
        shot(open(com, R.id.se_wifi, true), "wifi");
        shot(open(com, R.id.se_3g, true), "3g");
        AppCompatActivity input = open(settings, R.id.rl_menu_input, false);
        shot(input, "input");
        dialog(input, R.id.se_mode_1, "mode");
        dialog(input, R.id.se_factor_2, "factor");
        AppCompatActivity inst = open(settings, R.id.rl_menu_installation, false);
        shot(inst, "inst");
        AppCompatActivity evq = open(inst, R.id.se_evq_config, true);
        shot(evq, "evq");
        dialog(evq, R.id.se_hole, "percent");
        AppCompatActivity pinzas = open(inst, R.id.se_config_pinzas, true);
        shot(pinzas, "pinzas");
        AppCompatActivity det = open(pinzas, R.id.se_primary, true);
        shot(det, "pinzas_det");
        dialog(det, R.id.se_scale, "scale");
        AppCompatActivity ten = open(inst, R.id.se_config_sequence, true);
        shot(ten, "tensions");
        dialog(ten, R.id.se_tension_L1, "tension");
        AppCompatActivity tr = open(inst, R.id.se_transform_relation, true);
        shot(tr, "transf");
        dialog(tr, R.id.se_circuit_type, "circuit");
        dialog(tr, R.id.se_frequency, "freq");
        AppCompatActivity gr = open(settings, R.id.rl_menu_measure, false);
        shot(gr, "gran");
        dialog(gr, R.id.measure_set_all_b, "setall");
        AppCompatActivity al = open(settings, R.id.rl_menu_alarm, false);
        shot(al, "alarms");
        androidx.recyclerview.widget.RecyclerView rv = al.findViewById(R.id.recycler_view);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent e = shadowOf(al).getNextStartedActivityForResult().intent;
        AppCompatActivity ad = Robolectric.buildActivity(com.norlanex.ebox.activity.settings.AlarmSettingsDetailsActivity.class, e).setup().get();
        shot(ad, "alarm_det");
        dialog(ad, R.id.se_unit, "unit");
        dialog(ad, R.id.se_action, "action");
        dialog(ad, R.id.se_higher_value, "limit");
        AppCompatActivity fw = open(settings, R.id.rl_menu_firmware, false);
        SettingsTest.await(() -> fw.findViewById(R.id.progress).getVisibility() != View.VISIBLE);
        shot(fw, "firmware");
    }
}
