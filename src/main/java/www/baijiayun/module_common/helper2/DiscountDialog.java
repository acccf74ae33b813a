/*
 * Shows a bottom dialog with two choices, no discount and discount, and lets the caller set the
 * discount text. Each choice has its own click listener, which reports false or true to the shared
 * listener field when one is set and then dismisses the dialog.
 */
package www.baijiayun.module_common.helper2;

import android.content.Context;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baijiayun.basic.widget.dialog.BaseBottomDialog;

import www.baijiayun.module_common.R;

public class DiscountDialog extends BaseBottomDialog {

    private TextView noSaleView;
    private TextView discountSaleView;

    /**
     * This field is package-private so that the two click listeners can read it. It may stay null,
     * in which case a tap only dismisses the dialog.
     */
    DiscountSelectListener listener;

    public DiscountDialog(Context context) {
        super(context);
        setContentView(R.layout.common_discount_dialog);
        // The window fills the screen width and fits its height to the content. This is set after
        // setContentView.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        noSaleView= findViewById(R.id.tv_no_sale);
        discountSaleView=findViewById(R.id.tv_discount_sale);
        noSaleView.setOnClickListener(new NoDiscountClickListener(this));
        discountSaleView.setOnClickListener(new YesDiscountClickListener(this));
    }

    public DiscountDialog setDiscountText(String text){
        discountSaleView.setText(text);
        return this;
    }

    /**
     * This overload keeps any styling spans that the text carries.
     */
    public DiscountDialog setDiscountText(Spanned text){
        discountSaleView.setText(text);
        return this;
    }

    public DiscountDialog setDiscountSelectListener(DiscountSelectListener listener){
        this.listener=listener;
        return this;
    }

    public interface DiscountSelectListener{
        void onDiscountSelect(boolean isDiscount);
    }
}
