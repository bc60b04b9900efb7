/*
 * Shows one wealth ranking: the top three entries fill a header podium, later entries fill a
 * RecyclerView, and the my entry fills ll_my when it is present. processLogic's autoRefresh starts
 * the load through the same refresh listener that a pull uses, which asks RankPresent for
 * richList(type). The presenter answers with richList or onError, and each of them ends the
 * refresh spinner. Tapping a row or a podium avatar opens UserInfoActivity with that entry's
 * user_id.
 */
package com.renvalor.qipao.ui.fragment0.rank.left

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment
import com.renvalor.qipao.ui.fragment0.roomdetail.userinfo.UserInfoActivity
import com.renvalor.qipao.util.ImageLoader
import com.renvalor.qipao.util.utilcode.TimeUtils

import java.text.SimpleDateFormat

import kotlinx.android.synthetic.main.fragment_rank.*
import kotlinx.android.synthetic.main.header_rank.*
import org.jetbrains.anko.support.v4.startActivityForResult

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class RankFragment : BaseFragment<RankContract.Present>(), RankContract.View {
    var p = 1
    var adapter: RankAdapter? = null
    var headerView: View? = null
    var type = 1

    override fun getMPresenter(): RankContract.Present {
        val rankPresent = RankPresent()
        rankPresent.attachView(this)
        return rankPresent
    }

    override fun initAll() {
        // Missing arguments or a missing key give 0, not the field's default of 1. The value is
        // sent unchanged as the request's type.
        type = arguments?.getInt("type") ?: 0
        rv.layoutManager = LinearLayoutManager(getMContext())
        adapter = RankAdapter(mutableListOf())
        // The header is inflated once and reused by every load, so its views keep values from
        // earlier loads until they are overwritten.
        headerView = layoutInflater!!.inflate(R.layout.header_rank, null)
        adapter?.addHeaderView(headerView)
        adapter?.bindToRecyclerView(rv)
    }

    override fun setListener() {
        srl?.setOnRefreshListener {
            mPresenter?.richList(type)
        }
        adapter?.setOnItemClickListener { adapter, view, i ->
            var item: RankBean.ListBean? = this@RankFragment.adapter?.getItem(i)
            startActivityForResult<UserInfoActivity>(0, Pair("user_id", item?.user_id))
        }
    }

    override fun processLogic() {
        // Relies on the refresh listener from setListener already being in place, since
        // autoRefresh goes through it to make the first request.
        srl?.autoRefresh()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_rank
    }

    override fun getContext(): Context {
        return getMContext()
    }

    /**
     * Empty and failed loads only stop the spinner; the header and the rows keep whatever the last
     * successful load put there.
     */
    override fun onEmpty() {
        srl?.finishRefresh()
    }

    override fun onError() {
        srl?.finishRefresh()
    }

    override fun richList(rankBean: RankBean?) {
        srl?.finishRefresh()
        // ll_my is hidden when my is null, but the lines below still write its avatar and texts,
        // then with null values.
        if (rankBean?.my == null) {
            ll_my?.visibility = View.GONE
        } else {
            ll_my?.visibility = View.VISIBLE
        }
        // The stamp is the device's current date in yyyy-MM-dd form, taken when the response
        // arrives, not a value from the response.
        tv_time?.text = "更新时间：${TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))}"
        ImageLoader.loadHead(context, riv, rankBean?.my?.head_picture)
        tv_name.text = rankBean?.my?.nickname
        tv_rank.text = rankBean?.my?.ranking
        val list = rankBean?.list
        // Only the rows are cleared here; the podium views keep their earlier contents and click
        // listeners.
        if (list == null || list.size == 0) {
            adapter?.setNewData(mutableListOf())
            return
        }
        // The first three entries fill the header podium; anything beyond goes into the list.
        when (list.size) {
            // Only the first podium slot is set; the other two keep their earlier contents.
            1 -> {
                ImageLoader.loadHead(context, riv1, list[0].head_picture)
                tv1.text = list[0].nickname
                tv_wealth1.text = "${list[0].number}财富"
                // The listener captures this response's list, so a tap uses the entry that was
                // shown when the listener was set.
                riv1.setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, Pair("user_id", list[0]?.user_id))
                }
            }
            2 -> {
                ImageLoader.loadHead(context, riv1, list[0].head_picture)
                tv1.text = list[0].nickname
                tv_wealth1.text = "${list[0].number}财富"

                ImageLoader.loadHead(context, riv0, list[1].head_picture)
                tv0.text = list[1].nickname
                tv_wealth2.text = "${list[1].number}财富"

                riv1.setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, Pair("user_id", list[0]?.user_id))
                }
                riv0.setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, Pair("user_id", list[1]?.user_id))
                }
            }
            3 -> {
                ImageLoader.loadHead(context, riv1, list[0].head_picture)
                tv1.text = list[0].nickname
                tv_wealth1.text = "${list[0].number}财富"

                ImageLoader.loadHead(context, riv0, list[1].head_picture)
                tv0.text = list[1].nickname
                tv_wealth2.text = "${list[1].number}财富"

                ImageLoader.loadHead(context, riv2, list[2].head_picture)
                tv2.text = list[2].nickname
                tv_wealth3.text = "${list[2].number}财富"

                riv1.setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, Pair("user_id", list[0]?.user_id))
                }
                riv0.setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, Pair("user_id", list[1]?.user_id))
                }
                riv2.setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, Pair("user_id", list[2]?.user_id))
                }
            }
            else -> {
                ImageLoader.loadHead(context, riv1, list[0].head_picture)
                tv1.text = list[0].nickname
                tv_wealth1.text = "${list[0].number}财富"

                ImageLoader.loadHead(context, riv0, list[1].head_picture)
                tv0.text = list[1].nickname
                tv_wealth2.text = "${list[1].number}财富"

                ImageLoader.loadHead(context, riv2, list[2].head_picture)
                tv2.text = list[2].nickname
                tv_wealth3.text = "${list[2].number}财富"

                riv1.setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, Pair("user_id", list[0]?.user_id))
                }
                riv0.setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, Pair("user_id", list[1]?.user_id))
                }
                riv2.setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, Pair("user_id", list[2]?.user_id))
                }

                // drop(3) yields a new list starting at the fourth entry, so the rows begin right
                // after the podium.
                adapter?.setNewData(list.drop(3))
            }
        }
    }

    companion object {
        /**
         * args may be null, which leaves the fragment without arguments, so initAll reads type 0.
         */
        fun newInstance(args: Bundle?): RankFragment {
            val fragment = RankFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
