package com.baijiayun.groupclassui.global;

/**
 * Keys into IRouter. Each key can have both a stored value (setObjectByKey) and one BehaviorSubject
 * (getSubjectByKey). The two are independent. RouterImpl uses the keys only as HashMap keys and
 * compares them with ==, so the order of declaration has no meaning there. Its clear() keeps the
 * subjects of ReminderMessage, ReminderErrorMessage, ReminderBlackboardPage and GraphDrawEnable
 * and drops the rest. Renaming or removing one of those four changes which subscribers keep
 * receiving after a clear.
 */
public enum EventKey {

    HelpWindow,
    SettingWindow,
    CloseDialog,
    ReEnterDialog,
    /*侧边栏,聊天窗口*/
    DisplayChat,
    /*侧边栏,护眼模式*/
    DisplayEyeCare,
    /*侧边栏,举手列表,人员列表*/
    DisplayUserList,
    /*全体禁麦*/
    ForbidHandsUp,
    /*开启关闭分组管理器*/
    DisplayWindowGroupManage,
    /*解散全部小组*/
    DisplayWindowAllDissolve,
    /*未分组成员列表*/
    UngroupSelectedList,
    /*进入分组人员列表*/
    JoiningGroupList,
    /*解散所有分组*/
    GroupDissolveAllEnable,
    /*单击屏幕，向业务层分发*/
    BgSingleTapConfirmed,
    /*开启框选模式*/
    SelectModeEnable,
    /*开启画线模式*/
    DrawLineModeEnable,
    /*开启图形菜单*/
    GraphMenuEnable,
    /*开启画图模式*/
    GraphDrawEnable,
    /*开启画出激光动画*/
    LaserDrawEnable,
    /*开启位图*/
    GraphBitmapEnable,
    /*选中的位图图形列表*/
    BitmapShapeSelected,
    /*更新位图所在图层顺序*/
    BitmapShapeLayerSwitch,
    /*缩放位图列表*/
    BitmapShapeScale,
    /*画字模式*/
    DrawTextEnable,
    /*删除位图列表*/
    BitmapShapeErase,
    /*设置图形列表*/
    BitmapShapeList,
    /*开启课件管理*/
    CoursewareManageEnable,
    DrawTextSizeEnable,
    ToolBox,
    /*web dialog 打开相关*/
    OpenBrowserWindow,
    CloseBrowserDialog,
    OpenRandomSelectWindow,
    /*网络异常提示*/
    NetworkTipsDialog,
    /*分组管理LAYOUT*/
    GroupManageLayout,
    /*课件管理-删除互动课件提示*/
    CoursewareH5DocumentDeleteConfirm,
    /*课件管理-位图转形状图形确认*/
    CouresewareBitmapShapeConfirm,
    /*课件管理-打开系统文件*/
    OpenSystemFile,
    /*课件管理-上传ppt*/
    UploadPPTPath,
    /*画笔*/
    DrawTextSend,
    DrawWidthChange,
    CustomGraphWidthChange,
    GraphSelectEraseMode,
    GraphEraseMode,
    DrawColorChange,
    DrawColorAllChange,
    CachePaintColorMap,
    IsChangedPaintColor,
    DrawTextSizeChange,
    /*窗口最大化开始*/
    SetMaximumWindowOn,
    /*窗口最大化结束*/
    SetMaximumWindowOff,
    /*关闭PPT窗口*/
    ClosePPTWindow,
    /*重定位PPT*/
    RepositionPPTWindow,
    /*将PPT放到层级最高*/
    PPTWindowBringToFront,
    /*关闭视频窗口*/
    CloseVideoWindow,
    /*工具菜单重置*/
    ResetToolbarStatus,
    /*窗口移动开始*/
    MoveVideoWindow,
    /*窗口移动结束,恢复窗口状态*/
    StickVideoWindow,
    /*同步播放器窗口*/
    SyncPlayerView,
    /*播放器窗口添加*/
    PlayerViewAdd,
    /*播放器窗口移除*/
    PlayerViewRemove,
    /*窗口位置改变*/
    PlayerViewReposition,
    /*窗口贴紧*/
    PlayerViewStick,
    /*播放器窗口伸展*/
    SetFullScreenWindowOn,
    /*播放器窗口收缩*/
    SetFullScreenWindowOff,
    /*移除全屏窗口*/
    RemoveFullScreenWindow,
    ReEnterRoomSuccess,
    /*聊天消息接收*/
    ChatMessageReceived,
    /*允许媒体权限*/
    AllowMediaPermissions,
    /*显示视频菜单 */
    ShowVideoMenu,
    /*隐藏视频菜单 */
    HideVideoMenu,
    /*重新定位视频菜单*/
    RepositionVideoMenu,
    /*保存所有白板窗口*/
    AllDocViewList,
    /*保存所有视频窗口*/
    AllPlayerViewList,
    /*保存所有课件片段窗口*/
    AllSnippetViewList,
    /*激光全屏*/
    LaserLayerFullScreen,
    /*奖杯*/
    ShowAward,
    /*恢复奖励*/
    ShowAwardTransfer,
    /*黑板的提醒*/
    ReminderBlackboardPage,
    /*信息之类的 */
    ReminderMessage,
    /*错误信息*/
    ReminderErrorMessage,
    /*清除toolbar的window */
    ClearToolbarWindow,
    /*踢出确认*/
    KickOutConfirm,
    /*local音视频状态值*/
    LocalAVState,
    /*桌面共享*/
    DesktopShare,

    //===========================================sbb
    /*打开选择img的dialog*/
    SbbOpenWindow,
    /*关闭所有sbb本地声音*/
    SbbCloseAllLocalWindow,
    /*显示sbb ToolBarWindow*/
    SbbShowToolBarWindow,
    /*添加sbb的窗口*/
    SbbAddWindow,
    /*也就是SbbAddWindow关掉*/
    SbbCloseWindow,
    SbbRepositionWindow,
    SbbBringToFront,
    SbbShowName,

    /*丢包率设置*/
    NetWorkLossRateNotify,

    /*抢答器*/

    /*响应器下发*/
    Responder,
    /*响应器结果*/
    ResponderRecord,
    /*老师定时器，决定学生响应器是否能用*/
    TeacherTimerWindow,
    /*老师抢答器*/
    TeacherAnswererWindow,
    /*学生抢答器*/
    StudentAnswererWindow,
    /*激光显示状态*/
    LaserShowState,
    /*课后答题窗口*/
    OpenExpressionReportActivity,
    /*关闭答题窗口*/
    CloseExpressionReportActivity,
    /*关闭收起答题弹框*/
    CloseQuizDialog,
    /*画字编辑*/
    EditTextShape,

    GroupAward,

    Action2ShapeSelected,
    /*当前选中的工具栏Item*/
    ToolbarItemSelected,
    /*更新一对一复杂PPT View*/
    UpdatePPTView,
    /*恢复按钮现在EventKey习惯KEY*/
    ResumeButton,
    /*恢复按钮EventKey*/
    OneResumeButton,
    /*移除所有黑板占位视频*/
    RemoveAllBlackboardVideoWindow,
    /*黑板上的视频窗口*/
    VideoWindowToBlackboard,
    /*nutella*/
    ShowQrCode,
    NoteSelfActive,
    StudyRoomSwitch,
    StudyRankList,
    StudyStatusHangUp,
    StudyReEnterRoom,
    StudyStatusForHelping,
    StudyStatusTutor,

    RollCallWindow,
    ShowRollCallDot
}
