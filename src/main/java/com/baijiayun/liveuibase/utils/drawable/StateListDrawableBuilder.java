/*
 * Makes StateListDrawables in two separate ways. build uses the three single drawables set by
 * normal, selected and disabled. multiBuild uses the paired arrays set by multiState. Neither
 * method reads the other's fields.
 */
package com.baijiayun.liveuibase.utils.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Builds a drawable that changes with the view's state: selected, disabled, or else normal.
 */
public class StateListDrawableBuilder {
    private Drawable normal;
    private Drawable selected;
    private Drawable disabled;
    private int[][] multiStates;
    private Drawable[] multiDrawables;

    public StateListDrawableBuilder normal(Drawable drawable) {
        normal = drawable;
        return this;
    }

    public StateListDrawableBuilder selected(Drawable drawable) {
        selected = drawable;
        return this;
    }

    public StateListDrawableBuilder disabled(Drawable drawable) {
        disabled = drawable;
        return this;
    }

    /** One drawable per state set, matched in the given order. */
    public StateListDrawableBuilder multiState(int[][] states, Drawable[] drawables) {
        multiStates = states;
        multiDrawables = drawables;
        return this;
    }

    public StateListDrawable multiBuild() {
        StateListDrawable drawable = new StateListDrawable();
        // Pairs are taken up to the shorter array, so extra states or drawables are ignored.
        for (int i = 0; i < multiStates.length && i < multiDrawables.length; i++) {
            drawable.addState(multiStates[i], multiDrawables[i]);
        }
        return drawable;
    }

    public StateListDrawable build() {
        StateListDrawable drawable = new StateListDrawable();
        // A StateListDrawable uses the first state set that matches, in the order they were added.
        // So a disabled view shows the disabled drawable even when it is selected, and the empty
        // set of normal, added last, catches every other state.
        if (disabled != null) {
            // The minus sign means the state must be absent, so this matches a view that is not
            // enabled.
            drawable.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        }
        if (selected != null) {
            drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        }
        if (normal != null) {
            drawable.addState(new int[]{}, normal);
        }
        return drawable;
    }
}
