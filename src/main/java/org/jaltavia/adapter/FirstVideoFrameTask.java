/*
 * Wraps a first-decoded-remote-frame event, with the user id and frame size, as a Runnable that
 * forwards it to the owner's listener.
 */
package org.jaltavia.adapter;

class FirstVideoFrameTask implements Runnable {
  final HandlerEventListener owner;
  final int uid;
  final int width;
  final int height;

  FirstVideoFrameTask(HandlerEventListener owner, int uid, int width, int height) {
    this.owner = owner;
    this.uid = uid;
    this.width = width;
    this.height = height;
  }

  @Override
  public void run() {
    owner.listener.firstRemoteVideoFrameDecoded(uid, width, height);
  }
}
