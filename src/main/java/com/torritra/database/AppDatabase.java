/*
 * Declares the database's access points, one abstract accessor per access object. Room's generated
 * implementation fills each one in. Callers get the database through AppComponent's database(),
 * and then call the accessor for the data they cache. Some accessor types have names like
 * PeopleDetailFragment or CustomToast. They are still reached only as the objects these accessors
 * return. notificationDao is not abstract, so it is plain Java that hands back the same object as
 * getNotificationDao.
 */
package com.torritra.database;

import androidx.room.RoomDatabase;

import app.db.ActiveUserCacheDao;
import app.db.AnalyticsCacheDao;
import app.db.BlockedUsersRepository;
import app.db.EventBannerLocalDataSource;
import app.db.EventListDao;
import app.db.ExhibitorCacheDao;
import app.db.MeetingJoinDao;
import app.db.NavigateDao;
import app.db.RecommendationDao;
import app.db.RoomRepository;
import app.db.SpeakerDataSource;
import app.db.WelcomeDao;
import dao.SessionFilterDao;
import db.StateCallDao;
import db.AgendaDao;
import db.BaseFragment3;
import db.ChatAdapter;
import db.CountdownThread;
import db.CoverImageDeleteListener;
import db.CustomToast;
import db.FeedDao;
import db.LeaderBoardPointLocal;
import db.LeaderboardDao;
import db.LoungeDao;
import db.MeetingDao;
import db.NotificationDao;
import db.MySessionDao;
import db.PeopleDetailFragment;
import db.PeopleFilterDao;
import db.PopupItemClickListener2;
import db.ProductDao;
import db.ProfileFragment;
import db.ScheduleDao;
import db.SessionDao;
import db.TagDao;
import db.UserDao;

/**
 * The app's Room database of 45 cache tables (see AppDatabase_Impl, which creates them and hands
 * out one DAO per accessor). app/di/DatabaseFactory opens it.
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * Room's generated implementation creates each access object on first use and returns that
     * same object on later calls, so repeated lookups on one database share an instance.
     */
    public abstract ActiveUserCacheDao getActiveUserCacheDao();

    public abstract AnalyticsCacheDao getAnalyticsCacheDao();

    public abstract ExhibitorCacheDao getExhibitorCacheDao();

    public abstract PeopleDetailFragment getPeopleDetailFragment();

    public abstract CustomToast getCustomToast();

    public abstract CountdownThread getCountdownThread();

    public abstract CoverImageDeleteListener getCoverImageDeleteListener();

    public abstract ScheduleDao getScheduleDao();

    public abstract BaseFragment3 getBaseFragment3();

    public abstract PopupItemClickListener2 getPopupItemClickListener2();

    public abstract ChatAdapter getChatAdapter();

    public abstract UserDao getUserDao();

    public abstract AgendaDao getAgendaDao();

    public abstract LeaderboardDao getLeaderboardDao();

    public abstract MySessionDao getMySessionDao();

    public abstract LoungeDao getLoungeDao();

    public abstract ProfileFragment getProfileFragment();

    public abstract StateCallDao getStateCallDao();

    /**
     * AppComponent reads this accessor three times when it builds a RoomViewModel: for the room
     * repository, its implementation and the join-room repository. All three therefore work
     * against the same database.
     */
    public abstract RoomRepository getRoomRepository();

    public abstract MeetingDao getMeetingDao();

    public abstract TagDao getTagDao();

    public abstract SpeakerDataSource getSpeakerDataSource();

    public abstract ProductDao getProductDao();

    public abstract NotificationDao getNotificationDao();

    public abstract PeopleFilterDao getPeopleFilterDao();

    public abstract FeedDao getFeedDao();

    public abstract SessionDao getSessionDao();

    public abstract BlockedUsersRepository getBlockedUsersRepository();

    public abstract NavigateDao getNavigateDao();

    public abstract WelcomeDao getWelcomeDao();

    public abstract EventListDao getEventListDao();

    public abstract MeetingJoinDao getMeetingJoinDao();

    public abstract EventBannerLocalDataSource getEventBannerLocalDataSource();

    public abstract LeaderBoardPointLocal getLeaderBoardPointLocal();

    /**
     * Room accepts any abstract no-argument method that returns an access object, so these two can
     * drop the get prefix. AppComponent calls them by these names for recommendations and the
     * session filter.
     */
    public abstract RecommendationDao recommendationDao();

    public abstract SessionFilterDao filterDao();

    /** The notification DAO under the name the notification screens call it by. */
    public NotificationDao notificationDao() {
        // Because this delegates instead of declaring a second abstract method, Room sees one
        // notification accessor, and both names yield the same object. AppComponent's notification
        // view models reach the table through this name.
        return getNotificationDao();
    }
}
