/*
 * Hosts a CourseManageWindow fragment inside this layer's own view id and toggles it from the
 * CoursewareManageEnable subject. The subscription is made only once the room is active and the
 * layer attached: true adds the fragment if needed, shows it and makes the layer visible, and
 * false hides the fragment and sets the layer GONE. Because the subject is a BehaviorSubject, a
 * new subscription first receives the latest value.
 */
package com.baijiayun.groupclassui.layer;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.window.coursewaremanage.CourseManageWindow;

public class CoursewareLayer extends BaseLayer {

    public CoursewareLayer(@NonNull Context context) {
        super(context);
    }

    public CoursewareLayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CoursewareLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CoursewareLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private CourseManageWindow courseManageWindow;

    private void hideCoursewareWindow() {
        // The cast requires the Context to be an AppCompatActivity, otherwise it throws
        // ClassCastException.
        FragmentTransaction transaction = ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction();
        if (courseManageWindow != null) {
            if (courseManageWindow.isVisible()) {
                transaction.hide(courseManageWindow);
            }
        }
        // commitAllowingStateLoss does not throw after the activity has saved its state, but the
        // change may then be lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    private void showCoursewareWindow() {
        if (courseManageWindow == null) {
            // Created once and reused for every later toggle until onDestroy.
            courseManageWindow = new CourseManageWindow();
        }
        FragmentTransaction transaction = ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction();
        if (!courseManageWindow.isAdded()) {
            // getId() is the container, so the layer must have a view id; the isAdded check keeps
            // the fragment from being added a second time.
            transaction.add(getId(), courseManageWindow);
        }
        // isHidden is true only after an earlier hide, so a freshly added fragment needs no show.
        if (courseManageWindow.isHidden()) {
            transaction.show(courseManageWindow);
        }
        transaction.commitAllowingStateLoss();
    }

    private void subscribe() {
        compositeDisposable.add(
                router.getSubjectByKey(EventKey.CoursewareManageEnable).ofType(Boolean.class).subscribe(aBoolean -> {
                    if (aBoolean) {
                        showCoursewareWindow();
                        setVisibility(VISIBLE);
                    } else {
                        hideCoursewareWindow();
                        setVisibility(GONE);
                    }
                })
        );
    }


    @Override
    public void onDestroy() {
        // The fragment's onDestroy is called directly before the reference is dropped, and after
        // that super.onDestroy clears router.
        if (courseManageWindow != null) {
            courseManageWindow.onDestroy();
        }
        courseManageWindow = null;
        super.onDestroy();
    }

    @Override
    public boolean onRoomStatusChange(boolean isActive) {
        boolean res = super.onRoomStatusChange(isActive);
        if (res) {
            if (isActive) {
                // Subscribes only when the base class dispatched an active status; an inactive
                // status goes to the base onRoomInActive, which disposes compositeDisposable.
                subscribe();
            }
        }
        return res;
    }
}
