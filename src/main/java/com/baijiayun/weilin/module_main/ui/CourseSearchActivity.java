/*
 * Fills in the hooks of the shared search screen template for the home search. It supplies the
 * presenter, the result list fragment, the suggestion adapter and the name of the stored history.
 * While the user types, the template hands over a SearchBean whose course and book titles become
 * the suggestion rows. A full search hands over a SearchBean that goes to the result fragment.
 * Tapping a suggestion writes it into the box and runs it as a search.
 */
package com.baijiayun.weilin.module_main.ui;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.weilin.module_main.adapter.CourseSearchAdapter;
import com.baijiayun.weilin.module_main.bean.SearchBean;
import com.baijiayun.weilin.module_main.fragment.CourseSearchListFragment;
import com.baijiayun.weilin.module_main.mvp.presenter.CourseSearchPresenter;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.config.RouterPaths;
import www.baijiayun.module_common.template.search.SearchActivity;
import www.baijiayun.module_common.template.search.SearchContract;

/**
 * The home search: suggestions are the titles that match while typing, a search lists the
 * matching courses, books and teachers.
 */
@Route(path = RouterPaths.courseSearchPath)
public class CourseSearchActivity extends SearchActivity<SearchBean> {
    /**
     * Assigned only in onCreateSearchListFragment; refreshFragment passes results to this same
     * instance.
     */
    private CourseSearchListFragment listFragment;

    @Override
    protected SearchContract.SearchPresenter<SearchBean> onCreatePresenter() {
        return new CourseSearchPresenter(this);
    }

    @Override
    protected Fragment onCreateSearchListFragment() {
        listFragment = new CourseSearchListFragment();
        return listFragment;
    }

    @Override
    protected void clearRelative() {
        ((CourseSearchAdapter) mRelativeAdapter).clear();
    }

    @Override
    protected String getSPName() {
        return "course_search_history";
    }

    @Override
    protected void setRelativeListener() {
        ((CourseSearchAdapter) mRelativeAdapter).setListener(str -> {
            mSearchEdit.setText(str);
            // Puts the cursor after the inserted text, at 4 for a four-letter title, so typing
            // goes on at the end.
            mSearchEdit.setSelection(str.length());
            mPresenter.handleSearch(str);
        });
    }

    @Override
    protected void refreshRelative(SearchBean relativeSearch) {
        List<String> titles = new ArrayList<>();
        // Course titles come before book titles and a null list is skipped; teachers are never
        // offered as suggestions.
        for (List<CommonShopItem> items : new List[]{relativeSearch.getCourse_list(), relativeSearch.getBook_list()}) {
            if (items != null) {
                for (CommonShopItem item : items) {
                    titles.add(item.getTitle());
                }
            }
        }
        ((CourseSearchAdapter) mRelativeAdapter).setList(titles);
    }

    @Override
    protected void refreshFragment(SearchBean courseSearch, boolean isRefresh) {
        // The no-data state shows only when all three lists are null or empty, so a single teacher
        // is enough to show the fragment.
        if (isEmpty(courseSearch.getCourse_list()) && isEmpty(courseSearch.getBook_list()) && isEmpty(courseSearch.getTeacher_list())) {
            showNoData();
        } else {
            listFragment.setData(courseSearch);
        }
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    @Override
    protected void setKeyWords(String keyWords) {
        ((CourseSearchAdapter) mRelativeAdapter).setSearchKeyWord(keyWords);
    }

    @Override
    public RecyclerView.Adapter createRelativeAdapter() {
        return new CourseSearchAdapter(this);
    }
}
