/*
 * Lifecycle observer for the profile bottom sheet fragment that handles each result according to
 * the kind number fixed at construction. Kind 0 stores a navigation response on the fragment. Kind
 * 1 adds team members to the fragment's list, shows or hides the team section, and shows a toast
 * on error. Any other kind passes the result to the shared error handler. The observer writes
 * straight into the fragment's fields and binding, so the binding, members list, activity and
 * context must be ready before the first result arrives.
 */
package app.dorterex

import app.dorterex.VideoStateCallback as SessionUploadCallback
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.lounge2.MembersAdapter
import app.ui.CommonUtils2
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.dorteRex.ExhibitorTeamMemberResponse
import com.torritra.models.dorteRex.MembersItem

class ResponseObserver(val fragment: DorteRexViewProfileBottomSheetFragment, val kind: Int) : Observer<Any> {

    override fun onChanged(result: Any) {
        // Because kind never changes, one instance always expects the same result shape, and a
        // result of another type fails the casts below with ClassCastException.
        when (kind) {
            0 ->
                run {
                    result as CommonResponse<*>
                    // Only a response with no error updates navigateResponse. A response that
                    // carries an error is dropped with no toast or log.
                    when (result.error) {
                        null -> fragment.navigateResponse = result.success?.data as NavigateCallResponse
                    }
                }

            1 ->
                run {
                    result as CommonResponse<*>
                    when (result.error) {
                        null -> {
                            val response = result.success?.data as ExhibitorTeamMemberResponse
                            // addAll appends rather than replaces, so results build up over time:
                            // a response with 3 members followed by one with 0 leaves the size at
                            // 3, which keeps the section visible and rebuilds the adapter.
                            fragment.members.addAll(response.members as ArrayList<MembersItem>)
                            if (fragment.members.size > 0) {
                                fragment.fragmentDorteRexViewProfileBinding.teamMembersTitle.visibility = View.VISIBLE
                                fragment.fragmentDorteRexViewProfileBinding.teamMembersRecyclerView.visibility = View.VISIBLE
                                fragment.fragmentDorteRexViewProfileBinding.teamMembersDivider.visibility = View.VISIBLE
                                fragment.fragmentDorteRexViewProfileBinding.teamMembersContainer.visibility = View.VISIBLE

                                // A new adapter is built for every non-empty result and is given
                                // the fragment's own members list, together with a callback built
                                // from the fragment.
                                val adapter = MembersAdapter(
                                    fragment.members,
                                    DorteRexViewProfileBottomSheetFragment::class.java.simpleName,
                                    fragment.activityToPass,
                                    fragment.contextToPass,
                                    SessionUploadCallback(fragment),
                                )
                                fragment.fragmentDorteRexViewProfileBinding.teamMembersRecyclerView.adapter = adapter
                            } else {
                                fragment.fragmentDorteRexViewProfileBinding.teamMembersTitle.visibility = View.GONE
                                fragment.fragmentDorteRexViewProfileBinding.teamMembersRecyclerView.visibility = View.GONE
                                fragment.fragmentDorteRexViewProfileBinding.teamMembersDivider.visibility = View.GONE
                                fragment.fragmentDorteRexViewProfileBinding.teamMembersContainer.visibility = View.GONE
                            }
                        }

                        else -> {
                            // A missing message becomes an empty string so the toast always gets
                            // text. requireActivity throws if the fragment is no longer attached.
                            val value = result.error?.message ?: ""
                            CommonUtils2.instance.showToastDefault(
                                fragment.requireActivity(),
                                value, fragment.requireActivity().window.decorView as ViewGroup,
                                3000
                            )
                        }
                    }
                }

            else ->
                run {
                    // Any non-null result is cast to Error and passed to handleError with the
                    // activity and an empty string as the last argument.
                    when (result) {
                        null -> {}

                        else -> CommonUtils2.instance.handleError(fragment.requireActivity(), result as Error, "")
                    }
                }
        }
    }

}
