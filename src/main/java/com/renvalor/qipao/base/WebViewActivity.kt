/*
 * Shows a web page inside the app, using the "url" and optional "title" extras from the launching
 * intent. initAll shows the back arrow, turns on JavaScript, attaches the chrome client and the
 * script bridge, then loads the address. If no title was passed in, the chrome client fills the
 * title bar from the page's own title once it arrives.
 */
package com.renvalor.qipao.base

import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.renvalor.qipao.R

@Route(path = "/h5/H5Activity")
class WebViewActivity : BaseActivity2() {
    //页面标题
    var title = ""
    //页面地址
    var url = ""

    override fun initAll() {
        val ivLeft = findViewById<ImageView>(R.id.iv_left)
        ivLeft.visibility = View.VISIBLE
        title = intent.getStringExtra("title") ?: ""
        // The caller must pass a "url" extra; if it is missing, the !! throws before anything
        // loads.
        url = intent.getStringExtra("url")!!
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.setText(title)
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = mWebChromeClient
        // Page scripts reach the bridge object under the name "android", e.g.
        // android.alreadyFound(sn).
        webView.addJavascriptInterface(JavaScriptinterface(), "android")
        webView.loadUrl(url)

        findViewById<ImageView>(R.id.iv_left).setOnClickListener(View.OnClickListener { finish() })
    }

    override fun setListener() {
    }

    override fun processLogic() {
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_web_view
    }

    val mWebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            // The qualified reference checks the activity's passed-in title field, because the
            // parameter of the same name shadows it.
            if (TextUtils.isEmpty(this@WebViewActivity.title)) {
                val tvTitle = findViewById<TextView>(R.id.tv_title)
                tvTitle.setText(title)
            }
        }
    }

    inner class JavaScriptinterface {
        /**
         * Only methods carrying this annotation can be called from page scripts, and those calls
         * do not arrive on the UI thread.
         */
        @JavascriptInterface
        fun alreadyFound(order_sn: String) {
            runOnUiThread(Runnable {
            })
        }
    }
}
