package com.baijiayun.playback.bean;

import com.baijiayun.playback.bean.models.LPExpressionModel;

import java.util.List;

/**
 * The chat expressions (emoji) of a room.
 */
public class ExpressionBean {
    /**
     * Gson leaves data or expression null when the answer lacks them.
     */
    public ExpressionData data;

    public static class ExpressionData {
        public List<LPExpressionModel> expression;
    }
}
