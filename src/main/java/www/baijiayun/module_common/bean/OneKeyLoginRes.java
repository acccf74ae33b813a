/*
 * Pins Result's type argument to OneKeyLoginBean, so reflection on this class sees the payload
 * type.
 */
package www.baijiayun.module_common.bean;

import com.baijiayun.basic.bean.Result;

public class OneKeyLoginRes extends Result<OneKeyLoginBean> {
}
