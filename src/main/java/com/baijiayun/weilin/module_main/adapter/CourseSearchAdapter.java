/*
 * Shows a list of plain strings as clickable rows and reports the tapped string to an optional
 * RelativeOnClickListener. Each row's text is built by TextSpanHelper.matcherSearchKeyWord from a
 * fixed color, the item and the current search keyword. setList and clear both refresh the whole
 * list, while setSearchKeyWord only stores the keyword for later binds.
 */
package com.baijiayun.weilin.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.helper.TextSpanHelper;

import java.util.ArrayList;
import java.util.List;

public class CourseSearchAdapter extends RecyclerView.Adapter<CourseSearchAdapter.ViewHolder> {
    private Context context;
    /**
     * Created once and never replaced; setList and clear change it in place, so getItemCount and
     * onBindViewHolder always read the same instance.
     */
    private List<String> list;
    public RelativeOnClickListener listener;
    private int color_2;
    private String searchKeyWord;


    public CourseSearchAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        color_2 = ContextCompat.getColor(context, R.color.main_646464);
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Copies the given items instead of keeping the caller's list, so later changes to that list
     * do not reach the rows until setList is called again.
     */
    public void setList(List<String> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }



    public void setListener(RelativeOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Triggers no refresh, so rows already bound keep their old text until rebound; set the
     * keyword before setList for the new value to apply.
     */
    public void setSearchKeyWord(String key){
        this.searchKeyWord=key;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder Holder, int position) {
        final String item = list.get(position);
        Holder.textView.setText(TextSpanHelper.matcherSearchKeyWord(color_2, item,this.searchKeyWord));
        Holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored.
                if(listener!=null)listener.onClick(item);
            }
        });

    }



    @NonNull
    @Override
    public CourseSearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View  view = LayoutInflater.from(context).inflate(R.layout.main_item_course_search, parent, false);

        return new ViewHolder( view);
    }


    class ViewHolder extends  RecyclerView.ViewHolder {
        private TextView  textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.textview);
        }
    }


    public interface RelativeOnClickListener {
        void onClick(String str);
    }


}
