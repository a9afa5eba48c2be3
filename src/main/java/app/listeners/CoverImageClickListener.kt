package app.listeners

import com.torritra.models.onboarding.CoverImage
import com.torritra.ui.activity.onboarding.OnBoardingActivity

/** A tap on one of the offered covers makes it the profile's cover. */
class CoverImageClickListener(val activity: OnBoardingActivity) : (CoverImage) -> Unit {
    override fun invoke(cover: CoverImage) {
        activity.coverImageName = cover.name
        activity.coverImageType = cover.isTemplateType
        activity.updateCoverImage()
    }
}
