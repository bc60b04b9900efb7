/*
 * Opens the web page screen with a url extra and a title extra. It checks that the title bar shows
 * the title, that the web view loads exactly that url, that the activity's own chrome client is
 * installed and that a JavaScript interface named android is registered.
 */
package com.renvalor.qipao.base;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends AppTest {
    @Test
    public void showsTheTitleAndLoadsTheUrl() {
        Intent intent = new Intent(MyApplication.getInstance(), WebViewActivity.class)
                .putExtra("url", "http://127.0.0.1:8077/Api/PublicApi/protocol").putExtra("title", "用户协议");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.web_view));
        // The url points at the stub server's port, but only the url handed to the web view is
        // checked, not any response.
        assertEquals("http://127.0.0.1:8077/Api/PublicApi/protocol", web.getLastLoadedUrl());
        assertEquals(page.getMWebChromeClient(), web.getWebChromeClient());
        assertNotNull(web.getJavascriptInterface("android"));
    }
}
