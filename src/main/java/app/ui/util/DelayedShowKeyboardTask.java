/*
 * Runnable that showKeyboardDelayed posts; when run, it focuses the view and shows the keyboard.
 */
package app.ui.util;

import android.view.View;

final class DelayedShowKeyboardTask implements Runnable {
    final View view;
    DelayedShowKeyboardTask(View view){

        this.view = view;
    }

    @Override
    public void run() {
        KeyboardUtils.showKeyboardNow( view);
    }

}
