// Stands in for Room's TableInfo (androidx.room.util.TableInfo) under its shrunk name a1.d_2, with
// its Column (a_2) and Index (d_3): the generated schema check builds and compares these, and each
// hands on to the real TableInfo, whose equals and toString it uses.
package a1;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class d_2 {
    public final TableInfo info;

    public d_2(String name, Map<String, a_2> columns, Set foreignKeys, Set<d_3> indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<>();
        for (Map.Entry<String, a_2> entry : columns.entrySet()) {
            realColumns.put(entry.getKey(), entry.getValue().column);
        }
        Set<TableInfo.Index> realIndices = new HashSet<>();
        for (d_3 index : indices) {
            realIndices.add(index.index);
        }
        this.info = new TableInfo(name, realColumns, foreignKeys, realIndices);
    }

    private d_2(TableInfo info) {
        this.info = info;
    }

    /** TableInfo.read: the table as the database has it. */
    public static d_2 a(SupportSQLiteDatabase database, String tableName) {
        return new d_2(TableInfo.read(database, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && info.equals(((d_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    public static final class a_2 {
        public final TableInfo.Column column;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    public static final class d_3 {
        public TableInfo.Index index;
    }
}
