/*
 * The user id is stored when the task is built and given unchanged to the adaptee's setUserId when
 * it runs; nothing checks or converts it.
 */
package org.jaltavia.adapter;

/**
 * Hands owner.adaptee the user id when the task runs.
 */
class SetUserIdTask implements Runnable {

    final BrtcAdapter owner;
    final String userId;

    SetUserIdTask(BrtcAdapter owner_, String userId_) {
        owner = owner_;
        userId = userId_;
    }

    @Override
    public void run() {
        owner.adaptee.setUserId(userId);
    }
}
