/*
 * Fetches a lesson's video token and the course outline in pages for the outline view, tracking
 * which pages have been loaded above and below the last-studied page.
 * getCourseOutlineLastStudyPage seeds the shared page, topLoad and loadPage fields, and
 * getCourseOutline then reads and moves them for loading upward (type 1), reloading the current
 * page (type 2) or loading downward (type 3). Each outline response is passed through convertList,
 * which inserts a header row before every item that carries a child title. All requests register
 * their Disposable through addSubscribe, and results go back to the view.
 */
package com.baijiayun.weilin.module_course.mvp.presenter;

import android.text.TextUtils;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxBean;
import com.baijiayun.weilin.module_course.bean.CourseDetailBean;
import com.baijiayun.weilin.module_course.bean.CourseOutLinePageNumBean;
import com.baijiayun.weilin.module_course.bean.CourseOutlineBean;
import com.baijiayun.weilin.module_course.bean.CoursePeriodsItem;
import com.baijiayun.weilin.module_course.mvp.contract.CourseOutContranct;
import com.baijiayun.weilin.module_course.mvp.model.CourseOutTokenModel;
import com.nj.baijiayun.logger.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import www.baijiayun.module_common.bean.BjyTokenBean;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.http.observer.ResultObserver;

public class CourseOutTokenPresenter  extends CourseOutContranct.CourseOutTokenPresenter {

    public CourseOutTokenPresenter(CourseOutContranct.CourseOutTokenView  mView){
        this.mView=mView;
        this.mModel=new CourseOutTokenModel();
    }

    /**
     * 获取BjyToken
     *
     * @param videoId
     */
    @Override
    public void getBjyToken(String videoId, boolean isDown, CoursePeriodsItem courseInfoChildData) {
        // The logged-in user's phone is sent with the video id, so a user must be logged in before
        // this is called.
        UserLoginBean mUserLoginBean= UserLoginManager.getInstance().getCurrentUser();
        mView.showLoadV("请求中.....");
        RetrofitManager.getInstance().request(((CourseOutContranct.CourseOutTokenModel)mModel).getBjyToken(videoId, mUserLoginBean.getUserPhone()), new ResultObserver<Result<BjyTokenBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result<BjyTokenBean> result) {
                mView.closeLoadV();
                // isDown and the lesson item are not used here; they are handed back with the
                // token list so the view knows which lesson the token is for and whether it is for
                // download.
                mView.SuccessBjyToken(result.getData().getList(),isDown,courseInfoChildData);
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * page is the last-studied page, topLoad the next page to load above it and loadPage the next
     * page to load below it; all three stay 0 until getCourseOutlineLastStudyPage succeeds.
     */
    int page;
    int topLoad;

    int loadPage;


    /**
     * 获取课程大纲数据
     *
     * @param courseId
     */
    @Override
    public void getCourseOutline(int courseId,int type) {
        // Any type other than 1, 2 or 3 requests page 1; type 1 falls back to page 1 once topLoad
        // reaches 0 or below, e.g. last-studied page 2 gives topLoad 1, then 0 after one upward
        // load.
        int reqPAGE=1;
        if (type==1){
            reqPAGE=topLoad>0?topLoad:1;
        }
        if (type==2){
            reqPAGE=page;
        }
        if (type==3){
            reqPAGE=loadPage;
        }
        RetrofitManager.getInstance().request(((CourseOutContranct.CourseOutTokenModel)mModel).getCourseOutline(courseId,reqPAGE), new ResultObserver<Result<CourseOutlineBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result<CourseOutlineBean> result) {
                //发送消息
                RxBus.getInstanceBus().post(new RxBean("course_outline_page",String.valueOf(topLoad)));
                CourseOutlineBean mListBean=result.getData();
                // The copy keeps the server's items without headers, because convertList inserts
                // headers into the response list itself.
                List<CourseDetailBean.ListBean> oldList=new ArrayList<>(mListBean.getList());
                // The counters move only after a successful response, so a failed request leaves
                // them pointing at the same page to retry.
                if (type==1){
                    topLoad--;
                }
                if (type==3){
                    loadPage++;
                }
                //page<总页数 就显示更多
                boolean ispage=(  (   loadPage-1   )*  mListBean.getLimit()  <mListBean.getTotal()   );
                //将list数据转换
                mView.dataSuccess(oldList,convertList(mListBean.getList()), ispage,type,topLoad,loadPage);
      }

            @Override
            public void onFail(ApiException e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取课程大纲数据 根据当前的页数
     *
     * @param courseId
     */
    @Override
    public void getCourseOutlineByPage(int courseId,int currentPage) {
        RetrofitManager.getInstance().request(((CourseOutContranct.CourseOutTokenModel)mModel).getCourseOutline(courseId,currentPage), new ResultObserver<Result<CourseOutlineBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result<CourseOutlineBean> result) {
                CourseOutlineBean mListBean=result.getData();
                // Here the copy itself gets the header rows, and the view receives only the
                // converted list.
                List<CourseDetailBean.ListBean> oldList=new ArrayList<>(mListBean.getList());
                //将list数据转换
                mView.dataSuccess(convertList(oldList));
            }

            @Override
            public void onFail(ApiException e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }



    @Override
    public void getCourseOutlineLastStudyPage(int courseId, int pageSize) {
        RetrofitManager.getInstance().request(((CourseOutContranct.CourseOutTokenModel)mModel).getCourseOutlineLastStudyPage(courseId,pageSize),
                new ResultObserver<Result<CourseOutLinePageNumBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Result<CourseOutLinePageNumBean> result) {
                CourseOutLinePageNumBean mCourseOutlinePageNumBean=result.getData();

                // For last-studied page 3 this sets page 3, loadPage 4 and topLoad 2, so later
                // loads go outward from the page shown first.
                page=mCourseOutlinePageNumBean.getPage();
                loadPage=mCourseOutlinePageNumBean.getPage()+1;
                topLoad=mCourseOutlinePageNumBean.getPage()-1;

                mView.pageData(mCourseOutlinePageNumBean.getPage(),
                        mCourseOutlinePageNumBean.getLimit());
            }

            @Override
            public void onFail(ApiException e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTopLoad() {
        return topLoad;
    }

    public void setTopLoad(int topLoad) {
        this.topLoad = topLoad;
    }

    public int getLoadPage() {
        return loadPage;
    }

    public void setLoadPage(int loadPage) {
        this.loadPage = loadPage;
    }



    /**
     * 往课程大纲中插部分数据
     *@param list
     */
    private List<CourseDetailBean.ListBean> convertList(List<CourseDetailBean.ListBean> list){
        //用来存储这次新的数据
        List<CourseDetailBean.ListBean> newDatas = new ArrayList<>();
        // 定义一个map来补全数据   key=插入的位置 value=插入的对象
        Map<Integer, CourseDetailBean.ListBean> map = new LinkedHashMap<>();
        // Empty or null input returns null, not an empty list, so the view can receive null.
        if (list==null||list.size()==0){
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            // A header row copies the item's child title and id and is marked with view type -1.
            if (!TextUtils.isEmpty(list.get(i).getChildTitle())){
                CourseDetailBean.ListBean dataBean = new CourseDetailBean.ListBean();
                dataBean.setChildTitle(list.get(i).getChildTitle());
                dataBean.setViewType(-1);
                dataBean.setId(list.get(i).getId());
                newDatas.add(dataBean);
                //  指定在i+大分组的下标
                map.put(map.size() + i , dataBean);
            }
        }
        Iterator<Map.Entry<Integer, CourseDetailBean.ListBean>> iterator = map.entrySet().iterator();
        Map.Entry<Integer, CourseDetailBean.ListBean> entry;

        // LinkedHashMap keeps the keys in ascending order, so each insert lands where the earlier
        // inserts have already shifted the list: [A, B, C] becomes [H1, A, B, C] and then [H1, A,
        // B, H2, C].
        while(iterator.hasNext()){
            entry = iterator.next();
            Logger.log("zhangsan insert position item.getKey()= "+entry.getKey());
            list.add(entry.getKey(),entry.getValue());
        }
        return list;
    }

}
