/*
 * Stores and reads the cached booth analytics answer in the exhibitorAnalytics table through Room.
 * The constructor prepares one insertion adapter, whose SQL and bind method must agree on 17
 * columns in the same order. insertAnalytics runs that adapter inside a transaction, getAnalytics
 * reads back only the newest row through readRow, and countAnalytics reports how many rows exist.
 * Each method returns a lazy Rx source, so no database work happens until it is subscribed, and
 * the work then runs on whatever scheduler subscribes.
 */
package db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.AnalyticsCacheDao;
import app.db.JsonHelper;

import com.google.gson.reflect.TypeToken;
import com.torritra.models.weldetec.AnalyticsItem;
import com.torritra.models.weldetec.ExhibitorAnalyticsResponse;
import com.torritra.models.weldetec.FilterFieldsItem;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the exhibitorAnalytics table, the cached booth analytics.
 */
public final class AnalyticsCacheDaoImpl implements AnalyticsCacheDao {
    private final RoomDatabase database;
    /**
     * Built once in the constructor and reused by every insertAnalytics call.
     */
    private final EntityInsertionAdapter<ExhibitorAnalyticsResponse> insertionAdapter;

    public AnalyticsCacheDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ExhibitorAnalyticsResponse>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a new row that clashes with an existing one on a primary
                // or unique key replaces it instead of failing. The 17 column names fix the
                // placeholder positions that bind fills below: id is 1, filterFields is 5,
                // analytics is 8 and leadsScanned is 17.
                return "INSERT OR REPLACE INTO `exhibitorAnalytics` (`id`,`isShowAnalytics`,`profileDownloadCount`,`loungeMeetingCount`,`filterFields`,`ctaCount`,`businessCount`,`analytics`,`chatCount`,`limit`,`totalPages`,`profileViewCount`,`currentPage`,`videoViewCount`,`meetingCount`,`imageViewCount`,`leadsScanned`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ExhibitorAnalyticsResponse value) {
                // Each boxed Integer is bound as NULL when absent and as a long otherwise, because
                // bindLong takes a primitive and unboxing null would throw. An id of 42 is bound
                // as 42L at position 1.
                final Integer _tmpId = value.getId();
                if (_tmpId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _tmpId);
                }
                final Integer _tmpIsShowAnalytics = value.isShowAnalytics();
                if (_tmpIsShowAnalytics == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmpIsShowAnalytics);
                }
                final Integer _tmpProfileDownloadCount = value.getProfileDownloadCount();
                if (_tmpProfileDownloadCount == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmpProfileDownloadCount);
                }
                final Integer _tmpLoungeMeetingCount = value.getLoungeMeetingCount();
                if (_tmpLoungeMeetingCount == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmpLoungeMeetingCount);
                }
                // The list is turned into text by JsonHelper and stored at position 5. readRow
                // reverses this with the same helper. A null result from the converter becomes SQL
                // NULL.
                final String _tmpFilterFields = JsonHelper.toJson(value.getFilterFields());
                if (_tmpFilterFields == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmpFilterFields);
                }
                final Integer _tmpCtaCount = value.getCtaCount();
                if (_tmpCtaCount == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmpCtaCount);
                }
                final Integer _tmpBusinessCount = value.getBusinessCount();
                if (_tmpBusinessCount == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmpBusinessCount);
                }
                // Takes the same JSON route as filterFields, at position 8. readRow parses it back
                // as an ArrayList of AnalyticsItem.
                final String _tmpAnalytics = JsonHelper.toJson(value.getAnalytics());
                if (_tmpAnalytics == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmpAnalytics);
                }
                final Integer _tmpChatCount = value.getChatCount();
                if (_tmpChatCount == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmpChatCount);
                }
                final Integer _tmpLimit = value.getLimit();
                if (_tmpLimit == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmpLimit);
                }
                final Integer _tmpTotalPages = value.getTotalPages();
                if (_tmpTotalPages == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmpTotalPages);
                }
                final Integer _tmpProfileViewCount = value.getProfileViewCount();
                if (_tmpProfileViewCount == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmpProfileViewCount);
                }
                final Integer _tmpCurrentPage = value.getCurrentPage();
                if (_tmpCurrentPage == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmpCurrentPage);
                }
                final Integer _tmpVideoViewCount = value.getVideoViewCount();
                if (_tmpVideoViewCount == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, _tmpVideoViewCount);
                }
                final Integer _tmpMeetingCount = value.getMeetingCount();
                if (_tmpMeetingCount == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, _tmpMeetingCount);
                }
                final Integer _tmpImageViewCount = value.getImageViewCount();
                if (_tmpImageViewCount == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, _tmpImageViewCount);
                }
                // This is the last of the 17 slots. Adding a column means adding its name to
                // createQuery, a bind here at the next position, and a constructor argument in
                // readRow at the same place.
                final Integer _tmpLeadsScanned = value.getLeadsScanned();
                if (_tmpLeadsScanned == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, _tmpLeadsScanned);
                }
            }
        };
    }

    @Override
    public Maybe<Long> insertAnalytics(final ExhibitorAnalyticsResponse value) {
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // The insert runs in its own transaction. If insertAndReturnId throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the work back, so
                // the Maybe reports the error.
                database.beginTransaction();
                try {
                    // The SQLite row id of the stored row is the result, so success emits a value
                    // rather than completing empty.
                    final long rowId = insertionAdapter.insertAndReturnId(value);
                    database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<ExhibitorAnalyticsResponse> getAnalytics() {
        return Maybe.fromCallable(new Callable<ExhibitorAnalyticsResponse>() {
            @Override
            public ExhibitorAnalyticsResponse call() {
                // rowid normally grows with each insert, so ordering by it descending with LIMIT 1
                // picks the latest cached answer even when several rows are kept. With three rows,
                // the one inserted last is returned.
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `exhibitorAnalytics` ORDER BY rowid DESC LIMIT 1", 0);
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // An empty table gives null, and Maybe.fromCallable turns a null result into
                    // an empty Maybe instead of an error.
                    return cursor.moveToFirst() ? readRow(cursor) : null;
                } finally {
                    // Cursor and query are released in finally, so they are freed even when
                    // readRow throws on a missing column.
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    @Override
    public Single<Integer> countAnalytics() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // COUNT(*) always yields one row, so the zero fallback only covers a cursor with
                // no row or a NULL count.
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `exhibitorAnalytics`", 0);
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    /**
     * Builds one response from the cursor's current row. Each column index is found by name, so
     * the column order of SELECT * does not matter, but a missing column makes
     * getColumnIndexOrThrow throw. NULL columns become null Integers or null lists rather than 0
     * or empty. The constructor arguments follow the same 17-column order as createQuery.
     */
    private static ExhibitorAnalyticsResponse readRow(Cursor cursor) {
        final Integer _tmp1 = cursor.isNull(index(cursor, "id")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "id")));
        final Integer _tmp2 = cursor.isNull(index(cursor, "isShowAnalytics")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "isShowAnalytics")));
        final Integer _tmp3 = cursor.isNull(index(cursor, "profileDownloadCount")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "profileDownloadCount")));
        final Integer _tmp4 = cursor.isNull(index(cursor, "loungeMeetingCount")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "loungeMeetingCount")));
        // The stored JSON text is parsed with the TypeToken's generic type, so the elements come
        // back as FilterFieldsItem objects rather than generic maps. A NULL column passes null to
        // JsonHelper.
        final List<FilterFieldsItem> _tmp5 = (List<FilterFieldsItem>) JsonHelper.fromJson(cursor.isNull(index(cursor, "filterFields")) ? null : cursor.getString(index(cursor, "filterFields")), new TypeToken<List<FilterFieldsItem>>() {}.getType());
        final Integer _tmp6 = cursor.isNull(index(cursor, "ctaCount")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "ctaCount")));
        final Integer _tmp7 = cursor.isNull(index(cursor, "businessCount")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "businessCount")));
        final ArrayList<AnalyticsItem> _tmp8 = (ArrayList<AnalyticsItem>) JsonHelper.fromJson(cursor.isNull(index(cursor, "analytics")) ? null : cursor.getString(index(cursor, "analytics")), new TypeToken<ArrayList<AnalyticsItem>>() {}.getType());
        final Integer _tmp9 = cursor.isNull(index(cursor, "chatCount")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "chatCount")));
        final Integer _tmp10 = cursor.isNull(index(cursor, "limit")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "limit")));
        final Integer _tmp11 = cursor.isNull(index(cursor, "totalPages")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "totalPages")));
        final Integer _tmp12 = cursor.isNull(index(cursor, "profileViewCount")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "profileViewCount")));
        final Integer _tmp13 = cursor.isNull(index(cursor, "currentPage")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "currentPage")));
        final Integer _tmp14 = cursor.isNull(index(cursor, "videoViewCount")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "videoViewCount")));
        final Integer _tmp15 = cursor.isNull(index(cursor, "meetingCount")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "meetingCount")));
        final Integer _tmp16 = cursor.isNull(index(cursor, "imageViewCount")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "imageViewCount")));
        final Integer _tmp17 = cursor.isNull(index(cursor, "leadsScanned")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "leadsScanned")));
        final ExhibitorAnalyticsResponse _tmp18 = new ExhibitorAnalyticsResponse(_tmp1, _tmp2, _tmp3, _tmp4, _tmp5, _tmp6, _tmp7, _tmp8, _tmp9, _tmp10, _tmp11, _tmp12, _tmp13, _tmp14, _tmp15, _tmp16, _tmp17);
        return _tmp18;
    }

    /**
     * Looks the column up by name on every call. readRow calls it twice per column: once for the
     * null check and once for the value.
     */
    private static int index(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
