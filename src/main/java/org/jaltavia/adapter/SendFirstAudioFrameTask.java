/*
 * Runnable that carries a result code and passes it to owner.listener.onSendFirstLocalAudioFrame
 * when run.
 */
package org.jaltavia.adapter;

class SendFirstAudioFrameTask implements Runnable {

    final HandlerEventListener owner;
    final int code;

    SendFirstAudioFrameTask(HandlerEventListener owner_, int code_) {
        owner = owner_;
        code = code_;
    }

    @Override
    public void run() {
        owner.listener.onSendFirstLocalAudioFrame(code);
    }
}
