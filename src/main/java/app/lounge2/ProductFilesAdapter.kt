/*
 * Lists file rows for the screen named by screenFrom, which decides the data source, the labels
 * and the click codes. Profile and files screens read files; every other screen reads detailItems.
 * Rows attach ItemClickListener or BrochureClickListener with codes 0 to 4, which call back into
 * this adapter. showDownloadPopup opens a two-entry menu below a view. Its action codes are 0 and
 * 1 when the file is already in the briefcase, and 2 and 3 otherwise, with a download analytics
 * event logged first in that case.
 */
package app.lounge2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.observers.BaseActivity as BaseBindingActivity
import app.theme.ThemeColors
import app.ui.CommonUtils2 as CommonUtils
import app.clicks.ItemClickListener
import analytics.AnalyticsHelper
import com.torritra.analytics.AnalyticsEnum.AnalyticsModeEnum
import com.torritra.enumeration.FileFormatEnum
import com.torritra.exin2022.R
import com.torritra.models.session.MultipleFileItemDetail
import com.torritra.models.dorteRex.ProductFilesModel
import databinding.AttachmentPopupBinding
import databinding.FilesBrochureItemBinding
import org.json.JSONObject

/**
 * Rows come from files on the profile and files screens and from detailItems on every other
 * screen. The download menu's briefcase choices reach fallbackListener as (action, keyName,
 * filename, position).
 */
class ProductFilesAdapter(
    @JvmField val files: ArrayList<ProductFilesModel>, @JvmField val activity: Activity, val context: Context,
    @JvmField val screenFrom: String, @JvmField var detailItems: List<MultipleFileItemDetail?>?,
    @JvmField val onOptionClick: (ProductFilesModel, View) -> Unit,
    var listener: OnFileActionListener?, @JvmField var exhibitorId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as the constructor's listener; the two are separate properties, so reassigning one
     * later does not change the other.
     */
    @JvmField var fallbackListener: OnFileActionListener? = listener


    override fun getItemCount(): Int {
        // For example, "SessionDetailActivity" counts detailItems, which must be non-null on every
        // screen other than the two named here.
        return when (screenFrom) {
            "ViewProfileScreen", "FILES_AND_DOCUMENTS_SCREEN" -> {
                files.size
            }
            else -> {
                detailItems!!.size
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val iHolder = holder as ProductFileViewHolder
        when (screenFrom) {
            "ViewProfileScreen" -> {
                iHolder.binding!!.imgMore.visibility = View.VISIBLE
                // The more icon opens the file's menu; the row tap previews the file.
                iHolder.binding!!.imgMore.setOnClickListener(ItemClickListener(this, iHolder, position))
                // Every lookup in this branch indexes files by adapterPosition, not by the
                // position argument.
                iHolder.binding!!.txtFileName.text = files[iHolder.adapterPosition].real_filename
                // A non-empty format gives labels such as "PDF " plus the FILE string, and the
                // icon is chosen from that format.
                if (files[iHolder.adapterPosition].format.isNullOrEmpty().not()) {
                    val typename =
                        (files[iHolder.adapterPosition].format?.uppercase() + " " +
                                context.resources.getString(R.string.FILE))
                    iHolder.binding!!.txtFileType.text = typename
                    setFileIcon(
                        iHolder.binding!!.imgFile,
                        files[iHolder.adapterPosition].format.toString()
                    )
                } else {
                    // Without a format, the extension is taken from the last dot onward with dots
                    // removed: "report.final.docx" becomes "docx". A name with no dot gives an
                    // empty extension, which setFileIcon matches to nothing.
                    val fileName = files[iHolder.adapterPosition].real_filename
                    val fileExtensionName = fileName?.substring(
                        fileName.lastIndexOf(".").takeIf { it >= 0 } ?: fileName.length
                    )?.replace(".", "")
                    val typename =
                        (fileExtensionName?.uppercase() + " " +
                                context.resources.getString(R.string.FILE))

                    iHolder.binding!!.txtFileType.text = typename
                    setFileIcon(iHolder.binding!!.imgFile, fileExtensionName.toString())
                }
                // Code 0 is the profile row tap; the more icon uses ItemClickListener instead.
                iHolder.itemView.setOnClickListener(BrochureClickListener(this, iHolder, 0))
            }
            "SessionDetailActivity" -> {
                iHolder.binding!!.imgMore.visibility = View.VISIBLE
                iHolder.binding!!.txtFileName.text = detailItems!![iHolder.adapterPosition]!!.realFilename
                // The type text is only set when format is non-empty, so otherwise it keeps
                // whatever it already showed.
                if (detailItems!![iHolder.adapterPosition]?.format.isNullOrEmpty().not()) {
                    iHolder.binding!!.txtFileType.text = detailItems!![iHolder.adapterPosition]?.format?.uppercase() + " " +
                            context.resources.getString(R.string.FILE)
                }
                // On session details the more icon sends code 1 and the row tap sends code 2.
                iHolder.binding!!.imgMore.setOnClickListener(BrochureClickListener(this, iHolder, 1))
                iHolder.itemView.setOnClickListener(BrochureClickListener(this, iHolder, 2))
                // toString turns a null format into the string "null" instead of throwing.
                setFileIcon(
                    iHolder.binding!!.imgFile,
                    detailItems!![iHolder.adapterPosition]?.format.toString()
                )
            }
            "FILES_AND_DOCUMENTS_SCREEN" -> {
                // Hidden files are drawn at half opacity. Other rows are set back to full opacity,
                // because a reused view may still carry the dimming from an earlier row. The size
                // check keeps the index inside the list.
                if (files.size > iHolder.adapterPosition && files[iHolder.adapterPosition].isHidden == "YES") {
                    iHolder.itemView.alpha = 0.5f
                } else {
                    iHolder.itemView.alpha = 1f
                }
                iHolder.binding?.imgMore?.visibility = View.VISIBLE
                // On the files screen the more icon sends code 3 and the row tap sends code 4.
                iHolder.binding?.imgMore?.setOnClickListener(BrochureClickListener(this, iHolder, 3))
                iHolder.binding?.txtFileName?.text = files[iHolder.adapterPosition].real_filename
                // The icon is first chosen from the stored filename. The setFileIcon call below
                // replaces it whenever format matches one of the PDF, spreadsheet, document or
                // slide families.
                val fileIcon =
                    CommonUtils.getFileIconRes(
                        files[iHolder.adapterPosition].filename ?: ""
                    )
                iHolder.binding?.imgFile?.setImageResource(fileIcon)
                // typeName replaces the type text only when it is non-empty.
                if (files[iHolder.adapterPosition].typeName.isNullOrEmpty().not()) {
                    iHolder.binding?.txtFileType?.text = files[iHolder.adapterPosition].typeName
                }
                iHolder.itemView.setOnClickListener(BrochureClickListener(this, iHolder, 4))
                setFileIcon(
                    iHolder.binding!!.imgFile,
                    files[iHolder.adapterPosition].format.toString()
                )
            }
            else -> {
                // Other screens only show the more icon; no text, icon or listener is set for them
                // here.
                iHolder.binding!!.imgMore.visibility = View.VISIBLE
            }
        }
        ContextCompat.getColor(context, R.color.color_e0e0e0)

        // The activity must be a BaseBindingActivity, or this cast throws on every bind.
        if ((activity as BaseBindingActivity<*>).isMultiskinSupported()) {
            ThemeColors.getAccentColor(context, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val li = LayoutInflater.from(parent.context)
        val bind = FilesBrochureItemBinding.inflate(li)
        return ProductFileViewHolder(bind)
    }

    /**
     * Each check compares the format with FileFormatEnum's toString, ignoring case, so "Pdf" and
     * "PDF" both select ic_pdf. An unmatched format leaves the image as it was, which on a reused
     * view may be an earlier row's icon.
     */
    fun setFileIcon(image: ImageView, fileformat: String) {
        when {
            fileformat.equals(FileFormatEnum.PDF.toString(), true) -> {
                image.setImageResource(R.drawable.ic_pdf)
            }
            fileformat.equals(FileFormatEnum.XLS.toString(), true) ||
                    fileformat.equals(FileFormatEnum.XLSX.toString(), true) -> {
                image.setImageResource(R.drawable.ic_xls)
            }
            fileformat.equals(FileFormatEnum.DOC.toString(), true) ||
                    fileformat.equals(FileFormatEnum.DOCX.toString(), true) -> {
                image.setImageResource(R.drawable.ic_doc)
            }
            fileformat.equals(FileFormatEnum.PPT.toString(), true) ||
                    fileformat.equals(FileFormatEnum.PPTX.toString(), true) -> {
                image.setImageResource(R.drawable.ic_ppt)
            }
        }
    }


    inner class ProductFileViewHolder(row: ViewDataBinding) :
        RecyclerView.ViewHolder(row.root){
        /**
         * The cast throws unless the row is a FilesBrochureItemBinding.
         */
        @JvmField var binding: FilesBrochureItemBinding? = row as FilesBrochureItemBinding

        /** The name the row click dispatcher reads the binding by. */
        val layoutFilesBroucherItemBinding: FilesBrochureItemBinding?
            get() = binding
    }

    interface OnFileActionListener {
        /**
         * Implemented by the host screen; the operation value tells it which action was chosen.
         */
        fun onItemAction(fileId: String?, fileName:String, exhibitorId:String, operation:Int)
    }

    @SuppressLint("RestrictedApi")
    fun showDownloadPopup(view: ImageView, position: Int, isAdded:String) {

        // Only the exact string "YES" counts as already being in the briefcase; any other value,
        // including "yes", takes the add path.
        if (isAdded == "YES") {
            val binding: AttachmentPopupBinding =
                AttachmentPopupBinding.inflate(activity.layoutInflater)
            // Both branches build a focusable popup sized to its content. showAsDropDown anchors
            // it just below the clicked view.
            val popWindow = PopupWindow(
                binding.root,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true
            )
            popWindow.showAsDropDown(view)
            binding.txtDownload.text = context.resources.getString(R.string.DOWNLOAD)
            binding.layoutDownload.visibility = View.VISIBLE
            binding.imgDownload.visibility = View.VISIBLE
            // DOWNLOAD opens the file (action 0) and REMOVE_FROM_BRIEFCASE takes it out (action 1).
            binding.layoutDownload.setOnClickListener(FileActionClickListener(this, position, popWindow, 0))
            binding.txtBriefcase.text = context.resources.getString(R.string.REMOVE_FROM_BRIEFCASE)
            binding.imgBriefcase.visibility = View.VISIBLE
            binding.layoutBriefcase.setOnClickListener(FileActionClickListener(this, position, popWindow, 1))
        } else {
            // The download event is logged only on this path, with a source of booth, session or
            // briefcase according to the screen. Screens not listed log nothing.
            when (screenFrom) {
                "ViewProfileScreen" -> {
                    AnalyticsHelper().trackEvent(
                        activity, AnalyticsModeEnum.AMPLITUDE.toString(), "download",
                        "ViewProfileScreen", Bundle(), JSONObject().put("source", "booth")
                    )
                }
                "SessionDetailActivity" -> {
                    /**amplitude**/
                    AnalyticsHelper().trackEvent(
                        activity,
                        AnalyticsModeEnum.AMPLITUDE.toString(),
                        "download",
                        "SessionDetailActivity",
                        Bundle(), JSONObject().put("source", "session")
                    )
                }
                "FILES_AND_DOCUMENTS_SCREEN" -> {
                    /**amplitude**/
                    AnalyticsHelper().trackEvent(
                        activity, AnalyticsModeEnum.AMPLITUDE.toString(), "download",
                        "FILES_AND_DOCUMENTS_SCREEN",
                        Bundle(), JSONObject().put("source", "briefcase")
                    )
                }
            }
            // This popup is built the same way as above and differs only in its briefcase label
            // and its two action codes.
            val binding: AttachmentPopupBinding =
                AttachmentPopupBinding.inflate(activity.layoutInflater)
            val popWindow = PopupWindow(
                binding.root,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true
            )
            popWindow.showAsDropDown(view)
            binding.txtDownload.text = context.resources.getString(R.string.DOWNLOAD)
            binding.layoutDownload.visibility = View.VISIBLE
            binding.imgDownload.visibility = View.VISIBLE
            // Here DOWNLOAD opens the file (action 2) and ADD_TO_BRIEFCASE puts it in (action 3).
            binding.layoutDownload.setOnClickListener(FileActionClickListener(this, position, popWindow, 2))

            binding.txtBriefcase.text = context.resources.getString(R.string.ADD_TO_BRIEFCASE)
            binding.imgBriefcase.visibility = View.VISIBLE
            binding.layoutBriefcase.setOnClickListener(FileActionClickListener(this, position, popWindow, 3))
        }
    }
}
