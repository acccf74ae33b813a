package com.baijiayun.live.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.baijiayun.livecore.context.LiveRoom

/**
 * What the panels of the tablet room share: the room once it is entered, whether the class has
 * started, and the switches one panel sets and another shows (chat open, eye care).
 * Kotlin properties named isX give Java getters isX(), which the generated bindings call.
 */
class RouterViewModel : ViewModel() {
    /** Set once the room is entered; read it only after [liveRoomEntered] has delivered. */
    lateinit var liveRoom: LiveRoom

    /** Delivers the room to the panels, which are placed before the room is entered. */
    val liveRoomEntered = MutableLiveData<LiveRoom>()

    val isClassStarted = MutableLiveData<Boolean>()

    val isShowEyeCare = MutableLiveData<Boolean>()

    /** True opens the chat panel, false closes it. */
    val action2Chat = MutableLiveData<Boolean>()

    /** Asked by the top menu; the activity confirms and leaves. */
    val actionExit = MutableLiveData<Boolean>()

    /** Milliseconds of the class start as the server tells it, 0 before the class starts. */
    val classStartTime = MutableLiveData<Long>()

    /**
     * Lets callers ask before reading the lateinit liveRoom, which throws if read before it is
     * set.
     */
    fun isLiveRoomEntered(): Boolean = this::liveRoom.isInitialized

    fun setRoom(room: LiveRoom) {
        liveRoom = room
        // isClassStarted is set before liveRoomEntered delivers, so panels that react to the room
        // already see the class state.
        isClassStarted.value = room.isClassStarted
        liveRoomEntered.value = room
    }
}
