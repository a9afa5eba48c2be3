package com.torritra.ui.activity.chat

import android.os.Bundle
import app.bottomsheet2.ChatConversationFragment
import app.bottomsheet2.NewChatFragment
import app.chat.listeners.NewChatBaseActivity
import com.torritra.exin2022.R
import databinding.ActivityNewChatBinding

/**
 * A one-to-one chat. Opened with a person (extras IsFromChatMessages, CHAT_ID, TARGET_ID,
 * CHAT_NAME) it shows the conversation; opened without one it shows the contact search, and the
 * picked contact's conversation replaces it.
 */
class NewChatActivity : NewChatBaseActivity<ActivityNewChatBinding>("NewChatActivity") {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout(R.layout.activity_new_chat)
        val contactListener = object : NewChatFragment.TripleStringCallback {
            override fun onResult(name: String, uid: String?, profileImage: String?) {
                // The contact list hands an empty first argument and the user's name last.
                showConversation("", uid ?: "", if (name.isNotEmpty()) name else profileImage ?: "")
            }
        }
        if (savedInstanceState != null) {
            (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? NewChatFragment)?.listener = contactListener
            return
        }
        val chatId = intent.getStringExtra("CHAT_ID") ?: ""
        val targetId = intent.getStringExtra("TARGET_ID") ?: ""
        val chatName = intent.getStringExtra("CHAT_NAME") ?: ""
        if (intent.getBooleanExtra("IsFromChatMessages", false) || targetId.isNotEmpty()) {
            showConversation(chatId, targetId, chatName)
        } else {
            val newChatFragment = NewChatFragment()
            newChatFragment.listener = contactListener
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, newChatFragment)
                .commit()
        }
    }

    fun getBinding(): ActivityNewChatBinding = mBinding

    private fun showConversation(chatId: String, targetId: String, chatName: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, ChatConversationFragment.newInstance(chatId, targetId, chatName))
            .commit()
    }
}
