/*
 * Hands out this database's data-access objects lazily: each getter builds its implementation the
 * first time it is asked for one, passing this database to it, and keeps it in a volatile field so
 * every later call returns the same instance. Creation uses double-checked locking on the database
 * object itself, so concurrent first calls still end up sharing one instance per type.
 * getDaoDependencies separately reports, for each DAO interface, the extra classes it relies on,
 * and every list it returns is empty.
 */
package com.torritra.database;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dao.AgendaDao;
import dao.AgendaDao_Impl;
import dao.AnnouncementDao;
import dao.AnnouncementDao_Impl;
import dao.AttendeeDao;
import dao.BadgeDao;
import dao.BannerDao;
import dao.BannerDao_Impl;
import dao.BoothDao;
import dao.BoothDao_Impl;
import dao.CategoryDao;
import dao.CategoryDao_Impl;
import dao.ChatDao;
import dao.ChatDao_Impl;
import dao.ContactDao;
import dao.ContactDao_Impl;
import dao.DocumentDao;
import dao.EventDao;
import dao.ExhibitorDao;
import dao.FavoriteDao;
import dao.FeedDao;
import dao.LanguageDao;
import dao.LeaderboardDao;
import dao.LoungeDao;
import dao.MeetingDao;
import dao.MessageDao;
import dao.MessageDao_Impl;
import dao.NoteDao;
import dao.NotificationDao;
import dao.PhotoDao;
import dao.PollDao;
import dao.ProductDao;
import dao.ProductDao_Impl;
import dao.QuestionDao;
import dao.QuizDao;
import dao.ScheduleDao;
import dao.SessionDao;
import dao.SettingsDao;
import dao.SpeakerDao;
import dao.SpeakerDao_Impl;
import dao.SponsorDao;
import dao.StageDao;
import dao.StageDao_Impl;
import dao.SurveyDao;
import dao.TagDao;
import dao.TicketDao;
import dao.TicketDao_Impl;
import dao.TrackDao;
import dao.TrackDao_Impl;
import dao.TranslationDao;
import dao.VenueDao;
import dao.VenueDao_Impl;
import dao.VideoDao;

/**
 * Silences every warning category for the whole class, so warnings about any edit made here will
 * not be shown either.
 */
@SuppressWarnings("all")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Null until bannerDao first runs, then fixed for the life of this object; volatile so a thread
   * reading it outside the lock sees the fully constructed instance another thread stored.
   */
  public volatile BannerDao cachedBannerDao;

  /**
   * Same rule as the banner field: written once under the lock in announcementDao, read without
   * the lock afterwards.
   */
  public volatile AnnouncementDao cachedAnnouncementDao;


  /**
   * In this class the cached fields are written only by the getters below, each at most once while
   * holding the lock on this.
   */
  public volatile EventDao cachedEventDao;
  public volatile SessionDao cachedSessionDao;
  public volatile SpeakerDao cachedSpeakerDao;
  public volatile SponsorDao cachedSponsorDao;
  public volatile ExhibitorDao cachedExhibitorDao;
  public volatile AttendeeDao cachedAttendeeDao;
  public volatile ScheduleDao cachedScheduleDao;
  public volatile LoungeDao cachedLoungeDao;
  public volatile ChatDao cachedChatDao;
  public volatile MessageDao cachedMessageDao;
  public volatile NotificationDao cachedNotificationDao;
  public volatile ContactDao cachedContactDao;
  public volatile MeetingDao cachedMeetingDao;
  public volatile SettingsDao cachedSettingsDao;

  public volatile BoothDao cachedBoothDao;
  public volatile ProductDao cachedProductDao;
  public volatile TicketDao cachedTicketDao;
  public volatile AgendaDao cachedAgendaDao;
  public volatile CategoryDao cachedCategoryDao;
  public volatile TrackDao cachedTrackDao;
  public volatile VenueDao cachedVenueDao;
  public volatile StageDao cachedStageDao;

  // Each DAO type mapped to the extra classes it depends on; none of them needs any.
  @Override
  public Map<Class<?>, List<Class<?>>> getDaoDependencies() {
    // A new HashMap is built on every call, so callers may change the returned map without
    // touching any shared state; its iteration order is not the order of the put calls.
    HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
    // Collections.emptyList() is immutable, so a caller that tries to add a dependency to any of
    // these lists gets UnsupportedOperationException.
    map.put(EventDao.class, Collections.emptyList());
    map.put(SessionDao.class, Collections.emptyList());
    map.put(SpeakerDao.class, Collections.emptyList());
    map.put(SponsorDao.class, Collections.emptyList());
    map.put(ExhibitorDao.class, Collections.emptyList());
    map.put(AttendeeDao.class, Collections.emptyList());
    map.put(ScheduleDao.class, Collections.emptyList());
    map.put(LoungeDao.class, Collections.emptyList());
    map.put(ChatDao.class, Collections.emptyList());
    map.put(MessageDao.class, Collections.emptyList());
    map.put(NotificationDao.class, Collections.emptyList());
    map.put(ContactDao.class, Collections.emptyList());
    map.put(MeetingDao.class, Collections.emptyList());
    map.put(SettingsDao.class, Collections.emptyList());
    map.put(FeedDao.class, Collections.emptyList());
    map.put(PollDao.class, Collections.emptyList());
    map.put(QuestionDao.class, Collections.emptyList());
    map.put(SurveyDao.class, Collections.emptyList());
    map.put(QuizDao.class, Collections.emptyList());
    map.put(BoothDao.class, Collections.emptyList());
    map.put(ProductDao.class, Collections.emptyList());
    map.put(TicketDao.class, Collections.emptyList());
    map.put(AgendaDao.class, Collections.emptyList());
    map.put(CategoryDao.class, Collections.emptyList());
    map.put(TrackDao.class, Collections.emptyList());
    map.put(VenueDao.class, Collections.emptyList());
    map.put(StageDao.class, Collections.emptyList());
    map.put(LeaderboardDao.class, Collections.emptyList());
    map.put(BadgeDao.class, Collections.emptyList());
    map.put(FavoriteDao.class, Collections.emptyList());
    map.put(NoteDao.class, Collections.emptyList());
    map.put(DocumentDao.class, Collections.emptyList());
    map.put(VideoDao.class, Collections.emptyList());
    map.put(PhotoDao.class, Collections.emptyList());
    map.put(TagDao.class, Collections.emptyList());
    map.put(LanguageDao.class, Collections.emptyList());
    map.put(BannerDao.class, Collections.emptyList());
    map.put(TranslationDao.class, Collections.emptyList());
    map.put(AnnouncementDao.class, Collections.emptyList());
    return map;
  }

  /**
   * Example with two threads calling at once before any banner DAO exists: both see null at the
   * first check, one takes the lock and builds the instance, and the other then finds it non-null
   * at the second check and returns the same object.
   */
  @Override
  public BannerDao bannerDao() {
    // Fast path without locking; once the field is set, no call through this method takes the lock
    // again.
    if (cachedBannerDao != null) {
      return cachedBannerDao;
    } else {
      synchronized(this) {
        // The second check is needed because another thread may have built the DAO while this one
        // waited for the lock; without it the field would be overwritten and earlier callers would
        // hold a different instance.
        if(cachedBannerDao == null) {
          // The implementation is given this database, so all of its work goes through the same
          // database object that caches it.
          cachedBannerDao = new BannerDao_Impl(this);
        }
        // Returning from inside the synchronized block means the value read is the one seen while
        // holding the lock.
        return cachedBannerDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern as bannerDao, keyed to its own field.
   */
  @Override
  public AnnouncementDao announcementDao() {
    if (cachedAnnouncementDao != null) {
      return cachedAnnouncementDao;
    } else {
      synchronized(this) {
        if(cachedAnnouncementDao == null) {
          cachedAnnouncementDao = new AnnouncementDao_Impl(this);
        }
        return cachedAnnouncementDao;
      }
    }
  }

  /**
   * Repeats the double-checked pattern; the lock is the same monitor (this) for every getter, so
   * first calls for different DAO types wait on each other briefly.
   */
  @Override
  public SpeakerDao speakerDao() {
    if (cachedSpeakerDao != null) {
      return cachedSpeakerDao;
    } else {
      synchronized(this) {
        if(cachedSpeakerDao == null) {
          cachedSpeakerDao = new SpeakerDao_Impl(this);
        }
        return cachedSpeakerDao;
      }
    }
  }

  /**
   * Chat DAO is created once and shared, so callers on any thread use the same ChatDao_Impl.
   */
  @Override
  public ChatDao chatDao() {
    if (cachedChatDao != null) {
      return cachedChatDao;
    } else {
      synchronized(this) {
        if(cachedChatDao == null) {
          cachedChatDao = new ChatDao_Impl(this);
        }
        return cachedChatDao;
      }
    }
  }

  /**
   * Same pattern; only the first call pays for constructing MessageDao_Impl.
   */
  @Override
  public MessageDao messageDao() {
    if (cachedMessageDao != null) {
      return cachedMessageDao;
    } else {
      synchronized(this) {
        if(cachedMessageDao == null) {
          cachedMessageDao = new MessageDao_Impl(this);
        }
        return cachedMessageDao;
      }
    }
  }

  /**
   * Same pattern as the getters above.
   */
  @Override
  public ContactDao contactDao() {
    if (cachedContactDao != null) {
      return cachedContactDao;
    } else {
      synchronized(this) {
        if(cachedContactDao == null) {
          cachedContactDao = new ContactDao_Impl(this);
        }
        return cachedContactDao;
      }
    }
  }

  /**
   * Same pattern as the getters above.
   */
  @Override
  public AgendaDao agendaDao() {
    if (cachedAgendaDao != null) {
      return cachedAgendaDao;
    } else {
      synchronized(this) {
        if(cachedAgendaDao == null) {
          cachedAgendaDao = new AgendaDao_Impl(this);
        }
        return cachedAgendaDao;
      }
    }
  }

  /**
   * Same pattern; the null check inside the lock keeps one BoothDao_Impl per database.
   */
  @Override
  public BoothDao boothDao() {
    if (cachedBoothDao != null) {
      return cachedBoothDao;
    } else {
      synchronized(this) {
        if(cachedBoothDao == null) {
          cachedBoothDao = new BoothDao_Impl(this);
        }
        return cachedBoothDao;
      }
    }
  }

  /**
   * Same pattern as the getters above.
   */
  @Override
  public CategoryDao categoryDao() {
    if (cachedCategoryDao != null) {
      return cachedCategoryDao;
    } else {
      synchronized(this) {
        if(cachedCategoryDao == null) {
          cachedCategoryDao = new CategoryDao_Impl(this);
        }
        return cachedCategoryDao;
      }
    }
  }

  /**
   * Same pattern as the getters above.
   */
  @Override
  public ProductDao productDao() {
    if (cachedProductDao != null) {
      return cachedProductDao;
    } else {
      synchronized(this) {
        if(cachedProductDao == null) {
          cachedProductDao = new ProductDao_Impl(this);
        }
        return cachedProductDao;
      }
    }
  }

  /**
   * Same pattern as the getters above.
   */
  @Override
  public VenueDao venueDao() {
    if (cachedVenueDao != null) {
      return cachedVenueDao;
    } else {
      synchronized(this) {
        if(cachedVenueDao == null) {
          cachedVenueDao = new VenueDao_Impl(this);
        }
        return cachedVenueDao;
      }
    }
  }

  /**
   * Same pattern as the getters above.
   */
  @Override
  public TrackDao trackDao() {
    if (cachedTrackDao != null) {
      return cachedTrackDao;
    } else {
      synchronized(this) {
        if(cachedTrackDao == null) {
          cachedTrackDao = new TrackDao_Impl(this);
        }
        return cachedTrackDao;
      }
    }
  }

  /**
   * Same pattern as the getters above.
   */
  @Override
  public StageDao stageDao() {
    if (cachedStageDao != null) {
      return cachedStageDao;
    } else {
      synchronized(this) {
        if(cachedStageDao == null) {
          cachedStageDao = new StageDao_Impl(this);
        }
        return cachedStageDao;
      }
    }
  }

  /**
   * Last getter, following the same rule: built on first request, then returned from the volatile
   * field without locking.
   */
  @Override
  public TicketDao ticketDao() {
    if (cachedTicketDao != null) {
      return cachedTicketDao;
    } else {
      synchronized(this) {
        if(cachedTicketDao == null) {
          cachedTicketDao = new TicketDao_Impl(this);
        }
        return cachedTicketDao;
      }
    }
  }
}
