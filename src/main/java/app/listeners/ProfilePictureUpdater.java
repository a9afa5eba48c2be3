/*
 * Applies the result of an image upload to OnBoardingActivity when run, with type selecting which
 * image. Type 0 updates the profile picture, shows it and sends it through the profile view
 * model's updateProfile. Any other type stores a custom cover image and calls updateCoverImage.
 * Both branches take the uploaded file name from urlData. The profile branch also reads the
 * activity's profileSettingResponse: without it, loadImage gets an empty URL and empty name, and
 * the request carries no pictures.
 */
package app.listeners;

import app.ui.CommonUtils2;

import com.torritra.di.Store;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.image.UrlListsItem;
import com.torritra.models.onboarding.ProfilePictures;
import com.torritra.models.onboarding.ProfileSettingResponse;
import com.torritra.models.onboarding.ProfileUpdateRequest;
import com.torritra.ui.activity.onboarding.OnBoardingActivity;
import com.torritra.utils.CircularImageView;

import databinding.OnboardingBinding;

public final class ProfilePictureUpdater implements Runnable {
    public final int type;
    public final OnBoardingActivity activity;
    public final UrlListsItem urlData;

    public ProfilePictureUpdater(OnBoardingActivity onBoardingActivity, UrlListsItem urlListsItem, int i) {
        this.type = i;
        this.activity = onBoardingActivity;
        this.urlData = urlListsItem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                OnBoardingActivity this$0 = this.activity;
                UrlListsItem urlData = this.urlData;
                ProfilePictures profilePictures = null;
                ProfileSettingResponse profileSettingResponse = this$0.profileSettingResponse;
                String str = "";
                ProfilePictures profilePictures2 = profileSettingResponse == null ? null : profileSettingResponse.getProfilePictures();
                if (profilePictures2 != null) {
                    // The original and the thumbnail are both set to the same uploaded file name.
                    profilePictures2.setOrignal(urlData.getFileName());
                }
                ProfileSettingResponse profileSettingResponse2 = this$0.profileSettingResponse;
                ProfilePictures profilePictures3 = profileSettingResponse2 == null ? null : profileSettingResponse2.getProfilePictures();
                if (profilePictures3 != null) {
                    profilePictures3.setThumb(urlData.getFileName());
                }
                OnboardingBinding onboardingBinding = this$0.binding;
                CircularImageView imgProfile = onboardingBinding.imgProfile;
                ProfileSettingResponse profileSettingResponse3 = this$0.profileSettingResponse;
                String thumb = (profileSettingResponse3 == null || (profilePictures = profileSettingResponse3.getProfilePictures()) == null) ? null : profilePictures.getThumb();
                ProfileSettingResponse profileSettingResponse4 = this$0.profileSettingResponse;
                String firstName = profileSettingResponse4 == null ? null : profileSettingResponse4.getFirstName();
                if (firstName == null) {
                    firstName = "";
                }
                // The URL is built only for a non-empty thumbnail; for example, thumb "a.jpg"
                // gives Store.imageBaseUrl + "profile/a.jpg". Otherwise an empty string goes to
                // loadImage, along with initials from the first name, which is empty when unknown.
                if (thumb != null && (thumb.length() > 0)) {
                    Store store = Store.INSTANCE;
                    str = Store.imageBaseUrl + "profile/" + thumb;
                }
                CommonUtils2 commonUtils = CommonUtils2.INSTANCE;
                CommonUtils2.loadImage(commonUtils, this$0, imgProfile, null, str, commonUtils.getInitials(firstName), null, null, 96);
                ProfileSettingResponse profileSettingResponse5 = this$0.profileSettingResponse;
                // The request is built after the pictures were updated, so it carries the new file
                // names. Every other constructor argument is null.
                this$0.getProfileViewModel().updateProfile(new Request<>(new Payload(new ProfileUpdateRequest(null, null, null, null, null, profileSettingResponse5 == null ? null : profileSettingResponse5.getProfilePictures(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 134217695, null))));
                return;
            default:
                OnBoardingActivity this$02 = this.activity;
                UrlListsItem urlData2 = this.urlData;
                String fileName = urlData2.getFileName();
                if (fileName == null) {
                    fileName = "";
                }
                // A null file name becomes an empty string. The cover name and the "CUSTOM" type
                // are stored on the activity before updateCoverImage is called.
                this$02.coverImageName = fileName;
                this$02.coverImageType = "CUSTOM";
                this$02.updateCoverImage();
                return;
        }
    }
}
