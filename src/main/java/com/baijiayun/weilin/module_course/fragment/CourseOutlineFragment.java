/*
 * Shows a course's outline as an expandable list of chapters with their lessons. The list is
 * filled page by page from the presenter and kept in step with the local download state. Each
 * loaded page comes back through dataSuccess, which prepends, replaces or appends it in
 * chapterCheckableWrappers and listBeans according to the request mode: 1 from pull-to-refresh, 2
 * from refresh or pageData, 3 from load-more. Lesson taps either toggle selection in edit mode or
 * hand the lesson to CourseChapterActivity to play or download. A practice tap opens a web page
 * and remembers the lesson, its chapter and the page, so that later data can update that lesson
 * and reopen its chapter.
 */
package com.baijiayun.weilin.module_course.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.adapter.recyclerview.ExpandableRecyclerAdapter;
import com.baijiayun.basic.helper.RefreshUtils;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxBean;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.activity.CourseChapterActivity;
import com.baijiayun.weilin.module_course.adapter.CourseChapterAdapter;
import com.baijiayun.weilin.module_course.bean.ChapterCheckableWrapper;
import com.baijiayun.weilin.module_course.bean.CourseChapterInfo;
import com.baijiayun.weilin.module_course.bean.CourseDetailBean;
import com.baijiayun.weilin.module_course.bean.CoursePeriodsItem;
import com.baijiayun.weilin.module_course.direction.TopDecoration;
import com.baijiayun.weilin.module_course.direction.VirtualFamily;
import com.baijiayun.weilin.module_course.mvp.contract.CourseOutContranct;
import com.baijiayun.weilin.module_course.mvp.presenter.CourseOutTokenPresenter;
import com.google.android.material.appbar.AppBarLayout;
import com.nj.baijiayun.downloader.DownloadManager;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.activity.BjyWebActivity;
import www.baijiayun.module_common.bean.BjyTokenData;
import www.baijiayun.module_common.bean.CheckedWrapper;
import www.baijiayun.module_common.webview.LoginRequiredFragment;
import www.baijiayun.module_common.helper.UserLoginManager;

public class CourseOutlineFragment extends LoginRequiredFragment<CourseOutTokenPresenter>
    implements CourseOutContranct.CourseOutTokenView, AppBarLayout.OnOffsetChangedListener {
  private String courseId;
  /**
   * Chapter id to reopen after a practice page; set in onAfterSchoolTrainClick and matched against
   * chapter ids in dataSuccess while the adapter's after-expand flag is on.
   */
  private int expandID;
  public static final int REQUEST_AFTER_SCHOOL_PRACTICE = 0X12;
  /**
   * Chapters accumulated over all loaded pages, in display order; dataSuccess grows or replaces
   * this list and hands the whole of it to the adapter each time.
   */
  List<ChapterCheckableWrapper> chapterCheckableWrappers = new ArrayList<>();
  private LinearLayoutManager layoutManager;
  private CourseChapterAdapter mAdapter;
  private RecyclerView mRecyclerView;
  private FrameLayout mFramelayout;
  private Disposable disposable;
  private SmartRefreshLayout swipeRefreshLayout;
  /**
   * Raw chapters kept in the same order as chapterCheckableWrappers, passed whole to the activity
   * when a lesson is played.
   */
  private List<CourseDetailBean.ListBean> listBeans;
  /**
   * Periods id of the lesson whose practice was opened last; empty until the first practice tap.
   */
  private String trainId = "";
  /**
   * Presenter page that was current at the last practice tap, reloaded by refreshPractice; -1
   * until then.
   */
  private int trainPage = -1;

  public static CourseOutlineFragment newInstance(String courseId) {
    CourseOutlineFragment fragment = new CourseOutlineFragment();
    Bundle bundle = new Bundle();
    bundle.putString("courseId", courseId);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Broadcasts a chapter id under the key expandID; the subscriber registered in registerListener
   * reacts to that key by clearing every chapter's expand flag and refreshing the list.
   */
  private void sendMessage(String expandPosition){
    RxBus.getInstanceBus().post(new RxBean("expandID",expandPosition));
 }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

  }

  /**
   * Wraps each raw chapter for the adapter, starting collapsed, with viewType -1 mapped to true.
   * Lessons are numbered from 1 within their chapter. The last lesson flagged as last watched sets
   * index and childIndex to its chapter's position in oldList and its own position, so a flag on
   * the second lesson of the third chapter gives index 2 and childIndex 1.
   */
  private List<ChapterCheckableWrapper> transformList(List<CourseDetailBean.ListBean> oldList) {
    List<ChapterCheckableWrapper> newList = new ArrayList<>();
    List<CoursePeriodsItem> itemList = new ArrayList<>();
    for (int i = 0; i < oldList.size(); i++) {
      CourseDetailBean.ListBean oldChapter = oldList.get(i);
      CourseChapterInfo.ChapterWrapper chapterWrapper = new CourseChapterInfo.ChapterWrapper();
      chapterWrapper.setId(oldChapter.getId());
      chapterWrapper.setTitle(oldChapter.getTitle());
      chapterWrapper.setChild_title(oldChapter.getChildTitle());
      chapterWrapper.setViewType(oldChapter.getViewType() == -1);
      chapterWrapper.setExpand(false);
      // A chapter without lessons gets the empty list, so the loop below and the adapter see an
      // empty child list rather than null.
      if (null == oldChapter.getChild()) {
        oldChapter.setChild(itemList);
      }
      for (int j = 0; j < oldChapter.getChild().size(); j++) {
        ((CoursePeriodsItem) oldChapter.getChild().get(j)).setPrefix(j + 1);
        if (((CoursePeriodsItem) oldChapter.getChild().get(j)).isLastWatch()) {
          index = i;
          childIndex = j;
        }
      }
      chapterWrapper.setChild(oldChapter.getChild());
      ChapterCheckableWrapper wrapper = new ChapterCheckableWrapper(chapterWrapper);
      newList.add(wrapper);
    }
    return newList;
  }


  @Override
  public void dataSuccess(List<CourseDetailBean.ListBean> allData, List<CourseDetailBean.ListBean> datas,
      boolean hasMoreData, int mode, int mCurrentPageIndex, int totalPage) {
    // A page index below 1 means no earlier page is left to pull, so the activity's scrolling is
    // locked and pull-to-refresh is turned off.
    if (mCurrentPageIndex < 1) {
      ((CourseChapterActivity) mActivity).lockScroll();
      swipeRefreshLayout.setEnableRefresh(false);
    }
    // Mode 1 puts the page before what is already loaded, mode 2 replaces everything, and any
    // other mode appends.
    if (mode == 1) {
      if (mCurrentPageIndex >= 0) {
        chapterCheckableWrappers.addAll(0, transformList(datas));
        listBeans.addAll(0, allData);
      }
    } else if (mode == 2) {
      chapterCheckableWrappers.clear();
      chapterCheckableWrappers.addAll(transformList(datas));
      listBeans.clear();
      listBeans.addAll(allData);
    } else {

      chapterCheckableWrappers.addAll(transformList(datas));
      listBeans.addAll(allData);
    }
    mAdapter.addItems(chapterCheckableWrappers);
    RefreshUtils.getInstance().finishLoading(true, swipeRefreshLayout);
    swipeRefreshLayout.setEnableLoadMore(hasMoreData);


    // After a practice page, reopen the chapter whose id is expandID: flag it expanded, announce
    // its id on the bus, then find its parent wrapper in the adapter.
    if (mAdapter.isAfterExpand()) {
      for (int i = 0; i < chapterCheckableWrappers.size(); i++) {
        int id = chapterCheckableWrappers.get(i).getChapter().getId();
        if (expandID == id) {
          chapterCheckableWrappers.get(i).getChapter().setExpand(true);
          sendMessage(String.valueOf(id));
          List<ExpandableRecyclerAdapter.ParentWrapper<ChapterCheckableWrapper, CheckedWrapper<CoursePeriodsItem>>> parentList = mAdapter.getParentItems();
          for (int j = 0; j < parentList.size(); j++) {
            int position = mAdapter.getParentItems().indexOf(parentList.get(j));
            if (parentList.get(j).getParentItem().getParentItemId() == expandID) {
              // The parent is marked collapsed and the expansion is posted to the main looper, so
              // it runs only after the notify call later in this method has refreshed the rows.
              parentList.get(j).setExpanded(false);
              int finalJ = j;
              int finalPosition = position;
              new Handler(getActivity().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                  mAdapter.expandParentItem(
                      parentList.get(finalJ),
                      finalPosition);
                  mAdapter.notifyParentChanged(finalPosition);
                }
              });
              break;
            }
          }
        }
      }
    }
    // A mode 1 prepend reports the first datas.size() rows as inserted, starting at position 0.
    // Any other load refreshes the whole list.
    if (mode == 1 && mCurrentPageIndex >= 0) {
      mAdapter.notifyItemRangeInserted(0, datas.size());
    } else {
      mAdapter.notifyDataSetChanged();
    }

    // Acts only on a load that found a last-watched lesson while record is still true. It calls
    // the activity's expand(false), expands that chapter and scrolls to index + childIndex; index
    // 2 and childIndex 1 scroll to position 3.
    if (index != -1 && record) {
      ((CourseChapterActivity) mActivity).expand(false);
      mAdapter.expandParentItem(
          mAdapter.getParentItems().get(index),
          index);
      mRecyclerView.getLayoutManager().scrollToPosition(index + childIndex);
      record = false;
    }


  }


  /**
   * Updates the practice lesson after new data arrives. It finds the lesson whose periods id
   * equals trainId and copies the number from the result lesson with that id. It then refreshes,
   * expands that chapter and scrolls to chapter position plus lesson position. If no lesson
   * matches, both indexes stay 0, so the first chapter is expanded and the list scrolls to the
   * top.
   */
  @Override
  public void dataSuccess(List<CourseDetailBean.ListBean> result) {

    int index1 = 0;
    int index2 = 0;

    List<ChapterCheckableWrapper> items = chapterCheckableWrappers;

    for (int i = 0; i < items.size(); i++) {
      List<CheckedWrapper<CoursePeriodsItem>> goodses = items.get(i).getChildList();
      for (int j = 0; j < goodses.size(); j++) {

        if (goodses.get(j).getData().getPeriodsId().equals(trainId)) {

          for (CourseDetailBean.ListBean chapterWrapper : result) {
            // Only the result lesson with the same periods id supplies the new number.
            if (chapterWrapper.getChild() == null) {
              continue;
            }
            for (CoursePeriodsItem goods : chapterWrapper.getChild()) {
              if (trainId.equals(goods.getPeriodsId())) {
                goodses.get(j).getData().setNumber(goods.getNumber());
              }
            }
          }
          index1 = i;
          index2 = j;
          break;
        }
      }
    }

    mAdapter.notifyDataSetChanged();
    mAdapter.expandParentItem(
        mAdapter.getParentItems().get(index1),
        index1);
    mRecyclerView.getLayoutManager().scrollToPosition(index1 + index2);
  }

  @Override
  public boolean isLazyFragment() {
    return false;
  }

  public List<CoursePeriodsItem> getSelectedItems() {
    return mAdapter.getSelectedItems();
  }

  public void highLightChapter(String chapterId) {
    mAdapter.setHighLightChapter(chapterId);
  }

  @Override
  public void initView() {
    super.initView();
    listBeans = new ArrayList<>();
    setContentView(R.layout.course_fragment_out_chapter_layout);
    mRecyclerView = getViewById(R.id.recyclerView);
    swipeRefreshLayout = getViewById(R.id.refreshLayout);
    RefreshUtils.getInstance().defaultRefreSh(getActivity(), swipeRefreshLayout);
    // Load-more stays off until dataSuccess learns whether more pages exist.
    swipeRefreshLayout.setEnableLoadMore(false);
    swipeRefreshLayout.setEnableRefresh(true);

    mFramelayout = getViewById(R.id.framelayout);
    layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    mAdapter = new CourseChapterAdapter(mActivity);
    mRecyclerView.setAdapter(mAdapter);
    // Set by newInstance; every presenter request parses it as an int, so a non-numeric id throws
    // NumberFormatException there.
    courseId = getArguments().getString("courseId");

    // Attach the locally known download state to each lesson of the outline
    disposable = DownloadManager
        .queryDownloads((LifecycleOwner) this, courseId,
            new DownloadManager.DownloadType[]{DownloadManager.DownloadType.TYPE_PLAY_BACK,
                DownloadManager.DownloadType.TYPE_VIDEO},
            (Integer[]) null)
        .asFlowable()
        .subscribe(new Consumer<List<DownloadItem>>() {
          // Runs on each emission of the download query. Each lesson gets the first download item
          // whose item id equals its periods id, and lessons without a match keep whatever item
          // they already had.
          @Override
          public void accept(List<DownloadItem> items) throws Exception {
            for (ExpandableRecyclerAdapter.ParentWrapper<ChapterCheckableWrapper, CheckedWrapper<CoursePeriodsItem>> r : mAdapter.getParentItems()) {
              int size = r.getParentItem().getChildList().size();
              Logger.debug(size + "\u4e2asize");
              List<CheckedWrapper<CoursePeriodsItem>> itemList = r.getParentItem().getChildList();
              if (itemList != null) {
                for (CheckedWrapper item : itemList) {
                  for (DownloadItem downloadItem : items) {
                    if (((CoursePeriodsItem) item.getData()).getPeriodsId().equals(downloadItem.getItemId())) {
                      ((CoursePeriodsItem) item.getData()).setDownloadItem(downloadItem);
                      break;
                    }
                  }

                }
              }
            }
            mAdapter.notifyDataSetChanged();
          }
        });

    mRecyclerView.addItemDecoration(new TopDecoration(new VirtualFamily() {

      // Walks back from the row above position to the nearest chapter row and returns its
      // position, stopping at 0 if none is found. For rows chapter, lesson, lesson, chapter,
      // lesson, position 4 gives 3 and position 2 gives 0.
      @Override
      public int childParentPosition(int position) {
        while (position > 0) {
          position--;
          if (isParentType(position)) {
            break;
          }
        }
        return position;
      }

      @Override
      public boolean isParentType(int positon) {
        return mAdapter.getItems().get(positon) instanceof ExpandableRecyclerAdapter.ParentWrapper;
      }

      @Override
      public boolean isChildType(int positon) {
        return !(mAdapter.getItems().get(positon) instanceof ExpandableRecyclerAdapter.ParentWrapper);
      }

      @Override
      public int parentChildren(int positon) {

        return ((ExpandableRecyclerAdapter.ParentWrapper<ChapterCheckableWrapper, CheckedWrapper<CoursePeriodsItem>>) mAdapter
            .getItems()
            .get(positon))
            .isExpanded() ? ((ExpandableRecyclerAdapter.ParentWrapper<ChapterCheckableWrapper, CheckedWrapper<CoursePeriodsItem>>) mAdapter
            .getItems()
            .get(positon))
            .getParentItem()
            .getChildList()
            .size()
            : 0;


      }
    }, mRecyclerView, layoutManager, mFramelayout));


  }

  @Override
  protected void registerListener() {
    super.registerListener();

    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

      }

      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

      }
    });

    RxBus.getInstanceBus().registerRxBus(this, RxBean.class, new Consumer<RxBean>() {
      @Override
      public void accept(RxBean rxBean) throws Exception {
        if("expandID".equals(rxBean.getKey())){
          if(chapterCheckableWrappers!=null){
            for (int i=0;i<chapterCheckableWrappers.size();i++){
              chapterCheckableWrappers.get(i).getChapter().setExpand(false);
            }
          }
          mAdapter.notifyDataSetChanged();
       }
      }
    });
    mAdapter.setOnChildClickListener(
        new ExpandableRecyclerAdapter.OnChildClickListener<CheckedWrapper<CoursePeriodsItem>>() {

          @Override
          public void onChildClick(int position, CheckedWrapper<CoursePeriodsItem> data) {
            // In edit mode a tap toggles the lesson's selection and reports the new selected count
            // to the activity; otherwise the activity plays the lesson along with the full list of
            // loaded chapters.
            if (mAdapter.isInEdit()) {
              data.setChecked(!data.isChecked());
              mAdapter.notifyItemChanged(position);
              updateSelectedCount(mAdapter.getSelectedItemCount());
            } else {
              CoursePeriodsItem goods = data.getData();
              ((CourseChapterActivity) mActivity).play(goods, listBeans);
            }
          }
        });


    mAdapter.setOnParentClickListener(new ExpandableRecyclerAdapter.OnParentClickListener<ChapterCheckableWrapper>() {
      @Override
      public void onChildClick(int position, ChapterCheckableWrapper r) {
        if (mAdapter.isInEdit()) {
          Logger.debug("main1", "CourseOutlineFragment 111");
          r.setChecked(!r.isChecked());
          mAdapter.notifyParentChanged(position);
          updateSelectedCount(mAdapter.getSelectedItemCount());
        }
      }
    });
    mAdapter.setParentEditListener(new CourseChapterAdapter.OnParentEditListener() {

      @Override
      public void onParentEditClick(int position, ChapterCheckableWrapper r) {
        if (mAdapter.isInEdit()) {
          Logger.debug("main1", "CourseOutlineFragment 111");
          r.setChecked(!r.isChecked());
          mAdapter.notifyParentChanged(position);
          updateSelectedCount(mAdapter.getSelectedItemCount());
        }
      }

    });

    mAdapter.setOnDownloadClickListener(new CourseChapterAdapter.OnDownloadClickListener() {
      @Override
      public void onDownloadClick(CoursePeriodsItem goods) {
        ((CourseChapterActivity) mActivity).download(goods);

      }

      @Override
      public void onAfterSchoolTrainClick(CoursePeriodsItem goods) {
        // Without a logged-in user, the token and user id go into the URL as empty strings.
        String token = "";
        String uid = "";
        if (UserLoginManager.getInstance().getCurrentUser() != null) {
          token = UserLoginManager.getInstance().getCurrentUser().getUserToken();
          uid = UserLoginManager.getInstance().getCurrentUser().getUid();
        }

        // Kept for the return trip: trainId lets dataSuccess(result) find the lesson, and
        // trainPage lets refreshPractice reload its page.
        trainId = goods.getPeriodsId();
        trainPage = mPresenter.getPage();
        // Completed practice opens the result page, otherwise the practice itself
        if (goods.getComplete_flag() == 2) {
          // Both branches open the common web route for a result under
          // REQUEST_AFTER_SCHOOL_PRACTICE and differ only in the page name, homeworkResult or
          // homeworkIndex.
          ARouter.getInstance()
              .build("/common/web")
              .withString(BjyWebActivity.URL_KEY,
                  getString(R.string.course_homework_host) + "homeworkResult?chapter_id=" + goods.getChapterId()
                      + "&festival_id=" + goods.getId() + "&basis_id=" + courseId + "&report_id="
                      + goods.getReport_id() + "&type=1&path=order-course"
                      + "&app=1&token=" + token + "&user_id=" + uid)
              .withBoolean("needShare", false)
              .withString("title", "")
              .navigation(getActivity(), REQUEST_AFTER_SCHOOL_PRACTICE);
        } else {
          ARouter.getInstance()
              .build("/common/web")
              .withString(BjyWebActivity.URL_KEY, getString(R.string.course_homework_host) + "homeworkIndex?chapter_id=" + goods.getChapterId()
                  + "&festival_id=" + goods.getId() + "&basis_id=" + courseId + "&report_id="
                  + goods.getReport_id() + "&type=1&path=order-course" + "&app=1&token=" + token + "&user_id=" + uid)
              .withBoolean("needShare", false)
              .withString("title", "")
              .navigation(getActivity(), REQUEST_AFTER_SCHOOL_PRACTICE);
        }

        // The chapter id must be numeric or Integer.valueOf throws; with after-expand on, the next
        // dataSuccess reopens that chapter.
        expandID = Integer.valueOf(goods.getChapterId());
        mAdapter.setAfterExpand(true);
      }
    });
    // Load-more requests mode 3 (append) and pull-to-refresh requests mode 1 (prepend), matching
    // the branches in dataSuccess.
    swipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getCourseOutline(Integer.parseInt(courseId),3);

      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getCourseOutline(Integer.parseInt(courseId),1);

      }
    });
  }

  private void updateSelectedCount(int count) {
    if (mActivity instanceof CourseChapterActivity) {
      ((CourseChapterActivity) mActivity).updateSelectedCount(count);
    }
  }

  /**
   * Ignored until initView has created the adapter.
   */
  public void setInEdit(boolean isEdit) {
    if (mAdapter != null) {
      mAdapter.setInEdit(isEdit);
    }
  }

  /**
   * Reloads the page recorded at the last practice tap; trainPage is still -1 if no practice was
   * opened.
   */
  public void refreshPractice() {
    mPresenter.getCourseOutlineByPage(Integer.parseInt(courseId), trainPage);
  }

  @Override
  protected void onDestroyViewLazy() {
    super.onDestroyViewLazy();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (null != disposable) {
      disposable.dispose();
    }
  }

  @Override
  public void pageData(int page, int size) {
    mPresenter.getCourseOutline(Integer.parseInt(courseId),2);
  }

  @Override
  protected void processLogic() {
    super.processLogic();
    // The first outline request uses the presenter's last-study-page call rather than a plain page
    // load.
    mPresenter.getCourseOutlineLastStudyPage(Integer.parseInt(courseId),10);
  }

  @Override
  protected CourseOutTokenPresenter onCreatePresenter() {
    return new CourseOutTokenPresenter(this);
  }

  /**
   * Same mode 2 replacement as pageData, callable from outside.
   */
  public void refresh() {
    mPresenter.getCourseOutline(Integer.parseInt(courseId),2);
  }

  /**
   * Chapter and lesson positions of the last-watched lesson found by transformList; -1 until one
   * is found.
   */
  private int index = -1;

  private int childIndex = -1;
  /**
   * Cleared after the first scroll to the last-watched lesson, so later loads leave the scroll
   * position alone.
   */
  private boolean record = true;

  @Override
  public void SuccessBjyToken(BjyTokenData bjyTokenData, boolean isDownload, CoursePeriodsItem item) {

  }



}
