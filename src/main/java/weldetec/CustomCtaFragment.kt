/*
 * Lets the user edit an exhibitor's call-to-action title, description, button label and link, then
 * submit them through WeldeTecViewModel. onViewCreated parses the exhibitor JSON from the
 * EXHIBITOR_DATA argument and styles the fields. It then sets up counters, length limits and text
 * watchers, and only after that fills the fields from the parsed ExhibitorResponse. Tapping
 * llSaveChangesBottomView checks the link, packs the four fields into an ExhibitorListRequest
 * inside Payload and Request, and hands it to the view model. The result and error LiveData are
 * observed from the first valid save onward.
 */
package weldetec

import weldetec.ParentInterceptTouchListener.INSTANCE as CoverImageDeleteListener
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import weldetec.ResponseObserver
import weldetec.ResponseObserver as AlertPositiveListener
import app.network.ViewFactory
import app.theme.ThemeColors
import com.google.gson.Gson
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.weldetec.ExhibitorResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import databinding.FragmentCustomCtaBinding
import app.ui.CommonUtils2
import weldetec.CustomCtaBaseFragment as BaseFragment

class CustomCtaFragment : BaseFragment(), View.OnClickListener {
    lateinit var binding: FragmentCustomCtaBinding
    lateinit var hostActivity: Activity
    lateinit var contextToPass: Context

    /**
     * Parsed with Gson from the EXHIBITOR_DATA argument. onViewCreated reads it with !!, so that
     * argument must be supplied.
     */
    private var exhibitorResponse: ExhibitorResponse? = null

	/**
	 * Each flag makes sure its LiveData gets an observer at most once per view, however often save
	 * is tapped; a second observer would receive every result twice. onViewCreated clears both
	 * flags because observers bound to viewLifecycleOwner are removed with the old view.
	 */
	private var ctaObserverAttached = false
	private var errorObserverAttached = false
    /**
     * Recomputed on every save tap. It is true when the link is empty or passes
     * CommonUtils2.isValidUrl, and only a true value lets the request be sent.
     */
    var linkValid: Boolean = false

    /**
     * Scoped to this fragment, since ViewModelStoreProvider returns the fragment's own
     * viewModelStore. The null factory producer selects the fragment's default factory, and the
     * view model is created on first access.
     */
    private val viewModel by createViewModelLazy(
        WeldeTecViewModel::class,
        ViewModelStoreProvider { this },
        null
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The given inflater is not used; the layout is inflated from componentContext with no
        // parent, and the returned root is attached by the fragment framework.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(componentContext),
            R.layout.fragment_exhibitor_central_custom_cta,
            null,
            false
        )
        return binding.root
    }

    /**
     * Function object for createViewModelLazy. ownerProducer runs only when invoke is called, so
     * the store is looked up when the view model is first needed.
     */
    class ViewModelStoreProvider(
        private val ownerProducer: () -> ViewModelStoreOwner
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return ownerProducer().viewModelStore
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments?.containsKey("EXHIBITOR_DATA") == true) {
            val resData = arguments?.getString("EXHIBITOR_DATA")
            exhibitorResponse = Gson().fromJson(resData, ExhibitorResponse::class.java)
        }
        hostActivity = requireActivity()
        contextToPass = requireContext()
        ctaObserverAttached = false
        errorObserverAttached = false
        binding.llSaveChangesBottomView.setOnClickListener(this)

        // One drawable shared by the title, button label and link fields
        val drawable = CommonUtils2.createRoundedBackground(
            ThemeColors.resolveColorWithDefaults(
                    requireContext(),
                    getString(R.string.MAIN_BACKGROUND_COLOR)
                ),
            ThemeColors.resolveColorWithDefaults(
                    requireContext(),
                    getString(R.string.PRIMARY_FONT_COLOR),
                    60
                ),
            1,
            contextToPass.resources.getDimension(R.dimen._12sdp),
            0
        )
        // rlTitle, rlButtonLabel and etCtaLink share the one drawable built above, while
        // etDescription gets its own built from the _1sdp and _20sdp dimensions.
        binding.rlTitle.background = drawable
        binding.etDescription.background = CommonUtils2.createRoundedBackground(
            ThemeColors.resolveColorWithDefaults(
                    requireContext(),
                    getString(R.string.MAIN_BACKGROUND_COLOR)
                ),
            ThemeColors.resolveColorWithDefaults(
                    requireContext(),
                    getString(R.string.PRIMARY_FONT_COLOR),
                    60
                ),
            contextToPass.resources.getDimension(R.dimen._1sdp).toInt(),
            contextToPass.resources.getDimension(R.dimen._20sdp),
            0
        )
        binding.rlButtonLabel.background = drawable
        binding.etCtaLink.background = drawable

        binding.etDescription.setOnTouchListener(CoverImageDeleteListener)
        binding.etDescription.background = CommonUtils2.createRoundedBackground(
            ThemeColors.resolveColorWithDefaults(
                    requireContext(),
                    getString(R.string.MAIN_BACKGROUND_COLOR)
                ),
            ThemeColors.resolveColorWithDefaults(
                    requireContext(),
                    getString(R.string.PRIMARY_FONT_COLOR),
                    50
                ),
            contextToPass.resources.getDimension(R.dimen._1sdp).toInt(),
            contextToPass.resources.getDimension(R.dimen._20sdp),
            0
        )
        binding.llSaveChangesBottomView.background = CommonUtils2.createRoundedBackground(
            ThemeColors.resolveColorWithDefaults(
                    requireContext(),
                    getString(R.string.ACCENT_COLOR)
                ),
            ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.ACCENT_COLOR)),
            0,
            contextToPass.resources.getDimension(R.dimen._500sdp),
            0
        )
        // Pairing IME_ACTION_DONE with a raw input type of TYPE_CLASS_TEXT, which lacks the
        // multi-line flag, lets the keyboard offer Done instead of Enter.
        binding.etDescription.imeOptions = EditorInfo.IME_ACTION_DONE;
        binding.etDescription.setRawInputType(InputType.TYPE_CLASS_TEXT);
        // The fields are freshly inflated and still empty here, so each counter normally starts at
        // its full limit of 150, 1000 or 20. The non-empty branch shows the current length
        // instead, for example 40 for a 40-character title.
        if(binding.etTitle.length()>0){
            binding.tvTitleCount.text = CommonUtils2.formatIntNumber(binding.etTitle.text?.length ?: 0)
        }else{
            binding.tvTitleCount.text = CommonUtils2.formatIntNumber(150)
        }
        if(binding.etDescription.length()>0){
            binding.tvDescriptionCount.text = CommonUtils2.formatIntNumber(binding.etDescription.text?.length ?: 0)
        }else{
            binding.tvDescriptionCount.text = CommonUtils2.formatIntNumber(1000)
        }
        if(binding.etButtonLabel.length()>0){
            binding.tvButtonLabelCount.text = CommonUtils2.formatIntNumber(binding.etButtonLabel.text?.length ?: 0)
        }else{
            binding.tvButtonLabelCount.text = CommonUtils2.formatIntNumber(20)
        }
        CommonUtils2.setMaxLength(binding.etTitle, 150)
        CommonUtils2.setMaxLength(binding.etDescription, 1000)
        CommonUtils2.setMaxLength(binding.etButtonLabel, 20)

        // The watchers are added before the fields are filled below, so those setText calls reach
        // them too, since a TextWatcher fires on setText as well as on typing.
        binding.etTitle.addTextChangedListener(Limit150TitleWatcher(this))
        binding.etDescription.addTextChangedListener(Limit1000Watcher(this))
        binding.etButtonLabel.addTextChangedListener(Limit20Watcher(this))



        // A field is filled only when its value is non-null and non-empty; otherwise it stays
        // blank and its counter keeps the limit set above.
        if(exhibitorResponse!!.ctaTitle!=null) if((exhibitorResponse!!.ctaTitle!!).isNotEmpty()) binding.etTitle.setText(exhibitorResponse!!.ctaTitle)
        // The description is held as HTML and shown as styled text, using the flags overload of
        // Html.fromHtml on API 24 and later. On save, toString() keeps the characters but drops
        // the styling.
        if(exhibitorResponse!!.ctaDescription!=null) if((exhibitorResponse!!.ctaDescription!!).isNotEmpty()) binding.etDescription.setText(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(exhibitorResponse!!.ctaDescription, 0) else Html.fromHtml(exhibitorResponse!!.ctaDescription))
        if(exhibitorResponse!!.ctaButtonLabel!=null) if((exhibitorResponse!!.ctaButtonLabel!!).isNotEmpty()) binding.etButtonLabel.setText(exhibitorResponse!!.ctaButtonLabel)
        if(exhibitorResponse!!.ctaLink!=null) if((exhibitorResponse!!.ctaLink!!).isNotEmpty()) binding.etCtaLink.setText(exhibitorResponse!!.ctaLink)
    }

    companion object{
        const val DEFAULT_VALUE=0
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.llSaveChangesBottomView -> {
                //Check the link if one was entered

                if (binding.etCtaLink.text.isNotEmpty()) {
                    if (!CommonUtils2.isValidUrl(binding.etCtaLink.text.toString())) {
                        linkValid = false
                        CommonUtils2.showToastDefault(
                            requireActivity(),
                            requireContext().getString(R.string.PLEASE_ENTER_VALID_LINK),
                            (requireActivity().window.decorView as ViewGroup),
                            3000
                        )
                    }
                    else
                        linkValid = true
                }
                else
                    linkValid = true

                if(linkValid){
                    // All four fields are sent as currently shown, with empty strings for blank
                    // fields, and wrapped as Request(Payload(request)).
                    val exhibitorListRequest = ExhibitorListRequest()
                    exhibitorListRequest.ctaLink = binding.etCtaLink.text.toString()
                    exhibitorListRequest.ctaDescription = binding.etDescription.text.toString()
                    exhibitorListRequest.ctaButtonLabel = binding.etButtonLabel.text.toString()
                    exhibitorListRequest.ctaTitle = binding.etTitle.text.toString()

                    val payload = Payload(exhibitorListRequest)
                    val req = Request(payload)
                    ViewFactory.isNetworkConnected(requireContext())
                    viewModel.fetchActiveUsers(req)

                    // Both observers are ResponseObserver instances bound to this fragment,
                    // because AlertPositiveListener is only an import alias for that class. Tied
                    // to viewLifecycleOwner, they stop when the view is destroyed.
                    if(ctaObserverAttached.not()) {
                        ctaObserverAttached = true
                        viewModel.submitResult.observe(viewLifecycleOwner, AlertPositiveListener(this))
                    }
                    if(errorObserverAttached.not()) {
                        errorObserverAttached = true
                        viewModel.error.observe(viewLifecycleOwner, ResponseObserver(this))
                    }
                }
            }
        }
    }
}
