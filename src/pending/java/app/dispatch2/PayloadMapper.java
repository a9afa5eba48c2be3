package app.dispatch2;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.protobuf.CodedOutputStream;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.eventbanner.EventBannerResponse;
import com.torritra.models.dorteRex.CreateQnAQuestionResponse;
import com.torritra.models.dorteRex.ExhibitorCategoryListResponse;
import com.torritra.ui.activity.weldetec.ProductVideoActivity;
import com.torritra.ui.activity.session.SessionDetailActivity;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.logging.Logger;

import api.response.mapper.BoothRepository;
import api.response.mapper.CategoryRepository;
import api.response.mapper.ConnectionRepository;
import api.response.mapper.ContestOptionsState;
import api.response.mapper.ContestRepository;
import api.response.mapper.CreateContestRepository;
import api.response.mapper.CreatePollRepository;
import api.response.mapper.CreateQnAQuestionsRepository;
import api.response.mapper.DeleteChatRepository;
import api.response.mapper.EventBannerRepository;
import api.response.mapper.EventListRepository;
import api.response.mapper.WeldeTecRepository;

/**
 * Same scheme as ResponseMapper: the interface decides the method, and `kind` selects the branch
 * in `apply` and `onErrorResponse`.
 */
public final class PayloadMapper implements arch.Function, eventstore.EventStore.Function, videocall.ListenerSet.IterationFinishedEvent, videocall.Consumer, metadata.Id3Decoder.FramePredicate, serialization.ReportJsonTransform.ObjectParser, transport.Transformer, tasks.SuccessContinuation, Response.ErrorListener, io.reactivex.functions.Function {
    /**
     * Each constant's number must match the case its caller expects. Unmatched numbers reach the
     * default branch.
     */
    public static final PayloadMapper mapper0 = new PayloadMapper(0);
    public static final PayloadMapper mapper2 = new PayloadMapper(2);
    public static final PayloadMapper mapper3 = new PayloadMapper(3);
    public static final PayloadMapper mapper4 = new PayloadMapper(4);
    public static final PayloadMapper mapper6 = new PayloadMapper(6);
    public static final PayloadMapper mapper7 = new PayloadMapper(7);
    public static final PayloadMapper mapper8 = new PayloadMapper(8);
    public static final PayloadMapper mapper9 = new PayloadMapper(9);
    public static final PayloadMapper mapper10 = new PayloadMapper(10);
    public static final PayloadMapper mapper11 = new PayloadMapper(11);
    public static final PayloadMapper mapper12 = new PayloadMapper(12);
    public static final PayloadMapper mapper13 = new PayloadMapper(13);
    public static final PayloadMapper mapper14 = new PayloadMapper(14);
    public static final PayloadMapper mapper15 = new PayloadMapper(15);
    public static final PayloadMapper mapper16 = new PayloadMapper(16);
    public static final PayloadMapper mapper17 = new PayloadMapper(17);
    public static final PayloadMapper mapper18 = new PayloadMapper(18);
    public static final PayloadMapper mapper19 = new PayloadMapper(19);
    public static final PayloadMapper mapper20 = new PayloadMapper(20);
    public static final PayloadMapper mapper21 = new PayloadMapper(21);
    public static final PayloadMapper mapper22 = new PayloadMapper(22);
    public static final PayloadMapper mapper23 = new PayloadMapper(23);
    public static final PayloadMapper mapper24 = new PayloadMapper(24);
    public static final PayloadMapper mapper25 = new PayloadMapper(25);
    public static final PayloadMapper mapper26 = new PayloadMapper(26);
    public static final PayloadMapper mapper27 = new PayloadMapper(27);
    public static final PayloadMapper mapper28 = new PayloadMapper(28);
    public static final PayloadMapper mapper29 = new PayloadMapper(29);
    public final int kind;

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        // Reads one JSON object with string fields "filename" and "contents"; other names are
        // skipped. For a repeated name, the last value wins.
        encoders.DataEncoder encoder = serialization.ReportJsonTransform.JSON_ENCODER;
        jsonReader.beginObject();
        String filename = null;
        byte[] contents = null;
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            Objects.requireNonNull(name);
            if (!name.equals("filename")) {
                if (!name.equals("contents")) {
                    jsonReader.skipValue();
                } else {
                    // Contents are Base64 text decoded with flag 2 (NO_WRAP). Malformed text
                    // throws IllegalArgumentException.
                    contents = Base64.decode(jsonReader.nextString(), 2);
                    Objects.requireNonNull(contents, "Null contents");
                }
            } else {
                // A JSON null here makes `nextString` throw IllegalStateException before the null
                // check is reached.
                filename = jsonReader.nextString();
                Objects.requireNonNull(filename, "Null filename");
            }
        }
        jsonReader.endObject();
        // Every absent field is listed. For example, an empty object gives "Missing required
        // properties: filename contents".
        String missing;
        if (filename == null) {
            missing = " filename";
        } else {
            missing = "";
        }
        if (contents == null) {
            missing = text.Strings.concat(missing, " contents");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(text.Strings.concat("Missing required properties:", missing));
        }
        return new com.google.firebase.crashlytics.internal.model.f_2(filename, contents, null);
    }

    @Override
    public Object apply(Object obj) {
        // Cases cast `obj` to their own type. Kinds with no case, such as 4, 6, 7, 10, 11 and 12,
        // reach the default branch and must be given a CommonResponse.
        switch (kind) {
            case 0:
                // Always returns null, whatever database is passed.
                SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) obj;
                return null;
            case 1:
                // Boxes the new row id; SQLite reports -1 when the insert fails.
                return Long.valueOf(((SupportSQLiteStatement) obj).executeInsert());
            case 2:
                // Never returns: any cause is rethrown as a SynchronizationException with the
                // cause attached.
                Throwable th = (Throwable) obj;
                transport.Encoding encoding = eventstore.EventStore.DEFAULT_ENCODING;
                throw new SynchronizationException("Timed out while trying to open db.", th);
            case 3:
                Cursor cursor = (Cursor) obj;
                transport.Encoding encoding2 = eventstore.EventStore.DEFAULT_ENCODING;
                // True when the cursor holds at least one row; the cursor's position is not moved.
                return Boolean.valueOf(cursor.getCount() > 0);
            case 8:
                // The report is turned into JSON text and then into UTF-8 bytes.
                return crashreport.ReportSerializer.TRANSFORM.reportToJson((CrashlyticsReport) obj).getBytes(Charset.forName("UTF-8"));
            case 9:
                com.google.firebase.perf.v1.g_2 message = (com.google.firebase.perf.v1.g_2) obj;
                Objects.requireNonNull(message);
                try {
                    // The array is sized exactly to the serialized size. If writeTo fills fewer
                    // bytes, for example 10 of 12 leaving `spaceLeft()` at 2, the mismatch throws
                    // instead of returning a short array.
                    int size = message.getSerializedSize();
                    byte[] bytes = new byte[size];
                    Logger logger = CodedOutputStream.logger;
                    CodedOutputStream.ArrayEncoder output = new CodedOutputStream.ArrayEncoder(bytes, 0, size);
                    message.writeTo(output);
                    if (output.spaceLeft() == 0) {
                        return bytes;
                    }
                    throw new IllegalStateException("Did not write as much data as expected.");
                } catch (IOException e) {
                    throw new RuntimeException(message.getSerializingExceptionMessage("byte array"), e);
                }
            // From here on, odd kinds and the default wrap a response in Success or Data, and even
            // kinds wrap the Throwable in Failure.
            case 13:
                CommonResponse commonResponse = (CommonResponse) obj;
                androidx.databinding.b_2.A(commonResponse, "it");
                return new BoothRepository.Result.Success(commonResponse);
            case 14:
                Throwable th2 = (Throwable) obj;
                androidx.databinding.b_2.A(th2, "it");
                return new ConnectionRepository.Result.Failure(th2);
            case 15:
                CommonResponse commonResponse2 = (CommonResponse) obj;
                androidx.databinding.b_2.A(commonResponse2, "it");
                return new ContestOptionsState.UpdateResult.Success(commonResponse2);
            case 16:
                Throwable th3 = (Throwable) obj;
                androidx.databinding.b_2.A(th3, "it");
                return new ContestOptionsState.UpdateResult.Failure(th3);
            case 17:
                CommonResponse commonResponse3 = (CommonResponse) obj;
                androidx.databinding.b_2.A(commonResponse3, "it");
                return new ContestRepository.Result.Success(commonResponse3);
            case 18:
                Throwable th4 = (Throwable) obj;
                androidx.databinding.b_2.A(th4, "it");
                return new ContestRepository.SaveResult.Failure(th4);
            case 19:
                CommonResponse commonResponse4 = (CommonResponse) obj;
                androidx.databinding.b_2.A(commonResponse4, "it");
                return new CreateContestRepository.Result.Success(commonResponse4);
            case 20:
                Throwable th5 = (Throwable) obj;
                androidx.databinding.b_2.A(th5, "it");
                return new CreatePollRepository.Result.Failure(th5);
            case 21:
                CreateQnAQuestionResponse createQnAQuestionResponse = (CreateQnAQuestionResponse) obj;
                androidx.databinding.b_2.A(createQnAQuestionResponse, "it");
                return new CreateQnAQuestionsRepository.Result.Data(createQnAQuestionResponse);
            case 22:
                Throwable th6 = (Throwable) obj;
                androidx.databinding.b_2.A(th6, "it");
                return new DeleteChatRepository.Result.Failure(th6);
            case 23:
                EventBannerResponse eventBannerResponse = (EventBannerResponse) obj;
                androidx.databinding.b_2.A(eventBannerResponse, "it");
                return new EventBannerRepository.Result.Data(eventBannerResponse);
            case 24:
                Throwable th7 = (Throwable) obj;
                androidx.databinding.b_2.A(th7, "it");
                return new EventListRepository.Result.Failure(th7);
            case 25:
                ExhibitorCategoryListResponse exhibitorCategoryListResponse = (ExhibitorCategoryListResponse) obj;
                androidx.databinding.b_2.A(exhibitorCategoryListResponse, "it");
                return new CategoryRepository.Result.Data(exhibitorCategoryListResponse);
            case 26:
                Throwable th8 = (Throwable) obj;
                androidx.databinding.b_2.A(th8, "it");
                return new WeldeTecRepository.RemoveResult.Failure(th8);
            case 27:
                CommonResponse commonResponse5 = (CommonResponse) obj;
                androidx.databinding.b_2.A(commonResponse5, "it");
                return new WeldeTecRepository.ExhibitorResult.Success(commonResponse5);
            case 28:
                Throwable th9 = (Throwable) obj;
                androidx.databinding.b_2.A(th9, "it");
                return new WeldeTecRepository.ShareResult.Failure(th9);
            // Kind 29 and every kind without a case land here.
            default:
                CommonResponse commonResponse6 = (CommonResponse) obj;
                androidx.databinding.b_2.A(commonResponse6, "it");
                return new WeldeTecRepository.ActiveUserResult.Success(commonResponse6);
        }
    }

    @Override
    public tasks.Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse = (com.google.firebase.remoteconfig.internal.a_2.a_3) obj;
        // The fetch response is not read; the task always completes with a null result.
        return tasks.Tasks.forResult(null);
    }

    @Override
    public void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.b_2.a_2) obj).f();
    }

    // Accepts the COMM and MLLT frames; version 2 frame ids have only three letters.
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        metadata.Id3Decoder.FramePredicate predicate = extractor.Mp3Extractor.REQUIRED_FRAME_PREDICATE;
        // At major version 2 the fourth id is not compared, so any frame starting "COM" or "MLL"
        // matches.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    /**
     * Makes no call on the listener, so dispatching through this object has no effect.
     */
    @Override
    public void invoke(Object obj, videocall.FlagSet flagSet) {
        playback.PlayerListener listener = (playback.PlayerListener) obj;
        playback.PlayerListener.Events events = (playback.PlayerListener.Events) flagSet;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Kind 11 and all other kinds differ only in the constant they read. Neither branch
        // reports the error further.
        switch (kind) {
            case 11:
                int productState = ProductVideoActivity.STATE_IDLE;
                return;
            default:
                int sessionState = SessionDetailActivity.STATE_DEFAULT;
                return;
        }
    }

    public PayloadMapper(int kind) {
        this.kind = kind;
    }
}
