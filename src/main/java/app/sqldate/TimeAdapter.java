package app.sqldate;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.stream.JsonReader;
import com.google.gson.reflect.TypeToken;

/**
 * Adapter for java.sql.Time. Although this class appears stateless, it is not.
 * DateFormat captures its time zone and locale when it is created, which gives
 * this class state. DateFormat isn't thread safe either, so this class has
 * to synchronize its read and write methods.
 */
public final class TimeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Only the exact raw type java.sql.Time matches. Any other type gets null so Gson
            // tries its other factories.
            return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new TimeAdapter() : null;
        }
    };
    /**
     * This is a 12-hour clock with an AM/PM marker. The date part is never written, so a parsed
     * value falls on the epoch day in the captured time zone.
     */
    public final DateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    private TimeAdapter() {
    }
    @Override public Time read(JsonReader reader) throws java.io.IOException {
        synchronized (this) {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            try {
                // Text that does not match the pattern is rethrown as JsonSyntaxException, so Gson
                // reports it as malformed JSON.
                Date date = timeFormat.parse(reader.nextString());
                return new Time(date.getTime());
            } catch (ParseException e) {
                throw new JsonSyntaxException(e);
            }
        }
    }
    @Override public void write(JsonWriter writer, Time value) throws java.io.IOException {
        synchronized (this) {
            // A null value is written as JSON null.
            String timeFormatAsString = (value == null) ? null
                    : timeFormat.format(value);
            writer.value(timeFormatAsString);
        }
    }
}
