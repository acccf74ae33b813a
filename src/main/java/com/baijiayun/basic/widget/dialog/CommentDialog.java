/*
 * Shows a five-star bar and a text field at the bottom of the screen. The commit button passes the
 * trimmed text and the rounded grade to the listener, and leaves dismissing the dialog to the
 * caller.
 */
package com.baijiayun.basic.widget.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.baijiayun.basic.R;
import com.baijiayun.basic.widget.MyRatingBar;

/**
 * An evaluation form at the bottom of the screen: stars and a text, handed on by the commit button.
 */
public class CommentDialog extends BaseBottomDialog {

    public interface CommentCommitListener {
        void commentCommit(String comment, int star);
    }

    private final MyRatingBar ratingBar;
    private final EditText commentEt;
    private CommentCommitListener commentCommitListener;

    public CommentDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.basic_dialog_comment);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ratingBar = findViewById(R.id.rb_comment_star);
        // The grade starts at five; whether a tap can change it depends on the bar being
        // clickable.
        ratingBar.setStar(5);
        commentEt = findViewById(R.id.et_comment);
        findViewById(R.id.tv_comment_commit).setOnClickListener(v -> {
            if (commentCommitListener != null) {
                // Rounding turns the bar's float into the int the listener takes; surrounding
                // spaces are trimmed, so an all-space text becomes empty.
                commentCommitListener.commentCommit(commentEt.getText().toString().trim(), Math.round(ratingBar.getStar()));
            }
        });
    }

    public CommentDialog setCommentCommitListener(CommentCommitListener listener) {
        commentCommitListener = listener;
        return this;
    }
}
