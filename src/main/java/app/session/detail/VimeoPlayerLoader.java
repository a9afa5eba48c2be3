/*
 * Sets up a WebView to play a session video and, in the same run, sends a user-interaction request
 * for the video URL. The WebView gets a progress client, a fullscreen-capable chrome client,
 * JavaScript and no caching, then loads either caller-supplied HTML or an iframe embed page built
 * around the activity's escaped videoUrl. The request result flows through an Rx chain into the
 * interaction view model, whose response and error LiveData feed observers sharing one
 * ContentVisibilityListener; those observers are attached once per activity through its
 * muxObserversAdded flag.
 */
package app.session.detail;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ProgressBar;

import api.response.mapper.MultiResponseMapper;
import api.response.mapper.ResultMapper;
import api.response.mapper.UserInteractionRepository;

import app.observers.ErrorResponseObserver;
import app.observers.ResponseHandler;
import app.viewmodel.rx.ViewModelStateObserver;

import io.reactivex.rxkotlin.DisposableKt;

import com.torritra.ui.activity.session.SessionDetailActivity;
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import web.FullscreenChromeClient;
import web.ProgressWebViewClient;

import io.reactivex.schedulers.Schedulers;

import app.network.ViewFactory;
import android.view.View;

public final class VimeoPlayerLoader implements Runnable {
   public final ProgressBar progressBar;
   public final WebView webView;
   public final SessionDetailActivity activity;
   /**
    * When true, vimeoUrl is loaded as the page's HTML itself instead of the built embed page.
    */
   public final boolean useRawUrl;
   public final String vimeoUrl;

   public VimeoPlayerLoader(ProgressBar progressBar, WebView webView, SessionDetailActivity activity, boolean useRawUrl, String vimeoUrl) {
      this.progressBar = progressBar;
      this.webView = webView;
      this.activity = activity;
      this.useRawUrl = useRawUrl;
      this.vimeoUrl = vimeoUrl;
   }

   @Override
   public final void run() {
      ProgressWebViewClient webViewClient = new ProgressWebViewClient(progressBar, webView);
      // A color of -1 is opaque white, with all ARGB bits set, tinting the indeterminate spinner.
      progressBar.getIndeterminateDrawable().setColorFilter(-1, PorterDuff.Mode.SRC_IN);
      webView.setWebViewClient(webViewClient);
      webView.setBackgroundColor(activity.getResources().getColor(android.R.color.black));
      webView.setWebChromeClient(new FullscreenChromeClient(activity));
      webView.getSettings().setJavaScriptEnabled(true);
      // On-site viewers need a tap before media plays; otherwise the embedded player may start
      // playing without one.
      if (activity.isOnSite) {
         webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
      } else {
         webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
      }
      // Mode 2 is WebSettings.LOAD_NO_CACHE, so the page is fetched fresh on each load.
      webView.getSettings().setCacheMode(2);
      webView.getSettings().setBuiltInZoomControls(false);
      webView.getSettings().setSupportZoom(false);
      webView.getSettings().setLoadWithOverviewMode(true);
      webView.getSettings().setUseWideViewPort(true);
      webView.getSettings().setMixedContentMode(0);
      // Escaped so the URL cannot break out of the iframe's src attribute
      String embedUrl = activity.videoUrl == null ? null : TextUtils.htmlEncode(activity.videoUrl);
      // The 56.25% bottom padding keeps the container at a 16:9 aspect ratio, and the iframe is
      // positioned absolutely to fill it.
      String embedHtml = "<html><head><meta http-equiv=\"X-UA-Compatible\" content=\"IE=Edge\"/><meta charset=\"utf-8\"/><meta name=\"viewport\"content=\"user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, width=device-width\"/><style>body { margin: 0; width:100%; height:100%; background-color:#000; }html { width:100%; height:100%; background-color:#000; }.container iframe, .container object, .container embed { position: absolute;top: 0; left: 0; width: 100% !important; height: 100% !important; }</style></head><body><style>.embed-container {position: relative;padding-bottom: 56.25%;height: 0;overflow: hidden;max-width: 100%;}.embed-container iframe, .embed-container object, .embed-container embed {position: absolute;top: 0;left: 0;width: 100%;height: 100%;}</style><div class='embed-container'><iframe height='100%' width='100%' src=\""
            + embedUrl
            + "\" \" frameBorder=\"0\" allowfullscreen=\"allowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" msallowfullscreen=\"msallowfullscreen\" oallowfullscreen=\"oallowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" style='border:0' onerror=\"alert('Failed')\"></iframe></div></body></html>";
      String videoUrl = activity.videoUrl;
      if (videoUrl == null) {
         videoUrl = "";
      }
      // One listener instance is shared by both observers registered below.
      ContentVisibilityListener muxErrorCallback = new ContentVisibilityListener(activity);
      UserInteractionViewModel viewModel = activity.getUserInteractionViewModel();
      ViewFactory.isNetworkConnected(activity.getApplicationContext());
      UserInteractionRepository repository = viewModel.userInteractionRepository;
      // A Loading state is emitted first and errors become a result value through onErrorReturn,
      // so the observer sees loading before success or failure; the request runs on the io
      // scheduler and is delivered on the main thread, and its disposable is added to the view
      // model's disposables.
      DisposableKt.addTo(repository.api.request(videoUrl, "ROOM_LEAVE").toObservable().map(MultiResponseMapper.CASE_10).onErrorReturn(ResultMapper.INSTANCE)
            .startWith(UserInteractionRepository.Result.Loading.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ViewModelStateObserver(viewModel)), viewModel.disposables);
      // The observers are attached only once per activity
      if (!activity.muxObserversAdded) {
         activity.muxObserversAdded = true;
         activity.getUserInteractionViewModel().getInteractionResponse().observe(activity, new ResponseHandler(activity, muxErrorCallback));
         activity.getUserInteractionViewModel().getInteractionError().observe(activity, new ErrorResponseObserver(muxErrorCallback));
      }
      // Both pages load with an empty base URL and UTF-8 encoding.
      if (useRawUrl) {
         webView.loadDataWithBaseURL("", vimeoUrl, "text/html", "utf-8", null);
      } else {
         webView.loadDataWithBaseURL("", embedHtml, "text/html", "utf-8", null);
      }
      // The bar is hidden here as soon as the load call returns, not when the page finishes.
      progressBar.setVisibility(View.GONE);
   }
}
