package com.torritra.ui.activity.onboarding

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.callbacks.ActivityResultHandler
import callbacks.AlertDialogClickCallback
import app.callbacks.CountrySelectionListener
import app.listeners.ActivityStrings
import base.BaseActivity
import app.listeners.SettingsOpener
import app.ui.CommonUtils2
import app.util.ScrollRunnable
import com.torritra.exin2022.R
import com.torritra.models.onboarding.CitiesItem
import com.torritra.models.onboarding.CountryStateItem
import com.torritra.models.onboarding.UserProfileFieldsItem
import databinding.OnboardingBinding

class OnBoardingActivity : BaseActivity(), View.OnFocusChangeListener,
    View.OnClickListener, CountrySelectionListener, ActivityResultHandler {

    /**
     * Request codes: 101 and 103 are permission requests (camera, gallery), 102 and 104 are
     * activity results (camera, gallery); they must stay distinct.
     */
    private val initialStep = 101
    private val cameraRequestCode = 102
    private val initialPage = 103
    private val galleryRequestCode = 104

    private var lastPageIndex = 0

    private lateinit var binding: OnboardingBinding

    private var lastNameEditText: EditText? = null
    private var countryInput: EditText? = null
    private var uploadLayout: LinearLayout? = null
    private var linkLayout: LinearLayout? = null
    private var isCityLoaded = false
    private var hintView: TextView? = null

    private var imageUri: Uri? = null
    private var selectedCountry: CountryStateItem? = null
    private var profileField: UserProfileFieldsItem? = null
    /**
     * Stores the pick, copies its name into countryInput and profileField, empties
     * lastNameEditText and hides hintView; each nullable view is skipped when null.
     */
    override fun onCountrySelected(country: CountryStateItem) {
        selectedCountry = country
        countryInput?.setText(country.countryName)
        lastNameEditText?.setText("")
        profileField?.fieldValue = selectedCountry?.countryName
        hintView?.visibility = View.GONE
        binding.locationField.editTextView?.let { editText ->
            CommonUtils2.instance.setEditTextIcons(
                this, editText,
                R.drawable.ic_globe, 0
            )
        }
    }

    override fun onCitySelected(cityModel: CitiesItem) {
        binding.locationField.editTextView?.setText(cityModel.name)
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.edtPhone -> {
                if (hasFocus) {
                    // Style 3 marks the focused phone row; on blur 1 means filled and 0 means
                    // blank.
                    CommonUtils2.instance.setBackgroundStyle(
                        this,
                        binding.linPhone,
                        3
                    )
                } else {
                    // Anything that is not an EditText counts as empty
                    var isBlank = true
                    if (v is EditText) {
                        // Trimmed text is written back before the blank test, so "  " becomes ""
                        // and gets style 0.
                        v.setText(v.text.toString().trim())
                        isBlank = v.text.isBlank()
                    }
                    if (!isBlank) {
                        CommonUtils2.instance.setBackgroundStyle(
                            this,
                            binding.linPhone,
                            1
                        )
                    } else {
                        CommonUtils2.instance.setBackgroundStyle(
                            this,
                            binding.linPhone,
                            0
                        )
                    }
                }
            }

            else -> {
                val firstNameResId = binding.firstNameField.editTextView?.id
                // The first-name field never gets restyled here; if it has no editTextView, every
                // other view does.
                if (binding.firstNameField.editTextView == null || firstNameResId != v.id) {
                    if (hasFocus) {
                        CommonUtils2.instance.setBackgroundStyle(
                            this,
                            v,
                            3
                        )
                    } else {
                        CommonUtils2.instance.setBackgroundStyle(
                            this,
                            v,
                            1
                        )
                    }
                }
            }
        }

        // Runs on every focus change, gained or lost, after 200 ms; the offset is 30 if the view
        // is shown, 100 if not.
        binding.scrollView.postDelayed(
            ScrollRunnable(
                v,
                if (v.isShown()) 30 else 100,
                this
            ), 200
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        if (requestCode == initialStep) {
            // Both results must be 0 (PERMISSION_GRANTED), and exactly two must arrive, so a
            // partial grant of camera and storage never opens the camera here.
            if (grantResults.size == 2 && grantResults[0] == 0 && grantResults[1] == 0) {
                launchCamera()
            } else if (grantResults.isNotEmpty()
                && z.a_2.a(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                && z.a_2.a(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Second way to reach the camera: results are non-empty and both the storage and
                // camera lookups compare equal to PERMISSION_GRANTED, even if the result array did
                // not match the first check.
                launchCamera()
            } else {
                // Joins the requested permissions with newlines, e.g.
                // "\nandroid.permission.CAMERA\nandroid.permission.WRITE_EXTERNAL_STORAGE"; a null
                // entry adds the text "null".
                var permissionList = ""
                for (permission in permissions) {
                    permissionList = "$permissionList\n$permission"
                }
                // The substring test matches whenever CAMERA was among the requested permissions,
                // not only when it was denied; otherwise the storage message is shown.
                if (permissionList.contains("CAMERA")) {
                    CommonUtils2.instance.showAlertDialogDefault(this, this,
                        ActivityStrings.getStringResource(
                            this,
                            R.string.PERMISSION_TITLE,
                            "resources.getString(R.string.PERMISSION_TITLE)"
                        ),
                        ActivityStrings.getStringResource(
                            this,
                            R.string.CAMERA_PERMISSION_MSG,
                            "resources.getString(R.string.CAMERA_PERMISSION_MSG)"
                        ), ActivityStrings.getStringResource(
                            this,
                            R.string.SETTINGS,
                            "resources.getString(R.string.SETTINGS)"
                        ), ActivityStrings.getStringResource(
                            this,
                            R.string.CANCEL,
                            "resources.getString(R.string.CANCEL)"
                        ), object : AlertDialogClickCallback {
                            override fun onPositiveClick() {
                                // Opens this app's details page in system settings, where the user
                                // can grant the permission by hand.
                                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                intent.data = Uri.fromParts("package", packageName, null)
                                this@OnBoardingActivity.startActivity(intent)
                            }

                            override fun onNegativeClick() {}
                        }
                    )
                } else {
                    CommonUtils2.instance.showAlertDialogDefault(
                        this,
                        this,
                        ActivityStrings.getStringResource(
                            this,
                            R.string.PERMISSION_TITLE,
                            "resources.getString(R.string.PERMISSION_TITLE)"
                        ),
                        ActivityStrings.getStringResource(
                            this,
                            R.string.STORAGE_PERMISSION_FOR_PHOTO_MSG,
                            "resources.getString(R.string.STORAGE_PERMISSION_FOR_PHOTO_MSG)"
                        ),
                        ActivityStrings.getStringResource(
                            this,
                            R.string.SETTINGS,
                            "resources.getString(R.string.SETTINGS)"
                        ),
                        ActivityStrings.getStringResource(
                            this,
                            R.string.CANCEL,
                            "resources.getString(R.string.CANCEL)"
                        ),
                        object : AlertDialogClickCallback {
                            override fun onPositiveClick() {
                                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                intent.data = Uri.fromParts("package", packageName, null)
                                this@OnBoardingActivity.startActivity(intent)
                            }

                            override fun onNegativeClick() {}
                        }
                    )
                }
            }
        } else if (requestCode == initialPage) {
            // On API 30 (R) and above a storage grant is not enough; the picker opens only if the
            // app is also the external storage manager, otherwise a dialog points to settings.
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        openImagePicker()
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            CommonUtils2.instance.showAlertDialogDefault(
                                this,
                                this,
                                ActivityStrings.getStringResource(
                                    this,
                                    R.string.PERMISSION_TITLE,
                                    "resources.getString(R.string.PERMISSION_TITLE)"
                                ),
                                getString(R.string.NEED_FILE_STORAGE_PERMISSION),
                                resources.getString(R.string.SETTINGS),
                                ActivityStrings.getStringResource(
                                    this,
                                    R.string.CANCEL,
                                    "resources.getString(R.string.CANCEL)"
                                ), SettingsOpener(this)
                            )
                        }
                    }
                } else {
                    openImagePicker()
                }
            } else {
                CommonUtils2.instance.showAlertDialogDefault(
                    this,
                    this,
                    ActivityStrings.getStringResource(
                        this,
                        R.string.PERMISSION_TITLE,
                        "resources.getString(R.string.PERMISSION_TITLE)"
                    ),
                    ActivityStrings.getStringResource(
                        this,
                        R.string.STORAGE_PERMISSION_FOR_PHOTO_MSG,
                        "resources.getString(R.string.STORAGE_PERMISSION_FOR_PHOTO_MSG)"
                    ),
                    ActivityStrings.getStringResource(
                        this,
                        R.string.SETTINGS,
                        "resources.getString(R.string.SETTINGS)"
                    ),
                    ActivityStrings.getStringResource(
                        this,
                        R.string.CANCEL,
                        "resources.getString(R.string.CANCEL)"
                    ),
                    object : AlertDialogClickCallback {
                        override fun onPositiveClick() {
                            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                            intent.data = Uri.fromParts("package", packageName, null)
                            this@OnBoardingActivity.startActivity(intent)
                        }

                        override fun onNegativeClick() {}
                    }
                )
            }
        }
        // Runs after the app's own handling, for every request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // k here is matched by m in onStop; keep the two calls paired so they cover the same
        // started period.
        hj.b_2.b().k(this)
    }

    override fun onStop() {
        super.onStop()
        hj.b_2.b().m(this)
    }

    fun launchCamera() {
        // The current time names the photo, e.g. millis 1234 gives "1234.jpg".
        val millis = System.currentTimeMillis()
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        val profile = "$millis.jpg"
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, profile)
        // Kept in a field so the camera result can find the photo; insert can return null, in
        // which case a null output URI is passed on.
        imageUri =
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // The camera app writes the image to this URI instead of returning only a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, cameraRequestCode)
    }

    fun openImagePicker() {
        try {
            // Below API 23 permissions are granted at install time, so the picker opens with no
            // check.
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    val intent = Intent("android.intent.action.PICK")
                    intent.type = "image/*"
                    startActivityForResult(intent, galleryRequestCode)
                } else {
                    // Shown for 3000 before the picker can be used; nothing is requested from
                    // here.
                    CommonUtils2.instance.showToastDefault(
                        this,
                        resources.getString(R.string.STORAGE_PERMISSION_FOR_PHOTO_MSG),
                        window.decorView as ViewGroup?,
                        3000
                    )
                }
            } else {
                val intent = Intent("android.intent.action.PICK")
                intent.type = "image/*"
                startActivityForResult(intent, galleryRequestCode)
            }
        } catch (e: Exception) {
            // The picker could not be opened; nothing else to do
        }
    }

}
