/*
 * Shows a list of users to start a chat with. Users come from the users API ten at a time and are
 * filtered by the text in the search field. onViewCreated hands the list, the search field and
 * pull-to-refresh to helper listener objects that each receive this fragment. loadUsers builds a
 * request from currentPage and searchInput and feeds Loading, then the mapped result, to a
 * MultiCallback over the view model, whose response LiveData is observed here. The users list
 * belongs to the fragment and the adapter shares the same instance, so it must be changed in
 * place. onCreateView must run before binding is read.
 */
package app.bottomsheet2

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.blockedusers.ui.ResponseObserver
import app.chat.ChatContactsAdapter
import app.chat.listeners.EditTextTouchListener
import app.lounge.RefreshListener
import app.dispatch2.MultiCallback
import app.lounge.ViewActionRunnable
import app.theme.ThemeColors
import app.ui.CommonUtils2 as CommonUtils
import api.response.mapper.ResultMapperB
import api.response.mapper.StateResponseMapper
import api.response.mapper.UsersRepository
import com.torritra.exin2022.R
import com.torritra.exin2022.databinding.FragmentNewChatBinding
import com.torritra.models.chat.UserList
import com.torritra.models.chat.UsersRequest
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.viewmodels.chat.UsersViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.profile.BaseFragment

class NewChatFragment : BaseFragment(), View.OnClickListener {

    lateinit var fragmentBinding: FragmentNewChatBinding
    /**
     * Reads the lateinit field, so any use before onCreateView assigns it throws
     * UninitializedPropertyAccessException.
     */
    val binding get() = fragmentBinding

    /**
     * The store producer returns this fragment, so the view model lives in the fragment's own
     * ViewModelStore and not in the activity's.
     */
    private val viewModel: UsersViewModel by createViewModelLazy(
        UsersViewModel::class,
        ViewModelStoreProducer { this }
    )
    var isViewCreated = false
    /**
     * Sent as the page of each request; starts at INITIAL_VALUE, which is 0.
     */
    var currentPage: Int = INITIAL_VALUE

    var lastPage: Int = INITIAL_VALUE

    /**
     * isNewSearch returns this flag directly.
     */
    var isRefreshing = false

    /**
     * Sent as the input filter of each request; it starts empty, so the first request has no
     * filter.
     */
    var searchInput: String = ""

    var listener: TripleStringCallback? = null

    /**
     * The adapter gets this same list instance, so items added or removed here are what it shows.
     */
    val users = arrayListOf<UserList>()


    /**
     * This setups UI and other click listeners
     * @param savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true

        binding.frmCancel.setOnClickListener(this@NewChatFragment)
        binding.rvContacts.layoutManager = LinearLayoutManager(requireContext())
        // A zero change duration makes item change animations finish at once.
        binding.rvContacts.itemAnimator?.changeDuration = 0
        binding.rvContacts.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            ).apply {
                // Dividers use the theme color resolved for the PRIMARY_FONT_COLOR key.
                setDrawable(
                    ColorDrawable(
                        ThemeColors.resolveColorWithDefaults(
                            requireContext(), requireContext().getString(R.string.PRIMARY_FONT_COLOR)
                        )
                    )
                )
            }
        )

        /*** RecyclerView ***/
        binding.rvContacts.setAdapter(
            ChatContactsAdapter(
                context = requireContext(),
                chatContactList = users,
                onContactClick = MentionClickHandler(this@NewChatFragment),
                onScrolledToEnd = SessionUploadCallback(this@NewChatFragment),
                onLastItem = LastItemCallback(this@NewChatFragment)
            )
        )

        with(binding) {
            rvContacts.setDemoLayoutReference(R.layout.item_new_chat_contact_list_shimmer)
            rvContacts.r0()
        }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed.
        // loadUsers posts the users of each answer into this LiveData (MultiCallback, kind 25).
        viewModel.response.observe(
            viewLifecycleOwner,
            ResponseObserver(this@NewChatFragment)
        )

        // Runs the ViewActionRunnable on the main thread about 500 ms after the view is set up.
        Handler(Looper.getMainLooper()).postDelayed(ViewActionRunnable(this@NewChatFragment), 500)

        // Setup search view
        CommonUtils.setBackgroundStyle(
            requireContext(),
            binding.searchLayout.edtTxtSearch,
            0
        )
        // The filter icon is hidden, and the field starts empty, focusable and enabled.
        binding.searchLayout.ivFilter.visibility = View.GONE
        binding.searchLayout.edtTxtSearch.setText("")
        binding.searchLayout.edtTxtSearch.isFocusable = true
        binding.searchLayout.edtTxtSearch.hint = getString(R.string.SEARCH_CHAT_CONTACT_HINT)
        binding.searchLayout.edtTxtSearch.isFocusableInTouchMode = true
        binding.searchLayout.edtTxtSearch.isEnabled = true
        binding.searchLayout.edtTxtSearch.isClickable = true
        // The field starts with only the search icon and no close icon.
        updateSearchIcon(false)

        binding.searchLayout.edtTxtSearch.addTextChangedListener(SearchTextWatcher(this@NewChatFragment))
        binding.searchLayout.edtTxtSearch.setOnTouchListener(EditTextTouchListener(this@NewChatFragment))

        binding.sflNewChat.setOnRefreshListener(
            RefreshListener(this@NewChatFragment)
        )
    }

    /**
     * Builds the request for one page and subscribes to it. For example, with currentPage 0 and
     * searchInput empty, it asks for the first 10 users with no filter and leaves out the
     * logged-in user.
     */
    fun loadUsers() {
        val usersRequest = UsersRequest()
        usersRequest.currentPage = currentPage
        usersRequest.limit = 10
        usersRequest.input = searchInput
        usersRequest.isShowLoggedinUser = false
        usersRequest.sorting = 1
        val usersViewModel = viewModel
        val request = Request(Payload(usersRequest))
        // onErrorReturn turns a failure into the USERS_FAILED state, so the subscriber gets a
        // state and never an error, and startWith makes Loading arrive first. The network call
        // runs on the io scheduler and results reach MultiCallback on the main thread. The
        // subscription is added to the view model's disposables, so it is disposed along with
        // them.
        usersViewModel.repository.api.getUsers(request).toObservable()
            .map(StateResponseMapper.USERS_LOADED)
            .onErrorReturn(ResultMapperB.USERS_FAILED)
            .startWith(UsersRepository.State.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MultiCallback(usersViewModel))
            .addTo(usersViewModel.disposables)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated through requireContext(), not the passed inflater, so the layout uses that
        // context. With a null parent, no layout params come from the container.
        fragmentBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.fragment_new_chat,
            null,
            false
        )
        // Returns the root of the binding just assigned, which the binding getter can now read.
        return binding.root
    }

    /**
     * This method shows or hides the cross icon of the search field
     * @param isVisible
     */
    fun updateSearchIcon(isVisible: Boolean) {
        // The search drawable always sits on the left. The close drawable goes on the right when
        // isVisible is true, and 0 leaves that slot empty.
        binding.searchLayout
            .edtTxtSearch.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_search,
            0,
            when (isVisible) {
                true -> R.drawable.ic_close
                else -> 0
            },
            0
        )
    }

    /**
     * This method handles the click listeners for views
     * @param view
     */
    override fun onClick(view: View?) {
        // A null view gives a null id and matches no branch; only frmCancel is handled.
        when (view?.id) {
            R.id.frmCancel -> {
                // Cancel does the same as the back button.
                requireActivity().onBackPressed()
            }
        }
    }


    interface TripleStringCallback {
        /**
         * name is never null, while uid and profileImage may be null.
         */
        fun onResult(name: String, uid: String?, profileImage: String?): Unit
    }

    companion object {
        /**
         * Start value for both currentPage and lastPage.
         */
        const val INITIAL_VALUE: Int = 0
    }

    // The users observer (kind 25) drops the shimmer on the first answer, and a new search (the
    // text watcher's refresh) replaces the list instead of appending to it
    var isFirstLoad: Boolean = true
    /**
     * Holds no state of its own: a search counts as new exactly while isRefreshing is true.
     */
    val isNewSearch: Boolean
        get() = isRefreshing
}
