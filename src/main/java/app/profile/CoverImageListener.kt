package app.profile

import app.bottomsheet.EditCoverImageSheet
import com.torritra.models.onboarding.CoverImage

/** The cover picked in EditCoverImageSheet becomes the profile's cover, and the cover image reloads. */
class CoverImageListener(private val fragment: PersonalInfoFragment) : EditCoverImageSheet.CoverImageUpdateListener {
    override fun onCoverImageUpdated(coverImage: CoverImage) {
        fragment.profileResponse?.coverImage = coverImage.name
        fragment.profileResponse?.coverImageType = coverImage.isTemplateType
        fragment.loadCoverImage()
    }
}
