package app.dispatch2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.JsonReader;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.dorteRex.ActionPollResponse;
import com.torritra.models.dorteRex.ExhibitorBookmarkResponse;
import com.torritra.models.dorteRex.ExhibitorListResponse;

import java.io.IOException;
import java.util.Objects;

import okhttp3.OkHttpClient;

import api.response.mapper.ActionPollRepository;
import api.response.mapper.CommonActionRepository;
import api.response.mapper.ContestOptionsState;
import api.response.mapper.ExhibitorBookmarkRepository;
import api.response.mapper.ExhibitorRatingRepository;
import api.response.mapper.ExhibitorRemoveBookmarkRepository;
import api.response.mapper.AnalyticsRepository;
import api.response.mapper.ChatUsersRepository;
import api.response.mapper.ContestRepository;
import api.response.mapper.CreateContestRepository;
import api.response.mapper.CreatePollRepository;
import api.response.mapper.CreateQnAQuestionsRepository;
import api.response.mapper.EventBannerRepository;
import api.response.mapper.CategoryRepository;
import api.response.mapper.WeldeTecRepository;
import api.response.mapper.ExhibitorListRepository;
import api.response.mapper.ExhibitorProfileRepository;

import archcore.MappingFunction;
import eventstore.SqlEventStore;
import factory.ValueProvider;
import listener.ListenerDispatcher;
import reportjson.ReportJsonTransform;
import reportmodel.ReportList;
import io.reactivex.functions.Function;
import versioninfo.ContextVersionExtractor;

/**
 * Shared implementation of several small callbacks; for {@link #apply(Object)} the
 * behaviour is selected by {@link #kind}.
 */
public final class SwitchingMapper implements MappingFunction, Function,
        SqlEventStore.StoreFunction, ContextVersionExtractor,
        ListenerDispatcher.Action, ReportJsonTransform.JsonObjectParser, ValueProvider {

    /**
     * Each constant fixes the branch apply takes through its kind value, so a number must match
     * its case label in apply.
     */
    public static final SwitchingMapper IN_TRANSACTION = new SwitchingMapper(0);
    public static final SwitchingMapper EXECUTE_UPDATE_DELETE = new SwitchingMapper(1);
    public static final SwitchingMapper TARGET_SDK_EXTRACTOR = new SwitchingMapper(2);
    public static final SwitchingMapper NEXT_LONG_OR_ZERO = new SwitchingMapper(3);
    public static final SwitchingMapper MOVE_TO_NEXT = new SwitchingMapper(4);
    public static final SwitchingMapper DRM_EVENT = new SwitchingMapper(6);
    public static final SwitchingMapper HTTP_CLIENT_PROVIDER = new SwitchingMapper(7);
    public static final SwitchingMapper POLL_SUCCESS = new SwitchingMapper(8);
    public static final SwitchingMapper ANALYTICS_ERROR = new SwitchingMapper(9);
    public static final SwitchingMapper CHAT_USERS_SUCCESS = new SwitchingMapper(10);
    public static final SwitchingMapper CONTEST_OPTIONS_LOAD_ERROR = new SwitchingMapper(11);
    public static final SwitchingMapper CONTEST_OPTIONS_ACTION_SUCCESS = new SwitchingMapper(12);
    public static final SwitchingMapper CONTEST_LOAD_ERROR = new SwitchingMapper(13);
    public static final SwitchingMapper CONTEST_ACTION_SUCCESS = new SwitchingMapper(14);
    public static final SwitchingMapper CREATE_CONTEST_ERROR = new SwitchingMapper(15);
    public static final SwitchingMapper CREATE_POLL_SUCCESS = new SwitchingMapper(16);
    public static final SwitchingMapper CREATE_QNA_ERROR = new SwitchingMapper(17);
    public static final SwitchingMapper COMMON_ACTION_SUCCESS = new SwitchingMapper(18);
    public static final SwitchingMapper EVENT_BANNER_ERROR = new SwitchingMapper(19);
    public static final SwitchingMapper EXHIBITOR_BOOKMARK_SUCCESS = new SwitchingMapper(20);
    public static final SwitchingMapper CATEGORY_ERROR = new SwitchingMapper(21);
    public static final SwitchingMapper EXHIBITOR_INFO_SUCCESS = new SwitchingMapper(22);
    public static final SwitchingMapper EXHIBITOR_LIST_STATE_ERROR = new SwitchingMapper(23);
    public static final SwitchingMapper EXHIBITOR_UPDATE_SUCCESS = new SwitchingMapper(24);
    public static final SwitchingMapper EXHIBITOR_CONTENT_ERROR = new SwitchingMapper(25);
    public static final SwitchingMapper EXHIBITOR_LIST_SUCCESS = new SwitchingMapper(26);
    public static final SwitchingMapper EXHIBITOR_PROFILE_ERROR = new SwitchingMapper(27);
    public static final SwitchingMapper EXHIBITOR_RATING_SUCCESS = new SwitchingMapper(28);
    public static final SwitchingMapper REMOVE_BOOKMARK_ERROR = new SwitchingMapper(29);
    /**
     * Only apply reads this value; the other callbacks behave the same for every instance.
     */
    public final int kind;

    public SwitchingMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public String extract(Object context) {
        // The argument must be a Context. The result is the target SDK level as text, for example
        // "34", or "" when no ApplicationInfo is returned.
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.b_2.a_2) obj).c();
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // Keys may come in any order. Unknown keys are skipped, and a repeated key keeps its last
        // value. A missing "importance" or "frames" is caught after the loop, not while reading.
        reader.beginObject();
        String name = null;
        Integer importance = null;
        ReportList frames = null;
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "frames":
                    frames = ReportJsonTransform.parseArray(reader, SwitchingParser.FRAMES);
                    break;
                case "name":
                    name = reader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "importance":
                    importance = reader.nextInt();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        // This consumes the closing brace, so an enclosing array parse continues from the next
        // element.
        reader.endObject();
        String missing;
        if (name == null) {
            missing = " name";
        } else {
            missing = "";
        }
        if (importance == null) {
            missing = missing + " importance";
        }
        if (frames == null) {
            missing = missing + " frames";
        }
        // All absent fields are reported together in one message. With only "importance" present
        // it reads "Missing required properties: name frames", each name carrying its own leading
        // space.
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // The fourth argument is always null here.
        return new com.google.firebase.crashlytics.internal.model.q_2(name, importance, frames, null);
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            // The result is boxed as a Boolean.
            case 0:
                return ((SupportSQLiteDatabase) obj).inTransaction();
            // The boxed result is the affected-row count.
            case 1:
                return ((SupportSQLiteStatement) obj).executeUpdateDelete();
            // Advances the cursor one row and reads only column 0. An empty cursor, or one already
            // past its last row, yields 0 instead of throwing.
            case 3:
                Cursor cursor = (Cursor) obj;
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            // The cursor moves forward as a side effect, so repeated calls walk the rows.
            case 4:
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 8:
                return new ActionPollRepository.State.Success((ActionPollResponse) obj);
            case 9:
                return new AnalyticsRepository.State.Error((Throwable) obj);
            case 10:
                return new ChatUsersRepository.State.Success((CommonResponse) obj);
            case 11:
                return new ContestOptionsState.LoadState.Error((Throwable) obj);
            case 12:
                return new ContestOptionsState.ActionState.Success((CommonResponse) obj);
            case 13:
                return new ContestRepository.LoadState.Error((Throwable) obj);
            case 14:
                return new ContestRepository.ActionState.Success((CommonResponse) obj);
            case 15:
                return new CreateContestRepository.State.Error((Throwable) obj);
            case 16:
                return new CreatePollRepository.State.Success((CommonResponse) obj);
            case 17:
                return new CreateQnAQuestionsRepository.State.Error((Throwable) obj);
            case 18:
                return new CommonActionRepository.State.Success((CommonResponse) obj);
            case 19:
                return new EventBannerRepository.State.Error((Throwable) obj);
            case 20:
                return new ExhibitorBookmarkRepository.State.Success((ExhibitorBookmarkResponse) obj);
            case 21:
                return new CategoryRepository.State.Error((Throwable) obj);
            case 22:
                return new WeldeTecRepository.InfoState.Success((CommonResponse) obj);
            case 23:
                return new WeldeTecRepository.ListState.Error((Throwable) obj);
            case 24:
                return new WeldeTecRepository.UpdateState.Success((CommonResponse) obj);
            case 25:
                return new WeldeTecRepository.ContentState.Error((Throwable) obj);
            case 26:
                return new ExhibitorListRepository.State.Success((ExhibitorListResponse) obj);
            case 27:
                return new ExhibitorProfileRepository.State.Error((Throwable) obj);
            case 28:
                return new ExhibitorRatingRepository.State.Success((CommonResponse) obj);
            // Every kind without its own case lands here, 29 included, so the argument must be a
            // Throwable or the cast fails.
            default:
                return new ExhibitorRemoveBookmarkRepository.State.Error((Throwable) obj);
        }
    }

    /**
     * Each call builds a new client with default settings and its own connection pool, so callers
     * wanting shared connections must keep one instance.
     */
    @Override
    public Object get() {
        return new OkHttpClient();
    }

}
