/*
 * Supplies ViewPager pages, one per EventDataItem, each showing an event logo that Glide loads
 * from the media server. instantiateItem inflates single_layout_logo_viewpager, adds it to the
 * container and returns it, and destroyItem removes it again. Because the page view itself is the
 * key object, isViewFromObject can compare by identity.
 */
package app.lounge2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torritra.di.Store;
import com.torritra.exin2022.R;
import com.torritra.models.statecall.EventDataItem;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;
import config.EventIdProvider;

public class LogoPagerAdapter extends PagerAdapter
{
    public Activity activity;
    public List<EventDataItem> items;
    public LayoutInflater inflater;

    public LogoPagerAdapter(Activity activity, List<EventDataItem> items)
    {
        this.activity = activity;
        this.items = items;
        // The inflater is fetched once from the activity and reused for every page.
        this.inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast requires the page key to be a LinearLayout, which makes the inflated layout's
        // root type part of this contract.
        return (view == (LinearLayout)object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        View itemView = inflater.inflate(R.layout.single_layout_logo_viewpager,
                container, false);

        // A null item still returns the inflated view but never adds it to the container, so that
        // page stays empty.
        if(items.get(position) != null)
        {
            ImageView imageView = (ImageView)itemView
                    .findViewById(R.id.imgLogo);

            // An item with a null or empty file name falls back to "", leaving the URL ending at
            // the "/300/" folder.
            String fileName = "";
            if(items.get(position).getImgFileName() != null && !items.get(position).getImgFileName().equals(""))
            {
                fileName = items.get(position).getImgFileName();
            }
            // Example: event id 12 and file "a.png" give mediaBaseUrl + "logo/12/300/a.png".
            String imageUrl = Store.mediaBaseUrl +
                    "logo/"
                    + EventIdProvider.INSTANCE.getEventId() + "/300/" + fileName;

            // The application context is used for Glide, so the load is not tied to the activity's
            // lifecycle.
            Glide.with(activity.getApplicationContext())
                    .load(imageUrl).into(imageView);

            ((TextView) itemView.findViewById(R.id.txtTitle)).setVisibility(View.GONE);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logo taps are consumed without any action.
                }
            });

            container.addView(itemView);
        }

        return itemView;
    }
}
