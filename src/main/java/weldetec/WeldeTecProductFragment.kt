/*
 * Shows the exhibitor's product list and lets the user remove or add products. Each time the page
 * is marked visible, it requests analytics from WeldeTecViewModel. It registers its LiveData
 * observers only once per view, using flags that onDestroyView resets. The list is then shown
 * through ProductAndServiceAdapter, or an empty state is shown instead. Selecting a product
 * removes it from productImages and sends the remaining list as a JSON "IMAGE" update. The add
 * button opens the add-product screen unless MAX_PRODUCTS is reached.
 */
package weldetec

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ProductAndServiceAdapter
import app.clicks.ResponseObserver
import app.tortetia.ResponseObserver as AlertPositiveListener
import app.network.ViewFactory
import app.ui.CommonUtils2
import com.torritra.common.AppFragmentState
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.weldetec.ExhibitorResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ProductImagesModel
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import databinding.FragmentExhibitorCentralProductAndServiceBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class WeldeTecProductFragment : InjectableFragmentB(), View.OnClickListener {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: FragmentExhibitorCentralProductAndServiceBinding
    @JvmField var adapter: ProductAndServiceAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * False until the first visible pass attaches the exhibitors observer; later passes rebuild
     * from productImages instead.
     */
    private var isInitialLoaded: Boolean = false
    /**
     * Set once the error observer is registered in setMenuVisibility; it also stops the second
     * error observer in setupProductList.
     */
    private var isUserObserverAttached: Boolean = false
    private val weldeTecProductViewModel: WeldeTecViewModel by viewModels()

    var exhibitorResponse: ExhibitorResponse = ExhibitorResponse()
    var productImages: ArrayList<ProductImagesModel> = arrayListOf()

    val mContestResponseJsonString = "[[]]"

    lateinit var contextToPass: Context
    lateinit var activityToPass: Activity

    private var isProductObserverAttached: Boolean = false
    private var isListObserverAttached: Boolean = false

    /**
     * Caps additions in onClick: at 20 or more products, a toast is shown instead of navigating.
     */
    var MAX_PRODUCTS = 20

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with no parent and without attaching; the caller adds
        // binding.root.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_exhibitor_central_product_and_service,
            null,
            false
        )
        // Both are lateinit, so any access before onCreateView throws
        // UninitializedPropertyAccessException.
        activityToPass = requireActivity()
        contextToPass = requireContext()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = LinearLayoutManager(contextToPass, LinearLayoutManager.VERTICAL, false)
        binding.productList.layoutManager = layoutManager
        binding.addProductLayout.setOnClickListener(this)
    }

    /**
     * Observers bound to viewLifecycleOwner are removed with the view, so the flags must reset;
     * otherwise a recreated view would never register them again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isInitialLoaded = false
        isUserObserverAttached = false
        isProductObserverAttached = false
        isListObserverAttached = false
    }

    /**
     * Runs on every visibility change, and only the true case triggers a load.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            // GlobalScope is not tied to the fragment's lifecycle, so the coroutine can outlive
            // the view; the check after the delay guards that.
            GlobalScope.launch(Dispatchers.Main) {
                // Short pause before loading so the page switch can settle
                delay(200);
                // After the delay, the fragment may be detached or its view gone, and
                // requireContext or viewLifecycleOwner would then throw.
                if (!isAdded || view == null) return@launch
                // Analytics are requested on every visible pass, with the current connectivity
                // flag.
                weldeTecProductViewModel.fetchAnalytics(
                    ViewFactory.isNetworkConnected(requireContext())
                )

                if (!isInitialLoaded) {
                    isInitialLoaded = true
                    weldeTecProductViewModel.exhibitors.observe(
                        viewLifecycleOwner,
                        ResponseObserver2(this@WeldeTecProductFragment)
                    )
                } else {
                    // On return visits, the list is rebuilt from productImages already held in
                    // memory, without a new observer.
                    if (productImages.isNotEmpty()) {
                        setupProductList(requireActivity())
                    } else {
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.productList.visibility = View.GONE
                        binding.emptyImage.setImageDrawable(
                            resources.getDrawable(
                                R.drawable.ic_empty_ec_product,
                                activityToPass.theme
                            )
                        )
                    }
                }
                if (!isUserObserverAttached) {
                    isUserObserverAttached = true
                    weldeTecProductViewModel.error.observe(
                        viewLifecycleOwner,
                        app.tortetia.ResponseObserver(this@WeldeTecProductFragment)
                    )
                }
            }


        }
    }


    /**
     * Builds a new adapter over the shared productImages list on each call and replaces the
     * previous adapter.
     */
    fun setupProductList(context: Context){
        binding.emptyLayout.visibility = View.GONE
        binding.productList.visibility = View.VISIBLE
        adapter = ProductAndServiceAdapter(
            productImages,
            context,exhibitorResponse,object :
                ProductAndServiceAdapter.SelectionListener {
                override fun onSelectionChanged(
                    isSelected: Boolean,
                    position: Int
                ) {
                    // Removes the product at the position and sends the remaining list as an update
                    if (isSelected) {
                        val exhibitorListRequest = ExhibitorListRequest()
                        val jsonArray = JSONArray()
                        // The removal is skipped on an empty list; otherwise, position must be a
                        // valid index or removeAt throws.
                        if (productImages.isNotEmpty()) {
                            productImages.removeAt(position)
                        }
                        // For example, with 3 products and position 1, the array holds items 0 and
                        // 2; if the list is now empty, "[]" is sent.
                        if (productImages.isNotEmpty()) {
                            for (i in productImages.indices) {
                                val jSONObject = JSONObject()
                                try {
                                    jSONObject.put("title", productImages[i].title)
                                    jSONObject.put("img_file_name", productImages[i].img_file_name)
                                    jSONObject.put(
                                        "button_label",
                                        productImages[i].button_label
                                    )
                                    jSONObject.put(
                                        "description",
                                        productImages[i].description
                                    )
                                    jSONObject.put("link", productImages[i].link)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                                jsonArray.put(jSONObject)
                            }
                        }
                        // Only images are sent: productVideos is blank and updateType marks this
                        // as an image update.
                        exhibitorListRequest.productImages = jsonArray.toString()
                        exhibitorListRequest.productVideos = ""
                        exhibitorListRequest.updateType = "IMAGE"
                        val payload = Payload(exhibitorListRequest)
                        val request = Request(payload)
                        ViewFactory.isNetworkConnected(requireContext())
                        weldeTecProductViewModel.fetchAnalyticsDownload(
                            request
                        )
                        // Only the first removal registers this observer, so it keeps the position
                        // from that first removal.
                        if (!isProductObserverAttached) {
                            isProductObserverAttached = true
                            weldeTecProductViewModel.updateResult.observe(
                                viewLifecycleOwner,
                                ResponseObserver(
                                    this@WeldeTecProductFragment,
                                    position
                                )
                            )
                        }
                        // This error observer is added only if setMenuVisibility has not already
                        // registered one.
                        if (!isListObserverAttached && !isUserObserverAttached) {
                            isListObserverAttached = true
                            weldeTecProductViewModel.error.observe(
                                viewLifecycleOwner,
                                AlertPositiveListener(this@WeldeTecProductFragment)
                            )
                        }
                    }
                }
            })
        binding.productList.adapter = adapter
    }
    override fun onClick(v: View?) {
        // A null view throws here; only the add-product view id is handled.
        if (v!!.id == R.id.llAddProduct){
            if (productImages.size >= MAX_PRODUCTS) {
                CommonUtils2.showToast(requireActivity(), requireContext().getString(R.string.EC_ADD_PRODUCT_VALIDATION), requireActivity().window.decorView as ViewGroup, 3000)
            } else {
                val bundle = Bundle()
                bundle.putBoolean("EC_IMAGE_ADD", true)
                // The full current list and the add flag are passed, so the add screen can see the
                // existing products.
                bundle.putSerializable("EC_PRODUCT_ITEM", productImages)
                (requireActivity() as WeldeTecActivity).navigator?.navigate(AppFragmentState.EXHIBITOR_CENTRAL_ADD_PRODUCT, bundle, true)

            }

        }
    }
}
