/*
 * Stores event banner responses as one flat SQLite row and rebuilds them on read. The insertion
 * adapter spreads a response over 42 placeholders: the id, four organiser columns, 35 event-detail
 * columns, and two text columns for the banner and logo lists, written through JsonHelper. readRow
 * reverses that mapping by column name. It creates the nested Organiser and EventDetails only when
 * at least one of their columns is non-NULL. Each public method returns a cold Maybe or Single
 * whose Callable runs on subscription; the insert runs in a transaction, and each read closes its
 * cursor and releases its pooled query in finally blocks.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.reflect.TypeToken;
import com.torritra.models.eventbanner.EventBannerItem;
import com.torritra.models.eventbanner.EventBannerResponse;
import com.torritra.models.eventbanner.EventDetails;
import com.torritra.models.eventbanner.EventLogoItem;
import com.torritra.models.eventbanner.Organiser;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the event_banner table. getEventBannerTime stores a response and returns its row id.
 */
public final class EventBannerDaoImpl implements EventBannerLocalDataSource {
    private final RoomDatabase database;
    /**
     * Built once in the constructor and used by every getEventBannerTime call to bind a response
     * and run the insert.
     */
    private final EntityInsertionAdapter<EventBannerResponse> insertionAdapter;

    public EventBannerDaoImpl(RoomDatabase database) {
        this.database = database;
        // The anonymous adapter supplies the SQL and the binder; EntityInsertionAdapter prepares
        // its statement from createQuery.
        this.insertionAdapter = new EntityInsertionAdapter<EventBannerResponse>(database) {
            @Override
            public String createQuery() {
                // Placeholders are numbered in this column order: id 1, eventBanner 2, eventLogo
                // 3, organiser fields 4 to 7, event details 8 to 42, and bind must use exactly
                // these positions. With OR REPLACE, a row that conflicts on a unique or primary
                // key is deleted before the new one is written.
                return "INSERT OR REPLACE INTO `event_banner` (`id`,`eventBanner`,`eventLogo`,`organiserfirstName`,`organiserlastName`,`organiserid`,`organiserorganisationName`,`eventDetailscountry`,`eventDetailscity`,`eventDetailsaddress1`,`eventDetailsaddress2`,`eventDetailsdescription`,`eventDetailsfbUrl`,`eventDetailsyoutubeLink`,`eventDetailsendTimeMilli`,`eventDetailswebsiteUrl`,`eventDetailsstartTimeMilli`,`eventDetailsisDeactive`,`eventDetailsorganiserId`,`eventDetailstimezoneName`,`eventDetailslinkedUrl`,`eventDetailsid`,`eventDetailsstate`,`eventDetailstwitterUrl`,`eventDetailseventKey`,`eventDetailseventStatus`,`eventDetailspincode`,`eventDetailsfbHandle`,`eventDetailsaddress`,`eventDetailscommonPhoneCodeCountry`,`eventDetailsendTime`,`eventDetailstimezoneDescription`,`eventDetailstimezoneCountry`,`eventDetailsstartTime`,`eventDetailsinstagramUrl`,`eventDetailstimezoneId`,`eventDetailsname`,`eventDetailstwitterHashtag`,`eventDetailstimezoneMinutes`,`eventDetailsisPoweredBy`,`eventDetailsisShowEventDate`,`eventDetailscommonPhoneCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EventBannerResponse value) {
                // The id is boxed, so null binds NULL instead of being unboxed, which would throw
                // NullPointerException; a value such as 12 is widened to 12L by bindLong.
                final Integer _tmpId = value.getId();
                if (_tmpId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _tmpId);
                }
                // The organiser has no table of its own; its four fields live in this row's
                // columns 4 to 7.
                final Organiser _tmpOrganiser6 = value.getOrganiser();
                if (_tmpOrganiser6 != null) {
                    // Each organiser string is bound on its own, and a null field binds NULL
                    // because bindString rejects null.
                    final String _tmpOrganiserfirstName = _tmpOrganiser6.getFirstName();
                    if (_tmpOrganiserfirstName == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, _tmpOrganiserfirstName);
                    }
                    final String _tmpOrganiserlastName = _tmpOrganiser6.getLastName();
                    if (_tmpOrganiserlastName == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, _tmpOrganiserlastName);
                    }
                    // The organiser id is a String and is stored as text, unlike the Integer ids
                    // inside the event details, which go through bindLong.
                    final String _tmpOrganiserid = _tmpOrganiser6.getId();
                    if (_tmpOrganiserid == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, _tmpOrganiserid);
                    }
                    final String _tmpOrganiserorganisationName = _tmpOrganiser6.getOrganisationName();
                    if (_tmpOrganiserorganisationName == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, _tmpOrganiserorganisationName);
                    }
                } else {
                    // A missing organiser and one whose four fields are all null are stored the
                    // same way, so both read back as null rather than as an empty Organiser.
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                }
                // Event details are flattened the same way into positions 8 to 42, in the order of
                // the column list in createQuery; binding a getter at another index would store
                // its value under the wrong column.
                final EventDetails _tmpEventDetails38 = value.getEventDetails();
                if (_tmpEventDetails38 != null) {
                    // Country, city and the two address lines are separate columns (8 to 11),
                    // alongside the single address column at 29; each keeps whatever the response
                    // held.
                    final String _tmpEventDetailscountry = _tmpEventDetails38.getCountry();
                    if (_tmpEventDetailscountry == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, _tmpEventDetailscountry);
                    }
                    final String _tmpEventDetailscity = _tmpEventDetails38.getCity();
                    if (_tmpEventDetailscity == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, _tmpEventDetailscity);
                    }
                    final String _tmpEventDetailsaddress1 = _tmpEventDetails38.getAddress1();
                    if (_tmpEventDetailsaddress1 == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, _tmpEventDetailsaddress1);
                    }
                    final String _tmpEventDetailsaddress2 = _tmpEventDetails38.getAddress2();
                    if (_tmpEventDetailsaddress2 == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, _tmpEventDetailsaddress2);
                    }
                    // Free text such as the description is bound unchanged; bindString stores it
                    // with no length limit applied here.
                    final String _tmpEventDetailsdescription = _tmpEventDetails38.getDescription();
                    if (_tmpEventDetailsdescription == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmpEventDetailsdescription);
                    }
                    final String _tmpEventDetailsfbUrl = _tmpEventDetails38.getFbUrl();
                    if (_tmpEventDetailsfbUrl == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmpEventDetailsfbUrl);
                    }
                    final String _tmpEventDetailsyoutubeLink = _tmpEventDetails38.getYoutubeLink();
                    if (_tmpEventDetailsyoutubeLink == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, _tmpEventDetailsyoutubeLink);
                    }
                    // The millisecond times are Strings in the model, so they are bound with
                    // bindString and read back with getString; no conversion to a number happens
                    // here.
                    final String _tmpEventDetailsendTimeMilli = _tmpEventDetails38.getEndTimeMilli();
                    if (_tmpEventDetailsendTimeMilli == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, _tmpEventDetailsendTimeMilli);
                    }
                    final String _tmpEventDetailswebsiteUrl = _tmpEventDetails38.getWebsiteUrl();
                    if (_tmpEventDetailswebsiteUrl == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, _tmpEventDetailswebsiteUrl);
                    }
                    final String _tmpEventDetailsstartTimeMilli = _tmpEventDetails38.getStartTimeMilli();
                    if (_tmpEventDetailsstartTimeMilli == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, _tmpEventDetailsstartTimeMilli);
                    }
                    // Flag-like fields are Integers in the model. They are bound with bindLong, so
                    // 1 is stored as 1L, and a null flag stays NULL rather than becoming 0.
                    final Integer _tmpEventDetailsisDeactive = _tmpEventDetails38.isDeactive();
                    if (_tmpEventDetailsisDeactive == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindLong(18, _tmpEventDetailsisDeactive);
                    }
                    // organiserId inside the details is an Integer bound as a number, while the
                    // organiser's own id at position 6 is text; the two are stored separately and
                    // never compared here.
                    final Integer _tmpEventDetailsorganiserId = _tmpEventDetails38.getOrganiserId();
                    if (_tmpEventDetailsorganiserId == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindLong(19, _tmpEventDetailsorganiserId);
                    }
                    final String _tmpEventDetailstimezoneName = _tmpEventDetails38.getTimezoneName();
                    if (_tmpEventDetailstimezoneName == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, _tmpEventDetailstimezoneName);
                    }
                    final String _tmpEventDetailslinkedUrl = _tmpEventDetails38.getLinkedUrl();
                    if (_tmpEventDetailslinkedUrl == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, _tmpEventDetailslinkedUrl);
                    }
                    // The details' own id goes to position 22, separate from the response id bound
                    // at position 1.
                    final Integer _tmpEventDetailsid = _tmpEventDetails38.getId();
                    if (_tmpEventDetailsid == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindLong(22, _tmpEventDetailsid);
                    }
                    final String _tmpEventDetailsstate = _tmpEventDetails38.getState();
                    if (_tmpEventDetailsstate == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindString(23, _tmpEventDetailsstate);
                    }
                    final String _tmpEventDetailstwitterUrl = _tmpEventDetails38.getTwitterUrl();
                    if (_tmpEventDetailstwitterUrl == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindString(24, _tmpEventDetailstwitterUrl);
                    }
                    // eventKey is plain text at position 25; nothing in this binder checks it
                    // against other stored rows.
                    final String _tmpEventDetailseventKey = _tmpEventDetails38.getEventKey();
                    if (_tmpEventDetailseventKey == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, _tmpEventDetailseventKey);
                    }
                    final Integer _tmpEventDetailseventStatus = _tmpEventDetails38.getEventStatus();
                    if (_tmpEventDetailseventStatus == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindLong(26, _tmpEventDetailseventStatus);
                    }
                    final String _tmpEventDetailspincode = _tmpEventDetails38.getPincode();
                    if (_tmpEventDetailspincode == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, _tmpEventDetailspincode);
                    }
                    final String _tmpEventDetailsfbHandle = _tmpEventDetails38.getFbHandle();
                    if (_tmpEventDetailsfbHandle == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, _tmpEventDetailsfbHandle);
                    }
                    final String _tmpEventDetailsaddress = _tmpEventDetails38.getAddress();
                    if (_tmpEventDetailsaddress == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindString(29, _tmpEventDetailsaddress);
                    }
                    final String _tmpEventDetailscommonPhoneCodeCountry = _tmpEventDetails38.getCommonPhoneCodeCountry();
                    if (_tmpEventDetailscommonPhoneCodeCountry == null) {
                        statement.bindNull(30);
                    } else {
                        statement.bindString(30, _tmpEventDetailscommonPhoneCodeCountry);
                    }
                    final String _tmpEventDetailsendTime = _tmpEventDetails38.getEndTime();
                    if (_tmpEventDetailsendTime == null) {
                        statement.bindNull(31);
                    } else {
                        statement.bindString(31, _tmpEventDetailsendTime);
                    }
                    final String _tmpEventDetailstimezoneDescription = _tmpEventDetails38.getTimezoneDescription();
                    if (_tmpEventDetailstimezoneDescription == null) {
                        statement.bindNull(32);
                    } else {
                        statement.bindString(32, _tmpEventDetailstimezoneDescription);
                    }
                    final String _tmpEventDetailstimezoneCountry = _tmpEventDetails38.getTimezoneCountry();
                    if (_tmpEventDetailstimezoneCountry == null) {
                        statement.bindNull(33);
                    } else {
                        statement.bindString(33, _tmpEventDetailstimezoneCountry);
                    }
                    // startTime here and endTime at 31 are stored as text beside the millisecond
                    // strings at 15 and 17; the DAO keeps both forms as given and converts
                    // neither.
                    final String _tmpEventDetailsstartTime = _tmpEventDetails38.getStartTime();
                    if (_tmpEventDetailsstartTime == null) {
                        statement.bindNull(34);
                    } else {
                        statement.bindString(34, _tmpEventDetailsstartTime);
                    }
                    final String _tmpEventDetailsinstagramUrl = _tmpEventDetails38.getInstagramUrl();
                    if (_tmpEventDetailsinstagramUrl == null) {
                        statement.bindNull(35);
                    } else {
                        statement.bindString(35, _tmpEventDetailsinstagramUrl);
                    }
                    final Integer _tmpEventDetailstimezoneId = _tmpEventDetails38.getTimezoneId();
                    if (_tmpEventDetailstimezoneId == null) {
                        statement.bindNull(36);
                    } else {
                        statement.bindLong(36, _tmpEventDetailstimezoneId);
                    }
                    final String _tmpEventDetailsname = _tmpEventDetails38.getName();
                    if (_tmpEventDetailsname == null) {
                        statement.bindNull(37);
                    } else {
                        statement.bindString(37, _tmpEventDetailsname);
                    }
                    final String _tmpEventDetailstwitterHashtag = _tmpEventDetails38.getTwitterHashtag();
                    if (_tmpEventDetailstwitterHashtag == null) {
                        statement.bindNull(38);
                    } else {
                        statement.bindString(38, _tmpEventDetailstwitterHashtag);
                    }
                    // The sign is kept: an offset such as -300 binds as -300L and comes back from
                    // getInt as -300.
                    final Integer _tmpEventDetailstimezoneMinutes = _tmpEventDetails38.getTimezoneMinutes();
                    if (_tmpEventDetailstimezoneMinutes == null) {
                        statement.bindNull(39);
                    } else {
                        statement.bindLong(39, _tmpEventDetailstimezoneMinutes);
                    }
                    // isPoweredBy and isShowEventDate at 41 are Integer flags bound as numbers;
                    // only NULL marks them as absent.
                    final Integer _tmpEventDetailsisPoweredBy = _tmpEventDetails38.isPoweredBy();
                    if (_tmpEventDetailsisPoweredBy == null) {
                        statement.bindNull(40);
                    } else {
                        statement.bindLong(40, _tmpEventDetailsisPoweredBy);
                    }
                    final Integer _tmpEventDetailsisShowEventDate = _tmpEventDetails38.isShowEventDate();
                    if (_tmpEventDetailsisShowEventDate == null) {
                        statement.bindNull(41);
                    } else {
                        statement.bindLong(41, _tmpEventDetailsisShowEventDate);
                    }
                    // commonPhoneCode takes the last placeholder, 42, which is the final column in
                    // createQuery.
                    final String _tmpEventDetailscommonPhoneCode = _tmpEventDetails38.getCommonPhoneCode();
                    if (_tmpEventDetailscommonPhoneCode == null) {
                        statement.bindNull(42);
                    } else {
                        statement.bindString(42, _tmpEventDetailscommonPhoneCode);
                    }
                } else {
                    // No details object: all 35 detail positions, 8 through 42, are bound NULL,
                    // and readRow then sees every detail column NULL and returns null for the
                    // details.
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                    statement.bindNull(33);
                    statement.bindNull(34);
                    statement.bindNull(35);
                    statement.bindNull(36);
                    statement.bindNull(37);
                    statement.bindNull(38);
                    statement.bindNull(39);
                    statement.bindNull(40);
                    statement.bindNull(41);
                    statement.bindNull(42);
                }
                // The two lists are stored as JSON text through JsonHelper, and when it returns
                // null the column is NULL. They are bound last, but only the position numbers
                // matter, not the order of the bind calls.
                final String _tmpEventBanner = JsonHelper.toJson(value.getEventBanner());
                if (_tmpEventBanner == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmpEventBanner);
                }
                // The logo list takes position 3 and is serialised the same way as the banner
                // list.
                final String _tmpEventLogo = JsonHelper.toJson(value.getEventLogo());
                if (_tmpEventLogo == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmpEventLogo);
                }
            }
        };
    }

    /**
     * The insert stays cold: nothing is written until subscription, and a failed insert reaches
     * the subscriber as an error after its transaction is rolled back.
     */
    @Override
    public Maybe<Long> getEventBannerTime(final EventBannerResponse value) {
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                database.beginTransaction();
                try {
                    // The new row's SQLite rowid, or -1 when no row was inserted.
                    final long rowId = insertionAdapter.insertAndReturnId(value);
                    database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful ran; an exception
                    // from the insert skips that call, so the insert is rolled back.
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Integer> getBannerCount() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `event_banner`", 0);
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // The fallback 0 also covers a cursor with no first row or a NULL value.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : 0;
                } finally {
                    // Runs even if reading throws; the released query goes back to Room's pool and
                    // must not be touched afterwards.
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    @Override
    public Maybe<EventBannerResponse> getBanner() {
        // Returning null from the callable makes the Maybe complete without a value, so an empty
        // table gives completion rather than an error.
        return Maybe.fromCallable(new Callable<EventBannerResponse>() {
            @Override
            public EventBannerResponse call() {
                // Only one row is read, the one with the highest rowid; any other rows in the
                // table are ignored.
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `event_banner` ORDER BY rowid DESC LIMIT 1", 0);
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // readRow is given the cursor already on that row, so it reads only that row.
                    return cursor.moveToFirst() ? readRow(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    /**
     * Rebuilds an EventBannerResponse from the cursor's current row, looking each column up by
     * name, so SELECT * works whatever the table's column order.
     */
    private static EventBannerResponse readRow(Cursor cursor) {
        // getInt runs only when the column is not NULL, so a NULL id becomes null rather than 0.
        final Integer _tmp1 = cursor.isNull(index(cursor, "id")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "id")));
        final Organiser _tmp7;
        // The organiser is rebuilt if at least one of its four columns holds a value. For example,
        // firstName, lastName and organisationName NULL with organiserid '7' gives an Organiser
        // with only its id set.
        if (!(cursor.isNull(index(cursor, "organiserfirstName")) && cursor.isNull(index(cursor, "organiserlastName")) && cursor.isNull(index(cursor, "organiserid")) && cursor.isNull(index(cursor, "organiserorganisationName")))) {
            final String _tmp2 = cursor.isNull(index(cursor, "organiserfirstName")) ? null : cursor.getString(index(cursor, "organiserfirstName"));
            final String _tmp3 = cursor.isNull(index(cursor, "organiserlastName")) ? null : cursor.getString(index(cursor, "organiserlastName"));
            final String _tmp4 = cursor.isNull(index(cursor, "organiserid")) ? null : cursor.getString(index(cursor, "organiserid"));
            final String _tmp5 = cursor.isNull(index(cursor, "organiserorganisationName")) ? null : cursor.getString(index(cursor, "organiserorganisationName"));
            // The arguments are passed in the order of the four columns: firstName, lastName, id,
            // organisationName.
            final Organiser _tmp6 = new Organiser(_tmp2, _tmp3, _tmp4, _tmp5);
            _tmp7 = _tmp6;
        } else {
            // All four NULL: the response carries no organiser, the same state the binder wrote
            // for a null one.
            _tmp7 = null;
        }
        final EventDetails _tmp44;
        // The same rule covers the 35 detail columns. A single non-NULL column, such as only
        // eventDetailsname, is enough to create an EventDetails whose other 34 fields are null.
        if (!(cursor.isNull(index(cursor, "eventDetailscountry")) && cursor.isNull(index(cursor, "eventDetailscity")) && cursor.isNull(index(cursor, "eventDetailsaddress1")) && cursor.isNull(index(cursor, "eventDetailsaddress2")) && cursor.isNull(index(cursor, "eventDetailsdescription")) && cursor.isNull(index(cursor, "eventDetailsfbUrl")) && cursor.isNull(index(cursor, "eventDetailsyoutubeLink")) && cursor.isNull(index(cursor, "eventDetailsendTimeMilli")) && cursor.isNull(index(cursor, "eventDetailswebsiteUrl")) && cursor.isNull(index(cursor, "eventDetailsstartTimeMilli")) && cursor.isNull(index(cursor, "eventDetailsisDeactive")) && cursor.isNull(index(cursor, "eventDetailsorganiserId")) && cursor.isNull(index(cursor, "eventDetailstimezoneName")) && cursor.isNull(index(cursor, "eventDetailslinkedUrl")) && cursor.isNull(index(cursor, "eventDetailsid")) && cursor.isNull(index(cursor, "eventDetailsstate")) && cursor.isNull(index(cursor, "eventDetailstwitterUrl")) && cursor.isNull(index(cursor, "eventDetailseventKey")) && cursor.isNull(index(cursor, "eventDetailseventStatus")) && cursor.isNull(index(cursor, "eventDetailspincode")) && cursor.isNull(index(cursor, "eventDetailsfbHandle")) && cursor.isNull(index(cursor, "eventDetailsaddress")) && cursor.isNull(index(cursor, "eventDetailscommonPhoneCodeCountry")) && cursor.isNull(index(cursor, "eventDetailsendTime")) && cursor.isNull(index(cursor, "eventDetailstimezoneDescription")) && cursor.isNull(index(cursor, "eventDetailstimezoneCountry")) && cursor.isNull(index(cursor, "eventDetailsstartTime")) && cursor.isNull(index(cursor, "eventDetailsinstagramUrl")) && cursor.isNull(index(cursor, "eventDetailstimezoneId")) && cursor.isNull(index(cursor, "eventDetailsname")) && cursor.isNull(index(cursor, "eventDetailstwitterHashtag")) && cursor.isNull(index(cursor, "eventDetailstimezoneMinutes")) && cursor.isNull(index(cursor, "eventDetailsisPoweredBy")) && cursor.isNull(index(cursor, "eventDetailsisShowEventDate")) && cursor.isNull(index(cursor, "eventDetailscommonPhoneCode")))) {
            // Strings are read only after an isNull check, so a NULL column yields null rather
            // than relying on getString's NULL handling.
            final String _tmp8 = cursor.isNull(index(cursor, "eventDetailscountry")) ? null : cursor.getString(index(cursor, "eventDetailscountry"));
            final String _tmp9 = cursor.isNull(index(cursor, "eventDetailscity")) ? null : cursor.getString(index(cursor, "eventDetailscity"));
            final String _tmp10 = cursor.isNull(index(cursor, "eventDetailsaddress1")) ? null : cursor.getString(index(cursor, "eventDetailsaddress1"));
            final String _tmp11 = cursor.isNull(index(cursor, "eventDetailsaddress2")) ? null : cursor.getString(index(cursor, "eventDetailsaddress2"));
            final String _tmp12 = cursor.isNull(index(cursor, "eventDetailsdescription")) ? null : cursor.getString(index(cursor, "eventDetailsdescription"));
            final String _tmp13 = cursor.isNull(index(cursor, "eventDetailsfbUrl")) ? null : cursor.getString(index(cursor, "eventDetailsfbUrl"));
            final String _tmp14 = cursor.isNull(index(cursor, "eventDetailsyoutubeLink")) ? null : cursor.getString(index(cursor, "eventDetailsyoutubeLink"));
            final String _tmp15 = cursor.isNull(index(cursor, "eventDetailsendTimeMilli")) ? null : cursor.getString(index(cursor, "eventDetailsendTimeMilli"));
            final String _tmp16 = cursor.isNull(index(cursor, "eventDetailswebsiteUrl")) ? null : cursor.getString(index(cursor, "eventDetailswebsiteUrl"));
            final String _tmp17 = cursor.isNull(index(cursor, "eventDetailsstartTimeMilli")) ? null : cursor.getString(index(cursor, "eventDetailsstartTimeMilli"));
            // Integer detail fields are null when the column is NULL, so a missing flag is never
            // read as 0.
            final Integer _tmp18 = cursor.isNull(index(cursor, "eventDetailsisDeactive")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "eventDetailsisDeactive")));
            final Integer _tmp19 = cursor.isNull(index(cursor, "eventDetailsorganiserId")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "eventDetailsorganiserId")));
            final String _tmp20 = cursor.isNull(index(cursor, "eventDetailstimezoneName")) ? null : cursor.getString(index(cursor, "eventDetailstimezoneName"));
            final String _tmp21 = cursor.isNull(index(cursor, "eventDetailslinkedUrl")) ? null : cursor.getString(index(cursor, "eventDetailslinkedUrl"));
            final Integer _tmp22 = cursor.isNull(index(cursor, "eventDetailsid")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "eventDetailsid")));
            final String _tmp23 = cursor.isNull(index(cursor, "eventDetailsstate")) ? null : cursor.getString(index(cursor, "eventDetailsstate"));
            final String _tmp24 = cursor.isNull(index(cursor, "eventDetailstwitterUrl")) ? null : cursor.getString(index(cursor, "eventDetailstwitterUrl"));
            final String _tmp25 = cursor.isNull(index(cursor, "eventDetailseventKey")) ? null : cursor.getString(index(cursor, "eventDetailseventKey"));
            final Integer _tmp26 = cursor.isNull(index(cursor, "eventDetailseventStatus")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "eventDetailseventStatus")));
            final String _tmp27 = cursor.isNull(index(cursor, "eventDetailspincode")) ? null : cursor.getString(index(cursor, "eventDetailspincode"));
            final String _tmp28 = cursor.isNull(index(cursor, "eventDetailsfbHandle")) ? null : cursor.getString(index(cursor, "eventDetailsfbHandle"));
            final String _tmp29 = cursor.isNull(index(cursor, "eventDetailsaddress")) ? null : cursor.getString(index(cursor, "eventDetailsaddress"));
            final String _tmp30 = cursor.isNull(index(cursor, "eventDetailscommonPhoneCodeCountry")) ? null : cursor.getString(index(cursor, "eventDetailscommonPhoneCodeCountry"));
            final String _tmp31 = cursor.isNull(index(cursor, "eventDetailsendTime")) ? null : cursor.getString(index(cursor, "eventDetailsendTime"));
            final String _tmp32 = cursor.isNull(index(cursor, "eventDetailstimezoneDescription")) ? null : cursor.getString(index(cursor, "eventDetailstimezoneDescription"));
            final String _tmp33 = cursor.isNull(index(cursor, "eventDetailstimezoneCountry")) ? null : cursor.getString(index(cursor, "eventDetailstimezoneCountry"));
            final String _tmp34 = cursor.isNull(index(cursor, "eventDetailsstartTime")) ? null : cursor.getString(index(cursor, "eventDetailsstartTime"));
            final String _tmp35 = cursor.isNull(index(cursor, "eventDetailsinstagramUrl")) ? null : cursor.getString(index(cursor, "eventDetailsinstagramUrl"));
            final Integer _tmp36 = cursor.isNull(index(cursor, "eventDetailstimezoneId")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "eventDetailstimezoneId")));
            final String _tmp37 = cursor.isNull(index(cursor, "eventDetailsname")) ? null : cursor.getString(index(cursor, "eventDetailsname"));
            final String _tmp38 = cursor.isNull(index(cursor, "eventDetailstwitterHashtag")) ? null : cursor.getString(index(cursor, "eventDetailstwitterHashtag"));
            final Integer _tmp39 = cursor.isNull(index(cursor, "eventDetailstimezoneMinutes")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "eventDetailstimezoneMinutes")));
            final Integer _tmp40 = cursor.isNull(index(cursor, "eventDetailsisPoweredBy")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "eventDetailsisPoweredBy")));
            final Integer _tmp41 = cursor.isNull(index(cursor, "eventDetailsisShowEventDate")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "eventDetailsisShowEventDate")));
            final String _tmp42 = cursor.isNull(index(cursor, "eventDetailscommonPhoneCode")) ? null : cursor.getString(index(cursor, "eventDetailscommonPhoneCode"));
            // The 35 values are passed in the same sequence as columns 8 to 42 of the insert, from
            // country to commonPhoneCode. A new detail field has to be added to the column list,
            // the binder, the null check and this call alike.
            final EventDetails _tmp43 = new EventDetails(_tmp8, _tmp9, _tmp10, _tmp11, _tmp12, _tmp13, _tmp14, _tmp15, _tmp16, _tmp17, _tmp18, _tmp19, _tmp20, _tmp21, _tmp22, _tmp23, _tmp24, _tmp25, _tmp26, _tmp27, _tmp28, _tmp29, _tmp30, _tmp31, _tmp32, _tmp33, _tmp34, _tmp35, _tmp36, _tmp37, _tmp38, _tmp39, _tmp40, _tmp41, _tmp42);
            _tmp44 = _tmp43;
        } else {
            // Every detail column NULL: the response carries no details, matching what the binder
            // wrote for a null EventDetails.
            _tmp44 = null;
        }
        // The banner list is decoded through JsonHelper with a Gson TypeToken for
        // List<EventBannerItem>, which carries the element type that erasure would drop; a NULL
        // column passes null to fromJson.
        final List<EventBannerItem> _tmp45 = (List<EventBannerItem>) JsonHelper.fromJson(cursor.isNull(index(cursor, "eventBanner")) ? null : cursor.getString(index(cursor, "eventBanner")), new TypeToken<List<EventBannerItem>>() {}.getType());
        // The logo list is decoded the same way with its own element type.
        final List<EventLogoItem> _tmp46 = (List<EventLogoItem>) JsonHelper.fromJson(cursor.isNull(index(cursor, "eventLogo")) ? null : cursor.getString(index(cursor, "eventLogo")), new TypeToken<List<EventLogoItem>>() {}.getType());
        // The arguments are id, organiser, details, banner list and logo list; organiser and
        // details may be null as decided above.
        final EventBannerResponse _tmp47 = new EventBannerResponse(_tmp1, _tmp7, _tmp44, _tmp45, _tmp46);
        return _tmp47;
    }

    /**
     * Looks the column up by name on each call; getColumnIndexOrThrow throws
     * IllegalArgumentException when the cursor has no column of that name.
     */
    private static int index(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
