/*
 * ListView adapter that pairs an icon resource array with a text resource array by position.
 * getView reuses convertView and keeps the found views in its tag.
 */
package com.baijiayun.weilin.module_user.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.weilin.module_user.R;

public class ListAttrAdapter extends BaseAdapter {

    private Activity mActivity;
    private int[] mImage;
    private int[] mTextList;

    class ViewHodler {
        ImageView imageView;
        TextView textView;
    }

    public ListAttrAdapter(Activity activity, int[] image, int[] textList) {
        super();
        this.mActivity = activity;
        this.mImage = image;
        this.mTextList = textList;
    }

    @Override
    public int getCount() {
        // The count comes only from the text array, so the image array must be at least as long.
        return mTextList.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the string resource id as an Integer, not the text.
        return mTextList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler = null;
        // New rows are inflated once and their child views cached in the tag; reused rows read
        // them back.
        if (convertView == null) {
            hodler = new ViewHodler();
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.user_item_user_attr, null);
            hodler.imageView = convertView.findViewById(R.id.iv_attr_icon);
            hodler.textView = convertView.findViewById(R.id.tv_attr_text);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }

        // The icon is set as the background, so it is scaled to the view's bounds.
        hodler.imageView.setBackground(mActivity.getResources().getDrawable(mImage[position]));
        // setText(int) treats the value as a string resource id.
        hodler.textView.setText(mTextList[position]);
        return convertView;
    }
}
