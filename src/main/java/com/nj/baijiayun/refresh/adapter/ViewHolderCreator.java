/*
 * Builds an ItemViewHolder for a view type by finding a field of the given class whose value
 * equals that type and whose ViewHolderBinding names the holder class. It then calls that class's
 * public constructor taking a ViewGroup. Found constructors are cached per class name and view
 * type, so later calls skip the field scan. Any failure is printed and null is returned.
 */
package com.nj.baijiayun.refresh.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;

@Deprecated
public class ViewHolderCreator {

    /**
     * Maps a class name to a softly held map of view type to constructor; a cleared map is rebuilt
     * by the next scan.
     */
    private static final HashMap<String, SoftReference> constructorCache = new HashMap<>();

    @SuppressLint("UseSparseArrays")
    public static ItemViewHolder createViewHolder(Class<?> claz, int viewType, ViewGroup parent) {

        SoftReference reference = constructorCache.get(claz.getName());
        // The map is held strongly from here on, so the GC cannot clear it while it is used.
        HashMap constructors = reference == null ? null : (HashMap) reference.get();
        if (constructors == null) {
            constructors = new HashMap<Integer, Constructor>();
            constructorCache.put(claz.getName(), new SoftReference<>(constructors));
        }

        Constructor<? extends ItemViewHolder> constructor = (Constructor<? extends ItemViewHolder>) constructors.get(viewType);
        if (constructor != null) {
            try {
                return constructor.newInstance(parent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        Field[] declaredFields = claz.getDeclaredFields();
        for (Field field : declaredFields) {
            field.setAccessible(true);
            try {
                // Only static fields yield values here. Instance fields, non-Integer values or a
                // missing annotation throw, and the catch below lets the scan go on.
                if (field.get(claz) == null) {
                    continue;
                }
                if (viewType == (Integer) field.get(claz)) {
                    constructor = field.getAnnotation(ViewHolderBinding.class).value().getConstructor(ViewGroup.class);
                    // Cached before construction, so the constructor stays cached even if this
                    // instance fails.
                    constructors.put(viewType, constructor);
                    return constructor.newInstance(parent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;

    }

}
