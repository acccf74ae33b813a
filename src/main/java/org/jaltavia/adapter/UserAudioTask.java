/*
 * Carries a remote user's audio availability change as a Runnable that passes the user id and flag
 * to the owner's listener.
 */
package org.jaltavia.adapter;

class UserAudioTask implements Runnable {
  final HandlerEventListener owner;
  final int uid;
  final boolean available;

  UserAudioTask(HandlerEventListener owner, int uid, boolean available) {
    this.owner = owner;
    this.uid = uid;
    this.available = available;
  }

  @Override
  public void run() {
    owner.listener.onUserAudioAvailable(uid, available);
  }
}
