/*
 * Shows earnings for nine mic seats. initAll seeds one placeholder row per seat and binds the
 * adapter. processLogic then asks the presenter for data with the intent's id. pitEarnings merges
 * the reply into that same list, moves the host seat to the top and refreshes the adapter.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.micsetting.pitearnings

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity3
import kotlinx.android.synthetic.main.activity_pit_earnings.*

class PitEarningsActivity :BaseActivity3<PitEarningContract.Present>(),PitEarningContract.View{
    var adapter:PitEarningAdapter?=null
    override fun getMPresenter(): PitEarningContract.Present {
        // The presenter is attached to this activity as its view, so its results arrive in
        // pitEarnings and onError here.
        return PitEarningPresent().apply { attachView(this@PitEarningsActivity) }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_pit_earnings
    }

    var id = ""
    var list = mutableListOf<PitsEarningBean>()
    override fun initAll() {
        // Seats 1 to 9 are added in order, so seat n sits at index n - 1; pitEarnings relies on
        // this both to place replies and to find the host row at the end.
        list.add(PitsEarningBean().apply { pit_number  = 1 })
        list.add(PitsEarningBean().apply { pit_number  = 2 })
        list.add(PitsEarningBean().apply { pit_number  = 3 })
        list.add(PitsEarningBean().apply { pit_number  = 4 })
        list.add(PitsEarningBean().apply { pit_number  = 5 })
        list.add(PitsEarningBean().apply { pit_number  = 6 })
        list.add(PitsEarningBean().apply { pit_number  = 7 })
        list.add(PitsEarningBean().apply { pit_number  = 8 })
        list.add(PitsEarningBean().apply { pit_number  = 9 })
        id = intent.getStringExtra("id")
        tv_title.text = "麦位收益"

        rv.layoutManager = LinearLayoutManager(mContext)
        adapter = PitEarningAdapter(list)
        adapter?.bindToRecyclerView(rv)
    }

    override fun setListener() {
        iv_left.setOnClickListener { onBackPressed() }
    }

    override fun processLogic() {
        // Sends the id read in initAll, so initAll must run before this.
        mPresenter?.pitEarnings(id)
    }

    override fun getContext(): Context {
        return mContext
    }

    override fun onEmpty() {
    }

    override fun onError() {
    }

    override fun pitEarnings(mutableList: MutableList<PitsEarningBean>?) {
        mutableList?.forEach {
            // Each reply replaces the placeholder for its seat, and seats missing from the reply
            // keep their empty row; pit_number must be 1 to 9, e.g. seat 3 lands at index 2.
            list[it.pit_number - 1] = it
        }
        // Move the host mic (pit 9) to the top of the list
        val hasZhuChi = list.filter { it.pit_number == 9 }.size
        if(hasZhuChi!=0){
            // In the seeded order the last element is seat 9, so it is taken off the end and
            // inserted at index 0.
            val host = list[list.size-1]
            list.remove(host)
            list.add(0,host)
        }
        adapter?.setNewData(list)
    }
}
