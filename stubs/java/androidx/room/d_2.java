// Stands in for Room's RoomOpenHelper under its shrunk name androidx.room.d_2, with its Delegate
// (a_2: a = createAllTables, b = onValidateSchema) and ValidationResult (b_2: a = isValid); each
// hands on to the real class.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class d_2 extends RoomOpenHelper {
    public d_2(DatabaseConfiguration configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(configuration, delegate, identityHash, legacyHash);
    }

    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }

        public abstract void a(SupportSQLiteDatabase db);

        public abstract b_2 b(SupportSQLiteDatabase db);

        @Override
        protected void createAllTables(SupportSQLiteDatabase db) {
            a(db);
        }

        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return b(db);
        }
    }

    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public final boolean a;

        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
            this.a = isValid;
        }
    }
}
