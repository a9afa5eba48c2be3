/*
 * Gives cache tables generic insert, read, count and clear operations by reflection instead of
 * per-table code. insert asks SQLite for the table's columns, then pulls each value from the model
 * by field name and binds it. The readers run SELECT * and create an object with Gson before
 * writing each column into its field. field and embedded map a column name to a field, directly or
 * one level inside a nested object. bind and value convert between Java values and SQLite, using
 * JSON for anything that is not a number, text or flag.
 */
package db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.JsonHelper;

import com.google.gson.Gson;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the cache tables that keep one answer each (Lounge, Speaker, getQnaQuestion, poll ...).
 * A column holds the model's property of the same name, or, for an embedded object, the property
 * of that object named by the rest of the column (loungeTablesourceId is loungeTable.sourceId).
 * Numbers, text and flags are stored as they are; lists and other objects as JSON, the database's
 * type converter. Values are bound as parameters.
 */
final class CacheRows {
    private static final Gson GSON = new Gson();

    private CacheRows() {
    }

    /** Adds row to table; the row id is the answer. */
    static Maybe<Long> insert(final RoomDatabase database, final String table, final Object row) {
        return Maybe.fromCallable(() -> {
            // The column list comes from the live table, so the INSERT names exactly the table's
            // columns, and a model field with no matching column is never written.
            final List<String> columns = columns(database, table);
            final StringBuilder names = new StringBuilder();
            final StringBuilder marks = new StringBuilder();
            for (String column : columns) {
                // The comma is added only after the first entry. For the columns id, name and
                // loungeTablesourceId, this builds `id`,`name`,`loungeTablesourceId` and ?,?,?.
                names.append(names.length() == 0 ? "" : ",").append('`').append(column).append('`');
                marks.append(marks.length() == 0 ? "?" : ",?");
            }
            final SupportSQLiteStatement statement = database.compileStatement(
                    "INSERT OR REPLACE INTO `" + table + "` (" + names + ") VALUES (" + marks + ")");
            for (int i = 0; i < columns.size(); i++) {
                // Placeholders count from 1, hence i + 1. Each value is read from row by
                // reflection, so a column the model has no field for is bound as NULL.
                bind(statement, i + 1, read(row, columns.get(i)));
            }
            database.beginTransaction();
            try {
                // Returns the row id SQLite assigned. With OR REPLACE, a clashing row is deleted
                // and the new row gets its own id.
                final long rowId = statement.executeInsert();
                database.setTransactionSuccessful();
                return rowId;
            } finally {
                database.endTransaction();
                // The statement is closed after the transaction ends, whether the insert succeeded
                // or threw. A failure to close is ignored so that it cannot replace the insert's
                // result.
                try {
                    statement.close();
                } catch (IOException ignored) {
                }
            }
        });
    }

    /** The row added last, as type; empty when the table has none. */
    static <T> Maybe<T> newest(final RoomDatabase database, final String table, final Class<T> type) {
        return Maybe.fromCallable(() -> {
            // The highest rowid is the row inserted last. read returns null for an empty table,
            // which the Maybe reports as empty.
            final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `" + table + "` ORDER BY rowid DESC LIMIT 1", 0);
            return read(database, query, type);
        });
    }

    /** Every row of table, oldest first, as type. */
    static <T> Maybe<List<T>> all(final RoomDatabase database, final String table, final Class<T> type) {
        return Maybe.fromCallable(() -> {
            final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `" + table + "` ORDER BY rowid", 0);
            final Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                final List<T> rows = new ArrayList<>();
                while (cursor.moveToNext()) {
                    // Builds one object per cursor row through row(). An empty table gives an
                    // empty list, which the Maybe still emits as a value.
                    rows.add(row(cursor, type));
                }
                return rows;
            } finally {
                cursor.close();
                query.release();
            }
        });
    }

    private static <T> T row(Cursor cursor, Class<T> type) throws IllegalAccessException {
        // Gson creates the instance from an empty JSON object, so the type needs no particular
        // constructor. Columns that match no field are skipped and leave those fields as created.
        final T row = GSON.fromJson("{}", type);
        for (String column : cursor.getColumnNames()) {
            write(row, column, cursor, cursor.getColumnIndex(column));
        }
        return row;
    }

    private static <T> T read(RoomDatabase database, RoomSQLiteQuery query, Class<T> type) throws IllegalAccessException {
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? row(cursor, type) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The row added last whose column holds value, as type; empty when there is none. */
    static <T> Maybe<T> find(final RoomDatabase database, final String table, final String column,
                             final String value, final Class<T> type) {
        return Maybe.fromCallable(() -> {
            final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM `" + table + "` WHERE `" + column + "` = ? ORDER BY rowid DESC LIMIT 1", 1);
            // The value is bound as a parameter, either as text or as NULL, while table and column
            // go into the SQL by name.
            if (value == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, value);
            }
            return read(database, query, type);
        });
    }

    /** How many rows table holds. */
    static Single<Integer> count(final RoomDatabase database, final String table) {
        return Single.fromCallable(() -> {
            final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `" + table + "`", 0);
            final Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
                query.release();
            }
        });
    }

    /** Empties table; the number of rows removed is the answer. */
    static Single<Integer> clear(final RoomDatabase database, final String table) {
        return Single.fromCallable(() -> {
            final SupportSQLiteStatement statement = database.compileStatement("DELETE FROM `" + table + "`");
            database.beginTransaction();
            try {
                final int count = statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return count;
            } finally {
                database.endTransaction();
                try {
                    statement.close();
                } catch (IOException ignored) {
                }
            }
        });
    }

    private static List<String> columns(RoomDatabase database, String table) {
        final List<String> columns = new ArrayList<>();
        final Cursor cursor = database.query("PRAGMA table_info(`" + table + "`)", null);
        try {
            final int name = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(name));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    /** The field of type (or a superclass) named column. */
    private static Field field(Class<?> type, String column) {
        // Walks from the type up through its superclasses, stopping before Object, so an inherited
        // field is found too; a subclass field wins when names repeat. The field is made
        // accessible so that private fields can be read and set.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && f.getName().equals(column)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    /** The embedded field whose name starts column, with a field named by the rest of it. */
    private static Field embedded(Class<?> type, String column) {
        // Only the type's own declared fields are tried. For column loungeTablesourceId, a field
        // loungeTable of a non-simple type matches if its type has a field sourceId. The length
        // test stops a column equal to the field name from matching with an empty remainder.
        for (Field f : type.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !simple(f.getType()) && column.startsWith(f.getName())
                    && column.length() > f.getName().length()
                    && field(f.getType(), column.substring(f.getName().length())) != null) {
                f.setAccessible(true);
                return f;
            }
        }
        return null;
    }

    private static Object read(Object row, String column) throws IllegalAccessException {
        final Field direct = field(row.getClass(), column);
        if (direct != null) {
            return direct.get(row);
        }
        final Field outer = embedded(row.getClass(), column);
        // A missing embedded field and a null embedded object both read as null, so their columns
        // are bound as NULL.
        if (outer == null || outer.get(row) == null) {
            return null;
        }
        return field(outer.getType(), column.substring(outer.getName().length())).get(outer.get(row));
    }

    private static void write(Object row, String column, Cursor cursor, int index) throws IllegalAccessException {
        Object owner = row;
        Field target = field(row.getClass(), column);
        if (target == null) {
            final Field outer = embedded(row.getClass(), column);
            // A NULL cell for an embedded column writes nothing, so an embedded object whose
            // columns are all NULL stays null instead of being created empty.
            if (outer == null || cursor.isNull(index)) {
                return;
            }
            if (outer.get(row) == null) {
                // The embedded object is created at its first non-NULL column and reused for the
                // rest, so later columns fill the same instance.
                outer.set(row, GSON.fromJson("{}", outer.getType()));
            }
            owner = outer.get(row);
            target = field(outer.getType(), column.substring(outer.getName().length()));
        }
        target.set(owner, value(target, cursor, index));
    }

    private static boolean simple(Class<?> type) {
        // Types listed here are kept whole in one column, so embedded never treats them as nested
        // objects. Collections and maps go to JSON instead.
        return type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type)
                || type == Boolean.class || type == Object.class || type.isEnum()
                || Iterable.class.isAssignableFrom(type) || java.util.Map.class.isAssignableFrom(type);
    }

    private static Object value(Field field, Cursor cursor, int index) {
        if (cursor.isNull(index)) {
            return null;
        }
        final Class<?> type = field.getType();
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == Integer.class || type == int.class) {
            return cursor.getInt(index);
        } else if (type == Long.class || type == long.class) {
            return cursor.getLong(index);
        } else if (type == Boolean.class || type == boolean.class) {
            // Flags are stored as integers, and any nonzero value reads as true, matching bind,
            // which writes 1 or 0.
            return cursor.getInt(index) != 0;
        } else if (type == Double.class || type == double.class) {
            return cursor.getDouble(index);
        } else if (type == Float.class || type == float.class) {
            return cursor.getFloat(index);
        }
        // Any other type is parsed from JSON text with the field's generic type, so a List<Foo>
        // field gets Foo elements.
        return JsonHelper.fromJson(cursor.getString(index), field.getGenericType());
    }

    private static void bind(SupportSQLiteStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Boolean) {
            // Order matters here: Boolean is checked before Number, and the integral types before
            // the general Number case. So 7 binds as the long 7, and 2.5f binds as the double 2.5.
            statement.bindLong(index, (Boolean) value ? 1 : 0);
        } else if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            statement.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof Number) {
            statement.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof String) {
            statement.bindString(index, (String) value);
        } else {
            // Lists, maps and other objects are stored as JSON text from JsonHelper, which value()
            // parses back.
            statement.bindString(index, JsonHelper.toJson(value));
        }
    }
}
