/*
 * Gson adapter for java.sql.Timestamp that delegates to the Gson instance's adapter for
 * java.util.Date. On read, the Date that comes back is turned into a Timestamp by its millisecond
 * value. On write, the Timestamp is passed straight through, because it is a Date subclass.
 */
package app.sqldate;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonWriter;

import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.stream.JsonReader;
import com.google.gson.reflect.TypeToken;

public class TimestampAdapter extends TypeAdapter<Timestamp> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            if (typeToken.getRawType() != Timestamp.class) {
                return null;
            }
            // Looked up when each adapter is created, so the Date adapter configured on that Gson
            // instance decides the wire format.
            final TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(TypeToken.get(Date.class));
            return (TypeAdapter<T>) new TimestampAdapter(dateTypeAdapter);
        }
    };

    public final TypeAdapter<Date> dateAdapter;

    private TimestampAdapter(TypeAdapter<Date> dateTypeAdapter) {
        this.dateAdapter = dateTypeAdapter;
    }

    @Override
    public Timestamp read(JsonReader reader) throws java.io.IOException {
        Date date = dateAdapter.read(reader);
        // A null Date from the delegate gives a null Timestamp.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter writer, Timestamp value) throws java.io.IOException {
        dateAdapter.write(writer, value);
    }
}
