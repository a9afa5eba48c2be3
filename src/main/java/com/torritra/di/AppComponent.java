/*
 * One class serves every dependency scope. The public constructor makes the application instance,
 * which is its own root. Each builder makes a new instance that shares that root and sets only the
 * field its scope uses. The API holder, the database and the view-model map are always read and
 * written on root, and each is built once, lazily, under root's lock. A screen's factory looks up
 * the requested view-model class in the map. A listed class is built with new repositories on
 * every request. Any other class goes to the platform's saved-state factory.
 */
package com.torritra.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.lifecycle.ApiServiceHolder;

import api.ApiService;
import api.response.mapper.EventBannerRepository;
import api.response.mapper.MarkReadRepository;
import api.response.mapper.MySessionRepository;
import api.response.mapper.NavigationCallRepository;
import api.response.mapper.NotificationRepository;
import api.response.mapper.ProfileSettingRepository;
import api.response.mapper.RecommendationRepository;
import api.response.mapper.SessionDetailRepository;
import api.response.mapper.SessionFilterUseCase;
import api.response.mapper.SessionRepository;
import api.response.mapper.StateCallRepository;
import api.response.mapper.SurveyQuestionsRepository;
import api.response.mapper.SurveyRepository;
import api.response.mapper.UserInteractionRepository;
import api.response.mapper.WelcomeVideoRepository;

import app.data.ProfileRepository;
import app.di.AppDatabaseBuilder;
import app.di.CipherMemorySecurityHook;
import app.di.DatabaseFactory;
import app.gallery.viewmodel.ViewModelProviderFactory;
import app.notifications.NotificationApiImpl;
import app.profile2.BookmarksListUseCase;
import app.profile2.BriefcaseDownloadRepository;
import app.profile2.BriefcaseFilesRepository;
import app.profile2.BriefcaseNoteRepository;
import app.profile2.FileActionUseCase;
import app.profile2.ProfileResults;
import app.repository.SessionFilterRepository;

import com.torritra.database.AppDatabase;
import com.torritra.viewmodels.event_list.EventListViewModel;
import com.torritra.viewmodels.eventbanner.EventBannerViewModel;
import com.torritra.viewmodels.mysession.MySessionViewModel;
import com.torritra.viewmodels.navigation.NavigationCallViewModel;
import com.torritra.viewmodels.notification.NotificationMarkReadViewModel;
import com.torritra.viewmodels.notification.NotificationViewModel;
import com.torritra.viewmodels.people.RecommendationViewModel;
import com.torritra.viewmodels.profile.BookmarksListViewModel;
import com.torritra.viewmodels.profile.BriefcaseDownloadViewModel;
import com.torritra.viewmodels.profile.BriefcaseFilesViewModel;
import com.torritra.viewmodels.profile.BriefcaseNoteViewModel;
import com.torritra.viewmodels.profile.FilesActionViewModel;
import com.torritra.viewmodels.profile.ProfileSectionsViewModel;
import com.torritra.viewmodels.session.SessionDetailViewModel;
import com.torritra.viewmodels.session.SessionFilterViewModel;
import com.torritra.viewmodels.session.SessionViewModel;
import com.torritra.viewmodels.statecall.StateCallViewModel;
import com.torritra.viewmodels.survey.SurveyQuestionsViewModel;
import com.torritra.viewmodels.survey.SurveyViewModel;
import com.torritra.viewmodels.user.BlockedUsersViewModel;
import com.torritra.viewmodels.user.ProfileSettingViewModel;
import com.torritra.viewmodels.user.UserLanguageViewModel;
import com.torritra.viewmodels.user.UserTimeZoneViewModel;
import com.torritra.viewmodels.user.UserViewModel;
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel;
import com.torritra.viewmodels.welcomevideo.WelcomeVideoViewModel;

import eventbanner.EventBannerRepositoryImpl;

import net.sqlcipher.database.SupportFactory;

import timezone.TimezoneRepository;

import user.LanguageRepository;
import user.UserRepository;

import welcome.video.WelcomeRepositoryImpl;


import app.dorterex.DorteRexViewProfileBottomSheetFragment;
import app.dorterex.ExhibitorBoothDialog;
import app.dorterex.PrimaryBoothSheetFragment;
import app.dorterex.SecondaryBoothSheetFragment;
import app.feed.presenter.FeedsFragment;
import app.lounge.AgendaSessionFragment;
import app.lounge.AskQuestionStatusFragment;
import app.lounge.LoungeChatFragment;
import app.lounge.LoungeFragment;
import app.lounge.ParticipantsFragment;
import app.lounge.PeopleFilterFragment;
import app.lounge.PeopleFragment2;
import app.lounge.PollFragment;
import app.lounge.QnaFragment;
import app.lounge.ReceptionFragment;
import app.lounge.RoomsFragment;
import app.lounge.SessionHappeningNowFragment;
import app.lounge.SpeakersFragment;

import com.torritra.ui.activity.ContestNavigationActivity;
import com.torritra.ui.activity.ViewAllNavigationActivity;
import com.torritra.ui.activity.chat.MessageListActivity;
import com.torritra.ui.activity.chat.NewChatActivity;
import com.torritra.ui.activity.forgotpassword.ChangePasswordActivity;
import com.torritra.ui.activity.leaderboard.LeadearboardPointsRewardActivity;
import com.torritra.ui.activity.login.LoginActivity;
import com.torritra.ui.activity.login.LoginWithCodeActivity;
import com.torritra.ui.activity.login.SetPasswordActivity;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.ui.activity.profile.ProfileActivity;
import com.torritra.ui.activity.profile.ProfileSectionsActivity;
import com.torritra.ui.activity.search.SearchActivity;
import com.torritra.ui.activity.session.SessionDetailActivity;
import com.torritra.ui.activity.videocall.VideoCallActivity;
import com.torritra.ui.activity.weldetec.WeldeTecActivity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import viewmodel.ViewModelFactory;

import weldetec.CustomCtaFragment;
import weldetec.ExhibitorBannerImagesFragment;
import weldetec.ExhibitorBrochureFragment;
import weldetec.ExhibitorInfoFragment;
import weldetec.ExhibitorSocialLinksFragment;
import weldetec.ExhibitorTeamMemberFragment;
import weldetec.WeldeTecAddVideoFragment;
import weldetec.WeldeTecAnalyticsFragment;
import weldetec.WeldeTecEditProfileFragment;
import weldetec.WeldeTecEngagementFragment;
import weldetec.WeldeTecFragment;
import weldetec.WeldeTecProductFragment;
import weldetec.WeldeTecProductVideosFragment;

/**
 * The components Hilt generates for the app, written by hand as one class. BaseApplication builds
 * the application's instance; hilt-android's managers then ask it, through their entry points,
 * for one retained instance per activity (kept across configuration changes), one per activity
 * and one per fragment. The activity and fragment instances inject their screen (no screen has
 * injected fields, so each inject method has nothing to set) and give it the view-model factory
 * that the Hilt bases return from getDefaultViewModelProviderFactory.
 */
public final class AppComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint,
        DefaultViewModelFactories.FragmentEntryPoint,
        ActivityRetainedComponent,
        dagger.hilt.android.components.ActivityComponent,
        FragmentComponent,
        app.chat.listeners.MessageListActivityInjector,
        app.chat.listeners.NewChatActivityInjector,
        app.dorterex.FragmentInjector,
        app.dorterex.ExhibitorBoothDialogInjector,
        app.dorterex.PrimaryBoothSheetFragmentInjector,
        app.dorterex.SecondaryBoothSheetFragmentInjector,
        app.events2.ActivityComponent,
        app.feed.presenter.FeedComponent,
        app.login.BaseFragment4,
        app.login.SetPasswordActivityInjector,
        app.login.RoomLayoutListener,
        app.lounge.AgendaSessionFragmentInjector,
        app.lounge.FragmentComponentInjector,
        app.lounge.OnPayloadCallback,
        app.lounge.OnSessionCallback,
        app.lounge.PeopleFilterFragmentInjector,
        app.lounge.PollFragmentInjector,
        app.lounge.ResultCallback,
        app.lounge.ResultCallback3,
        app.lounge.RoomsFragmentInjector,
        app.lounge.SelectionCallback,
        app.lounge.SelectionListener,
        app.lounge.SessionHappeningNowFragmentInjector,
        app.lounge.SpeakersFragmentInjector,
        app.navigate.BlockUserSheet,
        app.observers.ContestInjector,
        app.observers.ViewAllNavigationListener,
        app.session.detail.SessionDetailActivityInjector,
        app.ui.auth.ChangePasswordActivityInjector,
        app.ui.handlers.WeldeTecActivityInjector,
        app.videocall.VideoCallComponent,
        ui.base.LeaderboardPointsRewardActivityInjector,
        ui.profile.ProfileActivityComponent,
        ui.profile.ProfileSectionsComponent,
        weldetec.ActivityInjector,
        weldetec.AnalyticsFragmentInjector,
        weldetec.CustomCtaFragmentInjector,
        weldetec.FragmentInjector,
        weldetec.FragmentInjector2,
        weldetec.FragmentInjectorAlt,
        weldetec.FragmentInjectorB,
        weldetec.FragmentInjectorC,
        weldetec.FragmentInjectorD,
        weldetec.FragmentInjectorE,
        weldetec.FragmentInjectorF,
        weldetec.FragmentInjectorG,
        weldetec.FragmentInjectorH {

    // Every instance keeps the application so that its builders can pass it on and its view-model
    // factories can hand it to the fallback factory.
    private final Application application;
    /** The application's instance; every scope shares its view models' dependencies. */
    private final AppComponent root;
    /** Set on the retained scope only. */
    private final ActivityRetainedLifecycle retainedLifecycle;
    /** Set on the activity scope and on the fragment scopes below it. */
    private final Activity activity;
    /** Set on the fragment scope only. */
    private final Fragment fragment;
    // Only root's copy is ever filled, because every scope calls root.viewModelFactories().
    // volatile makes a thread that sees the map non-null also see its finished contents.
    private volatile Map<Class<?>, Provider<ViewModelFactory>> viewModelFactories;
    /** Set on the application's instance only. */
    private volatile ApiServiceHolder api;
    // Only root's copy is set, by database(). It is volatile for the same double-checked locking
    // as api.
    private volatile AppDatabase database;

    public AppComponent(Application application) {
        // A null root makes this instance its own root. Null lifecycle, activity and fragment mark
        // it as the application scope.
        this(application, null, null, null, null);
    }

    private AppComponent(Application application, AppComponent root,
                         ActivityRetainedLifecycle retainedLifecycle, Activity activity, Fragment fragment) {
        this.application = application;
        // Every child gets the root it was built from, never the child that built it, so there is
        // one root however long the chain of builders grows.
        this.root = root == null ? this : root;
        this.retainedLifecycle = retainedLifecycle;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each build makes a new retained instance with a fresh lifecycle and no activity. Calling
        // getActivityViewModelFactory on it would fail on the null activity.
        return () -> new AppComponent(application, root,
                ActivityRetainedComponentManager_Lifecycle_Factory.newInstance(), null, null);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Null on every instance except the retained ones from retainedComponentBuilder.
        return retainedLifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // The builder keeps the last activity passed in. Calling build without activity first
        // gives an instance with a null activity, and its view-model factory call then throws.
        return new ActivityComponentBuilder() {
            private Activity boundActivity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                boundActivity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // The new activity instance is built from root, not from this instance, so it
                // carries no retained lifecycle even when a retained instance built it.
                return new AppComponent(application, root, null, boundActivity, null);
            }
        };
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The fragment builder copies this instance's activity, so it only gets an activity when
        // called on an activity-scope instance. Called on root or a retained instance, the
        // fragment scope has a null activity. Its view-model factory still works, because that
        // factory uses only the fragment.
        return new FragmentComponentBuilder() {
            private Fragment boundFragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                boundFragment = fragment;
                return this;
            }

            @Override
            public FragmentComponent build() {
                // The fragment scope keeps both the enclosing activity and the fragment, and
                // shares root with every other scope.
                return new AppComponent(application, root, null, activity, boundFragment);
            }
        };
    }

    @Override
    public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        // The cast needs an androidx ComponentActivity, which is also the saved-state owner that
        // both factories take. On an instance whose activity is null, the next line throws
        // NullPointerException.
        ComponentActivity owner = (ComponentActivity) activity;
        // The intent's extras become the default arguments for every SavedStateHandle this factory
        // makes, so a view model can read its launch extras from its handle. Without an intent or
        // extras this is null, which both factories accept.
        Bundle args = owner.getIntent() != null ? owner.getIntent().getExtras() : null;
        // Each call makes a new ViewModels object, but every one reads root's single map. The
        // entry point's return type is a set, so the one factory is wrapped in a single-element
        // immutable set.
        return Collections.singleton(new ViewModels(owner, args, root.viewModelFactories(),
                new SavedStateViewModelFactory(application, owner, args)));
    }

    @Override
    public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
        // Fragment arguments play the part the intent extras play for activities, and may be null
        // when none were set. Saved state is kept in the fragment's own registry, not the
        // activity's.
        return Collections.singleton(new ViewModels(fragment, fragment.getArguments(), root.viewModelFactories(),
                new SavedStateViewModelFactory(application, fragment, fragment.getArguments())));
    }

    /**
     * The view models built with dependencies, by class; any other view model is built by the
     * platform's factory.
     */
    private Map<Class<?>, Provider<ViewModelFactory>> viewModelFactories() {
        // The first check skips the lock once the map exists. The second check, inside the lock,
        // stops two threads that both saw null from each building a map. The map is only assigned
        // when complete, so no reader sees it half filled.
        if (viewModelFactories == null) {
            synchronized (this) {
                if (viewModelFactories == null) {
                    // The map is keyed by exact class, so a subclass of a listed view model finds
                    // no entry and goes to the fallback factory.
                    Map<Class<?>, Provider<ViewModelFactory>> map = new HashMap<>();
                    // Ids 2, 14, 16-19 and 21-24 of ViewModelProviderFactory: each id with the
                    // repository its view model takes.
                    map.put(EventListViewModel.class, byId(2, () -> new api.response.mapper.EventListRepository(
                            new app.eventlist.EventListRepository(api(), database().getEventListDao()))));
                    // In a byId entry, the map key chooses the entry and the id is what reaches
                    // ViewModelProviderFactory. For example, NavigationCallViewModel maps to id
                    // 14. Changing the key or the id without the other sends that view model's
                    // requests to a different id.
                    map.put(NavigationCallViewModel.class, byId(14, () -> new NavigationCallRepository(apiService(), database().getNavigateDao())));
                    map.put(BriefcaseDownloadViewModel.class, byId(16, () -> new BriefcaseDownloadRepository(apiService())));
                    map.put(FilesActionViewModel.class, byId(17, () -> new FileActionUseCase(apiService())));
                    // ProfileResults wraps a new ProfileRepository. Both objects are made anew for
                    // each view model and share only root's API service.
                    map.put(ProfileSectionsViewModel.class, byId(18, () -> new ProfileResults(new ProfileRepository(apiService()))));
                    // The session filter repository gets root's API holder and the filterDao
                    // accessor, so it and SessionViewModel work on the same database.
                    map.put(SessionFilterViewModel.class, byId(19, () -> new SessionFilterUseCase(
                            new SessionFilterRepository(api(), database().filterDao()))));
                    map.put(UserLanguageViewModel.class, byId(21, () -> new LanguageRepository(apiService())));
                    // UserRepository takes both the API service and the user access object. Both
                    // come from root, so every UserViewModel shares one service and one database.
                    map.put(UserViewModel.class, byId(22, () -> new UserRepository(apiService(), database().getUserDao())));
                    map.put(UserInteractionViewModel.class, byId(23, () -> new UserInteractionRepository(apiService())));
                    map.put(WelcomeVideoViewModel.class, byId(24, () -> new WelcomeVideoRepository(
                            new WelcomeRepositoryImpl(database().getWelcomeDao()))));
                    // The view models ViewModelProviderFactory has no id for.
                    map.put(StateCallViewModel.class, () -> handle -> new StateCallViewModel(
                            new StateCallRepository(apiService(), database().getStateCallDao())));
                    // Entries without an id provide a lambda that takes the SavedStateHandle but
                    // never passes it on. These view models start without saved state, although
                    // ViewModels made a handle for them.
                    map.put(SessionViewModel.class, () -> handle -> new SessionViewModel(new SessionRepository(
                            new app.repository.SessionRepository(api(), database().getSessionDao()))));
                    map.put(SessionDetailViewModel.class, () -> handle -> new SessionDetailViewModel(
                            new SessionDetailRepository(apiService())));
                    map.put(MySessionViewModel.class, () -> handle -> new MySessionViewModel(new MySessionRepository(
                            new app.session.MySessionRepository(api(), database().getMySessionDao()))));
                    map.put(EventBannerViewModel.class, () -> handle -> new EventBannerViewModel(new EventBannerRepository(
                            new EventBannerRepositoryImpl(api(), database().getEventBannerLocalDataSource()))));
                    // This view model and NotificationMarkReadViewModel each build their own
                    // NotificationApiImpl, but both wrap root's API holder and the same
                    // notification access object.
                    map.put(NotificationViewModel.class, () -> handle -> new NotificationViewModel(
                            new NotificationRepository(new NotificationApiImpl(api(), database().notificationDao()))));
                    map.put(NotificationMarkReadViewModel.class, () -> handle -> new NotificationMarkReadViewModel(
                            new MarkReadRepository(new NotificationApiImpl(api(), database().notificationDao()))));
                    map.put(BriefcaseFilesViewModel.class, () -> handle -> new BriefcaseFilesViewModel(new BriefcaseFilesRepository(apiService())));
                    map.put(BriefcaseNoteViewModel.class, () -> handle -> new BriefcaseNoteViewModel(new BriefcaseNoteRepository(apiService())));
                    map.put(BookmarksListViewModel.class, () -> handle -> new BookmarksListViewModel(new BookmarksListUseCase(apiService())));
                    map.put(ProfileSettingViewModel.class, () -> handle -> new ProfileSettingViewModel(new ProfileSettingRepository(apiService())));
                    // BlockedUsersViewModel is handed the database's access object directly, with
                    // no repository around it.
                    map.put(BlockedUsersViewModel.class, () -> handle -> new BlockedUsersViewModel(database().getBlockedUsersRepository()));
                    map.put(UserTimeZoneViewModel.class, () -> handle -> new UserTimeZoneViewModel(new TimezoneRepository(apiService())));
                    map.put(SurveyViewModel.class, () -> handle -> new SurveyViewModel(new SurveyRepository(apiService())));
                    map.put(SurveyQuestionsViewModel.class, () -> handle -> new SurveyQuestionsViewModel(new SurveyQuestionsRepository(apiService())));
                    map.put(RecommendationViewModel.class, () -> handle -> new RecommendationViewModel(
                            new RecommendationRepository(apiService(), database().recommendationDao())));
                    // data2: the view models of expo, live modules, people, calls, chat, meetings,
                    // feed and contests.
                    // Ids 0, 1, 3-13, 15 and 20 of ViewModelProviderFactory.
                    map.put(com.torritra.viewmodels.ChatUsersViewModel.class, byId(0, () -> new api.response.mapper.ChatUsersRepository(api())));
                    map.put(com.torritra.viewmodels.chat.SendMessagesViewModel.class, byId(1, () -> new api.response.mapper.ChatMessagesRepository(api())));
                    // pollDao() wraps root's database in a new PollDaoImpl on every call, so each
                    // poll view model gets its own wrapper over one shared database.
                    map.put(com.torritra.viewmodels.exhibitor.CreatePollViewModel.class, byId(3, () -> new api.response.mapper.CreatePollRepository(api(), pollDao())));
                    map.put(com.torritra.viewmodels.exhibitor.CreateQnAQuestionsViewModel.class, byId(4, () -> new api.response.mapper.CreateQnAQuestionsRepository(api(), qnaDao())));
                    map.put(com.torritra.viewmodels.exhibitor.ExhibitorCategoryListViewModel.class, byId(5, () -> new api.response.mapper.CategoryRepository(api(), database().getTagDao())));
                    map.put(com.torritra.viewmodels.exhibitor.ExhibitorListViewModel.class, byId(6, () -> new api.response.mapper.ExhibitorListRepository(api(), exhibitorDao())));
                    map.put(com.torritra.viewmodels.exhibitor.ExhibitorTagListViewModel.class, byId(7, () -> new api.response.mapper.ExhibitorTagListRepository(api(), database().getTagDao())));
                    map.put(com.torritra.viewmodels.exhibitor.GetQnAVoteViewModel.class, byId(8, () -> new api.response.mapper.GetQnAVoteRepository(api(), qnaDao())));
                    map.put(com.torritra.viewmodels.exhibitor.GroupChatViewModel.class, byId(9, () -> new api.response.mapper.GroupChatRepository(api())));
                    map.put(com.torritra.viewmodels.feed.FeedViewModel.class, byId(10, () -> new api.response.mapper.FeedRepository(api(), database().getFeedDao())));
                    // The leaderboard access object is passed twice, once inside the repository
                    // implementation and once to the outer repository. Both reads come from the
                    // same database.
                    map.put(com.torritra.viewmodels.leaderboard.LeaderBoardViewModel.class, byId(11, () -> new api.response.mapper.LeaderBoardRepository2(
                            new app.leaderboard.LeaderBoardRepositoryImpl(api(), database().getLeaderboardDao()), database().getLeaderboardDao())));
                    map.put(com.torritra.viewmodels.meeting.MeetingJoinViewModel.class, byId(12, () -> new api.response.mapper.MeetingJoinRepository(
                            new meeting.MeetingJoinRepository(api(), database().getMeetingJoinDao()))));
                    map.put(com.torritra.viewmodels.navigation.LiveStatusViewModel.class, byId(13, () -> new api.response.mapper.LiveStatusRepository(api())));
                    map.put(com.torritra.viewmodels.people.PeopleFilterViewModel.class, byId(15, () -> new api.response.mapper.PeopleFilterRepository(api(), database().getPeopleFilterDao())));
                    map.put(com.torritra.viewmodels.sponsorAd.SponsorAdAnalyticsViewModel.class, byId(20, () -> new api.response.mapper.SponsorAdAnalyticsRepository(api())));
                    // data2's view models ViewModelProviderFactory has no id for.
                    map.put(com.torritra.viewmodels.exhibitor.GetQnAQuestionsViewModel.class, () -> handle -> new com.torritra.viewmodels.exhibitor.GetQnAQuestionsViewModel(
                            new api.response.mapper.GetQnAQuestionsRepository(api(), qnaDao())));
                    map.put(com.torritra.viewmodels.exhibitor.DeleteQnAQuestionsViewModel.class, () -> handle -> new com.torritra.viewmodels.exhibitor.DeleteQnAQuestionsViewModel(
                            new api.response.mapper.DeleteQnAQuestionsRepository(api())));
                    map.put(com.torritra.viewmodels.exhibitor.SubmitQnAAnswersViewModel.class, () -> handle -> new com.torritra.viewmodels.exhibitor.SubmitQnAAnswersViewModel(
                            new api.response.mapper.SubmitQnAAnswersRepository(api())));
                    map.put(com.torritra.viewmodels.exhibitor.GetPollViewModel.class, () -> handle -> new com.torritra.viewmodels.exhibitor.GetPollViewModel(
                            new api.response.mapper.GetPollRepository(api(), pollDao())));
                    map.put(com.torritra.viewmodels.exhibitor.ActionPollViewModel.class, () -> handle -> new com.torritra.viewmodels.exhibitor.ActionPollViewModel(
                            new api.response.mapper.ActionPollRepository(api(), pollDao())));
                    map.put(com.torritra.viewmodels.exhibitor.SubmitVotePollViewModel.class, () -> handle -> new com.torritra.viewmodels.exhibitor.SubmitVotePollViewModel(
                            new api.response.mapper.SubmitVotePollRepository(api(), pollDao())));
                    map.put(com.torritra.viewmodels.exhibitor.ExhibitorProfileViewModel.class, () -> handle -> new com.torritra.viewmodels.exhibitor.ExhibitorProfileViewModel(
                            new api.response.mapper.ExhibitorProfileRepository(api(), exhibitorDao())));
                    map.put(com.torritra.viewmodels.exhibitor.ExhibitorRatingViewModel.class, () -> handle -> new com.torritra.viewmodels.exhibitor.ExhibitorRatingViewModel(
                            new api.response.mapper.ExhibitorRatingRepository(api(), exhibitorDao())));
                    map.put(com.torritra.viewmodels.exhibitor.ExhibitorTeamMemberViewModel.class, () -> handle -> new com.torritra.viewmodels.exhibitor.ExhibitorTeamMemberViewModel(
                            new api.response.mapper.ExhibitorTeamMemberRepository(api(), exhibitorDao())));
                    // The bookmark chain has three layers: a use-case repository over a bookmark
                    // repository, which takes the API holder and a BookmarkDao wrapped around a
                    // new exhibitorDao().
                    map.put(com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel.class, () -> handle -> new com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel(
                            new usecase.ExhibitorAddBookmarkRepository(new repository.ExhibitorBookmarkRepository(api(),
                                    new repository.ExhibitorBookmarkRepository.BookmarkDao(exhibitorDao())))));
                    map.put(com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel.class, () -> handle -> new com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel(
                            new api.response.mapper.ExhibitorRemoveBookmarkRepository(api(), exhibitorDao())));
                    // The analytics repository inside WeldeTecRepository reads three caches:
                    // analytics, active users and exhibitors. Each has its own accessor on the
                    // database.
                    map.put(com.torritra.viewmodels.weldetec.WeldeTecViewModel.class, () -> handle -> new com.torritra.viewmodels.weldetec.WeldeTecViewModel(
                            new api.response.mapper.WeldeTecRepository(api(), new app.exhibitor.data.ExhibitorAnalyticsRepositoryImpl(api(),
                                    database().getAnalyticsCacheDao(), database().getActiveUserCacheDao(), database().getExhibitorCacheDao()))));
                    map.put(com.torritra.viewmodels.analytics.AnalyticsViewModel.class, () -> handle -> new com.torritra.viewmodels.analytics.AnalyticsViewModel(
                            new api.response.mapper.AnalyticsRepository(api())));
                    map.put(com.torritra.viewmodels.speaker.SpeakerViewModel.class, () -> handle -> new com.torritra.viewmodels.speaker.SpeakerViewModel(
                            new usecase.SpeakerUseCase(new api.response.mapper.SpeakerRepository(api(), database().getSpeakerDataSource()))));
                    map.put(com.torritra.viewmodels.chat.AttendeeViewModel.class, () -> handle -> new com.torritra.viewmodels.chat.AttendeeViewModel(
                            new repository.AttendeeRepository(api())));
                    map.put(com.torritra.viewmodels.lounge.LoungeViewModel.class, () -> handle -> new com.torritra.viewmodels.lounge.LoungeViewModel(
                            new api.response.mapper.LoungeRepository(api(), database().getLoungeDao())));
                    // RoomViewModel gets three collaborators built from root's API holder and the
                    // database's room access object: the room use case, the join-room validation
                    // and the join-room use case.
                    map.put(com.torritra.viewmodels.room.RoomViewModel.class, () -> handle -> new com.torritra.viewmodels.room.RoomViewModel(
                            new api.response.mapper.RoomUseCase(new api.response.mapper.RoomRepository(api(),
                                    new app.joinroom.RoomRepositoryImpl(api(), database().getRoomRepository()), database().getRoomRepository())),
                            new api.response.mapper.JoinRoomValidationUseCase(api()),
                            new usecase.JoinRoomUseCase(new app.joinroom.JoinRoomRepositoryImpl(database().getRoomRepository(), api()))));
                    map.put(com.torritra.viewmodels.meeting.MeetingsViewModel.class, () -> handle -> new com.torritra.viewmodels.meeting.MeetingsViewModel(
                            new api.response.mapper.MeetingsRepository(new meeting.MeetingRepository(api(), database().getMeetingDao()))));
                    map.put(com.torritra.viewmodels.meeting.MeetingInteractionViewModel.class, () -> handle -> new com.torritra.viewmodels.meeting.MeetingInteractionViewModel(
                            new api.response.mapper.MeetingInteractionRepository(new meeting.MeetingInteractionRepository(api(), database().getMeetingDao()))));
                    map.put(com.torritra.viewmodels.usermeeting.UserMeetingViewModel.class, () -> handle -> new com.torritra.viewmodels.usermeeting.UserMeetingViewModel(
                            new api.response.mapper.UserMeetingUseCase(new meeting.UserMeetingRepository(api()))));
                    map.put(com.torritra.viewmodels.chat.ChatMessagesViewModel.class, () -> handle -> new com.torritra.viewmodels.chat.ChatMessagesViewModel(
                            new api.response.mapper.ChatMessagesRepository(api())));
                    map.put(com.torritra.viewmodels.chat.DeleteChatViewModel.class, () -> handle -> new com.torritra.viewmodels.chat.DeleteChatViewModel(
                            new api.response.mapper.DeleteChatRepository(api())));
                    // These two chat entries take the API service itself, while most data2 entries
                    // take the API holder. Both come from root's single holder.
                    map.put(com.torritra.viewmodels.chat.SetReactionViewModel.class, () -> handle -> new com.torritra.viewmodels.chat.SetReactionViewModel(
                            new api.response.mapper.SetReactionRepository(apiService())));
                    map.put(com.torritra.viewmodels.chat.UsersViewModel.class, () -> handle -> new com.torritra.viewmodels.chat.UsersViewModel(
                            new api.response.mapper.UsersRepository(apiService())));
                    map.put(com.torritra.viewmodels.feed.FeedPostViewModel.class, () -> handle -> new com.torritra.viewmodels.feed.FeedPostViewModel(
                            new api.response.mapper.FeedPostRepository(new app.feed.service.FeedSourceImpl(api()))));
                    map.put(com.torritra.viewmodels.contest.ContestViewModel.class, () -> handle -> new com.torritra.viewmodels.contest.ContestViewModel(
                            new api.response.mapper.ContestRepository(api())));
                    // ContestOptionsViewModel takes two objects, a state and a repository. Each is
                    // built on the same API holder.
                    map.put(com.torritra.viewmodels.contest.ContestOptionsViewModel.class, () -> handle -> new com.torritra.viewmodels.contest.ContestOptionsViewModel(
                            new api.response.mapper.ContestOptionsState(api()), new api.response.mapper.ContestOptionsRepository(api())));
                    map.put(com.torritra.viewmodels.contest.CreateContestViewModel.class, () -> handle -> new com.torritra.viewmodels.contest.CreateContestViewModel(
                            new api.response.mapper.CreateContestRepository(api())));
                    // The leaderboard-points local store is passed both into the repository
                    // implementation and to the outer repository, as with LeaderBoardViewModel
                    // above.
                    map.put(com.torritra.viewmodels.leaderboard.LeaderBoardPointViewModel.class, () -> handle -> new com.torritra.viewmodels.leaderboard.LeaderBoardPointViewModel(
                            new usecases.LeaderBoardPointRepository(new app.leaderboard.LeaderBoardPointRepositoryImpl(api(), database().getLeaderBoardPointLocal()),
                                    database().getLeaderBoardPointLocal())));
                    map.put(com.torritra.viewmodels.image.SignedUrlViewModel.class, () -> handle -> new com.torritra.viewmodels.image.SignedUrlViewModel(
                            new signedurl.SignedUrlRepository(api())));
                    // The map is assigned only after every entry is in place, which the volatile
                    // field relies on for publication.
                    viewModelFactories = map;
                }
            }
        }
        return viewModelFactories;
    }

    /** A ViewModelProviderFactory id with the repository its view model is built from. */
    private static Provider<ViewModelFactory> byId(int id, Provider<?> repository) {
        // The lambda captures the id and the repository provider, not a built repository. Each get
        // makes a new ViewModelProviderFactory, so nothing carries over from one view model to the
        // next.
        return () -> new ViewModelProviderFactory(repository, id);
    }

    /** The holder of the app's one ApiService (ApiServiceHolder's field i). */
    private ApiServiceHolder api() {
        // Reads and writes root's field whichever scope calls, so one holder exists per root. The
        // lock is root, the same lock database() takes.
        if (root.api == null) {
            synchronized (root) {
                if (root.api == null) {
                    // The holder is built from the application context, whichever screen's request
                    // first reaches this line.
                    root.api = new ApiServiceHolder(application);
                }
            }
        }
        return root.api;
    }

    private ApiService apiService() {
        return (ApiService) api().i;
    }

    /**
     * The app's Room database. The code gives the SQLCipher factory no passphrase of its own, so
     * it gets an empty one.
     */
    private AppDatabase database() {
        // Same double-checked locking as api(). Because both take root's lock, a first call to
        // api() on another thread waits while the database is being built.
        if (root.database == null) {
            synchronized (root) {
                if (root.database == null) {
                    root.database = DatabaseFactory.buildDatabase(new AppDatabaseBuilder(), application,
                            new SupportFactory(new byte[0], new CipherMemorySecurityHook()));
                }
            }
        }
        return root.database;
    }

    // data2: the cache DAOs of the Q&A, poll and expo tables, built on the app's database.

    private db.QnaDao qnaDao() {
        // A new QnaDaoImpl is made on every call. All of them share root's one database.
        return new db.QnaDaoImpl(database());
    }

    private db.PollDao pollDao() {
        // Like qnaDao, this returns a new wrapper each time over the shared database.
        return new db.PollDaoImpl(database());
    }

    private db.ExhibitorDao exhibitorDao() {
        // Every exhibitor entry in the map calls this anew, so the profile, rating, team, bookmark
        // and list view models each hold their own wrapper.
        return new db.ExhibitorDaoImpl(database());
    }

    /**
     * The factory a screen's view models come from: a view model with a factory in the component
     * gets its saved state and dependencies, any other is built by the platform's factory.
     */
    static final class ViewModels extends AbstractSavedStateViewModelFactory {
        /**
         * Root's map, shared by every ViewModels object that any activity or fragment gets.
         */
        private final Map<Class<?>, Provider<ViewModelFactory>> factories;
        /**
         * A platform SavedStateViewModelFactory for the same owner and default arguments.
         */
        private final ViewModelProvider.Factory fallback;

        ViewModels(SavedStateRegistryOwner owner, Bundle defaultArgs,
                   Map<Class<?>, Provider<ViewModelFactory>> factories, ViewModelProvider.Factory fallback) {
            // The base class restores a SavedStateHandle from the owner's registry for each key
            // before calling create, so entries that pass the handle on get state kept across
            // process restarts.
            super(owner, defaultArgs);
            this.factories = factories;
            this.fallback = fallback;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
            // The lookup matches the exact class. For example, a request for SessionViewModel
            // finds its entry: get makes a new ViewModelFactory, and create builds the view model
            // with a fresh SessionRepository.
            Provider<ViewModelFactory> factory = factories.get(modelClass);
            if (factory == null) {
                // Classes outside the map are built by the fallback from the class alone. The
                // handle made for this key is not used for them.
                return fallback.create(modelClass);
            }
            // The unchecked cast relies on each entry building an instance of its key class. If an
            // entry builds another class, a ClassCastException is thrown where the caller uses the
            // result.
            return (T) factory.get().create(handle);
        }
    }

    // Activities

    @Override public void injectMessageListActivity(MessageListActivity activity) {}
    // Each of these overrides one injector interface listed on the class, under that interface's
    // method name. Whatever the name, the body sets nothing on the screen it receives.
    @Override public void injectNewChatActivity(NewChatActivity activity) {}
    @Override public void inject(LoginWithCodeActivity activity) {}
    @Override public void inject(SetPasswordActivity activity) {}
    @Override public void inject(LoginActivity activity) {}
    @Override public void inject(SearchActivity activity) {}
    @Override public void injectMainActivity(MainActivity activity) {}
    @Override public void injectContest(ContestNavigationActivity activity) {}
    @Override public void onNavigate(ViewAllNavigationActivity activity) {}
    @Override public void injectSessionDetailActivity(SessionDetailActivity activity) {}
    @Override public void injectChangePasswordActivity(ChangePasswordActivity activity) {}
    @Override public void injectWeldeTecActivity(WeldeTecActivity activity) {}
    @Override public void inject(VideoCallActivity activity) {}
    @Override public void inject(LeadearboardPointsRewardActivity activity) {}
    @Override public void injectProfileActivity(ProfileActivity activity) {}
    @Override public void injectProfileSectionsActivity(ProfileSectionsActivity activity) {}

    // Fragments and sheets

    @Override public void deliver(DorteRexViewProfileBottomSheetFragment fragment) {}
    // Fragments and sheets are handled the same way: nothing is set on them, so they get view
    // models only through getFragmentViewModelFactory.
    @Override public void injectExhibitorBoothDialog(ExhibitorBoothDialog fragment) {}
    @Override public void injectPrimaryBoothSheetFragment(PrimaryBoothSheetFragment fragment) {}
    @Override public void injectSecondaryBoothSheetFragment(SecondaryBoothSheetFragment fragment) {}
    @Override public void inject(FeedsFragment fragment) {}
    @Override public void injectAgendaSessionFragment(AgendaSessionFragment fragment) {}
    @Override public void injectFragment(ReceptionFragment fragment) {}
    // onPayload, onSession, onResult, onSelectionChanged and onSelected are injector methods named
    // as their interfaces name them. Each takes a screen and leaves it unchanged.
    @Override public void onPayload(PeopleFragment2 fragment) {}
    @Override public void onSession(QnaFragment fragment) {}
    @Override public void injectPeopleFilterFragment(PeopleFilterFragment fragment) {}
    @Override public void injectPollFragment(PollFragment fragment) {}
    @Override public void onResult(LoungeChatFragment fragment) {}
    @Override public void onResult(ParticipantsFragment fragment) {}
    @Override public void injectRoomsFragment(RoomsFragment fragment) {}
    @Override public void onSelectionChanged(LoungeFragment fragment) {}
    @Override public void onSelected(AskQuestionStatusFragment fragment) {}
    @Override public void injectSessionHappeningNowFragment(SessionHappeningNowFragment fragment) {}
    @Override public void injectSpeakersFragment(SpeakersFragment fragment) {}
    // injectActivity takes a fragment here. The name comes from its injector interface, and like
    // the others it sets nothing.
    @Override public void injectActivity(WeldeTecFragment fragment) {}
    @Override public void injectAnalyticsFragment(WeldeTecAnalyticsFragment fragment) {}
    @Override public void injectCustomCtaFragment(CustomCtaFragment fragment) {}
    @Override public void injectFragment(ExhibitorBannerImagesFragment fragment) {}
    @Override public void inject(ExhibitorBrochureFragment fragment) {}
    @Override public void inject(ExhibitorInfoFragment fragment) {}
    @Override public void inject(WeldeTecAddVideoFragment fragment) {}
    @Override public void inject(WeldeTecProductFragment fragment) {}
    @Override public void inject(WeldeTecEditProfileFragment fragment) {}
    @Override public void inject(WeldeTecProductVideosFragment fragment) {}
    @Override public void inject(ExhibitorSocialLinksFragment fragment) {}
    @Override public void inject(ExhibitorTeamMemberFragment fragment) {}
    @Override public void inject(WeldeTecEngagementFragment fragment) {}
}
