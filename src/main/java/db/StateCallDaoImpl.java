/*
 * Stores state call responses in the StateCall table and reads one back by event id. COLUMNS
 * drives both the INSERT text and, by position, the values that bind writes, so the array and the
 * row built in bind must keep the same length and order. Nested objects such as event settings,
 * timezone, GDPR links and sponsor ads are flattened into prefixed columns on write and rebuilt by
 * readRow on read. List fields travel as JSON through JsonHelper and Gson TypeTokens. Each public
 * method returns a deferred Maybe or Single that does its database work only on subscription.
 */
package db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.JsonHelper;

import com.google.gson.reflect.TypeToken;
import com.torritra.models.onboarding.Language;
import com.torritra.models.profile.OrganiserSettingItem;
import com.torritra.models.statecall.EventDataItem;
import com.torritra.models.statecall.EventSettings;
import com.torritra.models.statecall.FeaturesItem;
import com.torritra.models.statecall.Gdpr;
import com.torritra.models.statecall.MemberGroupItem;
import com.torritra.models.statecall.MobileTabItem;
import com.torritra.models.statecall.SponsorAdsData;
import com.torritra.models.statecall.SponsorAdsMain;
import com.torritra.models.statecall.StateCallResponse;
import com.torritra.models.statecall.Timezone;
import com.torritra.models.statecall.UserConsentItem;
import com.torritra.models.statecall.WebTabItem;
import com.torritra.models.statecall.consentData;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the StateCall table, one row per event. The columns the state call model has no field
 * for stay null.
 */
public final class StateCallDaoImpl implements StateCallDao {
    /**
     * The 49 names here map one to one onto placeholders, and bind's row array lists the matching
     * values in the same order. Adding a name here without a value at the same position there
     * shifts every later column by one.
     */
    private static final String[] COLUMNS = {"flag", "leaderboardAwardText", "showWebChat", "isOtpLogin", "eventData",
            "otpType", "communityUrl", "isNewDashboard", "isPhysicalMeet", "features", "isLookingForMandatory",
            "isIndustryMandatory", "showWebNotification", "showWebLeaderbard", "mobileTab", "eventType",
            "communitySetting", "isSsoConnected", "otpIdName", "videoLength", "memberGroup", "isInterestMandatory",
            "webTab", "message", "showSessionTabStream", "accessToken", "leaderboardAwardTitle", "eventId",
            "eventName", "isWebappMultiskinSupport", "communityBanner", "previewData", "otpIdType",
            "supportedLanguages", "eventSettingsdescription", "eventSettingswelcomeVideo",
            "eventSettingsisSingleDeviceLogin", "eventSettingsisPoweredBy", "eventSettingsenableEventLogoInNavigation",
            "eventSettingstimezonename", "eventSettingstimezonedescription", "gdpruserConsent",
            "gdprtermsConditionslabel", "gdprtermsConditionslink", "gdprprivacyPolicylabel", "gdprprivacyPolicylink",
            "gdprcookiePolicylabel", "gdprcookiePolicylink", "sponsorAdsDatamainAd"};

    private final RoomDatabase database;
    /**
     * Created once per DAO, and used only by cacheStateCall.
     */
    private final EntityInsertionAdapter<StateCallResponse> insertionAdapter;

    public StateCallDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<StateCallResponse>(database) {
            @Override
            public String createQuery() {
                // Both lists are built in one pass. With just the first two names, columns becomes
                // those two names in backticks separated by a comma, and values becomes ?,?. The
                // length check drops the leading comma, and since both lists come from COLUMNS,
                // the column and placeholder counts always agree.
                StringBuilder columns = new StringBuilder();
                StringBuilder values = new StringBuilder();
                for (String column : COLUMNS) {
                    columns.append(columns.length() == 0 ? "`" : ",`").append(column).append('`');
                    values.append(values.length() == 0 ? "?" : ",?");
                }
                return "INSERT OR REPLACE INTO `StateCall` (" + columns + ") VALUES (" + values + ")";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StateCallResponse value) {
                // settings and timezone are read once so the flattened values below can test them
                // for null. A null EventSettings writes null into all seven eventSettings columns,
                // including both timezone columns.
                EventSettings settings = value.getEventSettings();
                Timezone timezone = settings == null ? null : settings.getTimezone();
                Gdpr gdpr = value.getGdpr();
                // Positions must match COLUMNS; for example, eventId is the 28th value and fills
                // the 28th placeholder. For each gdpr link pair, a null gdpr or a null terms,
                // privacy or cookie object writes null into that pair's label and link columns
                // instead of throwing.
                Object[] row = {value.getFlag(), value.getLeaderboardAwardText(), value.getShowWebChat(),
                        value.isOtpLogin(), JsonHelper.toJson(value.getEventData()), value.getOtpType(),
                        value.getCommunityUrl(), value.isNewDashboard(), value.isPhysicalMeet(),
                        JsonHelper.toJson(value.getFeatures()), value.isLookingForMandatory(),
                        value.isIndustryMandatory(), value.getShowWebNotification(), value.getShowWebLeaderbard(),
                        JsonHelper.toJson(value.getMobileTab()), value.getEventType(),
                        JsonHelper.toJson(value.getCommunitySetting()), value.isSsoConnected(), value.getOtpIdName(),
                        value.getVideoLength(), JsonHelper.toJson(value.getMemberGroup()),
                        value.isInterestMandatory(), JsonHelper.toJson(value.getWebTab()), value.getMessage(),
                        value.getShowSessionTabStream(), value.getAccessToken(), value.getLeaderboardAwardTitle(),
                        value.getEventId(), value.getEventName(), value.isWebappMultiskinSupport(),
                        value.getCommunityBanner(), value.getPreviewData(), value.getOtpIdType(),
                        JsonHelper.toJson(value.getSupportedLanguages()),
                        settings == null ? null : settings.getDescription(),
                        settings == null ? null : settings.getWelcomeVideo(),
                        settings == null ? null : settings.isSingleDeviceLogin(),
                        settings == null ? null : settings.isPoweredBy(),
                        settings == null ? null : settings.getEnableEventLogoInNavigation(),
                        timezone == null ? null : timezone.getName(),
                        timezone == null ? null : timezone.getDescription(),
                        gdpr == null ? null : JsonHelper.toJson(gdpr.getUserConsent()),
                        gdpr == null || gdpr.getTermsAndConditions() == null ? null : gdpr.getTermsAndConditions().getLabel(),
                        gdpr == null || gdpr.getTermsAndConditions() == null ? null : gdpr.getTermsAndConditions().getLink(),
                        gdpr == null || gdpr.getPrivacyPolicy() == null ? null : gdpr.getPrivacyPolicy().getLabel(),
                        gdpr == null || gdpr.getPrivacyPolicy() == null ? null : gdpr.getPrivacyPolicy().getLink(),
                        gdpr == null || gdpr.getCookiePolicy() == null ? null : gdpr.getCookiePolicy().getLabel(),
                        gdpr == null || gdpr.getCookiePolicy() == null ? null : gdpr.getCookiePolicy().getLink(),
                        value.getSponsorAdsData() == null ? null : JsonHelper.toJson(value.getSponsorAdsData().getMainAd())};
                // Placeholders start at 1, hence i + 1. An Integer goes through bindLong, and any
                // other non-null value is cast to String, so a Boolean or Long here fails with
                // ClassCastException during the insert.
                for (int i = 0; i < row.length; i++) {
                    if (row[i] == null) {
                        statement.bindNull(i + 1);
                    } else if (row[i] instanceof Integer) {
                        statement.bindLong(i + 1, (Integer) row[i]);
                    } else {
                        statement.bindString(i + 1, (String) row[i]);
                    }
                }
            }
        };
    }

    @Override
    public Single<Integer> clearStateCall() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // The statement is compiled before the transaction and closed after it ends, in
                // the finally block, whether the delete succeeds or throws.
                SupportSQLiteStatement statement = database.compileStatement("DELETE FROM `StateCall`");
                database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows removed, which becomes the
                    // Single's value; an empty table gives 0.
                    int rows = statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return rows;
                } finally {
                    database.endTransaction();
                    try {
                        // close is declared to throw IOException. A failure there is dropped, so
                        // it cannot replace the delete's own result or exception.
                        statement.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }

    @Override
    public Maybe<Long> cacheStateCall(final StateCallResponse response) {
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls back. Under INSERT OR REPLACE, a row that clashes on a unique key is
                // deleted before the new one is written.
                database.beginTransaction();
                try {
                    long rowId = insertionAdapter.insertAndReturnId(response);
                    database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<StateCallResponse> getStateCall(final int eventId) {
        return Maybe.fromCallable(new Callable<StateCallResponse>() {
            @Override
            public StateCallResponse call() {
                // eventId is bound as a parameter rather than concatenated into the SQL; the 1
                // sizes the argument slots.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `StateCall` WHERE `eventId` = ?", 1);
                query.bindLong(1, eventId);
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Only the first matching row is read. When no row matches, the null makes the
                    // Maybe complete empty.
                    return cursor.moveToFirst() ? readRow(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static StateCallResponse readRow(Cursor c) {
        // Nested objects are always built, even when all their columns are null. For example, a
        // response saved with a null EventSettings reads back as an EventSettings whose
        // description, video, three flags and timezone name and description are all null, not as a
        // null EventSettings.
        EventSettings settings = new EventSettings(text(c, "eventSettingsdescription"), text(c, "eventSettingswelcomeVideo"),
                number(c, "eventSettingsisSingleDeviceLogin"), number(c, "eventSettingsisPoweredBy"),
                number(c, "eventSettingsenableEventLogoInNavigation"),
                new Timezone(text(c, "eventSettingstimezonename"), text(c, "eventSettingstimezonedescription")));
        // In the same way, the gdpr columns always rebuild a Gdpr holding three consentData
        // objects. A saved null privacy policy comes back as a consentData with a null label and
        // link.
        Gdpr gdpr = new Gdpr((List<UserConsentItem>) JsonHelper.fromJson(text(c, "gdpruserConsent"), new TypeToken<List<UserConsentItem>>() {}.getType()),
                new consentData(text(c, "gdprtermsConditionslabel"), text(c, "gdprtermsConditionslink")),
                new consentData(text(c, "gdprprivacyPolicylabel"), text(c, "gdprprivacyPolicylink")),
                new consentData(text(c, "gdprcookiePolicylabel"), text(c, "gdprcookiePolicylink")));
        SponsorAdsData sponsorAdsData = new SponsorAdsData((List<SponsorAdsMain>) JsonHelper.fromJson(text(c, "sponsorAdsDatamainAd"), new TypeToken<List<SponsorAdsMain>>() {}.getType()));
        // The arguments follow the StateCallResponse constructor, not COLUMNS. isSsoConnected and
        // eventId are read as Integer through number, and every other scalar is read as text.
        return new StateCallResponse(text(c, "flag"), text(c, "leaderboardAwardText"), text(c, "showWebChat"),
                text(c, "isOtpLogin"),
                (List<EventDataItem>) JsonHelper.fromJson(text(c, "eventData"), new TypeToken<List<EventDataItem>>() {}.getType()),
                text(c, "otpType"), text(c, "communityUrl"), text(c, "isNewDashboard"), text(c, "isPhysicalMeet"),
                (List<FeaturesItem>) JsonHelper.fromJson(text(c, "features"), new TypeToken<List<FeaturesItem>>() {}.getType()),
                text(c, "isLookingForMandatory"), text(c, "isIndustryMandatory"), text(c, "showWebNotification"),
                text(c, "showWebLeaderbard"),
                (List<MobileTabItem>) JsonHelper.fromJson(text(c, "mobileTab"), new TypeToken<List<MobileTabItem>>() {}.getType()),
                text(c, "eventType"),
                (List<OrganiserSettingItem>) JsonHelper.fromJson(text(c, "communitySetting"), new TypeToken<List<OrganiserSettingItem>>() {}.getType()),
                number(c, "isSsoConnected"), text(c, "otpIdName"), text(c, "videoLength"),
                (List<MemberGroupItem>) JsonHelper.fromJson(text(c, "memberGroup"), new TypeToken<List<MemberGroupItem>>() {}.getType()),
                text(c, "isInterestMandatory"),
                (List<WebTabItem>) JsonHelper.fromJson(text(c, "webTab"), new TypeToken<List<WebTabItem>>() {}.getType()),
                text(c, "message"), text(c, "showSessionTabStream"), text(c, "accessToken"),
                text(c, "leaderboardAwardTitle"), number(c, "eventId"), text(c, "eventName"),
                text(c, "isWebappMultiskinSupport"), text(c, "communityBanner"), text(c, "previewData"),
                text(c, "otpIdType"),
                (List<Language>) JsonHelper.fromJson(text(c, "supportedLanguages"), new TypeToken<List<Language>>() {}.getType()),
                settings, gdpr, sponsorAdsData);
    }

    /**
     * getColumnIndexOrThrow throws when the column is missing from the cursor, so a renamed column
     * fails here instead of reading as null.
     */
    private static String text(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Returns a boxed Integer so a SQL NULL stays null instead of becoming the 0 that
     * cursor.getInt would give.
     */
    private static Integer number(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }
}
