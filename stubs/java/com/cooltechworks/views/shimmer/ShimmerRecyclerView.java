// Stand-in for ShimmerRecyclerView (com.cooltechworks.views.shimmer): a RecyclerView that, while
// showShimmerAdapter is in force, shows a list of the demo layout in place of its own adapter.
// There is no shimmer animation.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {
    private Adapter actualAdapter;
    private final Adapter demoAdapter = new DemoAdapter();
    private int demoLayout;
    private final int demoItemCount = 10;

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDemoLayoutReference(int layout) {
        demoLayout = layout;
    }

    public void showShimmerAdapter() {
        super.setAdapter(demoAdapter);
    }

    public void hideShimmerAdapter() {
        super.setAdapter(actualAdapter);
    }

    /** The shrunk names the app calls showShimmerAdapter and hideShimmerAdapter by. */
    public void r0() {
        showShimmerAdapter();
    }

    /** The name the briefcase's file list calls hideShimmerAdapter by. */
    public void onFinishedLoadingData() {
        hideShimmerAdapter();
    }

    public void p0() {
        hideShimmerAdapter();
    }

    /** The name the people screen's recommendations row calls hideShimmerAdapter by. */
    public void c() {
        hideShimmerAdapter();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        actualAdapter = adapter;
        super.setAdapter(adapter);
    }

    private class DemoAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(demoLayout, parent, false);
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return demoLayout == 0 ? 0 : demoItemCount;
        }
    }

    /** Shrunk name of RecyclerView.scrollToPosition, which the chat calls on this view. */
    public void j0(int position) {
        scrollToPosition(position);
    }
}
