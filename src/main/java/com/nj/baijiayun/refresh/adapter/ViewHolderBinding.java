/*
 * Runtime-kept annotation naming the ItemViewHolder subclass that ViewHolderCreator builds when
 * the annotated field's value matches a view type.
 */
package com.nj.baijiayun.refresh.adapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface ViewHolderBinding {
    Class<? extends ItemViewHolder> value();
}
