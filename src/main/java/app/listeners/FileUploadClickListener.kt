package app.listeners

import android.view.View
import android.widget.LinearLayout
import com.torritra.models.onboarding.UserProfileFieldsItem
import kotlin.jvm.internal.Ref

/** Removes a file field's uploaded file: its value is cleared and the upload area shows again. */
class FileUploadClickListener(
    val uploadLayout: Ref.ObjectRef<LinearLayout?>,
    val linkLayout: Ref.ObjectRef<LinearLayout?>,
    val item: UserProfileFieldsItem?,
    val type: Int
) : View.OnClickListener {
    /** The profile screen passes the layouts themselves. */
    constructor(uploadLayout: LinearLayout?, linkLayout: LinearLayout?, item: UserProfileFieldsItem?, type: Int) : this(
        Ref.ObjectRef<LinearLayout?>().apply { element = uploadLayout },
        Ref.ObjectRef<LinearLayout?>().apply { element = linkLayout }, item, type
    )

    override fun onClick(v: View?) {
        item?.fieldValue = ""
        uploadLayout.element?.visibility = View.VISIBLE
        linkLayout.element?.visibility = View.GONE
    }
}
