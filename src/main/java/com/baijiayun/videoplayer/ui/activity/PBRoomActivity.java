/*
 * Screen that builds a PBRoom for online or downloaded playback, binds a lifecycle-aware player to
 * it, and mirrors the room's chat and document page into text views and the whiteboard. Page
 * changes and room entry can arrive in either order. Each records its half of the state and calls
 * showPage, which draws only once the room is entered and a page is known. Observers run on the
 * main thread and are disposed before the whiteboard and room are torn down.
 */
package com.baijiayun.videoplayer.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.ppt.WhiteboardView;
import com.baijiayun.playback.bean.models.imodels.IMessageModel;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.mocklive.PBRoomImpl;
import com.baijiayun.videoplayer.DocListViewModel;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The recorded lesson's room: the lesson's video with its chat and PPT page (its picture on the
 * whiteboard) as the recording had them at the playing position. Online it enters by pb_room_id,
 * pb_room_session_id and pb_room_token; offline (isOffline) from the downloaded videoDownloadModel
 * and signalDownloadModel.
 */
public class PBRoomActivity extends AppCompatActivity {
    private PBRoom room;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private WhiteboardView whiteboard;
    /** The page shown, -1 before the first; the whiteboard follows it once the room is entered. */
    private int pageIndex = -1;
    /**
     * Set only in onLaunchSuccess; a failed launch leaves it false, so the whiteboard never draws.
     */
    private boolean entered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity_playback);
        TextView statusView = findViewById(R.id.video_status);
        TextView timeView = findViewById(R.id.video_time);
        TextView chatView = findViewById(R.id.video_chat);
        TextView pptView = findViewById(R.id.video_ppt_page);
        BJYPlayerView playerView = findViewById(R.id.video_player_view);
        whiteboard = findViewById(R.id.video_whiteboard);

        if (getIntent().getBooleanExtra("isOffline", false)) {
            room = new PBRoomImpl(this, (DownloadModel) getIntent().getSerializableExtra("videoDownloadModel"),
                    (DownloadModel) getIntent().getSerializableExtra("signalDownloadModel"));
        } else {
            String sessionId = getIntent().getStringExtra("pb_room_session_id");
            // A null or empty session id becomes 0. A room id that does not parse as a long throws
            // NumberFormatException here.
            room = new PBRoomImpl(this, Long.parseLong(getIntent().getStringExtra("pb_room_id")),
                    TextUtils.isEmpty(sessionId) ? 0 : Long.parseLong(sessionId), getIntent().getStringExtra("pb_room_token"));
        }
        IBJYVideoPlayer player = new VideoPlayerFactory.Builder()
                .setContext(this)
                .setLifecycle(getLifecycle())
                .build();
        player.bindPlayerView(playerView);
        player.addOnPlayerStatusChangeListener(status -> statusView.setText(status.name()));
        player.addOnPlayingTimeChangeListener((current, duration) -> timeView.setText(VideoPlayActivity.formatTime(current) + " / " + VideoPlayActivity.formatTime(duration)));
        room.bindPlayer(player);

        disposables.add(room.getChatVM().getObservableOfNotifyDataChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> chatView.setText(chatText(messages))));
        disposables.add(room.getDocListVM().getObservableOfDocPageIndex()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> {
                    // The text is set from the page event before pageIndex changes, and pageText
                    // blanks it when the index falls outside the doc list.
                    pptView.setText(pageText(room.getDocListVM().getDocList(), page.index));
                    pageIndex = page.index;
                    showPage();
                }));

        room.enterRoom(new PBRoom.LPLaunchListener() {
            @Override
            public void onLaunchSteps(int step, int totalSteps) {
                statusView.setText(step + "/" + totalSteps);
            }

            @Override
            public void onLaunchError(LPError error) {
                statusView.setText(error.getMessage());
            }

            @Override
            public void onLaunchSuccess(PBRoom room) {
                // The whiteboard is attached before entered is set, so showPage finds it bound; a
                // page that came before entry is drawn now.
                whiteboard.attachPBRoom(room);
                entered = true;
                showPage();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops chat and page callbacks before the whiteboard they draw on is
        // destroyed.
        disposables.dispose();
        whiteboard.destroy();
        room.quitRoom();
        super.onDestroy();
    }

    private void showPage() {
        if (entered && pageIndex >= 0) {
            // The doc list is set again on each page, so the whiteboard gets the list as it stands
            // now.
            whiteboard.setDocList(room.getDocListVM().getDocList());
            whiteboard.updatePage(pageIndex, true);
        }
    }

    public PBRoom getRoom() {
        return room;
    }

    /**
     * One line per message, as sender name, colon, content; a message with no sender starts with
     * just the colon.
     */
    private static String chatText(List<IMessageModel> messages) {
        StringBuilder text = new StringBuilder();
        for (IMessageModel message : messages) {
            text.append(message.getFrom() == null ? "" : message.getFrom().getName()).append(": ").append(message.getContent()).append('\n');
        }
        return text.toString();
    }

    private static String pageText(List<DocListViewModel.DocPageItem> pages, int index) {
        if (index < 0 || index >= pages.size()) {
            return "";
        }
        DocListViewModel.DocPageItem page = pages.get(index);
        // The page number is shown 1-based: name intro, index 2 and url u give "intro 3 u".
        return page.name + " " + (page.index + 1) + " " + page.url;
    }
}
