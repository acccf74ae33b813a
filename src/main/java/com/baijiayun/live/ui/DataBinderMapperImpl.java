/*
 * Maps Android layout resource ids and root-view tags to the concrete ViewDataBinding classes for
 * this module's six layouts, and maps tag strings and variable ids back to resource ids and names.
 * getDataBinder first turns a resource id into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, then reads the root view's tag to confirm the layout and pick among
 * its resource-folder variants. Ids or tags this class does not know yield null or 0.
 * collectDependencies names two further mappers, the base adapters one and the one in
 * com.baijiayun.liveuibase.
 */
package com.baijiayun.live.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.live.ui.databinding.BjyPadItemHandsupBindingImpl;
import com.baijiayun.live.ui.databinding.BjyPadLayoutItemOnlineUserBindingImpl;
import com.baijiayun.live.ui.databinding.FragmentHandsupListBindingImpl;
import com.baijiayun.live.ui.databinding.FragmentPadErrorBindingImpl;
import com.baijiayun.live.ui.databinding.ItemPadChatBindingImpl;
import com.baijiayun.live.ui.databinding.LayoutPptMenuBindingImpl;
import com.baijiayun.live.ui.databinding.LayoutPptMenuBindingSw480dpImpl;
import com.baijiayun.live.ui.databinding.LayoutPptMenuBindingSw600dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_BJYPADITEMHANDSUP = 1;

    private static final int LAYOUT_BJYPADLAYOUTITEMONLINEUSER = 2;

    private static final int LAYOUT_FRAGMENTHANDSUPLIST = 3;

    private static final int LAYOUT_FRAGMENTPADERROR = 4;

    private static final int LAYOUT_ITEMPADCHAT = 5;

    private static final int LAYOUT_LAYOUTPPTMENU = 6;

    /**
     * Keyed by R.layout id and valued 1 to 6 to match the LAYOUT_ constants; SparseIntArray.get
     * gives 0 for a missing key, which getDataBinder reads as a layout this mapper does not
     * handle.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.baijiayun.live.ui.R.layout.bjy_pad_item_handsup, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.baijiayun.live.ui.R.layout.bjy_pad_layout_item_online_user, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.baijiayun.live.ui.R.layout.fragment_handsup_list, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.baijiayun.live.ui.R.layout.fragment_pad_error, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.baijiayun.live.ui.R.layout.item_pad_chat, 5);
        // layout_ppt_menu has three tag variants but a single resource id, so it needs only this
        // one entry and the variant is settled later by the tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.baijiayun.live.ui.R.layout.layout_ppt_menu, 6);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity of 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.baijiayun.liveuibase.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.item_pad_chat gives 5 and reaches the LAYOUT_ITEMPADCHAT case,
        // while an id from any other module gives 0 and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be checked against a variant, so this
            // throws rather than returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_BJYPADITEMHANDSUP: {
                    // The expected tag names the resource folder, the layout and root index 0; a
                    // view from a known layout id whose tag differs raises
                    // IllegalArgumentException instead of binding.
                    if ("layout/bjy_pad_item_handsup_0".equals(tag)) {
                        return new BjyPadItemHandsupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bjy_pad_item_handsup is invalid. Received: " + tag);
                }
                case  LAYOUT_BJYPADLAYOUTITEMONLINEUSER: {
                    if ("layout/bjy_pad_layout_item_online_user_0".equals(tag)) {
                        return new BjyPadLayoutItemOnlineUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bjy_pad_layout_item_online_user is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHANDSUPLIST: {
                    if ("layout/fragment_handsup_list_0".equals(tag)) {
                        return new FragmentHandsupListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_handsup_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPADERROR: {
                    if ("layout/fragment_pad_error_0".equals(tag)) {
                        return new FragmentPadErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pad_error is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPADCHAT: {
                    if ("layout/item_pad_chat_0".equals(tag)) {
                        return new ItemPadChatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pad_chat is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPPTMENU: {
                    // One resource id resolves to three binding classes depending on the folder
                    // recorded in the tag, e.g. "layout-sw480dp/layout_ppt_menu_0" fails this test
                    // and matches the next, building LayoutPptMenuBindingSw480dpImpl.
                    if ("layout-sw600dp/layout_ppt_menu_0".equals(tag)) {
                        return new LayoutPptMenuBindingSw600dpImpl(component, view);
                    }
                    if ("layout-sw480dp/layout_ppt_menu_0".equals(tag)) {
                        return new LayoutPptMenuBindingSw480dpImpl(component, view);
                    }
                    if ("layout/layout_ppt_menu_0".equals(tag)) {
                        return new LayoutPptMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_ppt_menu is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unknown tags also give 0; the three layout_ppt_menu tags all give the same resource id.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Yields null for any id missing from InnerBrLookup, such as anything above 9.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Multi-root variant: only views[0] supplies the tag, and because the switch has no cases a
     * known layout with a tag still returns null, while a known layout with an untagged first view
     * throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Holding the table in a nested class means its static block runs only when
     * convertBrIdToString first touches sKeys, following Java class initialization rules.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(11);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "errorModel");
            sKeys.put(2, "errorFragment");
            sKeys.put(3, "handsupViewModel");
            sKeys.put(4, "viewmodel");
            sKeys.put(5, "chatFragment");
            sKeys.put(6, "checkUnique");
            sKeys.put(7, "message");
            sKeys.put(8, "user");
            sKeys.put(9, "pptviewmodel");
        }
    }

    /**
     * Inverse of the tag checks in getDataBinder, used by getLayoutId: eight tags cover six
     * layouts because layout_ppt_menu appears under three folders.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

        static {
            sKeys.put("layout/bjy_pad_item_handsup_0", com.baijiayun.live.ui.R.layout.bjy_pad_item_handsup);
            sKeys.put("layout/bjy_pad_layout_item_online_user_0", com.baijiayun.live.ui.R.layout.bjy_pad_layout_item_online_user);
            sKeys.put("layout/fragment_handsup_list_0", com.baijiayun.live.ui.R.layout.fragment_handsup_list);
            sKeys.put("layout/fragment_pad_error_0", com.baijiayun.live.ui.R.layout.fragment_pad_error);
            sKeys.put("layout/item_pad_chat_0", com.baijiayun.live.ui.R.layout.item_pad_chat);
            sKeys.put("layout-sw600dp/layout_ppt_menu_0", com.baijiayun.live.ui.R.layout.layout_ppt_menu);
            sKeys.put("layout-sw480dp/layout_ppt_menu_0", com.baijiayun.live.ui.R.layout.layout_ppt_menu);
            sKeys.put("layout/layout_ppt_menu_0", com.baijiayun.live.ui.R.layout.layout_ppt_menu);
        }
    }
}
