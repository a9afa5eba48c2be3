/*
 * Supplies the concrete database: lazily built data-access objects, the 45-table schema, a check
 * of that schema against an opened file, and a way to empty every table. Each getter builds its
 * object once under a lock on this instance and keeps it in a volatile field, so later calls
 * return the same object without locking. createOpenHelper wires a callback whose createAllTables
 * writes the tables and the identity row, whose onOpen starts change tracking, and whose
 * onValidateSchema, with validateSecondaryTables, compares each table with the live file. The 45
 * names recur in TABLES, createInvalidationTracker, the CREATE statements and the validation maps,
 * and they must agree.
 */
package com.torritra.database;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dbhelper.SqlExecutor;

import app.db.ActiveUserCacheDao;
import app.db.ActiveUserDaoImpl;
import app.db.EventBannerDaoImpl;
import app.db.EventBannerLocalDataSource;
import app.db.EventListDao;
import app.db.EventListDaoImpl;
import app.db.MeetingJoinDao;
import app.db.MeetingJoinDaoImpl;
import app.db.NavigateDao;
import app.db.NavigateDaoImpl;
import app.db.RecommendationDao;
import app.db.RecommendationDaoImpl;
import app.db.WelcomeDao;
import app.db.WelcomeDaoImpl;
import app.db.BlockedUsersDaoImpl;
import dao.SessionFilterDao;
import dao.SessionFilterDaoImpl;
import db.FeedDaoImpl;
import db.LeaderBoardPointDaoImpl;
import db.LeaderBoardPointLocal;
import db.SessionDaoImpl;
import db.StateCallDao;
import db.StateCallDaoImpl;
import db.ActivityProgressCallback;
import db.AgendaDao;
import db.AgendaDaoImpl;
import db.AlertPositiveListener;
import app.db.AnalyticsCacheDao;
import db.AnalyticsCacheDaoImpl;
import db.AttendeeAdapter;
import db.BaseFragment3;
import db.BaseFragment4;
import app.db.BlockedUsersRepository;
import db.ChatAdapter;
import db.ChatDaoImpl;
import db.CountdownThread;
import db.CoverImageClickListener;
import db.CoverImageDeleteDaoImpl;
import db.CoverImageDeleteListener;
import db.CustomToast;
import db.LoungeDaoImpl;
import db.ExhibitorAnalyticsFragment;
import app.db.ExhibitorCacheDao;
import db.ExhibitorCacheDaoImpl;
import db.FeedDao;
import db.FileSelectionCallback;
import db.FilterFragment;
import db.FilterSheetFragment;
import db.ProductDaoImpl;
import db.LeaderboardDao;
import db.LeaderboardDaoImpl;
import db.MeetingDaoImpl;
import db.LoungeDao;
import db.MeetingDao;
import db.NoteDao;
import db.NotificationDao;
import db.NotificationDaoImpl;
import db.MySessionDaoImpl;
import db.MySessionDao;
import db.PeopleDetailDaoImpl;
import db.PeopleDetailFragment;
import db.PeopleFilterDao;
import db.PeopleFilterDaoImpl;
import db.PollDao;
import db.PopupItemClickListener2;
import db.PreferenceStore;
import db.ProductDao;
import db.ProductFilesFragment;
import db.RoomDaoImpl;
import db.ProfileFragment;
import db.QnaDao;
import db.QrCodeDialog;
import app.db.RoomRepository;
import db.ScheduleDao;
import db.ScheduleDaoImpl;
import db.SessionDao;
import db.ShimmerTouchListener;
import db.SpeakerDaoImpl;
import app.db.SpeakerDataSource;
import db.TagDao;
import db.TagDaoImpl;
import db.UserDaoImpl;
import db.UserDao;

/**
 * Implements the abstract getters and schema hooks of AppDatabase for one database instance. The
 * cached objects belong to the instance, so two instances never share them, and each instance
 * synchronizes only on itself while filling its fields.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Filled by getPeopleDetailFragment with a PeopleDetailDaoImpl and null until that getter first
   * runs.
   */
  public volatile PeopleDetailFragment peopleDetailFragment;

  /**
   * Cache for getCustomToast, which stores a CoverImageClickListener here, so callers see it only
   * through the CustomToast type.
   */
  public volatile CustomToast customToast;

  /**
   * Filled by getScheduleDao with a ScheduleDaoImpl bound to this database.
   */
  public volatile ScheduleDao scheduleDao;

  /**
   * Set by getTagDao to a TagDaoImpl. Being volatile, an unlocked reader sees either null or a
   * fully constructed object.
   */
  public volatile TagDao tagDao;

  /**
   * Cache for getBaseFragment3, which builds a ShimmerTouchListener and stores it under the
   * BaseFragment3 type.
   */
  public volatile BaseFragment3 baseFragment3;

  public volatile FilterFragment filterFragment;

  public volatile NoteDao noteDao;

  public volatile PollDao pollDao;

  /**
   * Filled by getSessionDao with a SessionDaoImpl on first request.
   */
  public volatile SessionDao sessionDao;

  public volatile AlertPositiveListener alertPositiveListener;

  public volatile QnaDao qnaDao;

  public volatile PreferenceStore preferenceStore;

  /**
   * Filled by getFeedDao with a FeedDaoImpl on first request.
   */
  public volatile FeedDao feedDao;

  /**
   * Filled by getUserDao with a UserDaoImpl on first request.
   */
  public volatile UserDao userDao;

  /**
   * Cache for getChatAdapter, which stores a ChatDaoImpl here under the ChatAdapter type.
   */
  public volatile ChatAdapter chatAdapter;

  /**
   * Filled by getAnalyticsCacheDao with an AnalyticsCacheDaoImpl.
   */
  public volatile AnalyticsCacheDao analyticsCacheDao;

  /**
   * Filled by getActiveUserCacheDao with an ActiveUserDaoImpl, typed as ActiveUserCacheDao.
   */
  public volatile ActiveUserCacheDao activeUserCacheDao;

  /**
   * Filled by getExhibitorCacheDao with an ExhibitorCacheDaoImpl.
   */
  public volatile ExhibitorCacheDao exhibitorCacheDao;

  /**
   * Filled by getLeaderboardDao with a LeaderboardDaoImpl.
   */
  public volatile LeaderboardDao leaderboardDao;

  /**
   * Filled by getStateCallDao with a StateCallDaoImpl.
   */
  public volatile StateCallDao stateCallDao;

  /**
   * Cache for getProfileFragment, which stores an ActivityProgressCallback under the
   * ProfileFragment type.
   */
  public volatile ProfileFragment profileFragment;

  /**
   * Filled by getLoungeDao with a LoungeDaoImpl.
   */
  public volatile LoungeDao loungeDao;

  public volatile BaseFragment4 baseFragment4;

  /**
   * Filled by getPeopleFilterDao with a PeopleFilterDaoImpl.
   */
  public volatile PeopleFilterDao peopleFilterDao;

  /**
   * Filled by getBlockedUsersRepository with a BlockedUsersDaoImpl, typed as
   * BlockedUsersRepository.
   */
  public volatile BlockedUsersRepository blockedUsersRepository;

  /**
   * Filled by getNotificationDao with a NotificationDaoImpl.
   */
  public volatile NotificationDao notificationDao;

  /**
   * Filled by getProductDao with a ProductDaoImpl.
   */
  public volatile ProductDao productDao;

  public volatile AttendeeAdapter attendeeAdapter;

  /**
   * Filled by getRoomRepository with a RoomDaoImpl, typed as RoomRepository.
   */
  public volatile RoomRepository roomRepository;

  /**
   * Filled by getMySessionDao with a MySessionDaoImpl.
   */
  public volatile MySessionDao mySessionDao;

  /**
   * Cache for getPopupItemClickListener2, which stores a FilterSheetFragment under the
   * PopupItemClickListener2 type.
   */
  public volatile PopupItemClickListener2 popupItemClickListener2;

  /**
   * Filled by getSpeakerDataSource with a SpeakerDaoImpl, typed as SpeakerDataSource.
   */
  public volatile SpeakerDataSource speakerDataSource;

  /**
   * Filled by getAgendaDao with an AgendaDaoImpl.
   */
  public volatile AgendaDao agendaDao;

  public volatile ExhibitorAnalyticsFragment exhibitorAnalyticsFragment;

  public volatile FileSelectionCallback fileSelectionCallback;

  /**
   * Filled by getCoverImageDeleteListener with a CoverImageDeleteDaoImpl.
   */
  public volatile CoverImageDeleteListener coverImageDeleteListener;

  public volatile ProductFilesFragment productFilesFragment;

  /**
   * Cache for getCountdownThread, which stores a QrCodeDialog under the CountdownThread type.
   */
  public volatile CountdownThread countdownThread;

  /**
   * Filled by getMeetingDao with a MeetingDaoImpl.
   */
  public volatile MeetingDao meetingDao;

  /**
   * Filled by getNavigateDao with a NavigateDaoImpl.
   */
  public volatile NavigateDao navigateDao;

  /**
   * Filled by getWelcomeDao with a WelcomeDaoImpl.
   */
  public volatile WelcomeDao welcomeDao;

  /**
   * Filled by getEventListDao with an EventListDaoImpl.
   */
  public volatile EventListDao eventListDao;

  /**
   * Filled by getMeetingJoinDao with a MeetingJoinDaoImpl.
   */
  public volatile MeetingJoinDao meetingJoinDao;

  /**
   * Filled by getEventBannerLocalDataSource with an EventBannerDaoImpl, typed as
   * EventBannerLocalDataSource.
   */
  public volatile EventBannerLocalDataSource eventBannerLocalDataSource;

  /**
   * Filled by getLeaderBoardPointLocal with a LeaderBoardPointDaoImpl, typed as
   * LeaderBoardPointLocal.
   */
  public volatile LeaderBoardPointLocal leaderBoardPointLocal;

  /**
   * Filled by the method recommendationDao(), which shares this field's name. Inside that method
   * the bare name refers to the field, not to a call.
   */
  public volatile RecommendationDao recommendationDao;

  /**
   * Filled by filterDao(), which has no get prefix, with a SessionFilterDaoImpl.
   */
  public volatile SessionFilterDao sessionFilterDao;

  /** The 45 tables, as createAllTables makes them; cleared and dropped together. */
  private static final String[] TABLES = {"User","StateCall","event_banner","Rooms","MySession","Leaderboard","Speaker","Meetings","exhibitorList","exhibitorCategory","exhibitorTag","exhibitorAddBookmark","exhibitorRemoveBookmark","Session","AgendaInfo","AgendaItemItem","RoomData","exhibitorDetails","exhibitorRating","exhibitorTeamMember","SessionFilter","SessionTagsItem","poll","getPollList","submitVote","actionPoll","qnaQuestion","qnaVote","getQnaQuestion","feedsItem","Navigate","Lounge","Leaderboardpoint","exhibitorAnalytics","ExhibitorData","MeetingsJoin","ListSchedule","Recommendation","exhibitorAnalyticsActiveUser","LoungePeople","PeopleFilter","Notification","multi_event_list","WelcomeVideo","BlockedUsers"};

  /**
   * Returns the single ActiveUserDaoImpl kept for this database, building it on the first call.
   * Callers receive it as ActiveUserCacheDao, and every later call on any thread returns that same
   * object.
   */
  @Override
  public ActiveUserCacheDao getActiveUserCacheDao() {
    // Fast path: once the field is set, callers skip the lock entirely. Because the field is
    // volatile, this unlocked read cannot observe a reference whose constructor writes are not yet
    // visible to this thread.
    if (activeUserCacheDao != null) {
      return activeUserCacheDao;
    } else {
      // Slow path. The monitor is this database object, which every getter here shares, so
      // first-time construction of different objects is serialized across threads.
      synchronized(this) {
        // Checked again under the lock because another thread may have stored the object between
        // the unlocked read and entering the monitor. Without this second test, two threads racing
        // on the first call could each construct one, and callers would end up holding different
        // instances.
        if(activeUserCacheDao == null) {
          // The new object receives this database, so it works through the same instance that owns
          // the cache.
          activeUserCacheDao = new ActiveUserDaoImpl(this);
        }
        // Returned while the lock is still held, so the value is either the one just stored or the
        // one another thread stored before this thread entered.
        return activeUserCacheDao;
      }
    }
  }

  /**
   * Same double-checked lazy pattern, yielding an AnalyticsCacheDaoImpl typed as
   * AnalyticsCacheDao.
   */
  @Override
  public AnalyticsCacheDao getAnalyticsCacheDao() {
    if (analyticsCacheDao != null) {
      return analyticsCacheDao;
    } else {
      synchronized(this) {
        if(analyticsCacheDao == null) {
          // If this constructor throws, the exception leaves the synchronized block, the monitor
          // is released and the field stays null, so the next call tries to build the object
          // again.
          analyticsCacheDao = new AnalyticsCacheDaoImpl(this);
        }
        return analyticsCacheDao;
      }
    }
  }

  /**
   * Lazily builds and then reuses one ExhibitorCacheDaoImpl, typed as ExhibitorCacheDao.
   */
  @Override
  public ExhibitorCacheDao getExhibitorCacheDao() {
    if (exhibitorCacheDao != null) {
      return exhibitorCacheDao;
    } else {
      synchronized(this) {
        if(exhibitorCacheDao == null) {
          exhibitorCacheDao = new ExhibitorCacheDaoImpl(this);
        }
        // A thread that saw null outside the lock but finds the field set inside it skips
        // construction and returns the instance that another thread made.
        return exhibitorCacheDao;
      }
    }
  }

  /**
   * Lazily builds and then reuses one PeopleDetailDaoImpl, returned under the PeopleDetailFragment
   * type.
   */
  @Override
  public PeopleDetailFragment getPeopleDetailFragment() {
    if (peopleDetailFragment != null) {
      return peopleDetailFragment;
    } else {
      synchronized(this) {
        if(peopleDetailFragment == null) {
          // The object built is a PeopleDetailDaoImpl, and only the members of
          // PeopleDetailFragment are visible through the return type.
          peopleDetailFragment = new PeopleDetailDaoImpl(this);
        }
        return peopleDetailFragment;
      }
    }
  }

  /**
   * Lazily builds and then reuses one CoverImageClickListener, returned under the CustomToast
   * type.
   */
  @Override
  public CustomToast getCustomToast() {
    if (customToast != null) {
      return customToast;
    } else {
      synchronized(this) {
        if(customToast == null) {
          // Stored under the CustomToast slot, so every caller of getCustomToast receives this
          // CoverImageClickListener.
          customToast = new CoverImageClickListener(this);
        }
        return customToast;
      }
    }
  }

  /**
   * Lazily builds and then reuses one QrCodeDialog, returned under the CountdownThread type.
   */
  @Override
  public CountdownThread getCountdownThread() {
    if (countdownThread != null) {
      return countdownThread;
    } else {
      // A slow constructor here holds the shared monitor, so another thread asking any getter for
      // a not-yet-built object waits. Threads whose object is already cached are unaffected
      // because they never reach the lock.
      synchronized(this) {
        if(countdownThread == null) {
          countdownThread = new QrCodeDialog(this);
        }
        return countdownThread;
      }
    }
  }

  /**
   * Lazily builds and then reuses one CoverImageDeleteDaoImpl, typed as CoverImageDeleteListener.
   */
  @Override
  public CoverImageDeleteListener getCoverImageDeleteListener() {
    if (coverImageDeleteListener != null) {
      return coverImageDeleteListener;
    } else {
      synchronized(this) {
        // Java monitors are reentrant, so if a constructor called another getter of this database
        // on the same thread, it would enter the lock again rather than block on itself.
        if(coverImageDeleteListener == null) {
          coverImageDeleteListener = new CoverImageDeleteDaoImpl(this);
        }
        return coverImageDeleteListener;
      }
    }
  }

  /**
   * Lazily builds and then reuses one ScheduleDaoImpl, typed as ScheduleDao.
   */
  @Override
  public ScheduleDao getScheduleDao() {
    if (scheduleDao != null) {
      return scheduleDao;
    } else {
      synchronized(this) {
        if(scheduleDao == null) {
          scheduleDao = new ScheduleDaoImpl(this);
        }
        return scheduleDao;
      }
    }
  }

  /**
   * Lazily builds and then reuses one ShimmerTouchListener, returned under the BaseFragment3 type.
   */
  @Override
  public BaseFragment3 getBaseFragment3() {
    if (baseFragment3 != null) {
      return baseFragment3;
    } else {
      synchronized(this) {
        if(baseFragment3 == null) {
          // The ShimmerTouchListener receives this database, like every object built by these
          // getters.
          baseFragment3 = new ShimmerTouchListener(this);
        }
        return baseFragment3;
      }
    }
  }

  /**
   * Lazily builds and then reuses one FilterSheetFragment, returned under the
   * PopupItemClickListener2 type.
   */
  @Override
  public PopupItemClickListener2 getPopupItemClickListener2() {
    if (popupItemClickListener2 != null) {
      return popupItemClickListener2;
    } else {
      synchronized(this) {
        if(popupItemClickListener2 == null) {
          // The FilterSheetFragment is stored under the PopupItemClickListener2 slot, so
          // getPopupItemClickListener2 hands out this object.
          popupItemClickListener2 = new FilterSheetFragment(this);
        }
        return popupItemClickListener2;
      }
    }
  }

  /**
   * Lazily builds and then reuses one ChatDaoImpl, returned under the ChatAdapter type.
   */
  @Override
  public ChatAdapter getChatAdapter() {
    if (chatAdapter != null) {
      return chatAdapter;
    } else {
      synchronized(this) {
        if(chatAdapter == null) {
          chatAdapter = new ChatDaoImpl(this);
        }
        return chatAdapter;
      }
    }
  }

  /**
   * Lazily builds and then reuses one UserDaoImpl, typed as UserDao.
   */
  @Override
  public UserDao getUserDao() {
    // After the first call, the cost of this getter is one volatile read for the test and one for
    // the return, with no locking.
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  /**
   * Lazily builds and then reuses one AgendaDaoImpl, typed as AgendaDao.
   */
  @Override
  public AgendaDao getAgendaDao() {
    if (agendaDao != null) {
      return agendaDao;
    } else {
      synchronized(this) {
        if(agendaDao == null) {
          agendaDao = new AgendaDaoImpl(this);
        }
        return agendaDao;
      }
    }
  }

  /**
   * Lazily builds and then reuses one LeaderboardDaoImpl, typed as LeaderboardDao.
   */
  @Override
  public LeaderboardDao getLeaderboardDao() {
    if (leaderboardDao != null) {
      return leaderboardDao;
    } else {
      synchronized(this) {
        if(leaderboardDao == null) {
          leaderboardDao = new LeaderboardDaoImpl(this);
        }
        return leaderboardDao;
      }
    }
  }

  /**
   * Lazily builds and then reuses one MySessionDaoImpl, typed as MySessionDao.
   */
  @Override
  public MySessionDao getMySessionDao() {
    if (mySessionDao != null) {
      return mySessionDao;
    } else {
      synchronized(this) {
        if(mySessionDao == null) {
          mySessionDao = new MySessionDaoImpl(this);
        }
        return mySessionDao;
      }
    }
  }

  /**
   * Lazily builds and then reuses one LoungeDaoImpl, typed as LoungeDao.
   */
  @Override
  public LoungeDao getLoungeDao() {
    if (loungeDao != null) {
      return loungeDao;
    } else {
      synchronized(this) {
        if(loungeDao == null) {
          loungeDao = new LoungeDaoImpl(this);
        }
        return loungeDao;
      }
    }
  }

  /**
   * Lazily builds and then reuses one ActivityProgressCallback, returned under the ProfileFragment
   * type.
   */
  @Override
  public ProfileFragment getProfileFragment() {
    if (profileFragment != null) {
      return profileFragment;
    } else {
      synchronized(this) {
        if(profileFragment == null) {
          // The ActivityProgressCallback is stored in the ProfileFragment slot, so
          // getProfileFragment returns this object.
          profileFragment = new ActivityProgressCallback(this);
        }
        return profileFragment;
      }
    }
  }

  /**
   * Lazily builds and then reuses one StateCallDaoImpl, typed as StateCallDao.
   */
  @Override
  public StateCallDao getStateCallDao() {
    if (stateCallDao != null) {
      return stateCallDao;
    } else {
      synchronized(this) {
        if(stateCallDao == null) {
          stateCallDao = new StateCallDaoImpl(this);
        }
        return stateCallDao;
      }
    }
  }

  /**
   * Lazily builds and then reuses one RoomDaoImpl, typed as RoomRepository.
   */
  @Override
  public RoomRepository getRoomRepository() {
    if (roomRepository != null) {
      return roomRepository;
    } else {
      synchronized(this) {
        if(roomRepository == null) {
          roomRepository = new RoomDaoImpl(this);
        }
        return roomRepository;
      }
    }
  }

  /**
   * Lazily builds and then reuses one MeetingDaoImpl, typed as MeetingDao.
   */
  @Override
  public MeetingDao getMeetingDao() {
    if (meetingDao != null) {
      return meetingDao;
    } else {
      synchronized(this) {
        if(meetingDao == null) {
          meetingDao = new MeetingDaoImpl(this);
        }
        return meetingDao;
      }
    }
  }

  /**
   * Lazily builds and then reuses one TagDaoImpl, typed as TagDao.
   */
  @Override
  public TagDao getTagDao() {
    if (tagDao != null) {
      return tagDao;
    } else {
      synchronized(this) {
        if(tagDao == null) {
          tagDao = new TagDaoImpl(this);
        }
        return tagDao;
      }
    }
  }

  /**
   * Lazily builds and then reuses one SpeakerDaoImpl, typed as SpeakerDataSource.
   */
  @Override
  public SpeakerDataSource getSpeakerDataSource() {
    if (speakerDataSource != null) {
      return speakerDataSource;
    } else {
      synchronized(this) {
        if(speakerDataSource == null) {
          speakerDataSource = new SpeakerDaoImpl(this);
        }
        return speakerDataSource;
      }
    }
  }

  /**
   * Lazily builds and then reuses one ProductDaoImpl, typed as ProductDao.
   */
  @Override
  public ProductDao getProductDao() {
    if (productDao != null) {
      return productDao;
    } else {
      synchronized(this) {
        if(productDao == null) {
          productDao = new ProductDaoImpl(this);
        }
        return productDao;
      }
    }
  }

  /**
   * Lazily builds and then reuses one NotificationDaoImpl, typed as NotificationDao.
   */
  @Override
  public NotificationDao getNotificationDao() {
    if (notificationDao != null) {
      return notificationDao;
    } else {
      synchronized(this) {
        if(notificationDao == null) {
          notificationDao = new NotificationDaoImpl(this);
        }
        return notificationDao;
      }
    }
  }

  /**
   * Lazily builds and then reuses one PeopleFilterDaoImpl, typed as PeopleFilterDao.
   */
  @Override
  public PeopleFilterDao getPeopleFilterDao() {
    if (peopleFilterDao != null) {
      return peopleFilterDao;
    } else {
      synchronized(this) {
        if(peopleFilterDao == null) {
          peopleFilterDao = new PeopleFilterDaoImpl(this);
        }
        return peopleFilterDao;
      }
    }
  }

  /**
   * Lazily builds and then reuses one FeedDaoImpl, typed as FeedDao.
   */
  @Override
  public FeedDao getFeedDao() {
    if (feedDao != null) {
      return feedDao;
    } else {
      synchronized(this) {
        if(feedDao == null) {
          feedDao = new FeedDaoImpl(this);
        }
        return feedDao;
      }
    }
  }

  /**
   * Lazily builds and then reuses one SessionDaoImpl, typed as SessionDao.
   */
  @Override
  public SessionDao getSessionDao() {
    if (sessionDao != null) {
      return sessionDao;
    } else {
      synchronized(this) {
        if(sessionDao == null) {
          sessionDao = new SessionDaoImpl(this);
        }
        return sessionDao;
      }
    }
  }

  /**
   * Lazily builds and then reuses one BlockedUsersDaoImpl, typed as BlockedUsersRepository.
   */
  @Override
  public BlockedUsersRepository getBlockedUsersRepository() {
    if (blockedUsersRepository != null) {
      return blockedUsersRepository;
    } else {
      synchronized(this) {
        if(blockedUsersRepository == null) {
          blockedUsersRepository = new BlockedUsersDaoImpl(this);
        }
        return blockedUsersRepository;
      }
    }
  }

  /**
   * Lazily builds and then reuses one NavigateDaoImpl, typed as NavigateDao.
   */
  @Override
  public NavigateDao getNavigateDao() {
    if (navigateDao != null) {
      return navigateDao;
    } else {
      synchronized(this) {
        if(navigateDao == null) {
          navigateDao = new NavigateDaoImpl(this);
        }
        return navigateDao;
      }
    }
  }

  /**
   * Lazily builds and then reuses one WelcomeDaoImpl, typed as WelcomeDao.
   */
  @Override
  public WelcomeDao getWelcomeDao() {
    if (welcomeDao != null) {
      return welcomeDao;
    } else {
      synchronized(this) {
        if(welcomeDao == null) {
          welcomeDao = new WelcomeDaoImpl(this);
        }
        return welcomeDao;
      }
    }
  }

  /**
   * Lazily builds and then reuses one EventListDaoImpl, typed as EventListDao.
   */
  @Override
  public EventListDao getEventListDao() {
    if (eventListDao != null) {
      return eventListDao;
    } else {
      synchronized(this) {
        if(eventListDao == null) {
          eventListDao = new EventListDaoImpl(this);
        }
        return eventListDao;
      }
    }
  }

  /**
   * Lazily builds and then reuses one MeetingJoinDaoImpl, typed as MeetingJoinDao.
   */
  @Override
  public MeetingJoinDao getMeetingJoinDao() {
    if (meetingJoinDao != null) {
      return meetingJoinDao;
    } else {
      synchronized(this) {
        if(meetingJoinDao == null) {
          meetingJoinDao = new MeetingJoinDaoImpl(this);
        }
        return meetingJoinDao;
      }
    }
  }

  /**
   * Lazily builds and then reuses one EventBannerDaoImpl, typed as EventBannerLocalDataSource.
   */
  @Override
  public EventBannerLocalDataSource getEventBannerLocalDataSource() {
    if (eventBannerLocalDataSource != null) {
      return eventBannerLocalDataSource;
    } else {
      synchronized(this) {
        if(eventBannerLocalDataSource == null) {
          eventBannerLocalDataSource = new EventBannerDaoImpl(this);
        }
        return eventBannerLocalDataSource;
      }
    }
  }

  /**
   * Lazily builds and then reuses one LeaderBoardPointDaoImpl, typed as LeaderBoardPointLocal.
   */
  @Override
  public LeaderBoardPointLocal getLeaderBoardPointLocal() {
    if (leaderBoardPointLocal != null) {
      return leaderBoardPointLocal;
    } else {
      synchronized(this) {
        if(leaderBoardPointLocal == null) {
          leaderBoardPointLocal = new LeaderBoardPointDaoImpl(this);
        }
        return leaderBoardPointLocal;
      }
    }
  }

  /**
   * Overrides a method without the get prefix, named like its field. It follows the same lazy,
   * double-checked pattern and yields one RecommendationDaoImpl.
   */
  @Override
  public RecommendationDao recommendationDao() {
    // The bare name here reads the field, because a method call would need parentheses.
    if (recommendationDao != null) {
      return recommendationDao;
    } else {
      synchronized(this) {
        if(recommendationDao == null) {
          recommendationDao = new RecommendationDaoImpl(this);
        }
        return recommendationDao;
      }
    }
  }

  /**
   * Overrides filterDao, which has no get prefix, and caches its result in sessionFilterDao. The
   * field name differs from the method name, unlike recommendationDao.
   */
  @Override
  public SessionFilterDao filterDao() {
    if (sessionFilterDao != null) {
      return sessionFilterDao;
    } else {
      synchronized(this) {
        if(sessionFilterDao == null) {
          sessionFilterDao = new SessionFilterDaoImpl(this);
        }
        return sessionFilterDao;
      }
    }
  }

  /**
   * Builds the change tracker that records which tables were written, so that observers of those
   * tables can be notified. It gets both maps empty and the 45 table names as separate arguments.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow-table mapping is given, so each tracked name stands only for itself. The size hint
    // of 0 just starts the map at its smallest size.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No view is registered, so no tracked name expands into the tables behind a view.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names repeat the TABLES array in the same order, but they are written out again instead
    // of being read from it. Adding or removing a table therefore means editing both lists, and
    // the tracker knows only about tables named here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","StateCall","event_banner","Rooms","MySession","Leaderboard","Speaker","Meetings","exhibitorList","exhibitorCategory","exhibitorTag","exhibitorAddBookmark","exhibitorRemoveBookmark","Session","AgendaInfo","AgendaItemItem","RoomData","exhibitorDetails","exhibitorRating","exhibitorTeamMember","SessionFilter","SessionTagsItem","poll","getPollList","submitVote","actionPoll","qnaQuestion","qnaVote","getQnaQuestion","feedsItem","Navigate","Lounge","Leaderboardpoint","exhibitorAnalytics","ExhibitorData","MeetingsJoin","ListSchedule","Recommendation","exhibitorAnalyticsActiveUser","LoungePeople","PeopleFilter","Notification","multi_event_list","WelcomeVideo","BlockedUsers");
  }

    /**
     * Opens the app database with 45 tables. The schema appears twice: as SQL text in createAllTables and as
     * expected column maps in onValidateSchema and validateSecondaryTables. The same hash string appears twice as
     * well: inserted in createAllTables and passed to the RoomOpenHelper constructor. A schema change has to touch all four
     * places together.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The anonymous callback overrides createAllTables, which issues the CREATE statements and writes the
        // hash, and onValidateSchema, which checks each table against the value a1.d_2.a returns for _db and that
        // table's name. The first string after the callback in this constructor call is identical
        // to the one inserted at the end of a.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // Creates every table of the schema and stores the schema identity hash.
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // Every statement here uses CREATE TABLE IF NOT EXISTS, so a table that already
                // exists is skipped with its old columns left in place. Only the comparison in onValidateSchema
                // would then report that it differs. Names are wrapped in backticks throughout,
                // and no statement declares a foreign key or an index, which matches the empty
                // sets built for every table in onValidateSchema. The 45 tables created from here to the
                // BlockedUsers statement are the same 45 compared in onValidateSchema and
                // validateSecondaryTables.
                SqlExecutor.execute(_db, "CREATE TABLE IF NOT EXISTS `User` (`next` TEXT, `country` TEXT, `facebookUrl` TEXT, `lastName` TEXT, `instagramLink` TEXT, `gender` TEXT, `city` TEXT, `multupleDeviceLoggedIn` TEXT, `linkdinUrl` TEXT, `onboardingDone` TEXT, `organisationName` TEXT, `accessToken` TEXT, `whatsappNumber` TEXT, `firstName` TEXT, `id` TEXT NOT NULL, `designation` TEXT, `state` TEXT, `userRole` TEXT, `twitterUrl` TEXT, `isOTP` INTEGER, `isPassword` INTEGER, `isRegister` INTEGER, `validated` INTEGER, `sent` INTEGER, `multipleDeviceLoggedIn` INTEGER, `profilePicturesthumb` TEXT, `profilePicturesorignal` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `StateCall` (`flag` TEXT, `leaderboardAwardText` TEXT, `showWebChat` TEXT, `isOtpLogin` TEXT, `eventData` TEXT, `otpType` TEXT, `communityUrl` TEXT, `isNewDashboard` TEXT, `isPhysicalMeet` TEXT, `features` TEXT, `isLookingForMandatory` TEXT, `isIndustryMandatory` TEXT, `showWebNotification` TEXT, `showWebLeaderbard` TEXT, `mobileTab` TEXT, `eventType` TEXT, `communitySetting` TEXT, `isSsoConnected` INTEGER, `otpIdName` TEXT, `videoLength` TEXT, `memberGroup` TEXT, `isInterestMandatory` TEXT, `webTab` TEXT, `message` TEXT, `showSessionTabStream` TEXT, `accessToken` TEXT, `leaderboardAwardTitle` TEXT, `eventId` INTEGER, `eventName` TEXT, `isWebappMultiskinSupport` TEXT, `communityBanner` TEXT, `previewData` TEXT, `otpIdType` TEXT, `supportedLanguages` TEXT, `eventSettingsfbHandle` TEXT, `eventSettingstwitterUrl` TEXT, `eventSettingswelcomeVideo` TEXT, `eventSettingsdescription` TEXT, `eventSettingsendTimeMilli` TEXT, `eventSettingsisNewDashboard` TEXT, `eventSettingsisProductTour` TEXT, `eventSettingswebsiteUrl` TEXT, `eventSettingsisSingleDeviceLogin` INTEGER, `eventSettingsfbUrl` TEXT, `eventSettingsyoutubeLink` TEXT, `eventSettingsisShowTorritraFooterBranding` INTEGER, `eventSettingsid` TEXT, `eventSettingsisOtp` TEXT, `eventSettingswebappThemeSettingId` TEXT, `eventSettingsvideoLength` TEXT, `eventSettingsisZoomPopup` TEXT, `eventSettingstwitterHashtag` TEXT, `eventSettingslinkedUrl` TEXT, `eventSettingscommunityLoginBanner` TEXT, `eventSettingscommunityColorId` TEXT, `eventSettingsisSystem` TEXT, `eventSettingsstartTimeMilli` TEXT, `eventSettingsorganiserId` TEXT, `eventSettingsisPoweredBy` INTEGER, `eventSettingsenableEventLogoInNavigation` INTEGER, `eventSettingsname` TEXT, `eventSettingsinstagramUrl` TEXT, `eventSettingsisOpenSessionInNewTab` TEXT, `eventSettingsisShowEventDate` TEXT, `eventSettingstimezonecountry` TEXT, `eventSettingstimezoneminutes` TEXT, `eventSettingstimezonename` TEXT, `eventSettingstimezonedescription` TEXT, `eventSettingstimezoneid` TEXT, `gdpruserConsent` TEXT, `gdprtermsConditionslabel` TEXT, `gdprtermsConditionslink` TEXT, `gdprprivacyPolicylabel` TEXT, `gdprprivacyPolicylink` TEXT, `gdprcookiePolicylabel` TEXT, `gdprcookiePolicylink` TEXT, `sponsorAdsDatamainAd` TEXT, PRIMARY KEY(`eventId`))", "CREATE TABLE IF NOT EXISTS `event_banner` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `eventBanner` TEXT, `eventLogo` TEXT, `organiserfirstName` TEXT, `organiserlastName` TEXT, `organiserid` TEXT, `organiserorganisationName` TEXT, `eventDetailscountry` TEXT, `eventDetailscity` TEXT, `eventDetailsaddress1` TEXT, `eventDetailsaddress2` TEXT, `eventDetailsdescription` TEXT, `eventDetailsfbUrl` TEXT, `eventDetailsyoutubeLink` TEXT, `eventDetailsendTimeMilli` TEXT, `eventDetailswebsiteUrl` TEXT, `eventDetailsstartTimeMilli` TEXT, `eventDetailsisDeactive` INTEGER, `eventDetailsorganiserId` INTEGER, `eventDetailstimezoneName` TEXT, `eventDetailslinkedUrl` TEXT, `eventDetailsid` INTEGER, `eventDetailsstate` TEXT, `eventDetailstwitterUrl` TEXT, `eventDetailseventKey` TEXT, `eventDetailseventStatus` INTEGER, `eventDetailspincode` TEXT, `eventDetailsfbHandle` TEXT, `eventDetailsaddress` TEXT, `eventDetailscommonPhoneCodeCountry` TEXT, `eventDetailsendTime` TEXT, `eventDetailstimezoneDescription` TEXT, `eventDetailstimezoneCountry` TEXT, `eventDetailsstartTime` TEXT, `eventDetailsinstagramUrl` TEXT, `eventDetailstimezoneId` INTEGER, `eventDetailsname` TEXT, `eventDetailstwitterHashtag` TEXT, `eventDetailstimezoneMinutes` INTEGER, `eventDetailsisPoweredBy` INTEGER, `eventDetailsisShowEventDate` INTEGER, `eventDetailscommonPhoneCode` TEXT)", "CREATE TABLE IF NOT EXISTS `Rooms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `rooms` TEXT, `totalPages` TEXT, `roomroomStartMilli` TEXT, `roomisModerator` TEXT, `roombanner` TEXT, `roomdescription` TEXT, `roompriority` TEXT, `roomshareAVPermission` TEXT, `roomisLive` TEXT, `roomuserCount` TEXT, `roomname` TEXT, `roomroomExipryMilli` TEXT, `roomid` TEXT, `roomroomId` TEXT, `roompartnerId` TEXT, `roomspectatingCount` TEXT, `roomroomType` TEXT, `roommoderatorData` TEXT, `roomexhibitorLogo` TEXT, `roomisCoded` TEXT, `roomdominantColor` TEXT)");
                // MySession and Meetings key their rows on a TEXT id declared NOT NULL, so an
                // insert without an id is rejected. Leaderboard and Speaker use an INTEGER PRIMARY
                // KEY AUTOINCREMENT id that SQLite fills in when the inserted value is null.
                // Speaker's column limit works because names are backticked, since LIMIT is an SQL
                // keyword.
                SqlExecutor.execute(_db, "CREATE TABLE IF NOT EXISTS `MySession` (`id` TEXT NOT NULL, `scheduleAgenda` TEXT, `totalPages` INTEGER, `currentPage` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Leaderboard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `leaderBoardUsers` TEXT, `totalPages` INTEGER, `total` INTEGER, `currentPage` INTEGER, `topLeaderBoardUsers` TEXT, `currentUsercurrentUserScore` TEXT, `currentUserid` INTEGER, `currentUsercurrentUserRank` TEXT, `currentUseruserfirstName` TEXT, `currentUseruserlastName` TEXT, `currentUseruserdesignation` TEXT, `currentUseruserorganisationName` TEXT, `currentUseruserdominantColor` TEXT, `currentUseruseruserId` TEXT, `currentUseruserprofilePicturesthumb` TEXT, `currentUseruserprofilePicturesorignal` TEXT)", "CREATE TABLE IF NOT EXISTS `Speaker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `speakers` TEXT, `totalPages` INTEGER, `currentPage` INTEGER, `total` INTEGER, `limit` INTEGER)", "CREATE TABLE IF NOT EXISTS `Meetings` (`id` TEXT NOT NULL, `meetings` TEXT, PRIMARY KEY(`id`))");
                // exhibitorCategory and exhibitorTag share the same two columns, id and list, yet
                // remain distinct tables whose rows never mix. exhibitorAddBookmark has both an
                // auto-incremented id and a TEXT _id. Only id is the key, so two rows may hold the
                // same _id.
                SqlExecutor.execute(_db, "CREATE TABLE IF NOT EXISTS `exhibitorList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `exhibitors` TEXT, `count` INTEGER, `totalPages` INTEGER)", "CREATE TABLE IF NOT EXISTS `exhibitorCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `list` TEXT)", "CREATE TABLE IF NOT EXISTS `exhibitorTag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `list` TEXT)", "CREATE TABLE IF NOT EXISTS `exhibitorAddBookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `isActive` INTEGER, `_id` TEXT)");
                // AgendaInfo declares id as INTEGER with a table-level primary key and no
                // AUTOINCREMENT. SQLite still treats it as the rowid, so a null id gets a fresh
                // value, but an id freed by deleting the highest row may be handed out again.
                // AgendaItemItem has 60 columns: 8 of its own, keyed on agendaId, plus 52 with the
                // agendaInfo prefix that mirror AgendaInfo's 52 names.
                SqlExecutor.execute(_db, "CREATE TABLE IF NOT EXISTS `exhibitorRemoveBookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `isActive` INTEGER, `_id` TEXT, `moduleId` TEXT)", "CREATE TABLE IF NOT EXISTS `Session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `selectableDates` TEXT, `userHostId` TEXT, `isSendLiveAgenda` TEXT, `isStudioHost` TEXT, `liveAgenda` TEXT, `selectedDate` TEXT, `agenda` TEXT, `userSpeakerId` TEXT, `isZoomSdk` TEXT, `results` TEXT)", "CREATE TABLE IF NOT EXISTS `AgendaInfo` (`id` INTEGER, `playerTypeId` TEXT, `isSelfHosted` TEXT, `isInMySchedule` TEXT, `streamTypeId` INTEGER, `meetingId` TEXT, `isLetUnregister` TEXT, `playerMetaTypeId` TEXT, `isStream` TEXT, `description` TEXT, `isRegistrationStatusOpen` INTEGER, `agendaTrackId` TEXT, `isAttendeeRegistration` TEXT, `preRecordedIsReplayVideo` TEXT, `atPosition` TEXT, `endTimeMilli` TEXT, `registrationStartTimeMilli` TEXT, `startTimeMilli` TEXT, `hostingProperties` TEXT, `webinarHostId` INTEGER, `trackName` TEXT, `registrationLimit` TEXT, `streamLink` TEXT, `isWaitlistAfterLimit` TEXT, `userRating` TEXT, `tags` TEXT, `registrationEndTimeMilli` TEXT, `isWaitlistRegistration` TEXT, `isFeatured` TEXT, `streamRecordingLink` TEXT, `agendaImage` TEXT, `fileName` TEXT, `isRestricted` INTEGER, `isModerateQna` INTEGER, `customIframeBtnLabel` TEXT, `multipleFile` TEXT, `preRecordedMuxUploadStatus` INTEGER, `isRating` INTEGER, `isLanguageInterpretation` INTEGER, `interpretationServiceTokenLink` TEXT, `isCustomIframe` INTEGER, `videoEmbedIFrame` TEXT, `customIframeCode` TEXT, `appVimeoId` TEXT, `realFileName` TEXT, `preRecordedLiveM3u8Link` TEXT, `webinarId` TEXT, `customIframeInfocustomIframeBtnLabel` TEXT, `customIframeInfoisCustomIframe` INTEGER, `customIframeInfocustomIframeCode` TEXT, `interpretationInfoisLanguageInterpretation` INTEGER, `interpretationInfointerpretationServiceTokenLink` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `AgendaItemItem` (`registrationLimit` TEXT, `isRegistred` TEXT, `registrationStatus` TEXT, `speakers` TEXT, `isRegistrationUnlimited` TEXT, `exhibitors` TEXT, `title` TEXT, `agendaId` INTEGER, `agendaInfoid` INTEGER, `agendaInfoplayerTypeId` TEXT, `agendaInfoisSelfHosted` TEXT, `agendaInfoisInMySchedule` TEXT, `agendaInfostreamTypeId` INTEGER, `agendaInfomeetingId` TEXT, `agendaInfoisLetUnregister` TEXT, `agendaInfoplayerMetaTypeId` TEXT, `agendaInfoisStream` TEXT, `agendaInfodescription` TEXT, `agendaInfoisRegistrationStatusOpen` INTEGER, `agendaInfoagendaTrackId` TEXT, `agendaInfoisAttendeeRegistration` TEXT, `agendaInfopreRecordedIsReplayVideo` TEXT, `agendaInfoatPosition` TEXT, `agendaInfoendTimeMilli` TEXT, `agendaInforegistrationStartTimeMilli` TEXT, `agendaInfostartTimeMilli` TEXT, `agendaInfohostingProperties` TEXT, `agendaInfowebinarHostId` INTEGER, `agendaInfotrackName` TEXT, `agendaInforegistrationLimit` TEXT, `agendaInfostreamLink` TEXT, `agendaInfoisWaitlistAfterLimit` TEXT, `agendaInfouserRating` TEXT, `agendaInfotags` TEXT, `agendaInforegistrationEndTimeMilli` TEXT, `agendaInfoisWaitlistRegistration` TEXT, `agendaInfoisFeatured` TEXT, `agendaInfostreamRecordingLink` TEXT, `agendaInfoagendaImage` TEXT, `agendaInfofileName` TEXT, `agendaInfoisRestricted` INTEGER, `agendaInfoisModerateQna` INTEGER, `agendaInfocustomIframeBtnLabel` TEXT, `agendaInfomultipleFile` TEXT, `agendaInfopreRecordedMuxUploadStatus` INTEGER, `agendaInfoisRating` INTEGER, `agendaInfoisLanguageInterpretation` INTEGER, `agendaInfointerpretationServiceTokenLink` TEXT, `agendaInfoisCustomIframe` INTEGER, `agendaInfovideoEmbedIFrame` TEXT, `agendaInfocustomIframeCode` TEXT, `agendaInfoappVimeoId` TEXT, `agendaInforealFileName` TEXT, `agendaInfopreRecordedLiveM3u8Link` TEXT, `agendaInfowebinarId` TEXT, `agendaInfocustomIframeInfocustomIframeBtnLabel` TEXT, `agendaInfocustomIframeInfoisCustomIframe` INTEGER, `agendaInfocustomIframeInfocustomIframeCode` TEXT, `agendaInfointerpretationInfoisLanguageInterpretation` INTEGER, `agendaInfointerpretationInfointerpretationServiceTokenLink` TEXT, PRIMARY KEY(`agendaId`))");
                // RoomData keeps totalPages as TEXT, unlike most tables here, which store it as
                // INTEGER, and its validation map repeats that choice. exhibitorDetails is keyed
                // on exhibitorProfileDetailId, a nullable INTEGER with a table-level primary key.
                // It stores eventId as TEXT, whereas StateCall's eventId is INTEGER, and no
                // constraint links the two tables.
                SqlExecutor.execute(_db, "CREATE TABLE IF NOT EXISTS `RoomData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `activeAVCount` INTEGER, `isModerator` TEXT, `isRecodingAllow` TEXT, `joinPermission` TEXT, `channel` TEXT, `liveUserData` TEXT, `maximumVideo` INTEGER, `agoraJoinId` TEXT, `type` TEXT, `roomName` TEXT, `token` TEXT, `uid` TEXT, `apiCurrentMilli` TEXT, `shareAVPermission` TEXT, `recordingStatus` TEXT, `channelUserTokenExpiryMilli` TEXT, `isChat` TEXT, `isModerateQandA` TEXT, `isParticipant` TEXT, `isPolls` TEXT, `isFeatured` TEXT, `isQandA` TEXT, `isRoomInfo` TEXT, `totalPages` TEXT)", "CREATE TABLE IF NOT EXISTS `exhibitorDetails` (`isDetailsShared` INTEGER, `spotlightBannerType` TEXT, `twitterUrl` TEXT, `rating` TEXT, `description` TEXT, `eventCount` TEXT, `productVideos` TEXT, `createdAt` TEXT, `nextId` TEXT, `isLive` INTEGER, `multipleFile` TEXT, `websiteUrl` TEXT, `ctaTitle` TEXT, `fbUrl` TEXT, `ctaButtonLabel` TEXT, `phoneCode` TEXT, `exhibitorProfileDetailId` INTEGER, `profileImg` TEXT, `ctaLink` TEXT, `assignId` TEXT, `ctaDescription` TEXT, `updatedAt` TEXT, `eventId` TEXT, `spotlightBanner` TEXT, `isRatingExhibitorRating` TEXT, `stallNo` TEXT, `linkedUrl` TEXT, `brochureFileName` TEXT, `whatsappNo` TEXT, `tags` TEXT, `updateTimeMilli` TEXT, `productImages` TEXT, `productLabel` TEXT, `attendeeEmails` TEXT, `organiserId` TEXT, `phone` TEXT, `name` TEXT, `location` TEXT, `instagramUrl` TEXT, `position` INTEGER, `category` TEXT, `createTimeMilli` TEXT, `venueLocation` TEXT, `roomList` TEXT, `isBookmark` INTEGER, `email` TEXT, `liveChat` INTEGER, `qna` INTEGER, `qnaModeration` INTEGER, `livePolls` INTEGER, PRIMARY KEY(`exhibitorProfileDetailId`))", "CREATE TABLE IF NOT EXISTS `exhibitorRating` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `rating` INTEGER)", "CREATE TABLE IF NOT EXISTS `exhibitorTeamMember` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `members` TEXT, `totalPages` INTEGER, `currentPage` INTEGER)");
                // SessionTagsItem keys on primaryKeyID and keeps a separate TEXT id that is not
                // unique, so the same tag id may appear in several rows. poll stores
                // pollStartMilli and localCreatedAt as INTEGER but isActive as TEXT. Each declared
                // type has to stay as written unless the matching map entry changes with it.
                SqlExecutor.execute(_db, "CREATE TABLE IF NOT EXISTS `SessionFilter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `total` INTEGER, `tags` TEXT)", "CREATE TABLE IF NOT EXISTS `SessionTagsItem` (`primaryKeyID` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `colorCode` TEXT, `id` TEXT, `position` INTEGER, `longDescription` TEXT, `linkedinUrl` TEXT, `twitterUrl` TEXT, `eventCount` INTEGER, `shortDescription` TEXT, `whatsappNo` TEXT, `presentationFileName` TEXT, `presentation` TEXT, `updateTimeMilli` TEXT, `dominantColor` TEXT, `createdAt` TEXT, `organiserId` INTEGER, `multipleFile` TEXT, `presentationTitle` TEXT, `dwtcUuid` TEXT, `fbUrl` TEXT, `instagramUrl` TEXT, `profileImg` TEXT, `createTimeMilli` TEXT, `email` TEXT, `updatedAt` TEXT)", "CREATE TABLE IF NOT EXISTS `poll` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `eventId` INTEGER, `localCreatedAt` INTEGER, `moduleType` TEXT, `pollType` TEXT, `isActive` TEXT, `isShowPollReuslt` TEXT, `pollStatus` TEXT, `isLive` INTEGER, `organiserId` INTEGER, `pollStartMilli` INTEGER, `sessionPollStatusType` TEXT, `pollId` TEXT, `pollQuestion` TEXT, `moduleId` TEXT, `option` TEXT, `pollEndMilli` INTEGER, `userfirstName` TEXT, `userlastName` TEXT, `userid` TEXT, `userprofilePicturesthumb` TEXT, `userprofilePicturesorignal` TEXT)", "CREATE TABLE IF NOT EXISTS `getPollList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `pollList` TEXT, `count` INTEGER, `totalPages` INTEGER)");
                // submitVote and actionPoll have the same three-column shape: id, pollId and one
                // INTEGER column, named voted in one table and updated in the other. qnaQuestion's
                // 13 columns are matched one for one by the 13 entries of its validation map.
                SqlExecutor.execute(_db, "CREATE TABLE IF NOT EXISTS `submitVote` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `pollId` TEXT, `voted` INTEGER)", "CREATE TABLE IF NOT EXISTS `actionPoll` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `pollId` TEXT, `updated` INTEGER)", "CREATE TABLE IF NOT EXISTS `qnaQuestion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `isAnonymous` INTEGER, `localCreatedAt` INTEGER, `eventId` INTEGER, `moduleType` TEXT, `organiserId` INTEGER, `showOnScreen` INTEGER, `comment` TEXT, `qnAQuestionId` TEXT, `isApproved` INTEGER, `isActive` INTEGER, `userId` TEXT, `likes` INTEGER)", "CREATE TABLE IF NOT EXISTS `qnaVote` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `total` INTEGER, `totalPages` INTEGER, `list` TEXT, `sessionQnAVoteList` TEXT)");
                // feedsItem follows the SessionTagsItem pattern: primaryKeyID is the
                // auto-incremented key and id is plain TEXT, so id need not be unique. Navigate is
                // the widest statement in this group, with 66 columns grouped under prefixes such
                // as userData, profile, partnerDetails and communityFunctionality. Lounge stores
                // apiCurrentMilli as INTEGER, while RoomData stores a column of the same name as
                // TEXT.
                SqlExecutor.execute(_db, "CREATE TABLE IF NOT EXISTS `getQnaQuestion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `count` INTEGER, `totalPages` INTEGER, `list` TEXT, `isAnonymous` INTEGER)", "CREATE TABLE IF NOT EXISTS `feedsItem` (`primaryKeyID` INTEGER PRIMARY KEY AUTOINCREMENT, `localCreatedAt` INTEGER, `videoSubType` TEXT, `likedBy` TEXT, `likeCount` INTEGER, `video` TEXT, `isActive` INTEGER, `hbUserId` INTEGER, `createdAt` TEXT, `restLikeCount` INTEGER, `totalVotes` INTEGER, `imageUrl` TEXT, `isApproved` TEXT, `info` TEXT, `likes` INTEGER, `eventId` INTEGER, `isPinned` INTEGER, `isLiked` INTEGER, `commentCount` INTEGER, `organiserId` INTEGER, `imageSubType` TEXT, `feedType` TEXT, `id` TEXT, `interested` TEXT, `option` TEXT, `result` TEXT, `pollQuestion` TEXT, `pollType` TEXT, `pollStartMilli` INTEGER, `pollEndMilli` INTEGER, `feedIntroductionTemplate` TEXT, `isTemplateType` TEXT, `introType` TEXT, `title` TEXT, `description` TEXT, `isIntrested` TEXT, `position` INTEGER, `imageFeedthumb` TEXT, `imageFeedwidth` TEXT, `imageFeedorignal` TEXT, `imageFeedheight` TEXT, `feedUserfirstName` TEXT, `feedUserlastName` TEXT, `feedUserorganisationName` TEXT, `feedUserid` TEXT, `feedUserdesignation` TEXT, `feedUserhbUserId` TEXT, `feedUserprofilePicturesthumb` TEXT, `feedUserprofilePicturesorignal` TEXT)", "CREATE TABLE IF NOT EXISTS `Navigate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `navigate` TEXT, `staticType` TEXT, `hasCommunity` TEXT, `scheduleReminder` INTEGER, `profileScore` INTEGER, `messaging` TEXT, `productTour` TEXT, `isScheduleRegister` TEXT, `viewProfile` TEXT, `userRole` TEXT, `meeting` TEXT, `showOnboarding` INTEGER, `meetingReminder` INTEGER, `isGeneralSurveyVisible` INTEGER, `userDatacountry` TEXT, `userDatafacebookUrl` TEXT, `userDatalastName` TEXT, `userDatainstagramLink` TEXT, `userDatagender` TEXT, `userDatacity` TEXT, `userDatalinkdinUrl` TEXT, `userDataabout` TEXT, `userDataorganisationName` TEXT, `userDatawhatsappNumber` TEXT, `userDatadominantColor` TEXT, `userDatafirstName` TEXT, `userDatauserId` TEXT, `userDataid` TEXT, `userDatadesignation` TEXT, `userDatastate` TEXT, `userDatatwitterUrl` TEXT, `userDataprofilePicturesthumb` TEXT, `userDataprofilePicturesorignal` TEXT, `profileintrests` TEXT, `profileexhibitorId` INTEGER, `profilehost_id` INTEGER, `profileonboardingDone` TEXT, `profilegroups` TEXT, `profiletimeZone` TEXT, `profileindustry` TEXT, `profilelanguage` TEXT, `profileproductTour` TEXT, `profileaccessType` INTEGER, `profiletimeFormat` INTEGER, `profileid` TEXT, `profileappLanguage` INTEGER, `profilespeaker_id` INTEGER, `profileqrCodeHash` TEXT, `profilelooklookingFor` TEXT, `profileofferoffering` TEXT, `partnerDetailseName` TEXT, `partnerDetailsstaticType` TEXT, `partnerDetailseProfileImg` TEXT, `partnerDetailseId` INTEGER, `partnerDetailsisManageProfile` INTEGER, `partnerDetailsisPremium` INTEGER, `partnerDetailsisShowAnalytics` INTEGER, `communityFunctionalityvote` TEXT, `communityFunctionalitypost` TEXT, `communityFunctionalityvideo` TEXT, `communityFunctionalityintro` TEXT, `communityFunctionalityagenda` TEXT, `communityFunctionalitypoll` TEXT, `communityFunctionalityphoto` TEXT, `communityFunctionalitycomment` TEXT)", "CREATE TABLE IF NOT EXISTS `Lounge` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `apiCurrentMilli` INTEGER, `loungeTables` TEXT, `loungeTablesCount` INTEGER, `totalPages` INTEGER)");
                // ExhibitorData keys on profileId, a TEXT NOT NULL column, and declares five
                // INTEGER NOT NULL flags: liveChat, qna, qnaModeration, livePolls and
                // qnaAnonymous. An insert that leaves any of them null fails with a constraint
                // error. exhibitorAnalytics has a backticked limit column like Speaker, and
                // MeetingsJoin keys on a TEXT NOT NULL id.
                SqlExecutor.execute(_db, "CREATE TABLE IF NOT EXISTS `Leaderboardpoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `rule` TEXT, `score` TEXT)", "CREATE TABLE IF NOT EXISTS `exhibitorAnalytics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `isShowAnalytics` INTEGER, `profileDownloadCount` INTEGER, `loungeMeetingCount` INTEGER, `filterFields` TEXT, `ctaCount` INTEGER, `businessCount` INTEGER, `analytics` TEXT, `chatCount` INTEGER, `limit` INTEGER, `totalPages` INTEGER, `profileViewCount` INTEGER, `currentPage` INTEGER, `videoViewCount` INTEGER, `meetingCount` INTEGER, `imageViewCount` INTEGER, `leadsScanned` INTEGER)", "CREATE TABLE IF NOT EXISTS `ExhibitorData` (`spotlightBannerType` TEXT, `twitterUrl` TEXT, `description` TEXT, `productVideos` TEXT, `multipleFile` TEXT, `websiteUrl` TEXT, `ctaTitle` TEXT, `organiserId` TEXT, `fbUrl` TEXT, `ctaButtonLabel` TEXT, `phoneCode` TEXT, `profileId` TEXT NOT NULL, `profileImg` TEXT, `ctaLink` TEXT, `email` TEXT, `ctaDescription` TEXT, `brochure` TEXT, `linkedUrl` TEXT, `brochureFileName` TEXT, `whatsappNo` TEXT, `productImages` TEXT, `phone` TEXT, `spotlightBanner` TEXT, `listBannerImage` TEXT, `smallBannerImage` TEXT, `name` TEXT, `location` TEXT, `instagramUrl` TEXT, `liveChat` INTEGER NOT NULL, `qna` INTEGER NOT NULL, `qnaModeration` INTEGER NOT NULL, `livePolls` INTEGER NOT NULL, `qnaAnonymous` INTEGER NOT NULL, PRIMARY KEY(`profileId`))", "CREATE TABLE IF NOT EXISTS `MeetingsJoin` (`id` TEXT NOT NULL, `channelUserScreenShareToken` TEXT, `channelUserToken` TEXT, `channelUserTokenExpiryMilli` TEXT, `timerEndTimeMilli` INTEGER, `slotDuration` TEXT, PRIMARY KEY(`id`))");
                // ListSchedule keys on the auto-incremented primaryKeyID. Its id is TEXT NOT NULL
                // but not a key, so two rows may share an id, yet neither may omit it.
                // LoungePeople flattens two groups into 29 columns: id and apiCurrentMilli, 21
                // with the loungeTable prefix and 6 with the loungeSettings prefix.
                SqlExecutor.execute(_db, "CREATE TABLE IF NOT EXISTS `ListSchedule` (`primaryKeyID` INTEGER PRIMARY KEY AUTOINCREMENT, `requestedBy` TEXT, `slotDuration` TEXT, `eventId` INTEGER, `meetingStatus` TEXT, `meetingStartTimeMilli` INTEGER, `id` TEXT NOT NULL, `message` TEXT, `target` TEXT, `meetingEndTimeMilli` INTEGER, `isOnsite` INTEGER, `requestedUserfirstName` TEXT, `requestedUserlastName` TEXT, `requestedUsergroups` TEXT, `requestedUserdesignation` TEXT, `requestedUserorganisationName` TEXT, `requestedUserprofilePicturesthumb` TEXT, `requestedUserprofilePicturesorignal` TEXT, `targetUserfirstName` TEXT, `targetUserlastName` TEXT, `targetUsergroups` TEXT, `targetUserdesignation` TEXT, `targetUserorganisationName` TEXT, `targetUserprofilePicturesthumb` TEXT, `targetUserprofilePicturesorignal` TEXT, `targetUser_id` TEXT, `targetUserloc` TEXT)", "CREATE TABLE IF NOT EXISTS `Recommendation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `showGreenDot` TEXT, `recommendation` TEXT)", "CREATE TABLE IF NOT EXISTS `exhibitorAnalyticsActiveUser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `totalUsers` INTEGER, `topUsers` TEXT)", "CREATE TABLE IF NOT EXISTS `LoungePeople` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `apiCurrentMilli` INTEGER, `loungeTablesourceId` INTEGER, `loungeTablechannelStartMilli` INTEGER, `loungeTableisAudioAllowed` INTEGER, `loungeTablemeetingLimit` INTEGER, `loungeTableloungeChannelId` TEXT, `loungeTablepriority` INTEGER, `loungeTableisActive` TEXT, `loungeTabletableName` TEXT, `loungeTablecapacity` INTEGER, `loungeTableloungeImage` TEXT, `loungeTableisVideoAllowed` INTEGER, `loungeTabletableType` TEXT, `loungeTableupdatedAtMilli` INTEGER, `loungeTableuserCount` INTEGER, `loungeTableisScreenAllowed` INTEGER, `loungeTablechannelExipryMilli` TEXT, `loungeTabletopic` TEXT, `loungeTablechannelUsers` TEXT, `loungeTableid` TEXT, `loungeTablecreatedAtMilli` INTEGER, `loungeTablestatus` TEXT, `loungeSettingsslotDuration` INTEGER, `loungeSettingsisExhibitorLoungeOn` TEXT, `loungeSettingsadminLoungeVideoProvider` TEXT, `loungeSettingsexhibitorMeetingsLimit` INTEGER, `loungeSettingsid` TEXT, `loungeSettingsisLoungeOn` TEXT)");
                // multi_event_list and WelcomeVideo both use an INTEGER id with a table-level
                // primary key and no AUTOINCREMENT. WelcomeVideo's welcomeVideoId is NOT NULL, so
                // each row must carry a value there. Notification keeps three separate counters,
                // userNotCount, orgNotCount and count, alongside unread and totalPages.
                SqlExecutor.execute(_db, "CREATE TABLE IF NOT EXISTS `PeopleFilter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `listFilter` TEXT, `totalPages` INTEGER, `currentPage` INTEGER)", "CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userNotCount` INTEGER, `unread` INTEGER, `count` INTEGER, `totalPages` INTEGER, `list` TEXT, `orgNotCount` INTEGER)", "CREATE TABLE IF NOT EXISTS `multi_event_list` (`bannerImage` TEXT, `startTimeMilli` INTEGER, `address` TEXT, `organiserId` INTEGER, `name` TEXT, `communityVersion` INTEGER, `id` INTEGER, `type` TEXT, `endTimeMilli` INTEGER, `logoImage` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `WelcomeVideo` (`id` INTEGER, `welcomeVideoId` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // BlockedUsers is created with _db.execSQL directly rather than through
                // SqlExecutor. All six of its columns are NOT NULL and userID is the key, so the
                // same userID cannot occupy two rows, and a plain INSERT of a duplicate fails on
                // the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BlockedUsers` (`userID` TEXT NOT NULL, `profileURL` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `designation` TEXT NOT NULL, `organization` TEXT NOT NULL, PRIMARY KEY(`userID`))");
                // room_master_table holds the identity row written next. It is not in TABLES, so
                // dropAllTables and clearAllTables leave it alone, and createInvalidationTracker
                // does not track it either.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed key with INSERT OR REPLACE keeps at most one row in room_master_table,
                // because running this again overwrites that row instead of adding a second one.
                // The hash written here is the same string passed first after the callback in the
                // RoomOpenHelper constructor call. Any change to a CREATE statement above, or to the expected
                // columns in onValidateSchema, has to change both copies together, or the stored value and the
                // expected value stop agreeing.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '85de4475ff270b002881e3762ed3731c')");
            }

            // Drops the 45 tables, when a version change has no migration path.
            @Override
            protected void dropAllTables(final SupportSQLiteDatabase _db) {
                // Iterates the shared TABLES array. A table added to createAllTables but not to
                // TABLES would survive a drop, and because creation uses IF NOT EXISTS it would
                // keep its old columns.
                for (String table : TABLES) {
                    // IF EXISTS lets the loop carry on past a table that is missing from the file
                    // instead of throwing midway.
                    _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            // Nothing extra happens when the file is first created: the tables and the identity
            // row come entirely from createAllTables.
            @Override
            protected void onCreate(final SupportSQLiteDatabase _db) {
            }

            // The open database is handed to Room and its change tracking starts on it.
            @Override
            protected void onOpen(final SupportSQLiteDatabase _db) {
                // mDatabase is assigned before tracking starts, so the database object already
                // refers to this open connection when the tracker is initialized.
                mDatabase = _db;
                // Tracking is set up on every open, not only on the first creation of the file.
                internalInitInvalidationTracker(_db);
            }

            // Compares every expected table with the one found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Expected User columns: 27 entries, one per column of the CREATE statement. Each
                // entry gets the name, the declared type, a flag that is true only where the
                // statement says NOT NULL, a number that is 1 only on the primary-key column, null
                // and 1. The 27 is a size hint: it gives 32 buckets with a resize threshold of 24,
                // so the 25th put grows the map to 64.
                final HashMap<String, a1.d_2.a_2> _columnsUser = new HashMap<String, a1.d_2.a_2>(27);
                _columnsUser.put("next", new a1.d_2.a_2("next", "TEXT", false, 0, null, 1));
                _columnsUser.put("country", new a1.d_2.a_2("country", "TEXT", false, 0, null, 1));
                _columnsUser.put("facebookUrl", new a1.d_2.a_2("facebookUrl", "TEXT", false, 0, null, 1));
                _columnsUser.put("lastName", new a1.d_2.a_2("lastName", "TEXT", false, 0, null, 1));
                _columnsUser.put("instagramLink", new a1.d_2.a_2("instagramLink", "TEXT", false, 0, null, 1));
                _columnsUser.put("gender", new a1.d_2.a_2("gender", "TEXT", false, 0, null, 1));
                _columnsUser.put("city", new a1.d_2.a_2("city", "TEXT", false, 0, null, 1));
                // multupleDeviceLoggedIn (TEXT) and multipleDeviceLoggedIn (INTEGER) are two
                // distinct columns. Both keys must stay spelled exactly as in the CREATE statement
                // for the descriptions to match.
                _columnsUser.put("multupleDeviceLoggedIn", new a1.d_2.a_2("multupleDeviceLoggedIn", "TEXT", false, 0, null, 1));
                _columnsUser.put("linkdinUrl", new a1.d_2.a_2("linkdinUrl", "TEXT", false, 0, null, 1));
                _columnsUser.put("onboardingDone", new a1.d_2.a_2("onboardingDone", "TEXT", false, 0, null, 1));
                _columnsUser.put("organisationName", new a1.d_2.a_2("organisationName", "TEXT", false, 0, null, 1));
                _columnsUser.put("accessToken", new a1.d_2.a_2("accessToken", "TEXT", false, 0, null, 1));
                _columnsUser.put("whatsappNumber", new a1.d_2.a_2("whatsappNumber", "TEXT", false, 0, null, 1));
                _columnsUser.put("firstName", new a1.d_2.a_2("firstName", "TEXT", false, 0, null, 1));
                // The only entry in this map with true and 1: id is both TEXT NOT NULL and the
                // primary key.
                _columnsUser.put("id", new a1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsUser.put("designation", new a1.d_2.a_2("designation", "TEXT", false, 0, null, 1));
                _columnsUser.put("state", new a1.d_2.a_2("state", "TEXT", false, 0, null, 1));
                _columnsUser.put("userRole", new a1.d_2.a_2("userRole", "TEXT", false, 0, null, 1));
                _columnsUser.put("twitterUrl", new a1.d_2.a_2("twitterUrl", "TEXT", false, 0, null, 1));
                _columnsUser.put("isOTP", new a1.d_2.a_2("isOTP", "INTEGER", false, 0, null, 1));
                _columnsUser.put("isPassword", new a1.d_2.a_2("isPassword", "INTEGER", false, 0, null, 1));
                _columnsUser.put("isRegister", new a1.d_2.a_2("isRegister", "INTEGER", false, 0, null, 1));
                _columnsUser.put("validated", new a1.d_2.a_2("validated", "INTEGER", false, 0, null, 1));
                _columnsUser.put("sent", new a1.d_2.a_2("sent", "INTEGER", false, 0, null, 1));
                _columnsUser.put("multipleDeviceLoggedIn", new a1.d_2.a_2("multipleDeviceLoggedIn", "INTEGER", false, 0, null, 1));
                _columnsUser.put("profilePicturesthumb", new a1.d_2.a_2("profilePicturesthumb", "TEXT", false, 0, null, 1));
                _columnsUser.put("profilePicturesorignal", new a1.d_2.a_2("profilePicturesorignal", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysUser = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesUser = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoUser = new a1.d_2("User", _columnsUser, _foreignKeysUser, _indicesUser);
                // a1.d_2.a receives the open database and the literal table name. Its result is
                // the other side of the comparison below.
                final a1.d_2 _existingUser = a1.d_2.a(_db, "User");
                // Validation stops at the first table that differs. Tables later in this method
                // are never examined, so only the earliest mismatch in this fixed order is
                // reported.
                if (!_infoUser.equals(_existingUser)) {
                    // The message is the table name, the model class name in parentheses, then the
                    // expected and the found description, each on its own line and produced by
                    // concatenating the two a1.d_2 objects.
                    return new RoomOpenHelper.ValidationResult(false, "User(com.torritra.models.login.LoginResponse).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                // StateCall expects 77 columns. eventId is the key, but its flag is false because
                // the CREATE statement declares it INTEGER without NOT NULL. With 77 as the hint,
                // the map starts at 128 buckets with a threshold of 96, so it never resizes.
                final HashMap<String, a1.d_2.a_2> _columnsStateCall = new HashMap<String, a1.d_2.a_2>(77);
                _columnsStateCall.put("flag", new a1.d_2.a_2("flag", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("leaderboardAwardText", new a1.d_2.a_2("leaderboardAwardText", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("showWebChat", new a1.d_2.a_2("showWebChat", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("isOtpLogin", new a1.d_2.a_2("isOtpLogin", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventData", new a1.d_2.a_2("eventData", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("otpType", new a1.d_2.a_2("otpType", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("communityUrl", new a1.d_2.a_2("communityUrl", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("isNewDashboard", new a1.d_2.a_2("isNewDashboard", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("isPhysicalMeet", new a1.d_2.a_2("isPhysicalMeet", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("features", new a1.d_2.a_2("features", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("isLookingForMandatory", new a1.d_2.a_2("isLookingForMandatory", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("isIndustryMandatory", new a1.d_2.a_2("isIndustryMandatory", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("showWebNotification", new a1.d_2.a_2("showWebNotification", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("showWebLeaderbard", new a1.d_2.a_2("showWebLeaderbard", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("mobileTab", new a1.d_2.a_2("mobileTab", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventType", new a1.d_2.a_2("eventType", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("communitySetting", new a1.d_2.a_2("communitySetting", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("isSsoConnected", new a1.d_2.a_2("isSsoConnected", "INTEGER", false, 0, null, 1));
                _columnsStateCall.put("otpIdName", new a1.d_2.a_2("otpIdName", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("videoLength", new a1.d_2.a_2("videoLength", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("memberGroup", new a1.d_2.a_2("memberGroup", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("isInterestMandatory", new a1.d_2.a_2("isInterestMandatory", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("webTab", new a1.d_2.a_2("webTab", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("message", new a1.d_2.a_2("message", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("showSessionTabStream", new a1.d_2.a_2("showSessionTabStream", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("accessToken", new a1.d_2.a_2("accessToken", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("leaderboardAwardTitle", new a1.d_2.a_2("leaderboardAwardTitle", "TEXT", false, 0, null, 1));
                // Key marker 1 in the fourth argument, while the flag stays false because eventId
                // has no NOT NULL.
                _columnsStateCall.put("eventId", new a1.d_2.a_2("eventId", "INTEGER", false, 1, null, 1));
                _columnsStateCall.put("eventName", new a1.d_2.a_2("eventName", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("isWebappMultiskinSupport", new a1.d_2.a_2("isWebappMultiskinSupport", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("communityBanner", new a1.d_2.a_2("communityBanner", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("previewData", new a1.d_2.a_2("previewData", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("otpIdType", new a1.d_2.a_2("otpIdType", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("supportedLanguages", new a1.d_2.a_2("supportedLanguages", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingsfbHandle", new a1.d_2.a_2("eventSettingsfbHandle", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingstwitterUrl", new a1.d_2.a_2("eventSettingstwitterUrl", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingswelcomeVideo", new a1.d_2.a_2("eventSettingswelcomeVideo", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingsdescription", new a1.d_2.a_2("eventSettingsdescription", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingsendTimeMilli", new a1.d_2.a_2("eventSettingsendTimeMilli", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingsisNewDashboard", new a1.d_2.a_2("eventSettingsisNewDashboard", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingsisProductTour", new a1.d_2.a_2("eventSettingsisProductTour", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingswebsiteUrl", new a1.d_2.a_2("eventSettingswebsiteUrl", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingsisSingleDeviceLogin", new a1.d_2.a_2("eventSettingsisSingleDeviceLogin", "INTEGER", false, 0, null, 1));
                _columnsStateCall.put("eventSettingsfbUrl", new a1.d_2.a_2("eventSettingsfbUrl", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingsyoutubeLink", new a1.d_2.a_2("eventSettingsyoutubeLink", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingsisShowTorritraFooterBranding", new a1.d_2.a_2("eventSettingsisShowTorritraFooterBranding", "INTEGER", false, 0, null, 1));
                _columnsStateCall.put("eventSettingsid", new a1.d_2.a_2("eventSettingsid", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingsisOtp", new a1.d_2.a_2("eventSettingsisOtp", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingswebappThemeSettingId", new a1.d_2.a_2("eventSettingswebappThemeSettingId", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingsvideoLength", new a1.d_2.a_2("eventSettingsvideoLength", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingsisZoomPopup", new a1.d_2.a_2("eventSettingsisZoomPopup", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingstwitterHashtag", new a1.d_2.a_2("eventSettingstwitterHashtag", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingslinkedUrl", new a1.d_2.a_2("eventSettingslinkedUrl", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingscommunityLoginBanner", new a1.d_2.a_2("eventSettingscommunityLoginBanner", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingscommunityColorId", new a1.d_2.a_2("eventSettingscommunityColorId", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingsisSystem", new a1.d_2.a_2("eventSettingsisSystem", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingsstartTimeMilli", new a1.d_2.a_2("eventSettingsstartTimeMilli", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingsorganiserId", new a1.d_2.a_2("eventSettingsorganiserId", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingsisPoweredBy", new a1.d_2.a_2("eventSettingsisPoweredBy", "INTEGER", false, 0, null, 1));
                _columnsStateCall.put("eventSettingsenableEventLogoInNavigation", new a1.d_2.a_2("eventSettingsenableEventLogoInNavigation", "INTEGER", false, 0, null, 1));
                _columnsStateCall.put("eventSettingsname", new a1.d_2.a_2("eventSettingsname", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingsinstagramUrl", new a1.d_2.a_2("eventSettingsinstagramUrl", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingsisOpenSessionInNewTab", new a1.d_2.a_2("eventSettingsisOpenSessionInNewTab", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingsisShowEventDate", new a1.d_2.a_2("eventSettingsisShowEventDate", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingstimezonecountry", new a1.d_2.a_2("eventSettingstimezonecountry", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingstimezoneminutes", new a1.d_2.a_2("eventSettingstimezoneminutes", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingstimezonename", new a1.d_2.a_2("eventSettingstimezonename", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingstimezonedescription", new a1.d_2.a_2("eventSettingstimezonedescription", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("eventSettingstimezoneid", new a1.d_2.a_2("eventSettingstimezoneid", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("gdpruserConsent", new a1.d_2.a_2("gdpruserConsent", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("gdprtermsConditionslabel", new a1.d_2.a_2("gdprtermsConditionslabel", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("gdprtermsConditionslink", new a1.d_2.a_2("gdprtermsConditionslink", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("gdprprivacyPolicylabel", new a1.d_2.a_2("gdprprivacyPolicylabel", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("gdprprivacyPolicylink", new a1.d_2.a_2("gdprprivacyPolicylink", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("gdprcookiePolicylabel", new a1.d_2.a_2("gdprcookiePolicylabel", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("gdprcookiePolicylink", new a1.d_2.a_2("gdprcookiePolicylink", "TEXT", false, 0, null, 1));
                _columnsStateCall.put("sponsorAdsDatamainAd", new a1.d_2.a_2("sponsorAdsDatamainAd", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysStateCall = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesStateCall = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoStateCall = new a1.d_2("StateCall", _columnsStateCall, _foreignKeysStateCall, _indicesStateCall);
                final a1.d_2 _existingStateCall = a1.d_2.a(_db, "StateCall");
                // The same first-mismatch rule applies: a StateCall mismatch leaves every later
                // table unchecked.
                if (!_infoStateCall.equals(_existingStateCall)) {
                    return new RoomOpenHelper.ValidationResult(false, "StateCall(com.torritra.models.statecall.StateCallResponse).\n"
                            + " Expected:\n" + _infoStateCall + "\n"
                            + " Found:\n" + _existingStateCall);
                }
                // The table name is event_banner with an underscore, and that exact string is used
                // both for the expected object and for the lookup. The camel case of the variable
                // names plays no part. id is the auto-incremented key, entered with false and 1.
                final HashMap<String, a1.d_2.a_2> _columnsEventBanner = new HashMap<String, a1.d_2.a_2>(42);
                _columnsEventBanner.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsEventBanner.put("eventBanner", new a1.d_2.a_2("eventBanner", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventLogo", new a1.d_2.a_2("eventLogo", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("organiserfirstName", new a1.d_2.a_2("organiserfirstName", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("organiserlastName", new a1.d_2.a_2("organiserlastName", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("organiserid", new a1.d_2.a_2("organiserid", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("organiserorganisationName", new a1.d_2.a_2("organiserorganisationName", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailscountry", new a1.d_2.a_2("eventDetailscountry", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailscity", new a1.d_2.a_2("eventDetailscity", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailsaddress1", new a1.d_2.a_2("eventDetailsaddress1", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailsaddress2", new a1.d_2.a_2("eventDetailsaddress2", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailsdescription", new a1.d_2.a_2("eventDetailsdescription", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailsfbUrl", new a1.d_2.a_2("eventDetailsfbUrl", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailsyoutubeLink", new a1.d_2.a_2("eventDetailsyoutubeLink", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailsendTimeMilli", new a1.d_2.a_2("eventDetailsendTimeMilli", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailswebsiteUrl", new a1.d_2.a_2("eventDetailswebsiteUrl", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailsstartTimeMilli", new a1.d_2.a_2("eventDetailsstartTimeMilli", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailsisDeactive", new a1.d_2.a_2("eventDetailsisDeactive", "INTEGER", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailsorganiserId", new a1.d_2.a_2("eventDetailsorganiserId", "INTEGER", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailstimezoneName", new a1.d_2.a_2("eventDetailstimezoneName", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailslinkedUrl", new a1.d_2.a_2("eventDetailslinkedUrl", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailsid", new a1.d_2.a_2("eventDetailsid", "INTEGER", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailsstate", new a1.d_2.a_2("eventDetailsstate", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailstwitterUrl", new a1.d_2.a_2("eventDetailstwitterUrl", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailseventKey", new a1.d_2.a_2("eventDetailseventKey", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailseventStatus", new a1.d_2.a_2("eventDetailseventStatus", "INTEGER", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailspincode", new a1.d_2.a_2("eventDetailspincode", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailsfbHandle", new a1.d_2.a_2("eventDetailsfbHandle", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailsaddress", new a1.d_2.a_2("eventDetailsaddress", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailscommonPhoneCodeCountry", new a1.d_2.a_2("eventDetailscommonPhoneCodeCountry", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailsendTime", new a1.d_2.a_2("eventDetailsendTime", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailstimezoneDescription", new a1.d_2.a_2("eventDetailstimezoneDescription", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailstimezoneCountry", new a1.d_2.a_2("eventDetailstimezoneCountry", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailsstartTime", new a1.d_2.a_2("eventDetailsstartTime", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailsinstagramUrl", new a1.d_2.a_2("eventDetailsinstagramUrl", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailstimezoneId", new a1.d_2.a_2("eventDetailstimezoneId", "INTEGER", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailsname", new a1.d_2.a_2("eventDetailsname", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailstwitterHashtag", new a1.d_2.a_2("eventDetailstwitterHashtag", "TEXT", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailstimezoneMinutes", new a1.d_2.a_2("eventDetailstimezoneMinutes", "INTEGER", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailsisPoweredBy", new a1.d_2.a_2("eventDetailsisPoweredBy", "INTEGER", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailsisShowEventDate", new a1.d_2.a_2("eventDetailsisShowEventDate", "INTEGER", false, 0, null, 1));
                _columnsEventBanner.put("eventDetailscommonPhoneCode", new a1.d_2.a_2("eventDetailscommonPhoneCode", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysEventBanner = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesEventBanner = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoEventBanner = new a1.d_2("event_banner", _columnsEventBanner, _foreignKeysEventBanner, _indicesEventBanner);
                final a1.d_2 _existingEventBanner = a1.d_2.a(_db, "event_banner");
                if (!_infoEventBanner.equals(_existingEventBanner)) {
                    return new RoomOpenHelper.ValidationResult(false, "event_banner(com.torritra.models.eventbanner.EventBannerResponse).\n"
                            + " Expected:\n" + _infoEventBanner + "\n"
                            + " Found:\n" + _existingEventBanner);
                }
                // Rooms expects 22 columns, and totalPages is TEXT here. Copying an INTEGER
                // totalPages entry from another table would make this table fail validation.
                final HashMap<String, a1.d_2.a_2> _columnsRooms = new HashMap<String, a1.d_2.a_2>(22);
                _columnsRooms.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsRooms.put("rooms", new a1.d_2.a_2("rooms", "TEXT", false, 0, null, 1));
                _columnsRooms.put("totalPages", new a1.d_2.a_2("totalPages", "TEXT", false, 0, null, 1));
                _columnsRooms.put("roomroomStartMilli", new a1.d_2.a_2("roomroomStartMilli", "TEXT", false, 0, null, 1));
                _columnsRooms.put("roomisModerator", new a1.d_2.a_2("roomisModerator", "TEXT", false, 0, null, 1));
                _columnsRooms.put("roombanner", new a1.d_2.a_2("roombanner", "TEXT", false, 0, null, 1));
                _columnsRooms.put("roomdescription", new a1.d_2.a_2("roomdescription", "TEXT", false, 0, null, 1));
                _columnsRooms.put("roompriority", new a1.d_2.a_2("roompriority", "TEXT", false, 0, null, 1));
                _columnsRooms.put("roomshareAVPermission", new a1.d_2.a_2("roomshareAVPermission", "TEXT", false, 0, null, 1));
                _columnsRooms.put("roomisLive", new a1.d_2.a_2("roomisLive", "TEXT", false, 0, null, 1));
                _columnsRooms.put("roomuserCount", new a1.d_2.a_2("roomuserCount", "TEXT", false, 0, null, 1));
                _columnsRooms.put("roomname", new a1.d_2.a_2("roomname", "TEXT", false, 0, null, 1));
                _columnsRooms.put("roomroomExipryMilli", new a1.d_2.a_2("roomroomExipryMilli", "TEXT", false, 0, null, 1));
                _columnsRooms.put("roomid", new a1.d_2.a_2("roomid", "TEXT", false, 0, null, 1));
                _columnsRooms.put("roomroomId", new a1.d_2.a_2("roomroomId", "TEXT", false, 0, null, 1));
                _columnsRooms.put("roompartnerId", new a1.d_2.a_2("roompartnerId", "TEXT", false, 0, null, 1));
                _columnsRooms.put("roomspectatingCount", new a1.d_2.a_2("roomspectatingCount", "TEXT", false, 0, null, 1));
                _columnsRooms.put("roomroomType", new a1.d_2.a_2("roomroomType", "TEXT", false, 0, null, 1));
                _columnsRooms.put("roommoderatorData", new a1.d_2.a_2("roommoderatorData", "TEXT", false, 0, null, 1));
                _columnsRooms.put("roomexhibitorLogo", new a1.d_2.a_2("roomexhibitorLogo", "TEXT", false, 0, null, 1));
                _columnsRooms.put("roomisCoded", new a1.d_2.a_2("roomisCoded", "TEXT", false, 0, null, 1));
                _columnsRooms.put("roomdominantColor", new a1.d_2.a_2("roomdominantColor", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysRooms = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesRooms = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoRooms = new a1.d_2("Rooms", _columnsRooms, _foreignKeysRooms, _indicesRooms);
                final a1.d_2 _existingRooms = a1.d_2.a(_db, "Rooms");
                if (!_infoRooms.equals(_existingRooms)) {
                    return new RoomOpenHelper.ValidationResult(false, "Rooms(com.torritra.models.roomresponse.RoomResponse).\n"
                            + " Expected:\n" + _infoRooms + "\n"
                            + " Found:\n" + _existingRooms);
                }
                // MySession has four columns. id is TEXT NOT NULL and the key, so it is the one
                // entry with true and 1.
                final HashMap<String, a1.d_2.a_2> _columnsMySession = new HashMap<String, a1.d_2.a_2>(4);
                _columnsMySession.put("id", new a1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsMySession.put("scheduleAgenda", new a1.d_2.a_2("scheduleAgenda", "TEXT", false, 0, null, 1));
                _columnsMySession.put("totalPages", new a1.d_2.a_2("totalPages", "INTEGER", false, 0, null, 1));
                _columnsMySession.put("currentPage", new a1.d_2.a_2("currentPage", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysMySession = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesMySession = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoMySession = new a1.d_2("MySession", _columnsMySession, _foreignKeysMySession, _indicesMySession);
                final a1.d_2 _existingMySession = a1.d_2.a(_db, "MySession");
                if (!_infoMySession.equals(_existingMySession)) {
                    return new RoomOpenHelper.ValidationResult(false, "MySession(com.torritra.models.mysession.MySessionResponse).\n"
                            + " Expected:\n" + _infoMySession + "\n"
                            + " Found:\n" + _existingMySession);
                }
                // Leaderboard has 17 columns: 6 of its own and 11 flattened under the currentUser
                // prefix, of which only currentUserid is INTEGER.
                final HashMap<String, a1.d_2.a_2> _columnsLeaderboard = new HashMap<String, a1.d_2.a_2>(17);
                _columnsLeaderboard.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsLeaderboard.put("leaderBoardUsers", new a1.d_2.a_2("leaderBoardUsers", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("totalPages", new a1.d_2.a_2("totalPages", "INTEGER", false, 0, null, 1));
                _columnsLeaderboard.put("total", new a1.d_2.a_2("total", "INTEGER", false, 0, null, 1));
                _columnsLeaderboard.put("currentPage", new a1.d_2.a_2("currentPage", "INTEGER", false, 0, null, 1));
                _columnsLeaderboard.put("topLeaderBoardUsers", new a1.d_2.a_2("topLeaderBoardUsers", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("currentUsercurrentUserScore", new a1.d_2.a_2("currentUsercurrentUserScore", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("currentUserid", new a1.d_2.a_2("currentUserid", "INTEGER", false, 0, null, 1));
                _columnsLeaderboard.put("currentUsercurrentUserRank", new a1.d_2.a_2("currentUsercurrentUserRank", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("currentUseruserfirstName", new a1.d_2.a_2("currentUseruserfirstName", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("currentUseruserlastName", new a1.d_2.a_2("currentUseruserlastName", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("currentUseruserdesignation", new a1.d_2.a_2("currentUseruserdesignation", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("currentUseruserorganisationName", new a1.d_2.a_2("currentUseruserorganisationName", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("currentUseruserdominantColor", new a1.d_2.a_2("currentUseruserdominantColor", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("currentUseruseruserId", new a1.d_2.a_2("currentUseruseruserId", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("currentUseruserprofilePicturesthumb", new a1.d_2.a_2("currentUseruserprofilePicturesthumb", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("currentUseruserprofilePicturesorignal", new a1.d_2.a_2("currentUseruserprofilePicturesorignal", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysLeaderboard = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesLeaderboard = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoLeaderboard = new a1.d_2("Leaderboard", _columnsLeaderboard, _foreignKeysLeaderboard, _indicesLeaderboard);
                final a1.d_2 _existingLeaderboard = a1.d_2.a(_db, "Leaderboard");
                if (!_infoLeaderboard.equals(_existingLeaderboard)) {
                    return new RoomOpenHelper.ValidationResult(false, "Leaderboard(com.torritra.models.leaderboard.LeaderBoardResponse).\n"
                            + " Expected:\n" + _infoLeaderboard + "\n"
                            + " Found:\n" + _existingLeaderboard);
                }
                // 6 columns. The map key is limit without backticks, because the quoting belongs
                // only to the SQL text in createAllTables.
                final HashMap<String, a1.d_2.a_2> _columnsSpeaker = new HashMap<String, a1.d_2.a_2>(6);
                _columnsSpeaker.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsSpeaker.put("speakers", new a1.d_2.a_2("speakers", "TEXT", false, 0, null, 1));
                _columnsSpeaker.put("totalPages", new a1.d_2.a_2("totalPages", "INTEGER", false, 0, null, 1));
                _columnsSpeaker.put("currentPage", new a1.d_2.a_2("currentPage", "INTEGER", false, 0, null, 1));
                _columnsSpeaker.put("total", new a1.d_2.a_2("total", "INTEGER", false, 0, null, 1));
                _columnsSpeaker.put("limit", new a1.d_2.a_2("limit", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysSpeaker = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesSpeaker = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoSpeaker = new a1.d_2("Speaker", _columnsSpeaker, _foreignKeysSpeaker, _indicesSpeaker);
                final a1.d_2 _existingSpeaker = a1.d_2.a(_db, "Speaker");
                // The Speaker check comes after Leaderboard and before Meetings, following the
                // same fixed order as TABLES.
                if (!_infoSpeaker.equals(_existingSpeaker)) {
                    return new RoomOpenHelper.ValidationResult(false, "Speaker(com.torritra.models.speakers.SpeakerResponse).\n"
                            + " Expected:\n" + _infoSpeaker + "\n"
                            + " Found:\n" + _existingSpeaker);
                }
                // Meetings has two columns: id, which is TEXT NOT NULL and the key, and meetings,
                // a nullable TEXT column.
                final HashMap<String, a1.d_2.a_2> _columnsMeetings = new HashMap<String, a1.d_2.a_2>(2);
                _columnsMeetings.put("id", new a1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsMeetings.put("meetings", new a1.d_2.a_2("meetings", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysMeetings = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesMeetings = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoMeetings = new a1.d_2("Meetings", _columnsMeetings, _foreignKeysMeetings, _indicesMeetings);
                final a1.d_2 _existingMeetings = a1.d_2.a(_db, "Meetings");
                if (!_infoMeetings.equals(_existingMeetings)) {
                    return new RoomOpenHelper.ValidationResult(false, "Meetings(com.torritra.models.meeting.MeetingResponse).\n"
                            + " Expected:\n" + _infoMeetings + "\n"
                            + " Found:\n" + _existingMeetings);
                }
                // exhibitorList has four columns: the key, exhibitors as TEXT, and count and
                // totalPages as INTEGER.
                final HashMap<String, a1.d_2.a_2> _columnsExhibitorList = new HashMap<String, a1.d_2.a_2>(4);
                _columnsExhibitorList.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsExhibitorList.put("exhibitors", new a1.d_2.a_2("exhibitors", "TEXT", false, 0, null, 1));
                _columnsExhibitorList.put("count", new a1.d_2.a_2("count", "INTEGER", false, 0, null, 1));
                _columnsExhibitorList.put("totalPages", new a1.d_2.a_2("totalPages", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysExhibitorList = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesExhibitorList = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoExhibitorList = new a1.d_2("exhibitorList", _columnsExhibitorList, _foreignKeysExhibitorList, _indicesExhibitorList);
                final a1.d_2 _existingExhibitorList = a1.d_2.a(_db, "exhibitorList");
                if (!_infoExhibitorList.equals(_existingExhibitorList)) {
                    return new RoomOpenHelper.ValidationResult(false, "exhibitorList(com.torritra.models.dorteRex.ExhibitorListResponse).\n"
                            + " Expected:\n" + _infoExhibitorList + "\n"
                            + " Found:\n" + _existingExhibitorList);
                }
                // exhibitorCategory and exhibitorTag build identical column maps. Only the table
                // name given to a1.d_2 and to the lookup tells the two checks apart.
                final HashMap<String, a1.d_2.a_2> _columnsExhibitorCategory = new HashMap<String, a1.d_2.a_2>(2);
                _columnsExhibitorCategory.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsExhibitorCategory.put("list", new a1.d_2.a_2("list", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysExhibitorCategory = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesExhibitorCategory = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoExhibitorCategory = new a1.d_2("exhibitorCategory", _columnsExhibitorCategory, _foreignKeysExhibitorCategory, _indicesExhibitorCategory);
                final a1.d_2 _existingExhibitorCategory = a1.d_2.a(_db, "exhibitorCategory");
                if (!_infoExhibitorCategory.equals(_existingExhibitorCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "exhibitorCategory(com.torritra.models.dorteRex.ExhibitorCategoryListResponse).\n"
                            + " Expected:\n" + _infoExhibitorCategory + "\n"
                            + " Found:\n" + _existingExhibitorCategory);
                }
                // The same two entries as exhibitorCategory, checked against the table named
                // exhibitorTag.
                final HashMap<String, a1.d_2.a_2> _columnsExhibitorTag = new HashMap<String, a1.d_2.a_2>(2);
                _columnsExhibitorTag.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsExhibitorTag.put("list", new a1.d_2.a_2("list", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysExhibitorTag = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesExhibitorTag = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoExhibitorTag = new a1.d_2("exhibitorTag", _columnsExhibitorTag, _foreignKeysExhibitorTag, _indicesExhibitorTag);
                final a1.d_2 _existingExhibitorTag = a1.d_2.a(_db, "exhibitorTag");
                if (!_infoExhibitorTag.equals(_existingExhibitorTag)) {
                    return new RoomOpenHelper.ValidationResult(false, "exhibitorTag(com.torritra.models.dorteRex.ExhibitorTagListResponse).\n"
                            + " Expected:\n" + _infoExhibitorTag + "\n"
                            + " Found:\n" + _existingExhibitorTag);
                }
                // id and _id are separate keys in this map: the first is the INTEGER key, the
                // second a plain TEXT column.
                final HashMap<String, a1.d_2.a_2> _columnsExhibitorAddBookmark = new HashMap<String, a1.d_2.a_2>(3);
                _columnsExhibitorAddBookmark.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsExhibitorAddBookmark.put("isActive", new a1.d_2.a_2("isActive", "INTEGER", false, 0, null, 1));
                _columnsExhibitorAddBookmark.put("_id", new a1.d_2.a_2("_id", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysExhibitorAddBookmark = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesExhibitorAddBookmark = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoExhibitorAddBookmark = new a1.d_2("exhibitorAddBookmark", _columnsExhibitorAddBookmark, _foreignKeysExhibitorAddBookmark, _indicesExhibitorAddBookmark);
                final a1.d_2 _existingExhibitorAddBookmark = a1.d_2.a(_db, "exhibitorAddBookmark");
                if (!_infoExhibitorAddBookmark.equals(_existingExhibitorAddBookmark)) {
                    return new RoomOpenHelper.ValidationResult(false, "exhibitorAddBookmark(com.torritra.models.dorteRex.ExhibitorBookmarkResponse).\n"
                            + " Expected:\n" + _infoExhibitorAddBookmark + "\n"
                            + " Found:\n" + _existingExhibitorAddBookmark);
                }
                // The first three entries match exhibitorAddBookmark's, and moduleId is a fourth,
                // so the two bookmark tables cannot share one map.
                final HashMap<String, a1.d_2.a_2> _columnsExhibitorRemoveBookmark = new HashMap<String, a1.d_2.a_2>(4);
                _columnsExhibitorRemoveBookmark.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsExhibitorRemoveBookmark.put("isActive", new a1.d_2.a_2("isActive", "INTEGER", false, 0, null, 1));
                _columnsExhibitorRemoveBookmark.put("_id", new a1.d_2.a_2("_id", "TEXT", false, 0, null, 1));
                _columnsExhibitorRemoveBookmark.put("moduleId", new a1.d_2.a_2("moduleId", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysExhibitorRemoveBookmark = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesExhibitorRemoveBookmark = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoExhibitorRemoveBookmark = new a1.d_2("exhibitorRemoveBookmark", _columnsExhibitorRemoveBookmark, _foreignKeysExhibitorRemoveBookmark, _indicesExhibitorRemoveBookmark);
                final a1.d_2 _existingExhibitorRemoveBookmark = a1.d_2.a(_db, "exhibitorRemoveBookmark");
                if (!_infoExhibitorRemoveBookmark.equals(_existingExhibitorRemoveBookmark)) {
                    return new RoomOpenHelper.ValidationResult(false, "exhibitorRemoveBookmark(com.torritra.models.dorteRex.ExhibitorRemoveBookmarkResponse).\n"
                            + " Expected:\n" + _infoExhibitorRemoveBookmark + "\n"
                            + " Found:\n" + _existingExhibitorRemoveBookmark);
                }
                // Session has 11 columns, all TEXT except the auto-incremented id.
                final HashMap<String, a1.d_2.a_2> _columnsSession = new HashMap<String, a1.d_2.a_2>(11);
                _columnsSession.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsSession.put("selectableDates", new a1.d_2.a_2("selectableDates", "TEXT", false, 0, null, 1));
                _columnsSession.put("userHostId", new a1.d_2.a_2("userHostId", "TEXT", false, 0, null, 1));
                _columnsSession.put("isSendLiveAgenda", new a1.d_2.a_2("isSendLiveAgenda", "TEXT", false, 0, null, 1));
                _columnsSession.put("isStudioHost", new a1.d_2.a_2("isStudioHost", "TEXT", false, 0, null, 1));
                _columnsSession.put("liveAgenda", new a1.d_2.a_2("liveAgenda", "TEXT", false, 0, null, 1));
                _columnsSession.put("selectedDate", new a1.d_2.a_2("selectedDate", "TEXT", false, 0, null, 1));
                _columnsSession.put("agenda", new a1.d_2.a_2("agenda", "TEXT", false, 0, null, 1));
                _columnsSession.put("userSpeakerId", new a1.d_2.a_2("userSpeakerId", "TEXT", false, 0, null, 1));
                _columnsSession.put("isZoomSdk", new a1.d_2.a_2("isZoomSdk", "TEXT", false, 0, null, 1));
                _columnsSession.put("results", new a1.d_2.a_2("results", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysSession = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesSession = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoSession = new a1.d_2("Session", _columnsSession, _foreignKeysSession, _indicesSession);
                final a1.d_2 _existingSession = a1.d_2.a(_db, "Session");
                if (!_infoSession.equals(_existingSession)) {
                    return new RoomOpenHelper.ValidationResult(false, "Session(com.torritra.models.session.SessionResponse).\n"
                            + " Expected:\n" + _infoSession + "\n"
                            + " Found:\n" + _existingSession);
                }
                // AgendaInfo expects 52 columns, keyed on id with false and 1, since id is INTEGER
                // without NOT NULL. The hint 52 gives 64 buckets with a threshold of 48, so the
                // 49th put triggers one resize to 128.
                final HashMap<String, a1.d_2.a_2> _columnsAgendaInfo = new HashMap<String, a1.d_2.a_2>(52);
                _columnsAgendaInfo.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsAgendaInfo.put("playerTypeId", new a1.d_2.a_2("playerTypeId", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("isSelfHosted", new a1.d_2.a_2("isSelfHosted", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("isInMySchedule", new a1.d_2.a_2("isInMySchedule", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("streamTypeId", new a1.d_2.a_2("streamTypeId", "INTEGER", false, 0, null, 1));
                _columnsAgendaInfo.put("meetingId", new a1.d_2.a_2("meetingId", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("isLetUnregister", new a1.d_2.a_2("isLetUnregister", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("playerMetaTypeId", new a1.d_2.a_2("playerMetaTypeId", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("isStream", new a1.d_2.a_2("isStream", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("description", new a1.d_2.a_2("description", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("isRegistrationStatusOpen", new a1.d_2.a_2("isRegistrationStatusOpen", "INTEGER", false, 0, null, 1));
                _columnsAgendaInfo.put("agendaTrackId", new a1.d_2.a_2("agendaTrackId", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("isAttendeeRegistration", new a1.d_2.a_2("isAttendeeRegistration", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("preRecordedIsReplayVideo", new a1.d_2.a_2("preRecordedIsReplayVideo", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("atPosition", new a1.d_2.a_2("atPosition", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("endTimeMilli", new a1.d_2.a_2("endTimeMilli", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("registrationStartTimeMilli", new a1.d_2.a_2("registrationStartTimeMilli", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("startTimeMilli", new a1.d_2.a_2("startTimeMilli", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("hostingProperties", new a1.d_2.a_2("hostingProperties", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("webinarHostId", new a1.d_2.a_2("webinarHostId", "INTEGER", false, 0, null, 1));
                _columnsAgendaInfo.put("trackName", new a1.d_2.a_2("trackName", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("registrationLimit", new a1.d_2.a_2("registrationLimit", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("streamLink", new a1.d_2.a_2("streamLink", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("isWaitlistAfterLimit", new a1.d_2.a_2("isWaitlistAfterLimit", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("userRating", new a1.d_2.a_2("userRating", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("tags", new a1.d_2.a_2("tags", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("registrationEndTimeMilli", new a1.d_2.a_2("registrationEndTimeMilli", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("isWaitlistRegistration", new a1.d_2.a_2("isWaitlistRegistration", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("isFeatured", new a1.d_2.a_2("isFeatured", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("streamRecordingLink", new a1.d_2.a_2("streamRecordingLink", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("agendaImage", new a1.d_2.a_2("agendaImage", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("fileName", new a1.d_2.a_2("fileName", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("isRestricted", new a1.d_2.a_2("isRestricted", "INTEGER", false, 0, null, 1));
                _columnsAgendaInfo.put("isModerateQna", new a1.d_2.a_2("isModerateQna", "INTEGER", false, 0, null, 1));
                _columnsAgendaInfo.put("customIframeBtnLabel", new a1.d_2.a_2("customIframeBtnLabel", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("multipleFile", new a1.d_2.a_2("multipleFile", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("preRecordedMuxUploadStatus", new a1.d_2.a_2("preRecordedMuxUploadStatus", "INTEGER", false, 0, null, 1));
                _columnsAgendaInfo.put("isRating", new a1.d_2.a_2("isRating", "INTEGER", false, 0, null, 1));
                _columnsAgendaInfo.put("isLanguageInterpretation", new a1.d_2.a_2("isLanguageInterpretation", "INTEGER", false, 0, null, 1));
                _columnsAgendaInfo.put("interpretationServiceTokenLink", new a1.d_2.a_2("interpretationServiceTokenLink", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("isCustomIframe", new a1.d_2.a_2("isCustomIframe", "INTEGER", false, 0, null, 1));
                _columnsAgendaInfo.put("videoEmbedIFrame", new a1.d_2.a_2("videoEmbedIFrame", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("customIframeCode", new a1.d_2.a_2("customIframeCode", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("appVimeoId", new a1.d_2.a_2("appVimeoId", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("realFileName", new a1.d_2.a_2("realFileName", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("preRecordedLiveM3u8Link", new a1.d_2.a_2("preRecordedLiveM3u8Link", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("webinarId", new a1.d_2.a_2("webinarId", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("customIframeInfocustomIframeBtnLabel", new a1.d_2.a_2("customIframeInfocustomIframeBtnLabel", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("customIframeInfoisCustomIframe", new a1.d_2.a_2("customIframeInfoisCustomIframe", "INTEGER", false, 0, null, 1));
                _columnsAgendaInfo.put("customIframeInfocustomIframeCode", new a1.d_2.a_2("customIframeInfocustomIframeCode", "TEXT", false, 0, null, 1));
                _columnsAgendaInfo.put("interpretationInfoisLanguageInterpretation", new a1.d_2.a_2("interpretationInfoisLanguageInterpretation", "INTEGER", false, 0, null, 1));
                _columnsAgendaInfo.put("interpretationInfointerpretationServiceTokenLink", new a1.d_2.a_2("interpretationInfointerpretationServiceTokenLink", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysAgendaInfo = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesAgendaInfo = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoAgendaInfo = new a1.d_2("AgendaInfo", _columnsAgendaInfo, _foreignKeysAgendaInfo, _indicesAgendaInfo);
                final a1.d_2 _existingAgendaInfo = a1.d_2.a(_db, "AgendaInfo");
                if (!_infoAgendaInfo.equals(_existingAgendaInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "AgendaInfo(com.torritra.models.session.AgendaInfo).\n"
                            + " Expected:\n" + _infoAgendaInfo + "\n"
                            + " Found:\n" + _existingAgendaInfo);
                }
                // AgendaItemItem expects 60 entries: 8 own columns plus the 52 AgendaInfo names
                // with the agendaInfo prefix. agendaId carries the key marker, while agendaInfoid,
                // despite its name, is an ordinary nullable INTEGER.
                final HashMap<String, a1.d_2.a_2> _columnsAgendaItemItem = new HashMap<String, a1.d_2.a_2>(60);
                _columnsAgendaItemItem.put("registrationLimit", new a1.d_2.a_2("registrationLimit", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("isRegistred", new a1.d_2.a_2("isRegistred", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("registrationStatus", new a1.d_2.a_2("registrationStatus", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("speakers", new a1.d_2.a_2("speakers", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("isRegistrationUnlimited", new a1.d_2.a_2("isRegistrationUnlimited", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("exhibitors", new a1.d_2.a_2("exhibitors", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("title", new a1.d_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaId", new a1.d_2.a_2("agendaId", "INTEGER", false, 1, null, 1));
                _columnsAgendaItemItem.put("agendaInfoid", new a1.d_2.a_2("agendaInfoid", "INTEGER", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfoplayerTypeId", new a1.d_2.a_2("agendaInfoplayerTypeId", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfoisSelfHosted", new a1.d_2.a_2("agendaInfoisSelfHosted", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfoisInMySchedule", new a1.d_2.a_2("agendaInfoisInMySchedule", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfostreamTypeId", new a1.d_2.a_2("agendaInfostreamTypeId", "INTEGER", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfomeetingId", new a1.d_2.a_2("agendaInfomeetingId", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfoisLetUnregister", new a1.d_2.a_2("agendaInfoisLetUnregister", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfoplayerMetaTypeId", new a1.d_2.a_2("agendaInfoplayerMetaTypeId", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfoisStream", new a1.d_2.a_2("agendaInfoisStream", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfodescription", new a1.d_2.a_2("agendaInfodescription", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfoisRegistrationStatusOpen", new a1.d_2.a_2("agendaInfoisRegistrationStatusOpen", "INTEGER", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfoagendaTrackId", new a1.d_2.a_2("agendaInfoagendaTrackId", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfoisAttendeeRegistration", new a1.d_2.a_2("agendaInfoisAttendeeRegistration", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfopreRecordedIsReplayVideo", new a1.d_2.a_2("agendaInfopreRecordedIsReplayVideo", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfoatPosition", new a1.d_2.a_2("agendaInfoatPosition", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfoendTimeMilli", new a1.d_2.a_2("agendaInfoendTimeMilli", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInforegistrationStartTimeMilli", new a1.d_2.a_2("agendaInforegistrationStartTimeMilli", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfostartTimeMilli", new a1.d_2.a_2("agendaInfostartTimeMilli", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfohostingProperties", new a1.d_2.a_2("agendaInfohostingProperties", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfowebinarHostId", new a1.d_2.a_2("agendaInfowebinarHostId", "INTEGER", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfotrackName", new a1.d_2.a_2("agendaInfotrackName", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInforegistrationLimit", new a1.d_2.a_2("agendaInforegistrationLimit", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfostreamLink", new a1.d_2.a_2("agendaInfostreamLink", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfoisWaitlistAfterLimit", new a1.d_2.a_2("agendaInfoisWaitlistAfterLimit", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfouserRating", new a1.d_2.a_2("agendaInfouserRating", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfotags", new a1.d_2.a_2("agendaInfotags", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInforegistrationEndTimeMilli", new a1.d_2.a_2("agendaInforegistrationEndTimeMilli", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfoisWaitlistRegistration", new a1.d_2.a_2("agendaInfoisWaitlistRegistration", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfoisFeatured", new a1.d_2.a_2("agendaInfoisFeatured", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfostreamRecordingLink", new a1.d_2.a_2("agendaInfostreamRecordingLink", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfoagendaImage", new a1.d_2.a_2("agendaInfoagendaImage", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfofileName", new a1.d_2.a_2("agendaInfofileName", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfoisRestricted", new a1.d_2.a_2("agendaInfoisRestricted", "INTEGER", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfoisModerateQna", new a1.d_2.a_2("agendaInfoisModerateQna", "INTEGER", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfocustomIframeBtnLabel", new a1.d_2.a_2("agendaInfocustomIframeBtnLabel", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfomultipleFile", new a1.d_2.a_2("agendaInfomultipleFile", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfopreRecordedMuxUploadStatus", new a1.d_2.a_2("agendaInfopreRecordedMuxUploadStatus", "INTEGER", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfoisRating", new a1.d_2.a_2("agendaInfoisRating", "INTEGER", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfoisLanguageInterpretation", new a1.d_2.a_2("agendaInfoisLanguageInterpretation", "INTEGER", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfointerpretationServiceTokenLink", new a1.d_2.a_2("agendaInfointerpretationServiceTokenLink", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfoisCustomIframe", new a1.d_2.a_2("agendaInfoisCustomIframe", "INTEGER", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfovideoEmbedIFrame", new a1.d_2.a_2("agendaInfovideoEmbedIFrame", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfocustomIframeCode", new a1.d_2.a_2("agendaInfocustomIframeCode", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfoappVimeoId", new a1.d_2.a_2("agendaInfoappVimeoId", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInforealFileName", new a1.d_2.a_2("agendaInforealFileName", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfopreRecordedLiveM3u8Link", new a1.d_2.a_2("agendaInfopreRecordedLiveM3u8Link", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfowebinarId", new a1.d_2.a_2("agendaInfowebinarId", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfocustomIframeInfocustomIframeBtnLabel", new a1.d_2.a_2("agendaInfocustomIframeInfocustomIframeBtnLabel", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfocustomIframeInfoisCustomIframe", new a1.d_2.a_2("agendaInfocustomIframeInfoisCustomIframe", "INTEGER", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfocustomIframeInfocustomIframeCode", new a1.d_2.a_2("agendaInfocustomIframeInfocustomIframeCode", "TEXT", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfointerpretationInfoisLanguageInterpretation", new a1.d_2.a_2("agendaInfointerpretationInfoisLanguageInterpretation", "INTEGER", false, 0, null, 1));
                _columnsAgendaItemItem.put("agendaInfointerpretationInfointerpretationServiceTokenLink", new a1.d_2.a_2("agendaInfointerpretationInfointerpretationServiceTokenLink", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysAgendaItemItem = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesAgendaItemItem = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoAgendaItemItem = new a1.d_2("AgendaItemItem", _columnsAgendaItemItem, _foreignKeysAgendaItemItem, _indicesAgendaItemItem);
                final a1.d_2 _existingAgendaItemItem = a1.d_2.a(_db, "AgendaItemItem");
                if (!_infoAgendaItemItem.equals(_existingAgendaItemItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "AgendaItemItem(com.torritra.models.session.AgendaItemItem).\n"
                            + " Expected:\n" + _infoAgendaItemItem + "\n"
                            + " Found:\n" + _existingAgendaItemItem);
                }
                // RoomData has 25 columns. activeAVCount and maximumVideo are INTEGER, and every
                // other column except the key is TEXT, including totalPages and apiCurrentMilli.
                final HashMap<String, a1.d_2.a_2> _columnsRoomData = new HashMap<String, a1.d_2.a_2>(25);
                _columnsRoomData.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsRoomData.put("activeAVCount", new a1.d_2.a_2("activeAVCount", "INTEGER", false, 0, null, 1));
                _columnsRoomData.put("isModerator", new a1.d_2.a_2("isModerator", "TEXT", false, 0, null, 1));
                _columnsRoomData.put("isRecodingAllow", new a1.d_2.a_2("isRecodingAllow", "TEXT", false, 0, null, 1));
                _columnsRoomData.put("joinPermission", new a1.d_2.a_2("joinPermission", "TEXT", false, 0, null, 1));
                _columnsRoomData.put("channel", new a1.d_2.a_2("channel", "TEXT", false, 0, null, 1));
                _columnsRoomData.put("liveUserData", new a1.d_2.a_2("liveUserData", "TEXT", false, 0, null, 1));
                _columnsRoomData.put("maximumVideo", new a1.d_2.a_2("maximumVideo", "INTEGER", false, 0, null, 1));
                _columnsRoomData.put("agoraJoinId", new a1.d_2.a_2("agoraJoinId", "TEXT", false, 0, null, 1));
                _columnsRoomData.put("type", new a1.d_2.a_2("type", "TEXT", false, 0, null, 1));
                _columnsRoomData.put("roomName", new a1.d_2.a_2("roomName", "TEXT", false, 0, null, 1));
                _columnsRoomData.put("token", new a1.d_2.a_2("token", "TEXT", false, 0, null, 1));
                _columnsRoomData.put("uid", new a1.d_2.a_2("uid", "TEXT", false, 0, null, 1));
                _columnsRoomData.put("apiCurrentMilli", new a1.d_2.a_2("apiCurrentMilli", "TEXT", false, 0, null, 1));
                _columnsRoomData.put("shareAVPermission", new a1.d_2.a_2("shareAVPermission", "TEXT", false, 0, null, 1));
                _columnsRoomData.put("recordingStatus", new a1.d_2.a_2("recordingStatus", "TEXT", false, 0, null, 1));
                _columnsRoomData.put("channelUserTokenExpiryMilli", new a1.d_2.a_2("channelUserTokenExpiryMilli", "TEXT", false, 0, null, 1));
                _columnsRoomData.put("isChat", new a1.d_2.a_2("isChat", "TEXT", false, 0, null, 1));
                _columnsRoomData.put("isModerateQandA", new a1.d_2.a_2("isModerateQandA", "TEXT", false, 0, null, 1));
                _columnsRoomData.put("isParticipant", new a1.d_2.a_2("isParticipant", "TEXT", false, 0, null, 1));
                _columnsRoomData.put("isPolls", new a1.d_2.a_2("isPolls", "TEXT", false, 0, null, 1));
                _columnsRoomData.put("isFeatured", new a1.d_2.a_2("isFeatured", "TEXT", false, 0, null, 1));
                _columnsRoomData.put("isQandA", new a1.d_2.a_2("isQandA", "TEXT", false, 0, null, 1));
                _columnsRoomData.put("isRoomInfo", new a1.d_2.a_2("isRoomInfo", "TEXT", false, 0, null, 1));
                _columnsRoomData.put("totalPages", new a1.d_2.a_2("totalPages", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysRoomData = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesRoomData = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoRoomData = new a1.d_2("RoomData", _columnsRoomData, _foreignKeysRoomData, _indicesRoomData);
                final a1.d_2 _existingRoomData = a1.d_2.a(_db, "RoomData");
                if (!_infoRoomData.equals(_existingRoomData)) {
                    return new RoomOpenHelper.ValidationResult(false, "RoomData(com.torritra.models.joinroom.JoinRoomResponse).\n"
                            + " Expected:\n" + _infoRoomData + "\n"
                            + " Found:\n" + _existingRoomData);
                }
                // exhibitorDetails expects 50 columns and has no id column. The key is
                // exhibitorProfileDetailId, entered with false and 1. With 64 buckets and a
                // threshold of 48, the map resizes once, at the 49th put.
                final HashMap<String, a1.d_2.a_2> _columnsExhibitorDetails = new HashMap<String, a1.d_2.a_2>(50);
                _columnsExhibitorDetails.put("isDetailsShared", new a1.d_2.a_2("isDetailsShared", "INTEGER", false, 0, null, 1));
                _columnsExhibitorDetails.put("spotlightBannerType", new a1.d_2.a_2("spotlightBannerType", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("twitterUrl", new a1.d_2.a_2("twitterUrl", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("rating", new a1.d_2.a_2("rating", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("description", new a1.d_2.a_2("description", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("eventCount", new a1.d_2.a_2("eventCount", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("productVideos", new a1.d_2.a_2("productVideos", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("createdAt", new a1.d_2.a_2("createdAt", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("nextId", new a1.d_2.a_2("nextId", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("isLive", new a1.d_2.a_2("isLive", "INTEGER", false, 0, null, 1));
                _columnsExhibitorDetails.put("multipleFile", new a1.d_2.a_2("multipleFile", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("websiteUrl", new a1.d_2.a_2("websiteUrl", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("ctaTitle", new a1.d_2.a_2("ctaTitle", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("fbUrl", new a1.d_2.a_2("fbUrl", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("ctaButtonLabel", new a1.d_2.a_2("ctaButtonLabel", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("phoneCode", new a1.d_2.a_2("phoneCode", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("exhibitorProfileDetailId", new a1.d_2.a_2("exhibitorProfileDetailId", "INTEGER", false, 1, null, 1));
                _columnsExhibitorDetails.put("profileImg", new a1.d_2.a_2("profileImg", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("ctaLink", new a1.d_2.a_2("ctaLink", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("assignId", new a1.d_2.a_2("assignId", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("ctaDescription", new a1.d_2.a_2("ctaDescription", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("updatedAt", new a1.d_2.a_2("updatedAt", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("eventId", new a1.d_2.a_2("eventId", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("spotlightBanner", new a1.d_2.a_2("spotlightBanner", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("isRatingExhibitorRating", new a1.d_2.a_2("isRatingExhibitorRating", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("stallNo", new a1.d_2.a_2("stallNo", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("linkedUrl", new a1.d_2.a_2("linkedUrl", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("brochureFileName", new a1.d_2.a_2("brochureFileName", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("whatsappNo", new a1.d_2.a_2("whatsappNo", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("tags", new a1.d_2.a_2("tags", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("updateTimeMilli", new a1.d_2.a_2("updateTimeMilli", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("productImages", new a1.d_2.a_2("productImages", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("productLabel", new a1.d_2.a_2("productLabel", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("attendeeEmails", new a1.d_2.a_2("attendeeEmails", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("organiserId", new a1.d_2.a_2("organiserId", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("phone", new a1.d_2.a_2("phone", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("name", new a1.d_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("location", new a1.d_2.a_2("location", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("instagramUrl", new a1.d_2.a_2("instagramUrl", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("position", new a1.d_2.a_2("position", "INTEGER", false, 0, null, 1));
                _columnsExhibitorDetails.put("category", new a1.d_2.a_2("category", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("createTimeMilli", new a1.d_2.a_2("createTimeMilli", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("venueLocation", new a1.d_2.a_2("venueLocation", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("roomList", new a1.d_2.a_2("roomList", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("isBookmark", new a1.d_2.a_2("isBookmark", "INTEGER", false, 0, null, 1));
                _columnsExhibitorDetails.put("email", new a1.d_2.a_2("email", "TEXT", false, 0, null, 1));
                _columnsExhibitorDetails.put("liveChat", new a1.d_2.a_2("liveChat", "INTEGER", false, 0, null, 1));
                _columnsExhibitorDetails.put("qna", new a1.d_2.a_2("qna", "INTEGER", false, 0, null, 1));
                _columnsExhibitorDetails.put("qnaModeration", new a1.d_2.a_2("qnaModeration", "INTEGER", false, 0, null, 1));
                _columnsExhibitorDetails.put("livePolls", new a1.d_2.a_2("livePolls", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysExhibitorDetails = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesExhibitorDetails = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoExhibitorDetails = new a1.d_2("exhibitorDetails", _columnsExhibitorDetails, _foreignKeysExhibitorDetails, _indicesExhibitorDetails);
                final a1.d_2 _existingExhibitorDetails = a1.d_2.a(_db, "exhibitorDetails");
                if (!_infoExhibitorDetails.equals(_existingExhibitorDetails)) {
                    return new RoomOpenHelper.ValidationResult(false, "exhibitorDetails(com.torritra.models.dorteRex.ExhibitorDetailResponse).\n"
                            + " Expected:\n" + _infoExhibitorDetails + "\n"
                            + " Found:\n" + _existingExhibitorDetails);
                }
                // exhibitorRating stores rating as INTEGER, while exhibitorDetails stores its
                // rating as TEXT. Each map follows its own CREATE statement.
                final HashMap<String, a1.d_2.a_2> _columnsExhibitorRating = new HashMap<String, a1.d_2.a_2>(2);
                _columnsExhibitorRating.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsExhibitorRating.put("rating", new a1.d_2.a_2("rating", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysExhibitorRating = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesExhibitorRating = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoExhibitorRating = new a1.d_2("exhibitorRating", _columnsExhibitorRating, _foreignKeysExhibitorRating, _indicesExhibitorRating);
                final a1.d_2 _existingExhibitorRating = a1.d_2.a(_db, "exhibitorRating");
                if (!_infoExhibitorRating.equals(_existingExhibitorRating)) {
                    return new RoomOpenHelper.ValidationResult(false, "exhibitorRating(com.torritra.models.dorteRex.ExhibitorRatingResponse).\n"
                            + " Expected:\n" + _infoExhibitorRating + "\n"
                            + " Found:\n" + _existingExhibitorRating);
                }
                // exhibitorTeamMember has four columns: the key, members as TEXT, and two INTEGER
                // paging counters.
                final HashMap<String, a1.d_2.a_2> _columnsExhibitorTeamMember = new HashMap<String, a1.d_2.a_2>(4);
                _columnsExhibitorTeamMember.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsExhibitorTeamMember.put("members", new a1.d_2.a_2("members", "TEXT", false, 0, null, 1));
                _columnsExhibitorTeamMember.put("totalPages", new a1.d_2.a_2("totalPages", "INTEGER", false, 0, null, 1));
                _columnsExhibitorTeamMember.put("currentPage", new a1.d_2.a_2("currentPage", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysExhibitorTeamMember = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesExhibitorTeamMember = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoExhibitorTeamMember = new a1.d_2("exhibitorTeamMember", _columnsExhibitorTeamMember, _foreignKeysExhibitorTeamMember, _indicesExhibitorTeamMember);
                final a1.d_2 _existingExhibitorTeamMember = a1.d_2.a(_db, "exhibitorTeamMember");
                if (!_infoExhibitorTeamMember.equals(_existingExhibitorTeamMember)) {
                    return new RoomOpenHelper.ValidationResult(false, "exhibitorTeamMember(com.torritra.models.dorteRex.ExhibitorTeamMemberResponse).\n"
                            + " Expected:\n" + _infoExhibitorTeamMember + "\n"
                            + " Found:\n" + _existingExhibitorTeamMember);
                }
                // SessionFilter has three columns: the key, total as INTEGER and tags as TEXT.
                final HashMap<String, a1.d_2.a_2> _columnsSessionFilter = new HashMap<String, a1.d_2.a_2>(3);
                _columnsSessionFilter.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsSessionFilter.put("total", new a1.d_2.a_2("total", "INTEGER", false, 0, null, 1));
                _columnsSessionFilter.put("tags", new a1.d_2.a_2("tags", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysSessionFilter = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesSessionFilter = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoSessionFilter = new a1.d_2("SessionFilter", _columnsSessionFilter, _foreignKeysSessionFilter, _indicesSessionFilter);
                final a1.d_2 _existingSessionFilter = a1.d_2.a(_db, "SessionFilter");
                if (!_infoSessionFilter.equals(_existingSessionFilter)) {
                    return new RoomOpenHelper.ValidationResult(false, "SessionFilter(com.torritra.models.session.SessionFilterResponse).\n"
                            + " Expected:\n" + _infoSessionFilter + "\n"
                            + " Found:\n" + _existingSessionFilter);
                }
                // In SessionTagsItem, primaryKeyID is the key with false and 1, and id is an
                // ordinary nullable TEXT entry. The two must not be swapped, because the CREATE
                // statement declares them this way.
                final HashMap<String, a1.d_2.a_2> _columnsSessionTagsItem = new HashMap<String, a1.d_2.a_2>(26);
                _columnsSessionTagsItem.put("primaryKeyID", new a1.d_2.a_2("primaryKeyID", "INTEGER", false, 1, null, 1));
                _columnsSessionTagsItem.put("name", new a1.d_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsSessionTagsItem.put("colorCode", new a1.d_2.a_2("colorCode", "TEXT", false, 0, null, 1));
                _columnsSessionTagsItem.put("id", new a1.d_2.a_2("id", "TEXT", false, 0, null, 1));
                _columnsSessionTagsItem.put("position", new a1.d_2.a_2("position", "INTEGER", false, 0, null, 1));
                _columnsSessionTagsItem.put("longDescription", new a1.d_2.a_2("longDescription", "TEXT", false, 0, null, 1));
                _columnsSessionTagsItem.put("linkedinUrl", new a1.d_2.a_2("linkedinUrl", "TEXT", false, 0, null, 1));
                _columnsSessionTagsItem.put("twitterUrl", new a1.d_2.a_2("twitterUrl", "TEXT", false, 0, null, 1));
                _columnsSessionTagsItem.put("eventCount", new a1.d_2.a_2("eventCount", "INTEGER", false, 0, null, 1));
                _columnsSessionTagsItem.put("shortDescription", new a1.d_2.a_2("shortDescription", "TEXT", false, 0, null, 1));
                _columnsSessionTagsItem.put("whatsappNo", new a1.d_2.a_2("whatsappNo", "TEXT", false, 0, null, 1));
                _columnsSessionTagsItem.put("presentationFileName", new a1.d_2.a_2("presentationFileName", "TEXT", false, 0, null, 1));
                _columnsSessionTagsItem.put("presentation", new a1.d_2.a_2("presentation", "TEXT", false, 0, null, 1));
                _columnsSessionTagsItem.put("updateTimeMilli", new a1.d_2.a_2("updateTimeMilli", "TEXT", false, 0, null, 1));
                _columnsSessionTagsItem.put("dominantColor", new a1.d_2.a_2("dominantColor", "TEXT", false, 0, null, 1));
                _columnsSessionTagsItem.put("createdAt", new a1.d_2.a_2("createdAt", "TEXT", false, 0, null, 1));
                _columnsSessionTagsItem.put("organiserId", new a1.d_2.a_2("organiserId", "INTEGER", false, 0, null, 1));
                _columnsSessionTagsItem.put("multipleFile", new a1.d_2.a_2("multipleFile", "TEXT", false, 0, null, 1));
                _columnsSessionTagsItem.put("presentationTitle", new a1.d_2.a_2("presentationTitle", "TEXT", false, 0, null, 1));
                _columnsSessionTagsItem.put("dwtcUuid", new a1.d_2.a_2("dwtcUuid", "TEXT", false, 0, null, 1));
                _columnsSessionTagsItem.put("fbUrl", new a1.d_2.a_2("fbUrl", "TEXT", false, 0, null, 1));
                _columnsSessionTagsItem.put("instagramUrl", new a1.d_2.a_2("instagramUrl", "TEXT", false, 0, null, 1));
                _columnsSessionTagsItem.put("profileImg", new a1.d_2.a_2("profileImg", "TEXT", false, 0, null, 1));
                _columnsSessionTagsItem.put("createTimeMilli", new a1.d_2.a_2("createTimeMilli", "TEXT", false, 0, null, 1));
                _columnsSessionTagsItem.put("email", new a1.d_2.a_2("email", "TEXT", false, 0, null, 1));
                _columnsSessionTagsItem.put("updatedAt", new a1.d_2.a_2("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysSessionTagsItem = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesSessionTagsItem = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoSessionTagsItem = new a1.d_2("SessionTagsItem", _columnsSessionTagsItem, _foreignKeysSessionTagsItem, _indicesSessionTagsItem);
                final a1.d_2 _existingSessionTagsItem = a1.d_2.a(_db, "SessionTagsItem");
                if (!_infoSessionTagsItem.equals(_existingSessionTagsItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "SessionTagsItem(com.torritra.models.session.TagsItem).\n"
                            + " Expected:\n" + _infoSessionTagsItem + "\n"
                            + " Found:\n" + _existingSessionTagsItem);
                }
                // poll expects 22 columns. Five are flattened under the user prefix:
                // userfirstName, userlastName, userid and the two profile picture columns.
                final HashMap<String, a1.d_2.a_2> _columnsPoll = new HashMap<String, a1.d_2.a_2>(22);
                _columnsPoll.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsPoll.put("eventId", new a1.d_2.a_2("eventId", "INTEGER", false, 0, null, 1));
                _columnsPoll.put("localCreatedAt", new a1.d_2.a_2("localCreatedAt", "INTEGER", false, 0, null, 1));
                _columnsPoll.put("moduleType", new a1.d_2.a_2("moduleType", "TEXT", false, 0, null, 1));
                _columnsPoll.put("pollType", new a1.d_2.a_2("pollType", "TEXT", false, 0, null, 1));
                _columnsPoll.put("isActive", new a1.d_2.a_2("isActive", "TEXT", false, 0, null, 1));
                _columnsPoll.put("isShowPollReuslt", new a1.d_2.a_2("isShowPollReuslt", "TEXT", false, 0, null, 1));
                _columnsPoll.put("pollStatus", new a1.d_2.a_2("pollStatus", "TEXT", false, 0, null, 1));
                _columnsPoll.put("isLive", new a1.d_2.a_2("isLive", "INTEGER", false, 0, null, 1));
                _columnsPoll.put("organiserId", new a1.d_2.a_2("organiserId", "INTEGER", false, 0, null, 1));
                _columnsPoll.put("pollStartMilli", new a1.d_2.a_2("pollStartMilli", "INTEGER", false, 0, null, 1));
                _columnsPoll.put("sessionPollStatusType", new a1.d_2.a_2("sessionPollStatusType", "TEXT", false, 0, null, 1));
                _columnsPoll.put("pollId", new a1.d_2.a_2("pollId", "TEXT", false, 0, null, 1));
                _columnsPoll.put("pollQuestion", new a1.d_2.a_2("pollQuestion", "TEXT", false, 0, null, 1));
                _columnsPoll.put("moduleId", new a1.d_2.a_2("moduleId", "TEXT", false, 0, null, 1));
                _columnsPoll.put("option", new a1.d_2.a_2("option", "TEXT", false, 0, null, 1));
                _columnsPoll.put("pollEndMilli", new a1.d_2.a_2("pollEndMilli", "INTEGER", false, 0, null, 1));
                _columnsPoll.put("userfirstName", new a1.d_2.a_2("userfirstName", "TEXT", false, 0, null, 1));
                _columnsPoll.put("userlastName", new a1.d_2.a_2("userlastName", "TEXT", false, 0, null, 1));
                _columnsPoll.put("userid", new a1.d_2.a_2("userid", "TEXT", false, 0, null, 1));
                _columnsPoll.put("userprofilePicturesthumb", new a1.d_2.a_2("userprofilePicturesthumb", "TEXT", false, 0, null, 1));
                _columnsPoll.put("userprofilePicturesorignal", new a1.d_2.a_2("userprofilePicturesorignal", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysPoll = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesPoll = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoPoll = new a1.d_2("poll", _columnsPoll, _foreignKeysPoll, _indicesPoll);
                final a1.d_2 _existingPoll = a1.d_2.a(_db, "poll");
                if (!_infoPoll.equals(_existingPoll)) {
                    return new RoomOpenHelper.ValidationResult(false, "poll(com.torritra.models.dorteRex.CreatePollResponse).\n"
                            + " Expected:\n" + _infoPoll + "\n"
                            + " Found:\n" + _existingPoll);
                }
                // getPollList is a table of four columns: the key, pollList as TEXT, and count and
                // totalPages as INTEGER.
                final HashMap<String, a1.d_2.a_2> _columnsGetPollList = new HashMap<String, a1.d_2.a_2>(4);
                _columnsGetPollList.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsGetPollList.put("pollList", new a1.d_2.a_2("pollList", "TEXT", false, 0, null, 1));
                _columnsGetPollList.put("count", new a1.d_2.a_2("count", "INTEGER", false, 0, null, 1));
                _columnsGetPollList.put("totalPages", new a1.d_2.a_2("totalPages", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysGetPollList = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesGetPollList = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoGetPollList = new a1.d_2("getPollList", _columnsGetPollList, _foreignKeysGetPollList, _indicesGetPollList);
                final a1.d_2 _existingGetPollList = a1.d_2.a(_db, "getPollList");
                if (!_infoGetPollList.equals(_existingGetPollList)) {
                    return new RoomOpenHelper.ValidationResult(false, "getPollList(com.torritra.models.dorteRex.GetPollResponse).\n"
                            + " Expected:\n" + _infoGetPollList + "\n"
                            + " Found:\n" + _existingGetPollList);
                }
                // submitVote and actionPoll differ only in the name of their INTEGER column, voted
                // here and updated there.
                final HashMap<String, a1.d_2.a_2> _columnsSubmitVote = new HashMap<String, a1.d_2.a_2>(3);
                _columnsSubmitVote.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsSubmitVote.put("pollId", new a1.d_2.a_2("pollId", "TEXT", false, 0, null, 1));
                _columnsSubmitVote.put("voted", new a1.d_2.a_2("voted", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysSubmitVote = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesSubmitVote = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoSubmitVote = new a1.d_2("submitVote", _columnsSubmitVote, _foreignKeysSubmitVote, _indicesSubmitVote);
                final a1.d_2 _existingSubmitVote = a1.d_2.a(_db, "submitVote");
                if (!_infoSubmitVote.equals(_existingSubmitVote)) {
                    return new RoomOpenHelper.ValidationResult(false, "submitVote(com.torritra.models.dorteRex.SubmitVoteResponse).\n"
                            + " Expected:\n" + _infoSubmitVote + "\n"
                            + " Found:\n" + _existingSubmitVote);
                }
                // actionPoll has three entries, with updated in place of submitVote's voted.
                final HashMap<String, a1.d_2.a_2> _columnsActionPoll = new HashMap<String, a1.d_2.a_2>(3);
                _columnsActionPoll.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsActionPoll.put("pollId", new a1.d_2.a_2("pollId", "TEXT", false, 0, null, 1));
                _columnsActionPoll.put("updated", new a1.d_2.a_2("updated", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysActionPoll = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesActionPoll = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoActionPoll = new a1.d_2("actionPoll", _columnsActionPoll, _foreignKeysActionPoll, _indicesActionPoll);
                final a1.d_2 _existingActionPoll = a1.d_2.a(_db, "actionPoll");
                if (!_infoActionPoll.equals(_existingActionPoll)) {
                    return new RoomOpenHelper.ValidationResult(false, "actionPoll(com.torritra.models.dorteRex.ActionPollResponse).\n"
                            + " Expected:\n" + _infoActionPoll + "\n"
                            + " Found:\n" + _existingActionPoll);
                }
                // qnaQuestion expects 13 columns. isAnonymous, isApproved and isActive are
                // INTEGER, while userId and qnAQuestionId are TEXT.
                final HashMap<String, a1.d_2.a_2> _columnsQnaQuestion = new HashMap<String, a1.d_2.a_2>(13);
                _columnsQnaQuestion.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsQnaQuestion.put("isAnonymous", new a1.d_2.a_2("isAnonymous", "INTEGER", false, 0, null, 1));
                _columnsQnaQuestion.put("localCreatedAt", new a1.d_2.a_2("localCreatedAt", "INTEGER", false, 0, null, 1));
                _columnsQnaQuestion.put("eventId", new a1.d_2.a_2("eventId", "INTEGER", false, 0, null, 1));
                _columnsQnaQuestion.put("moduleType", new a1.d_2.a_2("moduleType", "TEXT", false, 0, null, 1));
                _columnsQnaQuestion.put("organiserId", new a1.d_2.a_2("organiserId", "INTEGER", false, 0, null, 1));
                _columnsQnaQuestion.put("showOnScreen", new a1.d_2.a_2("showOnScreen", "INTEGER", false, 0, null, 1));
                _columnsQnaQuestion.put("comment", new a1.d_2.a_2("comment", "TEXT", false, 0, null, 1));
                _columnsQnaQuestion.put("qnAQuestionId", new a1.d_2.a_2("qnAQuestionId", "TEXT", false, 0, null, 1));
                _columnsQnaQuestion.put("isApproved", new a1.d_2.a_2("isApproved", "INTEGER", false, 0, null, 1));
                _columnsQnaQuestion.put("isActive", new a1.d_2.a_2("isActive", "INTEGER", false, 0, null, 1));
                _columnsQnaQuestion.put("userId", new a1.d_2.a_2("userId", "TEXT", false, 0, null, 1));
                _columnsQnaQuestion.put("likes", new a1.d_2.a_2("likes", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysQnaQuestion = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesQnaQuestion = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoQnaQuestion = new a1.d_2("qnaQuestion", _columnsQnaQuestion, _foreignKeysQnaQuestion, _indicesQnaQuestion);
                final a1.d_2 _existingQnaQuestion = a1.d_2.a(_db, "qnaQuestion");
                if (!_infoQnaQuestion.equals(_existingQnaQuestion)) {
                    return new RoomOpenHelper.ValidationResult(false, "qnaQuestion(com.torritra.models.dorteRex.CreateQnAQuestionResponse).\n"
                            + " Expected:\n" + _infoQnaQuestion + "\n"
                            + " Found:\n" + _existingQnaQuestion);
                }
                // qnaVote has five columns, with list and sessionQnAVoteList both TEXT.
                final HashMap<String, a1.d_2.a_2> _columnsQnaVote = new HashMap<String, a1.d_2.a_2>(5);
                _columnsQnaVote.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsQnaVote.put("total", new a1.d_2.a_2("total", "INTEGER", false, 0, null, 1));
                _columnsQnaVote.put("totalPages", new a1.d_2.a_2("totalPages", "INTEGER", false, 0, null, 1));
                _columnsQnaVote.put("list", new a1.d_2.a_2("list", "TEXT", false, 0, null, 1));
                _columnsQnaVote.put("sessionQnAVoteList", new a1.d_2.a_2("sessionQnAVoteList", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysQnaVote = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesQnaVote = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoQnaVote = new a1.d_2("qnaVote", _columnsQnaVote, _foreignKeysQnaVote, _indicesQnaVote);
                final a1.d_2 _existingQnaVote = a1.d_2.a(_db, "qnaVote");
                if (!_infoQnaVote.equals(_existingQnaVote)) {
                    return new RoomOpenHelper.ValidationResult(false, "qnaVote(com.torritra.models.dorteRex.GetQnAVoteListResponse).\n"
                            + " Expected:\n" + _infoQnaVote + "\n"
                            + " Found:\n" + _existingQnaVote);
                }
                // getQnaQuestion has count rather than total, plus an INTEGER isAnonymous, so its
                // map differs from qnaVote's despite the similar shape.
                final HashMap<String, a1.d_2.a_2> _columnsGetQnaQuestion = new HashMap<String, a1.d_2.a_2>(5);
                _columnsGetQnaQuestion.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsGetQnaQuestion.put("count", new a1.d_2.a_2("count", "INTEGER", false, 0, null, 1));
                _columnsGetQnaQuestion.put("totalPages", new a1.d_2.a_2("totalPages", "INTEGER", false, 0, null, 1));
                _columnsGetQnaQuestion.put("list", new a1.d_2.a_2("list", "TEXT", false, 0, null, 1));
                _columnsGetQnaQuestion.put("isAnonymous", new a1.d_2.a_2("isAnonymous", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysGetQnaQuestion = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesGetQnaQuestion = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoGetQnaQuestion = new a1.d_2("getQnaQuestion", _columnsGetQnaQuestion, _foreignKeysGetQnaQuestion, _indicesGetQnaQuestion);
                final a1.d_2 _existingGetQnaQuestion = a1.d_2.a(_db, "getQnaQuestion");
                if (!_infoGetQnaQuestion.equals(_existingGetQnaQuestion)) {
                    return new RoomOpenHelper.ValidationResult(false, "getQnaQuestion(com.torritra.models.dorteRex.GetQnAQuestionsResponse).\n"
                            + " Expected:\n" + _infoGetQnaQuestion + "\n"
                            + " Found:\n" + _existingGetQnaQuestion);
                }
                // feedsItem expects 49 columns. The hint gives 64 buckets with a threshold of 48,
                // so the very last put resizes the map to 128. primaryKeyID is the key, and id is
                // plain TEXT.
                final HashMap<String, a1.d_2.a_2> _columnsFeedsItem = new HashMap<String, a1.d_2.a_2>(49);
                _columnsFeedsItem.put("primaryKeyID", new a1.d_2.a_2("primaryKeyID", "INTEGER", false, 1, null, 1));
                _columnsFeedsItem.put("localCreatedAt", new a1.d_2.a_2("localCreatedAt", "INTEGER", false, 0, null, 1));
                _columnsFeedsItem.put("videoSubType", new a1.d_2.a_2("videoSubType", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("likedBy", new a1.d_2.a_2("likedBy", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("likeCount", new a1.d_2.a_2("likeCount", "INTEGER", false, 0, null, 1));
                _columnsFeedsItem.put("video", new a1.d_2.a_2("video", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("isActive", new a1.d_2.a_2("isActive", "INTEGER", false, 0, null, 1));
                _columnsFeedsItem.put("hbUserId", new a1.d_2.a_2("hbUserId", "INTEGER", false, 0, null, 1));
                _columnsFeedsItem.put("createdAt", new a1.d_2.a_2("createdAt", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("restLikeCount", new a1.d_2.a_2("restLikeCount", "INTEGER", false, 0, null, 1));
                _columnsFeedsItem.put("totalVotes", new a1.d_2.a_2("totalVotes", "INTEGER", false, 0, null, 1));
                _columnsFeedsItem.put("imageUrl", new a1.d_2.a_2("imageUrl", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("isApproved", new a1.d_2.a_2("isApproved", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("info", new a1.d_2.a_2("info", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("likes", new a1.d_2.a_2("likes", "INTEGER", false, 0, null, 1));
                _columnsFeedsItem.put("eventId", new a1.d_2.a_2("eventId", "INTEGER", false, 0, null, 1));
                _columnsFeedsItem.put("isPinned", new a1.d_2.a_2("isPinned", "INTEGER", false, 0, null, 1));
                _columnsFeedsItem.put("isLiked", new a1.d_2.a_2("isLiked", "INTEGER", false, 0, null, 1));
                _columnsFeedsItem.put("commentCount", new a1.d_2.a_2("commentCount", "INTEGER", false, 0, null, 1));
                _columnsFeedsItem.put("organiserId", new a1.d_2.a_2("organiserId", "INTEGER", false, 0, null, 1));
                _columnsFeedsItem.put("imageSubType", new a1.d_2.a_2("imageSubType", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("feedType", new a1.d_2.a_2("feedType", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("id", new a1.d_2.a_2("id", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("interested", new a1.d_2.a_2("interested", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("option", new a1.d_2.a_2("option", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("result", new a1.d_2.a_2("result", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("pollQuestion", new a1.d_2.a_2("pollQuestion", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("pollType", new a1.d_2.a_2("pollType", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("pollStartMilli", new a1.d_2.a_2("pollStartMilli", "INTEGER", false, 0, null, 1));
                _columnsFeedsItem.put("pollEndMilli", new a1.d_2.a_2("pollEndMilli", "INTEGER", false, 0, null, 1));
                _columnsFeedsItem.put("feedIntroductionTemplate", new a1.d_2.a_2("feedIntroductionTemplate", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("isTemplateType", new a1.d_2.a_2("isTemplateType", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("introType", new a1.d_2.a_2("introType", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("title", new a1.d_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("description", new a1.d_2.a_2("description", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("isIntrested", new a1.d_2.a_2("isIntrested", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("position", new a1.d_2.a_2("position", "INTEGER", false, 0, null, 1));
                _columnsFeedsItem.put("imageFeedthumb", new a1.d_2.a_2("imageFeedthumb", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("imageFeedwidth", new a1.d_2.a_2("imageFeedwidth", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("imageFeedorignal", new a1.d_2.a_2("imageFeedorignal", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("imageFeedheight", new a1.d_2.a_2("imageFeedheight", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("feedUserfirstName", new a1.d_2.a_2("feedUserfirstName", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("feedUserlastName", new a1.d_2.a_2("feedUserlastName", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("feedUserorganisationName", new a1.d_2.a_2("feedUserorganisationName", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("feedUserid", new a1.d_2.a_2("feedUserid", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("feedUserdesignation", new a1.d_2.a_2("feedUserdesignation", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("feedUserhbUserId", new a1.d_2.a_2("feedUserhbUserId", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("feedUserprofilePicturesthumb", new a1.d_2.a_2("feedUserprofilePicturesthumb", "TEXT", false, 0, null, 1));
                _columnsFeedsItem.put("feedUserprofilePicturesorignal", new a1.d_2.a_2("feedUserprofilePicturesorignal", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysFeedsItem = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesFeedsItem = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoFeedsItem = new a1.d_2("feedsItem", _columnsFeedsItem, _foreignKeysFeedsItem, _indicesFeedsItem);
                final a1.d_2 _existingFeedsItem = a1.d_2.a(_db, "feedsItem");
                if (!_infoFeedsItem.equals(_existingFeedsItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "feedsItem(com.torritra.models.feeds.FeedsItem).\n"
                            + " Expected:\n" + _infoFeedsItem + "\n"
                            + " Found:\n" + _existingFeedsItem);
                }
                // Navigate expects 66 columns, the second largest map here after StateCall's 77.
                // The hint gives 128 buckets with a threshold of 96, so there is no resize.
                final HashMap<String, a1.d_2.a_2> _columnsNavigate = new HashMap<String, a1.d_2.a_2>(66);
                _columnsNavigate.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsNavigate.put("navigate", new a1.d_2.a_2("navigate", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("staticType", new a1.d_2.a_2("staticType", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("hasCommunity", new a1.d_2.a_2("hasCommunity", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("scheduleReminder", new a1.d_2.a_2("scheduleReminder", "INTEGER", false, 0, null, 1));
                _columnsNavigate.put("profileScore", new a1.d_2.a_2("profileScore", "INTEGER", false, 0, null, 1));
                _columnsNavigate.put("messaging", new a1.d_2.a_2("messaging", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("productTour", new a1.d_2.a_2("productTour", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("isScheduleRegister", new a1.d_2.a_2("isScheduleRegister", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("viewProfile", new a1.d_2.a_2("viewProfile", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("userRole", new a1.d_2.a_2("userRole", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("meeting", new a1.d_2.a_2("meeting", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("showOnboarding", new a1.d_2.a_2("showOnboarding", "INTEGER", false, 0, null, 1));
                _columnsNavigate.put("meetingReminder", new a1.d_2.a_2("meetingReminder", "INTEGER", false, 0, null, 1));
                _columnsNavigate.put("isGeneralSurveyVisible", new a1.d_2.a_2("isGeneralSurveyVisible", "INTEGER", false, 0, null, 1));
                _columnsNavigate.put("userDatacountry", new a1.d_2.a_2("userDatacountry", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("userDatafacebookUrl", new a1.d_2.a_2("userDatafacebookUrl", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("userDatalastName", new a1.d_2.a_2("userDatalastName", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("userDatainstagramLink", new a1.d_2.a_2("userDatainstagramLink", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("userDatagender", new a1.d_2.a_2("userDatagender", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("userDatacity", new a1.d_2.a_2("userDatacity", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("userDatalinkdinUrl", new a1.d_2.a_2("userDatalinkdinUrl", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("userDataabout", new a1.d_2.a_2("userDataabout", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("userDataorganisationName", new a1.d_2.a_2("userDataorganisationName", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("userDatawhatsappNumber", new a1.d_2.a_2("userDatawhatsappNumber", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("userDatadominantColor", new a1.d_2.a_2("userDatadominantColor", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("userDatafirstName", new a1.d_2.a_2("userDatafirstName", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("userDatauserId", new a1.d_2.a_2("userDatauserId", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("userDataid", new a1.d_2.a_2("userDataid", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("userDatadesignation", new a1.d_2.a_2("userDatadesignation", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("userDatastate", new a1.d_2.a_2("userDatastate", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("userDatatwitterUrl", new a1.d_2.a_2("userDatatwitterUrl", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("userDataprofilePicturesthumb", new a1.d_2.a_2("userDataprofilePicturesthumb", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("userDataprofilePicturesorignal", new a1.d_2.a_2("userDataprofilePicturesorignal", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("profileintrests", new a1.d_2.a_2("profileintrests", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("profileexhibitorId", new a1.d_2.a_2("profileexhibitorId", "INTEGER", false, 0, null, 1));
                _columnsNavigate.put("profilehost_id", new a1.d_2.a_2("profilehost_id", "INTEGER", false, 0, null, 1));
                _columnsNavigate.put("profileonboardingDone", new a1.d_2.a_2("profileonboardingDone", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("profilegroups", new a1.d_2.a_2("profilegroups", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("profiletimeZone", new a1.d_2.a_2("profiletimeZone", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("profileindustry", new a1.d_2.a_2("profileindustry", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("profilelanguage", new a1.d_2.a_2("profilelanguage", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("profileproductTour", new a1.d_2.a_2("profileproductTour", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("profileaccessType", new a1.d_2.a_2("profileaccessType", "INTEGER", false, 0, null, 1));
                _columnsNavigate.put("profiletimeFormat", new a1.d_2.a_2("profiletimeFormat", "INTEGER", false, 0, null, 1));
                _columnsNavigate.put("profileid", new a1.d_2.a_2("profileid", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("profileappLanguage", new a1.d_2.a_2("profileappLanguage", "INTEGER", false, 0, null, 1));
                _columnsNavigate.put("profilespeaker_id", new a1.d_2.a_2("profilespeaker_id", "INTEGER", false, 0, null, 1));
                _columnsNavigate.put("profileqrCodeHash", new a1.d_2.a_2("profileqrCodeHash", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("profilelooklookingFor", new a1.d_2.a_2("profilelooklookingFor", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("profileofferoffering", new a1.d_2.a_2("profileofferoffering", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("partnerDetailseName", new a1.d_2.a_2("partnerDetailseName", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("partnerDetailsstaticType", new a1.d_2.a_2("partnerDetailsstaticType", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("partnerDetailseProfileImg", new a1.d_2.a_2("partnerDetailseProfileImg", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("partnerDetailseId", new a1.d_2.a_2("partnerDetailseId", "INTEGER", false, 0, null, 1));
                _columnsNavigate.put("partnerDetailsisManageProfile", new a1.d_2.a_2("partnerDetailsisManageProfile", "INTEGER", false, 0, null, 1));
                _columnsNavigate.put("partnerDetailsisPremium", new a1.d_2.a_2("partnerDetailsisPremium", "INTEGER", false, 0, null, 1));
                _columnsNavigate.put("partnerDetailsisShowAnalytics", new a1.d_2.a_2("partnerDetailsisShowAnalytics", "INTEGER", false, 0, null, 1));
                _columnsNavigate.put("communityFunctionalityvote", new a1.d_2.a_2("communityFunctionalityvote", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("communityFunctionalitypost", new a1.d_2.a_2("communityFunctionalitypost", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("communityFunctionalityvideo", new a1.d_2.a_2("communityFunctionalityvideo", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("communityFunctionalityintro", new a1.d_2.a_2("communityFunctionalityintro", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("communityFunctionalityagenda", new a1.d_2.a_2("communityFunctionalityagenda", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("communityFunctionalitypoll", new a1.d_2.a_2("communityFunctionalitypoll", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("communityFunctionalityphoto", new a1.d_2.a_2("communityFunctionalityphoto", "TEXT", false, 0, null, 1));
                _columnsNavigate.put("communityFunctionalitycomment", new a1.d_2.a_2("communityFunctionalitycomment", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysNavigate = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesNavigate = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoNavigate = new a1.d_2("Navigate", _columnsNavigate, _foreignKeysNavigate, _indicesNavigate);
                final a1.d_2 _existingNavigate = a1.d_2.a(_db, "Navigate");
                if (!_infoNavigate.equals(_existingNavigate)) {
                    return new RoomOpenHelper.ValidationResult(false, "Navigate(com.torritra.models.navigate.NavigateCallResponse).\n"
                            + " Expected:\n" + _infoNavigate + "\n"
                            + " Found:\n" + _existingNavigate);
                }
                // Lounge has five columns, and apiCurrentMilli is INTEGER here, as declared in
                // this table's CREATE statement.
                final HashMap<String, a1.d_2.a_2> _columnsLounge = new HashMap<String, a1.d_2.a_2>(5);
                _columnsLounge.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsLounge.put("apiCurrentMilli", new a1.d_2.a_2("apiCurrentMilli", "INTEGER", false, 0, null, 1));
                _columnsLounge.put("loungeTables", new a1.d_2.a_2("loungeTables", "TEXT", false, 0, null, 1));
                _columnsLounge.put("loungeTablesCount", new a1.d_2.a_2("loungeTablesCount", "INTEGER", false, 0, null, 1));
                _columnsLounge.put("totalPages", new a1.d_2.a_2("totalPages", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysLounge = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesLounge = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoLounge = new a1.d_2("Lounge", _columnsLounge, _foreignKeysLounge, _indicesLounge);
                final a1.d_2 _existingLounge = a1.d_2.a(_db, "Lounge");
                if (!_infoLounge.equals(_existingLounge)) {
                    return new RoomOpenHelper.ValidationResult(false, "Lounge(com.torritra.models.lounge.LoungeResponse).\n"
                            + " Expected:\n" + _infoLounge + "\n"
                            + " Found:\n" + _existingLounge);
                }
                // Leaderboardpoint is a separate table from Leaderboard and keeps rule and score
                // as TEXT.
                final HashMap<String, a1.d_2.a_2> _columnsLeaderboardpoint = new HashMap<String, a1.d_2.a_2>(3);
                _columnsLeaderboardpoint.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsLeaderboardpoint.put("rule", new a1.d_2.a_2("rule", "TEXT", false, 0, null, 1));
                _columnsLeaderboardpoint.put("score", new a1.d_2.a_2("score", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysLeaderboardpoint = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesLeaderboardpoint = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoLeaderboardpoint = new a1.d_2("Leaderboardpoint", _columnsLeaderboardpoint, _foreignKeysLeaderboardpoint, _indicesLeaderboardpoint);
                final a1.d_2 _existingLeaderboardpoint = a1.d_2.a(_db, "Leaderboardpoint");
                if (!_infoLeaderboardpoint.equals(_existingLeaderboardpoint)) {
                    return new RoomOpenHelper.ValidationResult(false, "Leaderboardpoint(com.torritra.models.leaderboard.LeaderBoardPointsResponse).\n"
                            + " Expected:\n" + _infoLeaderboardpoint + "\n"
                            + " Found:\n" + _existingLeaderboardpoint);
                }
                // exhibitorAnalytics expects 17 columns: 15 INTEGER and 2 TEXT, filterFields and
                // analytics. limit appears here as a plain key, without backticks.
                final HashMap<String, a1.d_2.a_2> _columnsExhibitorAnalytics = new HashMap<String, a1.d_2.a_2>(17);
                _columnsExhibitorAnalytics.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsExhibitorAnalytics.put("isShowAnalytics", new a1.d_2.a_2("isShowAnalytics", "INTEGER", false, 0, null, 1));
                _columnsExhibitorAnalytics.put("profileDownloadCount", new a1.d_2.a_2("profileDownloadCount", "INTEGER", false, 0, null, 1));
                _columnsExhibitorAnalytics.put("loungeMeetingCount", new a1.d_2.a_2("loungeMeetingCount", "INTEGER", false, 0, null, 1));
                _columnsExhibitorAnalytics.put("filterFields", new a1.d_2.a_2("filterFields", "TEXT", false, 0, null, 1));
                _columnsExhibitorAnalytics.put("ctaCount", new a1.d_2.a_2("ctaCount", "INTEGER", false, 0, null, 1));
                _columnsExhibitorAnalytics.put("businessCount", new a1.d_2.a_2("businessCount", "INTEGER", false, 0, null, 1));
                _columnsExhibitorAnalytics.put("analytics", new a1.d_2.a_2("analytics", "TEXT", false, 0, null, 1));
                _columnsExhibitorAnalytics.put("chatCount", new a1.d_2.a_2("chatCount", "INTEGER", false, 0, null, 1));
                _columnsExhibitorAnalytics.put("limit", new a1.d_2.a_2("limit", "INTEGER", false, 0, null, 1));
                _columnsExhibitorAnalytics.put("totalPages", new a1.d_2.a_2("totalPages", "INTEGER", false, 0, null, 1));
                _columnsExhibitorAnalytics.put("profileViewCount", new a1.d_2.a_2("profileViewCount", "INTEGER", false, 0, null, 1));
                _columnsExhibitorAnalytics.put("currentPage", new a1.d_2.a_2("currentPage", "INTEGER", false, 0, null, 1));
                _columnsExhibitorAnalytics.put("videoViewCount", new a1.d_2.a_2("videoViewCount", "INTEGER", false, 0, null, 1));
                _columnsExhibitorAnalytics.put("meetingCount", new a1.d_2.a_2("meetingCount", "INTEGER", false, 0, null, 1));
                _columnsExhibitorAnalytics.put("imageViewCount", new a1.d_2.a_2("imageViewCount", "INTEGER", false, 0, null, 1));
                _columnsExhibitorAnalytics.put("leadsScanned", new a1.d_2.a_2("leadsScanned", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysExhibitorAnalytics = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesExhibitorAnalytics = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoExhibitorAnalytics = new a1.d_2("exhibitorAnalytics", _columnsExhibitorAnalytics, _foreignKeysExhibitorAnalytics, _indicesExhibitorAnalytics);
                final a1.d_2 _existingExhibitorAnalytics = a1.d_2.a(_db, "exhibitorAnalytics");
                if (!_infoExhibitorAnalytics.equals(_existingExhibitorAnalytics)) {
                    return new RoomOpenHelper.ValidationResult(false, "exhibitorAnalytics(com.torritra.models.weldetec.ExhibitorAnalyticsResponse).\n"
                            + " Expected:\n" + _infoExhibitorAnalytics + "\n"
                            + " Found:\n" + _existingExhibitorAnalytics);
                }
                // ExhibitorData expects 33 columns. Six entries carry true: profileId, which also
                // has the key marker, and the five INTEGER flags, each with 0 because none of them
                // is part of the key.
                final HashMap<String, a1.d_2.a_2> _columnsExhibitorData = new HashMap<String, a1.d_2.a_2>(33);
                _columnsExhibitorData.put("spotlightBannerType", new a1.d_2.a_2("spotlightBannerType", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("twitterUrl", new a1.d_2.a_2("twitterUrl", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("description", new a1.d_2.a_2("description", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("productVideos", new a1.d_2.a_2("productVideos", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("multipleFile", new a1.d_2.a_2("multipleFile", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("websiteUrl", new a1.d_2.a_2("websiteUrl", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("ctaTitle", new a1.d_2.a_2("ctaTitle", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("organiserId", new a1.d_2.a_2("organiserId", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("fbUrl", new a1.d_2.a_2("fbUrl", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("ctaButtonLabel", new a1.d_2.a_2("ctaButtonLabel", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("phoneCode", new a1.d_2.a_2("phoneCode", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("profileId", new a1.d_2.a_2("profileId", "TEXT", true, 1, null, 1));
                _columnsExhibitorData.put("profileImg", new a1.d_2.a_2("profileImg", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("ctaLink", new a1.d_2.a_2("ctaLink", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("email", new a1.d_2.a_2("email", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("ctaDescription", new a1.d_2.a_2("ctaDescription", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("brochure", new a1.d_2.a_2("brochure", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("linkedUrl", new a1.d_2.a_2("linkedUrl", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("brochureFileName", new a1.d_2.a_2("brochureFileName", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("whatsappNo", new a1.d_2.a_2("whatsappNo", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("productImages", new a1.d_2.a_2("productImages", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("phone", new a1.d_2.a_2("phone", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("spotlightBanner", new a1.d_2.a_2("spotlightBanner", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("listBannerImage", new a1.d_2.a_2("listBannerImage", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("smallBannerImage", new a1.d_2.a_2("smallBannerImage", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("name", new a1.d_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("location", new a1.d_2.a_2("location", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("instagramUrl", new a1.d_2.a_2("instagramUrl", "TEXT", false, 0, null, 1));
                _columnsExhibitorData.put("liveChat", new a1.d_2.a_2("liveChat", "INTEGER", true, 0, null, 1));
                _columnsExhibitorData.put("qna", new a1.d_2.a_2("qna", "INTEGER", true, 0, null, 1));
                _columnsExhibitorData.put("qnaModeration", new a1.d_2.a_2("qnaModeration", "INTEGER", true, 0, null, 1));
                _columnsExhibitorData.put("livePolls", new a1.d_2.a_2("livePolls", "INTEGER", true, 0, null, 1));
                _columnsExhibitorData.put("qnaAnonymous", new a1.d_2.a_2("qnaAnonymous", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysExhibitorData = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesExhibitorData = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoExhibitorData = new a1.d_2("ExhibitorData", _columnsExhibitorData, _foreignKeysExhibitorData, _indicesExhibitorData);
                final a1.d_2 _existingExhibitorData = a1.d_2.a(_db, "ExhibitorData");
                if (!_infoExhibitorData.equals(_existingExhibitorData)) {
                    return new RoomOpenHelper.ValidationResult(false, "ExhibitorData(com.torritra.models.weldetec.ExhibitorResponse).\n"
                            + " Expected:\n" + _infoExhibitorData + "\n"
                            + " Found:\n" + _existingExhibitorData);
                }
                // MeetingsJoin has six columns, keyed on id, which is TEXT NOT NULL.
                // timerEndTimeMilli is the only INTEGER column, while channelUserTokenExpiryMilli
                // is TEXT.
                final HashMap<String, a1.d_2.a_2> _columnsMeetingsJoin = new HashMap<String, a1.d_2.a_2>(6);
                _columnsMeetingsJoin.put("id", new a1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsMeetingsJoin.put("channelUserScreenShareToken", new a1.d_2.a_2("channelUserScreenShareToken", "TEXT", false, 0, null, 1));
                _columnsMeetingsJoin.put("channelUserToken", new a1.d_2.a_2("channelUserToken", "TEXT", false, 0, null, 1));
                _columnsMeetingsJoin.put("channelUserTokenExpiryMilli", new a1.d_2.a_2("channelUserTokenExpiryMilli", "TEXT", false, 0, null, 1));
                _columnsMeetingsJoin.put("timerEndTimeMilli", new a1.d_2.a_2("timerEndTimeMilli", "INTEGER", false, 0, null, 1));
                _columnsMeetingsJoin.put("slotDuration", new a1.d_2.a_2("slotDuration", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysMeetingsJoin = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesMeetingsJoin = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoMeetingsJoin = new a1.d_2("MeetingsJoin", _columnsMeetingsJoin, _foreignKeysMeetingsJoin, _indicesMeetingsJoin);
                final a1.d_2 _existingMeetingsJoin = a1.d_2.a(_db, "MeetingsJoin");
                if (!_infoMeetingsJoin.equals(_existingMeetingsJoin)) {
                    return new RoomOpenHelper.ValidationResult(false, "MeetingsJoin(com.torritra.models.meeting.MeetingJoinResponse).\n"
                            + " Expected:\n" + _infoMeetingsJoin + "\n"
                            + " Found:\n" + _existingMeetingsJoin);
                }
                // ListSchedule expects 27 columns. primaryKeyID gets false and 1, while id gets
                // true and 0: non-null but not part of the key, exactly as declared.
                final HashMap<String, a1.d_2.a_2> _columnsListSchedule = new HashMap<String, a1.d_2.a_2>(27);
                _columnsListSchedule.put("primaryKeyID", new a1.d_2.a_2("primaryKeyID", "INTEGER", false, 1, null, 1));
                _columnsListSchedule.put("requestedBy", new a1.d_2.a_2("requestedBy", "TEXT", false, 0, null, 1));
                _columnsListSchedule.put("slotDuration", new a1.d_2.a_2("slotDuration", "TEXT", false, 0, null, 1));
                _columnsListSchedule.put("eventId", new a1.d_2.a_2("eventId", "INTEGER", false, 0, null, 1));
                _columnsListSchedule.put("meetingStatus", new a1.d_2.a_2("meetingStatus", "TEXT", false, 0, null, 1));
                _columnsListSchedule.put("meetingStartTimeMilli", new a1.d_2.a_2("meetingStartTimeMilli", "INTEGER", false, 0, null, 1));
                _columnsListSchedule.put("id", new a1.d_2.a_2("id", "TEXT", true, 0, null, 1));
                _columnsListSchedule.put("message", new a1.d_2.a_2("message", "TEXT", false, 0, null, 1));
                _columnsListSchedule.put("target", new a1.d_2.a_2("target", "TEXT", false, 0, null, 1));
                _columnsListSchedule.put("meetingEndTimeMilli", new a1.d_2.a_2("meetingEndTimeMilli", "INTEGER", false, 0, null, 1));
                _columnsListSchedule.put("isOnsite", new a1.d_2.a_2("isOnsite", "INTEGER", false, 0, null, 1));
                _columnsListSchedule.put("requestedUserfirstName", new a1.d_2.a_2("requestedUserfirstName", "TEXT", false, 0, null, 1));
                _columnsListSchedule.put("requestedUserlastName", new a1.d_2.a_2("requestedUserlastName", "TEXT", false, 0, null, 1));
                _columnsListSchedule.put("requestedUsergroups", new a1.d_2.a_2("requestedUsergroups", "TEXT", false, 0, null, 1));
                _columnsListSchedule.put("requestedUserdesignation", new a1.d_2.a_2("requestedUserdesignation", "TEXT", false, 0, null, 1));
                _columnsListSchedule.put("requestedUserorganisationName", new a1.d_2.a_2("requestedUserorganisationName", "TEXT", false, 0, null, 1));
                _columnsListSchedule.put("requestedUserprofilePicturesthumb", new a1.d_2.a_2("requestedUserprofilePicturesthumb", "TEXT", false, 0, null, 1));
                _columnsListSchedule.put("requestedUserprofilePicturesorignal", new a1.d_2.a_2("requestedUserprofilePicturesorignal", "TEXT", false, 0, null, 1));
                _columnsListSchedule.put("targetUserfirstName", new a1.d_2.a_2("targetUserfirstName", "TEXT", false, 0, null, 1));
                _columnsListSchedule.put("targetUserlastName", new a1.d_2.a_2("targetUserlastName", "TEXT", false, 0, null, 1));
                _columnsListSchedule.put("targetUsergroups", new a1.d_2.a_2("targetUsergroups", "TEXT", false, 0, null, 1));
                _columnsListSchedule.put("targetUserdesignation", new a1.d_2.a_2("targetUserdesignation", "TEXT", false, 0, null, 1));
                _columnsListSchedule.put("targetUserorganisationName", new a1.d_2.a_2("targetUserorganisationName", "TEXT", false, 0, null, 1));
                _columnsListSchedule.put("targetUserprofilePicturesthumb", new a1.d_2.a_2("targetUserprofilePicturesthumb", "TEXT", false, 0, null, 1));
                _columnsListSchedule.put("targetUserprofilePicturesorignal", new a1.d_2.a_2("targetUserprofilePicturesorignal", "TEXT", false, 0, null, 1));
                _columnsListSchedule.put("targetUser_id", new a1.d_2.a_2("targetUser_id", "TEXT", false, 0, null, 1));
                _columnsListSchedule.put("targetUserloc", new a1.d_2.a_2("targetUserloc", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysListSchedule = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesListSchedule = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoListSchedule = new a1.d_2("ListSchedule", _columnsListSchedule, _foreignKeysListSchedule, _indicesListSchedule);
                final a1.d_2 _existingListSchedule = a1.d_2.a(_db, "ListSchedule");
                if (!_infoListSchedule.equals(_existingListSchedule)) {
                    return new RoomOpenHelper.ValidationResult(false, "ListSchedule(com.torritra.models.meeting.ListSchedule).\n"
                            + " Expected:\n" + _infoListSchedule + "\n"
                            + " Found:\n" + _existingListSchedule);
                }
                // Recommendation has three columns, and showGreenDot and recommendation are both
                // TEXT.
                final HashMap<String, a1.d_2.a_2> _columnsRecommendation = new HashMap<String, a1.d_2.a_2>(3);
                _columnsRecommendation.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsRecommendation.put("showGreenDot", new a1.d_2.a_2("showGreenDot", "TEXT", false, 0, null, 1));
                _columnsRecommendation.put("recommendation", new a1.d_2.a_2("recommendation", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysRecommendation = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesRecommendation = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoRecommendation = new a1.d_2("Recommendation", _columnsRecommendation, _foreignKeysRecommendation, _indicesRecommendation);
                final a1.d_2 _existingRecommendation = a1.d_2.a(_db, "Recommendation");
                if (!_infoRecommendation.equals(_existingRecommendation)) {
                    return new RoomOpenHelper.ValidationResult(false, "Recommendation(com.torritra.models.people.RecommendationResponse).\n"
                            + " Expected:\n" + _infoRecommendation + "\n"
                            + " Found:\n" + _existingRecommendation);
                }
                // exhibitorAnalyticsActiveUser has three columns: the key, totalUsers as INTEGER
                // and topUsers as TEXT.
                final HashMap<String, a1.d_2.a_2> _columnsExhibitorAnalyticsActiveUser = new HashMap<String, a1.d_2.a_2>(3);
                _columnsExhibitorAnalyticsActiveUser.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsExhibitorAnalyticsActiveUser.put("totalUsers", new a1.d_2.a_2("totalUsers", "INTEGER", false, 0, null, 1));
                _columnsExhibitorAnalyticsActiveUser.put("topUsers", new a1.d_2.a_2("topUsers", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysExhibitorAnalyticsActiveUser = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesExhibitorAnalyticsActiveUser = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoExhibitorAnalyticsActiveUser = new a1.d_2("exhibitorAnalyticsActiveUser", _columnsExhibitorAnalyticsActiveUser, _foreignKeysExhibitorAnalyticsActiveUser, _indicesExhibitorAnalyticsActiveUser);
                final a1.d_2 _existingExhibitorAnalyticsActiveUser = a1.d_2.a(_db, "exhibitorAnalyticsActiveUser");
                if (!_infoExhibitorAnalyticsActiveUser.equals(_existingExhibitorAnalyticsActiveUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "exhibitorAnalyticsActiveUser(com.torritra.models.weldetec.ExhibitorAnalyticsActiveUserResponse).\n"
                            + " Expected:\n" + _infoExhibitorAnalyticsActiveUser + "\n"
                            + " Found:\n" + _existingExhibitorAnalyticsActiveUser);
                }
                // LoungePeople is the last of the 40 tables checked in this method. Its 29 entries
                // are id, apiCurrentMilli, 21 loungeTable columns and 6 loungeSettings columns.
                final HashMap<String, a1.d_2.a_2> _columnsLoungePeople = new HashMap<String, a1.d_2.a_2>(29);
                _columnsLoungePeople.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsLoungePeople.put("apiCurrentMilli", new a1.d_2.a_2("apiCurrentMilli", "INTEGER", false, 0, null, 1));
                _columnsLoungePeople.put("loungeTablesourceId", new a1.d_2.a_2("loungeTablesourceId", "INTEGER", false, 0, null, 1));
                _columnsLoungePeople.put("loungeTablechannelStartMilli", new a1.d_2.a_2("loungeTablechannelStartMilli", "INTEGER", false, 0, null, 1));
                _columnsLoungePeople.put("loungeTableisAudioAllowed", new a1.d_2.a_2("loungeTableisAudioAllowed", "INTEGER", false, 0, null, 1));
                _columnsLoungePeople.put("loungeTablemeetingLimit", new a1.d_2.a_2("loungeTablemeetingLimit", "INTEGER", false, 0, null, 1));
                _columnsLoungePeople.put("loungeTableloungeChannelId", new a1.d_2.a_2("loungeTableloungeChannelId", "TEXT", false, 0, null, 1));
                _columnsLoungePeople.put("loungeTablepriority", new a1.d_2.a_2("loungeTablepriority", "INTEGER", false, 0, null, 1));
                _columnsLoungePeople.put("loungeTableisActive", new a1.d_2.a_2("loungeTableisActive", "TEXT", false, 0, null, 1));
                _columnsLoungePeople.put("loungeTabletableName", new a1.d_2.a_2("loungeTabletableName", "TEXT", false, 0, null, 1));
                _columnsLoungePeople.put("loungeTablecapacity", new a1.d_2.a_2("loungeTablecapacity", "INTEGER", false, 0, null, 1));
                _columnsLoungePeople.put("loungeTableloungeImage", new a1.d_2.a_2("loungeTableloungeImage", "TEXT", false, 0, null, 1));
                _columnsLoungePeople.put("loungeTableisVideoAllowed", new a1.d_2.a_2("loungeTableisVideoAllowed", "INTEGER", false, 0, null, 1));
                _columnsLoungePeople.put("loungeTabletableType", new a1.d_2.a_2("loungeTabletableType", "TEXT", false, 0, null, 1));
                _columnsLoungePeople.put("loungeTableupdatedAtMilli", new a1.d_2.a_2("loungeTableupdatedAtMilli", "INTEGER", false, 0, null, 1));
                _columnsLoungePeople.put("loungeTableuserCount", new a1.d_2.a_2("loungeTableuserCount", "INTEGER", false, 0, null, 1));
                _columnsLoungePeople.put("loungeTableisScreenAllowed", new a1.d_2.a_2("loungeTableisScreenAllowed", "INTEGER", false, 0, null, 1));
                _columnsLoungePeople.put("loungeTablechannelExipryMilli", new a1.d_2.a_2("loungeTablechannelExipryMilli", "TEXT", false, 0, null, 1));
                _columnsLoungePeople.put("loungeTabletopic", new a1.d_2.a_2("loungeTabletopic", "TEXT", false, 0, null, 1));
                _columnsLoungePeople.put("loungeTablechannelUsers", new a1.d_2.a_2("loungeTablechannelUsers", "TEXT", false, 0, null, 1));
                _columnsLoungePeople.put("loungeTableid", new a1.d_2.a_2("loungeTableid", "TEXT", false, 0, null, 1));
                _columnsLoungePeople.put("loungeTablecreatedAtMilli", new a1.d_2.a_2("loungeTablecreatedAtMilli", "INTEGER", false, 0, null, 1));
                _columnsLoungePeople.put("loungeTablestatus", new a1.d_2.a_2("loungeTablestatus", "TEXT", false, 0, null, 1));
                _columnsLoungePeople.put("loungeSettingsslotDuration", new a1.d_2.a_2("loungeSettingsslotDuration", "INTEGER", false, 0, null, 1));
                _columnsLoungePeople.put("loungeSettingsisExhibitorLoungeOn", new a1.d_2.a_2("loungeSettingsisExhibitorLoungeOn", "TEXT", false, 0, null, 1));
                _columnsLoungePeople.put("loungeSettingsadminLoungeVideoProvider", new a1.d_2.a_2("loungeSettingsadminLoungeVideoProvider", "TEXT", false, 0, null, 1));
                _columnsLoungePeople.put("loungeSettingsexhibitorMeetingsLimit", new a1.d_2.a_2("loungeSettingsexhibitorMeetingsLimit", "INTEGER", false, 0, null, 1));
                _columnsLoungePeople.put("loungeSettingsid", new a1.d_2.a_2("loungeSettingsid", "TEXT", false, 0, null, 1));
                _columnsLoungePeople.put("loungeSettingsisLoungeOn", new a1.d_2.a_2("loungeSettingsisLoungeOn", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysLoungePeople = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesLoungePeople = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoLoungePeople = new a1.d_2("LoungePeople", _columnsLoungePeople, _foreignKeysLoungePeople, _indicesLoungePeople);
                final a1.d_2 _existingLoungePeople = a1.d_2.a(_db, "LoungePeople");
                if (!_infoLoungePeople.equals(_existingLoungePeople)) {
                    return new RoomOpenHelper.ValidationResult(false, "LoungePeople(com.torritra.models.lounge.LoungePeopleResponse).\n"
                            + " Expected:\n" + _infoLoungePeople + "\n"
                            + " Found:\n" + _existingLoungePeople);
                }
                // Hands the same connection to validateSecondaryTables for the last five names in
                // TABLES.
                final RoomOpenHelper.ValidationResult _secondaryResult = validateSecondaryTables(_db);
                // When _secondaryResult.isValid is false, the same object is returned unchanged, so the
                // message naming the failing secondary table reaches the caller as it is.
                if (!_secondaryResult.isValid) {
                    return _secondaryResult;
                }
                // Reached only when all 45 tables matched. A valid result carries null because
                // there is nothing to report.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Compares the last five tables, PeopleFilter, Notification, multi_event_list,
            // WelcomeVideo and BlockedUsers, in the same way as onValidateSchema. It returns at the first table
            // whose expected description differs from the one obtained for _db. It returns the
            // true result only when all five match. The only caller shown is onValidateSchema, after its own 40
            // tables have passed.
            public final RoomOpenHelper.ValidationResult validateSecondaryTables(
                    final SupportSQLiteDatabase _db) {
                // PeopleFilter has four columns: the key, listFilter as TEXT, and two INTEGER
                // paging counters.
                final HashMap<String, a1.d_2.a_2> _columnsPeopleFilter = new HashMap<String, a1.d_2.a_2>(4);
                _columnsPeopleFilter.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsPeopleFilter.put("listFilter", new a1.d_2.a_2("listFilter", "TEXT", false, 0, null, 1));
                _columnsPeopleFilter.put("totalPages", new a1.d_2.a_2("totalPages", "INTEGER", false, 0, null, 1));
                _columnsPeopleFilter.put("currentPage", new a1.d_2.a_2("currentPage", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysPeopleFilter = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesPeopleFilter = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoPeopleFilter = new a1.d_2("PeopleFilter", _columnsPeopleFilter, _foreignKeysPeopleFilter, _indicesPeopleFilter);
                final a1.d_2 _existingPeopleFilter = a1.d_2.a(_db, "PeopleFilter");
                if (!_infoPeopleFilter.equals(_existingPeopleFilter)) {
                    return new RoomOpenHelper.ValidationResult(false, "PeopleFilter(com.torritra.models.people.PeopleFilterResponse).\n"
                            + " Expected:\n" + _infoPeopleFilter + "\n"
                            + " Found:\n" + _existingPeopleFilter);
                }
                // Notification expects seven columns, and list is the only TEXT one.
                final HashMap<String, a1.d_2.a_2> _columnsNotification = new HashMap<String, a1.d_2.a_2>(7);
                _columnsNotification.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsNotification.put("userNotCount", new a1.d_2.a_2("userNotCount", "INTEGER", false, 0, null, 1));
                _columnsNotification.put("unread", new a1.d_2.a_2("unread", "INTEGER", false, 0, null, 1));
                _columnsNotification.put("count", new a1.d_2.a_2("count", "INTEGER", false, 0, null, 1));
                _columnsNotification.put("totalPages", new a1.d_2.a_2("totalPages", "INTEGER", false, 0, null, 1));
                _columnsNotification.put("list", new a1.d_2.a_2("list", "TEXT", false, 0, null, 1));
                _columnsNotification.put("orgNotCount", new a1.d_2.a_2("orgNotCount", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysNotification = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesNotification = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoNotification = new a1.d_2("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
                final a1.d_2 _existingNotification = a1.d_2.a(_db, "Notification");
                if (!_infoNotification.equals(_existingNotification)) {
                    return new RoomOpenHelper.ValidationResult(false, "Notification(com.torritra.models.notification.NotificationResponse).\n"
                            + " Expected:\n" + _infoNotification + "\n"
                            + " Found:\n" + _existingNotification);
                }
                // multi_event_list has ten columns. id is the key with false and 1, and entries go
                // in the CREATE statement's order, starting with bannerImage.
                final HashMap<String, a1.d_2.a_2> _columnsMultiEventList = new HashMap<String, a1.d_2.a_2>(10);
                _columnsMultiEventList.put("bannerImage", new a1.d_2.a_2("bannerImage", "TEXT", false, 0, null, 1));
                _columnsMultiEventList.put("startTimeMilli", new a1.d_2.a_2("startTimeMilli", "INTEGER", false, 0, null, 1));
                _columnsMultiEventList.put("address", new a1.d_2.a_2("address", "TEXT", false, 0, null, 1));
                _columnsMultiEventList.put("organiserId", new a1.d_2.a_2("organiserId", "INTEGER", false, 0, null, 1));
                _columnsMultiEventList.put("name", new a1.d_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsMultiEventList.put("communityVersion", new a1.d_2.a_2("communityVersion", "INTEGER", false, 0, null, 1));
                _columnsMultiEventList.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsMultiEventList.put("type", new a1.d_2.a_2("type", "TEXT", false, 0, null, 1));
                _columnsMultiEventList.put("endTimeMilli", new a1.d_2.a_2("endTimeMilli", "INTEGER", false, 0, null, 1));
                _columnsMultiEventList.put("logoImage", new a1.d_2.a_2("logoImage", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysMultiEventList = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesMultiEventList = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoMultiEventList = new a1.d_2("multi_event_list", _columnsMultiEventList, _foreignKeysMultiEventList, _indicesMultiEventList);
                final a1.d_2 _existingMultiEventList = a1.d_2.a(_db, "multi_event_list");
                if (!_infoMultiEventList.equals(_existingMultiEventList)) {
                    return new RoomOpenHelper.ValidationResult(false, "multi_event_list(com.torritra.models.event_list.EventListItem).\n"
                            + " Expected:\n" + _infoMultiEventList + "\n"
                            + " Found:\n" + _existingMultiEventList);
                }
                // In WelcomeVideo, id is the key without NOT NULL and welcomeVideoId is NOT NULL
                // without being the key, so the flag and the key number are crossed between the
                // two entries.
                final HashMap<String, a1.d_2.a_2> _columnsWelcomeVideo = new HashMap<String, a1.d_2.a_2>(2);
                _columnsWelcomeVideo.put("id", new a1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsWelcomeVideo.put("welcomeVideoId", new a1.d_2.a_2("welcomeVideoId", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysWelcomeVideo = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesWelcomeVideo = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoWelcomeVideo = new a1.d_2("WelcomeVideo", _columnsWelcomeVideo, _foreignKeysWelcomeVideo, _indicesWelcomeVideo);
                final a1.d_2 _existingWelcomeVideo = a1.d_2.a(_db, "WelcomeVideo");
                if (!_infoWelcomeVideo.equals(_existingWelcomeVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "WelcomeVideo(com.torritra.models.welcomevideo.WelcomeModel).\n"
                            + " Expected:\n" + _infoWelcomeVideo + "\n"
                            + " Found:\n" + _existingWelcomeVideo);
                }
                // BlockedUsers is the only table whose entries all carry true, matching its six
                // NOT NULL columns, and userID alone carries the key marker.
                final HashMap<String, a1.d_2.a_2> _columnsBlockedUsers = new HashMap<String, a1.d_2.a_2>(6);
                _columnsBlockedUsers.put("userID", new a1.d_2.a_2("userID", "TEXT", true, 1, null, 1));
                _columnsBlockedUsers.put("profileURL", new a1.d_2.a_2("profileURL", "TEXT", true, 0, null, 1));
                _columnsBlockedUsers.put("firstName", new a1.d_2.a_2("firstName", "TEXT", true, 0, null, 1));
                _columnsBlockedUsers.put("lastName", new a1.d_2.a_2("lastName", "TEXT", true, 0, null, 1));
                _columnsBlockedUsers.put("designation", new a1.d_2.a_2("designation", "TEXT", true, 0, null, 1));
                _columnsBlockedUsers.put("organization", new a1.d_2.a_2("organization", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysBlockedUsers = new HashSet(0);
                final HashSet<a1.d_2.d_3> _indicesBlockedUsers = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoBlockedUsers = new a1.d_2("BlockedUsers", _columnsBlockedUsers, _foreignKeysBlockedUsers, _indicesBlockedUsers);
                final a1.d_2 _existingBlockedUsers = a1.d_2.a(_db, "BlockedUsers");
                if (!_infoBlockedUsers.equals(_existingBlockedUsers)) {
                    return new RoomOpenHelper.ValidationResult(false, "BlockedUsers(com.torritra.models.block.user.BlockedUsers).\n"
                            + " Expected:\n" + _infoBlockedUsers + "\n"
                            + " Found:\n" + _existingBlockedUsers);
                }
                // All five secondary tables matched, so onValidateSchema goes on to return its own
                // valid result.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "85de4475ff270b002881e3762ed3731c", "2fe7502d8f1e40caeceabaf35baab7ec");
        // Only the context and the name are read from configuration here; the configuration object
        // was already passed whole to the RoomOpenHelper constructor.
        final Context _context = configuration.context;
        // The name is forwarded unchanged, including null, which SQLite open helpers treat as an
        // in-memory database with no file behind it.
        final String _name = configuration.name;
        // The check runs after _openCallback is built but before the helper is created. A null
        // context therefore fails here, before anything in createAllTables or onValidateSchema has run.
        if (_context == null) {
            // The IllegalArgumentException reaches whoever asked for the open helper, and its
            // message names the missing context.
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The callback is the RoomOpenHelper built above, so every create, upgrade and open event
        // from the helper lands in the delegate methods.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        // The factory comes from the configuration, so the SQLite implementation is chosen by
        // whoever built it. Creating the helper does not open the file; that happens on the first
        // getWritableDatabase or getReadableDatabase call.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

  /** Empties every table in one transaction, then checkpoints and compacts the file. */
  @Override
  public void clearAllTables() {
    // Emptying 45 tables and running VACUUM can take a while, so a call from the main thread is
    // rejected by this base-class check before any work starts, unless main-thread queries were
    // allowed.
    super.assertNotMainThread();
    // getWritableDatabase opens the file if it is not open yet, which can run createAllTables or
    // the validation above before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction covers all 45 DELETE statements, so either every table is emptied or, if
      // one statement throws, none are.
      super.beginTransaction();
      // Only names in TABLES are cleared. room_master_table is not in the array, so the stored
      // identity hash survives and the next open still validates.
      for (String table : TABLES) {
        // A DELETE without WHERE removes every row but keeps the table. For AUTOINCREMENT tables
        // SQLite keeps its sqlite_sequence counter, so new ids continue above the old highest
        // instead of restarting at 1.
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      // Marked successful only after the loop ends without an exception. If any DELETE throws,
      // this is skipped and endTransaction rolls back every deletion.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both paths, so after a failed DELETE the checkpoint and VACUUM below still run
      // before the exception continues to the caller.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open, for example when clearAllTables runs inside runInTransaction.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file, so the space freed by the deletes is returned to the file
        // system instead of staying as free pages.
        _db.execSQL("VACUUM");
      }
    }
  }
}
