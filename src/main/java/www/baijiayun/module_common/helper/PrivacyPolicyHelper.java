/*
 * Turns each 《…》 name in a text into a colored clickable span. A click fetches the protocol
 * content from the server, and ProtocolObserver opens it in a web page, but only for the two names
 * in the constants.
 */
package www.baijiayun.module_common.helper;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.nj.baijiayun.logger.log.Logger;

import www.baijiayun.module_common.R;
import www.baijiayun.module_common.config.CommentApi;
import www.baijiayun.module_common.network.RetrofitManager;

public class PrivacyPolicyHelper {

    public static final String PRIVACY_POLICY = "隐私政策";
    public static final String USER_PROTOCOL = "用户服务协议";

    /**
     * 查看协议
     *
     * @param type 协议名称
     */
    public static void showProtocol(String type) {
        RetrofitManager.getInstance().request(RetrofitManager.getInstance().create(CommentApi.class).getProtocol(), new ProtocolObserver(type));
    }

    //为文本中每个《》包裹的协议名添加可点击样式
    public static SpannableStringBuilder buildLinkText(Context context, String text) {
        SpannableStringBuilder semidsc = new SpannableStringBuilder(text);

        // Scans from the first 《. The loop ends when indexOf returns -1 because no further 《
        // exists.
        int start = text.indexOf("《");
        while (start >= 0) {
            // For example, in 同意《隐私政策》 start is 2 and 》 is at 7, so nextStart is 8 and
            // protocolName is substring(3, 7), which is 隐私政策.
            int nextStart = text.indexOf("》", start + 1) + 1;
            String protocolName = text.substring(start + 1, nextStart - 1);

            ProtocolClickSpan protocolClickSpan = new ProtocolClickSpan(ContextCompat.getColor(context, R.color.main_bg), protocolName);
            // The span covers both brackets, from 《 up to and including 》. For the example above
            // that is indices 2 to 8.
            semidsc.setSpan(protocolClickSpan, start, nextStart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // Searching again from start + 1 finds the next 《 after the current one.
            start = text.indexOf("《", start + 1);
        }
        return semidsc;
    }

    public static class ProtocolClickSpan extends ClickableSpan {
        private final int color;
        private final String protocolName;

        public ProtocolClickSpan(int color, String protocolName) {
            this.color = color;
            this.protocolName = protocolName;
        }

        @Override
        public void onClick(View widget) {
            Logger.info("查看协议《" + protocolName + "》");
            // The bracket text is passed as the type. ProtocolObserver opens a page only when it
            // equals PRIVACY_POLICY or USER_PROTOCOL.
            showProtocol(protocolName);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so the default link color and underline are not applied. Only
            // this color is set.
            ds.setColor(color);
        }
    }
}
