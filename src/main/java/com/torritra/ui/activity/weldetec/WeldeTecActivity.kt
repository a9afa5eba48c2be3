package com.torritra.ui.activity.weldetec

import android.os.Bundle
import androidx.activity.viewModels
import app.theme.ThemeColors
import app.ui.handlers.WeldeTecActivityBase
import com.torritra.common.AppFragmentState
import com.torritra.exin2022.R
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import databinding.ActivityWeldetecBinding
import navigation.FragmentNavigator

/**
 * Exhibitor Central, the booth owner's console: a title bar over one screen at a time. It opens on
 * the console's tabs (AppFragmentState.EXHIBITOR_CENTRAL), which get the intent's extras; the
 * console's screens move on through navigator (or fragmentNavigator, the same one).
 */
class WeldeTecActivity : WeldeTecActivityBase<ActivityWeldetecBinding>("WeldeTecActivity") {

    companion object {
        const val INIT_VALUE = 0
    }

    @JvmField
    var navigator: FragmentNavigator? = null

    @JvmField
    var fragmentNavigator: FragmentNavigator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout(R.layout.activity_weldetec)
        window.statusBarColor = ThemeColors.getPrimaryColor(this)
        navigator = FragmentNavigator(this, R.id.weldeTecContainer)
        fragmentNavigator = navigator
        mBinding.ivBack.setOnClickListener { onBackPressed() }
        updateToolbarTitle(getString(R.string.EXHIBITORS_DASHBOARD_TITLE))
        if (savedInstanceState == null) {
            navigator?.navigateTo(AppFragmentState.EXHIBITOR_CENTRAL, intent.extras, false)
        }
    }

    fun updateToolbarTitle(title: String) {
        mBinding.txtTitle.text = title
    }

    // The settings view model the 12/24-hour switch (TimeFormatSwitchListener) sends the choice to.
    @JvmField val profileViewModelDelegate: Lazy<ProfileSectionsViewModel> = viewModels()
}
