/*
 * Keeps the exhibitor's booth profile answer in the ExhibitorData table through Room. The
 * constructor prepares one insertion adapter, whose 33-column SQL and bind method must list the
 * same columns in the same order. insertExhibitors runs that adapter in a transaction,
 * getExhibitors reads back only the newest row through readRow, and countExhibitors reports the
 * row count. The first 28 columns are nullable text and the last five are integers handled without
 * null checks. Each method returns a lazy Rx source that does its database work only when
 * subscribed.
 */
package db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.ExhibitorCacheDao;

import com.torritra.models.weldetec.ExhibitorResponse;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * DAO for the ExhibitorData table, the cached booth profile of the exhibitor console.
 */
public final class ExhibitorCacheDaoImpl implements ExhibitorCacheDao {
    private final RoomDatabase database;
    /**
     * Built once and reused by every insertExhibitors call.
     */
    private final EntityInsertionAdapter<ExhibitorResponse> insertionAdapter;

    public ExhibitorCacheDaoImpl(RoomDatabase database) {
        this.database = database;
        // The anonymous adapter supplies both the SQL and the per-row binding. Room calls bind on
        // each insert with the statement compiled from createQuery.
        this.insertionAdapter = new EntityInsertionAdapter<ExhibitorResponse>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row clashing with an existing one on a primary or
                // unique key replaces it. The column list fixes the placeholder positions that
                // bind fills, from spotlightBannerType at 1 through qnaAnonymous at 33.
                // productVideos, multipleFile and productImages are plain text here, not JSON
                // lists.
                return "INSERT OR REPLACE INTO `ExhibitorData` (`spotlightBannerType`,`twitterUrl`,`description`,`productVideos`,`multipleFile`,`websiteUrl`,`ctaTitle`,`organiserId`,`fbUrl`,`ctaButtonLabel`,`phoneCode`,`profileId`,`profileImg`,`ctaLink`,`email`,`ctaDescription`,`brochure`,`linkedUrl`,`brochureFileName`,`whatsappNo`,`productImages`,`phone`,`spotlightBanner`,`listBannerImage`,`smallBannerImage`,`name`,`location`,`instagramUrl`,`liveChat`,`qna`,`qnaModeration`,`livePolls`,`qnaAnonymous`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ExhibitorResponse value) {
                // Each text column is bound as NULL when the getter returns null, and as text
                // otherwise. bindString is not given null, so the check must come before it.
                final String _tmpSpotlightBannerType = value.getSpotlightBannerType();
                if (_tmpSpotlightBannerType == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmpSpotlightBannerType);
                }
                final String _tmpTwitterUrl = value.getTwitterUrl();
                if (_tmpTwitterUrl == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmpTwitterUrl);
                }
                final String _tmpDescription = value.getDescription();
                if (_tmpDescription == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmpDescription);
                }
                // productVideos at position 4 is stored exactly as the getter returns it, with no
                // conversion, so readRow gets back the same text.
                final String _tmpProductVideos = value.getProductVideos();
                if (_tmpProductVideos == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmpProductVideos);
                }
                // multipleFile at position 5 likewise goes in unchanged as text.
                final String _tmpMultipleFile = value.getMultipleFile();
                if (_tmpMultipleFile == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmpMultipleFile);
                }
                final String _tmpWebsiteUrl = value.getWebsiteUrl();
                if (_tmpWebsiteUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmpWebsiteUrl);
                }
                final String _tmpCtaTitle = value.getCtaTitle();
                if (_tmpCtaTitle == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmpCtaTitle);
                }
                final String _tmpOrganiserId = value.getOrganiserId();
                if (_tmpOrganiserId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmpOrganiserId);
                }
                final String _tmpFbUrl = value.getFbUrl();
                if (_tmpFbUrl == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmpFbUrl);
                }
                final String _tmpCtaButtonLabel = value.getCtaButtonLabel();
                if (_tmpCtaButtonLabel == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmpCtaButtonLabel);
                }
                final String _tmpPhoneCode = value.getPhoneCode();
                if (_tmpPhoneCode == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmpPhoneCode);
                }
                // profileId at position 12 is read through its getter twice, once for the check
                // and once to bind, so both reads must give the same value.
                if (value.getProfileId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getProfileId());
                }
                final String _tmpProfileImg = value.getProfileImg();
                if (_tmpProfileImg == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmpProfileImg);
                }
                final String _tmpCtaLink = value.getCtaLink();
                if (_tmpCtaLink == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmpCtaLink);
                }
                final String _tmpEmail = value.getEmail();
                if (_tmpEmail == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _tmpEmail);
                }
                final String _tmpCtaDescription = value.getCtaDescription();
                if (_tmpCtaDescription == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmpCtaDescription);
                }
                // brochure at 17 and brochureFileName at 19 are separate columns, each following
                // the same null rule.
                final String _tmpBrochure = value.getBrochure();
                if (_tmpBrochure == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmpBrochure);
                }
                final String _tmpLinkedUrl = value.getLinkedUrl();
                if (_tmpLinkedUrl == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _tmpLinkedUrl);
                }
                final String _tmpBrochureFileName = value.getBrochureFileName();
                if (_tmpBrochureFileName == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmpBrochureFileName);
                }
                final String _tmpWhatsappNo = value.getWhatsappNo();
                if (_tmpWhatsappNo == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, _tmpWhatsappNo);
                }
                // productImages at position 21 is stored as the model's text unchanged, like
                // productVideos.
                final String _tmpProductImages = value.getProductImages();
                if (_tmpProductImages == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _tmpProductImages);
                }
                final String _tmpPhone = value.getPhone();
                if (_tmpPhone == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, _tmpPhone);
                }
                // The three banner images at positions 23 to 25 are text columns, read back by
                // readRow as _tmp23 to _tmp25 in the same order.
                final String _tmpSpotlightBanner = value.getSpotlightBanner();
                if (_tmpSpotlightBanner == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, _tmpSpotlightBanner);
                }
                final String _tmpListBannerImage = value.getListBannerImage();
                if (_tmpListBannerImage == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, _tmpListBannerImage);
                }
                final String _tmpSmallBannerImage = value.getSmallBannerImage();
                if (_tmpSmallBannerImage == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, _tmpSmallBannerImage);
                }
                final String _tmpName = value.getName();
                if (_tmpName == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, _tmpName);
                }
                final String _tmpLocation = value.getLocation();
                if (_tmpLocation == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, _tmpLocation);
                }
                final String _tmpInstagramUrl = value.getInstagramUrl();
                if (_tmpInstagramUrl == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, _tmpInstagramUrl);
                }
                // The five flag columns, positions 29 to 33, are bound straight from their getters
                // with no null branch, so they always hold an integer. readRow reads them back as
                // plain ints.
                statement.bindLong(29, value.getLiveChat());
                statement.bindLong(30, value.getQna());
                statement.bindLong(31, value.getQnaModeration());
                statement.bindLong(32, value.getLivePolls());
                // qnaAnonymous closes the list at 33. A new column needs a name in createQuery, a
                // bind here at the next position, and an argument in readRow at the same place.
                statement.bindLong(33, value.getQnaAnonymous());
            }
        };
    }

    @Override
    public Maybe<Long> insertExhibitors(final ExhibitorResponse value) {
        // Nothing runs until subscription; the insert then happens on the subscribing scheduler.
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // The single insert runs in its own transaction. If insertAndReturnId throws,
                // endTransaction rolls it back and the Maybe signals the error.
                database.beginTransaction();
                try {
                    // The row id of the stored row is emitted, so success is a value rather than
                    // an empty Maybe.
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
    public Maybe<ExhibitorResponse> getExhibitors() {
        return Maybe.fromCallable(new Callable<ExhibitorResponse>() {
            @Override
            public ExhibitorResponse call() {
                // The highest rowid is the row stored last, so after several inserts only the
                // latest profile answer is read. With rows 1, 2 and 3, row 3 is returned.
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `ExhibitorData` ORDER BY rowid DESC LIMIT 1", 0);
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // An empty table yields null, which Maybe.fromCallable reports as completing
                    // empty rather than as an error.
                    return cursor.moveToFirst() ? readRow(cursor) : null;
                } finally {
                    // Released in finally so that the cursor and pooled query are returned even
                    // when readRow throws on a missing column.
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    @Override
    public Single<Integer> countExhibitors() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // COUNT(*) returns one row even for an empty table, so the 0 fallback only covers
                // a cursor with no row or a NULL count.
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `ExhibitorData`", 0);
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
     * Builds one response from the cursor's current row, finding each column by name. The column
     * order of SELECT * therefore does not matter, but a missing column makes
     * getColumnIndexOrThrow throw. The constructor takes the 33 values in the same order as
     * createQuery.
     */
    private static ExhibitorResponse readRow(Cursor cursor) {
        // Each text column is checked for NULL first, so an absent value comes back as null, the
        // same way bind stored it.
        final String _tmp1 = cursor.isNull(index(cursor, "spotlightBannerType")) ? null : cursor.getString(index(cursor, "spotlightBannerType"));
        final String _tmp2 = cursor.isNull(index(cursor, "twitterUrl")) ? null : cursor.getString(index(cursor, "twitterUrl"));
        final String _tmp3 = cursor.isNull(index(cursor, "description")) ? null : cursor.getString(index(cursor, "description"));
        final String _tmp4 = cursor.isNull(index(cursor, "productVideos")) ? null : cursor.getString(index(cursor, "productVideos"));
        final String _tmp5 = cursor.isNull(index(cursor, "multipleFile")) ? null : cursor.getString(index(cursor, "multipleFile"));
        final String _tmp6 = cursor.isNull(index(cursor, "websiteUrl")) ? null : cursor.getString(index(cursor, "websiteUrl"));
        final String _tmp7 = cursor.isNull(index(cursor, "ctaTitle")) ? null : cursor.getString(index(cursor, "ctaTitle"));
        final String _tmp8 = cursor.isNull(index(cursor, "organiserId")) ? null : cursor.getString(index(cursor, "organiserId"));
        final String _tmp9 = cursor.isNull(index(cursor, "fbUrl")) ? null : cursor.getString(index(cursor, "fbUrl"));
        final String _tmp10 = cursor.isNull(index(cursor, "ctaButtonLabel")) ? null : cursor.getString(index(cursor, "ctaButtonLabel"));
        final String _tmp11 = cursor.isNull(index(cursor, "phoneCode")) ? null : cursor.getString(index(cursor, "phoneCode"));
        // profileId, the twelfth argument, comes back as the text bound at position 12.
        final String _tmp12 = cursor.isNull(index(cursor, "profileId")) ? null : cursor.getString(index(cursor, "profileId"));
        final String _tmp13 = cursor.isNull(index(cursor, "profileImg")) ? null : cursor.getString(index(cursor, "profileImg"));
        final String _tmp14 = cursor.isNull(index(cursor, "ctaLink")) ? null : cursor.getString(index(cursor, "ctaLink"));
        final String _tmp15 = cursor.isNull(index(cursor, "email")) ? null : cursor.getString(index(cursor, "email"));
        final String _tmp16 = cursor.isNull(index(cursor, "ctaDescription")) ? null : cursor.getString(index(cursor, "ctaDescription"));
        final String _tmp17 = cursor.isNull(index(cursor, "brochure")) ? null : cursor.getString(index(cursor, "brochure"));
        final String _tmp18 = cursor.isNull(index(cursor, "linkedUrl")) ? null : cursor.getString(index(cursor, "linkedUrl"));
        final String _tmp19 = cursor.isNull(index(cursor, "brochureFileName")) ? null : cursor.getString(index(cursor, "brochureFileName"));
        final String _tmp20 = cursor.isNull(index(cursor, "whatsappNo")) ? null : cursor.getString(index(cursor, "whatsappNo"));
        // productImages comes back as the same raw text that was bound, with no JSON parsing.
        final String _tmp21 = cursor.isNull(index(cursor, "productImages")) ? null : cursor.getString(index(cursor, "productImages"));
        final String _tmp22 = cursor.isNull(index(cursor, "phone")) ? null : cursor.getString(index(cursor, "phone"));
        final String _tmp23 = cursor.isNull(index(cursor, "spotlightBanner")) ? null : cursor.getString(index(cursor, "spotlightBanner"));
        final String _tmp24 = cursor.isNull(index(cursor, "listBannerImage")) ? null : cursor.getString(index(cursor, "listBannerImage"));
        final String _tmp25 = cursor.isNull(index(cursor, "smallBannerImage")) ? null : cursor.getString(index(cursor, "smallBannerImage"));
        final String _tmp26 = cursor.isNull(index(cursor, "name")) ? null : cursor.getString(index(cursor, "name"));
        final String _tmp27 = cursor.isNull(index(cursor, "location")) ? null : cursor.getString(index(cursor, "location"));
        final String _tmp28 = cursor.isNull(index(cursor, "instagramUrl")) ? null : cursor.getString(index(cursor, "instagramUrl"));
        // The five flag columns are read with getInt and no NULL check, matching bind, which
        // always writes an integer to them.
        final int _tmp29 = cursor.getInt(index(cursor, "liveChat"));
        final int _tmp30 = cursor.getInt(index(cursor, "qna"));
        final int _tmp31 = cursor.getInt(index(cursor, "qnaModeration"));
        final int _tmp32 = cursor.getInt(index(cursor, "livePolls"));
        final int _tmp33 = cursor.getInt(index(cursor, "qnaAnonymous"));
        // Arguments _tmp1 to _tmp33 follow the column order of createQuery, so moving one shifts
        // every field after it.
        final ExhibitorResponse _tmp34 = new ExhibitorResponse(_tmp1, _tmp2, _tmp3, _tmp4, _tmp5, _tmp6, _tmp7, _tmp8, _tmp9, _tmp10, _tmp11, _tmp12, _tmp13, _tmp14, _tmp15, _tmp16, _tmp17, _tmp18, _tmp19, _tmp20, _tmp21, _tmp22, _tmp23, _tmp24, _tmp25, _tmp26, _tmp27, _tmp28, _tmp29, _tmp30, _tmp31, _tmp32, _tmp33);
        return _tmp34;
    }

    /**
     * Resolves the index by name on each call. readRow asks twice for each text column, once for
     * the null check and once for the value, and once for each flag.
     */
    private static int index(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
