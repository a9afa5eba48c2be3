package app.dispatch2;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.weldetec.ExhibitorAnalyticsActiveUserResponse;
import com.torritra.models.weldetec.ExhibitorResponse;
import com.torritra.ui.activity.WelcomeVideoActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import api.response.mapper.AnalyticsRepository;
import api.response.mapper.CategoryRepository;
import api.response.mapper.CommentRepository;
import api.response.mapper.ContestOptionsState;
import api.response.mapper.ContestRepository;
import api.response.mapper.CreateContestRepository;
import api.response.mapper.CreateQnAQuestionsRepository;
import api.response.mapper.DeleteQnAQuestionsRepository;
import api.response.mapper.EventBannerRepository;
import api.response.mapper.ExhibitorBoothRepository;
import api.response.mapper.WeldeTecRepository;
import api.response.mapper.ExhibitorListRepository;
import api.response.mapper.ExhibitorProfileRepository;
import videocall.BaseActivity;

/**
 * One class serves many callback interfaces; which method runs depends on the interface the caller
 * uses, and `kind` picks the branch inside `parse` and `apply`. Each instance is immutable, so the
 * shared constants below can be reused from any thread.
 */
public final class ResponseMapper implements arch.Function, eventstore.EventStore.Function, videocall.Consumer, MediaCodecUtil.ScoreProvider, metadata.Id3Decoder.FramePredicate, platforminfo.LibraryVersionComponent.VersionExtractor, inject.Deferred.DeferredHandler, serialization.ReportJsonTransform.ObjectParser, Response.ErrorListener, io.reactivex.functions.Function {
    /**
     * Each constant fixes one `kind`. A number without its own case in a switch falls to that
     * switch's default branch, so the constant's number must match the case the caller relies on.
     */
    public static final ResponseMapper databasePath = new ResponseMapper(0);
    public static final ResponseMapper cursorToRows = new ResponseMapper(1);
    public static final ResponseMapper mapper3 = new ResponseMapper(3);
    public static final ResponseMapper mapper4 = new ResponseMapper(4);
    public static final ResponseMapper mapper5 = new ResponseMapper(5);
    public static final ResponseMapper mapper6 = new ResponseMapper(6);
    public static final ResponseMapper mapper7 = new ResponseMapper(7);
    public static final ResponseMapper mapper8 = new ResponseMapper(8);
    public static final ResponseMapper mapper9 = new ResponseMapper(9);
    public static final ResponseMapper commonMapper10 = new ResponseMapper(10);
    public static final ResponseMapper errorMapper11 = new ResponseMapper(11);
    public static final ResponseMapper commonMapper12 = new ResponseMapper(12);
    public static final ResponseMapper errorMapper13 = new ResponseMapper(13);
    public static final ResponseMapper commonMapper14 = new ResponseMapper(14);
    public static final ResponseMapper errorMapper15 = new ResponseMapper(15);
    public static final ResponseMapper commonMapper16 = new ResponseMapper(16);
    public static final ResponseMapper errorMapper17 = new ResponseMapper(17);
    public static final ResponseMapper commonMapper18 = new ResponseMapper(18);
    public static final ResponseMapper errorMapper19 = new ResponseMapper(19);
    public static final ResponseMapper commonMapper20 = new ResponseMapper(20);
    public static final ResponseMapper errorMapper21 = new ResponseMapper(21);
    public static final ResponseMapper commonMapper22 = new ResponseMapper(22);
    public static final ResponseMapper errorMapper23 = new ResponseMapper(23);
    public static final ResponseMapper exhibitorMapper24 = new ResponseMapper(24);
    public static final ResponseMapper errorMapper25 = new ResponseMapper(25);
    public static final ResponseMapper analyticsMapper26 = new ResponseMapper(26);
    public static final ResponseMapper errorMapper27 = new ResponseMapper(27);
    public static final ResponseMapper commonMapper28 = new ResponseMapper(28);
    public static final ResponseMapper errorMapper29 = new ResponseMapper(29);
    public final int kind;

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        // Kind 7 reads through `parseItem`; every other kind reads through `parseEntry`.
        switch (kind) {
            case 7:
                return serialization.ReportJsonTransform.parseItem(jsonReader);
            default:
                return serialization.ReportJsonTransform.parseEntry(jsonReader);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Each case casts `obj` to the type its kind expects, and a wrong type throws
        // ClassCastException. Kinds with no case here, such as 3 to 9, reach the default branch
        // and must be given a Throwable.
        switch (kind) {
            case 0:
                return ((SupportSQLiteDatabase) obj).getPath();
            case 1:
                // The loop reads every row after the cursor's current position, and an empty
                // cursor yields an empty list. The cursor is left open, so closing it stays with
                // the caller.
                Cursor cursor = (Cursor) obj;
                transport.Encoding encoding = eventstore.EventStore.DEFAULT_ENCODING;
                ArrayList arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    transportruntime.TransportContext.Builder builder = transportruntime.TransportContext.builder();
                    // Columns are read by position: 1 is the backend name, 2 the stored priority
                    // int and 3 the Base64 extras. The query that produced the cursor must keep
                    // this column order.
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(priority.PriorityMapping.valueOf(cursor.getInt(2)));
                    String extrasString = cursor.getString(3);
                    // A null column stays null instead of being decoded. Flag 0 is Base64.DEFAULT,
                    // and malformed text throws IllegalArgumentException.
                    byte[] extras = extrasString == null ? null : Base64.decode(extrasString, 0);
                    // This cast only holds while `builder()` returns a
                    // DefaultTransportContext.Builder. The extras are set on its field directly
                    // before `build`.
                    transportruntime.DefaultTransportContext.Builder contextBuilder = (transportruntime.DefaultTransportContext.Builder) builder;
                    contextBuilder.extras = extras;
                    arrayList.add(contextBuilder.build());
                }
                return arrayList;
            case 10:
                // From here on, even kinds wrap the response in a Success or Data result and odd
                // kinds wrap the Throwable in a Failure. Paired kinds do not always share a result
                // family; for example, 14 gives ContestRepository.ListResult.Success while 15
                // gives ContestRepository.LoadResult.Failure. Pick the constant by the result type
                // the subscriber expects.
                CommonResponse commonResponse = (CommonResponse) obj;
                androidx.databinding.b_2.A(commonResponse, "it");
                return new AnalyticsRepository.Result.Success(commonResponse);
            case 11:
                Throwable th = (Throwable) obj;
                androidx.databinding.b_2.A(th, "it");
                return new CommentRepository.Result.Failure(th);
            case 12:
                CommonResponse commonResponse2 = (CommonResponse) obj;
                androidx.databinding.b_2.A(commonResponse2, "it");
                return new ContestOptionsState.Result.Success(commonResponse2);
            case 13:
                Throwable th2 = (Throwable) obj;
                androidx.databinding.b_2.A(th2, "it");
                return new ContestOptionsState.Result.Failure(th2);
            case 14:
                CommonResponse commonResponse3 = (CommonResponse) obj;
                androidx.databinding.b_2.A(commonResponse3, "it");
                return new ContestRepository.ListResult.Success(commonResponse3);
            case 15:
                Throwable th3 = (Throwable) obj;
                androidx.databinding.b_2.A(th3, "it");
                return new ContestRepository.LoadResult.Failure(th3);
            case 16:
                CommonResponse commonResponse4 = (CommonResponse) obj;
                androidx.databinding.b_2.A(commonResponse4, "it");
                return new ContestRepository.DeleteResult.Success(commonResponse4);
            case 17:
                Throwable th4 = (Throwable) obj;
                androidx.databinding.b_2.A(th4, "it");
                return new CreateContestRepository.SaveResult.Failure(th4);
            case 18:
                CommonResponse commonResponse5 = (CommonResponse) obj;
                androidx.databinding.b_2.A(commonResponse5, "it");
                return new CreateQnAQuestionsRepository.SaveResult.Success(commonResponse5);
            case 19:
                Throwable th5 = (Throwable) obj;
                androidx.databinding.b_2.A(th5, "it");
                return new CreateQnAQuestionsRepository.Result.Failure(th5);
            case 20:
                CommonResponse commonResponse6 = (CommonResponse) obj;
                androidx.databinding.b_2.A(commonResponse6, "it");
                return new DeleteQnAQuestionsRepository.Result.Success(commonResponse6);
            case 21:
                Throwable th6 = (Throwable) obj;
                androidx.databinding.b_2.A(th6, "it");
                return new EventBannerRepository.Result.Failure(th6);
            case 22:
                CommonResponse commonResponse7 = (CommonResponse) obj;
                androidx.databinding.b_2.A(commonResponse7, "it");
                return new ExhibitorBoothRepository.Result.Success(commonResponse7);
            case 23:
                Throwable th7 = (Throwable) obj;
                androidx.databinding.b_2.A(th7, "it");
                return new CategoryRepository.Result.Failure(th7);
            case 24:
                ExhibitorResponse exhibitorResponse = (ExhibitorResponse) obj;
                androidx.databinding.b_2.A(exhibitorResponse, "it");
                return new WeldeTecRepository.ExhibitorResult.Data(exhibitorResponse);
            case 25:
                Throwable th8 = (Throwable) obj;
                androidx.databinding.b_2.A(th8, "it");
                return new WeldeTecRepository.UpdateResult.Failure(th8);
            case 26:
                ExhibitorAnalyticsActiveUserResponse exhibitorAnalyticsActiveUserResponse = (ExhibitorAnalyticsActiveUserResponse) obj;
                androidx.databinding.b_2.A(exhibitorAnalyticsActiveUserResponse, "it");
                return new WeldeTecRepository.ActiveUserResult.Data(exhibitorAnalyticsActiveUserResponse);
            case 27:
                Throwable th9 = (Throwable) obj;
                androidx.databinding.b_2.A(th9, "it");
                return new WeldeTecRepository.Result.Failure(th9);
            case 28:
                CommonResponse commonResponse8 = (CommonResponse) obj;
                androidx.databinding.b_2.A(commonResponse8, "it");
                return new ExhibitorListRepository.Result.Success(commonResponse8);
            // Kind 29 and any kind without a case land here.
            default:
                Throwable th10 = (Throwable) obj;
                androidx.databinding.b_2.A(th10, "it");
                return new ExhibitorProfileRepository.Result.Failure(th10);
        }
    }

    @Override
    public String extract(Object obj) {
        // The checks run in a fixed order: a device reporting both television and watch features
        // is reported as "tv". If nothing matches, the result is the empty string rather than
        // null.
        Context context = (Context) obj;
        int sdkInt = Build.VERSION.SDK_INT;
        // Automotive is only checked from API 23 and embedded only from API 26, the levels at
        // which those feature names exist. Below them the check is skipped.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : (sdkInt < 23 || !context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) ? (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded" : "auto";
    }

    @Override
    public int getScore(Object obj) {
        // Returns a relative score. Codec names starting with "OMX.google" or "c2.android" get 1,
        // the named MTK raw decoder gets -1 only below SDK 26 as read from BaseActivity.SDK_INT,
        // and all others get 0.
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        Pattern pattern = MediaCodecUtil.PROFILE_PATTERN;
        String name = codecInfo.name;
        return (name.startsWith("OMX.google") || name.startsWith("c2.android")) ? 1 : (BaseActivity.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
    }

    @Override
    public void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.b_2.a_2) obj).b();
    }

    @Override
    public void handle(inject.Provider provider) {
        inject.Deferred.DeferredHandler<Object> handler = components.OptionalProvider.NOOP_HANDLER;
    }

    /**
     * Always returns false, so no ID3 frame is accepted.
     */
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        metadata.Id3Decoder.FramePredicate predicate = metadata.Id3Decoder.NO_FRAMES_PREDICATE;
        return false;
    }

    /**
     * The Volley error ends here with no callback and no rethrow.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        int state = WelcomeVideoActivity.STATE_IDLE;
    }

    /**
     * Any int is accepted. A value with no matching case takes the default branches.
     */
    public ResponseMapper(int kind) {
        this.kind = kind;
    }
}
