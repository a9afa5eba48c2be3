/*
 * Turns the value emitted by a reactive network call into a typed repository result, with one
 * shared constant for each mapping. Each instance holds only the int `kind`, which is set once in
 * the constructor. `apply` switches on `kind`, casts the incoming value to a response model or to
 * a Throwable, and wraps it in the matching repository's Success, Data, Failure or Error type. The
 * same object also serves as a Volley error listener, where `kind` only decides which activity's
 * state constant is read. A kind's meaning lives in the switch, not in the constant's name.
 */
package app.dispatch2;



import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.eventbanner.EventBannerResponse;
import com.torritra.models.dorteRex.CreateQnAQuestionResponse;
import com.torritra.models.dorteRex.ExhibitorCategoryListResponse;
import com.torritra.ui.activity.weldetec.ProductVideoActivity;
import com.torritra.ui.activity.session.SessionDetailActivity;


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
 * Implements both RxJava's Function and Volley's ErrorListener, so a caller that holds a constant
 * through one of these interfaces runs only that interface's method.
 */
public final class PayloadMapper implements Response.ErrorListener, io.reactivex.functions.Function {
    /**
     * Constants are built once during class initialization, in declaration order; no constant here
     * uses kinds 5, 8 or 9.
     */
    public static final PayloadMapper mapper4 = new PayloadMapper(4);
    public static final PayloadMapper mapper6 = new PayloadMapper(6);
    public static final PayloadMapper mapper7 = new PayloadMapper(7);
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
    /**
     * mapper29 has no case of its own in apply, so it goes through the default branch and yields
     * WeldeTecRepository.ActiveUserResult.Success.
     */
    public static final PayloadMapper mapper29 = new PayloadMapper(29);
    /** The failure of who liked a contest entry (the likes sheet). */
    public static final PayloadMapper contestLikesFallback = new PayloadMapper(30);
    /**
     * Picks the branch in both apply and onErrorResponse; it is final and assigned only in the
     * constructor, so a shared constant keeps one behavior for its whole life. No range check is
     * made, so an unknown value takes each switch's default.
     */
    public final int kind;

    /**
     * Each branch first casts obj to the type its kind expects, so a value of the wrong type
     * throws ClassCastException. Example: mapper14 given an IOException returns
     * ConnectionRepository.Result.Failure wrapping it, while mapper13 given the same exception
     * fails the cast to CommonResponse.
     */
    @Override
    public Object apply(Object obj) {
        switch (kind) {
            // Kinds 13 to 28 alternate: odd kinds take a response model and build a success or
            // data result, and even kinds take a Throwable and build a failure or error result,
            // each for the repository named in the branch.
            case 13:
                CommonResponse commonResponse = (CommonResponse) obj;
                // A null value passes the cast, so this call is the point where null is rejected;
                // it throws and names the value "it", and no result object is built.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commonResponse, "it");
                return new BoothRepository.Result.Success(commonResponse);
            case 14:
                Throwable th2 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th2, "it");
                return new ConnectionRepository.Result.Failure(th2);
            case 15:
                CommonResponse commonResponse2 = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commonResponse2, "it");
                return new ContestOptionsState.UpdateResult.Success(commonResponse2);
            case 16:
                Throwable th3 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th3, "it");
                return new ContestOptionsState.UpdateResult.Failure(th3);
            case 17:
                CommonResponse commonResponse3 = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commonResponse3, "it");
                return new ContestRepository.Result.Success(commonResponse3);
            case 18:
                Throwable th4 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th4, "it");
                return new ContestRepository.SaveResult.Failure(th4);
            case 19:
                CommonResponse commonResponse4 = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commonResponse4, "it");
                return new CreateContestRepository.Result.Success(commonResponse4);
            case 20:
                Throwable th5 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th5, "it");
                return new CreatePollRepository.Result.Failure(th5);
            // Kind 21 expects the question-creation response model rather than CommonResponse and
            // wraps it as Data rather than Success.
            case 21:
                CreateQnAQuestionResponse createQnAQuestionResponse = (CreateQnAQuestionResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createQnAQuestionResponse, "it");
                return new CreateQnAQuestionsRepository.CreateQnAQuestionsResult.Data(createQnAQuestionResponse);
            case 22:
                Throwable th6 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th6, "it");
                return new DeleteChatRepository.Result.Failure(th6);
            case 23:
                EventBannerResponse eventBannerResponse = (EventBannerResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventBannerResponse, "it");
                return new EventBannerRepository.EventBannerResult.Data(eventBannerResponse);
            case 24:
                Throwable th7 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th7, "it");
                return new EventListRepository.State.Error(th7);
            case 25:
                ExhibitorCategoryListResponse exhibitorCategoryListResponse = (ExhibitorCategoryListResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exhibitorCategoryListResponse, "it");
                return new CategoryRepository.Result.Data(exhibitorCategoryListResponse);
            case 26:
                Throwable th8 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th8, "it");
                return new WeldeTecRepository.RemoveResult.Failure(th8);
            case 27:
                CommonResponse commonResponse5 = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commonResponse5, "it");
                return new WeldeTecRepository.ExhibitorResult.Success(commonResponse5);
            case 28:
                Throwable th9 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th9, "it");
                return new WeldeTecRepository.ShareResult.Failure(th9);
            // Kind 30 casts to Throwable and skips the explicit null check that the other branches
            // make.
            case 30:
                return new ContestOptionsState.OptionsResult.Failure((Throwable) obj);
            // Serves kind 29 and every kind without a case, including the constants for 4, 6, 7,
            // 10, 11 and 12. Every one of them must be given a CommonResponse or the cast throws.
            default:
                CommonResponse commonResponse6 = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commonResponse6, "it");
                return new WeldeTecRepository.ActiveUserResult.Success(commonResponse6);
        }
    }

    /**
     * The VolleyError is not read. The only work is loading a state constant from the activity
     * picked by kind: ProductVideoActivity for kind 11 and SessionDetailActivity for any other
     * kind. Nothing is returned or stored.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch (kind) {
            case 11:
                int productState = ProductVideoActivity.DEFAULT_STATE;
                return;
            default:
                int sessionState = SessionDetailActivity.STATE_DEFAULT;
                return;
        }
    }

    /**
     * Public, so instances beyond the shared constants can be made. equals is not overridden, so
     * two instances of the same kind are distinct objects that still map identically.
     */
    public PayloadMapper(int kind) {
        this.kind = kind;
    }

    /** The question kept offline, as SubmitQuestionClickListener names kind 21. */
    public static final PayloadMapper offlinePayloadMapper = mapper21;
}
