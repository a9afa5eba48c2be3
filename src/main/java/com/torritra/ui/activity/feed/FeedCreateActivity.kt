/*
 * Builds one FeedPostRequest from the screen's state. postType starts as a discussion, becomes a
 * photo when an image is picked and an introduction when a template is picked, whichever happened
 * last. The text watcher keeps the post button in step with the text and the upload, and it
 * fetches a link preview when the first link in the text changes. View model answers come back
 * through observers set in onCreate; the post answer either broadcasts the result and closes the
 * screen or shows the error and stays. The activity supplies its own Hilt component manager and
 * view model factory, which viewModels() uses to build FeedPostViewModel.
 */
package com.torritra.ui.activity.feed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.clicks.FeedCreateObserver
import app.clicks.ImageUploadCallback
import app.observers.BaseActivity
import app.observers.ResponseObserver3
import app.ui.CommonUtils2
import com.bumptech.glide.Glide
import com.torritra.enumeration.FeedType
import com.torritra.enumeration.MediaContentType
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedPostRequest
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.feeds.PreviewLinkResponse
import com.torritra.viewmodels.feed.FeedPostViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import databinding.ActivityFeedCreateBinding
import java.io.File

/**
 * Writing a feed post: text, an optional photo, a template (which makes it an introduction post),
 * or a link whose preview is fetched as it is typed. Posting tells the feed (by broadcast) and
 * closes the screen.
 */
class FeedCreateActivity : BaseActivity<ActivityFeedCreateBinding>("FeedCreateActivity"),
    GeneratedComponentManager<Any> {

    companion object {
        /**
         * The request code that onActivityResult checks before it reads a picked image.
         */
        private const val REQUEST_PICK_IMAGE = 1001
    }

    var binding: ActivityFeedCreateBinding? = null
    var postType: String = FeedType.DISCUSSION.toString()
    var linkPreview: PreviewLinkResponse? = null
    var uploadedFileName: String? = null
    var imageWidth: Int? = null
    var imageHeight: Int? = null
    val mediaList = ArrayList<Any>()
    val attachmentList = ArrayList<Any>()
    private var templateName: String? = null
    /**
     * The link last sent for a preview, so the same link is not fetched again on every keystroke.
     */
    private var previewUrl: String? = null

    val viewModel: FeedPostViewModel by viewModels()

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory is used when it returns one; otherwise the activity's default factory builds
     * the view model.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this) ?: super.defaultViewModelProviderFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_create)
        binding?.backButton?.setOnClickListener { onBackPressed() }
        binding?.btnPost?.setOnClickListener { postFeed() }
        binding?.attachImage?.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(intent, REQUEST_PICK_IMAGE)
        }
        // The button starts disabled, since there is no text or upload yet.
        setPostEnabled(false)
        binding?.descriptionInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()?.trim() ?: ""
                // A post may have text, an uploaded image or both; text of only whitespace with no
                // upload keeps the button disabled.
                setPostEnabled(text.isNotEmpty() || uploadedFileName != null)
                // Only the first token, split on spaces and line breaks, that fully matches a web
                // address counts. Deleting that link turns url into null, which clears the old
                // preview without sending a request.
                val url = text.split(" ", "\n").firstOrNull { Patterns.WEB_URL.matcher(it).matches() }
                if (url != previewUrl) {
                    previewUrl = url
                    linkPreview = null
                    binding?.linkPreviewLayout?.visibility = View.GONE
                    if (url != null) {
                        val request = FeedPostRequest()
                        request.url = url
                        viewModel.fetchPreviewLink(Request(Payload(request)))
                    }
                }
            }
        })

        viewModel.templates.observe(this, FeedCreateObserver(this, 1))
        viewModel.error.observe(this, FeedCreateObserver(this, 0))
        viewModel.previewLink.observe(this, ResponseObserver3(this))
        viewModel.feedItemResponse.observe(this, Observer { response ->
            setLoading(false)
            if (response.error == null) {
                val intent = Intent("com.example.ACTION_SOMETHING")
                // A null code compares as not equal, so such an answer is handled as a published
                // post.
                if (response.success?.code.equals("WAIT_MODERATOR_APPROVE")) {
                    intent.putExtra("ModeratorDataFeed", true)
                    intent.putExtra("ModeratorMessage", response.success?.message)
                } else {
                    intent.putExtra("ModeratorDataFeed", false)
                    intent.putExtra("CreateFeedData", response.success?.data as FeedsItem?)
                    intent.putExtra("FeedMessage", response.success?.message)
                }
                // The extras differ by case: a post held for moderation carries ModeratorDataFeed
                // and the message, and a published one also carries the created FeedsItem.
                sendBroadcast(intent)
                finish()
            } else {
                CommonUtils2.handleError(this, response.error, response.error?.message.toString())
            }
        })
        // Templates are fetched once at start, with an empty request.
        viewModel.fetchTemplates(Request(Payload(FeedPostRequest())))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && uri != null) {
            // A URI that gives no file path is dropped, and neither the post type nor the preview
            // changes.
            val path = CommonUtils2.getFilePathFromUri(this, uri) ?: return
            postType = FeedType.PHOTO.toString()
            binding?.imagePreview?.visibility = View.VISIBLE
            binding?.imagePreview?.let { Glide.with(this).load(File(path)).into(it) }
            setLoading(true)
            // The local file is shown at once and setLoading(true) shows the progress bar; the
            // upload's result comes back through ImageUploadCallback.
            uploadFile(File(path), MediaContentType.Photo.toString(), "FEED", ImageUploadCallback(this, path), null, false)
        }
    }

    /** A template was picked: the post becomes an introduction drawn on it. */
    fun onTemplateSelected(url: String, name: String) {
        templateName = name
        postType = FeedType.INTRO.toString()
        // An empty url hides the preview, but the post still becomes an introduction with this
        // template.
        binding?.imagePreview?.visibility = if (url.isEmpty()) View.GONE else View.VISIBLE
        if (url.isNotEmpty()) {
            binding?.imagePreview?.let { Glide.with(this).load(url).into(it) }
        }
    }

    private fun postFeed() {
        val request = FeedPostRequest()
        request.feedType = postType
        request.info = binding?.descriptionInput?.text?.toString()?.trim()
        request.image = uploadedFileName
        request.imageWidth = imageWidth
        request.imageHeight = imageHeight
        // Template fields are sent only after a template was picked.
        if (templateName != null) {
            request.template = templateName
            request.isTemplateType = "DEFAULT"
        }
        // Open Graph values come first: the title falls back to the page title, and the image to
        // the first image found.
        linkPreview?.let {
            request.title = it.ogTitle ?: it.title
            request.description = it.description
            request.imageUrl = it.ogImage ?: it.images?.firstOrNull()
        }
        setLoading(true)
        viewModel.postFeed(Request(Payload(request)))
    }

    private fun setPostEnabled(enabled: Boolean) {
        binding?.btnPost?.isEnabled = enabled
        // A disabled button is dimmed to half opacity.
        binding?.btnPost?.alpha = if (enabled) 1f else 0.5f
    }

    /** Shows or hides the progress bar while a request runs. */
    fun setLoading(loading: Boolean) {
        binding?.progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
        // Ending a load also calls the base hideProgress; starting one shows only this screen's
        // progress bar.
        if (!loading) {
            hideProgress()
        }
    }
}
