/*
 * Binds each question as a row that can be expanded and collapsed. The title is shown as text, and
 * the answer's HTML is rendered by a new WebView placed inside the fl_content frame. Tapping the
 * header ll0 shows or hides that frame and swaps the two arrow icons iv0 and iv1. Tapping iv1
 * always collapses the row.
 */
package com.renvalor.qipao.ui.fragment2.qa.qadetail

import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R

class QADetailAdapter(data: MutableList<QADetailBean>) : BaseQuickAdapter<QADetailBean, BaseViewHolder>(R.layout.item_qa_detail, data){
    override fun convert(helper: BaseViewHolder?, item: QADetailBean?) {
        helper?.setText(com.lnkj.renvalor.R.id.tv_title, item?.title)
        // A new WebView is built on every bind, so an earlier one in a recycled row must be
        // removed first (done below).
        var webView = WebView(mContext)
        if (Build.VERSION.SDK_INT > 21) {
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        // These settings let the page load images, run JavaScript and use DOM storage, and they
        // shrink wide pages to fit the row.
        webView.settings.blockNetworkImage = false
        webView.settings.setAppCacheEnabled(true)
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.useWideViewPort = true//设置此属性，可任意比例缩放 大视图
        webView.settings.loadWithOverviewMode = true //和setUseWideViewPort(true)一起解决网页自适应问题
        webView.settings.domStorageEnabled = true //缓存问题
        webView.settings.layoutAlgorithm = android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN//单列显示
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY)
        // The item's content is loaded as raw HTML text, so a '#' or '%' in it is kept as written.
        webView.loadDataWithBaseURL(null, item?.content, "text/html", "UTF-8", null)
        // Recycled rows still hold the previous WebView. Clearing the frame first keeps exactly
        // one WebView per row.
        helper?.getView<FrameLayout>(R.id.fl_content)?.removeAllViews()
        helper?.getView<FrameLayout>(R.id.fl_content)?.addView(webView)
        // This frame is captured by the click listener below, which toggles it later.
        val flContent = helper?.getView<FrameLayout>(R.id.fl_content)
        //点击标题展开或收起内容
        helper?.setOnClickListener(com.lnkj.renvalor.R.id.ll0, object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Only GONE counts as collapsed. Any other visibility, including INVISIBLE, is
                // treated as expanded and gets collapsed.
                if (flContent?.visibility == View.GONE){
                    helper.getView<ImageView>(R.id.iv0).visibility=View.INVISIBLE
                    helper.getView<ImageView>(R.id.iv1).visibility=View.VISIBLE
                    flContent?.visibility = (View.VISIBLE)
                }else {
                    helper.getView<ImageView>(R.id.iv0).visibility=View.VISIBLE
                    helper.getView<ImageView>(R.id.iv1).visibility=View.GONE
                    flContent?.visibility = (View.GONE)
                }
            }

        })
        // The iv1 arrow collapses the row without checking its current state.
        helper?.setOnClickListener(R.id.iv1, object : View.OnClickListener{
            override fun onClick(p0: View?) {
                helper.getView<ImageView>(R.id.iv0).visibility=View.VISIBLE
                helper.getView<ImageView>(R.id.iv1).visibility=View.GONE
                helper.getView<FrameLayout>(R.id.fl_content).visibility = (View.GONE)
            }

        })
    }

}
