/*
 * Shows one wealth ranking for a room: the caller's own row, the first three entries in fixed
 * podium slots, and every later entry as a list row below a header. processLogic starts an auto
 * refresh, and the refresh listener asks the presenter for the room id and type taken from the
 * arguments. The presenter answers through richList or onError, and each of these ends the refresh
 * indicator. initAll must run before setListener, because the item click listener is attached to
 * the adapter that initAll creates.
 */
package com.renvalor.qipao.ui.fragment0.rankroom.left

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment
import com.renvalor.qipao.ui.fragment0.roomdetail.userinfo.UserInfoActivity
import com.renvalor.qipao.util.ImageLoader
import com.renvalor.qipao.util.utilcode.TimeUtils
import java.text.SimpleDateFormat
import org.jetbrains.anko.support.v4.startActivityForResult

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class RankFragment : BaseFragment<RankContract.Present>(), RankContract.View {

    /**
     * Each call builds a new presenter and attaches this fragment to it as the view.
     */
    override fun getMPresenter(): RankContract.Present
        = RankPresent().apply { attachView(this@RankFragment) }

    override fun getLayoutRes(): Int
        = R.layout.fragment_rank

    var roomId: String = ""
    var adapter: RankAdapter? = null
    var headerView: View? = null

    var p = 1
    /**
     * Starts at 1, but initAll always overwrites it from the arguments.
     */
    var type = 1

    companion object {
        fun newInstance(args: Bundle?): RankFragment {
            val instance = RankFragment()
            instance.setArguments(args)
            return instance
        }
    }

    override fun initAll() {
        roomId = arguments?.getString("id") ?: ""
        // Bundle.getInt returns 0 when the key is absent, and null arguments also give 0, so a
        // caller that omits type sends 0 to the server.
        type = arguments?.getInt("type")?:0
        view.findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(mContext)
        val list = ArrayList<RankBean.ListBean>()
        adapter = RankAdapter(list)
        // Inflated without a parent and then added as the adapter's header, so it sits above all
        // ranking rows.
        headerView = layoutInflater!!.inflate(R.layout.header_rank, null)
        adapter?.addHeaderView(headerView)
        // Binding after the header is added puts the header and the rows in the same RecyclerView.
        adapter?.bindToRecyclerView(view.findViewById(R.id.rv))
    }

    override fun getContext(): Context = mContext


    override fun setListener() {
        // Each pull requests the ranking again for roomId and type; p is not sent.
        view.findViewById<SmartRefreshLayout>(R.id.srl)?.setOnRefreshListener {
            mPresenter.richList(roomId, type)
        }
        // A tap on a row opens the user page for that row's user_id, with request code 0.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = this@RankFragment.adapter?.getItem(position)
            startActivityForResult<UserInfoActivity>(0, "user_id" to item?.user_id)
        }
    }

    override fun processLogic() {
        // autoRefresh shows the refresh animation and fires the listener above, so the first load
        // takes the same path as a manual pull.
        view.findViewById<SmartRefreshLayout>(R.id.srl)?.autoRefresh()
    }



    /**
     * Empty and failed loads leave the header and the rows as they were; they only end the refresh
     * indicator.
     */
    override fun onEmpty() {
        view.findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
    }

    override fun onError() {
        view.findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
    }



    override fun richList(rankBean: RankBean?) {
        // The indicator is stopped first, so it ends whatever the payload holds, including a null
        // rankBean.
        view.findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()

        // A null rankBean also hides this row, because the safe call yields null.
        if(rankBean?.my == null) {
            view.findViewById<LinearLayout>(R.id.ll_my)?.visibility = View.GONE
        }else{
            view.findViewById<LinearLayout>(R.id.ll_my)?.visibility = View.VISIBLE
        }
        // The date shown is the device's current day in yyyy-MM-dd, taken when the response
        // arrives, not a value from the response.
        view.findViewById<TextView>(R.id.tv_time)?.text = "更新时间：" + TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
        ImageLoader.loadHead(mContext, view.findViewById<RoundedImageView>(R.id.riv), rankBean?.my?.head_picture)
        view.findViewById<TextView>(R.id.tv_name).text = rankBean?.my?.nickname
        // When my is null these three calls receive null values, while the row itself has just
        // been hidden.
        view.findViewById<TextView>(R.id.tv_rank).text = rankBean?.my?.ranking

        val list: MutableList<RankBean.ListBean>? = rankBean?.list
        // A null or empty list clears the rows and returns before the podium code runs.
        if(list == null || list.size == 0) {
            adapter?.setNewData(ArrayList())
            return
        }
        // Entry 0 fills riv1/tv1/tv_wealth1, entry 1 fills riv0/tv0/tv_wealth2, and entry 2 fills
        // riv2/tv2/tv_wealth3. Sizes 1 to 3 fill only that many slots; only larger lists also
        // replace the rows.
        when(list.size) {
            1 -> {
                ImageLoader.loadHead(mContext, view.findViewById<RoundedImageView>(R.id.riv1), list[0].head_picture)
                view.findViewById<TextView>(R.id.tv1).text = list[0].nickname
                // number is joined as text, so a value of 1200 shows as 1200财富.
                view.findViewById<TextView>(R.id.tv_wealth1).text = list[0].number + "财富"

                // Each listener captures this response's list, so a tap opens the user from the
                // response that last filled that slot.
                view.findViewById<RoundedImageView>(R.id.riv1).setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, "user_id" to list[0]?.user_id)
                }
            }
            2 -> {
                ImageLoader.loadHead(mContext, view.findViewById<RoundedImageView>(R.id.riv1), list[0].head_picture)
                view.findViewById<TextView>(R.id.tv1).text = list[0].nickname
                view.findViewById<TextView>(R.id.tv_wealth1).text = list[0].number + "财富"

                ImageLoader.loadHead(mContext, view.findViewById<RoundedImageView>(R.id.riv0), list[1].head_picture)
                view.findViewById<TextView>(R.id.tv0).text = list[1].nickname
                view.findViewById<TextView>(R.id.tv_wealth2).text = list[1].number + "财富"

                view.findViewById<RoundedImageView>(R.id.riv1).setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, "user_id" to list[0]?.user_id)
                }

                view.findViewById<RoundedImageView>(R.id.riv0).setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, "user_id" to list[1]?.user_id)
                }
            }
            3 -> {
                ImageLoader.loadHead(mContext, view.findViewById<RoundedImageView>(R.id.riv1), list[0].head_picture)
                view.findViewById<TextView>(R.id.tv1).text = list[0].nickname
                view.findViewById<TextView>(R.id.tv_wealth1).text = list[0].number + "财富"

                ImageLoader.loadHead(mContext, view.findViewById<RoundedImageView>(R.id.riv0), list[1].head_picture)
                view.findViewById<TextView>(R.id.tv0).text = list[1].nickname
                view.findViewById<TextView>(R.id.tv_wealth2).text = list[1].number + "财富"

                ImageLoader.loadHead(mContext, view.findViewById<RoundedImageView>(R.id.riv2), list[2].head_picture)
                view.findViewById<TextView>(R.id.tv2).text = list[2].nickname
                view.findViewById<TextView>(R.id.tv_wealth3).text = list[2].number + "财富"

                view.findViewById<RoundedImageView>(R.id.riv1).setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, "user_id" to list[0]?.user_id)
                }

                view.findViewById<RoundedImageView>(R.id.riv0).setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, "user_id" to list[1]?.user_id)
                }

                view.findViewById<RoundedImageView>(R.id.riv2).setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, "user_id" to list[2]?.user_id)
                }
            }
            else -> {
                ImageLoader.loadHead(mContext, view.findViewById<RoundedImageView>(R.id.riv1), list[0].head_picture)
                view.findViewById<TextView>(R.id.tv1).text = list[0].nickname
                view.findViewById<TextView>(R.id.tv_wealth1).text = list[0].number + "财富"

                ImageLoader.loadHead(mContext, view.findViewById<RoundedImageView>(R.id.riv0), list[1].head_picture)
                view.findViewById<TextView>(R.id.tv0).text = list[1].nickname
                view.findViewById<TextView>(R.id.tv_wealth2).text = list[1].number + "财富"

                ImageLoader.loadHead(mContext, view.findViewById<RoundedImageView>(R.id.riv2), list[2].head_picture)
                view.findViewById<TextView>(R.id.tv2).text = list[2].nickname
                view.findViewById<TextView>(R.id.tv_wealth3).text = list[2].number + "财富"

                view.findViewById<RoundedImageView>(R.id.riv1).setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, "user_id" to list[0]?.user_id)
                }

                view.findViewById<RoundedImageView>(R.id.riv0).setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, "user_id" to list[1]?.user_id)
                }

                view.findViewById<RoundedImageView>(R.id.riv2).setOnClickListener {
                    startActivityForResult<UserInfoActivity>(0, "user_id" to list[2]?.user_id)
                }

                // drop(3) removes the podium entries. For example, 8 entries leave 5 rows: the
                // fourth to the eighth entries, in response order.
                adapter?.setNewData(list.drop(3))
            }
        }

    }

}
