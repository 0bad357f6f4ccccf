/*
 * Parses ISO-8601 UTC timestamps and formats dates and times separately. All three formats are
 * built once, at class load, with the global application info's locale.
 */
package com.norlanex.ebox.util;

import android.util.Log;

import com.norlanex.ebox.ServiceLocator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {
  private final static SimpleDateFormat isoUtcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getLocale());
  private final static SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getLocale());
  private final static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getLocale());
  static {
    // Only this format is pinned to UTC, so its literal Z is read as UTC. dateFormat and
    // timeFormat use the device's default time zone.
    isoUtcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
  }

  public static Date parseIsoUtc(String isoDate) {
    try {
      return isoUtcFormat.parse(isoDate);
    } catch (ParseException e) {
      Log.e("DateUtils", "Date cannot be parsed" + isoDate, e);
    }

    // A parse failure is logged and yields null, so callers must check the result.
    return  null;
  }

  public static String formatDate(Date date) {
    return dateFormat.format(date);
  }

  public static String formatTime(Date date) {
    return timeFormat.format(date);
  }
}
