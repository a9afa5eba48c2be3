/*
 * Handles clicks on product video rows, with one class serving two actions picked by which
 * constructor built it. The (adapter, position) constructor sets kind 0: a click starts
 * ProductVideoActivity with the video's type and YouTube link as extras. The (position, adapter)
 * constructor sets kind 1: a click packs the position and the adapter's whole video list into a
 * Bundle and asks the host activity's fragment navigator for the exhibitor add-video screen. Both
 * actions read the adapter's productVideos and context only when the click arrives, so the stored
 * position must still index that list then.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import navigation.FragmentNavigator;

import com.torritra.common.AppFragmentState;
import com.torritra.enumeration.SessionEnum;
import com.torritra.ui.activity.weldetec.WeldeTecActivity;
import com.torritra.ui.activity.weldetec.ProductVideoActivity;

public final class ProductVideoClickListener implements View.OnClickListener {
    /**
     * 0 opens the video player and any other value navigates; only the constructors set it.
     */
    public final int kind;
    public final int position;
    public final ProductVideoAdapter owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ProductVideoAdapter adapter = this.owner;
                int videoPosition = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Both outcomes of this type check build the same intent with the same two extras,
                // so a YouTube video and a video of any other type open the same activity.
                if (kotlin.jvm.internal.Intrinsics.areEqual(adapter.productVideos.get(videoPosition).getType(), SessionEnum.SessionLiveStreamVideoType.YOUTUBE.toString())) {
                    Intent intent = new Intent(adapter.context, ProductVideoActivity.class);
                    // get throws IndexOutOfBoundsException if the list has shrunk below the
                    // position since this listener was made.
                    intent.putExtra("SESSION_VIDEO_TYPE", adapter.productVideos.get(videoPosition).getType());
                    intent.putExtra("SESSION_VIDEO_ID", adapter.productVideos.get(videoPosition).getYoutube_link());
                    adapter.context.startActivity(intent);
                    return;
                }
                Intent intent2 = new Intent(adapter.context, ProductVideoActivity.class);
                intent2.putExtra("SESSION_VIDEO_TYPE", adapter.productVideos.get(videoPosition).getType());
                intent2.putExtra("SESSION_VIDEO_ID", adapter.productVideos.get(videoPosition).getYoutube_link());
                adapter.context.startActivity(intent2);
                return;
            default:
                int itemPosition = this.position;
                ProductVideoAdapter adapter2 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter2, "this$0");
                Bundle bundle = new Bundle();
                bundle.putBoolean("EC_VIDEO_ADD", false);
                bundle.putInt("EC_PRODUCT_POSITION", itemPosition);
                // The list is put in as one Serializable value, so the navigated-to screen
                // receives every video, not just the clicked one; the position tells which item
                // was clicked.
                bundle.putSerializable("EC_PRODUCT_ITEM", adapter2.productVideos);
                // The adapter's context is cast to WeldeTecActivity, so this branch throws
                // ClassCastException under any other host. With no navigator the click is ignored.
                FragmentNavigator fragmentNavigator = ((WeldeTecActivity) adapter2.context).fragmentNavigator;
                if (fragmentNavigator != null) {
                    fragmentNavigator.navigate(AppFragmentState.EXHIBITOR_CENTRAL_ADD_VIDEO, bundle, true);
                    return;
                }
                return;
        }
    }

    /**
     * Argument order alone picks the action: position first gives kind 1 (navigate), so swapping
     * the arguments silently swaps the behaviour.
     */
    public ProductVideoClickListener(int position, ProductVideoAdapter productVideoAdapter) {
        this.kind = 1;
        this.position = position;
        this.owner = productVideoAdapter;
    }

    /**
     * Adapter first gives kind 0, the player action.
     */
    public ProductVideoClickListener(ProductVideoAdapter productVideoAdapter, int position) {
        this.kind = 0;
        this.owner = productVideoAdapter;
        this.position = position;
    }
}
