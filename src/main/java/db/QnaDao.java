package db;

import com.torritra.models.dorteRex.CreateQnAQuestionResponse;
import com.torritra.models.dorteRex.GetQnAQuestionsResponse;
import com.torritra.models.dorteRex.GetQnAVoteListResponse;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Cached Q&A: the question list (table getQnaQuestion), its voters (qnaVote) and the question
 * asked last (qnaQuestion).
 */
public interface QnaDao {
    Maybe<Long> saveQnAQuestions(GetQnAQuestionsResponse response);

    Maybe<GetQnAQuestionsResponse> getQnAQuestions();

    Single<Integer> clearQnAQuestions();

    Maybe<Long> saveVoteList(GetQnAVoteListResponse response);

    Maybe<GetQnAVoteListResponse> getVoteList();

    Maybe<Long> cacheQuestion(CreateQnAQuestionResponse question);

    Maybe<CreateQnAQuestionResponse> getQuestion();

    Single<Integer> clearQuestion();
}
