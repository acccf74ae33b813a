package com.baijiayun.playback.util;

import com.baijiayun.playback.bean.models.LPExpressionModel;
import com.baijiayun.playback.context.PBConstants;

import java.util.HashMap;
import java.util.List;

/**
 * Reads chat content: "[key]" of a known expression is an emoji (shown by its name), "[img:url]"
 * an image; anything else is text.
 */
public class LPChatMessageParser {
    private final HashMap<String, String> hmEmojiServer = new HashMap<>();
    private final HashMap<String, String> emojiNames = new HashMap<>();

    /**
     * Replaces every known expression. A key listed twice keeps its last URL and name.
     */
    public void setExpressions(List<LPExpressionModel> expressions) {
        hmEmojiServer.clear();
        emojiNames.clear();
        for (LPExpressionModel expression : expressions) {
            hmEmojiServer.put("[" + expression.key + "]", expression.url);
            emojiNames.put("[" + expression.key + "]", expression.name);
        }
    }

    /** The expressions by their written form "[key]", to their image URLs. */
    public HashMap<String, String> getHmEmojiServer() {
        return hmEmojiServer;
    }

    /**
     * Null counts as text. An image needs both the "[img:" start and the closing bracket. Only an
     * exact "[key]" match is an emoji, so "[smile] hi" stays text.
     */
    public PBConstants.MessageType typeOf(String content) {
        if (content == null) {
            return PBConstants.MessageType.Text;
        }
        if (content.startsWith("[img:") && content.endsWith("]")) {
            return PBConstants.MessageType.Image;
        }
        return hmEmojiServer.containsKey(content) ? PBConstants.MessageType.Emoji : PBConstants.MessageType.Text;
    }

    public String parse(String content) {
        if (typeOf(content) == PBConstants.MessageType.Emoji) {
            String name = emojiNames.get(content);
            // An expression stored without a name is shown in its "[key]" form unchanged.
            return name == null ? content : "[" + name + "]";
        }
        return content;
    }
}
