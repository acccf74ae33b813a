/*
 * Shows a prefix followed by a tag, with the tag drawn smaller on a rounded background, or shows
 * the prefix alone when the tag is empty. getSpannedText builds the styled text. setSpannableText
 * decides when to apply it: at once if the view already has a width, or else on the next pre-draw
 * pass through a one-shot listener.
 */
package www.baijiayun.module_common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import com.baijiayun.basic.utils.DensityUtil;

import www.baijiayun.module_common.R;

public class CommonSpannableTextView extends AppCompatTextView {
    public CommonSpannableTextView(Context context) {
        super(context);
    }

    /**
     * Both spans cover only the tag, from the length minus the tag length up to the end. For the
     * padded prefix "Math   " and the tag "Live", that is characters 7 to 11. The size span sets
     * the tag to 12dp, converted to pixels.
     */
    private SpannableStringBuilder getSpannedText(String prefix, String tag){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(prefix);
        spannableStringBuilder.append(tag);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(12)),spannableStringBuilder.length()-tag.length(),spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The end-inclusive flag lets text appended right after the tag join the background span.
        spannableStringBuilder.setSpan(new RoundBackgroundTextSpan(getContext().getResources().getColor(R.color.main_bg),Color.parseColor("#ffffff"),2),spannableStringBuilder.length()-tag.length(),spannableStringBuilder.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    public void setSpannableText(String prefix, String tag,int maxWidth){
        // A null or empty tag shows the prefix with no three-space padding and no spans.
        if (TextUtils.isEmpty(tag)){
            setText(prefix);
        }else {
            // A width of 0 means the view has not been laid out yet, so the styled text is applied
            // in the first pre-draw callback instead.
            if (getWidth() == 0){
                getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    private boolean flag = true;

                    @Override
                    public boolean onPreDraw() {
                        // The flag makes the text get set only once, even if this callback runs
                        // again before its removal takes effect. Each listener keeps its own flag,
                        // so a second call before layout still sets its text.
                        if (flag){
                            getViewTreeObserver().removeOnPreDrawListener(this);
                            Log.d("onPreDraw","onPreDraw");
                            setText(getSpannedText(prefix+"   ",tag));
                            flag = false;
                        }
                        // Returning true lets the pending frame go on and draw.
                        return true;
                    }
                });
            }else {
                setText(getSpannedText(prefix + "   ", tag));
            }
        }
    }



    public CommonSpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonSpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
