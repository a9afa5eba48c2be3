/*
 * Copies the edited text into a profile field's group values after each change, keyed by this
 * watcher's field key and team.
 */
package app.profile

import android.text.Editable
import android.text.TextWatcher
import com.torritra.models.onboarding.GroupValueItem
import com.torritra.models.onboarding.UserProfileFieldsItem

class ProfileFieldTextWatcher2(
    private val profileField: UserProfileFieldsItem?,
    private val fieldKey: String?,
    private val teamId: Int
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(text: Editable?) {
        profileField?.let {
            val predicate = { item: GroupValueItem? ->
                null != item && item.id == fieldKey && item.team == teamId
            }
            // The match needs both the id and the team, so the same key under another team is kept
            // as a separate entry, and null items in the list are passed over.
            val find = it.groupValueArray?.firstOrNull(predicate)
            // The first edit for a key and team appends a new item and later edits overwrite that
            // item's value, so this watcher adds an item only when none matches; if
            // groupValueArray is null, nothing is stored.
            if (find == null) {
                it.groupValueArray?.add(
                    GroupValueItem(
                        this.fieldKey,
                        this.teamId,
                        text.toString()
                    )
                )
            } else {
                find.fieldValue = text.toString()
            }
        }
    }
}
