/*
 * Lets an exhibitor keep a list of brochure documents (ten at most) and sends the whole list to
 * the server each time it changes. onViewCreated fills selectedFiles from the "EXHIBITOR_DATA"
 * argument's multipleFile JSON and shows it through BrochureAdapter. Tapping the upload view opens
 * the system document picker, after a storage-permission request on API 23 only. A picked file is
 * added to selectedFiles at once with an empty filename, then handed to WeldeTecActivity for
 * upload. selectedFiles is shared state: the adapter shows it, the upload callbacks receive this
 * fragment, and submitBrochures serialises it for every save or removal.
 */
package weldetec

import android.content.ContextWrapper
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BrochureAdapter
import app.bottomsheet.BindingUtils
import app.bottomsheet.BookmarkResultObserver
import app.tortetia.ResponseObserver
import callbacks.ActivityResultHandler
import app.network.ViewFactory
import app.theme.ThemeColors
import app.ui.CommonUtils2
import app.ui.getFilePath
import com.google.gson.Gson
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.weldetec.ExhibitorResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.enumeration.MediaUploadType
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import databinding.ExhibitorBrochureBinding
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import weldetec.ExhibitorBrochureBaseFragment as BaseFragment2

/**
 * Acts as the click listener for the upload view and receives the picker's result through
 * onActivityResult.
 */
class ExhibitorBrochureFragment : BaseFragment2(), View.OnClickListener, ActivityResultHandler {

    /**
     * Set in onCreateView, so every view access in onViewCreated and later relies on onCreateView
     * having run first.
     */
    lateinit var binding: ExhibitorBrochureBinding
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var contextToPass: Context
    /**
     * Captured in onViewCreated; the delayed upload casts it to WeldeTecActivity, so the host must
     * be that activity.
     */
    lateinit var activityToPass: Activity
    /**
     * Starts empty and is replaced when the "EXHIBITOR_DATA" argument is present.
     */
    private var exhibitorResponse: ExhibitorResponse = ExhibitorResponse()
    /**
     * The list the adapter shows and submitBrochures serialises; entries keep their list order,
     * and adapter positions index into it.
     */
    var selectedFiles = ArrayList<ProductFilesModel>()
    /**
     * Scratch list that holds only the entry from the latest pick before it is appended to
     * selectedFiles.
     */
    private var newFiles = java.util.ArrayList<ProductFilesModel>()
    @JvmField var brochureAdapter: BrochureAdapter? = null
    private val viewModel: WeldeTecViewModel by viewModels()
    /**
     * Request code that links the picker launch to its branch in onActivityResult.
     */
    private val PICK_IMAGE_REQUEST = 1001
    var fileName = ""
    var realFileName = ""

    /**
     * A stored multipleFile equal to this string counts as having no files, so parsing is skipped.
     */
    private val emptyFilesJson = "[[]]"
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Request code for the storage-permission request, matched in onRequestPermissionsResult.
     */
    private val PICK_IMAGE_REQUESTCODE = 101
    private var maxFileCount = 10


    /**
     * Refuses to open the picker once selectedFiles has maxFileCount entries: with 10 entries a
     * toast is shown and no intent is sent.
     */
    private fun openFilePicker() {
        if (selectedFiles.size >= maxFileCount) {
            CommonUtils2.showToastDefault(
                requireActivity(),
                requireContext().getString(
                    R.string.MAX_LIMIT_UPLOAD,
                    CommonUtils2.formatIntNumber(10)
                ),
                requireActivity().window.decorView as ViewGroup,
                3000
            )
            return
        }

        val intent =
            Intent(
                Intent.ACTION_OPEN_DOCUMENT
            )
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "*/*" // For all file types
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf(
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "application/pdf",
                "application/zip"
            )
        )
        // Single selection, so onActivityResult reads only data.data and never a clip list.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)

        startActivityForResult(intent, PICK_IMAGE_REQUEST)
    }

    /**
     * Optionally removes the entry at pos, then sends every remaining entry as a JSON array of
     * real_filename/filename pairs. For example, with two entries and pos 0 removed, the request
     * carries one object.
     */
    fun submitBrochures(pos: Int, isRemove: Boolean) {

        val exhibitorListRequest = ExhibitorListRequest()
        val fileObjNew = JSONArray()

        // Removal happens before serialising, so the request describes the list after removal. pos
        // must be a valid index into selectedFiles.
        if (isRemove && selectedFiles.isNotEmpty()) {
            selectedFiles.removeAt(pos)
        }

        if (selectedFiles.isNotEmpty()) {
            for (i in selectedFiles.indices) {
                val jsonObject =
                    JSONObject()
                try {
                    jsonObject.put("real_filename", selectedFiles[i].real_filename)
                    jsonObject.put("filename", selectedFiles[i].filename)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                fileObjNew.put(jsonObject)
            }
        }

        // An empty list gives "[]", which sends a cleared brochure list.
        exhibitorListRequest.multipleFile = fileObjNew.toString()

        val request = Request(Payload(exhibitorListRequest))

        viewModel.fetchActiveUsers(
            if (ViewFactory.isNetworkConnected(requireContext()))
                request else request
        )

        // Observers are attached only once per view lifecycle. The submitResult observer keeps the
        // isRemove and pos of the call that created it; later calls don't replace them.
        if (!isObservingUpload) {
            isObservingUpload = true
            viewModel.submitResult.observe(
                viewLifecycleOwner,
                BookmarkResultObserver(this, isRemove, pos)
            )
        }
        if (!isObservingResult) {
            isObservingResult = true
            viewModel.error.observe(viewLifecycleOwner, ResponseObserver(this))
        }
    }

    /**
     * Both flags are reset in onViewCreated, so a recreated view attaches fresh observers to its
     * new viewLifecycleOwner.
     */
    private var isObservingUpload = false
    private var isObservingResult = false

    /**
     * Builds the adapter over selectedFiles. An item click removes that entry and resubmits the
     * list. A null context makes the !! throw.
     */
    private fun setupAdapter(context: Context?) {
        brochureAdapter =
            context?.let {
                BrochureAdapter(
                    selectedFiles, it, activityToPass, this@ExhibitorBrochureFragment,
                    object : BrochureAdapter.OnBrochureClickListener {
                        override fun onItemClick(pos: Int) {
                            submitBrochures(pos, true)
                        }
                    }
                )
            }!!
        binding.rvBrochures.adapter = brochureAdapter
    }

    /**
     * Turns the picked document into a local file path and adds it to the list only if the path is
     * non-empty and the file is under 50 MB.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked. On N and above, a null data or Uri leaves filePath empty, and
        // nothing further happens.
        if (requestCode == PICK_IMAGE_REQUEST) {
            var filePath = ""
            // On N and above, the app takes a persistable read grant on the Uri and copies the
            // document to the cache, so the upload works from a local file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                data?.data?.let { uri ->
                    activity?.contentResolver?.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    filePath = CommonUtils2.copyUriToCache(requireActivity(), uri).toString()
                }
            } else {
                // Below N, the path comes from getFilePath on the returned Uri.
                data?.let { filePath = getFilePath(requireContext(), it.data!!).toString() }
            }
            // Size is measured in MiB, so 52,428,800 bytes gives exactly 50.0 and is rejected with
            // IMAGE_VALIDATION.
            if(filePath.isNotEmpty()) {
                // Only files below 50 MB are accepted
                if (File(filePath).length().toFloat() / 1048576f < 50) {
                    // New entries carry an empty filename until the upload answers. Only
                    // real_filename, the local file name, is filled here.
                    fileName = ""
                    realFileName = ""
                    // The list shows only the file name: a cache path ending in spec.pdf gives
                    // "spec.pdf".
                    realFileName = File(filePath).name

                    // Cleared first so only this pick is appended to selectedFiles.
                    newFiles.clear()
                    newFiles.add(
                        ProductFilesModel(
                            filename = fileName,
                            progress  = 0,
                            real_filename = realFileName
                        )
                    )

                    if (newFiles.isNotEmpty())
                        selectedFiles.addAll(newFiles)

                    // If entries already existed, one item is reported inserted at the last index;
                    // with one old and one new entry, that is position 1. Otherwise the adapter is
                    // built for the first time.
                    if (selectedFiles.size > 1)
                        brochureAdapter!!.notifyItemRangeInserted(selectedFiles.size - 1,
                            newFiles.addAll(newFiles).run { 1 })
                    else
                        setupAdapter(contextToPass)
                    // The upload starts 500 ms later on the main thread. ProductFileUploadCallback
                    // sets the entry's filename from the upload's answer, then submits the list.
                    Handler(Looper.getMainLooper())
                        .postDelayed({ (activityToPass as WeldeTecActivity).uploadFile(File(filePath), data?.data?.let { activity?.contentResolver?.getType(it) } ?: "application/octet-stream",
                            MediaUploadType.EXHIBITOR_PRODUCT.toString(), ProductFileUploadCallback(this), ProgressUpdateListener(this), true) }, 500)

                } else {
                    // Shown when the file is 50 MB or larger.
                    CommonUtils2.showToastDefault(
                        requireActivity(),
                        requireContext().getString(R.string.IMAGE_VALIDATION),
                        requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
            }
        }
    }

    /**
     * On API 23, where the picked file is read by path, when READ_EXTERNAL_STORAGE is denied, this
     * requests storage permission first. In every other case it opens the picker directly.
     */
    override fun onClick(view: View?) {
        // Only the upload view is handled; clicks from other views fall through the when.
        when (view!!.id) {
            R.id.llUploadBroucherBottomView -> {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    val permission = ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    if (permission == PackageManager.PERMISSION_DENIED) {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ),
                            PICK_IMAGE_REQUESTCODE
                        )
                    } else {
                        openFilePicker()
                    }
                } else {
                    openFilePicker()
                }
            }
        }
    }

    /**
     * Inflates fragment_exhibitor_central_broucher and casts the result to
     * ExhibitorBrochureBinding, which must match that layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BindingUtils.inflateBinding(
            requireContext() as ContextWrapper, R.layout.fragment_exhibitor_central_broucher, null, false, ""
        ) as ExhibitorBrochureBinding
        return binding.root
    }

    /**
     * Handles only the picker's permission request. On grant it opens the picker; otherwise it
     * offers a dialog that leads to the app's settings.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PICK_IMAGE_REQUESTCODE) {
            // grantResults[0] is the first permission requested, WRITE_EXTERNAL_STORAGE, so only
            // that result decides.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                openFilePicker()
            else {
                // The dialog's positive button is handled by PermissionSettingsCallback, which
                // opens this app's details page in system Settings.
                val msg = resources?.getString(R.string.STORAGE_PERMISSION_FOR_PHOTO_MSG)!!
                CommonUtils2.showAlertDialogDefault(
                    requireActivity(), requireActivity(),
                    resources?.getString(R.string.PERMISSION_TITLE)!!, msg,
                    resources?.getString(R.string.SETTINGS)!!,
                    resources?.getString(R.string.CANCEL)!!, PermissionSettingsCallback(this)
                )
            }
        }
    }

    /**
     * Wires up the list, the click target and the backgrounds, then loads saved files from the
     * argument.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers from an earlier view were bound to its lifecycle, so the flags must start
        // false for submitBrochures to observe again.
        isObservingUpload = false
        isObservingResult = false

        if (arguments != null) {
            if (arguments?.containsKey("EXHIBITOR_DATA") == true)
                // The argument is a Gson-serialised ExhibitorResponse.
                exhibitorResponse = Gson().fromJson(
                    arguments?.getString("EXHIBITOR_DATA"),
                    ExhibitorResponse::class.java
                )
        }

        this@ExhibitorBrochureFragment.activityToPass = requireActivity()
        this@ExhibitorBrochureFragment.contextToPass = requireContext()
        layoutManager = LinearLayoutManager(
            contextToPass, RecyclerView.VERTICAL, false
        )
        // A vertical list, not reversed.
        binding.rvBrochures.layoutManager = layoutManager

        binding.llUploadBroucherBottomView.setOnClickListener(this)
        binding.llUploadBroucherBottomView.isEnabled = true

        binding.llUploadBroucherBottomView.background = RoundedDrawable.create(
            ContextCompat.getColor(contextToPass, R.color.appColor),
            contextToPass.resources.getDimension(R.dimen._500sdp),
            DEFAULT_VALUE,
            ContextCompat.getColor(contextToPass, R.color.appColor),
            DEFAULT_VALUE
        )

        binding.llBrochureContainer.background = RoundedDrawable.create(
            ContextCompat.getColor(requireContext(), R.color.color_20_4e59b8),
            contextToPass.resources.getDimension(R.dimen._10sdp),
            contextToPass.resources.getDimension(R.dimen._1sdp).toInt(),
            ContextCompat.getColor(requireContext(), R.color.appColor),
            DEFAULT_VALUE)

        binding.llUploadBroucherBottomView.background = RoundedDrawable.create(
            ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR)),
            contextToPass.resources.getDimension(R.dimen._500sdp),
            DEFAULT_VALUE,
            ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR)),
            DEFAULT_VALUE
        )

        // multipleFile must be non-null here, or the !! throws.
        if (exhibitorResponse.multipleFile!!.isNotEmpty() && exhibitorResponse.multipleFile!=emptyFilesJson) {
            try {
                val fileArray = JSONArray(exhibitorResponse.multipleFile)
                // Parsing runs only while selectedFiles is empty, so a recreated view keeps the
                // list in memory and does not add the saved files twice.
                if (fileArray.length() > 0 && selectedFiles.isEmpty()) {
                    for (iIndex in 0 until fileArray.length()) {
                        val productFilesModel = ProductFilesModel()

                        // An element that is not an object throws JSONException, which ends the
                        // loop; entries added before it stay in the list.
                        val jObject = fileArray.getJSONObject(iIndex)
                        // Any key missing from an element leaves the model's default for that
                        // field.
                        if (jObject.has("filename")) {
                            productFilesModel.filename = jObject.getString("filename")
                        }
                        if (jObject.has("format")) {
                            productFilesModel.format = jObject.getString("format")
                        }
                        if (jObject.has("real_filename")) {
                            productFilesModel.real_filename =
                                jObject.getString("real_filename")
                        }
                        productFilesModel.progress = 0
                        selectedFiles.add(productFilesModel)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // The adapter is created here only when saved files exist. With none, the first pick
            // creates it in onActivityResult.
            if (selectedFiles.isNotEmpty())
                setupAdapter(contextToPass)
        }
    }

}
