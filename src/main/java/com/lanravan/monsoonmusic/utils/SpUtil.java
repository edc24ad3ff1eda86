/*
 * Wraps one preferences file named "config" that holds every key. Flags and texts are stored
 * directly, single beans as Base64 of their Java serialization, and lists as Gson JSON. Writes use
 * apply, so they reach memory at once and disk later. Each bean read deserializes anew, so a
 * change to a returned bean is lost unless saveBean writes it back. When a key is absent, the
 * readers return null or an empty list instead of throwing.
 */
package com.lanravan.monsoonmusic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's shared preferences: flags, texts, one stored bean per key and bean lists.
 */
public class SpUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void delete(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static boolean getBooleanSP(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveBooleanToSP(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static String getStringSP(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveStringToSP(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * Stores a Serializable bean as Base64 text of its Java serialization.
     */
    public static void saveBean(Context context, String key, Object bean) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // A bean that is not Serializable throws here; the catch swallows the error and
            // nothing is stored.
            out.writeObject(bean);
            out.close();
            // DEFAULT inserts line breaks, and decoding with DEFAULT in getBean accepts them.
            saveStringToSP(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bean stored by saveBean, or null when the key is absent.
     */
    public static Object getBean(Context context, String key) {
        String text = getStringSP(context, key, null);
        // An empty string counts as absent, the same as a missing key.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            Object bean = in.readObject();
            in.close();
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores a list of beans as JSON text.
     */
    public static <T> void saveDataList(Context context, String key, List<T> list) {
        saveStringToSP(context, key, new Gson().toJson(list));
    }

    /**
     * The list stored by saveDataList, or an empty list when the key is absent.
     */
    public static <T> List<T> getDataList(Context context, String key, Class<T> cls) {
        String text = getStringSP(context, key, null);
        if (TextUtils.isEmpty(text)) {
            return new ArrayList<T>();
        }
        // getParameterized builds List<cls> at run time, so Gson creates cls objects instead of
        // generic maps.
        List<T> list = new Gson().fromJson(text, TypeToken.getParameterized(List.class, cls).getType());
        // fromJson returns null for the JSON text "null", hence the fallback to an empty list.
        return list != null ? list : new ArrayList<T>();
    }
}
