/*
 * Shows a two-level list in a RecyclerView, where a parent can be expanded to show its children
 * directly below it. All rows live in one flat list, mItems, which holds a ParentWrapper for each
 * parent and the raw child objects; getItemViewType tells the two apart by type, and subclasses
 * create and bind the two kinds of view holder. Parent holders report expand and collapse through
 * listener, which inserts or removes the children in mItems and notifies the matching range, and
 * each expansion posts the parent's id on RxBus. Row clicks reach the registered parent or child
 * listener through itemClickListener.
 */
package com.baijiayun.basic.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持展开的RecyclerAdapter
 */
public abstract class ExpandableRecyclerAdapter<C, P extends ExpandableRecyclerAdapter.ParentItem<C>, PVH extends ParentViewHolder, CVH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Turns a plain view click into a click with an adapter position; it needs the row's view
     * holder stored as the view's tag.
     */
    protected abstract static class OnClickListener implements View.OnClickListener {

        public abstract void onClick(int position, View view);

        @Override
        public void onClick(View view) {
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) view.getTag();
            if (viewHolder != null) {
                int position = viewHolder.getAdapterPosition();
                // A negative position means the holder no longer stands for a row, so the click is
                // dropped.
                if (position >= 0) {
                    onClick(position, view);
                }
            }
        }
    }

    /**
     * A parent item that contains child items.
     */
    public interface ParentItem<C> {

        /**
         * Read when the parent is expanded and sent over RxBus as the expanded parent's id.
         */
        int getParentItemId();

        /**
         * The {@link ExpandableRecyclerAdapter} will automatically insert any {@link C} objects   returned in the {@link List} into the list of items that the  RecyclerView displays.
         * @return <code>null</code> if there are no children or a {@link List} of objects that extend {@link C}
         */
        List<C> getChildList();
    }

    /**
     * An interface that can accept click events on child items of type {@link C}
     */
    public interface OnChildClickListener<C> {

        void onChildClick(int position, C data);
    }

    /**
     * An interface that can accept click events on parent items of type {@link P}
     */
    public interface OnParentClickListener<P> {
        /**
         * Called with the parent's flat position and its item unwrapped from the ParentWrapper.
         */
        void onChildClick(int position, P data);
    }

    /**
     * Wrapper around a {@link ParentItem} that holds whether it is expanded or not.
     */
    public static class ParentWrapper<P extends ParentItem<C>, C> {
        private P mParentItem;
        /**
         * New wrappers start collapsed, which matches addItems and addItemsNotClear putting only
         * parents into the flat list.
         */
        private boolean isExpanded;

        public ParentWrapper(P parentItem) {
            mParentItem = parentItem;
            isExpanded = false;
        }

        public P getParentItem() {
            return mParentItem;
        }

        public boolean isExpanded() {
            return isExpanded;
        }

        public void setExpanded(boolean isExpanded) {
            this.isExpanded = isExpanded;
        }

        public void setParentItem(P parentItem) {
            mParentItem = parentItem;
        }
    }

    protected final static int TYPE_CHILD = 1;
    protected final static int TYPE_PARENT = 2;

    /**
     * Flat list of visible rows: each parent's wrapper is followed by its children while it is
     * expanded. The positions passed to the notify calls are indexes into this list.
     */
    protected List<Object> mItems;
    protected List<ParentWrapper<P, C>> mParentItems; //仅父节点列表

    private OnParentClickListener<P> onParentClickListener;
    private OnChildClickListener<C> onChildClickListener;

    protected final Context mContext;
    protected final LayoutInflater mInflater;


    /**
     * 普通Item
     */
    protected OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(int position, View view) {
            // One listener serves all rows: the row type at the clicked position decides whether
            // the child listener gets the child object or the parent listener gets the unwrapped
            // parent item.
            Object object = getListItem(position);
            if (position >= 0) {
                int type = getItemViewType(position);
                if (type == TYPE_CHILD) {
                    if (onChildClickListener != null) {
                        onChildClickListener.onChildClick(position, (C) object);
                    }
                } else if (type == TYPE_PARENT) {
                    if (onParentClickListener != null) {
                        onParentClickListener.onChildClick(position, (P) ((ParentWrapper) object).getParentItem());
                    }
                }
            }
        }
    };

    /**
     * Replaces everything, so the flat list then holds only the new parents, all collapsed, and
     * any earlier expansion is lost.
     */
    public void addItems(List<P> parentItems) {
        mParentItems.clear();
        mItems.clear();
        for (P p : parentItems) {
            ParentWrapper<P, C> parentWrapper = new ParentWrapper<>(p);
            mParentItems.add(parentWrapper);
        }
        mItems.addAll(mParentItems);
        notifyDataSetChanged();
    }

    /**
     * Appends new collapsed parents to the end of both lists, after the rows already shown,
     * including any expanded children.
     */
    public void addItemsNotClear(List<P> parentItems) {
        for (P p : parentItems) {
            ParentWrapper<P, C> parentWrapper = new ParentWrapper<>(p);
            mParentItems.add(parentWrapper);
            mItems.add(parentWrapper);
        }
        notifyDataSetChanged();
    }


    /**
     * Receives the flat position of a parent row and acts only if a ParentWrapper really sits at
     * that position.
     */
    private ParentViewHolder.ParentItemExpandCollapseListener listener = new ParentViewHolder.ParentItemExpandCollapseListener() {
        @Override
        public void onParentItemCollapsed(int parentPosition) {
            Object object = getListItem(parentPosition);
            if (object instanceof ParentWrapper) {
                ParentWrapper parentWrapper = (ParentWrapper) object;
                collapseParentItem(parentWrapper, parentPosition);
            }
        }

        @Override
        public void onParentItemExpanded(int parentPosition) {
            Object object = getListItem(parentPosition);
            if (object instanceof ParentWrapper) {
                ParentWrapper parentWrapper = (ParentWrapper) object;
                expandParentItem(parentWrapper, parentPosition);
                // Only expansion posts a message; collapsing sends nothing.
                sendMessage(parentWrapper);
            }
        }
    };

    /**
     * 通过rxbus发送已展开的父节点id
     *
     * @param parentWrapper
     */
    private void sendMessage(ParentWrapper parentWrapper) {
        ParentItem mParentItem = parentWrapper.getParentItem();
        int id = mParentItem.getParentItemId();
        // Posts the id as a string under the key expandID; for example, parent id 7 becomes the
        // value "7".
        RxBus.getInstanceBus().post(new RxBean("expandID", String.valueOf(id)));
    }

    /**
     * 将item折叠，收起所有子view
     *
     * @param parentWrapper
     * @param parentPosition
     */
    public void collapseParentItem(ParentWrapper parentWrapper, int parentPosition) {
        if (parentWrapper.isExpanded()) {//该树是展开状态
            parentWrapper.setExpanded(false);
            ParentItem parentItem = parentWrapper.getParentItem();
            List<C> childItemList = parentItem.getChildList();
            // A null child list only changes the flag; no rows are changed.
            if (childItemList != null) {
                int numChildren = childItemList.size();
                // Removes from the last child backwards so the earlier indexes do not shift. For a
                // parent at 3 with 2 children, it removes index 5, then index 4, then reports the
                // range (4, 2). This relies on the child list having the same size it had when the
                // parent was expanded.
                for (int i = numChildren - 1; i >= 0; i--) {
                    mItems.remove(parentPosition + i + 1);
                }
                notifyItemRangeRemoved(parentPosition + 1, numChildren);
            }
        }
    }

    /**
     * 展开父节点，在其后插入所有子view
     *
     * @param parentWrapper
     * @param parentPosition
     */
    public void expandParentItem(ParentWrapper parentWrapper, int parentPosition) {
        // Does nothing if the parent is already expanded, so a second expand cannot insert the
        // children twice. With the parent at 3 and children a and b, they land at 4 and 5, and the
        // range (4, 2) is reported.
        if (!parentWrapper.isExpanded()) {
            parentWrapper.setExpanded(true);
            ParentItem parentItem = parentWrapper.getParentItem();
            List<C> childItemList = parentItem.getChildList();
            if (childItemList != null) {
                int numChildren = childItemList.size();
                for (int i = 0; i < numChildren; i++) {
                    mItems.add(parentPosition + i + 1, childItemList.get(i));
                }
                notifyItemRangeInserted(parentPosition + 1, numChildren);
            }
        }
    }

    /**
     * Runs only when the wrapper is collapsed: it sets it expanded, then inserts the
     * children after the parent.
     */
    public void expandParentItemPro(ParentWrapper parentWrapper, int parentPosition) {
        if (!parentWrapper.isExpanded()) {
            parentWrapper.setExpanded(true);
            ParentItem parentItem = parentWrapper.getParentItem();
            List<C> childItemList = parentItem.getChildList();
            if (childItemList != null) {
                int numChildren = childItemList.size();
                for (int i = 0; i < numChildren; i++) {
                    mItems.add(parentPosition + i + 1, childItemList.get(i));
                }
                notifyItemRangeInserted(parentPosition + 1, numChildren);
            }
        }
    }


    public ExpandableRecyclerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mItems = new ArrayList<Object>();
        // Both lists start empty; rows appear only after addItems or addItemsNotClear.
        mParentItems = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPosition) {
        int itemViewType = getItemViewType(flatPosition);
        if (itemViewType == TYPE_PARENT) {
            PVH parentViewHolder = (PVH) holder;
            ParentWrapper parentWrapper = (ParentWrapper) getListItem(flatPosition);
            // The expanded flag belongs to the wrapper, not the holder, so it is pushed into the
            // holder on every bind because holders are reused across rows.
            parentViewHolder.setExpanded(parentWrapper.isExpanded);
            onBindParentViewHolder((P) parentWrapper.getParentItem(), (PVH) parentViewHolder, parentWrapper.isExpanded, flatPosition);
        } else if (itemViewType == TYPE_CHILD) {
            C object = (C) getListItem(flatPosition);
            onBindChildViewHolder(object, (CVH) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_PARENT:
                PVH parentViewHolder = createParentViewHolder();
                // Parent rows get the click listener only if a parent listener was set before the
                // holder was created; child rows always get it.
                if (onParentClickListener != null) {
                    parentViewHolder.itemView.setOnClickListener(itemClickListener);
                }
                // Expand and collapse requests from the parent holder go to listener, which
                // updates mItems.
                parentViewHolder.setParentItemExpandCollapseListener(listener);
                // OnClickListener reads this tag to find the holder and its position.
                parentViewHolder.itemView.setTag(parentViewHolder);
                viewHolder = parentViewHolder;
                break;
            case TYPE_CHILD:
                CVH childViewHolder = createChildViewHolder();
                childViewHolder.itemView.setOnClickListener(itemClickListener);
                childViewHolder.itemView.setTag(childViewHolder);
                viewHolder = childViewHolder;
                break;
            default:
                throw new IllegalStateException("Null View Type");
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        Object listItem = getListItem(position);
        if (listItem instanceof ParentWrapper) {
            return TYPE_PARENT;
        } else if (listItem != null) {
            return TYPE_CHILD;
        } else {
            // A null entry in mItems fails here rather than being shown.
            throw new IllegalStateException("Null object added");
        }
    }

    public void setOnChildClickListener(OnChildClickListener<C> listener) {
        onChildClickListener = listener;
    }

    public void setOnParentClickListener(OnParentClickListener<P> listener) {
        onParentClickListener = listener;
    }


    /**
     * Returns the live flat list; changes made through it are not reported to the RecyclerView.
     */
    public List<Object> getItems() {
        return mItems;
    }

    /**
     * Returns the live parent list, which is separate from mItems, so editing it alone does not
     * change the rows.
     */
    public List<ParentWrapper<P, C>> getParentItems() {
        return mParentItems;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the flat list.
     */
    protected Object getListItem(int index) {
        return mItems.get(index);
    }

    public abstract void onBindParentViewHolder(P parentObject, PVH parentViewHolder, boolean isExpanded, int position);

    public abstract void onBindChildViewHolder(C childObject, CVH childViewHolder);

    public abstract PVH createParentViewHolder();

    public abstract CVH createChildViewHolder();

}
