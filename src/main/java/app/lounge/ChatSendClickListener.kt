/*
 * Handles the two buttons of the group chat composer; the action number given at construction
 * picks the button. For action 0, it collects analytics properties from the fragment's fields
 * according to cameFrom and hides the keyboard. It then fills a LiveChatRequest and posts it
 * through the view model's API service on an IO thread, delivering a Loading value and then the
 * result to a consumer on the main thread. The fragment's isConnected and isLoading flags stop
 * repeated sends from registering the LiveData observers again. Any other action opens a GIF-only
 * picker whose selection goes to GiphyListener.
 */
package app.lounge

import analytics.AnalyticsHelper
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import api.response.mapper.ApiResponseMapper
import api.response.mapper.GroupChatRepository
import api.response.mapper.MeetingResponseMapper
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import app.network.ViewFactory
import io.reactivex.schedulers.Schedulers
import app.viewmodel.rx.ViewModelResultConsumer
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.torritra.analytics.AnalyticsEnum
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.LiveChatRequest
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn
import org.json.JSONObject

/**
 * Click handler of the chat composer.
 *
 * <p>Action {@code 0} (send): tracks the analytics event for the current source, hides the
 * soft keyboard, builds a {@link LiveChatRequest} from the source-specific fields, posts it and
 * attaches the result observers once.
 *
 * <p>Other actions (GIF picker): opens a {@link GiphyDialogFragment} limited to GIFs with the
 * [GiphyListener] attached.
 */
class ChatSendClickListener(
    val fragment: GroupChatFragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val props = Bundle()
                val jo = JSONObject()
                // Any cameFrom value other than LOUNGE, SESSION or ROOMS, including an empty one,
                // is reported as a booth with boothId and boothName.
                when (fragment.cameFrom) {
                    "LOUNGE" -> {
                        jo.put("source", "lounge")
                        jo.put("table id", fragment.roomId)
                        jo.put("table name", fragment.roomName)
                    }
                    "SESSION" -> {
                        jo.put("source", "session")
                        jo.put("session id", fragment.agendaId)
                        jo.put("session name", fragment.sessionName)
                    }
                    "ROOMS" -> {
                        jo.put("source", "room")
                        jo.put("room id", fragment.roomId)
                        jo.put("room name", fragment.roomName)
                    }
                    else -> {
                        jo.put("source", "booth")
                        jo.put("booth id", fragment.boothId)
                        jo.put("booth name", fragment.boothName)
                    }
                }
                // Message type: text and GIF, text only or GIF only.
                if (!fragment.binding.etMessage.text.toString().isEmpty() &&
                    !fragment.binding.gifView.media?.id.isNullOrEmpty()
                ) {
                    // "both" needs typed text and a GIF with a non-empty id. Text is not trimmed
                    // here, so spaces alone count as text. With neither text nor a GIF, no "type"
                    // key is added.
                    jo.put("type", "both")
                } else if (fragment.binding.etMessage.text.toString() != "") {
                    jo.put("type", "text")
                } else if (!fragment.binding.gifView.media?.id.isNullOrEmpty()) {
                    jo.put("type", "gif")
                }
                // props stays an empty Bundle; the message details travel only in jo.
                AnalyticsHelper(9).trackEvent(
                    fragment.requireActivity(),
                    AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                    "send chat message",
                    fragment.cameFrom,
                    props,
                    jo,
                )
                val sendButton = fragment.binding.ivSend
                // The keyboard is hidden using the send button's window token, with no flags.
                val imm = sendButton.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE,
                ) as InputMethodManager
                imm.hideSoftInputFromWindow(sendButton.windowToken, 0)
                val request = LiveChatRequest()
                // Besides filling the request, each branch yields the number passed to
                // postLiveChat: LOUNGE and booth give 1, ROOMS gives 2 and SESSION gives 3.
                val typeToSend: Int = when (fragment.cameFrom) {
                    "LOUNGE" -> {
                        request.moduleId = fragment.roomId
                        request.channelId = fragment.roomChannelId
                        request.type = "LOUNGE"
                        1
                    }
                    "SESSION" -> {
                        // agendaId goes through toInt, so an empty id becomes 0 and a non-numeric
                        // one throws NumberFormatException.
                        request.moduleId = if (fragment.agendaId.isNotEmpty()) {
                            fragment.agendaId.toInt()
                        } else 0
                        request.type = "SESSION"
                        3
                    }
                    "ROOMS" -> {
                        request.moduleId = fragment.roomId
                        request.channelId = fragment.roomChannelId
                        request.type = "ROOM"
                        2
                    }
                    else -> {
                        // SESSION and booth requests leave channelId unset; a booth's moduleId is
                        // the exhibitor id as a string.
                        request.moduleId = fragment.exhibitorId.toString()
                        request.type = "BOOTH"
                        1
                    }
                }
                // The raw text is sent, so the message may be empty when only a GIF is attached.
                request.message = fragment.binding.etMessage.text.toString()
                // Media fields are set only when the GIF view holds media with a non-empty id.
                if (!fragment.binding.gifView.media?.id.isNullOrEmpty()) {
                    request.mediaId = fragment.binding.gifView.media?.id ?: ""
                    request.mediaProvider = fragment.getString(R.string.GIPHY)
                }
                // The request is wrapped in a Payload and then a Request before posting.
                val payload = Payload(request)
                val requestObj = Request(payload)

                val vm = fragment.groupChatViewModel
                ViewFactory.isNetworkConnected(fragment.requireContext())
                // The Single is turned into an Observable and each response is mapped by
                // MeetingResponseMapper.VARIANT_12. An error becomes a value through
                // ApiResponseMapper.VARIANT_13 instead of ending with onError. startWith makes
                // Loading arrive first, and the subscription is added to vm.disposables.
                val observable = vm.useCase.apiService.postLiveChat(requestObj, typeToSend).toObservable()
                val mapped = ObservableMap(observable, MeetingResponseMapper.VARIANT_12)
                ObservableOnErrorReturn(mapped, ApiResponseMapper.VARIANT_13)
                    .startWith(GroupChatRepository.Result.Loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ViewModelResultConsumer(vm, 0)).addTo(vm.disposables)
                // The result observers are attached only once.
                if (!fragment.isConnected && fragment.isAdded) {
                    // The flag is set before observing so later sends skip this block. The
                    // observer is tied to viewLifecycleOwner.
                    fragment.isConnected = true
                    fragment.groupChatViewModel.dataResult.observe(
                        fragment.viewLifecycleOwner,
                        ResponseObserver3(fragment, 0),
                    )
                }
                if (!fragment.isLoading && fragment.isAdded) {
                    // isLoading guards the error observer the same way isConnected guards the data
                    // observer.
                    fragment.isLoading = true
                    fragment.groupChatViewModel.errorResult.observe(
                        fragment.viewLifecycleOwner,
                        ErrorDialogObserver(fragment, 0),
                    )
                }
            }
            else -> {
                val contentTypes = arrayListOf(GPHContentType.gif)
                // The picker is limited to GIFs by writing the media types into the fragment's
                // shared settings. The dialog then gets a copy with gifContentType as the selected
                // type.
                fragment.gifSettings.mediaTypeConfig = contentTypes.toTypedArray()
                val giphyDialog = GiphyDialogFragment.newInstance(
                    fragment.gifSettings.copy(selectedContentType = fragment.gifContentType),
                )
                // The chosen GIF is passed to GiphyListener, which holds this fragment.
                giphyDialog.gifSelectionListener = GiphyListener(fragment)
                giphyDialog.show(
                    fragment.requireActivity().supportFragmentManager,
                    "gifs_dialog",
                )
            }
        }
    }

}
