/*
 * Handles results for an ExhibitorBoothDialog, choosing the branch by responseType. A responseType
 * of 0 adds team members to the dialog and shows or hides their section, and any other value
 * handles a bookmark result. Errors in both branches show the error message as a toast on the
 * activity's decor view.
 */
package app.dorterex

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.ui.CommonUtils2
import com.torritra.exin2022.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorTeamMemberResponse
import com.torritra.models.dorteRex.MembersItem

class ExhibitorResponseObserver(val fragment: ExhibitorBoothDialog, private val responseType: Int) :
    Observer<CommonResponse<*>> {

    override fun onChanged(response: CommonResponse<*>) {
        when (responseType) {
            0 -> {

                if (response!!.error == null) {
                    var item: Any? = null
                    response.let {
                        item = response?.success?.data
                    }

                    // On success the payload must be an ExhibitorTeamMemberResponse with a
                    // non-null members list. The members are appended, so each delivery adds to
                    // whatever fragment.members already holds.
                    val response = item as ExhibitorTeamMemberResponse?
                    fragment.members.addAll(response!!.members as ArrayList<MembersItem>)

                    // This is checked after appending, so the section stays visible when earlier
                    // deliveries left members, even if this one brought none.
                    if (fragment.members.size > 0) {
                        fragment.fragmentDorteRexViewMoreBinding.layoutTeamMembers.visibility = View.VISIBLE

                    } else {
                        fragment.fragmentDorteRexViewMoreBinding.layoutTeamMembers.visibility = View.GONE
                    }
                } else {

                    // An error without a message shows an empty toast. The toast stays for 3000 ms.
                    val message = response.error?.message.orEmpty()
                    CommonUtils2.showToastDefault(
                            fragment.requireActivity(),
                            message,
                            fragment.requireActivity().window.decorView as ViewGroup,
                            3000
                        )
                }

            }
            else -> {

                // Success reports false to the dialog's callback and sets the bookmark back to the
                // plain icon.
                if(response!!.error == null){
                    fragment.callback.onBookmarkChanged(false)
                    fragment.fragmentDorteRexViewMoreBinding.imgBookmark.setImageResource(R.drawable.ic_bookmark)
                } else {
                    // Request Failure
                    val message = response.error?.message.orEmpty()
                    CommonUtils2.showToastDefault(
                            fragment.requireActivity(),
                            message,
                            fragment.requireActivity().window.decorView as ViewGroup,
                            3000
                        )
                }
                // This runs after both success and failure, so the bookmark layout is enabled
                // again whatever the result.
                fragment.fragmentDorteRexViewMoreBinding.layoutBookmark.isEnabled = true
            }

        }
    }


}
