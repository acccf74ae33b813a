package com.baijiayun.weilin.module_user.bean;

/**
 * The payload of a submitted feedback (api/app/feedbackadd); the screen reads only the result's
 * message.
 */
public class FeedbackBean {
}
