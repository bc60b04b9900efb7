/*
 * Shows the user's dress items in a three-column grid, lets the user pick one, and applies or
 * cancels it through the presenter. Loading always starts by auto-refreshing the
 * SmartRefreshLayout, whose listener asks the presenter for the list; the presenter answers
 * through userDress or onError, both of which stop the refresh. Selecting an item marks only that
 * bean checked and sets the submit button's label from the item's status, and the submit handler
 * reads that label back to choose the operation. After a successful apply or cancel the list is
 * refreshed again, so the checked states and the button follow the server's status values.
 */
package com.renvalor.qipao.ui.fragment2.dress.dressright

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment
import com.renvalor.qipao.ui.fragment2.dress.DressActivity
import com.renvalor.qipao.util.utilcode.ToastUtils

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A [BaseFragment] subclass.
 * Use the [DressRightFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class DressRightFragment : BaseFragment<DressRightContract.Present>(), DressRightContract.View {
    /**
     * Stays null until initAll runs, and setListener only registers the item click listener if
     * initAll has already set it.
     */
    var adapter:DressRightAdapter?=null
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided arguments.
         *
         * @return A new instance of fragment DressRightFragment.
         */
        fun newInstance(args:Bundle?): DressRightFragment {
            val fragment = DressRightFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun getMPresenter(): DressRightContract.Present {
        // A new presenter is made on each call, and the view is attached before it is returned so
        // its callbacks can reach this fragment.
        val dressRightPresent = DressRightPresent()
        dressRightPresent.attachView(this)
        return dressRightPresent
    }
    override fun initAll() {

        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = GridLayoutManager(mContext,3)
        var mutableListOf = mutableListOf<DressRightBean>()
        adapter = DressRightAdapter(mutableListOf)
        adapter?.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv))
    }

    override fun setListener() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl)
                ?.setOnRefreshListener {
                    mPresenter.userDress()
                }
        // Single selection: clicking position 2 of five items leaves only index 2 checked, and
        // passes that bean's head_picture to setDuke.
        adapter?.setOnItemClickListener { _, _, i ->
            val item = this@DressRightFragment.adapter?.getItem(i)
            this@DressRightFragment.adapter?.data?.forEachIndexed { index, dressRightBean ->
                if (i == index) {
                    dressRightBean.isChecked = true
                    (activity as DressActivity).setDuke(dressRightBean.head_picture)
                } else {
                    dressRightBean.isChecked = false
                }
            }
            this@DressRightFragment.adapter?.notifyDataSetChanged()
            // Status 1 gives the 取消使用 label and any other status gives 立即装扮; the submit handler
            // depends on these exact strings.
            if (item != null && item.status == 1) {
                requireView().findViewById<Button>(R.id.btn_submit).text = "取消使用"
            } else {
                requireView().findViewById<Button>(R.id.btn_submit).text = "立即装扮"
            }
            requireView().findViewById<Button>(R.id.btn_submit).visibility = View.VISIBLE

        }
        requireView().findViewById<Button>(R.id.btn_submit)
                .setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View) {
                        // Shows a toast and stops if the adapter is null or nothing is checked.
                        val checked = adapter?.data?.filter {
                            it.isChecked
                        }
                        if (checked == null || checked.isEmpty()){
                            ToastUtils.showShort("没有正在使用的装扮")
                            return
                        }
                        val label = requireView().findViewById<Button>(R.id.btn_submit).text
                        // 取消使用 sends operate 2 and 立即装扮 sends operate 1, both for the first
                        // checked bean only; any other label sends nothing.
                        if (label == "取消使用"){
                            mPresenter.dressPicture(checked[0].dress_id,checked[0].type,2,checked[0].head_picture)
                        }else if (label == "立即装扮"){
                            mPresenter.dressPicture(checked[0].dress_id,checked[0].type,1,checked[0].head_picture)
                        }
                    }

                })
    }

    override fun processLogic() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl)?.autoRefresh();
    }

    override fun getContext(): Context {
        return mContext
    }

    /**
     * onEmpty and onError only stop the refresh and leave the current list and button as they are.
     */
    override fun onEmpty() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
    }

    override fun onError() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()

    }

    override fun userDress(mutableList: MutableList<DressRightBean>?) {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
        // A null or empty list clears the grid, shows the empty layout and hides the button.
        if(mutableList==null||mutableList.size==0){
            adapter?.setNewData(mutableListOf())
            adapter?.setEmptyView(R.layout.layout_empty)
            requireView().findViewById<Button>(R.id.btn_submit).visibility = View.GONE
        }else{
            // The button is shown with the 取消使用 label only when at least one item has status 1.
            if(mutableList.filter {
                        it.status==1
                    }.size==0){
                requireView().findViewById<Button>(R.id.btn_submit).visibility = View.GONE
            }else{
                requireView().findViewById<Button>(R.id.btn_submit).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.btn_submit).text = "取消使用"
            }
            mutableList.forEachIndexed { index, dressright ->
                if (dressright != null) {
                    // Items with status 1 start checked, so pressing submit right after a load
                    // cancels the first of them.
                    dressright.isChecked = dressright.status==1
                }
            }
            adapter?.setNewData(mutableList)
        }
    }

    override fun dressPicture(operate: Int, headPicture: String) {
        (activity as DressActivity).setDuke(headPicture)
        // Reloads so that statuses, checked flags and the button label match the server after the
        // change.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl)?.autoRefresh();
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_dress_right;
    }

}
