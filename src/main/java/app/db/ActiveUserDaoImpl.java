/*
 * Caches a single active-user analytics response in the Room table exhibitorAnalyticsActiveUser
 * and exposes its reads and writes as lazy RxJava sources. The constructor builds two reusable
 * statements over the shared database. One is an insert adapter that flattens the response into
 * three columns and serialises the top-users list to JSON; the other deletes every row. Each
 * public method returns a source whose callable does the database work only when subscribed, and
 * runs it again on every subscription. Writes run inside their own transaction, and getActiveUsers
 * rebuilds the object by parsing the JSON column back with Gson.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.torritra.models.weldetec.ExhibitorAnalyticsActiveUserResponse;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

public final class ActiveUserDaoImpl implements ActiveUserCacheDao {
    public final RoomDatabase database;
    /**
     * Binds id, totalUsers and the top-users JSON to placeholders 1 to 3 of an INSERT OR REPLACE,
     * so a row whose id already exists is overwritten instead of making the insert fail.
     */
    public final EntityInsertionAdapter<ExhibitorAnalyticsActiveUserResponse> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public ActiveUserDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                ExhibitorAnalyticsActiveUserResponse exhibitorAnalyticsActiveUserResponse = (ExhibitorAnalyticsActiveUserResponse) obj;
                // Null boxed values are bound as SQL NULL; a non-null id goes through intValue()
                // and is then widened to long for bindLong.
                if (exhibitorAnalyticsActiveUserResponse.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, exhibitorAnalyticsActiveUserResponse.getId().intValue());
                }
                if (exhibitorAnalyticsActiveUserResponse.getTotalUsers() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, exhibitorAnalyticsActiveUserResponse.getTotalUsers().intValue());
                }
                // The list is stored as text; a null JSON string leaves the column NULL, which
                // getActiveUsers later reads back as a null list.
                String jsonChild = TopUsersConverter.toJson(exhibitorAnalyticsActiveUserResponse.getTopUsers());
                if (jsonChild == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, jsonChild);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `exhibitorAnalyticsActiveUser` (`id`,`totalUsers`,`topUsers`) VALUES (?,?,?)";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM exhibitorAnalyticsActiveUser";
            }
        };
    }

    @Override
    public Single<Integer> deleteAll() {
        return new SingleFromCallable<>(new Callable() {
            @Override // java.util.concurrent.Callable
            public Object call() {
                // The statement is taken from the shared holder here and handed back in the
                // finally block, only after the transaction has ended.
                SupportSQLiteStatement statement = ActiveUserDaoImpl.this.deleteAllStatement.acquire();
                ActiveUserDaoImpl.this.database.assertNotSuspendingTransaction();
                ActiveUserDaoImpl.this.database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows removed, for example 1 when
                    // one cached response existed and 0 on an empty table; without
                    // setTransactionSuccessful, endTransaction would roll the delete back.
                    Integer count = Integer.valueOf(statement.executeUpdateDelete());
                    ActiveUserDaoImpl.this.database.setTransactionSuccessful();
                    return count;
                } finally {
                    // Runs whether or not the delete threw, so endTransaction() is always paired
                    // with the earlier beginTransaction().
                    ActiveUserDaoImpl.this.database.endTransaction();
                    SharedSQLiteStatement sharedStatement = ActiveUserDaoImpl.this.deleteAllStatement;
                    // Releases the shared statement so it can be acquired again
                    sharedStatement.release(statement);
                }
            }
        });
    }

    @Override
    public Maybe<ExhibitorAnalyticsActiveUserResponse> getActiveUsers() {
        // The query object is acquired once, when this method is called rather than per
        // subscription, so every subscription to the returned Maybe runs this same query.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * From exhibitorAnalyticsActiveUser", 0);
        return new MaybeFromCallable<>(new Callable<ExhibitorAnalyticsActiveUserResponse>() {

            public void finalize() {
                query.release();
            }

            @Override // java.util.concurrent.Callable
            public ExhibitorAnalyticsActiveUserResponse call() {
                Cursor cursor = DBUtil.query(ActiveUserDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int totalUsersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalUsers");
                    int topUsersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topUsers");
                    ExhibitorAnalyticsActiveUserResponse exhibitorAnalyticsActiveUserResponse = null;
                    // Only the first row is read; an empty table leaves the result null, which
                    // MaybeFromCallable turns into an empty completion instead of emitting a
                    // value.
                    if (cursor.moveToFirst()) {
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        Integer totalUsers = cursor.isNull(totalUsersIndex) ? null : Integer.valueOf(cursor.getInt(totalUsersIndex));
                        String topUsersJson = cursor.isNull(topUsersIndex) ? null : cursor.getString(topUsersIndex);
                        // Gson needs the generic list type captured by TopUsersListType to rebuild
                        // the list elements; a NULL topUsers column produces a null list.
                        Type listType = new TopUsersListType().type;
                        Gson gson = new Gson();
                        exhibitorAnalyticsActiveUserResponse = new ExhibitorAnalyticsActiveUserResponse(id, totalUsers, (List) gson.fromJson(topUsersJson, listType));
                    }
                    return exhibitorAnalyticsActiveUserResponse;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Maybe<Long> insert(final ExhibitorAnalyticsActiveUserResponse exhibitorAnalyticsActiveUserResponse) {
        return new MaybeFromCallable<>(new Callable<Long>() {

            @Override // java.util.concurrent.Callable
            public Long call() {
                // If insertAndReturnId throws, setTransactionSuccessful is skipped, so ending the
                // transaction rolls the insert back.
                ActiveUserDaoImpl.this.database.assertNotSuspendingTransaction();
                ActiveUserDaoImpl.this.database.beginTransaction();
                try {
                    // The returned value is the SQLite row id of the inserted or replacing row.
                    long rowId = ActiveUserDaoImpl.this.insertionAdapter.insertAndReturnId(exhibitorAnalyticsActiveUserResponse);
                    ActiveUserDaoImpl.this.database.setTransactionSuccessful();
                    return Long.valueOf(rowId);
                } finally {
                    // Runs even when the insert throws, so endTransaction() always follows beginTransaction().
                    ActiveUserDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Integer> countActiveUsers() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // Unlike getActiveUsers, the query is acquired and released inside each call, so
                // each subscription gets and returns its own.
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `exhibitorAnalyticsActiveUser`", 0);
                final Cursor cursor = DBUtil.query(ActiveUserDaoImpl.this.database, query, false, null);
                try {
                    // COUNT(*) yields one row, so the 0 fallback only covers a cursor with no row
                    // or a NULL value; with one cached response the result is 1.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }
}
