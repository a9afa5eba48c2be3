/*
 * Turns one value into one of many repository result objects, with the target picked by an integer
 * kind fixed at construction, and also provides HTTP clients. Each public constant is a shared
 * instance bound to one kind from 7 to 31, so a caller passes a constant wherever an RxJava
 * Function or a javax.inject Provider is expected. Every even kind from 8 to 30 wraps a response
 * in a Success state, and every odd kind from 7 to 31 wraps a Throwable in an Error or Failure
 * state. The apply and get paths are independent, and get ignores kind entirely.
 */
package app.dispatch2;



import com.torritra.models.common.CommonResponse;
import com.torritra.models.dorteRex.ActionPollResponse;
import com.torritra.models.dorteRex.ExhibitorBookmarkResponse;
import com.torritra.models.dorteRex.ExhibitorListResponse;


import okhttp3.OkHttpClient;

import api.response.mapper.ActionPollRepository;
import api.response.mapper.CommonActionRepository;
import api.response.mapper.ContestOptionsState;
import repository.ExhibitorBookmarkRepository;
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

import javax.inject.Provider;
import io.reactivex.functions.Function;

/**
 * Shared implementation of several small callbacks; for {@link #apply(Object)} the
 * behaviour is selected by {@link #kind}.
 */
public final class SwitchingMapper implements Function, Provider {

    /**
     * Kind 7 has no case in apply, so calling apply on this instance reaches the default branch;
     * get is the path that returns a client.
     */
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
    /** Who liked a contest entry (the likes sheet), and the failure of a comment's likes. */
    public static final SwitchingMapper contestLikesResult = new SwitchingMapper(30);
    /**
     * Kind 31 wraps a Throwable in OptionsResult.Failure, the only kind here that builds a Failure
     * rather than an Error.
     */
    public static final SwitchingMapper commentLikesFallback = new SwitchingMapper(31);
    /**
     * The sole input to the switch in apply; because it is final, an instance's mapping never
     * changes after construction, and the shared constants can be reused by any number of streams.
     */
    public final int kind;

    /**
     * Any int is accepted; a kind with no case of its own, whether below 7, above 31 or exactly
     * 29, makes apply take the default branch.
     */
    public SwitchingMapper(int kind) {
        this.kind = kind;
    }

    /**
     * The argument is cast to whatever type the chosen state expects: a Throwable for error kinds,
     * and a CommonResponse or a specific response type for success kinds. Passing the wrong type
     * throws ClassCastException. For example, POLL_SUCCESS (kind 8) given an ActionPollResponse
     * returns an ActionPollRepository.State.Success built from it.
     */
    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 8:
                return new ActionPollRepository.State.Success((ActionPollResponse) obj);
            case 9:
                return new AnalyticsRepository.AnalyticsResult.Error((Throwable) obj);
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
                return new CreateQnAQuestionsRepository.CreateQnAQuestionsResult.Error((Throwable) obj);
            case 18:
                return new CommonActionRepository.State.Success((CommonResponse) obj);
            case 19:
                return new EventBannerRepository.EventBannerResult.Error((Throwable) obj);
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
            // Kinds 30 and 31 both produce the OptionsResult type, so one stream can map its
            // success with contestLikesResult and its error with commentLikesFallback into a
            // single result type.
            case 30:
                return new ContestOptionsState.OptionsResult.Success((CommonResponse) obj);
            case 31:
                return new ContestOptionsState.OptionsResult.Failure((Throwable) obj);
            // Reached by kind 29 and by every kind without its own case, including 7; the argument
            // must then be a Throwable.
            default:
                return new ExhibitorRemoveBookmarkRepository.State.Error((Throwable) obj);
        }
    }

    @Override
    public Object get() {
        return new OkHttpClient();
    }

    /** The offline question's failure, as SubmitQuestionClickListener names kind 17. */
    public static final SwitchingMapper offlineResultMapper = CREATE_QNA_ERROR;
}
