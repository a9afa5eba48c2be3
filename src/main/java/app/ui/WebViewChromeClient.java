/*
 * Handles an embedded WebView's pop-up windows, file uploads with camera capture and geolocation
 * prompts. A pop-up replaces everything in webContainer with a new WebView, shows overlayView with
 * a slide-up and copies each finished page title into titleView. onCloseWindow slides the overlay
 * down, and HideAnimationListener then clears the title and hides the overlay. A file request
 * checks storage and camera permission, builds capture files and launches a chooser through the
 * fragment with request code 1, keeping the page's callback in filePathCallback and the capture
 * path in photoPath. Permissions use local codes: 1 location, 2 storage and 3 camera.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import analytics.AppPrefixHelper;
import analytics.StringBuilderHelper;
import com.torritra.application.TorritraApplicationClass;
import com.torritra.di.Store;
import com.torritra.exin2022.R;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import config.EventIdProvider;
import prefs.LocaleKeyResolver;
import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WebViewChromeClient extends WebChromeClient {
    /**
     * A "file:" prefixed absolute path to the capture file made by the last granted file request;
     * when both photo and video files exist, the photo path is kept.
     */
    public String photoPath;
    /**
     * The page's upload callback, replaced only on a granted file request; once onShowFileChooser
     * returns true, WebView expects this callback to be answered.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public final String TAG = WebViewChromeClient.class.getName();
    public Activity activity;
    public RelativeLayout overlayView;
    public RelativeLayout webContainer;
    public TextView titleView;
    public Fragment fragment;

    public WebViewChromeClient(Activity activity, Fragment fragment, RelativeLayout overlayView, RelativeLayout webContainer, TextView titleView) {
        this.activity = activity;
        this.overlayView = overlayView;
        this.webContainer = webContainer;
        this.titleView = titleView;
        this.fragment = fragment;
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    /**
     * Returning true tells WebView a window will be delivered through resultMsg; returning false
     * declines the pop-up.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

        if (null == resultMsg) {
            return false;
        }

        Object object = resultMsg.obj;

        // The message's obj is the WebViewTransport through which the new window is handed over.
        if (null != object) {
            // Destroys every WebView child except the one asking for the pop-up. removeAllViews
            // then detaches every child, the requester included, so the container holds only the
            // new window.
            for (int i = 0; i < webContainer.getChildCount(); i++) {
                View child = webContainer.getChildAt(i);
                if (child instanceof WebView && child != view) {
                    ((WebView) child).destroy();
                }
            }
            webContainer.removeAllViews();
            overlayView.setVisibility(View.VISIBLE);

            WebView newWebView = new WebView(activity);

            // JavaScript and multiple-window support are on, so pages in the pop-up can run
            // scripts and ask for windows; with wide viewport off, viewport meta tags are not
            // honored.
            WebSettings settings = newWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setSupportMultipleWindows(true);
            settings.setUseWideViewPort(false);

            // This client only mirrors each finished page's title into titleView.
            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    titleView.setText(view.getTitle());
                }
            });

            newWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            webContainer.addView(newWebView);
            // The new WebView must be set on the transport before sendToTarget hands it back to
            // the requesting WebView to load the pop-up.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) object;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            // The overlay was made visible above, so the slide-up plays on screen.
            Animation animSlideUp = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
            overlayView.startAnimation(animSlideUp);
        }

        return true;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

        // Both storage (2) and camera (3) must be granted, storage only below Android 13.
        // Otherwise only the missing ones are requested and false is returned.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || checkPermission(2)) && checkPermission(3)) {
            Intent takePictureIntent = null;
            Intent takeVideoIntent = null;
            // Stored only here, after permissions are confirmed; a denied request leaves the
            // previous callback in place.
            this.filePathCallback = filePathCallback;

            boolean includeVideo = false;
            boolean includePhoto = false;

            /*-- checking the accept parameter to determine which intent(s) to include --*/
            paramCheck:
            for (String acceptTypes : fileChooserParams.getAcceptTypes()) {
                String[] splitTypes = acceptTypes.split(", ?+");

                for (String acceptType : splitTypes) {
                    switch (acceptType) {
                        case "*/*":
                            includePhoto = true;
                            includeVideo = true;
                            break paramCheck;

                        case "image/*":
                            includePhoto = true;
                            break;

                        case "video/*":
                            includeVideo = true;
                            break;

                    }
                }
            }

            if (fileChooserParams.getAcceptTypes().length == 0) {   //no `accept` parameter was specified, allow both photo and video
                includePhoto = true;
                includeVideo = true;
            }

            // Create the File where the photo should go
            File photoFile = null;

            if (includePhoto) {
                takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {

                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", photoPath);
                    } catch (IOException ex) {
                        Log.e(TAG, "Image file creation failed", ex);
                    }
                    if (photoFile != null) {
                        // When both captures are included, the video branch runs later and
                        // leaves this photo path in place.
                        photoPath = "file:" + photoFile.getAbsolutePath();
                        // A content Uri from the app's FileProvider, as a file:// Uri may not
                        // leave the app from Android 7 on.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity,
                                activity.getPackageName() + activity.getString(R.string.IMAGE_PICKER_PROVIDER_AUTHORITY_SUFFIX), photoFile));
                    } else {
                        // With no file to write into, the photo capture is left out of the
                        // chooser.
                        takePictureIntent = null;
                    }
                }
            }

            // Create the File where the video should go
            File videoFile = null;

            if (includeVideo) {
                takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                if (takeVideoIntent.resolveActivity(activity.getPackageManager()) != null) {

                    try {
                        videoFile = createVideoFile();
                    } catch (IOException ex) {
                        Log.e(TAG, "Video file creation failed", ex);
                    }
                    if (videoFile != null) {
                        // Reuses photoPath only when no photo path was set above.
                        if (photoFile == null) {
                            photoPath = "file:" + videoFile.getAbsolutePath();
                        }
                        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity,
                                activity.getPackageName() + activity.getString(R.string.IMAGE_PICKER_PROVIDER_AUTHORITY_SUFFIX), videoFile));
                    } else {
                        // Likewise, the video capture is dropped when its file could not be made.
                        takeVideoIntent = null;
                    }
                }
            }

            // The base chooser entry picks any openable content and allows several items at once.
            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("*/*");
            contentSelectionIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

            Intent[] intentArray;
            // Only the capture intents still set are offered; with neither, the array is empty and
            // the chooser shows just the content picker.
            if (takePictureIntent != null && takeVideoIntent != null) {
                intentArray = new Intent[]{takePictureIntent, takeVideoIntent};
            } else if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else if (takeVideoIntent != null) {
                intentArray = new Intent[]{takeVideoIntent};
            } else {
                intentArray = new Intent[0];
            }

            // The chooser uses the content picker as its main target and a title from resources,
            // and offers the capture intents as extra initial choices.
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, activity.getResources().getString(R.string.FL_CHOOSER));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

            // Started through the fragment, so the result is delivered to that fragment with
            // request code 1.
            fragment.startActivityForResult(chooserIntent, 1);
            return true;


        } else {
            // The full set, requested when both storage and camera are missing.
            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };

            // This check runs on every Android version: on Android 13 and above, with camera
            // denied and storage not granted, all three permissions are requested.
            if(!checkPermission(2)){//Checking pending permission for storage
                if(!checkPermission(3)){//Checking pending permission for storage and Camera
                    ActivityCompat.requestPermissions(activity, permissions, 2);
                }else{//storage permission pending
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                }
            }else if(!checkPermission(3)){//Camera permission pending
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 2);
            }
            // Returning false leaves the request to WebView's default handling and does not touch
            // filePathCallback, so the user must start the upload again after granting.
            return false;
        }


    }

    /**
     * Storage code 2 checks only WRITE_EXTERNAL_STORAGE, not read access; any code other than 1 to
     * 3 returns false.
     */
    public boolean checkPermission(int visitPermissionCode) {
        switch (visitPermissionCode) {//requested code- 1 is for location,-- 2 for storage   3--- for camera
            case 1:

                boolean allowAccessFineLocation = false;

                if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    allowAccessFineLocation = true;
                } else {
                    allowAccessFineLocation = false;
                }
                return allowAccessFineLocation;
            case 2:

                boolean allowWriteExternalStorage = false;

                if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    allowWriteExternalStorage = true;
                } else {
                    allowWriteExternalStorage = false;
                }
                return allowWriteExternalStorage;
            case 3:

                boolean allowCamera = false;

                if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    allowCamera = true;
                } else {
                    allowCamera = false;
                }
                return allowCamera;
        }
        return false;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(
            String origin, GeolocationPermissions.Callback callback) {
        // Below Android 6 permissions are granted at install, so the origin is allowed at once. A
        // retain value of false means the answer is not remembered and the prompt returns on the
        // next request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkPermission(1)) {
            callback.invoke(origin, true, false);
        }else{
            // The permission is requested and this request is answered as denied, so the page
            // can ask again once it is granted.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            callback.invoke(origin, false, false);
        }

    }

    /**
     * Creates a uniquely named .jpg temp file in the public Pictures directory. The preferences
     * store is set up first if needed, because its per-event locale setting picks the Locale for
     * the timestamp, with "EN" as the fallback.
     */
    public final File createImageFile() throws IOException {
        int eventId = EventIdProvider.INSTANCE.getEventId();
        Context context = TorritraApplicationClass.getAppContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // lazily create the shared preferences store
        if (PrefsStore.instance == null) {
            PrefsStore.instance = new PrefsStore();
            PrefsStore prefsStore = PrefsStore.instance;
            if (prefsStore != null) {
                // The preferences name is built from the fixed prefix, a theme string resource and
                // Store.preferenceSuffix.
                StringBuilder builder = android.support.v4.media.StringBuilderFactory.startingWith("TORRITRA_APP_");
                AppPrefixHelper.appendString(context, R.string.TORRITRA_THEME, builder, '_');
                Store store = Store.INSTANCE;
                prefsStore.prefs = StringBuilderHelper.getPreferences(builder, Store.preferenceSuffix, context, 0);
            }
        }
        PrefsStore prefsStore = PrefsStore.instance;
        String language = prefsStore != null ? LocaleKeyResolver.resolve(eventId, "LOCALE_BY_EVENT_", prefsStore, "EN") : "EN";
        // In this pattern mm is minutes and ss is seconds, so the stamp holds year, minute and
        // second; at minute 5, second 9 it ends with "_05_09".
        String timeStamp = new SimpleDateFormat("yyyy_mm_ss", new Locale(language)).format(new Date());
        String imageFileName = "file_" + timeStamp + '_';
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        // createTempFile inserts generated characters between prefix and suffix, so two calls in
        // the same second still get distinct files. It throws IOException if the directory cannot
        // be written, and onShowFileChooser logs that.
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Follows the same steps as createImageFile with a .3gp suffix; the file also goes into the
     * public Pictures directory.
     */
    public final File createVideoFile() throws IOException {
        int eventId = EventIdProvider.INSTANCE.getEventId();
        Context context = TorritraApplicationClass.getAppContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // lazily create the shared preferences store
        if (PrefsStore.instance == null) {
            PrefsStore.instance = new PrefsStore();
            PrefsStore prefsStore = PrefsStore.instance;
            if (prefsStore != null) {
                StringBuilder builder = android.support.v4.media.StringBuilderFactory.startingWith("TORRITRA_APP_");
                AppPrefixHelper.appendString(context, R.string.TORRITRA_THEME, builder, '_');
                Store store = Store.INSTANCE;
                prefsStore.prefs = StringBuilderHelper.getPreferences(builder, Store.preferenceSuffix, context, 0);
            }
        }
        PrefsStore prefsStore = PrefsStore.instance;
        String language = prefsStore != null ? LocaleKeyResolver.resolve(eventId, "LOCALE_BY_EVENT_", prefsStore, "EN") : "EN";
        String timeStamp = new SimpleDateFormat("yyyy_mm_ss", new Locale(language)).format(new Date());
        String videoFileName = "file_" + timeStamp + '_';
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                videoFileName,  /* prefix */
                ".3gp",         /* suffix */
                storageDir      /* directory */
        );
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        // Plays the slide-down on the overlay. HideAnimationListener clears the title and hides
        // the overlay only after the slide-down finishes, so the window stays visible while it
        // slides.
        Animation animSlideDown = AnimationUtils.loadAnimation(activity, R.anim.slide_down);
        overlayView.startAnimation(animSlideDown);
        animSlideDown.setAnimationListener(new HideAnimationListener(this));
    }
}
