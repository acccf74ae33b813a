/*
 * Multi-select list of target strings. The selection is kept as a list of values rather than
 * positions, so binding checks membership by text. Taps arrive through notifyItemSelectionChanged,
 * which toggles an item and tells the listener when the first or last item changes.
 * setSelectedTarget replaces the whole selection and reports the first and last items' state.
 * getSelectedItemString serializes the selection as a JSON array.
 */
package com.baijiayun.weilin.module_user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.weilin.module_user.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class LearningTargetAdapter extends CommonRecyclerAdapter<String, LearningTargetAdapter.ViewHolder> {

    private OnContentChangedListener contentChangedListener;
    /**
     * Selection is by value, so duplicate strings in the data would share one selected state.
     */
    private List<String> selectedItems = new ArrayList<>();

    public LearningTargetAdapter(Context mContext) {
        super(mContext);
    }

    public String getSelectedItemString() {
        // Gson writes the list in selection order, for example ["a","b"].
        return new Gson().toJson(selectedItems);
    }

    public List<String> getSelectedItems() {
        // Returns the adapter's own list, so a caller's changes alter the selection directly.
        return selectedItems;
    }

    public void notifyItemSelectionChanged(int index, View view, String item) {
        boolean isSelected = true;
        // remove returns true if the item was selected, which turns this tap into a deselect;
        // otherwise the item is appended at the end.
        if (selectedItems.remove(item)) {
            ((ViewHolder) view.getTag()).entryTv.setSelected(false);
            isSelected = false;
        } else {
            selectedItems.add(item);
            ((ViewHolder) view.getTag()).entryTv.setSelected(true);
        }
        if (contentChangedListener != null) {
            // Index 0 reports onPostGraduateChange and the last index reports onOtherChange. With
            // a single item, index 0 matches first, so only onPostGraduateChange fires.
            if (index == 0) {
                contentChangedListener.onPostGraduateChange(isSelected);
            } else if (index == getItemCount() - 1) {
                contentChangedListener.onOtherChange(isSelected);
            }

        }
    }

    public void setOnContentChangedListener(OnContentChangedListener contentChangedListener) {
        this.contentChangedListener = contentChangedListener;
    }

    public void setSelectedTarget(List<String> list) {
        selectedItems.clear();
        selectedItems.addAll(list);
        if (contentChangedListener != null) {
            // Both callbacks fire even if nothing changed, so the listener receives the initial
            // state; for example, a list containing the last item gives onOtherChange(true).
            contentChangedListener.onPostGraduateChange(selectedItems.contains(getItem(0)));
            contentChangedListener.onOtherChange(selectedItems.contains(getItem(getItemCount() - 1)));
        }
        notifyDataSetChanged();
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, String data, int position) {
        holder.entryTv.setText(data);
        // Recycled holders get their selected state reset on every bind.
        holder.entryTv.setSelected(selectedItems.contains(data));
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.user_recycler_item_entry, null), mContext);
    }

    public interface OnContentChangedListener {
        void onPostGraduateChange(boolean isSelected);

        void onOtherChange(boolean isSelected);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView entryTv;

        public ViewHolder(View itemView, Context mContext) {
            super(itemView);
            entryTv = itemView.findViewById(R.id.tv_entry);
            // The color selector reacts to the selected flag toggled on this view.
            entryTv.setTextColor(mContext.getResources().getColorStateList(R.color.common_text_selection_selector));
        }
    }

}
