package www.baijiayun.module_common.template.shopdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.baijiayun.module_common.R;
import www.baijiayun.module_common.bean.UnionBean;

/**
 * The union (bundle) offer row of a detail screen: the bundle's name; a click hands its id on (to
 * the union page). Hidden while the item is in no bundle.
 */
public class UniteDiscountsLayout extends LinearLayout {

    private final TextView nameView;
    /**
     * Null while the item is in no bundle; a click then reports nothing.
     */
    private UnionBean union;
    private DiscountClickListener listener;

    public UniteDiscountsLayout(Context context) {
        this(context, null);
    }

    public UniteDiscountsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.common_layout_detail_union, this);
        nameView = findViewById(R.id.tv_union_name);
        // This one listener reads union and listener only when tapped. bind and
        // setDiscountClickListener may therefore come in either order, and later calls take
        // effect.
        setOnClickListener(v -> {
            if (listener != null && union != null) {
                listener.onDiscountClick(union.getId());
            }
        });
    }

    public void bind(UnionBean union) {
        // Stored before the null check, so bind(null) also clears an earlier bundle and clicks
        // stop reporting it.
        this.union = union;
        if (union == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        nameView.setText(union.getCourse_name());
    }

    public void setDiscountClickListener(DiscountClickListener listener) {
        this.listener = listener;
    }

    public interface DiscountClickListener {
        void onDiscountClick(int id);
    }
}
