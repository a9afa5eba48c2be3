package app.listeners

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.ui.activity.onboarding.OnBoardingActivity
import kotlin.jvm.internal.Ref

/**
 * A tap on a file field's upload area: the activity remembers the field and its views, then the
 * document picker opens for the field's file types.
 */
class FileSourceClickListener(
    val activity: OnBoardingActivity,
    val coverImageView: Ref.ObjectRef<ImageView?>,
    val headerTextView: Ref.ObjectRef<TextView?>,
    val linkLayout: Ref.ObjectRef<LinearLayout?>,
    val uploadLayout: Ref.ObjectRef<LinearLayout?>,
    val item: UserProfileFieldsItem?,
    val fileTypes: ArrayList<String>
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        activity.selectedFileFieldItem = item
        activity.selectedImageView = coverImageView.element
        activity.selectedFileNameView = headerTextView.element
        activity.fileLinkLayoutView = linkLayout.element
        activity.uploadLayoutView = uploadLayout.element
        activity.mimeTypes = fileTypes
        activity.checkStoragePermission(true)
    }
}
