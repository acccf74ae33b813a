/*
 * Drives the chapter screen: it loads chapter info, requests a Bjy token to play or download one
 * lesson, batch-requests tokens to download several lessons, and fetches share info. The chapter
 * info from getChapterInfo is kept in data and passed along with every token result and every
 * download, so those paths see null until it has arrived. Each request goes through
 * RetrofitManager.request and registers its subscription with addSubscribe. A batch download asks
 * the view for confirmation on a connected network that is not Wi-Fi, and starts directly
 * otherwise.
 */
package com.baijiayun.weilin.module_course.mvp.presenter;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.basic.utils.AppUtils;
import com.baijiayun.weilin.module_course.bean.CourseChapterInfo;
import com.baijiayun.weilin.module_course.bean.CoursePeriodsItem;
import com.baijiayun.weilin.module_course.mvp.contract.CourseChapterContract;
import com.baijiayun.weilin.module_course.mvp.model.CourseChapterModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import www.baijiayun.module_common.bean.BjyTokenBean;
import www.baijiayun.module_common.bean.BjyTokenData;
import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.model.RemoteApi;
import www.baijiayun.module_common.helper.DownloadHelper;
import www.baijiayun.module_common.helper.NetworkUtils;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.http.observer.ResultObserver;

public class CourseChapterPresenter extends CourseChapterContract.AbstractCourseChapterPresenter {
    /**
     * Last chapter info received; getChapterInfo's onSuccess sets it with its course id filled in,
     * and the token and download paths read it.
     */
    private CourseChapterInfo data;
    /**
     * Common RemoteApi model, used here only for share info.
     */
    private final RemoteApi mCommonModel;

    public CourseChapterPresenter(CourseChapterContract.ICourseChapterView mView) {
        this.mView = mView;
        this.mModel = new CourseChapterModel();
        this.mCommonModel = new RemoteApi();
    }

    @Override
    public void getChapterInfo(String id, int courseType, boolean isShowLoading) {
        RetrofitManager.getInstance().request(((CourseChapterContract.ICourseChapterModule) mModel).getChapterInfo(id), new HttpObserver<Result<CourseChapterInfo>>() {
            @Override
            public void onFail(ApiException e) {
                mView.showToastMsg(e.getMessage());
                mView.closeLoadV();
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(Result<CourseChapterInfo> result) {
                mView.closeLoadV();
                data = result.getData();
                // The requested id is written into the bean, so later token and download calls
                // that receive data have it.
                data.setCourseId(id);
                mView.showTopInfo(data);
                mView.showBottomCourseInfo(data.getDetail(), data.getDatum(), data);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onPreRequest() {

            }
        });
    }

    @Override
    public void play(String videoId, CoursePeriodsItem courseInfoChildData) {
        getBjyToken(videoId, false, courseInfoChildData);
    }

    @Override
    public void getBjyToken(String videoId, boolean isDown, CoursePeriodsItem courseInfoChildData) {
        // Needs a current user, because that user's phone is sent with the token request.
        UserLoginBean bean = UserLoginManager.getInstance().getCurrentUser();
        // The loading text appears before the request is built, and both onFail and onSuccess
        // close it.
        mView.showLoadV("请求中.....");
        RetrofitManager.getInstance().request(((CourseChapterContract.ICourseChapterModule) mModel).getBjyToken(videoId, bean.getUserPhone()), new ResultObserver<Result<BjyTokenBean>>() {

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(Result<BjyTokenBean> bjyTokenBeanResult) {
                mView.closeLoadV();
                // The token list, the isDown flag, the period item and the stored chapter info go
                // back to the view together, so the view can tell play from download.
                mView.SuccessBjyToken(bjyTokenBeanResult.getData().getList(), isDown, courseInfoChildData, data);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //APP 批量获取播放码（视频ID）
    @Override
    public void getAppRoomCodeBatch(List<CoursePeriodsItem> selectedItems) {
        // convert joins the period ids into one comma-separated string, and the current user's
        // phone is sent with them.
        UserLoginBean userBean = UserLoginManager.getInstance().getCurrentUser();
        String userPhone = userBean.getUserPhone();
        RetrofitManager.getInstance()
                .request(((CourseChapterContract.ICourseChapterModule) mModel).getAppRoomCodeBatch(convert(selectedItems), userPhone), new HttpObserver<ListResult<BjyTokenData>>() {
                    @Override
                    public void onFail(ApiException e) {
                        mView.closeLoadV();
                        mView.showToastMsg(e.getMessage());
                    }

                    @Override
                    public void onSuccess(final ListResult<BjyTokenData> result) {
                        mView.closeLoadV();
                        // list is sorted in place, so the view or download receives this reordered
                        // list.
                        List<BjyTokenData> list = result.getList();
                        // Tokens are sorted by chapter id and the selection by period id, so index i in
                        // each list refers to the same lesson. This holds only if the server
                        // returns one token per selected item. Chapter ids must parse as ints.
                        Collections.sort(list, new Comparator<BjyTokenData>() {
                            @Override
                            public int compare(BjyTokenData bjyTokenData, BjyTokenData t1) {
                                // Example: chapter ids "7" and "3" compare as 7 - 3 = 4, so "3"
                                // sorts first.
                                return Integer.parseInt(bjyTokenData.getCourseChapterId()) - Integer.parseInt(t1.getCourseChapterId());
                            }
                        });
                        // selectedItems is the caller's list and is reordered in place as well.
                        Collections.sort(selectedItems, new Comparator<CoursePeriodsItem>() {

                            @Override
                            public int compare(CoursePeriodsItem bjyTokenData, CoursePeriodsItem t1) {
                                // getPeriodsId is turned into a String and then parsed, so it must
                                // print as an integer.
                                return Integer.parseInt(String.valueOf(bjyTokenData.getPeriodsId())) - Integer.parseInt(String.valueOf(t1.getPeriodsId()));
                            }
                        });
                        // Confirmation is asked only on a connected non-Wi-Fi network; offline or
                        // on Wi-Fi the download starts at once.
                        if (NetworkUtils.isNetworkConnected(AppUtils.getContext()) && !NetworkUtils.isWifi(AppUtils.getContext())) {
                            // Total is the sum of each token's getSize; for example sizes 100, 250
                            // and 50 give 400, which the confirm dialog receives.
                            long allBytes = 0l;
                            for (BjyTokenData tokenBean : list) {
                                allBytes += tokenBean.getSize();
                            }
                            mView.showDownloadConfirmDialog(allBytes, list, selectedItems);
                        } else {
                            download(list, selectedItems);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        addSubscribe(disposable);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onPreRequest() {
                        mView.showLoadV();
                    }
                });
    }

    @Override
    public void download(List<BjyTokenData> list, List<CoursePeriodsItem> selectedItems) {
        // Pairs tokens and periods by index after both sorts, so selectedItems must hold at least
        // list.size() entries; each pair goes to DownloadHelper with the stored chapter info.
        for (int i = 0; i < list.size(); i++) {
            CoursePeriodsItem item = selectedItems.get(i);
            DownloadHelper.downloadVideo(list.get(i), data, item);
        }
        // Shown once, after the loop has handed every pair to DownloadHelper.
        mView.showToastMsg("已加入课程缓存");
    }

    @Override
    public void getShareInfo(String courseId) {
        // courseId must parse as an int before the request is built; the second argument to
        // getShareInfo is fixed at 1.
        RetrofitManager.getInstance().request(mCommonModel.getShareInfo(Integer.parseInt(courseId), 1), new HttpObserver<Result<ShareInfo>>() {
            @Override
            public void onComplete() {
                // Loading closes in onComplete and onFail, not in onSuccess, which only passes the
                // data to the view's share.
                mView.closeLoadV();
            }

            @Override
            public void onFail(ApiException e) {
                mView.showToastMsg(e.getMessage());
                mView.closeLoadV();
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(Result<ShareInfo> result) {
                mView.share(result.getData());
            }
        });
    }

    /**
     * Joins period ids with commas and drops the trailing one: ids 4, 9 and 12 give "4,9,12", and
     * an empty list gives an empty string.
     */
    private String convert(List<CoursePeriodsItem> selectedItems) {
        StringBuilder sb = new StringBuilder();
        for (CoursePeriodsItem item : selectedItems) {
            sb.append(item.getPeriodsId()).append(",");
        }
        if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }
}
