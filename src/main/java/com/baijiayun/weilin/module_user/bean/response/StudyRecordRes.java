/*
 * Result whose data maps string keys to StudyRecordItem lists, held in Gson's order-keeping
 * LinkedTreeMap.
 */
package com.baijiayun.weilin.module_user.bean.response;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_user.bean.StudyRecordItem;
import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

public class StudyRecordRes extends Result<LinkedTreeMap<String, List<StudyRecordItem>>> {
}
