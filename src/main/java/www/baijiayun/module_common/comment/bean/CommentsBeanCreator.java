/*
 * Rebuilds a CommentsBean from a Parcel through its protected constructor, which is reachable here
 * because both classes share a package.
 */
package www.baijiayun.module_common.comment.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CommentsBeanCreator implements Parcelable.Creator<CommentsBean> {
    @Override
    public CommentsBean createFromParcel(Parcel in) {
        return new CommentsBean(in);
    }

    @Override
    public CommentsBean[] newArray(int size) {
        return new CommentsBean[size];
    }
}
