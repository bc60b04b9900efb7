/*
 * Shows the list of question categories and is registered under a router path. A pull-to-refresh,
 * or the automatic refresh at startup, asks the presenter for all categories in one request.
 * problemTypes then replaces the whole list with the result. Tapping a row opens QADetailActivity
 * with that row's article_cat_id passed as "id".
 */
package com.renvalor.qipao.ui.fragment2.qa

import android.content.Context
import android.support.v7.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity
import com.renvalor.qipao.ui.fragment2.qa.qadetail.QADetailActivity

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_qa.*
import org.jetbrains.anko.startActivity

@com.alibaba.android.arouter.facade.annotation.Route(path = "/me/HelpActivity")
class QAActivity : BaseActivity<QAContract.Present>(),
        QAContract.View {
    override fun getMPresenter() : QAContract.Present{
        val present = QAPresent()
        present.attachView(this)
        return  present
    }
    var  adapter : QAAdapter?= null
    override fun initAll() {
        tv_title.text = "常见问题"

        rv.layoutManager = LinearLayoutManager(mContext)
        adapter = QAAdapter(ArrayList())
        adapter?.bindToRecyclerView(rv)

    }

    override fun setListener() {
        iv_left.setOnClickListener { this.onBackPressed() }

        // There is no load-more listener because the category list is not paged.
        srl?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter?.problemTypes()
            }
        })

        // The adapter is created in initAll. Since this call goes through adapter?, no click
        // listener is attached if the adapter is still null at this point.
        adapter?.setOnItemClickListener { _, _, position ->
            val item = this.adapter?.getItem(position)

            // Passes null as "id" when the item or its article_cat_id is null.
            startActivity<QADetailActivity>(
                    "id" to item?.article_cat_id
            )
        }
    }

    override fun processLogic() {
        srl?.autoRefresh()
    }

    override fun getContext(): Context = mContext

    override fun getLayoutRes(): Int {
       return R.layout.activity_qa
    }

    override fun onEmpty() {
        srl?.finishRefresh()
    }

    override fun onError() {
        srl?.finishRefresh()
    }

    override fun problemTypes(mutableList: List<QABean>?) {
        srl?.finishRefresh()
        // Replaces the list outright. Unlike the money log screen, it sets no empty view.
        adapter?.setNewData(mutableList)
    }
}
