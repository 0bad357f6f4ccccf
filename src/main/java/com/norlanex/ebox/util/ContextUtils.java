/*
 * Maps error codes to localized text by building the string resource name error_ebox_ plus the
 * code and looking it up at runtime in the app's own package. A code with no matching resource
 * falls back to error_ebox_default. If even that resource is missing, getStringByName returns the
 * name itself, so a failed lookup still yields text.
 */
package com.norlanex.ebox.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.norlanex.ebox.domain.event.BaseEvent;

public class ContextUtils {

  // Resolves the string resource named "error_ebox_" followed by the event's error code
  public static String getErrorMessage(Context context, BaseEvent baseEvent) {
    if (baseEvent.hasErrorCode()) {
      StringBuilder errorId = new StringBuilder("error_ebox_");
      String stringId = errorId.append(baseEvent.getErrorCode()).toString();
      String nameSpace = context.getPackageName();
      int resourceId = context.getResources().getIdentifier(stringId, "string", nameSpace);
      if (resourceId == 0) {
        return getStringByName(context, "error_ebox_default");
      } else {
        return context.getString(resourceId);
      }
    } else {
      return getStringByName(context, "error_ebox_default");
    }
  }
  /**
   * Differs from getErrorMessage only when the event has no error code, in which case the caller's
   * message is returned. An unknown code still gets error_ebox_default, not defaultMessage.
   */
  public static String getErrorMessageOrDefault(Context context, BaseEvent baseEvent,
                                                String defaultMessage) {
    if (baseEvent.hasErrorCode()) {
      StringBuilder errorId = new StringBuilder("error_ebox_");
      String stringId = errorId.append(baseEvent.getErrorCode()).toString();
      String nameSpace = context.getPackageName();
      int resourceId = context.getResources().getIdentifier(stringId, "string", nameSpace);
      if (resourceId == 0) {
        return getStringByName(context, "error_ebox_default");
      } else {
        return context.getString(resourceId);
      }
    } else {
      return defaultMessage;
    }
  }

  public static String getErrorMessageForCode(Context context, String errorCode,
                                       String defaultMessage) {
    // TextUtils.isEmpty treats null and empty alike, so both return defaultMessage. A code of 42
    // looks up error_ebox_42.
    if (!TextUtils.isEmpty(errorCode)) {
      String stringId = "error_ebox_" + errorCode;
      String nameSpace = context.getPackageName();
      int resourceId = context.getResources().getIdentifier(stringId, "string", nameSpace);
      if (resourceId == 0) {
        return getStringByName(context, "error_ebox_default");
      } else {
        return context.getString(resourceId);
      }
    } else {
      return defaultMessage;
    }
  }

  public static String getStringByName(Context context, String name) {
    String packageName = context.getPackageName();
    int resourceId = context.getResources().getIdentifier(name, "string", packageName);
    // getIdentifier returns 0 when no resource has this name, and this is the only case that logs
    // a warning.
    if (resourceId == 0) {
      Log.w("ContextUtils", "cannot resolve string " + name + " by its name");
      return name;
    } else {
      return context.getString(resourceId);
    }
  }
}
