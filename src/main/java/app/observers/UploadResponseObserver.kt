package app.observers

import app.observers.DownloadProgressListener
import android.net.Uri
import android.view.ViewGroup
import androidx.lifecycle.Observer
import api.UploadFileApi
import app.tortetia.CreateContestFragment
import weldetec.ImageUrlCallback as UploadFileCallback
import app.observers.DownloadProgressListener as UploadProgressCallback
import com.torritra.di.Store
import com.torritra.enumeration.MediaContentType
import com.torritra.models.common.CommonResponse
import com.torritra.models.image.SignedUrlResponse
import callbacks.ProgressListener
import callbacks.UploadCallback
import weldetec.ExhibitorBannerImagesFragment
import weldetec.ExhibitorInfoFragment
import weldetec.FileUploadProgressListener
import weldetec.ImageUploadCallback
import weldetec.ImageUrlCallback
import weldetec.UploadProgressListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import app.ui.AppPrefs
import app.ui.CommonUtils2 as CommonUtils
import app.ui.ProgressRequestBody
import app.ui.ProgressRequestBody.ProgressRequestBodyInfo
import app.observers.BaseActivity as BaseBindingActivity

class UploadResponseObserver : Observer<Any?> {
    /**
     * Picks ProgressRequestBody over a plain RequestBody. In listTypes 0 and 1 it also clears a
     * flag on the host before the upload starts.
     */
    private var withProgress = false
    /**
     * Host for listType 0 only. It supplies AppPrefs, the progress indicator and the error toast.
     */
    private var appActivityRef: BaseBindingActivity<*>? = null
    private var createContestFragmentRef: CreateContestFragment? = null
    private var dataBindingExbActivityRef: ExhibitorBannerImagesFragment? = null
    private var dataBindingExeActivityRef: ExhibitorInfoFragment? = null
    /**
     * Passed to every completion callback and asserted non-null at enqueue time.
     */
    private var uploadListenerRef: UploadCallback? = null
    /**
     * May be null. It is only handed on to the progress listener built for a progress upload.
     */
    private var progressListenerRef: ProgressListener? = null
    // Selects which screen started the upload
    private var listType = 0

    /**
     * listType 0: an activity host, with withProg as the first parameter.
     */
    constructor(
        withProg: Boolean,
        activity: BaseBindingActivity<*>,
        upListener: UploadCallback,
        proListener: ProgressListener?
    ) {
        listType = 0
        withProgress = withProg
        appActivityRef = activity
        uploadListenerRef = upListener
        progressListenerRef = proListener
    }

    /**
     * listType 1: a CreateContestFragment host, whose hostActivity must be set before a response
     * arrives.
     */
    constructor(
        withProg: Boolean,
        createCont: CreateContestFragment,
        upListener: UploadCallback,
        proListener: ProgressListener?
    ) {
        listType = 1
        withProgress = withProg
        createContestFragmentRef = createCont
        uploadListenerRef = upListener
        progressListenerRef = proListener
    }

    /**
     * listType 2: withProg is the last parameter here, unlike the first two constructors, so
     * arguments are easy to swap by mistake.
     */
    constructor(
        dataBindingExbActivity: ExhibitorBannerImagesFragment,
        upListener: UploadCallback,
        proListener: ProgressListener?,
        withProg: Boolean
    ) {
        listType = 2
        dataBindingExbActivityRef = dataBindingExbActivity
        uploadListenerRef = upListener
        progressListenerRef = proListener
        withProgress = withProg
    }

    /**
     * listType 3: an ExhibitorInfoFragment host, reached through the else branch below.
     */
    constructor(
        dataBindingExeActivity: ExhibitorInfoFragment,
        upListener: UploadCallback,
        proListener: ProgressListener?,
        withProg: Boolean
    ) {
        listType = 3
        dataBindingExeActivityRef = dataBindingExeActivity
        uploadListenerRef = upListener
        progressListenerRef = proListener
        withProgress = withProg
    }

    /**
     * Every branch follows the same steps and differs only in host, listener and callback classes.
     * Only branch 0 shows and dismisses the progress indicator.
     */
    override fun onChanged(o: Any?) {
        when (listType) {
            0 -> {
                // A nullable cast, but the !! below throws NullPointerException when the value is
                // null.
                val responseResult = o as CommonResponse<*>?
                if (responseResult!!.error == null) {
                    val signedUrlResponse = responseResult.success?.data as SignedUrlResponse?
                    if (signedUrlResponse != null) {
                        if (withProgress) {
                            // Cleared only for progress uploads, before the file is read or the
                            // request built.
                            appActivityRef?.signedUrlObserved = false
                        }
                        // The path and content type come from AppPrefs, not from the response, so
                        // they describe whatever file the caller stored last.
                        val filePath = AppPrefs.getInstance(appActivityRef!!)?.getString("filePath", "")
                        val file = File(filePath)
                        // toString() turns a null string into "null", which matches neither image
                        // test and so selects the video branch.
                        val contentType = AppPrefs.getInstance(appActivityRef!!)?.getString("contentType", "").toString()
                        // Only the first URL entry is used. An empty list throws
                        // IndexOutOfBoundsException and a null list throws NullPointerException.
                        val obj = signedUrlResponse.urlLists!![0]
                        // Shown before the upload; the enqueue path returns before
                        // dismissProgress, so the callback side must close it.
                        appActivityRef?.showProgress(appActivityRef!!)
                        // A new Retrofit instance is built for each response with Store.baseurl
                        // and Gson. The actual target is the signed uploadURL passed to
                        // uploadFile.
                        val retrofit = Retrofit.Builder()
                            .baseUrl(Store.baseurl)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                        val apiService = retrofit.create(UploadFileApi::class.java)
                        val requestFile = if (contentType.equals(
                                MediaContentType.Photo.toString(),
                                true
                            ) || contentType.equals("image/*", true)
                        ) {
                            if (withProgress) {
                                // The progress body gets the host, the file's URI and length, and
                                // a DownloadProgressListener that forwards to progressListenerRef.
                                ProgressRequestBody().apply {
                                    "image/*".toMediaTypeOrNull()
                                    initialize(
                                        appActivityRef!!, ProgressRequestBodyInfo(
                                            Uri.fromFile(file),
                                            file.length()
                                        ),
                                        DownloadProgressListener(file, progressListenerRef),
                                        file
                                    )
                                }
                            } else "image/*".toMediaTypeOrNull()?.let {
                                // A plain body that sends the whole file with no progress
                                // reporting. A null media type would make requestFile null and
                                // fail the !! at enqueue.
                                RequestBody.create(
                                    it,
                                    file
                                )
                            }
                        } else {
                            if (withProgress) {
                                ProgressRequestBody().apply {
                                    "video/*".toMediaTypeOrNull()
                                    initialize(
                                        appActivityRef!!, ProgressRequestBodyInfo(
                                            Uri.fromFile(file),
                                            file.length()
                                        ),
                                        DownloadProgressListener(file, progressListenerRef),
                                        file
                                    )
                                }
                            } else "video/*".toMediaTypeOrNull()?.let { RequestBody.create(it, file) }
                        }
                        // uploadURL and the body are asserted non-null. The call runs
                        // asynchronously, and only this branch also passes the activity to its
                        // callback.
                        apiService.uploadFile(obj?.uploadURL!!, requestFile!!)
                            .enqueue(
                                ImageDownloadCallback(
                                    appActivityRef!!,
                                    uploadListenerRef!!,
                                    obj
                                )
                            )
                        return
                    }
                } else {
                    // A null error message throws instead of toasting. The trailing true argument
                    // is passed in all four branches.
                    val message = responseResult.error?.message!!
                    CommonUtils.showToastDefault(
                        appActivityRef!!,
                        message,
                        appActivityRef!!.window.decorView as ViewGroup, 3000, true
                    )
                }
                // Runs on the error path and when no signed URL came back. Once an upload is
                // enqueued this is skipped, so the indicator stays up while the upload runs.
                appActivityRef?.dismissProgress()
            }
            // Same flow as branch 0 but with no progress indicator and no early return, so nothing
            // is dismissed here.
            1 -> {
                val responseResult = o as CommonResponse<*>
                if (responseResult.error == null) {
                    val signedUrlResponse: SignedUrlResponse? = responseResult.success?.data as SignedUrlResponse?
                    if (signedUrlResponse != null) {
                        if (withProgress) {
                            // Reset on the fragment for progress uploads, the counterpart of
                            // signedUrlObserved in branch 0.
                            createContestFragmentRef!!.uploadStarted = false
                        }
                        // The fragment's hostActivity must be non-null from here on; every use below
                        // asserts it with !!.
                        val file =
                            File(AppPrefs.getInstance(createContestFragmentRef!!.hostActivity!!)?.getString("filePath", ""))
                        val contentType = AppPrefs.getInstance(createContestFragmentRef!!.hostActivity!!)?.getString("contentType", "")
                            .toString()
                        // Again only the first URL entry; an empty list throws.
                        val obj = signedUrlResponse.urlLists!![0]
                        val retrofit = Retrofit.Builder()
                            .baseUrl(Store.baseurl)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                        val apiService = retrofit.create(UploadFileApi::class.java)
                        val requestFile =
                            if (contentType.equals(MediaContentType.Photo.toString(), true) || contentType.equals(
                                    "image/*",
                                    true
                                )
                            ) {
                                if (withProgress) {
                                    ProgressRequestBody().apply {
                                        "image/*".toMediaTypeOrNull()
                                        // UploadProgressCallback is an import alias of
                                        // DownloadProgressListener, so progress goes through the
                                        // same class as in branch 0.
                                        initialize(
                                            createContestFragmentRef!!.hostActivity!!, ProgressRequestBodyInfo(
                                                Uri.fromFile(file),
                                                file.length()
                                            ),
                                            UploadProgressCallback(file, progressListenerRef),
                                            file
                                        )
                                    }
                                } else "image/*".toMediaTypeOrNull()
                                    ?.let { RequestBody.create(it, file) }
                            } else {
                                if (withProgress) {
                                    ProgressRequestBody().apply {
                                        "video/*".toMediaTypeOrNull()
                                        initialize(
                                            createContestFragmentRef!!.hostActivity!!, ProgressRequestBodyInfo(
                                                Uri.fromFile(file),
                                                file.length()
                                            ),
                                            UploadProgressCallback(file, progressListenerRef),
                                            file
                                        )
                                    }
                                } else "video/*".toMediaTypeOrNull()?.let { RequestBody.create(it, file) }
                            }
                        // UploadFileCallback is an import alias of ImageUrlCallback, so this
                        // branch and branch 2 share one completion callback class.
                        apiService.uploadFile(obj?.uploadURL!!, requestFile!!)
                            .enqueue(
                                UploadFileCallback(
                                    uploadListenerRef!!,
                                    obj
                                )
                            )
                    }
                } else {
                    // Both the hostActivity and its decorView are needed here; a null hostActivity
                    // fails at the first !!.
                    val message = responseResult.error?.message!!
                    CommonUtils.showToastDefault(
                        createContestFragmentRef!!.hostActivity!!,
                        message,
                        createContestFragmentRef!!.hostActivity?.window?.decorView as ViewGroup, 3000, true
                    )
                }
            }
            // The banner fragment's activityToPass is used without null assertions, and no host
            // flag is reset for progress uploads.
            2 -> {
                val responseResult = o as CommonResponse<*>
                if (responseResult.error == null) {
                    val signedUrlResponse: SignedUrlResponse? = responseResult.success?.data as SignedUrlResponse?
                    if (signedUrlResponse != null) {
                        val file =
                            File(AppPrefs.getInstance(dataBindingExbActivityRef!!.activityToPass)?.getString("filePath", ""))
                        val contentType = AppPrefs.getInstance(dataBindingExbActivityRef!!.activityToPass)?.getString("contentType", "")
                            .toString()
                        // Only the first signed URL is uploaded; any further entries in urlLists
                        // are ignored.
                        val obj = signedUrlResponse.urlLists!![0]
                        val retrofit = Retrofit.Builder()
                            .baseUrl(Store.baseurl)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                        val apiService = retrofit.create(UploadFileApi::class.java)
                        val requestFile =
                            if (contentType.equals(MediaContentType.Photo.toString(), true) || contentType.equals(
                                    "image/*",
                                    true
                                )
                            ) {
                                if (withProgress) {
                                    ProgressRequestBody().apply {
                                        "image/*".toMediaTypeOrNull()
                                        // FileUploadProgressListener wraps the same file and
                                        // progress listener as the listeners in the other
                                        // branches.
                                        initialize(
                                            dataBindingExbActivityRef!!.activityToPass, ProgressRequestBodyInfo(
                                                Uri.fromFile(file),
                                                file.length()
                                            ),
                                            FileUploadProgressListener(
                                                file,
                                                progressListenerRef
                                            ),
                                            file
                                        )
                                    }
                                } else "image/*".toMediaTypeOrNull()
                                    ?.let { RequestBody.create(it, file) }
                            } else {
                                if (withProgress) {
                                    ProgressRequestBody().apply {
                                        "video/*".toMediaTypeOrNull()
                                        initialize(
                                            dataBindingExbActivityRef!!.activityToPass, ProgressRequestBodyInfo(
                                                Uri.fromFile(file),
                                                file.length()
                                            ),
                                            FileUploadProgressListener(
                                                file,
                                                progressListenerRef
                                            ),
                                            file
                                        )
                                    }
                                } else "video/*".toMediaTypeOrNull()?.let { RequestBody.create(it, file) }
                            }
                        // The completion callback gets only the upload listener and the URL entry,
                        // not the host.
                        apiService.uploadFile(obj?.uploadURL!!, requestFile!!)
                            .enqueue(
                                ImageUrlCallback(
                                    uploadListenerRef!!,
                                    obj
                                )
                            )
                    }
                } else {
                    // The toast is anchored on activityToPass's window decor view.
                    val message = responseResult.error?.message!!
                    CommonUtils.showToastDefault(
                        dataBindingExbActivityRef!!.activityToPass,
                        message,
                        dataBindingExbActivityRef!!.activityToPass.window?.decorView as ViewGroup, 3000, true
                    )
                }
            }
            else -> {
                // Handles listType 3 and any other value. mActivity is asserted non-null for
                // AppPrefs and the error toast.
                val responseResult2 = o as CommonResponse<*>
                if (responseResult2.error == null) {
                    val signedUrlResponse: SignedUrlResponse? = responseResult2.success?.data as SignedUrlResponse?
                    if (signedUrlResponse != null) {
                        val file2 =
                            File(AppPrefs.getInstance(dataBindingExeActivityRef!!.mActivity!!)?.getString("filePath", ""))
                        val contentType2 = AppPrefs.getInstance(dataBindingExeActivityRef!!.mActivity!!)
                            ?.getString("contentType", "")
                            .toString()
                        // First URL entry only, as in the other branches.
                        val obj2 = signedUrlResponse.urlLists!![0]
                        val retrofit2 = Retrofit.Builder()
                            .baseUrl(Store.baseurl)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                        val imageResponse = retrofit2.create(UploadFileApi::class.java)
                        val requestFile2 =
                            if (contentType2.equals(MediaContentType.Photo.toString(), true) || contentType2.equals(
                                    "image/*",
                                    true
                                )
                            ) {
                                if (withProgress) {
                                    ProgressRequestBody().apply {
                                        "image/*".toMediaTypeOrNull()
                                        // mActivity is passed to initialize without a !!, unlike
                                        // its uses for AppPrefs above.
                                        initialize(
                                            dataBindingExeActivityRef!!.mActivity, ProgressRequestBodyInfo(
                                                Uri.fromFile(file2),
                                                file2.length()
                                            ),
                                            UploadProgressListener(file2, progressListenerRef),
                                            file2
                                        )
                                    }
                                } else "image/*".toMediaTypeOrNull()
                                    ?.let { RequestBody.create(it, file2) }
                            } else {
                                if (withProgress) {
                                    ProgressRequestBody().apply {
                                        "video/*".toMediaTypeOrNull()
                                        initialize(
                                            dataBindingExeActivityRef!!.mActivity, ProgressRequestBodyInfo(
                                                Uri.fromFile(file2),
                                                file2.length()
                                            ),
                                            UploadProgressListener(file2, progressListenerRef),
                                            file2
                                        )
                                    }
                                } else "video/*".toMediaTypeOrNull()?.let { RequestBody.create(it, file2) }
                            }
                        // Enqueued with ImageUploadCallback, the only branch using that callback
                        // class.
                        imageResponse.uploadFile(obj2?.uploadURL!!, requestFile2!!)
                            .enqueue(
                                ImageUploadCallback(
                                    uploadListenerRef!!,
                                    obj2
                                )
                            )
                    }
                } else {
                    // A null error message throws here. A null mActivity fails at the !! in the
                    // next call.
                    val message2 = responseResult2.error?.message!!
                    CommonUtils.showToastDefault(
                        dataBindingExeActivityRef!!.mActivity!!,
                        message2,
                        dataBindingExeActivityRef!!.mActivity?.window?.decorView as ViewGroup, 3000, true
                    )
                }
            }
        }
    }
}
