/*
 * Shows dress pictures in a three-column grid and lets the user select one. initAll binds an empty
 * adapter, setListener connects pull-to-refresh to the presenter, and processLogic starts an
 * automatic refresh. The presenter answers through allDressPicture or onError. Tapping a cell
 * marks only that entry as checked and passes its head_picture to the hosting DressActivity.
 */
package com.renvalor.qipao.ui.fragment2.dress.dressleft

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment
import com.renvalor.qipao.ui.fragment2.dress.DressActivity

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [DressLeftFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class DressLeftFragment : BaseFragment<DressLeftContract.Present>(), DressLeftContract.View {

    companion object {
        fun newInstance(args: Bundle?) =
                DressLeftFragment().apply {
                    arguments = args
                }
    }

    /**
     * Each call builds a fresh presenter and attaches this fragment to it before returning it, so
     * the presenter's callbacks reach this fragment.
     */
    override fun getMPresenter(): DressLeftContract.Present {
        var present = DressLeftPresent()
        present.attachView(this)
        return present
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_dress_left
    }
    var adapter: DressLeftAdapter? = null
    override fun initAll() {

        view.findViewById<RecyclerView>(R.id.rv).layoutManager = GridLayoutManager(mContext, 3)

        val data = mutableListOf<DressLeftBean>()
        adapter = DressLeftAdapter(data)
        adapter?.bindToRecyclerView(view.findViewById(R.id.rv))
    }

    override fun setListener() {
        view.findViewById<SmartRefreshLayout>(R.id.srl)?.setOnRefreshListener {
            mPresenter?.allDressPicture()
        }

        // Walks every item so that only the tapped position stays checked, then redraws all cells.
        // For example, tapping position 2 of 5 sets index 2 to true and the other four to false.
        adapter?.setOnItemClickListener { _, _, position ->

            adapter?.data?.forEachIndexed { index, dressLeftBean ->

                if (position == index) {
                    dressLeftBean.isChecked = true

                    (activity as DressActivity).setDuke(dressLeftBean.head_picture!!)
                } else {
                    dressLeftBean.isChecked = false
                }

            }
            adapter?.notifyDataSetChanged()
        }
    }

    override fun processLogic() {
        view.findViewById<SmartRefreshLayout>(R.id.srl)?.autoRefresh()
    }

    override fun getContext(): Context {
        return mContext
    }

    override fun onEmpty() {
        view.findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
    }

    override fun onError() {
        view.findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
    }

    override fun allDressPicture(mutableList: MutableList<DressLeftBean>?) {
        view.findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
        // A null or empty result replaces the data with an empty list and shows the empty layout.
        // Any other result replaces the adapter's data outright.
        if (mutableList?.size == 0 || mutableList == null) {
            adapter?.setNewData(mutableListOf())
            adapter?.setEmptyView(R.layout.layout_empty)
        } else {
            adapter?.setNewData(mutableList)
        }
    }

}
