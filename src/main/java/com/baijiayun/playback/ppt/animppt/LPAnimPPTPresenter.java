/*
 * Parses JSON messages the page posts through the view's bridge, dispatches them by their name
 * field, and answers page requests. Each reply is built as an object, serialized and handed back
 * to the view's callJS. Document and login replies read the room set by setPBRoom, so that setter
 * must run before the page sends a doc or login request. Page events such as page changes, size
 * and page count are forwarded to the view as typed calls. The view reference is the only shared
 * state, and destroy clears it.
 */
package com.baijiayun.playback.ppt.animppt;

import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.bean.animppt.LPAnimPPTBaseModel;
import com.baijiayun.playback.bean.models.LPIpAddress;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocListModel;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.util.PBJsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * 动画PPT的控制器
 */
public class LPAnimPPTPresenter implements LPAnimPPTContract.Presenter {
    private static final String TAG = "LPAnimPPTPresenter";

    /**
     * Set in the constructor and nulled by destroy; every reply and forwarded event goes through
     * it.
     */
    private LPAnimPPTContract.View view;
    /**
     * Supplies the document list and room id for replies; null until setPBRoom.
     */
    private PBRoom pbRoom;

    /**
     * Called by the view's constructor, which passes itself.
     */
    LPAnimPPTPresenter(LPAnimPPTContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        subscribeObservables();
    }

    private void subscribeObservables() {
    }

    @Override
    public void destroy() {
        // Called from the view's own destroy; after this, any message that reaches view throws,
        // and the catch in onJSCallBack absorbs it.
        view = null;
    }

    /**
     * 接收来自H5的JS调用，按name分发处理
     */
    @Override
    public void onJSCallBack(String jsonString) {
        try {
            // Expects an object with a name string and a data object, for example
            // {"name":"page_change_start","data":{"is_step_change":true}}.
            LPAnimPPTBaseModel jsModel = PBJsonUtils.parseString(jsonString, LPAnimPPTBaseModel.class);

            // Computed for every message but used only by size_change; true only when the field
            // exists and equals 1, so 0 or an absent field gives false.
            boolean useRelativePage = jsModel.data.get("use_relative_page") != null && jsModel.data.get("use_relative_page").getAsInt() == 1;
            switch (jsModel.name) {
                case "rs_send":
                    onRequestReceive(jsModel);
                    break;
                case "ms_send":
                    // Only the server_info_req type gets a reply; other ms_send types are ignored.
                    if ("server_info_req".equals(jsModel.data.get("message_type").getAsString())) {
                        onServerInfoReqReceive();
                    }
                    break;
                case "page_change_start":
                    view.onPageChangeStart(jsModel.data.get("is_step_change").getAsBoolean());
                    break;
                case "page_change_end":
                    // Maps the whole data object onto the change model, whose docId, page and step
                    // the view and listener read.
                    LPAnimChangeModel changeModel = PBJsonUtils.parseJsonObject(jsModel.data, LPAnimChangeModel.class);
                    view.onPageChangeFinish(changeModel);
                    break;
                case "size_change":
                    view.onPageSize(jsModel.data.get("width").getAsInt(), jsModel.data.get("height").getAsInt(), useRelativePage);
                    break;
                case "page_count_change":
                    view.onPageCountChange(jsModel.data.get("doc_id").getAsString(), jsModel.data.get("page_count").getAsInt());
                    break;
            }
        } catch (Exception e) {
            // Malformed JSON, a missing field or a wrongly typed value all land here: the message
            // is dropped after printing the trace, and nothing is sent back to the page.
            e.printStackTrace();
        }
    }

    @Override
    public void setPBRoom(PBRoom pbRoom) {
        this.pbRoom = pbRoom;
    }

    @Override
    public void onPageSize(int actualWidth, int webViewWidth) {
    }

    /**
     * Handles the two room requests; any other message_type is ignored.
     */
    private void onRequestReceive(LPAnimPPTBaseModel jsModel) {
        if ("doc_all_req".equals(jsModel.data.get("message_type").getAsString())) {

            //get doc des
            List<LPResRoomDocListModel> listModels = pbRoom.getDocListVM().getListModels();
            LPAnimPPTJSWrapperModel jsWrapperModel;
            // Each document goes out as its own rs_receive message, so a list of three docs yields
            // three callJS calls in list order; an empty list sends none.
            for (int i = 0; i < listModels.size(); i++) {
                jsWrapperModel = new LPAnimPPTJSWrapperModel();
                jsWrapperModel.name = "rs_receive";
                jsWrapperModel.data = PBJsonUtils.toJsonObject(listModels.get(i));
                view.callJS(PBJsonUtils.toString(jsWrapperModel));
            }
            // Called once after the loop, even when the document list is empty.
            view.onLoadFinish();
        } else if ("login_req".equals(jsModel.data.get("message_type").getAsString())) {
            LPAnimPPTJSWrapperModel jsWrapperModel = new LPAnimPPTJSWrapperModel();
            jsWrapperModel.name = "rs_receive";
            // The login reply is built from the room's id plus fixed values.
            jsWrapperModel.data = PBJsonUtils.toJsonObject(getMockRoomModel(pbRoom));
            view.callJS(PBJsonUtils.toString(jsWrapperModel));
        }
    }

    /**
     * Replies to server_info_req with a fixed server_info_res description under the ms_receive
     * name.
     */
    private void onServerInfoReqReceive() {
        LPAnimPPTJSWrapperModel jsWrapperModel = new LPAnimPPTJSWrapperModel();
        jsWrapperModel.name = "ms_receive";
        jsWrapperModel.data = PBJsonUtils.toJsonObject(getMockMasterModel());
        view.callJS(PBJsonUtils.toString(jsWrapperModel));
    }

    /**
     * Builds the server-info reply entirely from constants; no field depends on the room, and only
     * key 1 of cdnDomains is filled.
     */
    private LPLoginModel getMockMasterModel() {
        LPLoginModel model = new LPLoginModel();

        model.message_type = "server_info_res";
        TreeMap<Integer, LPLoginModel.LPNetworkCDN> cdnDomains = new TreeMap<>();
        LPLoginModel.LPNetworkCDN cdn = new LPLoginModel.LPNetworkCDN();
        cdn.pull = "pull-live.example";
        cdn.push = "push-live.example";
        cdn.hls = "pull-live.example";
        cdn.hls_suffix = "playlist.m3u8";
        cdn.push_rtmpt = "push-rtmpt-live.example";
        cdn.speex_to_aac_suffix = "";
        cdn.tag = "default";
        cdnDomains.put(1, cdn);
        model.cdnDomains = cdnDomains;

        LPIpAddress address = new LPIpAddress();
        address.ipAddr = "chat-server.example:292/chat";
        address.port = 292;
        address.url = "ws://chat-server.example:292/chat";
        model.chatServer = address;

        List<LPIpAddress> emptyList = new ArrayList<>();
        model.chatServerProxyList = emptyList;
        model.roomServerProxyList = emptyList;

        address = new LPIpAddress();
        address.ipAddr = "master-server.example:1295/agent-in-bj/295";
        address.port = 295;
        address.url = "ws://master-server.example:1295/agent-in-bj/295";
        model.parentRoomServer = address;

        address = new LPIpAddress();
        address.ipAddr = "master-server.example:1295/agent-in-hz";
        address.port = 295;
        address.url = "ws://master-server.example:1295/agent-in-hz";
        model.roomServer = address;

        address = new LPIpAddress();
        address.ipAddr = "203.0.113.1";
        address.port = 2299;
        List<LPIpAddress> serverList = emptyList;
        serverList.clear();
        serverList.add(address);
        model.downlinkServerList = serverList;

        address = new LPIpAddress();
        address.ipAddr = "203.0.113.2";
        address.port = 12297;
        serverList.clear();
        serverList.add(address);
        model.uplinkServerList = serverList;

        model.userId = 962180L;
        model.id2 = 962181L;
        model.userIp = "203.0.113.3";
        model.base = 5;

        model.webRTCInfo = new HashMap<>();

        model.webRTCSignalUrl = "";
        return model;
    }

    /**
     * Builds the login_res reply: classId is the room id as a string, so room 12345 gives "12345";
     * timestamp is the current time and every other field is constant.
     */
    private LPResRoomLoginModel getMockRoomModel(PBRoom pbRoom) {
        LPResRoomLoginModel model = new LPResRoomLoginModel();
        model.messageType = "login_res";
        model.classId = String.valueOf(pbRoom.getRoomId());
        model.userId = "926180";
        model.timestamp = System.currentTimeMillis();
        model.code = 0;
        model.started = true;
        model.speakState = PBConstants.LPSpeakState.Free;
        model.userCount = 1;
        model.linkType = PBConstants.LPLinkType.TCP;
        model.teacherSwitchable = 1;
        model.switchClass = 0;
        model.agentPolicy = 0;
        model.agentId = "2";
        model.accuUserCount = 1;
        model.sendTo = "926180";
        return model;
    }

}
