/*
 * Shows the list of questions and answers for the category whose id comes in the intent extra
 * "id". Loading is driven by refresh. processLogic starts an automatic refresh, and the refresh
 * listener asks the presenter for the articles. The presenter answers through problemArticle,
 * onEmpty or onError, and each of these ends the refresh animation.
 */
package com.renvalor.qipao.ui.fragment2.qa.qadetail

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity

class QADetailActivity : BaseActivity<QADetailContract.Present>(), QADetailContract.View {


    var adapter: QADetailAdapter? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_qadetail
    }

    override fun getMPresenter(): QADetailContract.Present {
        // The presenter is attached to this activity before it is returned, so that its callbacks
        // reach this view.
        return QADetailPresent().apply { attachView(this@QADetailActivity) }
    }

    override fun initAll() {
        findViewById<TextView>(R.id.tv_title).text = "常见问题"
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(mContext)
        var list = ArrayList<QADetailBean>()
        // The adapter starts with an empty list. Loaded data later replaces it as a whole.
        adapter = QADetailAdapter(list)
        adapter?.bindToRecyclerView(findViewById(R.id.rv))
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_left).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                onBackPressed()
            }

        })
        findViewById<SmartRefreshLayout>(R.id.srl)?.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                // The "id" extra must be present in the intent. If it is missing, the !! throws at
                // the first refresh.
                mPresenter?.problemArticle(intent.getStringExtra("id")!!)
            }

        })

    }

    override fun processLogic() {
        // autoRefresh fires the listener set in setListener, so the first load goes through the
        // same path as pull-to-refresh. The listener must already be set for this to load
        // anything.
        findViewById<SmartRefreshLayout>(R.id.srl)?.autoRefresh()
    }

    override fun getContext(): Context {
        return mContext
    }

    /**
     * Empty and error results only stop the spinner, so the rows already shown stay in place.
     */
    override fun onEmpty() {
        findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
    }

    override fun onError() {
        findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
    }

    override fun problemArticle(data: MutableList<QADetailBean>?) {
        findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
        // setNewData swaps in the whole loaded list rather than appending to it.
        adapter?.setNewData(data)
    }
}
