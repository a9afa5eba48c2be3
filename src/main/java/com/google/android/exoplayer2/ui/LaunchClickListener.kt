package com.google.android.exoplayer2.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import app.dorterex.ProductDetailBottomSheetFragment
import app.lounge.TimeDateSelectionFragment
import app.observers.BaseActivity
import com.torritra.ui.activity.survey.GeneralSurveyActivity
import com.torritra.ui.activity.onboarding.OnBoardingActivity

/**
 * App click listeners that R8 placed in this package: the shop button of a booth product opens the
 * product's link in the browser; the date filter's end field opens the time sheet for the end date;
 * the home screen's survey text opens the general surveys;
 * onboarding's cover upload button opens the gallery for the user's own cover.
 */
class LaunchClickListener private constructor(private val owner: Any) : View.OnClickListener {

    constructor(fragment: ProductDetailBottomSheetFragment) : this(fragment as Any)

    constructor(fragment: TimeDateSelectionFragment) : this(fragment as Any)

    constructor(activity: BaseActivity<*>) : this(activity as Any)
    constructor(activity: OnBoardingActivity) : this(activity as Any)

    override fun onClick(v: View?) {
        if (owner is OnBoardingActivity) {
            owner.isCoverMode = false
            owner.checkStoragePermission(false)
            return
        }
        if (owner is TimeDateSelectionFragment) {
            owner.showTimeSheet("end date")
            return
        }
        if (owner is BaseActivity<*>) {
            owner.startActivity(Intent(owner, GeneralSurveyActivity::class.java))
            return
        }
        val fragment = owner as ProductDetailBottomSheetFragment
        var link = fragment.product.link ?: return
        if (!link.startsWith("http://") && !link.startsWith("https://")) {
            link = "http://$link"
        }
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
