package app.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Log;

import com.google.zxing.ResultMetadataType;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.image.UrlListsItem;
import com.torritra.models.onboarding.ProfilePictures;
import com.torritra.models.onboarding.ProfileSettingResponse;
import com.torritra.models.onboarding.ProfileUpdateRequest;
import app.ui.AppPrefs;
import com.torritra.utils.CircularImageView;
import com.torritra.viewmodels.user.ProfileSettingViewModel;
import com.journeyapps.barcodescanner.f_2$a;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;

/**
 * Runnable whose kind is fixed by the constructor used; kinds 0, 1, 3 and 4 load profile settings,
 * 2 saves an uploaded picture, 5 returns a scan result.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public BackgroundTask(f_2$a a10, com.journeyapps.barcodescanner.b_2 b_23) {
        this.kind = 5;
        this.target = a10;
        this.argument = b_23;
    }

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
        ProfilePictures noPictures = null;
        switch (n10) {
            case 0:
            {
                LookingForFragment fragment = (LookingForFragment) this.target;
                Request request = (Request) this.argument;
                androidx.databinding.b_2.A(fragment, "this$0");
                androidx.databinding.b_2.A(request, "$request");
                // The request is passed through unchanged to the view model.
                fragment.getViewModel().getProfileSettings(request);
                return;
            }
            case 1:
            {
                PersonalInfoFragment fragment = (PersonalInfoFragment) this.target;
                Request request = (Request) this.argument;
                androidx.databinding.b_2.A(fragment, "this$0");
                androidx.databinding.b_2.A(request, "$request");
                fragment.getViewModel().getProfileSettings(request);
                return;
            }
            case 2:
            {
                PersonalInfoFragment fragment = (PersonalInfoFragment) this.target;
                UrlListsItem urlData = (UrlListsItem) this.argument;
                androidx.databinding.b_2.A(fragment, "this$0");
                androidx.databinding.b_2.A(urlData, "$urlData");
                // Called first, before the profile response is updated with the new file name.
                PersonalInfoFragment.onUploadComplete(fragment);
                ProfileSettingResponse response = fragment.profileSettingResponse;
                ProfilePictures originalPictures;
                if (response == null) {
                    originalPictures = null;
                } else {
                    originalPictures = response.getProfilePictures();
                }
                if (originalPictures != null) {
                    // The same uploaded file name is used for both the original and the thumbnail.
                    originalPictures.setOrignal(urlData.getFileName());
                }
                ProfileSettingResponse response1 = fragment.profileSettingResponse;
                ProfilePictures thumbPictures;
                if (response1 == null) {
                    thumbPictures = null;
                } else {
                    thumbPictures = response1.getProfilePictures();
                }
                if (thumbPictures != null) {
                    thumbPictures.setThumb(urlData.getFileName());
                }
                // Both preference keys get the same file name, matching the in-memory profile.
                Context context = fragment.requireContext();
                androidx.databinding.b_2.r(context, "requireContext()");
                AppPrefs prefs = AppPrefs.getInstance(context);
                if (prefs != null) {
                    prefs.putString("LoggedInUserProfileThumb", urlData.getFileName());
                }
                Context context1 = fragment.requireContext();
                androidx.databinding.b_2.r(context1, "requireContext()");
                AppPrefs prefs1 = AppPrefs.getInstance(context1);
                if (prefs1 != null) {
                    prefs1.putString("LoggedInUserProfileOriginal", urlData.getFileName());
                }
                CircularImageView imageView = fragment.getBinding().imgProfile;
                androidx.databinding.b_2.r(imageView, "binding.imgProfile");
                ProfileSettingResponse response2 = fragment.profileSettingResponse;
                String thumb;
                ProfilePictures profilePictures;
                if (response2 != null && (profilePictures = response2.getProfilePictures()) != null) {
                    thumb = profilePictures.getThumb();
                } else {
                    thumb = null;
                }
                ProfileSettingResponse response3 = fragment.profileSettingResponse;
                String firstName;
                if (response3 == null || (firstName = response3.getFirstName()) == null) {
                    // An empty first name is passed when the profile or name is missing.
                    firstName = "";
                }
                // The image is refreshed from the updated local data before the server update is
                // sent.
                fragment.loadProfileImage(imageView, thumb, firstName);
                ProfileSettingResponse response4;
                // only the profile pictures are sent; the mask marks every other field as default
                ProfileUpdateRequest updateRequest = new ProfileUpdateRequest(null, null, null, null, null,
                        (response4 = fragment.profileSettingResponse) != null ? response4.getProfilePictures() : noPictures,
                        null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        134217695, null);
                // Turned off again by ProfileUpdateObserver when the update response arrives.
                fragment.setButtonLoading(fragment.getBinding().btnUpdate, true);
                fragment.getViewModel().updateProfile(new Request<>(new Payload(updateRequest)));
                return;
            }
            case 3:
            {
                ProfileHomeFragment fragment = (ProfileHomeFragment) this.target;
                Request request = (Request) this.argument;
                androidx.databinding.b_2.A(fragment, "this$0");
                androidx.databinding.b_2.A(request, "$request");
                ((ProfileSettingViewModel) fragment.viewModelLazy.getValue()).getProfileSettings(request);
                return;
            }
            case 4:
            {
                SocialLinksFragment fragment = (SocialLinksFragment) this.target;
                Request request = (Request) this.argument;
                androidx.databinding.b_2.A(fragment, "this$0");
                androidx.databinding.b_2.A(request, "$request");
                fragment.getViewModel().getProfileSettings(request);
                return;
            }
            default:
            {
                // returns the scanned barcode to the calling activity
                f_2$a callback = (f_2$a) this.target;
                com.journeyapps.barcodescanner.b_2 result = (com.journeyapps.barcodescanner.b_2) this.argument;
                com.journeyapps.barcodescanner.f_2 manager = callback.this$0;
                boolean saveImage = manager.d;
                int segmentIndex = 0;
                // The image is saved only when saving is enabled; the result is returned either
                // way.
                if (saveImage) {
                    com.journeyapps.barcodescanner.r_2 sourceData = result.b;
                    Objects.requireNonNull(sourceData);
                    Rect rect = new Rect(0, 0, sourceData.a.b, sourceData.a.c);
                    YuvImage image = new YuvImage(sourceData.a.a, sourceData.b, sourceData.a.b, sourceData.a.c, null);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Quality 90 for this intermediate JPEG, which is decoded again right below.
                    image.compressToJpeg(rect, 90, stream);
                    byte[] jpegBytes = stream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Halves width and height, so a 1280x720 frame decodes to 640x360, a quarter
                    // of the pixels.
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length, options);
                    // A rotated copy is made only for a nonzero angle; zero keeps the decoded
                    // bitmap.
                    if (sourceData.c != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(sourceData.c);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                                false);
                    }
                    // Failing to write the file only logs; the intent is still sent without an
                    // image path.
                    try {
                        File file = File.createTempFile("barcodeimage", ".jpg", manager.a.getCacheDir());
                        FileOutputStream outputStream = new FileOutputStream(file);
                        // Re-encoded at quality 100 so the saved file adds no further loss beyond
                        // the first compression.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.close();
                        imagePath = file.getAbsolutePath();
                    } catch (IOException e) {
                        Log.w("f", "Unable to create temporary file and store bitmap! " + e);
                    }
                }
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                intent.putExtra("SCAN_RESULT", result.a.a);
                intent.putExtra("SCAN_RESULT_FORMAT", result.a.d.toString());
                byte[] rawBytes = result.a.b;
                // Raw bytes are only added when present and non-empty.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map metadata = result.a.e;
                if (metadata != null) {
                    ResultMetadataType type = ResultMetadataType.UPC_EAN_EXTENSION;
                    // Each metadata extra is added only when its key has a value, so a receiver
                    // must handle missing extras.
                    if (metadata.containsKey(type)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(type).toString());
                    }
                    Number orientation = (Number) metadata.get(ResultMetadataType.ORIENTATION);
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                    }
                    String errorCorrectionLevel = (String) metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel);
                    }
                    Iterable byteSegments = (Iterable) metadata.get(ResultMetadataType.BYTE_SEGMENTS);
                    if (byteSegments != null) {
                        // Segments are numbered from 0 in iteration order, e.g.
                        // SCAN_RESULT_BYTE_SEGMENTS_0, _1.
                        for (byte[] segment : (Iterable<byte[]>) byteSegments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, segment);
                            segmentIndex++;
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                // -1 is Activity.RESULT_OK; the result is set before the following call.
                manager.a.setResult(-1, intent);
                manager.a();
                return;
            }
        }
    }
}
