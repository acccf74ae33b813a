/*
 * Deferred command that, when run, passes the mirror flag captured at construction to the media
 * controller's setLocalMirror.
 */
package org.jaltavia.engine;

class LocalMirrorTask implements Runnable {
    final TrtcEngine owner;
    final boolean mirror;

    LocalMirrorTask(TrtcEngine owner, boolean mirror) {
        this.owner = owner;
        this.mirror = mirror;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.mediaController.setLocalMirror(mirror);
    }
}
