/*
 * A RecyclerView adapter for the user's addresses, with edit, delete and set-default actions on
 * each row. Each row's click resolves the holder's current adapter position and tags it with an
 * action code. The adapter's dispatcher then switches on that code and calls OnAddressListener
 * with the position and the item. The mutators keep the list and the change notifications in step,
 * and treat index 0 as the place of the default address.
 */
package com.baijiayun.weilin.module_public.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.weilin.module_public.R;

import www.baijiayun.module_common.address.bean.AddressBean;

public class AddressAdapter extends CommonRecyclerAdapter<AddressBean, AddressAdapter.ViewHolder> {


    public AddressAdapter(Context context) {
        super(context);
    }

    /**
     * Removes the row and returns true when the list has become empty as a result.
     */
    public boolean delete(int deletePos) {
        mItems.remove(deletePos);
        notifyItemRemoved(deletePos);
        return getItemCount() == 0;
    }

    /**
     * Swaps in the updated bean at the same index, so the row keeps its place and is only redrawn.
     */
    public void handleChanged(int deletePos, AddressBean addressBean) {
        mItems.remove(deletePos);
        mItems.add(deletePos, addressBean);
        notifyItemChanged(deletePos);
    }

    /**
     * Moves the chosen address to index 0 and marks it default, and clears the flag on whatever
     * was at index 0. For example, with [A(default), B, C] and defaultPos 2: C is removed, giving
     * [A, B], then inserted at 0, giving [C, A, B]. C is reported as moved from 2 to 0, and A, now
     * at index 1, is redrawn so its checkbox clears. A position outside 0 to count-1 throws.
     */
    public void setDefault(int defaultPos) {
        if (getItemCount() <= defaultPos || defaultPos < 0) {
            throw new IllegalArgumentException(
                    "the given position " + defaultPos + " is invalid with the total count is " + getItemCount());
        }
        AddressBean originDefaultAddress = getItem(0);
        if (originDefaultAddress.isDefault()) {
            originDefaultAddress.setDefault(false);
        }
        AddressBean afterSetDefaultAddress = mItems.remove(defaultPos);
        afterSetDefaultAddress.setDefault(true);
        mItems.add(0, afterSetDefaultAddress);
        notifyItemMoved(defaultPos, 0);
        notifyItemChanged(1);
    }


    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.public_recycler_item_address, null), mContext, onClickListener);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final AddressBean item, int position) {
        holder.nameTv.setText(item.getUser_name());
        holder.phoneTv.setText(item.getMobile());
        holder.addressDetailTv.setText(item.getConsignee());
        // Only row 0 with its default flag set shows as checked, and it is disabled there, so the
        // default cannot be unset by tapping it; every other row gets an enabled, unchecked box.
        if (position == 0 && item.isDefault()) {
            holder.defaultCb.setChecked(true);
            holder.defaultCb.setEnabled(false);
        } else {
            holder.defaultCb.setChecked(false);
            holder.defaultCb.setEnabled(true);
        }

    }

    public void setOnAddressListener(OnAddressListener onAddressListener) {
        this.onAddressListener = onAddressListener;
    }

    /**
     * While this is null, row clicks are dropped by the dispatcher.
     */
    private OnAddressListener onAddressListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView phoneTv;
        TextView addressDetailTv;
        TextView editTv;
        TextView deleteTv;
        CheckBox defaultCb;

        /**
         * Distinct codes that tag which control was clicked; the adapter's dispatcher switches on
         * these same constants.
         */
        private static final int EDIT_TYPE = 2;
        private static final int DELETE_TYPE = 4;
        private static final int SET_DEFAULT_TYPE = 8;

        public ViewHolder(View itemView, Context context, final OnAddressActionClickListener onClickListener) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.tv_name);
            phoneTv = itemView.findViewById(R.id.tv_phone);
            addressDetailTv = itemView.findViewById(R.id.tv_address_detail);
            editTv = itemView.findViewById(R.id.tv_edit);
            deleteTv = itemView.findViewById(R.id.tv_delete);
            defaultCb = itemView.findViewById(R.id.cb_default);
            deleteTv.setTextColor(ContextCompat.getColorStateList(context, R.color.public_address_selector));
            editTv.setTextColor(ContextCompat.getColorStateList(context, R.color.public_address_selector));
            editTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position, View view) {
                    onClickListener.onClick(position, view, EDIT_TYPE);
                }
            });
            deleteTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position, View view) {
                    onClickListener.onClick(position, view, DELETE_TYPE);
                }
            });
            defaultCb.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position, View view) {
                    onClickListener.onClick(position, view, SET_DEFAULT_TYPE);
                }
            });
        }

        /**
         * An inner class, so it reads the owning holder's current adapter position at click time.
         * A negative position (the holder is no longer bound to an item) skips the callback.
         */
        public abstract class OnClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {
                int position = getAdapterPosition();
                if (position >= 0) {
                    onClick(position, view);

                }
            }

            public abstract void onClick(int position, View view);
        }

    }


    /**
     * A single dispatcher shared by every holder. It maps each action code to the matching
     * OnAddressListener method, and looks up the item at the position the click reported.
     */
    private OnAddressActionClickListener onClickListener = new OnAddressActionClickListener() {
        @Override
        public void onClick(int position, View view, int type) {
            if (onAddressListener != null) {
                switch (type) {
                    case ViewHolder.DELETE_TYPE:
                        onAddressListener.onDeleteClick(position, getItem(position));
                        break;

                    case ViewHolder.EDIT_TYPE:
                        onAddressListener.onEditClick(position, getItem(position));
                        break;

                    case ViewHolder.SET_DEFAULT_TYPE:
                        onAddressListener.onSetDefaultClick(position, getItem(position));
                        break;
                    default:
                        break;
                }
            }
        }
    };

    public interface OnAddressListener {
        void onDeleteClick(int position, AddressBean item);

        void onEditClick(int position, AddressBean item);

        void onSetDefaultClick(int position, AddressBean item);
    }

    public interface OnAddressActionClickListener {
        void onClick(int position, View view, int type);
    }


}
