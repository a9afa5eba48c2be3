/*
 * Maps each QnaDao call onto CacheRows with one of three fixed table names. Saves pair with
 * CacheRows.newest for reads, and CacheRows.clear empties the two tables that can be cleared.
 * Reads pass the model class so CacheRows knows which type to rebuild. The question list and its
 * vote list sit in separate tables, so clearing getQnaQuestion leaves the qnaVote rows in place.
 */
package db;

import androidx.room.RoomDatabase;

import com.torritra.models.dorteRex.CreateQnAQuestionResponse;
import com.torritra.models.dorteRex.GetQnAQuestionsResponse;
import com.torritra.models.dorteRex.GetQnAVoteListResponse;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * The Q&A tables: getQnaQuestion, qnaVote and qnaQuestion.
 */
public final class QnaDaoImpl implements QnaDao {
    private final RoomDatabase database;

    public QnaDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Maybe<Long> saveQnAQuestions(GetQnAQuestionsResponse response) {
        return CacheRows.insert(database, "getQnaQuestion", response);
    }

    @Override
    public Maybe<GetQnAQuestionsResponse> getQnAQuestions() {
        return CacheRows.newest(database, "getQnaQuestion", GetQnAQuestionsResponse.class);
    }

    @Override
    public Single<Integer> clearQnAQuestions() {
        return CacheRows.clear(database, "getQnaQuestion");
    }

    /**
     * qnaVote has no clear method here, so its rows stay until something outside this class
     * removes them.
     */
    @Override
    public Maybe<Long> saveVoteList(GetQnAVoteListResponse response) {
        return CacheRows.insert(database, "qnaVote", response);
    }

    @Override
    public Maybe<GetQnAVoteListResponse> getVoteList() {
        return CacheRows.newest(database, "qnaVote", GetQnAVoteListResponse.class);
    }

    @Override
    public Maybe<Long> cacheQuestion(CreateQnAQuestionResponse question) {
        return CacheRows.insert(database, "qnaQuestion", question);
    }

    @Override
    public Maybe<CreateQnAQuestionResponse> getQuestion() {
        return CacheRows.newest(database, "qnaQuestion", CreateQnAQuestionResponse.class);
    }

    @Override
    public Single<Integer> clearQuestion() {
        return CacheRows.clear(database, "qnaQuestion");
    }
}
