/*
 * Shows the signed-in user's profile home screen: a header built from values cached in AppPrefs,
 * an exhibitor booth block, a 24-hour-format switch, section links, an online-status popup, a
 * logout prompt and an event QR code. onViewCreated wires the clickable views to the single
 * onClick dispatcher, registers the LiveData observers and schedules the profile-settings request.
 * onResume re-reads the switch state and rebuilds the header each time the fragment returns to the
 * foreground. Saving the QR code runs from onClick, through an optional storage permission request
 * answered in onRequestPermissionsResult, and ends in saveQrCodeToGallery.
 */
package app.profile

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.blockedusers.ui.IntentFactory
import app.bottomsheet2.YesNoBottomSheet
import callbacks.AlertDialogClickCallback
import config.EventIdProvider
import app.lounge.ToggleChangeListener
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2 as CommonUtils
import app.ui.handlers.PopupApi23Helper
import app.ui.handlers.PopupHelper
import app.ui.handlers.PopupLegacyHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import com.torritra.ui.activity.profile.ProfileActivity
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import com.torritra.viewmodels.user.ProfileSettingViewModel
import databinding.ProfileHomeBinding
import weldetec.ResponseObserver
import weldetec.ResponseObserver2
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Acts as its own View.OnClickListener, so one onClick matches all thirteen registered views by
 * id, while the switch uses a separate ToggleChangeListener.
 */
class ProfileHomeFragment : BaseFragment(), View.OnClickListener {
    /**
     * Checked only on API 23 to 28 before saving the QR code, and only the entries not yet granted
     * are requested.
     */
    private var storagePermissions = arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    companion object {
        const val DEFAULT_ID = 0
    }

    private lateinit var binding: ProfileHomeBinding
    /**
     * Supplies the saveResult, webSettingsReset and error LiveData observed in onViewCreated, and
     * receives the logout submission.
     */
    val sectionsViewModel: ProfileSectionsViewModel by viewModels()
    /**
     * Exposed as a plain JVM field without a getter; settingViewModel below delegates to this same
     * Lazy, so both always resolve to one ProfileSettingViewModel instance.
     */
    @JvmField
    val viewModelLazy = viewModels<ProfileSettingViewModel>()
    private val settingViewModel: ProfileSettingViewModel by viewModelLazy
    /**
     * Passed to requestPermissions; onRequestPermissionsResult acts only on results that carry
     * this code.
     */
    private val permissionRequestCode = 1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false, so the fragment attaches the returned
        // root itself; binding is lateinit, so every other member must run only after this
        // assignment.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.fragment_profile_home, null, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All of these route to onClick; imgBack and btnSaveQrCode are registered at the end of
        // this method.
        binding.layoutEditProfile.setOnClickListener(this)
        binding.layoutMyBriefcase.setOnClickListener(this)
        binding.layoutBookmark.setOnClickListener(this)
        binding.layoutTicketInvoices.setOnClickListener(this)
        binding.layoutSessionHistory.setOnClickListener(this)
        binding.layoutSettings.setOnClickListener(this)
        binding.layoutLanguageTimezone.setOnClickListener(this)
        binding.txtBoothName.setOnClickListener(this)
        binding.layoutLogout.setOnClickListener(this)
        binding.layoutOnlineStatus.setOnClickListener(this)
        binding.imgQrCode.setOnClickListener(this)

        //profile fragment background
        binding.layoutMain.rootView.setBackgroundColor(
            ThemeColors.resolveColorWithDefaults(requireContext(),
                getString(R.string.MAIN_BACKGROUND_COLOR))
        )

        //exhibitor logo using booth information
        val boothName = AppPrefs.getInstance(requireContext())!!.getString("BoothName", "")
        // The exhibitor block needs both a non-empty BoothName and isPremium equal to 1; any other
        // value, including the default 0, hides it.
        val isPremium = AppPrefs.getInstance(requireContext())!!.getInt("isPremium", 0)
        if (!boothName!!.isEmpty() && isPremium == 1) {
            binding.layoutExhibitor.visibility = View.VISIBLE
            binding.txtBoothName.text = boothName

            val defaultLogoUrl =
                Store.imageBaseUrl + "comm_v2/images/profile/exhibitor_default.png"
            val context = requireContext()
            // AppPrefs.instance is created on demand with a private SharedPreferences file named
            // from app_name and Store.prefsNameSuffix before it is read; the same block appears in
            // onResume, onClick and saveQrCodeToGallery so each path works while the singleton is
            // still null.
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.prefs = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(R.string.app_name) + '_' + Store.prefsNameSuffix,
                    Context.MODE_PRIVATE
                )
            }
            var boothLogoPath = AppPrefs.instance?.getString("BOOTH_LOGO_PATH", "")
            var boothLogoUrl = ""
            // boothLogoUrl stays empty unless BOOTH_LOGO_PATH is non-null and non-empty; for
            // example, path logo.png with event id 42 gives imageBaseUrl +
            // exhibitor/42/300/logo.png.
            if (boothLogoPath != null) if (boothLogoPath!!.isNotEmpty()) {
                boothLogoUrl = (Store.imageBaseUrl + "exhibitor/"
                        + EventIdProvider.eventId + "/300/" + boothLogoPath)
            }
            CommonUtils.loadImageDefault(
                requireContext(),
                binding.imgExhibitorLogo,
                null,
                boothLogoUrl,
                defaultLogoUrl
            )
        } else {
            binding.layoutExhibitor.visibility = View.GONE
        }


        // The switch is restored from a per-event key, IS_24_HOUR_FORMAT_ plus the current event
        // id, defaulting to false when AppPrefs or the key is missing; it is set before the change
        // listener is attached, so this restore does not reach ToggleChangeListener.
        binding.switch24HourFormat.setChecked(AppPrefs.getInstance(requireContext())?.getBoolean(
            "IS_24_HOUR_FORMAT_" + EventIdProvider.currentEventId(), false) ?: false)

        // Observers are bound to viewLifecycleOwner and stop with the view; ProfileHomeObserver
        // receives 0 for saveResult and 1 for error.
        sectionsViewModel.saveResult.observe(viewLifecycleOwner, ProfileHomeObserver(this, 0))

        // switchview click callback
        binding.switch24HourFormat.setOnCheckedChangeListener(ToggleChangeListener(this))

        sectionsViewModel.webSettingsReset.observe(viewLifecycleOwner, ResponseObserver2(this))

        sectionsViewModel.error.observe(viewLifecycleOwner, ProfileHomeObserver(this, 1))

        val profileSettingRequest = Request(Payload(UserProfileFieldsItem()))


        // The settings request is posted 500 ms later on the main looper, so the profileSetting
        // observer registered on the next line is already in place when it runs.
        Handler(Looper.getMainLooper()).postDelayed(object :Runnable{
                override fun run() {
                    settingViewModel.getUserProfileSettings(profileSettingRequest)

                }
              }, 500)
        settingViewModel.profileSetting.observe(viewLifecycleOwner, ResponseObserver(this))

        binding.imgBack.setOnClickListener(this)
        binding.btnSaveQrCode.setOnClickListener(this)

    }

    /**
     * Runs after onViewCreated and again on every return to the foreground, so the switch and
     * header always show the currently stored values.
     */
    override fun onResume() {
        super.onResume()
        val context = requireContext()
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            AppPrefs.instance?.prefs = context.getSharedPreferences(
                "TORRITRA_APP_" + context.getString(R.string.app_name) + '_' + Store.prefsNameSuffix,
                Context.MODE_PRIVATE
            )
        }
        // Unlike the call in onViewCreated, this one runs after ToggleChangeListener is attached,
        // so a stored value that differs from the switch's current state triggers that listener.
        binding.switch24HourFormat.setChecked(
            AppPrefs.instance?.getBoolean("IS_24_HOUR_FORMAT_" + EventIdProvider.currentEventId(),
                false
            ) ?: false
        )
        refreshProfileHeader()
    }

    /**
     * Refresh the TextViews in header with latest value of UserFirstName, userLastName, ProfileImage, userOrganization, userDesignation
     */
    private fun refreshProfileHeader() {
        // Each field falls back to an empty string when AppPrefs or the key is missing, so the
        // code below never deals with null.
        val prefs = AppPrefs.getInstance(requireContext())
        val userFirstName: String = prefs?.getString("LoggedInUserFirstName", "") ?: ""
        val userLastName = prefs?.getString("LoggedInUserLastName", "") ?: ""
        val userProfileImage: String = prefs?.getString("LoggedInUserProfileThumb", "") ?: ""
        val userOrganization: String = prefs?.getString("LoggedInUserOrganization", "") ?: ""
        var userDesignation: String = prefs?.getString("LoggedInUserDesignation", "") ?: ""

        val sb = StringBuilder()
        // First and last name are joined by one space; if both are empty the result is a single
        // space.
        sb.append(userFirstName).append(" ").append(userLastName)
        val fullName = sb.toString()

        //initials of the first name as placeholder for the profile image
        val initialsFromFirstName = CommonUtils.getInitialsFromFirstName(userFirstName)
        // capitalizeWords is an extension declared inside CommonUtils, so it is only in scope
        // within with(CommonUtils).
        binding.txtUserName.setText(with(CommonUtils) { fullName.capitalizeWords() })

        val profileImagePath = Store.imageBaseUrl + "profile/"

        // An empty thumb value leaves just the profile/ folder URL.
        val profileImageUrl = profileImagePath + userProfileImage

        // Designation Lead with organization Labs shows Lead, the AT string, then Labs, separated
        // by spaces; if only one is present, that one is shown; if neither is present,
        // txtDesignation is hidden.
        if (userDesignation.isNotEmpty() && userOrganization.isNotEmpty()) {
            val at = getString(R.string.AT)
            userDesignation = StringBuilder(userDesignation).append(' ').append(at)
                    .append(' ').append(userOrganization).toString()

            binding.txtDesignation.visibility = View.VISIBLE
            binding.txtDesignation.text = userDesignation
        } else if (userDesignation.isNotEmpty()) {
            binding.txtDesignation.visibility = View.VISIBLE
            binding.txtDesignation.text = userDesignation
        } else if (userOrganization.isNotEmpty()) {
            binding.txtDesignation.visibility = View.VISIBLE
            binding.txtDesignation.text = userOrganization
        }
        else{
            binding.txtDesignation.visibility = View.GONE
        }

        // The full image is loaded as a bitmap with a second request for the
        // getInitialsFromFirstName value as its thumbnail, so that value shows until the main
        // image arrives; DiskCacheStrategy.ALL caches both source data and decoded results.
        Glide.with(requireContext()).asBitmap().load(profileImageUrl)
            .thumbnail(Glide.with(requireContext()).asBitmap().load(initialsFromFirstName)).diskCacheStrategy(
                DiskCacheStrategy.ALL
            ).into(binding.imgProfile)
        binding.imgProfile.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        val isHybridEvent: Boolean? = AppPrefs.getInstance(requireContext())?.getBoolean(
            "IS_HYBRID",
            false
        )
        val isOnsiteEvent: Boolean? = AppPrefs.getInstance(requireContext())?.getBoolean(
            "IS_ON_SITE",
            false
        )
        val isShowQrCode: Boolean? =
            AppPrefs.getInstance(requireContext())?.getBoolean("IS_SHOW_QR_CODE", false)
        // The QR views are changed only when the hybrid, on-site and show-QR flags are all true;
        // otherwise their visibility stays as the layout defines it.
        if (isHybridEvent == true && isOnsiteEvent == true && isShowQrCode == true) {
            val qrCodeHash = AppPrefs.getInstance(requireContext())?.getString(
                "QR_CODE_HASH",
                ""
            ) ?: ""
            // Visibility depends only on whether QR_CODE_HASH is empty; the bitmap is created and
            // assigned in both cases.
            if (qrCodeHash.isEmpty()) {
                binding.imgQrCode.visibility = View.GONE
                binding.btnSaveQrCode.visibility = View.GONE
            } else {
                binding.imgQrCode.visibility = View.VISIBLE
                binding.btnSaveQrCode.visibility = View.VISIBLE
            }
            val qrCodeBitmap = CommonUtils.createQrCode(
                requireContext(),
                qrCodeHash
            )
            binding.imgQrCode.setImageBitmap(qrCodeBitmap)
        }

    }

    /**
     * Every section row opens this one activity; the screen shown is chosen only by the
     * PROFILE_SECTION_NAME extra, such as EDIT_PROFILE.
     */
    private fun openSection(name: String) {
        startActivity(Intent(requireContext(), ProfileSectionsActivity::class.java).putExtra(
            "PROFILE_SECTION_NAME", name))
    }

    /**
     * The view id is compared against each bound view in order; the when has no else branch, so a
     * null view or an unmatched id does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.layoutEditProfile.id -> {
                openSection("EDIT_PROFILE")
            }
            binding.layoutMyBriefcase.id -> {
                openSection("MY_BRIEFCASE")
            }
            binding.layoutBookmark.id -> {
                openSection("BOOKMARK")
            }
            binding.layoutTicketInvoices.id -> {
                openSection("TICKET_INVOICES")
            }
            binding.layoutSessionHistory.id -> {
                openSection("SESSION_HISTORY")
            }
            binding.layoutSettings.id -> {
                openSection("SETTINGS")
            }
            binding.layoutLanguageTimezone.id -> {
                openSection("LANGUAGE_AND_TIMEZONE")
            }
            binding.imgBack.id -> {
                activity?.onBackPressed()
            }
            binding.txtBoothName.id -> {
                startActivity(Intent(requireContext(), WeldeTecActivity::class.java))

            }
            //online status options popup
            binding.layoutOnlineStatus.id -> {
                val imgStatus = binding.imgStatus
                // A new PopupWindow is inflated from options_profile_online_status on every tap of
                // the status row.
                val popupWindow: PopupWindow = PopupWindow(context)
                val inflater = LayoutInflater.from(context)
                val rv =
                    inflater.inflate(R.layout.options_profile_online_status, null)
                popupWindow.setFocusable(true)
                PopupHelper.configure(0, popupWindow, true,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                popupWindow.setContentView(rv)
                // getLocationInWindow fills x and y; only y is used, to judge whether a normal
                // drop-down would run too low.
                val itemLocation = IntArray(2)
                imgStatus.getLocationInWindow(itemLocation)
                val itemY = itemLocation[1]
                val displayMetrics = requireContext().resources.displayMetrics
                val isTablet = requireContext().resources.getBoolean(R.bool.isTablet)
                val maxPopupHeight: Int

                // The limit is 2.4/3 of the screen height on tablets and 2.2/3 on phones; for
                // example, a 2400 px phone screen gives 2400 * 2.2 / 3 = 1760.
                if (isTablet) {
                    maxPopupHeight =
                        (displayMetrics.heightPixels.toDouble() * 2.4 / 3).toInt()
                } else {
                    maxPopupHeight =
                        (displayMetrics.heightPixels.toDouble() * 2.2 / 3).toInt()
                }

                val itemHeight = imgStatus.height - 20

                if (!popupWindow.isShowing) {
                    // If the icon's bottom edge, y plus its height, passes the limit, the popup is
                    // pulled up by a fixed offset of 115 on tablets or 150 on phones; otherwise a
                    // 100 px icon gives itemHeight 80 and an offset of 80 / 2 - 25 = 15 px down.
                    if (itemY + imgStatus.height > maxPopupHeight) {
                        if (isTablet) {
                            popupWindow.showAsDropDown(imgStatus, 0, -115)
                        } else {
                            popupWindow.showAsDropDown(imgStatus, 0, -150)
                        }
                    } else {
                        popupWindow.showAsDropDown(imgStatus, 0, itemHeight / 2 - 25)
                    }
                }

                var popupView: View
                // The shown popup's content view is obtained through a helper chosen by API level,
                // above 22 versus 22 and below, and then cast to View.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    popupView = PopupApi23Helper.getContentView(popupWindow,
                        "null cannot be cast to non-null type android.view.View") as View
                } else {
                    popupView = PopupLegacyHelper.getContentView(popupWindow,
                        "null cannot be cast to non-null type android.view.View") as View
                }
                // FLAG_DIM_BEHIND with dimAmount 0 is written into the popup's own window
                // parameters, and updateViewLayout needs the view already attached, so this must
                // follow showAsDropDown.
                val wm = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val p = popupView.layoutParams as WindowManager.LayoutParams
                p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                p.dimAmount = 0.0f
                wm.updateViewLayout(popupView, p)
            }
            binding.layoutLogout.id ->{
                val fragmentActivity = requireActivity()
                val title = getString(R.string.LOGOUT_CONFIRMATION_TITLE)
                val message = getString(R.string.LOGOUT_CONFIRMATION_MSG)
                val positiveText = getString(R.string.LOGOUT)
                val negativeText = getString(R.string.CANCEL)
                // The positive action shows progress only when the host is ProfileActivity, then
                // submits an empty Request through submitSetting; the negative action does
                // nothing.
                val alertDialogClickCallBack = object :AlertDialogClickCallback{
                        override fun onPositiveClick() {
                            if (activity is ProfileActivity) (activity as ProfileActivity).showProgress(requireContext())
                            sectionsViewModel.submitSetting(Request())
                        }

                        override fun onNegativeClick() {
                        }

                    }
                val logoutDialog = YesNoBottomSheet(title, message, positiveText, negativeText)
                logoutDialog.show(fragmentActivity.supportFragmentManager, YesNoBottomSheet.TAG)
                logoutDialog.listener = alertDialogClickCallBack

            }
            binding.btnSaveQrCode.id -> {
                // API 29 and above saves through MediaStore without a permission check; API 23 to
                // 28 requests any missing storage permission and saves at once only if none was
                // missing, otherwise saving continues in onRequestPermissionsResult; older
                // versions grant permissions at install and save directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveQrCodeToGallery()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val permissionsNotGranted: ArrayList<String> = ArrayList()
                    for (per in storagePermissions) {
                        if (ContextCompat.checkSelfPermission(
                                requireContext(),
                                per
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            permissionsNotGranted.add(per)
                        }
                    }

                    var isPermissionAvailable = true
                    if (permissionsNotGranted.isNotEmpty()) {
                        isPermissionAvailable = false
                        requestPermissions(
                            permissionsNotGranted.toTypedArray(),
                            permissionRequestCode
                        )
                    }
                    if (isPermissionAvailable) {
                        saveQrCodeToGallery()
                    }
                }
                else
                {
                    saveQrCodeToGallery()
                }
            }
            // The dialog receives this class's simple name and the stored hash, not a bitmap; an
            // empty hash is passed through unchanged.
            binding.imgQrCode.id -> {
                val context = requireContext()
                if (AppPrefs.instance == null) {
                    AppPrefs.instance = AppPrefs()
                    AppPrefs.instance?.prefs = context.getSharedPreferences(
                        "TORRITRA_APP_" + context.getString(R.string.app_name) + '_' + Store.prefsNameSuffix,
                        Context.MODE_PRIVATE
                    )
                }
                val qrCodeHash = AppPrefs.instance?.getString("QR_CODE_HASH", "") ?: ""

                val dialog: DialogFragment = FullScreenImageDialog(ProfileHomeFragment::class.java.simpleName, qrCodeHash)

                dialog.show((activity as FragmentActivity).supportFragmentManager, FullScreenImageDialog.TAG)
            }
        }

    }
    /**
     * Regenerates the bitmap from QR_CODE_HASH rather than reading imgQrCode, writes it as a PNG
     * named by the current millisecond time under DCIM/QR_CODE, and shows a toast only when a
     * stream existed and compression succeeded; if createQrCode returns null, nothing is written.
     */
    private fun saveQrCodeToGallery() {
        var isSaved = false
        val context = requireContext()
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            AppPrefs.instance?.prefs = context.getSharedPreferences(
                "TORRITRA_APP_" + context.getString(R.string.app_name) + '_' + Store.prefsNameSuffix,
                Context.MODE_PRIVATE
            )
        }
        val qrcodeHash = AppPrefs.instance?.getString("QR_CODE_HASH", "") ?: ""
        val bitmap = CommonUtils.createQrCode(
            requireContext(),
            qrcodeHash
        )
        bitmap?.let {
            val activity = requireActivity()
            val timeStamp = System.currentTimeMillis().toString()
            var outputStream: OutputStream? = null
            //  for saving image to external folder
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentResolver = activity.getContentResolver()
                val cValues = ContentValues()
                cValues.put(MediaStore.MediaColumns.DISPLAY_NAME, timeStamp)
                cValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                cValues.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + File.separator + "QR_CODE"
                )
                val uri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    cValues
                )
                if (uri != null) {
                    outputStream = contentResolver.openOutputStream(uri)
                }
            } else {
                // Before API 29 the file goes straight into public DCIM/QR_CODE, and mkdir creates
                // that single missing level; a time value T gives the file name T.png.
                val builder: StringBuilder = StringBuilder()
                builder.apply {
                    append(
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM
                        )
                    )
                    append(File.separator)
                    append("QR_CODE")
                }
                val dir = builder.toString()
                val folder = File(dir)
                if (!folder.exists()) {
                    folder.mkdir()
                }
                val imageFileName = "$timeStamp.png"
                val file = File(dir, imageFileName)
                outputStream = FileOutputStream(file)
            }
            // PNG is lossless, so the quality value 100 has no effect; compress returns false on
            // failure, and that suppresses the success toast.
            isSaved =
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream?.let {
                outputStream?.flush()
                outputStream?.close()
            }
            if (outputStream != null && isSaved) {
                CommonUtils.showToastMessage(
                    activity,
                    activity.getString(R.string.QR_SAVED_SUCCESSFULLY_MSG)
                )
            }
        }
    }
    /**
     * A single granted result saves right away; otherwise, if any results arrived and
     * WRITE_EXTERNAL_STORAGE is now held, it also saves; every other case, including an empty
     * result array, falls through to the rationale branch.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == permissionRequestCode) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveQrCodeToGallery()
            } else if (grantResults.isNotEmpty() && ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                saveQrCodeToGallery()
            } else {
                // The requested permission names are joined, each preceded by a newline; a denied
                // WRITE_EXTERNAL_STORAGE yields text containing STORAGE and shows the dialog,
                // while other names show nothing.
                var permissionRational = ""
                for (str in permissions) {
                    permissionRational = permissionRational + "\n" + str
                }
                if (permissionRational.contains("STORAGE")) {
                    CommonUtils.showAlertDialogDefault(
                        requireActivity(),
                        requireContext(),
                        getResources().getString(R.string.PERMISSION_TITLE),
                        getResources().getString(R.string.QR_STORAGE_PERMISSION),
                        getResources().getString(R.string.SETTINGS),
                        getResources().getString(R.string.CANCEL),
                        object : AlertDialogClickCallback {
                            override fun onPositiveClick() {
                                val intent: Intent =
                                    IntentFactory.createIntent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                // Builds a package: Uri from this app's package name, so the
                                // settings screen opens on this app's details page.
                                val uri: Uri = Uri.fromParts(
                                    "package",
                                    requireActivity().packageName,
                                    null
                                )
                                intent.setData(uri)
                                startActivity(intent)
                            }

                            override fun onNegativeClick() {}
                        }
                    )
                }
            }
        }
        // super is called for every request code, including ones this fragment ignored.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
