/*
 * Configures the session screen's WebView to play a Vimeo video and loads a generated page that
 * embeds it. When run, it clears the activity's first-load flag, hides the placeholder and links
 * the progress bar to page loading through ProgressWebViewClient. It then builds HTML around an
 * iframe whose source is the given URL plus an autoplay parameter chosen from isOnSite.
 */
package com.torritra.ui.activity.session

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import web.ProgressWebViewClient
import web.FullscreenChromeClient as VideoChromeClient

class VimeoPlayerSetup(
    private val activity: SessionDetailActivity,
    private val vimeoURL: String
) : Runnable {

    @SuppressLint("SetJavaScriptEnabled")
    override fun run() {
        activity.isFirstLoad = false
        activity.binding.sessionContent.videoPlaceholder.visibility = View.GONE
        val progress = activity.binding.sessionContent.progressBar
        val vimeoClient = ProgressWebViewClient(
            progress,
            activity.binding.sessionContent.webView
        )
        // The spinner drawable is tinted white with SRC_IN so it stays visible against the black
        // page.
        activity.binding.sessionContent.progressBar.indeterminateDrawable
            .setColorFilter(
                Color.WHITE,
                PorterDuff.Mode.SRC_IN
            )
        // Autoplay is off (0) when the activity is marked on site and on (1) otherwise.
        val autoPlay = if (activity.isOnSite)
            0
        else
            1

        activity.binding.sessionContent.webView.webViewClient = vimeoClient
        // Lets autoplay=1 start playback without a tap. JavaScript, enabled below, is needed for
        // the Vimeo player script the page loads.
        activity.binding.sessionContent.webView.settings.mediaPlaybackRequiresUserGesture = false
        activity.binding.sessionContent.webView.setBackgroundColor(activity.resources.getColor(android.R.color.black))
        activity.binding.sessionContent.webView.webChromeClient = VideoChromeClient(activity)
        activity.binding.sessionContent.webView.settings.javaScriptEnabled = true
        // With no cache, each run fetches the player page fresh.
        activity.binding.sessionContent.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Zoom is off, while overview mode and the wide viewport fit the page to the view's width,
        // matching the page's viewport meta tag.
        activity.binding.sessionContent.webView.settings.builtInZoomControls = false
        activity.binding.sessionContent.webView.settings.setSupportZoom(false)
        activity.binding.sessionContent.webView.settings.loadWithOverviewMode = true
        activity.binding.sessionContent.webView.settings.useWideViewPort = true

        // The video URL is HTML-escaped for the src attribute, and autoplay is joined with an
        // escaped ampersand when the URL already has a query, otherwise with a question mark. For
        // example, a URL ending in /v?h=a with autoPlay 1 becomes /v?h=a&amp;autoplay=1, which the
        // parser reads as &autoplay=1.
        val html = "<html><head><meta http-equiv=\"X-UA-Compatible\" content=\"IE=Edge\"/><meta charset=\"utf-8\"/><meta name=\"viewport\"" +
                "content=\"user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, width=device-width\"/>" +
                "<style>body { margin: 0; width:100%; height:100%; background-color:#000; }html { width:100%; height:100%; background-color:#000; }" +
                ".container iframe, .container object, .container embed { position: absolute;top: 0; left: 0; width: 100% !important; height: 100% !important; }" +
                "</style></head><body>" +
                "<script src=\"https://player.vimeo.com/api/player.js\"></script>" +
                "<style>.embed-container {position: relative;" +
                "padding-bottom: 56.25%;" +
                "height: 0;" +
                "overflow: hidden;" +
                "max-width: 100%;" +
                "}" +
                ".embed-container iframe, .embed-container object, .embed-container embed {" +
                "position: absolute;" +
                "top: 0;" +
                "left: 0;" +
                "width: 100%;" +
                "height: 100%;" +
                "}</style>" +
                "<div class=\"embed-container\"><iframe title=\"vimeo\" width=\"100%\" height=\"100%\" src=\"" +
                TextUtils.htmlEncode(vimeoURL) +
                (if (vimeoURL.contains("?")) "&amp;" else "?") + "autoplay=" + autoPlay +
                "\"" +
                "frameBorder=\"0\" allowfullscreen=\"allowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" msallowfullscreen=\"msallowfullscreen\" oallowfullscreen=\"oallowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\">" +
                "</iframe></iframe></div></body></html>"

        // The Vimeo base URL gives the inline page that origin rather than an opaque one.
        activity.binding.sessionContent.webView.loadDataWithBaseURL("https://www.vimeo.com", html,
            "text/html", "utf-8", null)
    }
}
