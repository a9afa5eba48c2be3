/*
 * Gson adapter that converts java.sql.Date values to and from text in the pattern MMM d, yyyy.
 * FACTORY returns a new adapter only for the exact java.sql.Date raw type. Each adapter owns its
 * own formatter and locks on itself around every use of it.
 */
package app.sqldate;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.stream.JsonReader;
import com.google.gson.reflect.TypeToken;

/**
 * Adapter for java.sql.Date.
 * Although this class appears stateless, it is not.
 * DateFormat captures its time zone and locale when it is created, which gives this class state.
 */
public final class DateAdapter extends TypeAdapter<Date> {

    /**
     * Returns null for every other type, so Gson moves on to its other factories; subclasses of
     * java.sql.Date also get null, since the check is for equality.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new DateAdapter() : null;
        }
    };
    /**
     * The month name in this pattern is written and parsed in the default locale at creation time.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    private DateAdapter() {}

    @Override
    public Date read(JsonReader reader) throws java.io.IOException {
        // Locks on the adapter because a SimpleDateFormat instance must not be used by two threads
        // at once.
        synchronized (this) {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            } else {
                try {
                    // Parsing yields a java.util.Date whose millisecond value becomes a
                    // java.sql.Date; text that does not match the pattern surfaces as
                    // JsonSyntaxException.
                    long utilDate = dateFormat.parse(reader.nextString()).getTime();
                    return new Date(utilDate);
                } catch (ParseException e) {
                    throw new JsonSyntaxException(e);
                }
            }
        }
    }

    @Override
    public void write(JsonWriter writer, Date value) throws java.io.IOException {
        synchronized (this) {
            // A null value is written as JSON null, not as a string.
            String dateFormatAsString = value == null ? null : dateFormat.format(value);
            writer.value(dateFormatAsString);
        }
    }
}
