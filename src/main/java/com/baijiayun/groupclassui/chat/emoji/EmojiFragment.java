/*
 * When its view is created, the fragment takes the room's expressions from the router once. It
 * builds a six-column grid in code, where each cell is an ImageView that Glide fills from the
 * expression's url. A tap passes the expression at that position to the callback.
 */
package com.baijiayun.groupclassui.chat.emoji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baijiayun.glide.Glide;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.livecore.models.LPExpressionModel;
import com.baijiayun.liveuibase.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's expressions in a grid; a tap hands the expression to the callback.
 */
public class EmojiFragment extends Fragment {
    private IRouter router;
    private EmojiSelectCallBack callBack;

    public static EmojiFragment newInstance() {
        return new EmojiFragment();
    }

    public void setRouter(IRouter router) {
        this.router = router;
    }

    public void setCallBack(EmojiSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The router must be set before the view is created; without a router or a room, the grid
        // is empty. Later changes to the room's expressions are not shown.
        List<LPExpressionModel> expressions = router == null || router.getLiveRoom() == null
                ? new ArrayList<>() : router.getLiveRoom().getExpressions();
        GridView gridView = new GridView(inflater.getContext());
        gridView.setNumColumns(6);
        // Each cell is 32 dp on a side, converted to pixels for this display.
        int size = DisplayUtils.dip2px(inflater.getContext(), 32);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return expressions.size();
            }

            @Override
            public Object getItem(int position) {
                return expressions.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled cell when GridView offers one, so only scrolling in new items
                // creates views.
                ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                imageView.setLayoutParams(new GridView.LayoutParams(size, size));
                Glide.with(parent.getContext()).load(expressions.get(position).url).into(imageView);
                return imageView;
            }
        });
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (callBack != null) {
                // The position indexes the same list the adapter shows; with no callback set, taps
                // do nothing.
                callBack.onEmojiSelected(expressions.get(position));
            }
        });
        return gridView;
    }

    public interface EmojiSelectCallBack {
        void onEmojiSelected(LPExpressionModel expressionModel);
    }
}
