/*
 * A quantity stepper that inflates a minus image, a count text and a plus image into this
 * horizontal row. Each click proposes the current amount plus or minus one to an optional listener
 * that may refuse it. After every attempt and every setter, checkAmountBorder re-enables or
 * disables the two images against the minimum and maximum.
 */
package com.baijiayun.weilin.module_order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baijiayun.weilin.module_order.R;

public class CartItemEditView extends LinearLayout {

  /**
   * Passing this as the maximum keeps the plus image enabled at any amount.
   */
  public static final int UNLIMITED = -1;

  public interface OnAmountChangeListener {
    /**
     * Receives the proposed amount, not the old one; returning false leaves both the stored amount
     * and the shown text unchanged.
     */
    boolean beforeAmountChange(View view, int currentNumber);
  }

  private ImageView minusIv;
  private TextView amountTv;
  private ImageView plusIv;

  /**
   * Holds an index that is set and read back by callers; the view itself never uses it.
   */
  private int mPosition;
  private int mAmount = 1;
  private int mMinAmount = 1;
  private int mMaxAmount = UNLIMITED;
  private OnAmountChangeListener mListener;

  public CartItemEditView(Context context) {
    this(context, null);
  }

  public CartItemEditView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CartItemEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The layout is attached to this view, so the findViewById calls below find its children.
    inflate(context, R.layout.layout_cart_item_edit_view, this);
    minusIv = findViewById(R.id.iv_minus);
    amountTv = findViewById(R.id.tv_amount);
    plusIv = findViewById(R.id.iv_plus);

    plusIv.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        plusImgClick();
      }
    });
    minusIv.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        minusImgClick();
      }
    });
  }

  private void checkAmountBorder() {
    // For example, with max 5 and amount 5 the plus image is disabled, while with max UNLIMITED it
    // stays enabled.
    plusIv.setEnabled(mAmount < mMaxAmount || mMaxAmount == UNLIMITED);
    // With the default min of 1 and an amount of 1, minus is disabled, so the count cannot be
    // stepped below the minimum by tapping.
    minusIv.setEnabled(mAmount > mMinAmount);
  }

  public int getPosition() {
    return mPosition;
  }

  /**
   * Bounds are not checked here; the limits act only through the enabled state of the images.
   */
  public void minusImgClick() {
    int amount = mAmount - 1;
    // Without a listener, every change is accepted. A refused change still re-runs the border
    // check below.
    if (mListener == null || mListener.beforeAmountChange(CartItemEditView.this, amount)) {
      amountTv.setText(String.valueOf(amount));
      mAmount = amount;
    }
    checkAmountBorder();
  }

  public void plusImgClick() {
    int amount = mAmount + 1;
    if (mListener == null || mListener.beforeAmountChange(CartItemEditView.this, amount)) {
      amountTv.setText(String.valueOf(amount));
      mAmount = amount;
    }
    checkAmountBorder();
  }

  /**
   * Sets the amount without asking the listener and without clamping to min or max.
   */
  public void setAmount(int amount) {
    mAmount = amount;
    checkAmountBorder();
    amountTv.setText(String.valueOf(amount));
  }

  @Override
  public void setEnabled(boolean enabled) {
    plusIv.setEnabled(enabled);
    minusIv.setEnabled(enabled);
    amountTv.setEnabled(enabled);
    super.setEnabled(enabled);
  }

  public void setMaxAmount(int max) {
    this.mMaxAmount = max;
    checkAmountBorder();
  }

  public void setMinAmount(int min) {
    this.mMinAmount = min;
    checkAmountBorder();
  }

  public void setOnAmountChangeListener(OnAmountChangeListener listener) {
    mListener = listener;
  }

  public void setPosition(int position) {
    this.mPosition = position;
  }


}
