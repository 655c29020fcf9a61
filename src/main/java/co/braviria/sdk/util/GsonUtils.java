/*
 * Builds three shared Gson instances once at class load: a plain one, and two whose Date handling
 * goes through DateTimeUtils formatters. getDateGson picks between them. The date instance both
 * reads and writes dates with the same formatter. The legacy instance only reads dates with the
 * legacy formatter and leaves writing dates to Gson's default.
 */
package co.braviria.sdk.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

/**
 * Utility that provides GSON instances used to de/serialize JSON.
 */
public class GsonUtils {

    private static final Gson simpleGson = new GsonBuilder().create();

    private static final Gson dateGson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
        private static Date parseDate(JsonElement json) {
            if (json.isJsonNull()) {
                return null;
            }

            final String value = json.getAsString();

            // A JSON null and an empty string both give a null Date without reaching the
            // formatter.
            if (TextUtils.isEmpty(value)) {
                return null;
            }

            // date stays null when parse throws, so a malformed value becomes a null field instead
            // of failing the whole JSON parse.
            Date date = null;
            try {
                // The formatter is obtained on each parse rather than kept in a field, because
                // this Gson is shared and DateFormat instances are not thread-safe.
                final DateFormat dateFormat = DateTimeUtils.createDateFormatter();
                date = dateFormat.parse(value);
            } catch (ParseException ignored) {
            }

            return date;
        }

        public final Date deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
            return parseDate(json);
        }
    }).registerTypeAdapter(Date.class, new JsonSerializer<Date>() {
        @Override
        public JsonElement serialize(final Date src, final Type typeOfSrc, final JsonSerializationContext context) {
            // Uses the same formatter as parseDate, so a Date written by this Gson reads back
            // through the same pattern.
            final DateFormat dateFormat = DateTimeUtils.createDateFormatter();
            final String dateTime = dateFormat.format(src);

            return new JsonPrimitive(dateTime);
        }
    }).create();

    private static final Gson legacyDateGson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
        private static Date parseDate(JsonElement json) {
            if (json.isJsonNull()) {
                return null;
            }

            final String value = json.getAsString();

            if (TextUtils.isEmpty(value)) {
                return null;
            }

            Date date = null;
            try {
                // Same null, empty and failure handling as dateGson, but the string is parsed with
                // the legacy formatter.
                final DateFormat dateFormat = DateTimeUtils.createLegacyDateTimeFormatter();
                date = dateFormat.parse(value);
            } catch (ParseException ignored) {

            }

            return date;
        }

        public final Date deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
            return parseDate(json);
        }
    }).create();

    public static Gson getDateGson(boolean useDateGson) {
        // true selects dateGson; false selects legacyDateGson, which is what GsonRequest gets
        // unless its constructor is asked for the date Gson.
        return useDateGson ? dateGson : legacyDateGson;
    }

    public static Gson getSimpleGson() {
        return simpleGson;
    }

}
