/*
 * Carries a remote user's video availability change as a Runnable that passes it to the owner's
 * listener, and does nothing if that listener is null.
 */
package org.jaltavia.adapter;

class UserVideoTask implements Runnable {
  final HandlerEventListener owner;
  final int uid;
  final boolean available;

  UserVideoTask(HandlerEventListener owner, int uid, boolean available) {
    this.owner = owner;
    this.uid = uid;
    this.available = available;
  }

  @Override
  public void run() {
    if (owner.listener != null) {
      owner.listener.onUserVideoAvailable(uid, available);
    }
  }
}
