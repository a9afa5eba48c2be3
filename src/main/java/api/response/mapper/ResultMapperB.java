package api.response.mapper;

import app.profile2.ProfileResults;
import com.torritra.models.common.CommonResponse;
import io.reactivex.functions.Function;

/**
 * Maps a call's answer, or its error, to the result its screen's view model posts. Three screens
 * use it, each with its own variant: the new-chat user list (an error as
 * {@link UsersRepository.State.Failed}), the session filters (an answer as
 * {@link SessionFilterUseCase.Result.Response}) and the tickets and invoices (an answer as
 * {@link ProfileResults.TicketInvoiceResult.Success}).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ResultMapperB implements Function {
    public static final ResultMapperB USERS_FAILED = new ResultMapperB(0);
    public static final ResultMapperB SESSION_FILTERS = new ResultMapperB(1);
    public static final ResultMapperB TICKET_INVOICES = new ResultMapperB(2);

    /** Picks the mapping; the variant fixes the input type (a Throwable for 0, a CommonResponse otherwise). */
    public final int variant;

    public ResultMapperB(int variant) {
        this.variant = variant;
    }

    @Override
    public Object apply(Object value) {
        switch (variant) {
            case 0:
                return new UsersRepository.State.Failed((Throwable) value);
            case 1:
                return new SessionFilterUseCase.Result.Response((CommonResponse) value);
            default:
                return new ProfileResults.TicketInvoiceResult.Success((CommonResponse) value);
        }
    }
}
