/*
 * Shows one charm ranking in the same way as the wealth page: the top three entries fill the
 * header podium, later entries fill the RecyclerView, and the my entry fills ll_my when it is
 * present. autoRefresh in processLogic fires the refresh listener, which requests charmList(type)
 * from a presenter. The result arrives in charmList, while onEmpty or onError only stop the
 * spinner. Taps on rows or podium avatars open UserInfoActivity with the entry's gift_user as
 * user_id.
 */
package com.renvalor.qipao.ui.fragment0.rank.right

import android.annotation.SuppressLint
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

class RankRightFragment : BaseFragment<RankRightContract.Present>(), RankRightContract.View {
    var rightAdapter: RankRightAdapter? = null
    var p = 1
    var headerView: View? = null

    companion object {
        /**
         * args may be null, which leaves no arguments, so initAll reads type 0.
         */
        fun newInstance(args: Bundle?): RankRightFragment {
            val fragment = RankRightFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Overwritten in initAll from the arguments; it becomes 0 when the arguments or the key are
     * absent.
     */
    var type: Int = 1


    override fun getLayoutRes(): Int {
        return R.layout.fragment_rank
    }

    /**
     * Each call builds a new RankRightPresent and attaches this fragment as its view.
     */
    override fun getMPresenter(): RankRightContract.Present = RankRightPresent().apply { attachView(this@RankRightFragment) }


    override fun initAll() {
        type = arguments?.getInt("type") ?: 0
        rv.apply {
            layoutManager = LinearLayoutManager(mContext)
            var list = arrayListOf<RankRightBean.ListBean>()

            rightAdapter = RankRightAdapter(list)
            // Inflated once; the podium views in it keep earlier values until a later load
            // overwrites them.
            headerView = layoutInflater.inflate(R.layout.header_rank, null)
            rightAdapter?.addHeaderView(headerView)

        }
        rightAdapter?.bindToRecyclerView(rv)
    }

    override fun setListener() {
        srl?.setOnRefreshListener {
            // Calls getMPresenter() on every pull, so each request runs on a newly created
            // presenter bound to this fragment.
            getMPresenter().charmList(type)
        }
        rightAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = rightAdapter?.getItem(position)
            // The row's gift_user is sent under the user_id key with request code 0.
            startActivityForResult<UserInfoActivity>(
                    0,
                    "user_id" to item?.gift_user
            )
        }
    }

    override fun processLogic() {
        // Depends on the refresh listener from setListener, since the first request goes through
        // it.
        srl?.autoRefresh()
    }

    override fun getContext(): Context {
        return mContext
    }

    /**
     * Empty or failed loads leave the podium and the rows as the last successful load left them.
     */
    override fun onEmpty() {
        srl?.finishRefresh()
    }

    override fun onError() {
        srl?.finishRefresh()
    }

    /**
     * Fills the my row, the date stamp, the podium and the rows from one response. ll_my is hidden
     * when my is null, yet its avatar and texts are still written, with nulls.
     */
    @SuppressLint("SetTextI18n")
    override fun charmList(rankRightBean: RankRightBean?) {
        srl?.finishRefresh()
        if (rankRightBean?.my == null) {
            ll_my?.visibility = View.GONE
        } else {
            ll_my?.visibility = View.VISIBLE
        }
        // The device's date in yyyy-MM-dd form at display time, not a value from the response.
        tv_time?.text = "更新时间：" + TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
        ImageLoader.loadHead(mContext, riv, rankRightBean?.my?.head_picture)
        tv_name.text = rankRightBean?.my?.nickname
        tv_rank.text = rankRightBean?.my?.ranking
        val list = rankRightBean?.list

        // Clears only the rows; the podium views and their click listeners stay as before.
        if (list == null || list.size == 0) {
            rightAdapter?.setNewData(ArrayList())
            return
        }
        // The first three entries go to the podium views, the rest into the list
        when (list.size) {
            // The cases run 3, 2, 1, then else, and after the empty check else covers four or more
            // entries. Mapping: list[0] goes to riv1/tv1/tv_wealth1, list[1] to
            // riv0/tv0/tv_wealth2, and list[2] to riv2/tv2/tv_wealth3.
            3 -> {
                ImageLoader.loadHead(mContext, riv1, list[0].head_picture);tv1.text = list[0].nickname; tv_wealth1.text=list[0].number+"魅力";
                riv1.setOnClickListener {
                    startActivityForResult<UserInfoActivity>(
                            0,
                            "user_id" to list[0].gift_user
                    )
                }
                ImageLoader.loadHead(mContext, riv0, list[1].head_picture);tv0.text = list[1].nickname;tv_wealth2.text=list[1].number+"魅力"
                riv0.setOnClickListener {
                    startActivityForResult<UserInfoActivity>(
                            0,
                            "user_id" to list[1].gift_user
                    )
                }
                ImageLoader.loadHead(mContext, riv2, list[2].head_picture);tv2.text = list[2].nickname;tv_wealth3.text=list[2].number+"魅力"
                riv2.setOnClickListener {
                    startActivityForResult<UserInfoActivity>(
                            0,
                            "user_id" to list[2].gift_user
                    )
                }
            }
            // With two entries, the third podium slot and the rows keep what an earlier load put
            // there.
            2 -> {
                ImageLoader.loadHead(mContext, riv1, list[0].head_picture);tv1.text = list[0].nickname;tv_wealth1.text=list[0].number+"魅力"
                riv1.setOnClickListener {
                    startActivityForResult<UserInfoActivity>(
                            0,
                            "user_id" to list[0].gift_user
                    )
                }
                ImageLoader.loadHead(mContext, riv0, list[1].head_picture);tv0.text = list[1].nickname;tv_wealth2.text=list[1].number+"魅力"
                riv0.setOnClickListener {
                    startActivityForResult<UserInfoActivity>(
                            0,
                            "user_id" to list[1].gift_user
                    )
                }
            }
            // Only the first podium slot is set; the rest keep their earlier content.
            1 -> {
                ImageLoader.loadHead(mContext, riv1, list[0].head_picture);tv1.text = list[0].nickname;tv_wealth1.text=list[0].number+"魅力"
                riv1.setOnClickListener {
                    startActivityForResult<UserInfoActivity>(
                            0,
                            "user_id" to list[0].gift_user
                    )
                }
            }
            else -> {
                ImageLoader.loadHead(mContext, riv1, list[0].head_picture);tv1.text = list[0].nickname;tv_wealth1.text=list[0].number+"魅力"
                riv1.setOnClickListener {
                    startActivityForResult<UserInfoActivity>(
                            0,
                            "user_id" to list[0].gift_user
                    )
                }
                ImageLoader.loadHead(mContext, riv0, list[1].head_picture);tv0.text = list[1].nickname;tv_wealth2.text=list[1].number+"魅力"
                riv0.setOnClickListener {
                    startActivityForResult<UserInfoActivity>(
                            0,
                            "user_id" to list[1].gift_user
                    )
                }
                ImageLoader.loadHead(mContext, riv2, list[2].head_picture);tv2.text = list[2].nickname;tv_wealth3.text=list[2].number+"魅力"
                riv2.setOnClickListener {
                    startActivityForResult<UserInfoActivity>(
                            0,
                            "user_id" to list[2].gift_user
                    )
                }
                // Only this case replaces the rows; e.g. five entries leave two rows holding the
                // fourth and fifth entries.
                rightAdapter?.setNewData(list.drop(3))

            }
        }


    }

}
