/*
 * Handles two results for DorteRexViewProfileBottomSheetFragment: an RxJava error signal, and a
 * Volley string response that describes the next live clip. The error path re-enables the bookmark
 * container for non-attendees and shows the generic failure message while an activity is attached.
 * The response path parses the JSON, starts the clip once through playVimeoVideo, and posts one of
 * the fragment's runnables to the UI thread when the clip key is absent or the JSON cannot be
 * read.
 */
package app.dorterex;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.torritra.exin2022.R;

import databinding.FragmentVirtualBoothViewProfileBinding;
import io.reactivex.functions.Consumer;
import app.ui.CommonUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoResponseHandler implements Consumer, Response.Listener {
  public final DorteRexViewProfileBottomSheetFragment fragment;

  public VideoResponseHandler(DorteRexViewProfileBottomSheetFragment
      dorteRexViewProfileBottomSheetFragment, int i) {
    this.fragment = dorteRexViewProfileBottomSheetFragment;
  }

  @Override
  public void accept(Object obj) {
    DorteRexViewProfileBottomSheetFragment fragment = this.fragment;
    Boolean bool = (Boolean) obj;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // Non-attendees get the bookmark control back, so for them the binding must be set.
    if (!fragment.isAttendee) {
      FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding = fragment.binding;
      if (fragmentDorteRexViewProfileBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
        throw null;
      }
      fragmentDorteRexViewProfileBinding.bookmarkContainer.setEnabled(true);
    }
    // Uses getActivity rather than requireActivity, so a detached fragment stops here quietly
    // after the bookmark update.
    FragmentActivity activity = fragment.getActivity();
    if (activity == null) {
      return;
    }
    CommonUtils2 commonUtils2 = CommonUtils2.instance;
    Intrinsics.checkNotNullExpressionValue(activity, "it1");
    String string = fragment.getString(R.string.SOMETHING_WENT_WRONG);
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.SOMETHING_WENT_WRONG)");
    ViewGroup viewGroup = (ViewGroup) fragment.requireActivity().getWindow().getDecorView();
    CommonUtils2.showToastDefault(commonUtils2, activity, string, viewGroup, 3000, false, false, 48);
  }

  @Override
  public void onResponse(Object obj) {
    String videoUrl;
    DorteRexViewProfileBottomSheetFragment dorteRexViewProfileBottomSheetFragment = this.fragment;
    String str = (String) obj;
    Intrinsics.checkNotNullParameter(dorteRexViewProfileBottomSheetFragment, "this$0");
    try {
      JSONObject jSONObject = new JSONObject(str);
      // A missing key posts ViewStateUpdater kind 0, but only while an activity is attached. A key
      // holding JSON null is not Java null here: get returns JSONObject.NULL, so control moves on
      // and getJSONObject throws JSONException.
      if (!jSONObject.has("next_live_clip") || jSONObject.get("next_live_clip") == null) {
        FragmentActivity activity = dorteRexViewProfileBottomSheetFragment.getActivity();
        if (activity != null) {
          activity.runOnUiThread(new ViewStateUpdater(dorteRexViewProfileBottomSheetFragment, 0));
        }
      } else if (jSONObject.getJSONObject("next_live_clip") != null) {
        JSONObject nextLiveClip = jSONObject.getJSONObject("next_live_clip");
        // Without an id nothing happens. With one, the id is appended to a fixed player URL
        // prefix.
        if (nextLiveClip.has("id")) {
          videoUrl = Intrinsics.stringPlus("https://player.vimeo.com/video/", nextLiveClip.getString("id"));
          // isFirstLoad is cleared before playback starts, so later responses carrying a clip id
          // do not restart it.
          if (dorteRexViewProfileBottomSheetFragment.isFirstLoad) {
            dorteRexViewProfileBottomSheetFragment.isFirstLoad = false;
            dorteRexViewProfileBottomSheetFragment.playVimeoVideo(videoUrl);
          }
        }
      } else {
        FragmentActivity activity = dorteRexViewProfileBottomSheetFragment.getActivity();
        if (activity != null) {
          activity.runOnUiThread(new YoutubePlayerLoader(dorteRexViewProfileBottomSheetFragment, 2));
        }
      }
    } catch (JSONException e2) {
      // Malformed JSON, or a next_live_clip that is not an object, lands here and posts
      // BoothViewUpdater kind 1 if the fragment is still attached.
      e2.printStackTrace();
      FragmentActivity activity = dorteRexViewProfileBottomSheetFragment.getActivity();
      if (activity != null) {
        activity.runOnUiThread(new BoothViewUpdater(dorteRexViewProfileBottomSheetFragment, 1));
      }
    }
  }
}
