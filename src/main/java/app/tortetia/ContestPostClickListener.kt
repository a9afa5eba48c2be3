/*
 * Handles the two contest-list buttons. Type 0 collects the selected option of every loaded quiz
 * item into a ContestRequest and submits it. Any other type opens the post list for the selected
 * contest. On submit, the API single is mapped by ContestResultMapper and errors become states
 * through ContestErrorMapper. Loading is emitted first, and ContestFetchStateConsumer gets the
 * states on the main thread while the fragment watches answersResponse through
 * ContestResponseObserver.
 */
package app.tortetia

import android.os.Bundle
import android.view.View
import com.torritra.common.AppFragmentState
import com.torritra.models.common.Payload
import com.torritra.models.contest.Answers
import com.torritra.models.contest.ContestRequest
import com.torritra.ui.activity.ContestNavigationActivity
import app.contest.ContestFetchStateConsumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn
import mappers.ContestErrorMapper
import mappers.ContestResultMapper
import api.response.mapper.ContestRepository
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ContestPostClickListener(val fragment: ContestListFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
       when(type){
           0-> {

               // Submit only when the last loaded position matches the quiz item count
               val quizAdapter = fragment.quizAdapter
               if (quizAdapter != null) {
                   val loadedItems = quizAdapter.quizItems
                   // With an adapter present, the click is ignored until every item has loaded.
                   // With 10 quiz items and lastLoadedPosition 7 nothing is sent, and only 10
                   // passes. Without an adapter the check is skipped, but quizItems below is then
                   // null, so nothing is sent either.
                   if (loadedItems == null || fragment.lastLoadedPosition != loadedItems.size) {
                       return
                   }
               }

               val request = ContestRequest()
               request.contestId = fragment.selectedContest?.id

               val myAnswerList = java.util.ArrayList<Answers?>()
               val quizItems = fragment.quizAdapter?.quizItems
               // An empty or missing item list sends no request at all.
               if (quizItems != null && quizItems.isNotEmpty()) {
                   for (k in 0 until quizItems.size) {
                       val answer = Answers()
                       answer.feedId = quizItems.get(k).id

                       // Every option is scanned without stopping, so the last marked one wins. If
                       // options 0 and 2 are both marked, optionId ends as option 2's id, and if
                       // none is marked this loop never sets it. isChecked is compared ignoring
                       // case, so "yes" counts like "YES".
                       for (z in 0 until quizItems.get(k).options?.size!!) {
                           if (quizItems.get(k).options!!.get(z)?.isSelected!! ||
                               quizItems.get(k).options!!.get(z)?.isChecked!!.equals("YES",true)
                           )
                               answer.optionId = quizItems.get(k).options!!.get(z)?.id
                       }

                       // One Answers entry is added per quiz item, in adapter order, even when no
                       // option was picked.
                       myAnswerList.add(answer)
                   }

                   request.answers = myAnswerList

                   val requestBody = com.torritra.models.common.Request<ContestRequest?>(
                       Payload<ContestRequest?>(request))

                   val contestViewModel = fragment.contestViewModel
                   val observable = contestViewModel.repository.apiService.submitContestAnswers(requestBody).toObservable()
                   val mapped = ObservableMap(observable, ContestResultMapper.INSTANCE)
                   // Loading is emitted first, the call runs on Schedulers.io(), and results arrive on
                   // the main thread. The view model's disposables own the subscription.
                   ObservableOnErrorReturn(mapped, ContestErrorMapper.INSTANCE).startWith(ContestRepository.ListState.Loading)
                       .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                       .subscribe(ContestFetchStateConsumer(contestViewModel, 1)).addTo(contestViewModel.disposables)
                   // The observer is added only when answersResponse has none, so repeated submits
                   // don't stack observers that would each handle the same response.
                   if (!fragment.contestViewModel.answersResponse.hasObservers()) {
                       fragment.contestViewModel.answersResponse.observe(
                           fragment.viewLifecycleOwner,
                           ContestResponseObserver(fragment, 1)
                       )
                   }

               }

           }
           else->{
               // The contest travels as a Serializable under ContestDataItem, together with its
               // status and a SeeAllEntries flag that is always true here. The host must be a
               // ContestNavigationActivity, and if its fragmentNavigator is null no screen is
               // loaded.
               val args = Bundle()
               args.putSerializable("ContestDataItem", fragment.selectedContest)
               args.putString("SelectedContestType",fragment.contestStatus)
               args.putBoolean("SeeAllEntries",true)
               (fragment.hostActivity as ContestNavigationActivity).fragmentNavigator?.loadFragment(
                   AppFragmentState.CONTEST_POST_LIST, args, true
               )
           }
       }
    }
}
