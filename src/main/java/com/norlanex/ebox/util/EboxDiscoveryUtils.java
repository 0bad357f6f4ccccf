/*
 * Handles the end of an ebox discovery on the UI thread. A non-empty firmware version either shows
 * a blocking update dialog or reports an update in progress; otherwise some states open the detail
 * screen. openEboxDetail also puts the ebox at the head of a connection history saved as JSON in
 * shared preferences, then finishes the calling activity.
 */
package com.norlanex.ebox.util;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.activity.BaseActivity;
import com.norlanex.ebox.activity.EboxDetailActivity;
import com.norlanex.ebox.controller.initialization.EboxState;
import com.norlanex.ebox.dialog.UpdateFirmwareConfirmationDialogFragment;
import com.norlanex.ebox.domain.entities.Ebox;

import java.util.ArrayList;
import java.util.Date;

public class EboxDiscoveryUtils {

  public static void handleProcessFinished(final BaseActivity activity, final EboxState s, final String version, final String name) {
    // Everything is posted to the UI thread, so callers on a background thread can use this method
    // for the dialog and activity calls.
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (!version.equals("")) {
          activity.onFirmwareUpdateAvailable();

          if (s != EboxState.UPDATING) {
              activity.hideProgress();
              show(activity, version);
          } else {
            activity.onFirmwareUpdating(version);
          }


        } else {
          // Open the detail screen for these states unless it is already shown
          int ordinal = s.ordinal();
          // Only enum ordinals 0, 2 and 3 open the screen, so reordering EboxState's constants
          // changes which states qualify.
          if ((ordinal == 0 || ordinal == 2 || ordinal == 3) && !activity.isEboxDetailOpened()) {
            openEboxDetail(activity, name);
          }
        }
      }
    });
  }

  private static void show(final BaseActivity baseActivity, final String version){
    final UpdateFirmwareConfirmationDialogFragment instance = new UpdateFirmwareConfirmationDialogFragment();

    final Bundle bundle = new Bundle();
    bundle.putString("version", version);
    instance.setArguments(bundle);
    // Not cancelable, so back or an outside tap cannot dismiss the dialog.
    instance.setCancelable(false);
    instance.show(baseActivity.getSupportFragmentManager(), "CustomAlertDialog");
}

  public static void openEboxDetail(BaseActivity activity, String boxName) {
    activity.hideProgress();
    Intent intent = new Intent(activity, EboxDetailActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.startActivity(intent);
    Ebox findedEbox = new Ebox();
    Ebox currentEbox = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox();

    // A null or empty boxName falls back to the current ebox's name.
    if (boxName != null && !boxName.equals("")) {
      findedEbox.setName(boxName);
    } else {
      findedEbox.setName(currentEbox.getName());
    }
    findedEbox.setIp(currentEbox.getEboxIp());
    findedEbox.setIsConnectedThrougCM(currentEbox.getIsConnectedThrougCM());
    findedEbox.setCorrectlyConnectedToCM(currentEbox.getIsConnectedThrougCM());
    findedEbox.setRegisterCode(currentEbox.getRegisterCode());

    ArrayList<Ebox> eboxArray = (ArrayList<Ebox>) SharedPreferencesManager.getHistoricEboxes(activity);
    ArrayList<Ebox> newEboxArray;

    // Only an exact size of ten drops the last, oldest entry before the new one goes in front,
    // keeping ten entries.
    if(eboxArray.size() == 10) {
      eboxArray.remove(eboxArray.size()-1);
    }
    eboxArray.add(0, findedEbox);
    newEboxArray = new ArrayList<>(eboxArray);

    Date date = new Date();
    // Set after the copy yet still serialized, because the copied list holds the same Ebox object.
    findedEbox.setConnectionDate(DateUtils.formatDate(date) + " " + DateUtils.formatTime(date));
    String newEboxHistoricArray = new Gson().toJson(newEboxArray);
    SharedPreferencesManager.putString(activity, "eboxHistoricArray", newEboxHistoricArray);
    activity.finish();
  }

}
