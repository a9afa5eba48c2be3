/*
 * Turns state objects from time-zone, interaction and meeting streams into updates on the matching
 * view model. Each constructor binds one view model type and its branch. Time-zone and meeting
 * states are unpacked here: Loading raises the loading flag, Success publishes the data, and Error
 * becomes an Error model with a code and message. Interaction results are handed whole to the view
 * model.
 */
package app.rx.response;

import com.torritra.models.error.Error;
import com.torritra.viewmodels.user.UserTimeZoneViewModel;
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel;
import com.torritra.viewmodels.usermeeting.UserMeetingViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import api.response.mapper.UserInteractionRepository;
import api.response.mapper.UserMeetingUseCase;
import timezone.TimezoneRepository;
import io.reactivex.functions.Consumer;

public final class UserActionConsumer implements Consumer {
    public final int caseIndex;
    /**
     * Typed as Object so one field can hold any of the three view models; accept casts it back
     * according to caseIndex.
     */
    public final Object viewModel;

    /**
     * The meeting view model takes the default branch; the constructors only ever set 0, 1 or 2.
     */
    public UserActionConsumer(UserMeetingViewModel viewModel) {
        this.caseIndex = 2;
        this.viewModel = viewModel;
    }

    public UserActionConsumer(UserTimeZoneViewModel viewModel) {
        this.caseIndex = 0;
        this.viewModel = viewModel;
    }

    public UserActionConsumer(UserInteractionViewModel viewModel) {
        this.caseIndex = 1;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        // caseIndex is fixed by the constructor and matches the view model type
        switch (caseIndex) {
            case 0: {
                final UserTimeZoneViewModel viewModel = (UserTimeZoneViewModel)this.viewModel;
                final TimezoneRepository.State result = (TimezoneRepository.State)o;
                // Only raises the flag; no branch here sets it back to false.
                if (result instanceof TimezoneRepository.State.Loading) {
                    viewModel.loading.setValue(Boolean.TRUE);
                } else if (result instanceof TimezoneRepository.State.Success) {
                    viewModel.timezones.setValue(((TimezoneRepository.State.Success)result).data);
                } else if (result instanceof TimezoneRepository.State.Error) {
                    // A fresh Error model is built per emission. An HttpException with status 404
                    // gives code "404" and its HTTP message; any other Exception gives an empty
                    // code and its getMessage text.
                    final Error error = new Error();
                    final Throwable throwable = ((TimezoneRepository.State.Error)result).throwable;
                    if (throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException)((TimezoneRepository.State.Error)result).throwable).code()));
                        error.setMessage(((HttpException)((TimezoneRepository.State.Error)result).throwable).message());
                    }
                    else if (((TimezoneRepository.State.Error)result).throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((Exception)((TimezoneRepository.State.Error)result).throwable).getMessage());
                    }
                    viewModel.error.setValue(error);
                }
                return;
            }
            case 1: {
                final UserInteractionViewModel viewModel = (UserInteractionViewModel)this.viewModel;
                final UserInteractionRepository.Result result = (UserInteractionRepository.Result)o;
                // Interaction results are not unpacked here; the view model decides what each
                // variant means.
                viewModel.handleInteractionResult(result);
                return;
            }
            default: {
                final UserMeetingViewModel viewModel = (UserMeetingViewModel)this.viewModel;
                final UserMeetingUseCase.Result result = (UserMeetingUseCase.Result)o;
                // Same mapping as the time-zone branch, except success data goes through the
                // getter for the meeting-load holder.
                if (result instanceof UserMeetingUseCase.Result.Loading) {
                    viewModel.loading.setValue(Boolean.TRUE);
                } else if (result instanceof UserMeetingUseCase.Result.Success) {
                    viewModel.getMeetingLoadSuccess().setValue(((UserMeetingUseCase.Result.Success)result).data);
                } else if (result instanceof UserMeetingUseCase.Result.Error) {
                    final Error error = new Error();
                    final Throwable throwable = ((UserMeetingUseCase.Result.Error)result).throwable;
                    if (throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException)((UserMeetingUseCase.Result.Error)result).throwable).code()));
                        error.setMessage(((HttpException)((UserMeetingUseCase.Result.Error)result).throwable).message());
                    }
                    else if (((UserMeetingUseCase.Result.Error)result).throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((Exception)((UserMeetingUseCase.Result.Error)result).throwable).getMessage());
                    }
                    viewModel.error.setValue(error);
                }
                return;
            }
        }
    }
}
