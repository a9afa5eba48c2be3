/*
 * Builds one of twenty-five view models on demand, choosing the class by an integer id and passing
 * its constructor the single object pulled from an injected Provider. The constructor records the
 * id and the provider. create then switches on the id, calls provider.get(), casts the result to
 * the dependency type that view model takes, and returns the new instance. Only whoever constructs
 * the factory decides which id goes with which provider; nothing here checks that the provider
 * supplies the type the chosen case casts to.
 */
package app.gallery.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import com.torritra.viewmodels.ChatUsersViewModel;
import com.torritra.viewmodels.chat.SendMessagesViewModel;
import com.torritra.viewmodels.event_list.EventListViewModel;
import com.torritra.viewmodels.exhibitor.CreatePollViewModel;
import com.torritra.viewmodels.exhibitor.CreateQnAQuestionsViewModel;
import com.torritra.viewmodels.exhibitor.ExhibitorCategoryListViewModel;
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel;
import com.torritra.viewmodels.exhibitor.ExhibitorTagListViewModel;
import com.torritra.viewmodels.exhibitor.GetQnAVoteViewModel;
import com.torritra.viewmodels.exhibitor.GroupChatViewModel;
import com.torritra.viewmodels.feed.FeedViewModel;
import com.torritra.viewmodels.leaderboard.LeaderBoardViewModel;
import com.torritra.viewmodels.meeting.MeetingJoinViewModel;
import com.torritra.viewmodels.navigation.LiveStatusViewModel;
import com.torritra.viewmodels.navigation.NavigationCallViewModel;
import com.torritra.viewmodels.people.PeopleFilterViewModel;
import com.torritra.viewmodels.profile.BriefcaseDownloadViewModel;
import com.torritra.viewmodels.profile.FilesActionViewModel;
import com.torritra.viewmodels.profile.ProfileSectionsViewModel;
import com.torritra.viewmodels.session.SessionFilterViewModel;
import com.torritra.viewmodels.sponsorAd.SponsorAdAnalyticsViewModel;
import com.torritra.viewmodels.user.UserLanguageViewModel;
import com.torritra.viewmodels.user.UserViewModel;
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel;
import com.torritra.viewmodels.welcomevideo.WelcomeVideoViewModel;

import api.response.mapper.ChatMessagesRepository;
import api.response.mapper.CreatePollRepository;
import api.response.mapper.CreateQnAQuestionsRepository;
import api.response.mapper.CategoryRepository;
import api.response.mapper.EventListRepository;
import api.response.mapper.ExhibitorListRepository;
import api.response.mapper.ExhibitorTagListRepository;
import api.response.mapper.FeedRepository;
import api.response.mapper.GetQnAVoteRepository;
import api.response.mapper.GroupChatRepository;
import api.response.mapper.LeaderBoardRepository2;
import api.response.mapper.LiveStatusRepository;
import api.response.mapper.MeetingJoinRepository;
import api.response.mapper.NavigationCallRepository;
import api.response.mapper.PeopleFilterRepository;
import repository.RoomLayoutListener;
import api.response.mapper.SessionFilterUseCase;
import api.response.mapper.SponsorAdAnalyticsRepository;
import api.response.mapper.UserInteractionRepository;
import api.response.mapper.WelcomeVideoRepository;

import app.profile2.BriefcaseDownloadRepository;
import app.profile2.FileActionUseCase;
import app.profile2.ProfileResults;

import user.LanguageRepository;
import user.UserRepository;

import viewmodel.ViewModelFactory;

/**
 * Each instance is bound to one view model type for its lifetime, since both fields are final and
 * create reads nothing else.
 */
public final class ViewModelProviderFactory implements ViewModelFactory {
    /**
     * Ids 0 through 23 map to explicit cases in create; every other value, including 24 and
     * negatives, falls to the default branch and yields WelcomeVideoViewModel.
     */
    public final int id;
    /**
     * The Provider is raw, so get() returns Object; if the provider's object does not match the
     * cast in the selected case, create throws ClassCastException.
     */
    public final Provider provider;

    // id selects which view model this factory builds from the provided dependency.
    @Override
    public ViewModel create(SavedStateHandle extras) {
        // Example: a factory built with id 11 casts provider.get() to LeaderBoardRepository2 and
        // returns a LeaderBoardViewModel. Each call asks the provider again, so whether two view
        // models share a dependency depends on the provider.
        switch (id) {
            case 0:
                return new ChatUsersViewModel((RoomLayoutListener) provider.get());
            case 1:
                return new SendMessagesViewModel((ChatMessagesRepository) provider.get());
            case 2:
                return new EventListViewModel((EventListRepository) provider.get());
            case 3:
                return new CreatePollViewModel((CreatePollRepository) provider.get());
            case 4:
                return new CreateQnAQuestionsViewModel((CreateQnAQuestionsRepository) provider.get());
            case 5:
                return new ExhibitorCategoryListViewModel((CategoryRepository) provider.get());
            case 6:
                return new ExhibitorListViewModel((ExhibitorListRepository) provider.get());
            case 7:
                return new ExhibitorTagListViewModel((ExhibitorTagListRepository) provider.get());
            case 8:
                return new GetQnAVoteViewModel((GetQnAVoteRepository) provider.get());
            case 9:
                return new GroupChatViewModel((GroupChatRepository) provider.get());
            case 10:
                return new FeedViewModel((FeedRepository) provider.get());
            case 11:
                return new LeaderBoardViewModel((LeaderBoardRepository2) provider.get());
            case 12:
                return new MeetingJoinViewModel((MeetingJoinRepository) provider.get());
            case 13:
                return new LiveStatusViewModel((LiveStatusRepository) provider.get());
            case 14:
                return new NavigationCallViewModel((NavigationCallRepository) provider.get());
            case 15:
                return new PeopleFilterViewModel((PeopleFilterRepository) provider.get());
            case 16:
                return new BriefcaseDownloadViewModel((BriefcaseDownloadRepository) provider.get());
            // Cases 17 and 19 take use-case objects and case 18 takes ProfileResults rather than a
            // repository; the cast must still match whatever the provider returns.
            case 17:
                return new FilesActionViewModel((FileActionUseCase) provider.get());
            case 18:
                return new ProfileSectionsViewModel((ProfileResults) provider.get());
            case 19:
                return new SessionFilterViewModel((SessionFilterUseCase) provider.get());
            case 20:
                return new SponsorAdAnalyticsViewModel((SponsorAdAnalyticsRepository) provider.get());
            case 21:
                return new UserLanguageViewModel((LanguageRepository) provider.get());
            case 22:
                return new UserViewModel((UserRepository) provider.get());
            case 23:
                return new UserInteractionViewModel((UserInteractionRepository) provider.get());
            // Also reached for id 24, which the constructor lists as a case of its own, so ids 24
            // and above all build the same view model.
            default:
                return new WelcomeVideoViewModel((WelcomeVideoRepository) provider.get());
        }
    }

    /**
     * Arguments come provider first and id second, the reverse of the field declaration order.
     */
    public ViewModelProviderFactory(Provider provider, int id) {
        this.id = id;
        // Every branch, the default included, stores the same provider unchanged, so the id plays
        // no part in construction and any int is accepted; each path assigns the final field once
        // before returning.
        switch (id) {
            case 1:
                this.provider = provider;
                return;
            case 2:
                this.provider = provider;
                return;
            case 3:
                this.provider = provider;
                return;
            case 4:
                this.provider = provider;
                return;
            case 5:
                this.provider = provider;
                return;
            case 6:
                this.provider = provider;
                return;
            case 7:
                this.provider = provider;
                return;
            case 8:
                this.provider = provider;
                return;
            case 9:
                this.provider = provider;
                return;
            case 10:
                this.provider = provider;
                return;
            case 11:
                this.provider = provider;
                return;
            case 12:
                this.provider = provider;
                return;
            case 13:
                this.provider = provider;
                return;
            case 14:
                this.provider = provider;
                return;
            case 15:
                this.provider = provider;
                return;
            case 16:
                this.provider = provider;
                return;
            case 17:
                this.provider = provider;
                return;
            case 18:
                this.provider = provider;
                return;
            case 19:
                this.provider = provider;
                return;
            case 20:
                this.provider = provider;
                return;
            case 21:
                this.provider = provider;
                return;
            case 22:
                this.provider = provider;
                return;
            case 23:
                this.provider = provider;
                return;
            case 24:
                this.provider = provider;
                return;
            default:
                this.provider = provider;
                return;
        }
    }
}
