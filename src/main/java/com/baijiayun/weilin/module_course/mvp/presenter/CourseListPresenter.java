/*
 * Supplies the paged observable for the course list. Page 1 zips the course page with the classify
 * list for the current classify id, converts the classify entries to CourseItems and puts them
 * ahead of the courses. Later pages return only the course page. initClassify sets the id used by
 * both requests, so it must be called before loading for the id to apply.
 */
package com.baijiayun.weilin.module_course.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.weilin.module_course.mvp.contract.CourseListContract;
import com.baijiayun.weilin.module_course.mvp.model.CourseListModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.bean.CourseItem;
import www.baijiayun.module_common.bean.DataListResult;

public class CourseListPresenter extends CourseListContract.ICourseListPresenter {

    /**
     * Stays 0 until initClassify is called.
     */
    private int currentClassifyId;
    public CourseListPresenter(CourseListContract.ICourseListView view) {
        super(view);
        mModel = new CourseListModel();
    }

    @Override
    public Observable<DataListResult<CourseItem>> getListObservable(int page, int pageSize) {
        if (page == 1) {
            // Zip emits once both requests have emitted, and an error from either one fails the
            // combined page.
            return Observable.zip(((CourseListContract.ICourseListModel) mModel).getCourseList(page, pageSize,currentClassifyId),
                    ((CourseListContract.ICourseListModel) mModel).getClassifyList(currentClassifyId), new BiFunction<DataListResult<CourseItem>, Result<JsonElement>, DataListResult<CourseItem>>() {
                        @Override
                        public DataListResult<CourseItem> apply(DataListResult<CourseItem> result, Result<JsonElement> classifyResult) throws Exception {
                            JsonElement jsonElement = classifyResult.getData();
                            // Data that is not a JSON array leaves the course page unchanged.
                            if (jsonElement.isJsonArray()) {
                                List<CourseItem> courseItemList = new ArrayList<>();
                                for (JsonElement item : jsonElement.getAsJsonArray()) {
                                    // Each entry must be an object with title, banner_src, brief
                                    // and id; a missing key makes get return null and the getAs
                                    // call throw.
                                    JsonObject jsonObject = item.getAsJsonObject();
                                    CourseItem courseItem = new CourseItem();
                                    courseItem.setClassifyTitle(jsonObject.get("title").getAsString());
                                    courseItem.setCourseCover(jsonObject.get("banner_src").getAsString());
                                    courseItem.setClassifyDesc(jsonObject.get("brief").getAsString());
                                    courseItem.setId(jsonObject.get("id").getAsInt());
                                    courseItem.setFrom(1);
                                    courseItemList.add(courseItem);
                                }
                                // The entries are inserted at index 0 in server order, so 2
                                // classify entries and 10 courses give 12 items, with the classify
                                // entries at positions 0 and 1.
                                result.getList().addAll(0, courseItemList);
                            }
                            return result;
                        }
                    });
        } else {
            return ((CourseListContract.ICourseListModel) mModel).getCourseList(page, pageSize,currentClassifyId);

        }
    }

    @Override
    public void initClassify(int classifyId) {
        this.currentClassifyId=classifyId;
    }
}
