package com.norlanex.ebox.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norlanex.ebox.domain.entities.Ebox;

import java.util.ArrayList;

/**
 * Reads and writes the app's default shared preferences: the stored login and password and the
 * history of connected eBoxes.
 */
public class SharedPreferencesManager {

    /**
     * Key of the connection history: a JSON array of eBoxes, newest first (written by
     * EboxDiscoveryUtils.openEboxDetail).
     */
    public static final String EBOX_HISTORIC_KEY = "eboxHistoricArray";

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Null when nothing is stored under key.
     */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).commit();
    }

    public static void remove(Context context, String key) {
        preferences(context).edit().remove(key).commit();
    }

    /**
     * The connection history as a new list the caller may change; empty when none is stored.
     */
    public static ArrayList<Ebox> getHistoricEboxes(Context context) {
        String json = getString(context, EBOX_HISTORIC_KEY);
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<Ebox>>() { }.getType());
    }
}
