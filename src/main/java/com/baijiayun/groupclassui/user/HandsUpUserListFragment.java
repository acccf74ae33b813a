/*
 * Lists the room's raised hands, with agree and disagree buttons on each row for a teacher or
 * assistant. The fragment takes the router from its host in onAttach and builds an
 * OnlineUserPresenter in onCreateView. Rows are read straight from the presenter's apply list, so
 * the fragment keeps no copy of its own. Only notifyHandsUpUserDataSetChange and
 * notifySpeakApplyResult refresh anything; the other IUserInteractionListener callbacks are left
 * empty.
 */
package com.baijiayun.groupclassui.user;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.global.RouterListener;
import com.baijiayun.groupclassui.util.LinearLayoutWrapManager;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.utils.CommonUtils;

/**
 * The raised hands of the room; a teacher or assistant lets a student speak or puts his hand down.
 */
public class HandsUpUserListFragment extends Fragment implements IUserInteractionListener {
    private IRouter iRouter;
    private OnlineUserPresenter presenter;
    private RecyclerView.Adapter<HandsUpViewHolder> adapter;
    private TextView emptyView;

    public static HandsUpUserListFragment newInstance() {
        return new HandsUpUserListFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not a RouterListener leaves iRouter null, and presenter.subscribe then
        // returns without subscribing.
        if (context instanceof RouterListener) {
            iRouter = ((RouterListener) context).getRouter();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bjysc_fragment_hands_up_list, container, false);
        emptyView = view.findViewById(R.id.hands_up_empty_tv);
        RecyclerView recyclerView = view.findViewById(R.id.hands_up_rv);
        // A new presenter is made each time the view is created. It must get the router before
        // subscribe, because subscribe reaches the room through it.
        presenter = new OnlineUserPresenter(this);
        presenter.setRouter(iRouter);
        adapter = new RecyclerView.Adapter<HandsUpViewHolder>() {
            @NonNull
            @Override
            public HandsUpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new HandsUpViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bjysc_item_hands_up_user, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull HandsUpViewHolder holder, int position) {
                // Null when the position is at or past the apply list's current size. The holder
                // is then left with whatever it showed before.
                IUserModel user = presenter.getHandsUpUser(position);
                if (user == null) {
                    return;
                }
                holder.name.setText(CommonUtils.getEncodePhoneNumber(user.getName()));
                // Students see only the names; the buttons are hidden for them, not disabled.
                int visibility = presenter.isTeacherOrAssistant() ? View.VISIBLE : View.GONE;
                holder.agree.setVisibility(visibility);
                holder.disagree.setVisibility(visibility);
                // Listeners are set again on every bind, so a recycled holder acts on the user now
                // at this position, captured by user id.
                holder.agree.setOnClickListener(v -> presenter.agreeSpeakApply(user.getUserId()));
                holder.disagree.setOnClickListener(v -> presenter.disagreeSpeakApply(user.getUserId()));
            }

            @Override
            public int getItemCount() {
                // Counted live from the speak queue, so notifyDataSetChanged has to follow every
                // change to the queue for the row count to stay consistent.
                return presenter.getHandsUpUserCount();
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutWrapManager(view.getContext()));
        recyclerView.setAdapter(adapter);
        // The subscriptions report later changes. The explicit refresh right after draws the
        // applies already waiting and sets the empty text at once.
        presenter.subscribe();
        notifyHandsUpUserDataSetChange();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter's subscriptions end with the view; a later onCreateView makes a fresh
        // presenter and subscribes again.
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void notifyHandsUpUserDataSetChange() {
        // Guards calls made while no adapter exists. emptyView is assigned in the same
        // onCreateView before the adapter, so it is set once this check passes.
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        // The empty text shows only when no one has a hand up: 0 applies gives VISIBLE, 2 gives
        // GONE.
        emptyView.setVisibility(presenter.getHandsUpUserCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifySpeakApplyResult() {
        // An answered apply is handled like any other change to the list, with a full refresh.
        notifyHandsUpUserDataSetChange();
    }

    /**
     * The remaining callbacks concern the user list rather than raised hands and do nothing here.
     */
    @Override
    public void notifyOnlineUserDataSetChange() {
    }

    @Override
    public void notifyUserDataChange() {
    }

    @Override
    public void notifyForbidHandUp(boolean isForbid) {
    }

    @Override
    public void notifyForbidStatus() {
    }

    @Override
    public void notifyActiveUserDataChange() {
    }

    @Override
    public void notifyOnlineUserCountChange() {
    }

    @Override
    public void notifyStudyRoomSwitch() {
    }

    @Override
    public void notifyCurrentSeatFull() {
    }

    @Override
    public void showBlockedUserFreeAllUI() {
    }

    /**
     * Holds the row's name and its two answer buttons, looked up once for each inflated row.
     */
    static class HandsUpViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView agree;
        final TextView disagree;

        HandsUpViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.hands_up_user_name);
            agree = itemView.findViewById(R.id.hands_up_agree);
            disagree = itemView.findViewById(R.id.hands_up_disagree);
        }
    }
}
