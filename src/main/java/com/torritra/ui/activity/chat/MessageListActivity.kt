/*
 * Keeps one list of conversations that the adapter, the paging code and the delete path all share,
 * so every change runs through clearConversations and loadConversations and ends in the chatUsers
 * observer. Page 1 is fetched from onResume, not onCreate, so the list is rebuilt each time the
 * screen comes back to the front. A reply for page 1 replaces the list and later pages append to
 * it. isLoading, currentPage and totalPages stop the scroll callback from asking for a page twice
 * or past the end. Search, refresh and the options sheet reach these methods through the listener
 * classes wired in onCreate.
 */
package com.torritra.ui.activity.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.bottomsheet.PeopleProfileSheet
import app.chat.ChatUsersAdapter
import app.chat.listeners.EditTextTouchListener
import app.chat.listeners.MessageListBaseActivity
import app.chat.listeners.MessageSearchTextWatcher
import app.chat.listeners.OptionsSheetLambda
import app.chat.listeners.SwipeRefreshListener
import com.torritra.exin2022.R
import com.torritra.models.chat.ChatUserRequest
import com.torritra.models.chat.DeleteChatDataRequest
import com.torritra.models.chat.UserChat
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.viewmodels.ChatUsersViewModel
import com.torritra.viewmodels.chat.DeleteChatViewModel
import databinding.MessageListBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * The chat inbox: the user's conversations, newest first, ten a page, searchable from three
 * characters. A row opens the conversation, its picture the person's profile, its more button the
 * options (profile, delete).
 */
class MessageListActivity : MessageListBaseActivity<MessageListBinding>("MessageListActivity") {

    val viewModel: ChatUsersViewModel by viewModels()
    val deleteChatViewModel: DeleteChatViewModel by viewModels()
    val conversations = ArrayList<UserChat>()
    var searchKeyword = ""
    /**
     * The setter gets another JVM name because the property's default setter,
     * setSearching(Boolean), would clash with the method of that name below.
     */
    @set:JvmName("assignIsSearching") var isSearching = false
    /**
     * Pages count from 1; totalPages keeps its old value when a reply carries none.
     */
    var currentPage = 1
    var totalPages = 1
    var isLoading = false
    var adapter: ChatUsersAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout(R.layout.activity_message_list)
        val binding = getBinding()
        binding.imgBack.setOnClickListener { finish() }
        binding.imgNewChat.setOnClickListener {
            startActivity(Intent(this, NewChatActivity::class.java))
        }
        binding.rvUserChats.layoutManager = LinearLayoutManager(this)
        adapter = newChatAdapter()
        binding.rvUserChats.adapter = adapter
        binding.searchBar.etSearch.addTextChangedListener(MessageSearchTextWatcher(this))
        binding.searchBar.etSearch.setOnTouchListener(EditTextTouchListener(this))
        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshListener(this))
        // A reply while currentPage is 1 or lower replaces the list, and any later page is
        // appended. A null reply changes nothing, but it still clears isLoading and refreshes the
        // empty state.
        viewModel.chatUsers.observe(this) { response ->
            isLoading = false
            if (response != null) {
                totalPages = response.totalPages ?: totalPages
                if (currentPage <= 1) {
                    conversations.clear()
                }
                conversations.addAll(response.userChatList ?: emptyList())
                adapter?.notifyDataSetChanged()
            }
            updateChatState()
        }
        // Clearing isLoading on failure unblocks loadNextPage; currentPage keeps the value it was
        // already raised to.
        viewModel.error.observe(this) {
            isLoading = false
            updateChatState()
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from a conversation shows its new last message and read state.
        clearConversations()
        loadConversations()
    }

    fun getBinding(): MessageListBinding = mBinding

    /** The names the shared list observer (app.blockedusers.ui.ResponseObserver, kind 1) reads. */
    val userChats get() = conversations
    var userChatAdapter: ChatUsersAdapter?
        get() = adapter
        set(value) {
            adapter = value
        }

    /**
     * The adapter gets the activity's own list, so the rows follow every clear and addAll here
     * once it is notified. The second callback ignores its argument and asks for the next page;
     * the third opens the profile of the row's target user.
     */
    fun newChatAdapter() = ChatUsersAdapter(
        this, conversations, OptionsSheetLambda(this),
        { position -> openChat(position) },
        { _ -> loadNextPage() },
        { position ->
            openProfile(this, conversations[position].target?.id ?: "", conversations[position].target?.firstName ?: "")
        })

    fun setSearching(searching: Boolean) {
        isSearching = searching
        // Leaving search only empties the keyword; this method does not reload the list itself.
        if (!searching) {
            searchKeyword = ""
        }
    }

    /**
     * Resets paging to a single page, so the next reply counts as page 1 and replaces the list.
     */
    fun clearConversations() {
        currentPage = 1
        totalPages = 1
        conversations.clear()
        adapter?.notifyDataSetChanged()
    }

    fun loadConversations() {
        isLoading = true
        // The current keyword goes with every page request, so later pages of a search stay
        // filtered.
        viewModel.getChatUsers(Request(Payload(ChatUserRequest(PAGE_SIZE, currentPage, searchKeyword))))
    }

    fun clearMessages() = clearConversations()

    fun fetchMessages() = loadConversations()

    fun loadMessages() = loadConversations()

    /** Shows the list, or the empty text when there is no conversation. */
    fun updateChatState() {
        val binding = getBinding()
        if (conversations.isEmpty()) {
            binding.rvUserChats.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.rvUserChats.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
        }
    }

    /** Deletes the conversation at this row, then reloads the list. */
    fun deleteConversation(position: Int) {
        val request = DeleteChatDataRequest()
        // Uses the row's id when it has no chat id. Success and failure alike restart from page 1,
        // so the list is refetched either way.
        request.chatId = conversations[position].chat ?: conversations[position].id
        deleteChatViewModel.deleteChatRepository.apiService.deleteChat(Request(Payload(request)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _ ->
                clearConversations()
                loadConversations()
            }, {
                clearConversations()
                loadConversations()
            })
            .addTo(deleteChatViewModel.compositeDisposable)
    }

    private fun loadNextPage() {
        // Example: with totalPages 3 and currentPage 3 nothing is sent; with currentPage 2 and no
        // request in flight, page 3 is requested.
        if (!isLoading && currentPage < totalPages) {
            currentPage += 1
            loadConversations()
        }
    }

    private fun openChat(position: Int) {
        val chat = conversations[position]
        val intent = Intent(this, NewChatActivity::class.java)
        intent.putExtra("IsFromChatMessages", true)
        // IsFromChatMessages set to true makes the next screen open the conversation directly. The
        // name is trimmed, so a user with only a first name gives "Ann", not "Ann ".
        intent.putExtra("CHAT_ID", chat.chat ?: chat.id ?: "")
        intent.putExtra("TARGET_ID", chat.target?.id ?: "")
        intent.putExtra("CHAT_NAME", ((chat.target?.firstName ?: "") + " " + (chat.target?.lastName ?: "")).trim())
        startActivity(intent)
    }

    companion object {
        const val PAGE_SIZE = 10

        /** Opens the person's profile sheet over the inbox. */
        @JvmStatic
        fun openProfile(activity: MessageListActivity, userId: String, name: String) {
            // The sheet finds the user through the AttendeeId argument and is tagged by its class
            // name in the fragment manager.
            val sheet = PeopleProfileSheet(0, MessageListActivity::class.java.simpleName, null)
            val bundle = Bundle()
            bundle.putString("AttendeeId", userId)
            sheet.arguments = bundle
            sheet.show(activity.supportFragmentManager, PeopleProfileSheet::class.java.simpleName)
        }
    }
}
