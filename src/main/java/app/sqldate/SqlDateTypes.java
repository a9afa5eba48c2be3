/*
 * Holds Gson support objects for java.sql date types, set once in the static initializer. The
 * initializer checks for java.sql.Date with Class.forName. When it is present, two DateType
 * bridges turn a java.util.Date into a java.sql.Date or a Timestamp, and the three factory fields
 * point at the adapters' FACTORY constants. Otherwise all five fields stay null, so callers must
 * check IS_AVAILABLE before using them.
 */
package app.sqldate;

import com.google.gson.TypeAdapterFactory;

import java.sql.Timestamp;

public final class SqlDateTypes {
  // available if java.sql.Date exists
  public static final boolean IS_AVAILABLE;
  public static com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType<? extends java.util.Date> sqlDateBridge;
  public static com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType<? extends java.util.Date> timestampBridge;
  public static TypeAdapterFactory sqlDateFactory;
  public static TypeAdapterFactory timeFactory;
  public static TypeAdapterFactory timestampFactory;

  static {
    boolean sqlDateAvailable;
    try {
      Class.forName("java.sql.Date");
      sqlDateAvailable = true;
    } catch (ClassNotFoundException e) {
      sqlDateAvailable = false;
    }
    IS_AVAILABLE = sqlDateAvailable;

    if (IS_AVAILABLE) {

      // Each bridge rebuilds its target type from value.getTime(), so only the millisecond instant
      // carries over.
      sqlDateBridge = new com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType<java.sql.Date>(java.sql.Date.class) {
        @Override
        public java.sql.Date deserialize(java.util.Date value) {
          return new java.sql.Date(value.getTime());
        }
      };
      timestampBridge = new com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType<Timestamp>(Timestamp.class) {
        @Override
        public Timestamp deserialize(java.util.Date value) {
          return new Timestamp(value.getTime());
        }
      };
      sqlDateFactory = DateAdapter.FACTORY;
      timeFactory = TimeAdapter.FACTORY;
      timestampFactory = TimestampAdapter.FACTORY;
    } else {
      sqlDateBridge = null;
      timestampBridge = null;
      sqlDateFactory = null;
      timeFactory = null;
      timestampFactory = null;
    }
  }
}
