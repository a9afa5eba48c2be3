/*
 * Binds each blocked user to one row: the name is joined and trimmed, the designation line
 * collapses when empty, and the photo is loaded with Glide or cleared. The adapter never removes a
 * row itself. The UNBLOCK button only reports the user and its current position, so the caller
 * must change blockedUsers and notify the adapter.
 */
package com.torritra.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torritra.models.block.user.BlockedUsers
import databinding.ItemBlockedUserBinding

/**
 * The blocked-users list: each row shows the user and offers UNBLOCK; the activity is told through
 * actionListener, also with UPDATE_UI once the list has been emptied.
 */
class BlockedUsersAdapter(
    val context: Context,
    var blockedUsers: ArrayList<BlockedUsers>?,
    val actionListener: (BlockedUsers?, Int, ActionType) -> Unit
) : RecyclerView.Adapter<BlockedUsersAdapter.BlockedUserViewHolder>() {

    enum class ActionType {
        UNBLOCK,
        UPDATE_UI
    }

    class BlockedUserViewHolder(val binding: ItemBlockedUserBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null list counts as zero rows, so the list shows empty instead of crashing.
     */
    override fun getItemCount(): Int = blockedUsers?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockedUserViewHolder =
        BlockedUserViewHolder(ItemBlockedUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BlockedUserViewHolder, position: Int) {
        val user = blockedUsers?.get(position) ?: return
        // If the last name is empty, "Ana" + " " + "" becomes "Ana " and the trim turns it into
        // "Ana".
        holder.binding.txtBlockedUserName.text = (user.firstName + " " + user.lastName).trim()
        holder.binding.txtBlockedUserDesignation.text = user.designation
        holder.binding.txtBlockedUserDesignation.visibility = if (user.designation.isEmpty()) View.GONE else View.VISIBLE
        // Both branches reset the image because rows are recycled. Glide's clear cancels any load
        // still pending for this view, so an earlier user's photo cannot land on this row.
        if (user.profileURL.isNotEmpty()) {
            Glide.with(context).load(user.profileURL).into(holder.binding.ivBlockedUserImage)
        } else {
            Glide.with(context).clear(holder.binding.ivBlockedUserImage)
            holder.binding.ivBlockedUserImage.setImageDrawable(null)
        }
        holder.binding.txtUnblock.setOnClickListener {
            // The position is read when the tap happens, not when the row was bound, so it still
            // matches after inserts or removals. While the row is being removed it can be
            // RecyclerView.NO_POSITION (-1).
            actionListener(user, holder.bindingAdapterPosition, ActionType.UNBLOCK)
        }
    }
}
