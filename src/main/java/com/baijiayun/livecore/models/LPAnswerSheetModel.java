/*
 * Describes an answer sheet: its options, a judgement flag, two count-down times and a description
 * text.
 */
package com.baijiayun.livecore.models;

import java.util.List;

public class LPAnswerSheetModel {
    public List<LPAnswerSheetOptionModel> options;
    public boolean isJudgement;
    public long countDownTime;
    public long startCountDownTime;
    public String description;
}
