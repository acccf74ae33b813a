/*
 * Merges a list of solved items and a list of unsolved items into one list of rows with two
 * layouts, for an AdapterView. getCount, getItemViewType and indexInList follow one placement
 * rule. Below twice the length of the shorter list, positions alternate, with unsolved rows on
 * even positions and solved rows on odd ones; later positions go to the longer list. getView takes
 * the row type and list index from that rule, then inflates a layout or reuses a holder kept in
 * the view's tag. It fills the row's text from the matching bean.
 */
package com.baijiayun.weilin.module_user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.bean.SolveBean;
import com.baijiayun.weilin.module_user.bean.UnSolveBean;
import com.baijiayun.weilin.module_user.fragment.UnSolveFragment;

import java.util.ArrayList;

public class SolveAdapter extends BaseAdapter {
    /**
     * The two type values must stay within 0 to getViewTypeCount() - 1, because BaseAdapter uses
     * them as indexes into its per-type pools of recycled views.
     */
    private static final int TYPE_SOLVE = 0x000;
    private static final int TYPE_UNSOLVE = 0x001;
    private ArrayList<SolveBean> solveList;
    private ArrayList<UnSolveBean> unSolvelist;
    /**
     * Supplies the activity used as the inflation context, and its exact class decides whether the
     * divider line is hidden.
     */
    private Fragment fragment;

    public SolveAdapter(Fragment fragment, ArrayList<SolveBean> solveList, ArrayList<UnSolveBean> unSolvelist) {
        this.fragment = fragment;
        this.solveList = solveList;
        this.unSolvelist = unSolvelist;
    }

    @Override
    public int getCount() {
        // With only the unsolved list, the count is its size; with both lists it is the sum; any
        // other null combination reports no rows.
        if (solveList == null && unSolvelist != null) {
            return unSolvelist.size();
        } else if (solveList != null && unSolvelist != null) {
            return solveList.size() + unSolvelist.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so it changes whenever rows are added or removed before
        // it.
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // One type for each layout, so a recycled view passed to getView always has the layout and
        // tag holder of the type being bound.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Without a solved list every row uses the unsolved layout; otherwise odd positions are
        // solved and even ones unsolved, e.g. 0 unsolved, 1 solved, 2 unsolved, until the shorter
        // list runs out and the rest come from the longer one.
        if (solveList == null) {
            return TYPE_UNSOLVE;
        }
        // Example with 3 solved and 5 unsolved items: pairs is 3, positions 0 to 5 alternate, and
        // positions 6 and 7 are both unsolved.
        int pairs = Math.min(solveList.size(), unSolvelist.size());
        if (position >= pairs * 2) {
            return unSolvelist.size() > solveList.size() ? TYPE_UNSOLVE : TYPE_SOLVE;
        }
        return position % 2 == 1 ? TYPE_SOLVE : TYPE_UNSOLVE;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int type = getItemViewType(i);
        // Type and index come from the same pairing rule, so they always point into the same list.
        int index = indexInList(i);
        if (type == TYPE_UNSOLVE) {
            UnSolveViewHodler hodler;
            if (view == null) {
                hodler = new UnSolveViewHodler();
                view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.user_item_fragment_unsolve, null);
                hodler.data = view.findViewById(R.id.unsolve_tv_data);
                hodler.test = view.findViewById(R.id.unsolve_tv_test);
                hodler.question = view.findViewById(R.id.unsolve_tv_question);
                hodler.course = view.findViewById(R.id.unsolve_tv_course);
                hodler.fxkoala = view.findViewById(R.id.unsolve_tv_fxkoala);
                hodler.line = view.findViewById(R.id.view_line);
                view.setTag(hodler);
            } else {
                // The cast holds because the recycled view came from this type's pool and so
                // carries an UnSolveViewHodler.
                hodler = (UnSolveViewHodler) view.getTag();
            }

            // This is an exact class comparison, so a subclass of UnSolveFragment keeps the line
            // visible.
            if (fragment.getClass() == UnSolveFragment.class) {
                hodler.line.setVisibility(View.GONE);
            }
            // Every unsolved row is filled from the element of the list that matches its
            // position.
            hodler.data.setText(unSolvelist.get(index).getData());
            hodler.question.setText(unSolvelist.get(index).getQuestion());
            hodler.course.setText(unSolvelist.get(index).getCourse());
            hodler.fxkoala.setText(unSolvelist.get(index).getFxkoala());
        }
        // This is a separate if rather than an else, but only one branch runs because the type is
        // one of the two constants.
        if (type == TYPE_SOLVE) {
            SolveViewHodler hodler;
            if (view == null) {
                hodler = new SolveViewHodler();
                view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.user_item_fragment_solve, null);
                hodler.icon = view.findViewById(R.id.solve_iv_icon);
                hodler.name = view.findViewById(R.id.solve_tv_name);
                hodler.date = view.findViewById(R.id.solve_tv_date);
                hodler.answer = view.findViewById(R.id.solve_tv_answer);
                view.setTag(hodler);
            } else {
                hodler = (SolveViewHodler) view.getTag();
            }
            // Every solved row is filled from the element of the list that matches its
            // position.
            hodler.name.setText(solveList.get(index).getTeacherName());
            hodler.date.setText(solveList.get(index).getDate());
            hodler.answer.setText(solveList.get(index).getContent());
        }
        return view;
    }

    /**
     * Maps a merged position to an index in its own list. With 3 solved and 5 unsolved, position 5
     * gives 5 / 2 = 2, the third solved item. Position 6 gives 6 - 3 = 3, the fourth unsolved
     * item.
     */
    private int indexInList(int position) {
        if (solveList == null) {
            return position;
        }
        int pairs = Math.min(solveList.size(), unSolvelist.size());
        return position < pairs * 2 ? position / 2 : position - pairs;
    }

    /**
     * Caches the solved row's child views so that recycled rows skip findViewById.
     */
    class SolveViewHodler {
        ImageView icon;
        TextView name;
        TextView date;
        TextView answer;
    }

    /**
     * Caches the unsolved row's child views. It is filled once at inflation and read back from the
     * view tag afterwards.
     */
    class UnSolveViewHodler {
        TextView data;
        TextView test;
        TextView question;
        TextView course;
        TextView fxkoala;
        View line;
    }
}
