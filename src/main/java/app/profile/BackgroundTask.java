/*
 * Defers one profile action to a later run. Each constructor pins a kind number, the fragment that
 * owns the work and a single argument, and run() switches on that kind to cast both back to the
 * types that constructor took. Kinds 0, 1, 3 and 4 hand their Request to the owning fragment's
 * view model through getUserProfileSettings. Kind 2 writes an uploaded file name into the
 * fragment's cached profile pictures and into AppPrefs, redraws the avatar, and then sends a
 * profile update while the update button shows as loading. Instances share no state; each task
 * reads only its own final fields.
 */
package app.profile;

import android.content.Context;

import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.image.UrlListsItem;
import com.torritra.models.onboarding.ProfilePictures;
import com.torritra.models.onboarding.ProfileSettingResponse;
import com.torritra.models.onboarding.ProfileUpdateRequest;
import app.ui.AppPrefs;
import com.torritra.utils.CircularImageView;
import com.torritra.viewmodels.user.ProfileSettingViewModel;


/**
 * Runnable whose kind is fixed by the constructor used; kinds 0, 1, 3 and 4 load profile settings,
 * 2 saves an uploaded picture.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(). Only the constructors set it, and each one pairs it with fixed
     * target and argument types, so the casts in run() match the objects that were stored.
     */
    public final int kind;
    /**
     * Held as Object so that one class can serve four fragment types; run() casts it back for each
     * kind.
     */
    public final Object target;
    /**
     * A Request for kinds 0, 1, 3 and 4, or a UrlListsItem for kind 2.
     */
    public final Object argument;

    public BackgroundTask(SocialLinksFragment socialLinksFragment, Request request) {
        this.kind = 4;
        this.target = socialLinksFragment;
        this.argument = request;
    }

    public BackgroundTask(LookingForFragment lookingForFragment, Request request) {
        this.kind = 0;
        this.target = lookingForFragment;
        this.argument = request;
    }

    /**
     * PersonalInfoFragment has two constructors, and the argument type alone decides between
     * saving an uploaded picture (kind 2) and loading settings (kind 1).
     */
    public BackgroundTask(PersonalInfoFragment personalInfoFragment, UrlListsItem urlListsItem) {
        this.kind = 2;
        this.target = personalInfoFragment;
        this.argument = urlListsItem;
    }

    public BackgroundTask(PersonalInfoFragment personalInfoFragment, Request request) {
        this.kind = 1;
        this.target = personalInfoFragment;
        this.argument = request;
    }

    public BackgroundTask(ProfileHomeFragment profileHomeFragment, Request request) {
        this.kind = 3;
        this.target = profileHomeFragment;
        this.argument = request;
    }

    @Override
    public final void run() {
        int n10 = this.kind;
        String imagePath = null;
        // Stays null. It is the pictures value passed to the update request when the fragment has
        // no profile response.
        ProfilePictures noPictures = null;
        switch (n10) {
            case 0:
            {
                LookingForFragment fragment = (LookingForFragment) this.target;
                Request request = (Request) this.argument;
                // Throws if either value is null, before any view-model call is made; the other
                // branches start with the same guard.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "$request");
                fragment.getViewModel().getUserProfileSettings(request);
                return;
            }
            case 1:
            {
                PersonalInfoFragment fragment = (PersonalInfoFragment) this.target;
                Request request = (Request) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "$request");
                fragment.getViewModel().getUserProfileSettings(request);
                return;
            }
            case 2:
            {
                PersonalInfoFragment fragment = (PersonalInfoFragment) this.target;
                UrlListsItem urlData = (UrlListsItem) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(urlData, "$urlData");
                PersonalInfoFragment.onUploadComplete(fragment);
                ProfileSettingResponse response = fragment.getProfileResponse();
                ProfilePictures originalPictures;
                // getProfileResponse() is read again for each step rather than held once. A null
                // response turns every picture step into a no-op, but the two prefs writes below
                // still happen.
                if (response == null) {
                    originalPictures = null;
                } else {
                    originalPictures = response.getProfilePictures();
                }
                if (originalPictures != null) {
                    // The original and the thumb both receive the same uploaded file name.
                    originalPictures.setOrignal(urlData.getFileName());
                }
                ProfileSettingResponse response1 = fragment.getProfileResponse();
                ProfilePictures thumbPictures;
                if (response1 == null) {
                    thumbPictures = null;
                } else {
                    thumbPictures = response1.getProfilePictures();
                }
                if (thumbPictures != null) {
                    thumbPictures.setThumb(urlData.getFileName());
                }
                Context context = fragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // Each prefs write fetches its own instance and is guarded separately, so a null
                // instance skips only that one key.
                AppPrefs prefs = AppPrefs.getInstance(context);
                if (prefs != null) {
                    prefs.putString("LoggedInUserProfileThumb", urlData.getFileName());
                }
                Context context1 = fragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context1, "requireContext()");
                AppPrefs prefs1 = AppPrefs.getInstance(context1);
                if (prefs1 != null) {
                    prefs1.putString("LoggedInUserProfileOriginal", urlData.getFileName());
                }
                // The avatar is drawn from the picture object that was just changed, so thumb is
                // the new file name. If the response or its pictures are null, loadProfileImage
                // gets null, and with no first name it also gets an empty string.
                CircularImageView imageView = fragment.getBinding().imgProfile;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgProfile");
                ProfileSettingResponse response2 = fragment.getProfileResponse();
                String thumb;
                ProfilePictures profilePictures;
                if (response2 != null && (profilePictures = response2.getProfilePictures()) != null) {
                    thumb = profilePictures.getThumb();
                } else {
                    thumb = null;
                }
                ProfileSettingResponse response3 = fragment.getProfileResponse();
                String firstName;
                if (response3 == null || (firstName = response3.getFirstName()) == null) {
                    firstName = "";
                }
                fragment.loadProfileImage(imageView, thumb, firstName);
                ProfileSettingResponse response4;
                // only the profile pictures are sent; the mask marks every other field as default
                ProfileUpdateRequest updateRequest = new ProfileUpdateRequest(null, null, null, null, null,
                        (response4 = fragment.getProfileResponse()) != null ? response4.getProfilePictures() : noPictures,
                        null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        134217695, null);
                // Loading starts just before the request is sent. The default branch of
                // ProfileUpdateObserver later calls setButtonLoading on the same button with
                // false.
                fragment.setButtonLoading(fragment.getBinding().btnUpdate, true);
                // Wraps the built update in a Payload inside a Request and hands it to the view
                // model.
                fragment.getViewModel().updateProfile(new Request<>(new Payload(updateRequest)));
                return;
            }
            case 3:
            {
                ProfileHomeFragment fragment = (ProfileHomeFragment) this.target;
                Request request = (Request) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "$request");
                ((ProfileSettingViewModel) fragment.viewModelLazy.getValue()).getUserProfileSettings(request);
                return;
            }
            case 4:
            {
                SocialLinksFragment fragment = (SocialLinksFragment) this.target;
                Request request = (Request) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "$request");
                fragment.getViewModel().getUserProfileSettings(request);
                return;
            }
        }
    }
}
