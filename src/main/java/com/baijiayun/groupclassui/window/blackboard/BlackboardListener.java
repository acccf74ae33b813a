package com.baijiayun.groupclassui.window.blackboard;

import com.baijiayun.groupclassui.container.ShapePaint;

/**
 * The blackboard of the room, as the screen reaches it.
 */
public interface BlackboardListener {
    /**
     * The window showing the room's documents and drawings.
     */
    BlackImageWindow getBlackImageWindow();

    /** Scrolls the board to a fraction of its height. */
    void scrollTo(float scaleY);

    void setShapePaint(ShapePaint shapePaint);
}
