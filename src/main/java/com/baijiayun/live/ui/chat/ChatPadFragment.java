/*
 * Shows the room's chat on the tablet layout and sends typed text. The fragment takes the
 * activity-scoped RouterViewModel and a ChatViewModel built from it, so both are shared with other
 * panels of the same activity. Once the router delivers the entered room, the fragment asks the
 * chat model to subscribe; each message list the model then posts replaces the adapter's copy and
 * scrolls to the last row. Rows are bound with this fragment as a variable, so the public getters
 * below are what item_pad_chat's expressions call for each message. Sending is refused until the
 * room is entered.
 */
package com.baijiayun.live.ui.chat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.glide.Glide;
import com.baijiayun.live.ui.DatabindingUtils;
import com.baijiayun.live.ui.R;
import com.baijiayun.live.ui.base.RouterViewModel;
import com.baijiayun.live.ui.databinding.ItemPadChatBinding;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.liveuibase.base.BaseViewModelFactory;
import com.baijiayun.liveuibase.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat panel of the tablet room: the messages (rows are the data-bound item_pad_chat, which
 * reads the time, client icon, role and name from this fragment) and an input that sends text.
 */
public class ChatPadFragment extends Fragment {
    private RouterViewModel routerViewModel;
    private ChatViewModel chatViewModel;
    /**
     * The adapter is an inner class, so it can hand this fragment to each row's binding.
     */
    private final MessageAdapter adapter = new MessageAdapter();
    private RecyclerView recyclerView;

    public static ChatPadFragment newInstance() {
        return new ChatPadFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pad_chat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this is the same RouterViewModel the other panels read and
        // write.
        routerViewModel = new ViewModelProvider(requireActivity()).get(RouterViewModel.class);
        // The factory lambda runs only when the activity has no ChatViewModel yet; later calls
        // return the existing one with its messages and red-tip count.
        chatViewModel = new ViewModelProvider(requireActivity(),
                new BaseViewModelFactory<>(() -> new ChatViewModel(routerViewModel))).get(ChatViewModel.class);
        recyclerView = view.findViewById(R.id.chat_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps a short list at the bottom, next to the input, as a chat
        // reads.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        EditText input = view.findViewById(R.id.chat_input);
        view.findViewById(R.id.chat_send).setOnClickListener(v -> send(input));
        // Returning true consumes the keyboard's send action; any other action returns false and
        // is left to the default handling.
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send(input);
                return true;
            }
            return false;
        });
        // ChatViewModel.subscribe ignores repeat calls, so a redelivered room, or a new view after
        // the old one is destroyed, does not double the room listeners.
        routerViewModel.getLiveRoomEntered().observe(getViewLifecycleOwner(), room -> chatViewModel.subscribe());
        chatViewModel.getMessages().observe(getViewLifecycleOwner(), messages -> {
            adapter.setMessages(messages);
            if (adapter.getItemCount() > 0) {
                // Scrolls to the last index, e.g. 12 messages give position 11; the guard avoids
                // position -1 for an empty list.
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }

    private void send(EditText input) {
        String content = input.getText().toString().trim();
        // Whitespace-only text trims to empty and is not sent; the room check comes first because
        // liveRoom is unset until the room is entered.
        if (TextUtils.isEmpty(content) || !routerViewModel.isLiveRoomEntered()) {
            return;
        }
        LPError error = chatViewModel.sendMessage(content);
        // A non-null error is shown as a toast and the text stays in the input, so it can be sent
        // again.
        if (error != null) {
            new ToastUtil(requireContext()).setText(error.getMessage()).create().show();
            return;
        }
        // Cleared only after a send that returned no error.
        input.setText("");
    }

    // ---- read by item_pad_chat's binding ----

    public String getMessageTime(IMessageModel message) {
        if (message == null || message.getTime() == null) {
            return "";
        }
        // getTime() of the message's Date gives epoch milliseconds, which formatTime turns into
        // the shown time.
        return DatabindingUtils.Companion.formatTime(message.getTime().getTime());
    }

    /** A phone for messages sent from a phone or tablet, a computer for the rest. */
    public Drawable getClientTypeRes(IMessageModel message) {
        // Returns null when the sender or end type is missing, or when the fragment is detached
        // and has no context to load a drawable from.
        if (message == null || message.getFrom() == null || message.getFrom().getEndType() == null || getContext() == null) {
            return null;
        }
        LPConstants.LPEndType endType = message.getFrom().getEndType();
        // Only Android and iOS count as mobile; any other end type gets the computer icon.
        boolean mobile = endType == LPConstants.LPEndType.Android || endType == LPConstants.LPEndType.iOS;
        return ContextCompat.getDrawable(getContext(), mobile ? R.drawable.live_pad_ic_client_phone : R.drawable.live_pad_ic_client_pc);
    }

    public String getRoleFromMessage(IMessageModel message) {
        // getString needs an attached fragment, hence the context check before it.
        if (message == null || message.getFrom() == null || getContext() == null) {
            return "";
        }
        LPConstants.LPUserType type = message.getFrom().getType();
        // Only teachers and assistants get a role label; students and any other type get an empty
        // string.
        if (type == LPConstants.LPUserType.Teacher) {
            return getString(R.string.live_pad_role_teacher);
        }
        if (type == LPConstants.LPUserType.Assistant) {
            return getString(R.string.bjysc_role_assistant);
        }
        return "";
    }

    public String getNameFromMessage(IMessageModel message) {
        if (message == null || message.getFrom() == null) {
            return "";
        }
        // Returns the sender's name as the model holds it.
        return message.getFrom().getName();
    }

    /**
     * Keeps its own copy of the list, so the LiveData's list is never modified here.
     */
    private class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {
        private final List<IMessageModel> messages = new ArrayList<>();

        void setMessages(List<IMessageModel> list) {
            // Clearing first makes each call a full replacement; a null list leaves the adapter
            // empty, and notifyDataSetChanged rebinds every row.
            messages.clear();
            if (list != null) {
                messages.addAll(list);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageHolder(ItemPadChatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            IMessageModel message = messages.get(position);
            // The fragment is the binding variable whose getters the row's expressions call.
            holder.binding.setChatFragment(ChatPadFragment.this);
            holder.binding.setMessage(message);
            // Applies the bindings now rather than on the next frame, so a recycled row never
            // shows the previous message's header.
            holder.binding.executePendingBindings();
            // Recycled holders still hold the last message's body view; clearing stops bodies from
            // stacking up.
            holder.binding.chatContainer.removeAllViews();
            // An Image message without a URL falls to the text branch and shows its content
            // instead.
            if (message.getMessageType() == LPConstants.MessageType.Image && !TextUtils.isEmpty(message.getUrl())) {
                ImageView image = new ImageView(holder.itemView.getContext());
                image.setAdjustViewBounds(true);
                // setMaxHeight only takes effect with adjustViewBounds on, which also keeps the
                // picture's aspect ratio.
                image.setMaxHeight(holder.itemView.getResources().getDimensionPixelSize(R.dimen.live_pad_chat_image_max));
                holder.binding.chatContainer.addView(image);
                Glide.with(image.getContext()).load(message.getUrl()).into(image);
            } else {
                TextView text = new TextView(holder.itemView.getContext());
                // The body text takes the name view's color, so it follows the row's styling.
                text.setTextColor(holder.binding.chatUserName.getCurrentTextColor());
                // setTextSize with one argument is in sp, so this scales with the user's font
                // setting.
                text.setTextSize(13);
                text.setText(message.getContent());
                holder.binding.chatContainer.addView(text);
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    private static class MessageHolder extends RecyclerView.ViewHolder {
        final ItemPadChatBinding binding;

        MessageHolder(ItemPadChatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
