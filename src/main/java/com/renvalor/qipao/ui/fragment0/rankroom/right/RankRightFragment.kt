/*
 * Shows one charm ranking for a room, with the same layout and flow as the wealth page. An auto
 * refresh on start asks the presenter for the room id and type, and charmList then fills the
 * caller's row, three podium slots, and a list of the remaining entries. Every answer from the
 * presenter ends the refresh indicator. The view is reached through view!!, so these methods
 * require the fragment's view to exist when they run. Podium taps open the user in put_user, while
 * row taps use gift_user.
 */
package com.renvalor.qipao.ui.fragment0.rankroom.right

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.makeramen.roundedimageview.RoundedImageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment
import com.renvalor.qipao.base.BaseView
import com.renvalor.qipao.ui.fragment0.roomdetail.userinfo.UserInfoActivity
import com.renvalor.qipao.util.ImageLoader
import com.renvalor.qipao.util.utilcode.TimeUtils

import java.text.SimpleDateFormat

import org.jetbrains.anko.support.v4.startActivityForResult

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class RankRightFragment : BaseFragment<RankRightContract.Present>(), RankRightContract.View {
    override fun getMPresenter(): RankRightContract.Present
        {
            // Builds a fresh presenter and attaches this fragment to it as the view before
            // returning it.
            val present = RankRightPresent()
            present.attachView(this)
            return present
        }
    var rightAdapter: RankRightAdapter? = null
    var headerView: View? = null
    var p = 1
    var roomId = ""
    /**
     * Starts at 1, but initAll replaces it from the arguments.
     */
    var type = 1
    override fun getLayoutRes(): Int
        = R.layout.fragment_rank

    override fun initAll() {
        roomId = arguments?.getString("id") ?: ""
        // A missing type key, or missing arguments, gives 0.
        type = arguments?.getInt("type") ?: 0
        view!!.findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(mContext)
        val list: MutableList<RankRightBean.ListBean> = mutableListOf()
        rightAdapter = RankRightAdapter(list)
        // Inflated without a parent and added as the adapter's header, so it sits above the rows.
        headerView = layoutInflater.inflate(R.layout.header_rank, null)
        rightAdapter?.addHeaderView(headerView)
        // setListener registers its item click on this adapter, so initAll has to run first.
        rightAdapter?.bindToRecyclerView(view!!.findViewById(R.id.rv))

    }

    override fun setListener() {
        view!!.findViewById<SmartRefreshLayout>(R.id.srl)?.setOnRefreshListener {
            // Every pull repeats the request with the same roomId and type; p is not included.
            mPresenter?.charmList(roomId, type)
        }
        rightAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
            val item = rightAdapter?.getItem(i)
            // Row taps pass gift_user as the user id, unlike the podium taps below, which pass
            // put_user.
            startActivityForResult<UserInfoActivity>(0, "user_id" to item?.gift_user)
        }
    }

    override fun processLogic() {
        // autoRefresh fires the refresh listener above, and that listener makes the first request.
        view!!.findViewById<SmartRefreshLayout>(R.id.srl)?.autoRefresh()

    }

    override fun getContext(): Context
        = mContext

    /**
     * Empty and failed responses only stop the indicator; the ranking on screen stays as it was.
     */
    override fun onEmpty() {
        view!!.findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
    }

    override fun onError() {
        view!!.findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
    }

    override fun charmList(rankRightBean: RankRightBean?) {
        val mutableList = rankRightBean?.list
        // Stopped before any null check, so the indicator also ends when rankRightBean is null.
        view!!.findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
        // Either a null bean or a null my hides the caller's row.
        if (rankRightBean?.my == null) {
            view!!.findViewById<LinearLayout>(R.id.ll_my)?.visibility = View.GONE
        } else {
            view!!.findViewById<LinearLayout>(R.id.ll_my)?.visibility = View.VISIBLE
        }
        // Shows the device's current date as yyyy-MM-dd, not a time taken from the response.
        view!!.findViewById<TextView>(R.id.tv_time)?.text = "更新时间：${TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))}"
        ImageLoader.loadHead(mContext, view!!.findViewById(R.id.riv), rankRightBean?.my?.head_picture)

        view!!.findViewById<TextView>(R.id.tv_name).text = rankRightBean?.my?.nickname
        view!!.findViewById<TextView>(R.id.tv_rank).text = rankRightBean?.my?.ranking

        // A null or empty list empties the rows and returns before the podium code runs.
        if (mutableList == null || mutableList.size == 0) {
            rightAdapter?.setNewData(mutableListOf())
            return
        }
        // The first three entries fill the top slots; anything beyond goes into the list
        when (mutableList?.size) {

            // A single entry fills only the riv1/tv1/tv_wealth1 slot.
            1 -> {
                ImageLoader.loadHead(mContext, view!!.findViewById(R.id.riv1), mutableList[0]?.head_picture)
                view!!.findViewById<TextView>(R.id.tv1).text = mutableList[0]?.nickname
                // For example, a number of 350 renders as 350魅力, and a null number renders as
                // null魅力.
                view!!.findViewById<TextView>(R.id.tv_wealth1).text = "${mutableList[0]?.number}魅力"
                view!!.findViewById<RoundedImageView>(R.id.riv1).setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, "user_id" to mutableList[0]?.put_user)
                }
            }
            // Entry 1 goes to the riv0/tv0/tv_wealth2 slot, so the view suffixes do not follow
            // rank order.
            2 -> {
                ImageLoader.loadHead(mContext, view!!.findViewById(R.id.riv1), mutableList[0]?.head_picture)
                view!!.findViewById<TextView>(R.id.tv1).text = mutableList[0]?.nickname
                view!!.findViewById<TextView>(R.id.tv_wealth1).text = "${mutableList[0]?.number}魅力"
                ImageLoader.loadHead(mContext, view!!.findViewById(R.id.riv0), mutableList[1]?.head_picture)
                view!!.findViewById<TextView>(R.id.tv0).text = mutableList[1]?.nickname
                view!!.findViewById<TextView>(R.id.tv_wealth2).text = "${mutableList[1]?.number}魅力"
                view!!.findViewById<RoundedImageView>(R.id.riv1).setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, "user_id" to mutableList[0]?.put_user)
                }
                view!!.findViewById<RoundedImageView>(R.id.riv0).setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, "user_id" to mutableList[1]?.put_user)
                }
            }
            // Three entries also fill riv2/tv2/tv_wealth3; this branch leaves the rows below
            // unchanged.
            3 -> {
                ImageLoader.loadHead(mContext, view!!.findViewById(R.id.riv1), mutableList[0]?.head_picture)
                view!!.findViewById<TextView>(R.id.tv1).text = mutableList[0]?.nickname
                view!!.findViewById<TextView>(R.id.tv_wealth1).text = "${mutableList[0]?.number}魅力"
                ImageLoader.loadHead(mContext, view!!.findViewById(R.id.riv0), mutableList[1]?.head_picture)
                view!!.findViewById<TextView>(R.id.tv0).text = mutableList[1]?.nickname
                view!!.findViewById<TextView>(R.id.tv_wealth2).text = "${mutableList[1]?.number}魅力"
                ImageLoader.loadHead(mContext, view!!.findViewById(R.id.riv2), mutableList[2]?.head_picture)
                view!!.findViewById<TextView>(R.id.tv2).text = mutableList[2]?.nickname
                view!!.findViewById<TextView>(R.id.tv_wealth3).text = "${mutableList[2]?.number}魅力"
                view!!.findViewById<RoundedImageView>(R.id.riv1).setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, "user_id" to mutableList[0]?.put_user)
                }
                view!!.findViewById<RoundedImageView>(R.id.riv0).setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, "user_id" to mutableList[1]?.put_user)
                }
                view!!.findViewById<RoundedImageView>(R.id.riv2).setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, "user_id" to mutableList[2]?.put_user)
                }
            }
            else -> {
                ImageLoader.loadHead(mContext, view!!.findViewById(R.id.riv1), mutableList[0]?.head_picture)
                view!!.findViewById<TextView>(R.id.tv1).text = mutableList[0]?.nickname
                view!!.findViewById<TextView>(R.id.tv_wealth1).text = "${mutableList[0]?.number}魅力"
                ImageLoader.loadHead(mContext, view!!.findViewById(R.id.riv0), mutableList[1]?.head_picture)
                view!!.findViewById<TextView>(R.id.tv0).text = mutableList[1]?.nickname
                view!!.findViewById<TextView>(R.id.tv_wealth2).text = "${mutableList[1]?.number}魅力"
                ImageLoader.loadHead(mContext, view!!.findViewById(R.id.riv2), mutableList[2]?.head_picture)
                view!!.findViewById<TextView>(R.id.tv2).text = mutableList[2]?.nickname
                view!!.findViewById<TextView>(R.id.tv_wealth3).text = "${mutableList[2]?.number}魅力"
                view!!.findViewById<RoundedImageView>(R.id.riv1).setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, "user_id" to mutableList[0]?.put_user)
                }
                view!!.findViewById<RoundedImageView>(R.id.riv0).setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, "user_id" to mutableList[1]?.put_user)
                }
                view!!.findViewById<RoundedImageView>(R.id.riv2).setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, "user_id" to mutableList[2]?.put_user)
                }
                // Entries after the third become the rows; for example, 10 entries give 7 rows,
                // starting with the fourth entry.
                rightAdapter?.setNewData(mutableList?.drop(3))
            }
        }
    }

    companion object {
        /**
         * initAll reads id and type from this bundle.
         */
        fun newInstance(args: Bundle?): RankRightFragment {
            val fragment = RankRightFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
