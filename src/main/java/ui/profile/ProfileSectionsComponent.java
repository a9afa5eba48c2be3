package ui.profile;

import com.torritra.ui.activity.profile.ProfileSectionsActivity;

/**
 * ProfileSectionsBaseActivity casts its component to this to inject each ProfileSectionsActivity
 * in onCreate, before super.onCreate.
 */
public interface ProfileSectionsComponent {
    void injectProfileSectionsActivity(ProfileSectionsActivity profileSectionsActivity);
}
