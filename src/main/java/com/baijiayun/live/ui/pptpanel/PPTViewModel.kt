package com.baijiayun.live.ui.pptpanel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.baijiayun.live.ui.base.RouterViewModel
import com.baijiayun.livecore.listener.OnSpeakApplyCountDownListener
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.livecore.models.imodels.IUserModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The courseware panel's menu: raised hands (seen by teachers and assistants, who agree or refuse),
 * the own hand of a student, and starting the class. The bindings of layout_ppt_menu,
 * fragment_handsup_list and bjy_pad_item_handsup read it.
 */
class PPTViewModel(val routerViewModel: RouterViewModel) : ViewModel() {
    /** Users whose hand is up, oldest first. */
    val handsupList = MutableLiveData<List<IUserModel>>(emptyList())

    /** False while a hand raised since the list was last opened is unseen. */
    val hasRead = MutableLiveData<Boolean>(true)

    /** The own hand: [SPEAK_NONE], [SPEAK_APPLYING] or [SPEAK_SPEAKING]. */
    val speakStatus = MutableLiveData<Int>(SPEAK_NONE)

    /** Seconds left of the own raised hand, as the room counts them down. */
    val speakApplyCountDown = MutableLiveData<Int>()

    private val disposables = CompositeDisposable()
    private var subscribed = false

    /** Starts listening to the room; call once the room is entered. Later calls do nothing. */
    fun subscribe() {
        // When the room isn't entered yet, it returns without setting the flag, so a later call
        // can still subscribe.
        if (subscribed || !routerViewModel.isLiveRoomEntered()) return
        subscribed = true
        val room = routerViewModel.liveRoom
        val speakQueue = room.speakQueueVM
        // Starts from the room's current applications; later ones come through addHand.
        handsupList.value = speakQueue.applyList.map { it.user }
        disposables.add(speakQueue.observableOfSpeakApply
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { media -> addHand(media.user) })
        disposables.add(speakQueue.observableOfSpeakApplyDeny
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { media -> onAnswered(media, false) })
        disposables.add(speakQueue.observableOfSpeakResponse
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { media -> onAnswered(media, true) })
        disposables.add(room.observableOfClassEnd
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    handsupList.value = emptyList()
                    speakStatus.value = SPEAK_NONE
                })
    }

    private fun addHand(user: IUserModel?) {
        if (user == null) return
        val list = handsupList.value.orEmpty()
        // A second application from the same user is ignored and doesn't mark the list unread
        // again.
        if (list.any { it.userId == user.userId }) return
        handsupList.value = list + user
        hasRead.value = false
    }

    private fun onAnswered(media: IMediaModel, agreed: Boolean) {
        val user = media.user ?: return
        // Only the answer to the current user's own hand changes speakStatus below.
        handsupList.value = handsupList.value.orEmpty().filter { it.userId != user.userId }
        if (user.userId == routerViewModel.liveRoom.currentUser?.userId) {
            // The room core publishes the microphone itself when the hand is agreed.
            speakStatus.value = if (agreed && media.isApplyAgreed) SPEAK_SPEAKING else SPEAK_NONE
        }
    }

    /** Only teachers and assistants start the class. */
    fun canStartClass(): Boolean = routerViewModel.isLiveRoomEntered() && routerViewModel.liveRoom.isTeacherOrAssistant

    fun startClass() {
        // A null started flag counts as not started.
        if (canStartClass() && routerViewModel.isClassStarted.value != true) {
            routerViewModel.liveRoom.requestClassStart()
        }
    }

    /** Marks the raised hands as seen (the count on the menu goes). */
    fun readHandsup() {
        hasRead.value = true
    }

    fun agreeSpeakApply(user: IUserModel) {
        routerViewModel.liveRoom.speakQueueVM.agreeSpeakApply(user.userId)
        // Removed at once, without waiting for the room's answer; onAnswered's filter then finds
        // nothing to remove.
        handsupList.value = handsupList.value.orEmpty().filter { it.userId != user.userId }
    }

    fun disagreeSpeakApply(user: IUserModel) {
        routerViewModel.liveRoom.speakQueueVM.disagreeSpeakApply(user.userId)
        handsupList.value = handsupList.value.orEmpty().filter { it.userId != user.userId }
    }

    /** A student raises his hand, or takes it down while it is up. */
    fun toggleSpeakApply() {
        val speakQueue = routerViewModel.liveRoom.speakQueueVM
        // A null status falls into the else branch and raises the hand.
        when (speakStatus.value) {
            SPEAK_APPLYING -> {
                speakQueue.cancelSpeakApply()
                speakStatus.value = SPEAK_NONE
            }
            SPEAK_SPEAKING -> {
                speakQueue.closeOtherSpeak(routerViewModel.liveRoom.currentUser.userId)
                speakStatus.value = SPEAK_NONE
            }
            else -> {
                speakStatus.value = SPEAK_APPLYING
                speakQueue.requestSpeakApply(object : OnSpeakApplyCountDownListener {
                    override fun onTimeCountDown(count: Int, total: Int) {
                        // Posted because the callback may come off the main thread; with total 30
                        // and count 10, 20 seconds are left.
                        speakApplyCountDown.postValue(total - count)
                    }

                    override fun onTimeOut() {
                        // On timeout the application is withdrawn first, then the own hand goes
                        // back to none.
                        speakQueue.cancelSpeakApply()
                        speakStatus.postValue(SPEAK_NONE)
                    }
                })
            }
        }
    }

    override fun onCleared() {
        // Disposed, not cleared, since a cleared model is never used again.
        disposables.dispose()
    }

    companion object {
        const val SPEAK_NONE = 0
        const val SPEAK_APPLYING = 1
        const val SPEAK_SPEAKING = 2
    }
}
