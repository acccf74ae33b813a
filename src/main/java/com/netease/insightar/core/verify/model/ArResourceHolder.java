/*
 * Holds the current AR resource, a land-info resource, a response object and a list of resource
 * items. Its main job is finding an extra-info string for a recognised pid. findResourcePath
 * checks the current item first and then the list. It accepts only entries whose pid text equals
 * the pid in ArShowData and whose getAlgType() is non-zero. clear resets the other fields but
 * keeps the item list.
 */
package com.netease.insightar.core.verify.model;

import com.netease.insightar.core.model.remote.ArResource;
import com.netease.insightar.core.model.remote.LandInfoResource;
import com.netease.insightar.core.model.remote.ResourceItem;
import com.netease.insightar.entity.ArShowData;

import java.io.File;
import java.util.List;

class ArResourceHolder {

    private ArResource currentItem;
    private LandInfoResource resource;
    private ArResponse listener;
    private List<ResourceItem> itemList;

    private String buildCommonPath(String targetFolder,int resourceId){
        return targetFolder + "common" + File.separator + resourceId;
    }

    ArResponse getListener() {
        return listener;
    }

    /**
     * Returns an empty string, never null, when nothing matches. The current item wins over any
     * list entry with the same pid.
     */
    String findResourcePath(ArShowData showData, String channelId) {
        String pidText = showData.getPid();

        // equals is called on the item's pid text, so a null pid from showData simply fails to
        // match.
        if (currentItem != null
                && currentItem.getPidText().equals(pidText) ///并且pid和当前识别到的pid一致
                && currentItem.getAlgType() != 0) {
            return currentItem.getExtraInfo();
        }

        if (itemList != null && !itemList.isEmpty()) {
            for (ResourceItem resource : itemList) {
                if (resource != null && ///资源不能为空
                        resource.getPidText().equals(pidText) ///并且pid和当前识别到的pid一致
                        && resource.getAlgType() != 0) {
                    return resource.getExtraInfo();
                }
            }
        }

        return "";
    }

    void setCurrentItem(ArResource item) {
        this.currentItem = item;
    }

    void setResource(LandInfoResource resource) {
        this.resource = resource;
    }

    void setListener(ArResponse listener) {
        this.listener = listener;
    }


    void setItemList(List<ResourceItem> itemList) {
        this.itemList = itemList;
    }

    ArResource getCurrentItem() {
        return currentItem;
    }

    LandInfoResource getResource() {
        return resource;
    }

    /**
     * itemList is left as it is, so a lookup after clear still searches the list.
     */
    protected void clear() {
        resource = null;
        currentItem = null;
        listener = null;
    }

    public List<ResourceItem> getItemList() {
        return itemList;
    }
}
