/*
 * Turns a raw resource id into UTF-8 text with readRawResource, then binds that text with a fresh
 * mapper from getMapper, either as a single object of the requested class or as a list of it. Both
 * parse methods share the same read step and the same failure handling, so a caller only ever sees
 * a result, an empty list or null.
 */
package com.norlanex.ebox.util;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the JSON files kept in res/raw. Unknown properties are ignored. The parse methods never
 * throw: a file that cannot be read or parsed is logged and gives an empty list or null.
 */
public class JsonParser {
    private static final String TAG = "JsonParser";

    /**
     * Builds a new mapper on every call, so a caller that reconfigures the one it gets changes no
     * other caller's mapper.
     */
    public static ObjectMapper getMapper() {
        return new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1, then decodes all the bytes at
     * once, so a multi-byte UTF-8 character split across two chunks still decodes whole.
     * Try-with-resources closes the stream even when a read throws. An unknown id fails in
     * openRawResource with Resources.NotFoundException, which is not an IOException.
     */
    public static String readRawResource(Context context, int id) throws IOException {
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    public static <T> List<T> parseList(Context context, int id, Class<T> type) {
        try {
            ObjectMapper mapper = getMapper();
            // The type factory builds List<type>; with List.class alone Jackson would bind each
            // element as a map rather than as type.
            return mapper.readValue(readRawResource(context, id), mapper.getTypeFactory().constructCollectionType(List.class, type));
        } catch (Exception e) {
            Log.e(TAG, "Error while parsing list resource " + id, e);
            // A new mutable list each time, so a caller may add to what it gets back.
            return new ArrayList<>();
        }
    }

    public static <T> T parseObject(Context context, int id, Class<T> type) {
        try {
            return getMapper().readValue(readRawResource(context, id), type);
        } catch (Exception e) {
            Log.e(TAG, "Error while parsing resource " + id, e);
            return null;
        }
    }
}
