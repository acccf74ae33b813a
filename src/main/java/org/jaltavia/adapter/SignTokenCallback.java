/*
 * Turns the token service reply for enterRoom into a running engine session. The "ut" string is
 * split on dots, and its second segment is Base64-decoded into a JSON claim set. The claims are
 * checked against the requested room and copied into an EngineConfig, along with optional
 * thresholds from the reply's "report.rtc" object. The session is then created through
 * EngineFactory, given the adapter's forwarding handler and entered into the room, and the
 * adapter's queued calls are replayed. Failures are reported to the adapter's eventHandler as
 * error codes rather than thrown.
 */
package org.jaltavia.adapter;

import android.util.Base64;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.jaltavia.sdk.adapter.utils.ApiClient;
import org.jaltavia.sdk.engine.EngineFactory;
import org.jaltavia.sdk.engine.EngineFactory.EngineType;
import org.jaltavia.engine2.model.DeviceInfo;
import org.jaltavia.engine2.model.param.JoinConfig;

class SignTokenCallback implements ApiClient.ResultCallback<JsonObject> {
  final BrtcAdapter adapter;
  final JoinConfig request;
  SignTokenCallback(BrtcAdapter adapter, JoinConfig request) {
    this.adapter = adapter;
    this.request = request;
  }

  @Override
  public void onResult(JsonObject response) {
    // A null response covers both a failed HTTP request and a reply without a usable "data"
    // object, as passed on by HttpTokenCallback.
    if (response == null) {
      adapter.eventHandler.onError(3002);
      return;
    }
    // A missing or null "ut" key is reported as error 3002.
    if (!response.has("ut") || response.get("ut").isJsonNull()) {
      adapter.eventHandler.onError(3002);
      return;
    }
    String token = response.get("ut").getAsString();
    if (token == null) {
      return;
    }

    // Needs at least two dot-separated segments; for "a.b.c", parts[1] is "b", the segment decoded
    // below.
    String [] parts = token.split("\\.");
    if (parts.length < 2) {
      adapter.eventHandler.onError(3002);
      return;
    }

    try {
      // Invalid Base64, or JSON that is not an object, throws into the catch below, which reports
      // -1.
      String content = new String(Base64.decode(parts[1], Base64.NO_PADDING));
      JsonObject obj = new JsonParser().parse(content).getAsJsonObject();

      final EngineConfig config = new EngineConfig(request);

      // A room claim that differs from config.roomId ends with error 3004 before any session is
      // made; if "r" is absent, the check is skipped.
      if (obj.has("r") && !config.roomId.equals(obj.get("r").getAsString())) {
        adapter.eventHandler.onError(3004);
        return;
      }

      // The whole token, not just the decoded segment, is stored for the session.
      config.token = token;

      EngineType engineType;
      // "m" is read without a has() check, so a claim set lacking it throws and is reported as -1.
      // A value of 1 selects TXRTC and also requires the "c" int and the "l" string; any other
      // value selects BoomRTC.
      if (obj.get("m").getAsInt() == 1) {
        engineType = EngineType.TXRTC;
        config.tAppId = obj.get("c").getAsInt();
        config.channelKey = obj.get("l").getAsString();
      } else {
        engineType = EngineType.BoomRTC;
      }

      if (obj.has("sub")) {
        config.deviceInfo = new DeviceInfo(obj.get("sub").getAsInt());
      }

      if (obj.has("sig")) {
        config.userSign = obj.get("sig").getAsString();
      }

      if (obj.has("s")) {
        config.uri = obj.get("s").getAsString();
      }

      if (obj.has("u")) {
        config.userAppId = obj.get("u").getAsString();
      }

      // Joins room and app id with '@', so room "r1" and app id "a9" give "r1@a9". This runs after
      // the 3004 check, so that check compares the plain room id.
      config.roomId = config.roomId + "@" + config.userAppId;

      // These thresholds come from the outer response, not the decoded token, and each is copied
      // only when its key is present.
      JsonObject reportParams = response.getAsJsonObject("report");
      if (null != reportParams) {
        JsonObject rtcReportParams = reportParams.getAsJsonObject("rtc");
        if (rtcReportParams.has("video_loss_rate_threshold")) {
          config.videoLossThreshold = rtcReportParams.get("video_loss_rate_threshold").getAsInt();
        }
        if (rtcReportParams.has("audio_loss_rate_threshold")) {
          config.audioLossThreshold = rtcReportParams.get("audio_loss_rate_threshold").getAsInt();
        }
        if (rtcReportParams.has("send_frame_rate_threshold")) {
          config.sendFrameRateThreshold = rtcReportParams.get("send_frame_rate_threshold").getAsInt();
        }
        if (rtcReportParams.has("video_frame_render_interval_threshold")) {
          config.videoRenderIntervalThreshold = rtcReportParams.get("video_frame_render_interval_threshold").getAsInt();
        }
        if (rtcReportParams.has("audio_frame_render_interval_threshold")) {
          config.audioRenderIntervalThreshold = rtcReportParams.get("audio_frame_render_interval_threshold").getAsInt();
        }
      }

      Log.v("BRTCAdapter", "getTokenBySign return [tAppId=" + config.tAppId
                  + ", userAppId=" + config.userAppId
                  + ", uri=" + config.uri + "]");
      Log.v("BRTCAdapter", "createBRTCAdaptee, engine type = " + engineType);
      // Order matters here. adaptee is set before runPendingTasks, so replayed and new calls reach
      // the session, and the forwarding handler is installed before enterRoom, so events raised
      // while joining go to it.
      adapter.adaptee = EngineFactory.create(config, engineType);
      adapter.adaptee.setEventHandler(adapter.defaultEventHandler);
      adapter.adaptee.enterRoom(config);

      // The optional "p" int is applied after entering the room and before the queued calls are
      // replayed.
      if (obj.has("p")) {
        adapter.adaptee.setState(obj.get("p").getAsInt());
      }

      adapter.runPendingTasks();
    } catch (Exception e) {
      e.printStackTrace();
      adapter.eventHandler.onError(-1);
    }
  }
}
