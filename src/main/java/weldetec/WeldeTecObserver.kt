/*
 * Observes analytics results and writes them into the given ExhibitorAnalyticsFragment, with the
 * type fixed at construction choosing how each value is read. Type 0 reads a CommonResponse: it
 * fills the total user count and its label, stores the top users on the fragment, and builds a
 * ProfileAdapter for them. Other types pass an Error to CommonUtils2.handleError. The fragment's
 * binding and contextToPass are read directly, so they must be set before any value arrives.
 */
package weldetec

import weldetec.WeldeTecAnalyticsFragment as ExhibitorAnalyticsFragment
import android.view.View
import androidx.lifecycle.Observer
import app.adapter.ProfileAdapter
import app.ui.CommonUtils2
import com.torritra.exin2022.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.weldetec.ExhibitorAnalyticsActiveUserResponse
import com.torritra.models.weldetec.TopUsersItem

class WeldeTecObserver(
    private val fragment: ExhibitorAnalyticsFragment,
    private val type: Int
) : Observer<Any?> {
    // Type 0 handles the active-user analytics response, any other type handles errors
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A null value, or a value of any other type, makes this cast throw.
                val pojoList = value as CommonResponse<*>
                if (pojoList.error == null) {
                    val exhibitorAnalyticsActiveUserResponse: ExhibitorAnalyticsActiveUserResponse? =
                        pojoList.success?.data as ExhibitorAnalyticsActiveUserResponse?

                    exhibitorAnalyticsActiveUserResponse?.totalUsers?.let { activeUsers->
                        fragment.binding.totalUsersText.text =activeUsers.toString()

                        // The label follows the count: 2 gives ACTIVE_USERS, while 1 or 0 gives
                        // ACTIVE_USER.
                        if(activeUsers.toInt() > 1){
                            fragment.binding.activeUsersLabel.text =fragment.getString(R.string.ACTIVE_USERS)

                        }else{
                            fragment.binding.activeUsersLabel.text =fragment.getString(R.string.ACTIVE_USER)

                        }

                    }
                    // A missing topUsers list becomes an empty list, so the container is hidden
                    // below.
                    fragment.topUsers = (exhibitorAnalyticsActiveUserResponse?.topUsers ?: ArrayList<TopUsersItem>()) as ArrayList<TopUsersItem>
                    if (fragment.topUsers.isNotEmpty()) {
                        fragment.binding.topUsersContainer.visibility =View.VISIBLE
                        fragment.topUsersRepository= ProfileAdapter(fragment.topUsers,null,fragment.contextToPass, ExhibitorAnalyticsFragment::class.java.simpleName)

                        fragment.binding.topUsersRecycler.adapter = fragment.topUsersRepository
                    }else{
                        // INVISIBLE hides the container but keeps its layout space.
                        fragment.binding.topUsersContainer.visibility =View.INVISIBLE

                    }


                } else {
                    // Error is non-null in this branch, so the !! cannot fail here.
                    CommonUtils2.handleError(fragment.requireActivity() , pojoList.error, pojoList.error!!.message.toString())
                }
            }

            else -> {
                // A null error is ignored.
                val error = value as Error?
                error?.let {
                    CommonUtils2.handleError(fragment.requireActivity() , it, "")
                }

            }
        }
    }
}
