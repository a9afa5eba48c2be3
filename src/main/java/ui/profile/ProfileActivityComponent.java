package ui.profile;

import com.torritra.ui.activity.profile.ProfileActivity;

/**
 * ProfileBaseActivity casts its component to this to inject each ProfileActivity
 * in onCreate, before super.onCreate.
 */
public interface ProfileActivityComponent {
    void injectProfileActivity(ProfileActivity profileActivity);
}
