/*
 * Converts between date strings and Date values using shared SimpleDateFormat instances. They are
 * built once, at class load, with the locale from the global application info, so that info must
 * be available before this class is first used. getCurrentTimezoneOffset supplies the suffix that
 * formatIsoWithOffset appends.
 */
package com.norlanex.ebox.util;

import android.util.Log;

import com.norlanex.ebox.ServiceLocator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public abstract class Date2String {

    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getLocale());
  private static SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getLocale());
  private static SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getLocale());

  public static String convertUtcToDisplay(String utcTime) {
    try {
      Date parsed = utcFormat.parse(utcTime);
      return dateTimeFormat.format(parsed);
    } catch (ParseException e) {
      Log.e("Date2String", "Error while parsing date", e);
      // Parse failures do not propagate; callers get this fixed text in place of a date.
      return "UNPARSEABLE DATE";
    }
  }

  public static String formatDisplayDate(Date date) {
    return dateTimeFormat.format(date);
  }

  public static String formatUtcDate(Date date) {
    return utcFormat.format(date);
  }

  public static String formatIsoWithOffset(Date date) {
    return isoFormat.format(date) + getCurrentTimezoneOffset();
  }

  public static String getCurrentTimezoneOffset() {

    TimeZone tz = TimeZone.getDefault();
    Calendar cal = GregorianCalendar.getInstance(tz);
    int offsetInMillis = tz.getOffset(cal.getTimeInMillis());

    // An offset of 19800000 ms gives 5 hours and 330 % 60 = 30 minutes, so "05:30". For -12600000,
    // Java's signed division and remainder give -3 and -30, which Math.abs turns into "03:30".
    String offset = String.format("%02d:%02d", Math.abs(offsetInMillis / 3600000), Math.abs((offsetInMillis / 60000) % 60));
    // Zero counts as positive, so a zero offset prints as "+00:00".
    offset = (offsetInMillis >= 0 ? "+" : "-") + offset;

    return offset;
  }

}
