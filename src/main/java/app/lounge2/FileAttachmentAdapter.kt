/*
 * Shows a list of file attachments, one row each, with the file name, an uppercase format label
 * and a type icon inside a rounded, outlined background. The format comes from the attachment's
 * own format field. When that field is empty, it comes from the file name. Tapping a row reports a
 * preview action straight to the listener when the label equals the HOME string. Otherwise it
 * opens a drop-down popup anchored on the row's icon, with a download action and an
 * add-to-briefcase or remove-from-briefcase action. Every action reaches the caller only through
 * ActionListener.onItemAction, as a string type plus name, URL or file name, and position.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.observers.BaseActivity as BaseBindingActivity
import app.observers.setTextFromResource
import app.theme.ThemeColors
import com.torritra.enumeration.FileFormatEnum
import com.torritra.exin2022.R
import com.torritra.models.FileAttachment
import databinding.AttachmentPopupBinding
import databinding.FileAttachmentRowBinding
import java.util.Locale

/**
 * The activity passed in must be a BaseBindingActivity, because onBindViewHolder casts it on every
 * bind and the cast throws otherwise.
 */
class FileAttachmentAdapter(
    @JvmField var context: Context,
    attachment: ArrayList<FileAttachment>,
    rootactivity: Activity,
    labelTab: String?,
    private var actionListener: ActionListener?
) : RecyclerView.Adapter<FileAttachmentAdapter.ViewHolder>() {
    /**
     * After init this refers to the caller's list itself, not a copy, so the caller's changes show
     * up here once the adapter is notified.
     */
    @JvmField var attachments: ArrayList<FileAttachment> = ArrayList()
    private val activity: Activity
    private var label: String? = null
    /**
     * Holds the same listener as actionListener. Every callback in this class goes through this
     * field.
     */
    private var activeListener: ActionListener? = null

    interface ActionListener {
        /**
         * type is "attachment_preview", "downloadBrochure", "addBrochure" or "removeBrochure".
         * Preview passes realFileName and fileName as url and name, while the popup actions pass
         * realFileUrl and realFileName.
         */
        fun onItemAction(type: String?, url: String?, name: String?, position: Int)
    }

    init {
        activity = rootactivity
        label = labelTab
        activeListener = actionListener
        attachments = attachment
    }

    override fun getItemCount(): Int {
        return attachments.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated with no parent, unlike TagFilterAdapter, so the row root's layout attributes
        // are not resolved against the RecyclerView.
        val binding: FileAttachmentRowBinding = FileAttachmentRowBinding.inflate(inflater)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (attachments.isNotEmpty()) {
            // The default outline colour. A multiskin-capable activity replaces it with the
            // theme's primary font colour at index 0.
            var color = ContextCompat.getColor(context, R.color.color_e0e0e0)
            if ((activity as BaseBindingActivity<*>).isMultiskinSupported()) {
                color = ThemeColors.getPrimaryFontColor(context, 0)
            }
            // The rounded outline is built from the _3sdp dimension and the colour chosen above.
            holder.binding?.llFileBackground?.background = RoundedDrawable.create(
                0,
                context.resources.getDimension(R.dimen._3sdp),
                1,
                color,
                0
            )
            holder.binding?.tvFileName?.text = attachments[position].realFileName

            // For example, format "pdf" gives the label "PDF" followed by the FILE string and the
            // ic_pdf icon.
            if (attachments[position].format != null && attachments[position].format!!.length > 0) {
                holder.binding?.tvFileType?.text = ("" + attachments[position].format?.uppercase(Locale.ROOT) + " " + context.resources.getString(R.string.FILE))
                setFileIcon(holder.binding!!.ivFileIcon, attachments[position].format.toString())
            } else {
                // No format given: take the extension from the file name
                val fileFormatTemp: String? = attachments[position].realFileName?.substringAfter(
                    ".", ""
                )?.replace(".", "")
                // Everything after the first dot is kept and its remaining dots are removed. So
                // "report.v2.xlsx" gives "v2xlsx", labelled "V2XLSX", which matches no icon.
                holder.binding!!.tvFileType.text = ("" + fileFormatTemp?.uppercase(Locale.ROOT) + " " + context.resources.getString(R.string.FILE))
                setFileIcon(holder.binding!!.ivFileIcon, fileFormatTemp.toString())
            }

            // position is captured when the row is bound, and the click handlers use it as the
            // index into attachments.
            holder.binding!!.fileAttachmentContainer.setOnClickListener { v ->
                if (context.resources.getString(R.string.HOME) == label) {
                    activeListener?.onItemAction(
                        "attachment_preview",
                        attachments[position].realFileName,
                        attachments[position].fileName,
                        position
                    )
                } else {
                    // The label becomes the popup's listType: "YES" offers removal from the
                    // briefcase, and any other value offers adding.
                    showPopup(holder.binding!!.ivFileIcon, position, label)
                }
            }
        }
    }

    /**
     * Both branches build the same focusable popup with download visible. They differ only in the
     * briefcase text and the action type reported ("removeBrochure" versus "addBrochure").
     */
    fun showPopup(view: ImageView?, pos: Int, listType: String?) {
        if (listType == "YES") {
            val binding = AttachmentPopupBinding.inflate(activity.layoutInflater)
            val popup = PopupWindow(
                binding.root, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true
            )
            popup.showAsDropDown(view)

            setTextFromResource(context, R.string.DOWNLOAD, binding.tvDownload)
            binding.llDownload.visibility = View.VISIBLE
            binding.downloadDivider.visibility = View.VISIBLE
            // Each action dismisses the popup before calling the listener, so the popup is gone
            // whatever the listener does next.
            binding.llDownload.setOnClickListener { v ->
                popup.dismiss()
                activeListener?.onItemAction(
                    "downloadBrochure",
                    attachments[pos].realFileUrl,
                    attachments[pos].realFileName,
                    pos
                )
            }
            setTextFromResource(context, R.string.REMOVE_FROM_BRIEFCASE, binding.tvBriefcase)
            binding.briefcaseDivider.visibility = View.VISIBLE
            binding.llBriefcase.setOnClickListener { v ->
                popup.dismiss()
                activeListener?.onItemAction(
                    "removeBrochure",
                    attachments[pos].realFileUrl,
                    attachments[pos].realFileName,
                    pos
                )
            }
        } else {
            val binding = AttachmentPopupBinding.inflate(activity.layoutInflater)
            val popup = PopupWindow(
                binding.root, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true
            )
            popup.showAsDropDown(view)

            setTextFromResource(context, R.string.DOWNLOAD, binding.tvDownload)
            binding.llDownload.visibility = View.VISIBLE
            binding.downloadDivider.visibility = View.VISIBLE
            binding.llDownload.setOnClickListener { v ->
                popup.dismiss()
                activeListener?.onItemAction(
                    "downloadBrochure",
                    attachments[pos].realFileUrl,
                    attachments[pos].realFileName,
                    pos
                )
            }
            setTextFromResource(context, R.string.ADD_TO_BRIEFCASE, binding.tvBriefcase)
            binding.briefcaseDivider.visibility = View.VISIBLE
            binding.llBriefcase.setOnClickListener { v ->
                popup.dismiss()
                activeListener?.onItemAction(
                    "addBrochure",
                    attachments[pos].realFileUrl,
                    attachments[pos].realFileName,
                    pos
                )
            }
        }
    }

    /**
     * Compares case-insensitively with the enum constants' string form. A format matching none of
     * PDF, XLS/XLSX, DOC/DOCX or PPT/PPTX leaves the view's image as it was.
     */
    private fun setFileIcon(view: ImageView, fileFormat: String) {
        if (fileFormat.equals(FileFormatEnum.PDF.toString(), ignoreCase = true)) {
            view.setImageResource(R.drawable.ic_pdf)
        } else if (fileFormat.equals(
                FileFormatEnum.XLS.toString(), ignoreCase = true
            )
            || fileFormat.equals(
                FileFormatEnum.XLSX.toString(), ignoreCase = true
            )
        ) {
            view.setImageResource(R.drawable.ic_xls)
        } else if (fileFormat.equals(
                FileFormatEnum.DOC.toString(), ignoreCase = true
            )
            || fileFormat.equals(
                FileFormatEnum.DOCX.toString(), ignoreCase = true
            )
        ) {
            view.setImageResource(R.drawable.ic_doc)
        } else if (fileFormat.equals(
                FileFormatEnum.PPT.toString(), ignoreCase = true
            )
            || fileFormat.equals(
                FileFormatEnum.PPTX.toString(), ignoreCase = true
            )
        ) {
            view.setImageResource(R.drawable.ic_ppt)
        }
    }

    /**
     * Takes a general ViewDataBinding but casts it to FileAttachmentRowBinding, so any other
     * binding type throws here.
     */
    inner class ViewHolder(viewBinding: ViewDataBinding) : RecyclerView.ViewHolder(
        viewBinding.root
    ) {
        /**
         * Nullable in type, but init always sets it from the non-null constructor argument.
         */
        var binding: FileAttachmentRowBinding? = null

        /** The name the row click dispatcher (ItemClickListener) reads the binding by. */
        val rowItemFileAttachmentBinding: FileAttachmentRowBinding? get() = binding

        init {
            binding = viewBinding as FileAttachmentRowBinding?
        }
    }

    /** The speaker whose brochures these are; the brochure popup (BrochureActionListener) logs it. */
    @JvmField var speakerId: String? = null

    /** Told when the brochure popup adds a file to the briefcase or removes it. */
    @JvmField var briefcaseListener: BriefcaseListener? = null

    interface BriefcaseListener {
        fun onBriefcaseAction(action: String, fileName: String, realFileName: String, position: Int)
    }
}
