/*
 * Converts a reactive call's emitted value into a typed result for the analytics, comment,
 * contest, question, banner, exhibitor, category and profile repositories, with one shared
 * constant for each conversion. `apply` switches on the final `kind` field. Most of its cases
 * check the value for null and wrap either a response model as Success or Data, or a Throwable as
 * Failure or Error. `onErrorResponse` ignores both `kind` and the Volley error. Because each
 * constant is bound to one branch, swapping two constants at a call site changes the result type,
 * and the mistake surfaces only when a cast fails at runtime.
 */
package app.dispatch2;



import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.weldetec.ExhibitorAnalyticsActiveUserResponse;
import com.torritra.models.weldetec.ExhibitorResponse;
import com.torritra.ui.activity.WelcomeVideoActivity;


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

/**
 * One class serves many callback interfaces; which method runs depends on the interface the caller
 * uses, and `kind` picks the branch inside `apply`. Each instance is immutable, so the
 * shared constants below can be reused from any thread.
 */
public final class ResponseMapper implements Response.ErrorListener, io.reactivex.functions.Function {
    /**
     * The constants for kinds 3, 4, 5, 6, 8 and 9 have no case in apply. They reach the default
     * branch, so they expect a Throwable and yield ExhibitorProfileRepository.Result.Failure; no
     * constant uses kind 7.
     */
    public static final ResponseMapper mapper3 = new ResponseMapper(3);
    public static final ResponseMapper mapper4 = new ResponseMapper(4);
    public static final ResponseMapper mapper5 = new ResponseMapper(5);
    public static final ResponseMapper mapper6 = new ResponseMapper(6);
    public static final ResponseMapper mapper8 = new ResponseMapper(8);
    public static final ResponseMapper mapper9 = new ResponseMapper(9);
    /**
     * From here the constants pair with apply's cases: even kinds 10 to 28 take a response model,
     * and odd kinds 11 to 29 take a Throwable.
     */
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
    /**
     * Kinds 24 and 26 expect their own exhibitor models rather than CommonResponse, so passing a
     * CommonResponse to these constants fails the cast.
     */
    public static final ResponseMapper exhibitorMapper24 = new ResponseMapper(24);
    public static final ResponseMapper errorMapper25 = new ResponseMapper(25);
    public static final ResponseMapper analyticsMapper26 = new ResponseMapper(26);
    public static final ResponseMapper errorMapper27 = new ResponseMapper(27);
    public static final ResponseMapper commonMapper28 = new ResponseMapper(28);
    /**
     * errorMapper29 has no case of its own; it relies on the default branch, which builds
     * ExhibitorProfileRepository.Result.Failure.
     */
    public static final ResponseMapper errorMapper29 = new ResponseMapper(29);
    /** A contest comment liked (ContestItemClickListener). */
    public static final ResponseMapper INSTANCE = new ResponseMapper(30);
    /**
     * Fixed at construction and read only by apply, because onErrorResponse behaves the same for
     * every kind. Any value without a case falls to the default branch.
     */
    public final int kind;

    /**
     * Each branch first casts obj, so a value of the wrong type throws ClassCastException. A null
     * passes the cast, and most branches then reject it through checkNotNullParameter under the
     * name "it". Example: errorMapper11 given a timeout exception returns
     * CommentRepository.Result.Failure wrapping it, while commonMapper10 given the same exception
     * fails the cast to CommonResponse.
     */
    @Override
    public Object apply(Object obj) {
        switch (kind) {
            // Case order in a switch does not affect matching, so placing 32 first changes
            // nothing. It wraps a Throwable as a question-creation Error and skips the explicit
            // null check.
            case 32:
                return new CreateQnAQuestionsRepository.CreateQnAQuestionsResult.Error((Throwable) obj);
            case 10:
                CommonResponse commonResponse = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commonResponse, "it");
                return new AnalyticsRepository.AnalyticsResult.Success(commonResponse);
            case 11:
                Throwable th = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
                return new CommentRepository.Result.Failure(th);
            case 12:
                CommonResponse commonResponse2 = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commonResponse2, "it");
                return new ContestOptionsState.Result.Success(commonResponse2);
            case 13:
                Throwable th2 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th2, "it");
                return new ContestOptionsState.Result.Failure(th2);
            case 14:
                CommonResponse commonResponse3 = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commonResponse3, "it");
                return new ContestRepository.ListResult.Success(commonResponse3);
            case 15:
                Throwable th3 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th3, "it");
                return new ContestRepository.LoadResult.Failure(th3);
            case 16:
                CommonResponse commonResponse4 = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commonResponse4, "it");
                return new ContestRepository.DeleteResult.Success(commonResponse4);
            case 17:
                Throwable th4 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th4, "it");
                return new CreateContestRepository.SaveResult.Failure(th4);
            case 18:
                CommonResponse commonResponse5 = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commonResponse5, "it");
                return new CreateQnAQuestionsRepository.Result.Success(commonResponse5);
            case 19:
                Throwable th5 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th5, "it");
                return new CreateQnAQuestionsRepository.Result.Failure(th5);
            case 20:
                CommonResponse commonResponse6 = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commonResponse6, "it");
                return new DeleteQnAQuestionsRepository.Result.Success(commonResponse6);
            case 21:
                Throwable th6 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th6, "it");
                return new EventBannerRepository.EventBannerResult.Error(th6);
            case 22:
                CommonResponse commonResponse7 = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commonResponse7, "it");
                return new ExhibitorBoothRepository.Result.Success(commonResponse7);
            case 23:
                Throwable th7 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th7, "it");
                return new CategoryRepository.Result.Failure(th7);
            // Builds Data rather than Success, carrying the exhibitor model itself.
            case 24:
                ExhibitorResponse exhibitorResponse = (ExhibitorResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exhibitorResponse, "it");
                return new WeldeTecRepository.ExhibitorResult.Data(exhibitorResponse);
            case 25:
                Throwable th8 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th8, "it");
                return new WeldeTecRepository.UpdateResult.Failure(th8);
            case 26:
                ExhibitorAnalyticsActiveUserResponse exhibitorAnalyticsActiveUserResponse = (ExhibitorAnalyticsActiveUserResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exhibitorAnalyticsActiveUserResponse, "it");
                return new WeldeTecRepository.ActiveUserResult.Data(exhibitorAnalyticsActiveUserResponse);
            case 27:
                Throwable th9 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th9, "it");
                return new WeldeTecRepository.Result.Failure(th9);
            case 28:
                CommonResponse commonResponse8 = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commonResponse8, "it");
                return new ExhibitorListRepository.Result.Success(commonResponse8);
            // Kind 30, held by INSTANCE, casts to CommonResponse without the explicit null check
            // and yields an OptionsLoadState success.
            case 30:
                return new ContestOptionsState.OptionsLoadState.Success((CommonResponse) obj);
            // Serves kind 29 and every kind without a case, which among the constants means 3, 4,
            // 5, 6, 8 and 9. Each must be given a Throwable.
            default:
                Throwable th10 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th10, "it");
                return new ExhibitorProfileRepository.Result.Failure(th10);
        }
    }

    /**
     * Neither the Volley error nor kind is read. The method only copies
     * WelcomeVideoActivity.STATE_IDLE into a local and returns, so no state changes here.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        int state = WelcomeVideoActivity.STATE_IDLE;
    }

    /**
     * Any int is accepted. A new kind needs a matching case in apply, or it falls to the default
     * and becomes an ExhibitorProfileRepository failure mapper that requires a Throwable.
     */
    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    /** A booth or room question that failed to post (SubmitQuestionClickListener). */
    public static final ResponseMapper questionResponseMapper = new ResponseMapper(32);
}
