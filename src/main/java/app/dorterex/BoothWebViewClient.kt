/*
 * Drives the booth video web page and mirrors its state into the profile fragment. When a page
 * finishes, it swaps the progress bar for the web view. If the player has already reported a
 * successful load, it also logs a "watch video" event and pauses or plays the player through
 * JavaScript according to the fragment's playerState. Requests for the player's stylesheet are
 * served from a bundled asset. The page reports duration, position, playback state and load
 * failure by navigating to "embed:" URLs. These are parsed into fragment fields and
 * videoProgressListener calls instead of being loaded.
 */
package app.dorterex

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.CommonUtils2
import com.torritra.analytics.AnalyticsEnum
import java.io.IOException
import org.json.JSONObject

class BoothWebViewClient(private val fragment: DorteRexViewProfileBottomSheetFragment) : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            fragment.binding.progressBar.setVisibility(View.GONE)
            fragment.binding.webView.setVisibility(View.VISIBLE)

            // Only true once an earlier "embed:" URL carried failed=false; before that, finishing
            // a page only toggles visibility.
            if (fragment.isVideoLoaded) {
                val bundle = Bundle()
                val params = JSONObject()
                params.put("section", "booth")
                params.put("booth id", fragment.boothId)
                // The tracker is built from params after the booth name is added; params already
                // holds the section and booth id.
                val eventTrackerNew = com.google.android.exoplayer2.ui.AnalyticsEvent.withProperty(
                    params, "booth name", fragment.exhibitorDetail?.name, 9
                )
                eventTrackerNew.trackEvent(
                    fragment.requireActivity(),
                    AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(), "watch video",
                    DorteRexViewProfileBottomSheetFragment::class.java.simpleName, bundle,
                    params
                )

                // playerState 1 pauses the video and reveals the overlay. Any other value plays it
                // and tells the fragment through onVideoPlayed.
                if (fragment.playerState == 1) {
                    fragment.binding.webView.loadUrl("javascript:pause();")
                    // The fade-in animation runs only when the overlay was gone, so an overlay
                    // that is already shown is not animated again.
                    if (fragment.binding.layoutOverlay.visibility == View.GONE) {
                        fragment.binding.layoutOverlay.startAnimation(fragment.overlayAnimation)
                        fragment.binding.layoutOverlay.visibility = View.VISIBLE
                    }
                } else {
                    fragment.binding.webView.loadUrl("javascript:play();")
                    fragment.onVideoPlayed()
                }

                // Runs on the WebView passed in, making the page's body text white.
                view?.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");");
            }

            super.onPageFinished(view, url)
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?,
        ): WebResourceResponse? {
            if (request!!.url != null) {
                val url = request.url.toString()
                // The extension comes from the URL path, so only requests ending in ".css" whose
                // URL contains "www-player" are replaced.
                val extension = MimeTypeMap.getFileExtensionFromUrl(url)
                // The player's own stylesheet is swapped for the bundled one
                if (extension == "css" && url.contains("www-player")) {
                    try {
                        val activity: Activity? = fragment.activity
                        // Answered from assets only while the fragment is attached to an activity;
                        // otherwise the request falls through to the default network load below.
                        if (fragment.isAdded && activity != null) {
                            return WebResourceResponse(
                                CommonUtils2.getMimeType(url), "UTF-8",
                                activity.assets.open("youtubeplayer-mode.css")
                            )
                        }
                    } catch (e: IOException) {
                        // If the asset cannot be opened, the error is logged and the player's own
                        // stylesheet is fetched normally.
                        e.printStackTrace()
                    }
                }
            }
            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(
            webView: WebView?,
            url: String?,
        ): Boolean {
            // The embedded player reports its state through "embed:" URLs
            if (!fragment.isCancelled && !url.isNullOrEmpty() && url.length != 0) {
                // URLs with any other scheme skip all parsing but still reach the final return
                // true.
                if (Uri.parse(url!!).scheme.equals("embed", true)) {
                    // Commas are stripped from the duration, so "1,234" reaches the listener as
                    // "1234". A position is read only when a duration is present in the same URL.
                    if (Uri.parse(url!!).getQueryParameter("duration") != null) {
                        val tempDuration = Uri.parse(url).getQueryParameter(
                            "duration"
                        )?.replace(",", "")
                        fragment.videoProgressListener!!.onDurationChanged(tempDuration)

                        if (Uri.parse(url).getQueryParameter("position") != null) {
                            // positionSkipCount swallows that many position reports before
                            // updating. For example, with 2, the first report leaves 1, the second
                            // leaves 0, and the third updates currentPosition.
                            if (fragment.positionSkipCount > 0) {
                                val tempPosition = fragment.positionSkipCount
                                if (tempPosition > 1) {
                                    fragment.positionSkipCount = tempPosition - 1
                                } else {
                                    fragment.positionSkipCount = 0
                                }

                            } else {
                                // The formatted position is parsed as a float and truncated toward
                                // zero to an int. The same value also updates tvDuration below.
                                fragment.currentPosition = CommonUtils2.formatCompactNumber(
                                    Uri.parse(url).getQueryParameter("position")!!
                                ).toFloat().toInt()
                                fragment.videoProgressListener!!.onPositionChanged(
                                    tempDuration,
                                    Uri.parse(url).getQueryParameter("position")
                                )
                                CommonUtils2.showDuration(
                                    fragment.activity!!,
                                    CommonUtils2.formatCompactNumber(
                                        Uri.parse(url).getQueryParameter("position")!!
                                    ).toFloat().toInt(), fragment.binding.tvDuration
                                )
                            }
                        }
                    }

                    // Playback codes map to listener states. Code 1 gives 1 and 2 gives 2. Code 3
                    // gives 3 only once the position is non-zero. Any other code except 0 gives 3.
                    if (Uri.parse(url).getQueryParameter("playback") != null) {
                        when (Uri.parse(url).getQueryParameter("playback")!!
                            .toInt()) {
                            0 -> {
                                // Since both values are ints, this means the position has reached
                                // the duration. With a duration of 120, position 120 rewinds to 0
                                // and reports state 2, while 119 reports state 3. A position of 0
                                // reports nothing.
                                if (fragment.currentPosition > fragment.videoDuration - 1) {
                                    fragment.currentPosition = 0
                                    fragment.videoProgressListener!!.onPositionChanged(
                                        fragment.videoDuration.toString() + "",
                                        fragment.currentPosition.toString() + ""
                                    )
                                    fragment.videoProgressListener!!.onPlaybackStateChanged(2)
                                } else if (fragment.currentPosition != 0) {
                                    fragment.videoProgressListener!!.onPlaybackStateChanged(3)
                                }
                            }
                            1 -> {
                                fragment.videoProgressListener!!.onPlaybackStateChanged(1)
                            }
                            2 -> {
                                fragment.videoProgressListener!!.onPlaybackStateChanged(2)
                            }
                            3 -> {
                                if (fragment.currentPosition != 0) {
                                    fragment.videoProgressListener!!.onPlaybackStateChanged(3)
                                }
                            }
                            else -> {
                                fragment.videoProgressListener!!.onPlaybackStateChanged(3)
                            }
                        }
                    }

                    // Only "false", in any letter case, sets isVideoLoaded; any other value leaves
                    // the flag as it was.
                    if (Uri.parse(url).getQueryParameter("failed") != null) {
                        if (Uri.parse(url).getQueryParameter("failed").equals(
                                "false",
                                true
                            )
                        ) {
                            fragment.isVideoLoaded = true
                        }
                    }

                }
            }
            // Returning true for every URL stops the WebView from navigating anywhere itself.
            return true
        }
    }
