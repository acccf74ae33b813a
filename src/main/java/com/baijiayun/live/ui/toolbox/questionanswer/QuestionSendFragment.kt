/*
 * Top-level string key constants for quote content, question generation, question ID and tab
 * status.
 */
package com.baijiayun.live.ui.toolbox.questionanswer

const val QUOTE_CONTENT = "quoteContent"
const val GENERATE_QUESTION = "generateQuestion"
const val QUESTION_ID = "questionId"
const val QUESTION_TAB_STATUS = "tabStatus"
