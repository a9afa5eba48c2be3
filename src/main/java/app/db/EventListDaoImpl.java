/*
 * Caches the multi-event list in the SQLite table multi_event_list and reads it back as
 * EventListItem objects, each wrapped in an RxJava Maybe so that no database work happens until
 * the Maybe is subscribed. The two queries share one private row mapper. Inserts go through a
 * single insertion adapter that is prepared once in the constructor. The column order used to
 * write a row, its ten fields, matches the order of the constructor arguments used to read one
 * back.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torritra.models.event_list.EventListItem;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the multi_event_list table, the event list of the multi-event start.
 */
public final class EventListDaoImpl implements EventListDao {
    /**
     * The shared Room database that every query and the insert transaction run against.
     */
    private final RoomDatabase database;
    /**
     * Built once per DAO, so every batch insert reuses the same prepared insert statement.
     */
    private final EntityInsertionAdapter<EventListItem> insertionAdapter;

    public EventListDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<EventListItem>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a new row that clashes with an existing row on a unique
                // constraint replaces the old row instead of failing the batch.
                return "INSERT OR REPLACE INTO `multi_event_list` (`bannerImage`,`startTimeMilli`,`address`,`organiserId`,`name`,`communityVersion`,`id`,`type`,`endTimeMilli`,`logoImage`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EventListItem value) {
                // Each field is bound to the placeholder at its position in the column list above,
                // from 1 to 10, and a null field is written as SQL NULL. Reordering either the
                // columns or these binds would silently put values into the wrong columns.
                final String _tmpBannerImage = value.getBannerImage();
                if (_tmpBannerImage == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmpBannerImage);
                }
                final Long _tmpStartTimeMilli = value.getStartTimeMilli();
                if (_tmpStartTimeMilli == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmpStartTimeMilli);
                }
                final String _tmpAddress = value.getAddress();
                if (_tmpAddress == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmpAddress);
                }
                final Integer _tmpOrganiserId = value.getOrganiserId();
                if (_tmpOrganiserId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmpOrganiserId);
                }
                final String _tmpName = value.getName();
                if (_tmpName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmpName);
                }
                final Integer _tmpCommunityVersion = value.getCommunityVersion();
                if (_tmpCommunityVersion == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmpCommunityVersion);
                }
                final Integer _tmpId = value.getId();
                if (_tmpId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmpId);
                }
                final String _tmpType = value.getType();
                if (_tmpType == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmpType);
                }
                final Long _tmpEndTimeMilli = value.getEndTimeMilli();
                if (_tmpEndTimeMilli == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmpEndTimeMilli);
                }
                final String _tmpLogoImage = value.getLogoImage();
                if (_tmpLogoImage == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmpLogoImage);
                }
            }
        };
    }

    @Override
    public Maybe<EventListItem> getEventItem(final int id) {
        // The callable runs on whichever thread subscribes, and it runs again on each
        // subscription.
        return Maybe.fromCallable(new Callable<EventListItem>() {
            @Override
            public EventListItem call() {
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `multi_event_list` WHERE `id` = ?", 1);
                query.bindLong(1, id);
                // The final two arguments, false and null, ask for a cursor that is not copied and
                // a query with no cancellation signal.
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // When no row has this id, the callable returns null, and Maybe.fromCallable
                    // then completes empty instead of emitting an item.
                    return cursor.moveToFirst() ? readRow(cursor) : null;
                } finally {
                    // Closing the cursor and releasing the pooled query in finally means both are
                    // freed even when readRow throws.
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    @Override
    public Maybe<List<EventListItem>> getEventItems(final List<Integer> allTypes) {
        return Maybe.fromCallable(new Callable<List<EventListItem>>() {
            @Override
            public List<EventListItem> call() {
                final StringBuilder sql = StringUtil.newStringBuilder();
                sql.append("SELECT * FROM `multi_event_list` WHERE `type` IN (");
                // One placeholder is added per requested type, so the list [2, 5] gives IN (?,?),
                // and then 2 is bound at index 1 and 5 at index 2.
                StringUtil.appendPlaceholders(sql, allTypes.size());
                sql.append(")");
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), allTypes.size());
                int argIndex = 1;
                // A null element is bound as SQL NULL, which never matches in an IN list.
                for (Integer item : allTypes) {
                    if (item == null) {
                        query.bindNull(argIndex);
                    } else {
                        query.bindLong(argIndex, item);
                    }
                    argIndex++;
                }
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // There is no ORDER BY, so rows keep whatever order SQLite returns them in.
                    // When nothing matches, the Maybe emits an empty list rather than completing
                    // empty.
                    final List<EventListItem> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readRow(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    @Override
    public Maybe<List<Long>> insertEventItems(final List<EventListItem> values) {
        return Maybe.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                // The whole batch runs in one transaction, so the rows are either all written or
                // none of them are.
                database.beginTransaction();
                try {
                    // Returns one row id per item, in the same order as the input list.
                    final List<Long> rowIds = insertionAdapter.insertAndReturnIdsList(values);
                    // This must be called before endTransaction. If the insert throws first, the
                    // transaction is rolled back and the exception reaches the subscriber as an
                    // error.
                    database.setTransactionSuccessful();
                    return rowIds;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Reads the row at the cursor's current position, so the caller must move the cursor onto a
     * row first. A null column becomes a null field, and each column index is looked up by name
     * twice.
     */
    private static EventListItem readRow(Cursor cursor) {
        final String _tmp1 = cursor.isNull(index(cursor, "bannerImage")) ? null : cursor.getString(index(cursor, "bannerImage"));
        final Long _tmp2 = cursor.isNull(index(cursor, "startTimeMilli")) ? null : Long.valueOf(cursor.getLong(index(cursor, "startTimeMilli")));
        final String _tmp3 = cursor.isNull(index(cursor, "address")) ? null : cursor.getString(index(cursor, "address"));
        final Integer _tmp4 = cursor.isNull(index(cursor, "organiserId")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "organiserId")));
        final String _tmp5 = cursor.isNull(index(cursor, "name")) ? null : cursor.getString(index(cursor, "name"));
        final Integer _tmp6 = cursor.isNull(index(cursor, "communityVersion")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "communityVersion")));
        final Integer _tmp7 = cursor.isNull(index(cursor, "id")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "id")));
        final String _tmp8 = cursor.isNull(index(cursor, "type")) ? null : cursor.getString(index(cursor, "type"));
        final Long _tmp9 = cursor.isNull(index(cursor, "endTimeMilli")) ? null : Long.valueOf(cursor.getLong(index(cursor, "endTimeMilli")));
        final String _tmp10 = cursor.isNull(index(cursor, "logoImage")) ? null : cursor.getString(index(cursor, "logoImage"));
        // The arguments follow the same order as the column list in the insert statement, from
        // bannerImage to logoImage.
        final EventListItem _tmp11 = new EventListItem(_tmp1, _tmp2, _tmp3, _tmp4, _tmp5, _tmp6, _tmp7, _tmp8, _tmp9, _tmp10);
        return _tmp11;
    }

    /**
     * Throws IllegalArgumentException when the cursor has no column with this name, so a change to
     * the schema makes reads fail instead of returning wrong data.
     */
    private static int index(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
