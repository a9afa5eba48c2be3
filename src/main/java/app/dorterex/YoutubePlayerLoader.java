/*
 * Runs one of several UI steps on the profile bottom sheet fragment, picked by kind when the
 * runnable executes. Kind 1 swaps the preview for the video container, sizes a WebView to a 16:9
 * box and stores slide animations, a handler and a BoothViewUpdater kind 0 on the fragment. It
 * then configures the WebView and, when an id is present, loads the Youtube.html asset with a
 * player config substituted in. Kind 0 re-enables the action button, and every other kind hides
 * the loading views and shows the content. Each step reads the fragment's view binding again and
 * throws if the binding is unset.
 */
package app.dorterex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torritra.exin2022.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import databinding.FragmentVirtualBoothViewProfileBinding;
import kotlin.text.StringsKt;
import web.FullscreenChromeClient;
import android.view.View;

public final class YoutubePlayerLoader implements Runnable
{
    /**
     * Picks the step run() performs: 1 sets up and loads the video player, 0 re-enables the action
     * button, and any other value ends the loading state.
     */
    public final int kind;
    public final DorteRexViewProfileBottomSheetFragment owner;
    
    /**
     * Every branch stores the same owner, so only kind affects what run() does.
     */
    public YoutubePlayerLoader(final DorteRexViewProfileBottomSheetFragment owner, final int kind) {
        super();
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    this.owner = owner;
                }
                else {
                    this.owner = owner;
                }
            }
            else {
                this.owner = owner;
            }
        }
        else {
            this.owner = owner;
        }
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            // Kinds other than 0 and 1, including the identical cases 3 and 2 below, hide the
            // loading layout and its indicator and then show the content layout.
            default: {
                final DorteRexViewProfileBottomSheetFragment owner = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                final FragmentVirtualBoothViewProfileBinding binding = owner.fragmentDorteRexViewProfileBinding;
                // A binding the fragment never set raises UninitializedPropertyAccessException
                // naming the property.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                    throw null;
                }
                binding.loadingLayout.setVisibility(View.GONE);
                final FragmentVirtualBoothViewProfileBinding binding2 = owner.fragmentDorteRexViewProfileBinding;
                if (binding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                    throw null;
                }
                binding2.loadingIndicator.setVisibility(View.GONE);
                final FragmentVirtualBoothViewProfileBinding binding3 = owner.fragmentDorteRexViewProfileBinding;
                if (binding3 != null) {
                    binding3.contentLayout.setVisibility(View.VISIBLE);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                throw null;
            }
            // Identical to the default branch.
            case 3: {
                final DorteRexViewProfileBottomSheetFragment owner2 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner2, "this$0");
                final FragmentVirtualBoothViewProfileBinding binding4 = owner2.fragmentDorteRexViewProfileBinding;
                if (binding4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                    throw null;
                }
                binding4.loadingLayout.setVisibility(View.GONE);
                final FragmentVirtualBoothViewProfileBinding binding5 = owner2.fragmentDorteRexViewProfileBinding;
                if (binding5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                    throw null;
                }
                binding5.loadingIndicator.setVisibility(View.GONE);
                final FragmentVirtualBoothViewProfileBinding binding6 = owner2.fragmentDorteRexViewProfileBinding;
                if (binding6 != null) {
                    binding6.contentLayout.setVisibility(View.VISIBLE);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                throw null;
            }
            // Identical to the default branch.
            case 2: {
                final DorteRexViewProfileBottomSheetFragment owner3 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner3, "this$0");
                final FragmentVirtualBoothViewProfileBinding binding7 = owner3.fragmentDorteRexViewProfileBinding;
                if (binding7 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                    throw null;
                }
                binding7.loadingLayout.setVisibility(View.GONE);
                final FragmentVirtualBoothViewProfileBinding binding8 = owner3.fragmentDorteRexViewProfileBinding;
                if (binding8 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                    throw null;
                }
                binding8.loadingIndicator.setVisibility(View.GONE);
                final FragmentVirtualBoothViewProfileBinding binding9 = owner3.fragmentDorteRexViewProfileBinding;
                if (binding9 != null) {
                    binding9.contentLayout.setVisibility(View.VISIBLE);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                throw null;
            }
            // Player setup. The preview-to-container swap below always happens, but sizing,
            // animations, WebView configuration and loading only run while the fragment is
            // visible.
            case 1: {
                final DorteRexViewProfileBottomSheetFragment owner4 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner4, "this$0");
                final FragmentVirtualBoothViewProfileBinding binding10 = owner4.fragmentDorteRexViewProfileBinding;
                if (binding10 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                    throw null;
                }
                // The preview image and its play icon are hidden before the video container is
                // made visible.
                binding10.previewImage.setVisibility(View.GONE);
                final FragmentVirtualBoothViewProfileBinding binding11 = owner4.fragmentDorteRexViewProfileBinding;
                if (binding11 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                    throw null;
                }
                binding11.previewPlayIcon.setVisibility(View.GONE);
                FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding = owner4.fragmentDorteRexViewProfileBinding;
                if (fragmentDorteRexViewProfileBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                    throw null;
                }
                fragmentDorteRexViewProfileBinding.videoContainer.setVisibility(View.VISIBLE);
                // When the fragment is not visible, the container is left shown but empty, and no
                // handler, animations or hide runnable are stored on the fragment.
                if (owner4.isVisible()) {
                    final DisplayMetrics displayMetrics = new DisplayMetrics();
                    // Fills the metrics with the default display's size through the host activity.
                    // requireActivity throws IllegalStateException if the fragment is not
                    // attached.
                    owner4.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    final FragmentVirtualBoothViewProfileBinding binding12 = owner4.fragmentDorteRexViewProfileBinding;
                    if (binding12 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                    // 0.5625 is 9/16, so the height gives a 16:9 box from the screen width. For
                    // example, a width of 1080 gives 607.5, which the cast truncates to 607.
                    binding12.youtubeWebView.getLayoutParams().height = (int)(displayMetrics.widthPixels * 0.5625);
                    final FragmentVirtualBoothViewProfileBinding binding13 = owner4.fragmentDorteRexViewProfileBinding;
                    if (binding13 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                    // The container gets the same computed height as the WebView inside it.
                    binding13.videoContainer.getLayoutParams().height = (int)(displayMetrics.widthPixels * 0.5625);
                    // Both slide animations are loaded from the fragment's stored context. The
                    // slide-down one goes into the animation field that BoothViewUpdater kind 0
                    // plays when hiding the controls overlay.
                    owner4.showAnimation = AnimationUtils.loadAnimation(owner4.fragmentContext, R.anim.slide_up_fast);
                    owner4.animation = AnimationUtils.loadAnimation(owner4.fragmentContext, R.anim.slide_down_fast);
                    // The no-argument Handler binds to the current thread's Looper, so this step
                    // must run on a thread that has one, such as the main thread.
                    owner4.handler = new Handler();
                    // The control-hiding runnable is created only after animation has been
                    // assigned above, because its kind 0 branch plays that field.
                    owner4.hideControlsRunnable = new BoothViewUpdater(owner4, 0);
                    final FragmentVirtualBoothViewProfileBinding binding14 = owner4.fragmentDorteRexViewProfileBinding;
                    if (binding14 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                    // Navigation callbacks for the WebView go to a BoothWebViewClient that holds
                    // the fragment.
                    binding14.youtubeWebView.setWebViewClient(new BoothWebViewClient(owner4));
                    final FragmentVirtualBoothViewProfileBinding binding15 = owner4.fragmentDorteRexViewProfileBinding;
                    if (binding15 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                    // Lets media in the page start without a user tap.
                    binding15.youtubeWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                    final FragmentVirtualBoothViewProfileBinding binding16 = owner4.fragmentDorteRexViewProfileBinding;
                    if (binding16 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                    // Black background behind the page content.
                    binding16.youtubeWebView.setBackgroundColor(Color.parseColor("#000000"));
                    final FragmentVirtualBoothViewProfileBinding binding17 = owner4.fragmentDorteRexViewProfileBinding;
                    if (binding17 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                    binding17.youtubeWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
                    final FragmentVirtualBoothViewProfileBinding binding18 = owner4.fragmentDorteRexViewProfileBinding;
                    if (binding18 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                    final WebView webView = binding18.youtubeWebView;
                    final Activity activityToPass = owner4.getActivityToPass();
                    if (owner4.fragmentDorteRexViewProfileBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                    // Chrome callbacks for the WebView go to a FullscreenChromeClient built from
                    // the fragment's activity.
                    webView.setWebChromeClient(new FullscreenChromeClient(activityToPass));
                    final FragmentVirtualBoothViewProfileBinding binding20 = owner4.fragmentDorteRexViewProfileBinding;
                    if (binding20 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                    binding20.youtubeWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                    final FragmentVirtualBoothViewProfileBinding binding21 = owner4.fragmentDorteRexViewProfileBinding;
                    if (binding21 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                    // Enables JavaScript for the page loaded below.
                    binding21.youtubeWebView.getSettings().setJavaScriptEnabled(true);
                    final FragmentVirtualBoothViewProfileBinding binding22 = owner4.fragmentDorteRexViewProfileBinding;
                    if (binding22 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                    // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so the page and its resources are
                    // fetched from the network rather than the cache.
                    binding22.youtubeWebView.getSettings().setCacheMode(2);
                    final FragmentVirtualBoothViewProfileBinding binding23 = owner4.fragmentDorteRexViewProfileBinding;
                    if (binding23 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                    // Zoom is off, both the built-in controls and zoom support.
                    binding23.youtubeWebView.getSettings().setBuiltInZoomControls(false);
                    final FragmentVirtualBoothViewProfileBinding binding24 = owner4.fragmentDorteRexViewProfileBinding;
                    if (binding24 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                    binding24.youtubeWebView.getSettings().setSupportZoom(false);
                    final FragmentVirtualBoothViewProfileBinding binding25 = owner4.fragmentDorteRexViewProfileBinding;
                    if (binding25 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                    // Overview mode with a wide viewport scales the page to fit the WebView's
                    // width.
                    binding25.youtubeWebView.getSettings().setLoadWithOverviewMode(true);
                    final FragmentVirtualBoothViewProfileBinding binding26 = owner4.fragmentDorteRexViewProfileBinding;
                    if (binding26 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                    binding26.youtubeWebView.getSettings().setUseWideViewPort(true);
                    // Loading is skipped when the fragment's isCancelled flag is set or aboutText
                    // is empty. In that case the WebView stays configured but blank. Otherwise
                    // aboutText is used as the video id.
                    if (!owner4.isCancelled && owner4.aboutText.length() > 0) {
                        final String aboutText = owner4.aboutText;
                        final FragmentVirtualBoothViewProfileBinding binding27 = owner4.fragmentDorteRexViewProfileBinding;
                        if (binding27 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                            throw null;
                        }
                        final WebView playerWebView = binding27.youtubeWebView;
                        // This context is used only to open the asset.
                        final Context contextToPass = owner4.getContextToPass();
                        // Throws if the id is null.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aboutText, "video_id");
                        // Escape the id so it cannot break out of the embedded JSON string or script block
                        final String safeVideoId = aboutText.replace("\\", "\\\\").replace("\"", "\\\"").replace("<", "\\u003c");
                        // The escaped id is spliced into a player-config JSON object; for example,
                        // an id a"b arrives as a\"b, so the quote stays inside the string. The
                        // playerVars ask for inline playback, and controls 0 hides the player's
                        // own controls.
                        final String string = "{\"videoId\": \"" + safeVideoId + "\",\"width\": \"100%\",\"height\": \"100%\",\"events\": {\"onReady\": \"onReady\",\"onStateChange\": \"onStateChange\",\"onPlaybackQualityChange\": \"onPlaybackQualityChange\",\"onError\":\"onPlayerError\"},\"playerVars\": {\"cc_load_policy\": 1,\"iv_load_policy\": 3,\"controls\": 0,\"playsinline\": 1,\"autohide\": 1,\"showinfo\": 0,\"rel\": 0,\"modestbranding\":1,\"start\":0  }}";
                        // Remains null if the asset cannot be opened or read.
                        String html = null;
                        BufferedReader reader = null;
                        try {
                            final StringBuilder sb = new StringBuilder();
                            final InputStream open = contextToPass.getAssets().open("Youtube.html");
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(open, "context.assets.open(name)");
                            final InputStreamReader inputStreamReader = new InputStreamReader(open);
                            reader = new BufferedReader(inputStreamReader);
                            // A newline goes only between lines, never before the first or after
                            // the last, so lines A and B give A, newline, B, and the asset's final
                            // line break is dropped.
                            boolean first = true;
                            while (true) {
                                final String line = reader.readLine();
                                if (line == null) {
                                    break;
                                }
                                if (first) {
                                    first = false;
                                }
                                else {
                                    sb.append('\n');
                                }
                                sb.append(line);
                            }
                            html = sb.toString();
                        }
                        catch (IOException ex) {
                            // A read failure is only logged. html stays null, and checkNotNull
                            // below then throws before anything is loaded.
                            Log.e("Responsive", kotlin.jvm.internal.Intrinsics.stringPlus("Error opening asset ", "Youtube.html"));
                        }
                        finally {
                            // Closing the reader also closes the asset stream it wraps. This
                            // happens on success and on failure, and a close error is logged but
                            // not rethrown.
                            if (reader != null) {
                                try {
                                    reader.close();
                                }
                                catch (IOException ex2) {
                                    Log.e("Responsive", kotlin.jvm.internal.Intrinsics.stringPlus("Error closing asset ", "Youtube.html"));
                                }
                            }
                        }
                        kotlin.jvm.internal.Intrinsics.checkNotNull(html);
                        // Every %@ in the page is replaced, case-sensitively, by the config JSON.
                        // The result is loaded as UTF-8 HTML with the YouTube site as base URL, so
                        // the page's relative references and origin resolve against it.
                        playerWebView.loadDataWithBaseURL("https://youtube.com/", StringsKt.replace(html, "%@", string, false), "text/html", "UTF-8", null);
                    }
                }
                // Reached after setup whether or not a video was loaded, and also when the
                // fragment was not visible.
                return;
            }
            // Only re-enables the action button, leaving every other view as it is.
            case 0: {
                final DorteRexViewProfileBottomSheetFragment owner5 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner5, "this$0");
                final FragmentVirtualBoothViewProfileBinding binding29 = owner5.fragmentDorteRexViewProfileBinding;
                if (binding29 != null) {
                    binding29.actionButton.setEnabled(true);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                throw null;
            }
        }
    }
}
