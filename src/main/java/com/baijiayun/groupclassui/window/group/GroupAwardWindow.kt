/*
 * Shows a floating award badge for the user's group and, on each single tap, toggles an info popup
 * placed beside it in the same parent container. onRoomStatusChange(true) captures that parent and
 * inflates the popup, so it must run before a tap can show anything. showGroupInfoPopupWindow
 * picks the popup's side from the space left in the parent and stores it in groupPopupState. The
 * move listener flips that state near an edge and rewrites the popup margins. Popup text comes
 * from a model rebuilt from the live room's group and award maps on every read.
 */
package com.baijiayun.groupclassui.window.group

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.baijiahulian.common.cropperv2.uikit.CircleColorView
import com.baijiayun.groupclassui.R
import com.baijiayun.groupclassui.model.GroupAwardInfoModel
import com.baijiayun.groupclassui.window.BaseWindow
import com.baijiayun.livecore.models.LPGroupItem
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder

class GroupAwardWindow(context: Context) : BaseWindow(context) {
    // Negative states are bottom-aligned; a right state is its left state doubled
    private val LEFT_TOP = 1
    private val RIGHT_TOP = 2
    private val LEFT_BOTTOM = -1
    private val RIGHT_BOTTOM = -2
    /**
     * Tracks which corner of the window the popup sits against, so moves keep it on that side
     * until an edge forces a flip.
     */
    private var groupPopupState = LEFT_TOP
    /**
     * Popup view, inflated again each time the room becomes active.
     */
    private var contentView: View? = null
    /**
     * Container shared by the window and the popup; popup margins are in its coordinates.
     */
    private var parentView: ViewGroup? = null

    init {
        setAllowTouch(true)
        setOnSingleTapListener(object : OnSingleTapListener {
            override fun onSingleTapUp(e: MotionEvent) {
                // The same tap hides a visible popup or shows a hidden one.
                if (isShowInfoWindow) {
                    parentView?.removeView(contentView)
                } else {
                    showGroupInfoPopupWindow()
                }
            }
        })
        setOnWindowRepositionListener(object : OnWindowRepositionListener {
            override fun onWindowMove(x: Int, y: Int) {
                if (!isShowInfoWindow) {
                    return
                }
                val v = view
                val parent = v.parent
                if (parent !is ViewGroup) {
                    return
                }
                // Uses the popup's dimension resources, the same sizes given to its layout params
                // when it is shown.
                val width = context.resources.getDimensionPixelSize(R.dimen.bjysc_award_info_width)
                val height = context.resources.getDimensionPixelSize(R.dimen.bjysc_award_info_height)
                val right = v.right + width
                val bottom = v.top + height
                val parentRight = parent.measuredWidth
                val parentBottom = parent.measuredHeight
                // Flip the popup to the other side when it would leave the parent bounds
                if (bottom >= parentBottom && isStateTop()) {
                    groupPopupState = -groupPopupState
                }
                // With the window laid out this means v.bottom - height <= 0: a bottom-aligned
                // popup would rise past the parent top, so it returns to top alignment.
                if (v.top <= height - v.measuredHeight && !isStateTop()) {
                    groupPopupState = -groupPopupState
                }
                // Example: RIGHT_BOTTOM (-2) / 2 gives LEFT_BOTTOM (-1). The checks run in order,
                // so each one sees flips made by those above it.
                if (right >= parentRight && !isStateLeft()) {
                    groupPopupState /= 2
                }
                // A left-side popup would start at v.left - width <= 0, past the parent's left
                // edge, so doubling moves it to the right side.
                if (v.left <= width && isStateLeft()) {
                    groupPopupState *= 2
                }

                // Edits the popup's existing params in place; bottom states align the popup's
                // bottom with the window's bottom.
                val contentLp = contentView?.layoutParams
                if (contentLp !is FrameLayout.LayoutParams) {
                    return
                }
                if (groupPopupState == LEFT_TOP) {
                    contentLp.topMargin = v.top
                    contentLp.leftMargin = v.left - width
                } else if (groupPopupState == LEFT_BOTTOM) {
                    contentLp.topMargin = v.bottom - height
                    contentLp.leftMargin = v.left - width
                } else if (groupPopupState == RIGHT_TOP) {
                    contentLp.topMargin = v.top
                    contentLp.leftMargin = v.right
                } else if (groupPopupState == RIGHT_BOTTOM) {
                    contentLp.topMargin = v.bottom - height
                    contentLp.leftMargin = v.right
                }
            }

            override fun OnWindowScale(width: Int, height: Int) {}
        })
    }

    /**
     * Builds a new model on each read, so callers always get current room data.
     */
    private val groupAwardInfoModel: GroupAwardInfoModel?
        private get() {
            val model = GroupAwardInfoModel()
            val groupId = iRouter.liveRoom.groupId
            // A group id missing from groupMap throws here because of !!.
            val lpGroupItem = iRouter.liveRoom.onlineUserVM.groupMap[groupId]!!
            val count = iRouter.liveRoom.toolBoxVM.awardGroupMap[groupId]
            val groupCount = lpGroupItem.count
            // A group with no entry in the award map counts as zero awards.
            val groupAwardCount = count ?: 0
            model.groupId = groupId
            model.groupName = lpGroupItem.groupItemModel.name
            model.groupCount = groupCount
            model.groupAwardCount = groupAwardCount
            // On an unparsable color string the model keeps its default groupColor and only the
            // stack trace is printed.
            try {
                val colorStr = lpGroupItem.groupItemModel.color
                val color = Color.parseColor(colorStr)
                model.groupColor = color
            } catch (e: Exception) {
                e.printStackTrace()
            }
            model.groupRank = getGroupRank(groupId)
            return model
        }

    // Ranks groups by award count, descending; tied groups share the same rank
    private fun getGroupRank(groupId: Int): Int {
        val groupAwardMap = iRouter.liveRoom.toolBoxVM.awardGroupMap
        val groups = mutableListOf<LPGroupItem>()
        // One item per awarded group: the map key becomes the item id and the value its award
        // count.
        for (id in groupAwardMap.keys) {
            val awardCount = id
            val awardCountGroup = groupAwardMap[awardCount]
            val lpGroupItem = LPGroupItem(awardCount)
            lpGroupItem.count = awardCountGroup!!
            groups.add(lpGroupItem)
        }
        groups.sortWith(Comparator { lpGroupItem1: LPGroupItem, lpGroupItem2: LPGroupItem -> lpGroupItem2.count - lpGroupItem1.count })
        // A group with no award entry ranks after every group with a positive count; counts [4, 2,
        // 0] give rank 3.
        if (!groupAwardMap.containsKey(groupId)) {
            return groups.count { it.count > 0 } + 1
        }
        // rank counts ties seen since the last new count, and tempRank holds the rank of the
        // current count. Counts [5, 5, 3] trace as 1, then a tie (rank 1), then 1 + 1 + 1 = 3, so
        // the ranks are 1, 1, 3.
        var rank = 0
        var count = -1
        var tempRank = 0
        for (group in groups) {
            val groupCount = group.count
            if (groupCount == count) {
                rank++
            } else {
                rank++
                rank += tempRank
                tempRank = rank
                rank = 0
            }
            count = groupCount
            if (group.id == groupId) {
                break
            }
        }
        // The target is in the map, so the loop stops at it and tempRank is its rank.
        return tempRank
    }

    private val isShowInfoWindow: Boolean
        /**
         * Also counts as showing while parentView is still null, so a tap before activation takes
         * the remove branch, which then does nothing.
         */
        private get() = parentView == null || parentView!!.indexOfChild(contentView) != -1

    private fun isStateLeft(): Boolean {
        return groupPopupState == LEFT_TOP ||
                groupPopupState == LEFT_BOTTOM
    }

    private fun isStateTop(): Boolean {
        return groupPopupState == LEFT_TOP ||
                groupPopupState == RIGHT_TOP
    }

    /**
     * Fills the popup's views. Without a model, the group count falls back to 0 and the rank to 1,
     * and the color is left unchanged.
     */
    private fun setGroupAwardContent(model: GroupAwardInfoModel?) {
        val v = contentView
        if (v != null) {
            val tvName = v.findViewById<TextView>(R.id.tv_group_name)
            val viewGroupColor = v.findViewById<CircleColorView>(R.id.view_group_color)
            val tvAwardCount = v.findViewById<TextView>(R.id.tv_group_award_count)
            val tvGroupCount = v.findViewById<TextView>(R.id.tv_group_count)
            val tvGroupRank = v.findViewById<TextView>(R.id.tv_group_rank)
            tvName.text = model?.groupName
            model?.groupColor?.let { viewGroupColor.setColor(it) }
            tvAwardCount.text = model?.groupAwardCount.toString()
            tvGroupCount.text = context.getString(R.string.bjysc_group_count, model?.groupCount ?: 0)
            tvGroupRank.text = context.getString(R.string.bjysc_group_rank, model?.groupRank ?: 1)
        }
    }

    private fun showGroupInfoPopupWindow() {
        val infoWindowWidth = context.resources.getDimensionPixelSize(R.dimen.bjysc_award_info_width)
        val infoWindowHeight = context.resources.getDimensionPixelSize(R.dimen.bjysc_award_info_height)
        // Award icon position in the parent's coordinates, found by adding the icon's offset
        // inside the window to the window's own position.
        val top = view.top + view.findViewById<ImageView>(R.id.ivAward).top
        val right = view.left + view.findViewById<ImageView>(R.id.ivAward).right
        val parentParent = parentView
        if (parentParent !is ViewGroup) {
            return
        }
        // Example: a parent 1000 px wide, a 300 px popup and the icon's right edge at 800 give
        // 1100 >= 1000, so the popup goes to the left.
        val isBottom = top + infoWindowHeight >= parentParent.measuredHeight
        val isRight = right + infoWindowWidth >= parentParent.measuredWidth
        val params = FrameLayout.LayoutParams(infoWindowWidth, infoWindowHeight)
        when {
            isBottom && isRight -> {
                groupPopupState = LEFT_BOTTOM
                params.topMargin = view.bottom - infoWindowHeight
                params.leftMargin = view.left - infoWindowWidth
            }
            isBottom -> {
                groupPopupState = RIGHT_BOTTOM
                params.topMargin = view.bottom - infoWindowHeight
                params.leftMargin = view.right
            }
            isRight -> {
                groupPopupState = LEFT_TOP
                params.topMargin = view.top
                params.leftMargin = view.left - infoWindowWidth
            }
            else -> {
                groupPopupState = RIGHT_TOP
                params.topMargin = view.top
                params.leftMargin = view.right
            }
        }
        // Relies on onRoomStatusChange having inflated contentView; content is filled only after
        // the view is attached.
        parentView!!.addView(contentView, params)
        setGroupAwardContent(groupAwardInfoModel)
    }

    fun dismissInfoWindow() {
        if (isShowInfoWindow) {
            parentView?.removeView(contentView)
        }
    }

    override fun onCreateView(context: Context?): View {
        return View.inflate(context, R.layout.bjy_window_group_award, null)
    }

    fun setGroupAwardCount(groupAwardCount: Int) {
        // Sets the counter on the badge window itself, which is separate from the popup's award
        // count.
        view.findViewById<TextView>(R.id.tvAwardCount).text = groupAwardCount.toString()
    }

    fun updateGroupAwardContent() {
        // Refreshes the popup only while it is shown; a hidden popup gets fresh data when it is
        // next opened.
        if (isShowInfoWindow) {
            val model = groupAwardInfoModel
            if (model != null) {
                setGroupAwardContent(model)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Takes the popup out of the shared container, which the window does not own.
        dismissInfoWindow()
    }

    override fun onRoomStatusChange(isActive: Boolean): Boolean {
        if (isActive) {
            // Dismisses before contentView is replaced, otherwise the old popup would be left in
            // the old parent with no reference to remove it.
            dismissInfoWindow()
            val parent = view.parent
            if (parent is ViewGroup) {
                parentView = parent
            }
            contentView = View.inflate(context, R.layout.bjy_layout_award_group_info, null)
            contentView?.background = DrawableBuilder()
                    .cornerRadius(DisplayUtils.dip2px(context, 4f))
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                    .build()
        }
        return super.onRoomStatusChange(isActive)
    }
}
