package com.torritra.database;

import java.util.HashMap;
import java.util.Set;

import androidx.room.InvalidationTracker;

import app.db.ActiveUserCacheDao;
import app.db.ActiveUserDaoImpl;
import db.ActivityFileCallback;
import db.ActivityFileDaoImpl;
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
import db.DescriptionFragment;
import db.ExhibitorAnalyticsFragment;
import app.db.ExhibitorCacheDao;
import db.ExhibitorCacheDaoImpl;
import db.FeedDao;
import db.FileSelectionCallback;
import db.FilterFragment;
import db.FilterSheetFragment;
import db.ItemListFragment;
import db.LeaderboardDao;
import db.LeaderboardDaoImpl;
import db.LiveRoomFragment;
import db.LoungeDao;
import db.MeetingDao;
import db.NoteDao;
import db.NotificationDao;
import db.NotificationDaoImpl;
import db.ParticipantDaoImpl;
import db.ParticipantListAdapter;
import db.PeopleDetailDaoImpl;
import db.PeopleDetailFragment;
import db.PeopleFilterDao;
import db.PeopleFilterDaoImpl;
import db.PollDao;
import db.PopupItemClickListener2;
import db.PreferenceStore;
import db.ProductDao;
import db.ProductFilesFragment;
import db.ProductLoadContinuation;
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
import db.VideoPlayerDaoImpl;
import db.VideoPlayerHolder;

/**
 * Room database implementation. Each getter below lazily builds one accessor bound to this
 * database, and createInvalidationTracker lists the tables whose changes can be observed.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each volatile field stays null until its getter first runs, then holds one instance for the
   * life of this object. Being volatile means a thread on the unlocked fast path sees a fully
   * constructed object, not a partly initialised one. In the shown code these fields are only
   * assigned inside synchronized(this).
   */
  public volatile PeopleDetailFragment peopleDetailFragment;

  public volatile CustomToast customToast;

  public volatile ScheduleDao scheduleDao;

  public volatile TagDao tagDao;

  public volatile BaseFragment3 baseFragment3;

  public volatile FilterFragment filterFragment;

  public volatile NoteDao noteDao;

  public volatile PollDao pollDao;

  public volatile SessionDao sessionDao;

  public volatile AlertPositiveListener alertPositiveListener;

  public volatile QnaDao qnaDao;

  public volatile PreferenceStore preferenceStore;

  public volatile FeedDao feedDao;

  public volatile VideoPlayerHolder videoPlayerHolder;

  public volatile ChatAdapter chatAdapter;

  public volatile AnalyticsCacheDao analyticsCacheDao;

  public volatile ActiveUserCacheDao activeUserCacheDao;

  public volatile ExhibitorCacheDao exhibitorCacheDao;

  public volatile LeaderboardDao leaderboardDao;

  public volatile ActivityFileCallback activityFileCallback;

  public volatile ProfileFragment profileFragment;

  public volatile LoungeDao loungeDao;

  public volatile BaseFragment4 baseFragment4;

  public volatile PeopleFilterDao peopleFilterDao;

  public volatile BlockedUsersRepository blockedUsersRepository;

  public volatile NotificationDao notificationDao;

  public volatile ProductDao productDao;

  public volatile AttendeeAdapter attendeeAdapter;

  public volatile RoomRepository roomRepository;

  public volatile ParticipantListAdapter participantListAdapter;

  public volatile PopupItemClickListener2 popupItemClickListener2;

  public volatile SpeakerDataSource speakerDataSource;

  public volatile AgendaDao agendaDao;

  public volatile ExhibitorAnalyticsFragment exhibitorAnalyticsFragment;

  public volatile FileSelectionCallback fileSelectionCallback;

  public volatile CoverImageDeleteListener coverImageDeleteListener;

  public volatile ProductFilesFragment productFilesFragment;

  public volatile CountdownThread countdownThread;

  public volatile MeetingDao meetingDao;

  /**
   * Double-checked lazy initialisation, repeated by every getter below. The unlocked read serves
   * the common case at no locking cost, so only the first callers contend for the monitor.
   */
  @Override
  public ActiveUserCacheDao getActiveUserCacheDao() {
    if (activeUserCacheDao != null) {
      return activeUserCacheDao;
    } else {
      // All getters lock the same monitor, so first-time creation of different accessors runs one
      // at a time. Creation only runs a constructor, so the lock is held briefly.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the instance
        // between the unlocked read and entering this block. Without this test a second instance
        // would be built and would overwrite the first.
        if(activeUserCacheDao == null) {
          activeUserCacheDao = new ActiveUserDaoImpl(this);
        }
        // Returning inside the block means the caller always gets a non-null value, even when the
        // unlocked read missed another thread's write.
        return activeUserCacheDao;
      }
    }
  }

  @Override
  public AnalyticsCacheDao getAnalyticsCacheDao() {
    if (analyticsCacheDao != null) {
      return analyticsCacheDao;
    } else {
      synchronized(this) {
        if(analyticsCacheDao == null) {
          analyticsCacheDao = new AnalyticsCacheDaoImpl(this);
        }
        return analyticsCacheDao;
      }
    }
  }

  @Override
  public ExhibitorCacheDao getExhibitorCacheDao() {
    if (exhibitorCacheDao != null) {
      return exhibitorCacheDao;
    } else {
      synchronized(this) {
        if(exhibitorCacheDao == null) {
          exhibitorCacheDao = new ExhibitorCacheDaoImpl(this);
        }
        return exhibitorCacheDao;
      }
    }
  }

  @Override
  public PeopleDetailFragment getPeopleDetailFragment() {
    if (peopleDetailFragment != null) {
      return peopleDetailFragment;
    } else {
      synchronized(this) {
        if(peopleDetailFragment == null) {
          peopleDetailFragment = new PeopleDetailDaoImpl(this);
        }
        return peopleDetailFragment;
      }
    }
  }

  @Override
  public CustomToast getCustomToast() {
    if (customToast != null) {
      return customToast;
    } else {
      synchronized(this) {
        if(customToast == null) {
          customToast = new CoverImageClickListener(this);
        }
        return customToast;
      }
    }
  }

  @Override
  public CountdownThread getCountdownThread() {
    if (countdownThread != null) {
      return countdownThread;
    } else {
      synchronized(this) {
        if(countdownThread == null) {
          countdownThread = new QrCodeDialog(this);
        }
        return countdownThread;
      }
    }
  }

  @Override
  public CoverImageDeleteListener getCoverImageDeleteListener() {
    if (coverImageDeleteListener != null) {
      return coverImageDeleteListener;
    } else {
      synchronized(this) {
        if(coverImageDeleteListener == null) {
          coverImageDeleteListener = new CoverImageDeleteDaoImpl(this);
        }
        return coverImageDeleteListener;
      }
    }
  }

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

  @Override
  public BaseFragment3 getBaseFragment3() {
    if (baseFragment3 != null) {
      return baseFragment3;
    } else {
      synchronized(this) {
        if(baseFragment3 == null) {
          baseFragment3 = new ShimmerTouchListener(this);
        }
        return baseFragment3;
      }
    }
  }

  @Override
  public PopupItemClickListener2 getPopupItemClickListener2() {
    if (popupItemClickListener2 != null) {
      return popupItemClickListener2;
    } else {
      synchronized(this) {
        if(popupItemClickListener2 == null) {
          popupItemClickListener2 = new FilterSheetFragment(this);
        }
        return popupItemClickListener2;
      }
    }
  }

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

  @Override
  public VideoPlayerHolder getVideoPlayerHolder() {
    if (videoPlayerHolder != null) {
      return videoPlayerHolder;
    } else {
      synchronized(this) {
        if(videoPlayerHolder == null) {
          videoPlayerHolder = new VideoPlayerDaoImpl(this);
        }
        return videoPlayerHolder;
      }
    }
  }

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

  @Override
  public ParticipantListAdapter getParticipantListAdapter() {
    if (participantListAdapter != null) {
      return participantListAdapter;
    } else {
      synchronized(this) {
        if(participantListAdapter == null) {
          participantListAdapter = new ParticipantDaoImpl(this);
        }
        return participantListAdapter;
      }
    }
  }

  @Override
  public LoungeDao getLoungeDao() {
    if (loungeDao != null) {
      return loungeDao;
    } else {
      synchronized(this) {
        if(loungeDao == null) {
          loungeDao = new DescriptionFragment(this);
        }
        return loungeDao;
      }
    }
  }

  @Override
  public ProfileFragment getProfileFragment() {
    if (profileFragment != null) {
      return profileFragment;
    } else {
      synchronized(this) {
        if(profileFragment == null) {
          profileFragment = new ActivityProgressCallback(this);
        }
        return profileFragment;
      }
    }
  }

  @Override
  public ActivityFileCallback getActivityFileCallback() {
    if (activityFileCallback != null) {
      return activityFileCallback;
    } else {
      synchronized(this) {
        if(activityFileCallback == null) {
          activityFileCallback = new ActivityFileDaoImpl(this);
        }
        return activityFileCallback;
      }
    }
  }

  @Override
  public RoomRepository getRoomRepository() {
    if (roomRepository != null) {
      return roomRepository;
    } else {
      synchronized(this) {
        if(roomRepository == null) {
          roomRepository = new ProductLoadContinuation(this);
        }
        return roomRepository;
      }
    }
  }

  @Override
  public MeetingDao getMeetingDao() {
    if (meetingDao != null) {
      return meetingDao;
    } else {
      synchronized(this) {
        if(meetingDao == null) {
          meetingDao = new LiveRoomFragment(this);
        }
        return meetingDao;
      }
    }
  }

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

  @Override
  public ProductDao getProductDao() {
    if (productDao != null) {
      return productDao;
    } else {
      synchronized(this) {
        if(productDao == null) {
          productDao = new ItemListFragment(this);
        }
        return productDao;
      }
    }
  }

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
   * Room calls this while setting up the database. The tracker it returns notifies observers such
   * as LiveData or Flow queries when any listed table changes.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Left empty because no table here maps to a shadow table such as a full-text one, so every
    // change is tracked on the named table itself.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Left empty because no database views are declared, so no view name needs expanding into its
    // underlying tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table an observer may watch must be named here, spelled as its entity declares it.
    // Asking to observe a name that is not in this list makes Room throw. Each name gets an
    // internal id from its position in the list, so a table added to the schema must also be added
    // here before it can be observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","StateCall","event_banner","Rooms","MySession","Leaderboard","Speaker","Meetings","exhibitorList","exhibitorCategory","exhibitorTag","exhibitorAddBookmark","exhibitorRemoveBookmark","Session","AgendaInfo","AgendaItemItem","RoomData","exhibitorDetails","exhibitorRating","exhibitorTeamMember","SessionFilter","SessionTagsItem","poll","getPollList","submitVote","actionPoll","qnaQuestion","qnaVote","getQnaQuestion","feedsItem","Navigate","Lounge","Leaderboardpoint","exhibitorAnalytics","ExhibitorData","MeetingsJoin","ListSchedule","Recommendation","exhibitorAnalyticsActiveUser","LoungePeople","PeopleFilter","Notification","multi_event_list","WelcomeVideo","BlockedUsers");
  }
}
