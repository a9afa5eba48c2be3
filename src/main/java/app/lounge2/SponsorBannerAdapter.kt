/*
 * Shows sponsor ad banners, loading each image from the store. Tapping an ad of type UI opens a
 * call-center session dialog.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.models.statecall.SponsorAdsMain
import config.EventIdProvider
import databinding.EventBannerItemBinding

/**
 * Every bound sponsorAds entry must be non-null, since onBindViewHolder asserts it.
 */
class SponsorBannerAdapter(val activity: Activity,  val context: Context,val sponsorAds:List<SponsorAdsMain?>)
    : RecyclerView.Adapter<SponsorBannerAdapter.BannerViewHolder>() {

     class BannerViewHolder(binding: ViewDataBinding) :
     RecyclerView.ViewHolder(
         binding.root
     ) {
         @JvmField var binding: EventBannerItemBinding? = binding as EventBannerItemBinding

         companion object {
             const val viewType = 0
         }
     }

    override fun getItemCount(): Int {
        return sponsorAds.size
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
       val SponsorAdsMain=sponsorAds[position]!!
        // For example, imgFileName ad.jpg gives storeUrl + sponsoredads/<eventId>/920/ad.jpg. A
        // null file name is appended as the text null.
        var eventLogo = Store.storeUrl + "sponsoredads/" + EventIdProvider.eventId + "/920/" + SponsorAdsMain.imgFileName
        Glide.with(context)
            .load(eventLogo)
            .into(holder.binding!!.ivBgDrawable)

        holder.binding!!.ivBgDrawable.setOnClickListener{
                // Other ad types ignore the tap. The cast requires the activity to be a
                // FragmentActivity. A null sessionCode is passed through as null, while a null
                // eventId or sponsorId becomes the text null through toString.
                if(SponsorAdsMain.type.equals("UI")){
                    (activity as FragmentActivity).supportFragmentManager.let { it1 ->
                        CallCenterSessionDialogFragment.openFragment(it1,"",
                            SponsorAdsMain.uiContent?.sessionCode,"",false,SponsorAdsMain.uiContent?.eventId.toString(),"",
                            "","21",SponsorAdsMain ?.uiContent?.sponsorId.toString(),
                            "","","","","")
                    }
                }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
       // Inflated with the parent but not attached to it, so the RecyclerView's layout params
       // apply to the row.
       val itemLayoutView: EventBannerItemBinding =
        EventBannerItemBinding.inflate(
            inflater,
            parent,
            false
        )
          return BannerViewHolder(itemLayoutView)
    }


}
