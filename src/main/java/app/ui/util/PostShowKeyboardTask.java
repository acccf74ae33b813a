/*
 * Runnable that showKeyboard posts when called off the main thread; it focuses the view and shows
 * the keyboard.
 */
package app.ui.util;

import android.view.View;

final class PostShowKeyboardTask implements Runnable {
    final View view;
    PostShowKeyboardTask(View view){

        this.view = view;
    }

    @Override
    public void run() {
        KeyboardUtils.showKeyboardNow(this.view);
    }
}
