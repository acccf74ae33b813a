package com.baijiayun.live.ui.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.baijiayun.live.ui.base.RouterViewModel
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.livecore.context.LPError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The chat of the tablet room: the messages shown, and the count of messages that came while the
 * chat panel was closed (the red tip on the chat button).
 */
class ChatViewModel(val routerViewModel: RouterViewModel) : ViewModel() {
    val messages = MutableLiveData<List<IMessageModel>>(emptyList())

    /** Messages received while the chat is closed; 0 hides the red tip. */
    val redPointNumber = MutableLiveData<Int>(0)

    private var privateChatForbidden = false
    private val disposables = CompositeDisposable()
    private var subscribed = false

    /** The tablet layout offers no private chat when this is set (the room core has none either). */
    fun setForbidPrivateChat(forbid: Boolean) {
        privateChatForbidden = forbid
    }

    fun isPrivateChatForbidden(): Boolean = privateChatForbidden

    /** Starts listening to the room's chat; call once the room is entered. Later calls do nothing. */
    fun subscribe() {
        // Returns before the room is entered without setting subscribed, so an early call can be
        // repeated later; once past this line, every further call returns here.
        if (subscribed || !routerViewModel.isLiveRoomEntered()) return
        subscribed = true
        val chatVM = routerViewModel.liveRoom.chatVM
        // The LiveData gets its own ArrayList, so it never holds chatVM's list object itself.
        messages.value = ArrayList(chatVM.messageList)
        // LiveData.value may only be set on the main thread, hence observeOn before both
        // subscribers.
        disposables.add(chatVM.observableOfNotifyDataChange
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { list -> messages.value = ArrayList(list) })
        disposables.add(chatVM.observableOfReceiveMessage
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { message -> onReceive(message) })
    }

    private fun onReceive(message: IMessageModel) {
        // If both sides are null (no sender, no current user, or both userIds null), the message
        // counts as our own and adds no red point.
        val own = message.from?.userId == routerViewModel.liveRoom.currentUser?.userId
        // action2Chat null counts as closed, so only true stops the count. For example, three
        // messages from others while closed give 3.
        if (!own && routerViewModel.action2Chat.value != true) {
            redPointNumber.value = (redPointNumber.value ?: 0) + 1
        }
    }

    /** Null when sent, else why not. */
    fun sendMessage(content: String): LPError? = routerViewModel.liveRoom.chatVM.sendMessage(content)

    override fun onCleared() {
        // Ends both subscriptions; subscribed stays true, so subscribe() will not listen again on
        // this instance.
        disposables.dispose()
    }
}
