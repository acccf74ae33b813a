/*
 * Shows a study-time ranking list in a centred dialog. The rows come either from setStudyRankList,
 * called before the view is created, or from the router subject for EventKey.StudyRankList when
 * the host context is a RouterListener. Each emission on the main thread toggles the empty layout,
 * stores the list and pushes it into StudyRankAdapter. The adapter builds each row's status text,
 * enabled state, duration and rank badge. The subscription lives from onViewCreated until
 * onDestroyView, which disposes it.
 */
package com.baijiayun.groupclassui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.baijiayun.groupclassui.R
import com.baijiayun.groupclassui.base.BaseDialogFragment
import com.baijiayun.liveuibase.base.BaseAdapter
import com.baijiayun.liveuibase.base.ViewHolder
import com.baijiayun.groupclassui.global.EventKey
import com.baijiayun.groupclassui.global.RouterListener
import com.baijiayun.groupclassui.util.KUtils
import com.baijiayun.liveuibase.utils.Utils
import com.baijiayun.livecore.models.LPStudyUserStatus
import com.baijiayun.livecore.utils.DisplayUtils
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.widgets.common.StateTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class StudyRankDialog : BaseDialogFragment() {
    override fun getLayout() = R.layout.bjysc_dialog_study_rank
    /**
     * This field is shared by the pre-show setter and the router subscription. onViewCreated reads
     * it once to choose the initial empty or list state.
     */
    private var lpStudyTimeRanks: List<LPStudyUserStatus>? = null
    private var studyRankAdapter: StudyRankAdapter? = null
    /**
     * It is disposed in onDestroyView so later emissions do not call requireView on a destroyed
     * view, which would throw.
     */
    private var disposableOfTimeRank: Disposable? = null

    override fun initView(view: View?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        LPRxUtils.dispose(disposableOfTimeRank)
    }


    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        // The corners are rounded on the fragment's root view with a 4 dp radius, not on the
        // dialog window.
        view?.let { Utils.setRoundCorner(it, DisplayUtils.dip2px(it.context!!, 4f)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Live updates happen only when the hosting context implements RouterListener. Otherwise
        // the list is only what setStudyRankList supplied.
        if (context is RouterListener) {
            disposableOfTimeRank = (context as RouterListener).router
                    .getSubjectByKey<List<LPStudyUserStatus>>(EventKey.StudyRankList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // A null or empty emission only shows the empty layout. The previously
                        // stored list and the adapter's rows are left unchanged.
                        if (it == null || it.isEmpty()) {
                            requireView().findViewById<View>(R.id.layoutEmpty).visibility = View.VISIBLE

                        } else {
                            requireView().findViewById<View>(R.id.layoutEmpty).visibility = View.GONE
                            setStudyRankList(it)
                            // observeOn posts each emission to the main looper, so the first one
                            // is handled after onViewCreated returns, by which time
                            // studyRankAdapter has been assigned.
                            studyRankAdapter?.setNewData(lpStudyTimeRanks)
                        }
                    })
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivClose)
                .setOnClickListener { dismissAllowingStateLoss() }
        // The adapter is made in any case, so rows that arrive later through the subscription show.
        studyRankAdapter = StudyRankAdapter(context, R.layout.bjysc_item_study_rank)
        requireView().findViewById<ListView>(R.id.listView).adapter = studyRankAdapter
        // The divider is styled only when a non-empty list was already set before the view was
        // created.
        if (lpStudyTimeRanks?.isNotEmpty() == true) {
            requireView().findViewById<View>(R.id.layoutEmpty).visibility = View.GONE
            requireView().findViewById<ListView>(R.id.listView).divider = DrawableBuilder()
                    .solidColor(ContextCompat.getColor(view.context, R.color.base_divider_line))
                    .build()
            requireView().findViewById<ListView>(R.id.listView).dividerHeight =
                    DisplayUtils.dip2px(context, 1f)
        } else {
            requireView().findViewById<View>(R.id.layoutEmpty).visibility = View.VISIBLE
        }
        studyRankAdapter?.setNewData(lpStudyTimeRanks)

    }

    /**
     * Callers use this before the dialog is shown to prefill the list, and the subscription uses
     * it to store each new list.
     */
    fun setStudyRankList(lpStudyTimeRanks: List<LPStudyUserStatus>) {
        this.lpStudyTimeRanks = lpStudyTimeRanks
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        super.setWindowParams(windowParams)

        // The height is a fixed fraction of the screen height, truncated by toInt. For example, a
        // 1080 px screen gives 1080 * 330 / 376 = 947.87, so 947 px.
        windowParams.height = (DisplayUtils.getScreenHeightPixels(context) * 330f / 376).toInt()
        windowParams.width = DisplayUtils.dip2px(context, 320f)
        windowParams.gravity = Gravity.CENTER
    }

    /**
     * The base adapter starts with null data. Rows come only from setNewData.
     */
    class StudyRankAdapter(context: Context?, itemLayoutId: Int) : BaseAdapter<LPStudyUserStatus>(context, itemLayoutId, null) {
        override fun convert(helper: ViewHolder, item: LPStudyUserStatus) {

            var str: String
            // A leave or hang-up flag equal to 1 overrides the active and tutor flags. It disables
            // both status texts, so their disabled state styling applies, and shows the leave
            // string.
            if (item.isLeave == 1 ||  item.isHangUp == 1 ) {
                helper.convertView.findViewById<StateTextView>(R.id.tvStudyStatus).isEnabled = false
                helper.convertView.findViewById<StateTextView>(R.id.tvStudyDuration).isEnabled = false
                str = mContext.getString(R.string.bjysc_study_room_study_seat_leave)
            } else {
                helper.convertView.findViewById<StateTextView>(R.id.tvStudyStatus).isEnabled = true
                helper.convertView.findViewById<StateTextView>(R.id.tvStudyDuration).isEnabled = true
                // An active tutor shows the helping text, an active non-tutor shows seat-up, and
                // anyone not active shows seat-down.
                str = if (item.isActive == 1) {
                    if (item.isTutor == 1) {
                        mContext.getString(R.string.bjysc_study_room_tutor_status_helping)
                    } else {
                        mContext.getString(R.string.bjysc_study_room_study_seat_up)
                    }
                } else {
                    mContext.getString(R.string.bjysc_study_room_study_seat_down)
                }
            }
            helper.convertView.findViewById<StateTextView>(R.id.tvStudyStatus).text = str

            helper.convertView.findViewById<TextView>(R.id.tvStudyUserName).text = item.userName
            helper.convertView.findViewById<StateTextView>(R.id.tvStudyDuration).text = KUtils.convertTime(item.duration)
            // Ranks 1 to 3 get a badge drawable with empty text, and any other rank gets its
            // number with no background. Both properties are set in every branch because a row
            // view can be reused for another item, and leaving either one alone would keep a stale
            // badge or number.
            when (item.rank) {
                1 -> {
                    helper.convertView.findViewById<TextView>(R.id.tvRank).setBackgroundResource(R.drawable.bjysc_ic_study_rank_1)
                    helper.convertView.findViewById<TextView>(R.id.tvRank).text = ""
                }
                2 -> {
                    helper.convertView.findViewById<TextView>(R.id.tvRank).setBackgroundResource(R.drawable.bjysc_ic_study_rank_2)
                    helper.convertView.findViewById<TextView>(R.id.tvRank).text = ""
                }

                3 -> {
                    helper.convertView.findViewById<TextView>(R.id.tvRank).setBackgroundResource(R.drawable.bjysc_ic_study_rank_3)
                    helper.convertView.findViewById<TextView>(R.id.tvRank).text = ""
                }
                else -> {
                    helper.convertView.findViewById<TextView>(R.id.tvRank).background = null
                    helper.convertView.findViewById<TextView>(R.id.tvRank).text = item.rank.toString()
                }
            }
        }
    }
}
