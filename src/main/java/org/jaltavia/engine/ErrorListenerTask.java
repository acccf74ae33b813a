/*
 * Deferred command that, when run, makes the given listener the owner's callback, which the remote
 * view tasks use to report an unknown user through onError.
 */
package org.jaltavia.engine;

import org.jaltavia.engine2.ErrorListener;

class ErrorListenerTask implements Runnable {
    final ErrorListener listener;
    final TrtcEngine owner;

    ErrorListenerTask(TrtcEngine owner, ErrorListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public void run() {
        owner.callback = listener;
    }
}
