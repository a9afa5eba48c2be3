/*
 * Shows the details of one lounge table. onCreateView inflates the binding and captures the
 * context. onViewCreated then copies the table's non-empty fields into this fragment's string
 * fields, and uses tableType to choose which views appear and which image path Glide loads.
 * "EXHIBITOR" shows the exhibitor view and info button and loads the image from the "exhibitor/"
 * path. "ATTENDEE" hides the exhibitor view, shows topicView and loads from the "logo/" path. Any
 * other type changes no visibility and loads no image.
 */
package app.lounge

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.lounge.LoungeTablesItem
import config.EventIdProvider
import databinding.LoungeTableInfoBinding

/**
 * table is null when the system restores the fragment; the view then keeps its empty fields.
 */
class LoungeTableInfoFragment(private val table: LoungeTablesItem? = null) : Fragment() {
    lateinit var binding: LoungeTableInfoBinding

    /**
     * These fields start empty, so a missing table or a null or empty table field keeps the
     * default. The isNotEmpty checks below then leave the matching views untouched.
     */
    private var tableName = ""
    private var topic = ""
    private var subtopic = ""
    var tableType = ""
    var loungeImage = ""

    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var contextToPass: Context
    val topics = ArrayList<String>()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A null parent with attachToParent false means the view is only created here, and the
        // fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.lounge_table_info,
            null,
            false
        )


        requireActivity()
        // Assigned here so that it is set before onViewCreated hands it to Glide; reading this
        // lateinit any earlier would throw UninitializedPropertyAccessException.
        contextToPass = requireContext()


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val orientation = this.resources.configuration.orientation

        if (!table?.tableType.isNullOrEmpty()) {
            tableType = table?.tableType ?: ""
        }
        if (!table?.tableName.isNullOrEmpty()) {
            tableName = table?.tableName ?: ""
        }

        if (!table?.topic.isNullOrEmpty()) {
            // topic and subtopic both take table.topic, so topicView and subtopicView end up with
            // the same text.
            topic = table?.topic ?: ""
            subtopic = table?.topic ?: ""
        }

        if (tableType == "EXHIBITOR") {
            if (!table?.loungeImage.isNullOrEmpty()) {
                loungeImage = table?.loungeImage ?: ""
            }
        } else {
            if (!table?.loungeImage.isNullOrEmpty()) {
                loungeImage = table?.loungeImage ?: ""
            }
        }

        if (tableType == "EXHIBITOR") {
            binding.exhibitorView.visibility = View.VISIBLE
            binding.infoButton.visibility = View.VISIBLE

            if (!loungeImage.isNullOrEmpty()) {
                // With loungeImage "a.png", the URL is resBaseUrl followed by "exhibitor/", the
                // event id, "/300/" and then "a.png".
                val imageUrl =
                    Store.resBaseUrl + "exhibitor/" + EventIdProvider.eventId + "/" + "300/" + loungeImage
                Glide.with(contextToPass).load(imageUrl).into(binding.loungeImage)
                // The image container is made visible only when there is an image name; otherwise
                // it keeps the visibility set in the layout.
                binding.imageContainer.setVisibility(View.VISIBLE)
            }
        } else if (tableType == "ATTENDEE") {
            binding.exhibitorView.visibility = View.GONE
            binding.topicView.visibility = View.VISIBLE

            if (!loungeImage.isNullOrEmpty()) {
                val imageUrl =
                    Store.resBaseUrl + "logo/" + EventIdProvider.eventId + "/" + "300/" + loungeImage
                Glide.with(contextToPass).load(imageUrl).into(binding.loungeImage)
                binding.imageContainer.setVisibility(View.VISIBLE)
            }
        }
        // The name is written to both nameView and nameLabel, but nameView is hidden, so nameLabel
        // is the one the user sees.
        if (tableName.isNotEmpty()) {
            binding.nameView.text = tableName
            binding.nameView.visibility = View.GONE

            binding.nameLabel.text = tableName
        }
        if (topic.isNotEmpty()) {
            binding.topicView.text = topic
            binding.subtopicView.text = subtopic
        }

        binding.infoButton.setOnClickListener {

        }


    }
}
