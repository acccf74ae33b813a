/*
 * Delayed task that hides the helper tips and asks playback to resume, but only once playback has
 * started.
 */
package app.player.components;

class HelperAutoHideTask implements Runnable {
    final HelperComponent owner;

    HelperAutoHideTask(HelperComponent owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.started) {
            owner.setShown(false);
            owner.requestResume(null);
        }
    }
}
