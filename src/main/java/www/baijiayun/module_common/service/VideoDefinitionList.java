/*
 * Holds the player's preferred definitions; its instance initializer adds Audio as the only entry,
 * and BackgroundPlayService passes the list to the player builder.
 */
package www.baijiayun.module_common.service;

import com.baijiayun.constant.VideoDefinition;

import java.util.ArrayList;

class VideoDefinitionList extends ArrayList<VideoDefinition> {
    {
        add(VideoDefinition.Audio);
    }
    final BackgroundPlayService service;

    VideoDefinitionList(BackgroundPlayService service) {
        this.service = service;
    }
}
