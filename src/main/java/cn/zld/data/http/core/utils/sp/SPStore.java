/*
 * Keeps each value as text in one named private SharedPreferences file and converts it back on
 * read into the class of the caller's default, so one stored text can be read as a String, a flag
 * or a number. set turns strings, numbers and booleans into text with String.valueOf and any other
 * object into JSON with Gson; get parses by the default's class and returns the default when
 * parsing fails.
 */
package cn.zld.data.http.core.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import holder.ApplicationHolder;

/**
 * One SharedPreferences file. Values are kept as text and read back in the type of the default
 * value given, so a value stored as text by the server list reads as a number or a flag.
 */
class SPStore {

    private final String name;

    SPStore(String name) {
        this.name = name;
    }

    SharedPreferences prefs() {
        // With no context from ApplicationHolder, the current application is fetched reflectively;
        // if that fails, the IllegalStateException reaches the caller of get, set or clear.
        Context context = ApplicationHolder.getContext();
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no application context", e);
            }
        }
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    void set(String key, Object value) {
        String text;
        // A null value is stored as a null string, so a later get finds no text and returns the
        // caller's default.
        if (value == null) {
            text = null;
        } else if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            text = String.valueOf(value);
        } else {
            text = new Gson().toJson(value);
        }
        prefs().edit().putString(key, text).apply();
    }

    @SuppressWarnings("unchecked")
    <T> T get(String key, T def) {
        String text = prefs().getString(key, null);
        // With no stored text the default comes back; with a null default there is no class to
        // convert to, so the raw text is returned unchanged.
        if (text == null || def == null) {
            return text == null ? def : (T) text;
        }
        try {
            if (def instanceof String) {
                return (T) text;
            } else if (def instanceof Boolean) {
                // "true" in any case or "1" reads as true, so a flag saved as the Boolean true and
                // a server value of "1" both count.
                return (T) Boolean.valueOf("true".equalsIgnoreCase(text) || "1".equals(text));
            } else if (def instanceof Integer) {
                // Parsing through Double lets "3.0" read as 3; the fraction is cut, so "2.9" gives
                // 2.
                return (T) Integer.valueOf((int) Double.parseDouble(text));
            } else if (def instanceof Long) {
                return (T) Long.valueOf((long) Double.parseDouble(text));
            } else if (def instanceof Float) {
                return (T) Float.valueOf(Float.parseFloat(text));
            } else if (def instanceof Double) {
                return (T) Double.valueOf(Double.parseDouble(text));
            }
            // Any other default class is read as JSON of that class, which matches what set writes
            // for objects.
            return (T) new Gson().fromJson(text, def.getClass());
        } catch (RuntimeException e) {
            // Unparsable text, such as "abc" read with an Integer default, gives the default.
            return def;
        }
    }

    void clear() {
        prefs().edit().clear().apply();
    }
}
