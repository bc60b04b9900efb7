/*
 * Screen where the user types the second-level password twice and submits both entries to the
 * set-second-password endpoint. On success it shows a short toast and closes. The title bar's left
 * icon just calls onBackPressed.
 */
package com.renvalor.xqipao.ui.me.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.lnkj.renvalor.R;
import com.renvalor.qipao.net.Net;
import com.renvalor.qipao.net.UrlUtils;
import com.renvalor.qipao.util.utilcode.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets the asset (second-level) password, which converting earnings asks for; typed twice.
 */
public class SecondLevelPasswordActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_level_password);
        ((TextView) findViewById(R.id.tv_title)).setText("二级密码");
        findViewById(R.id.iv_left).setOnClickListener(v -> onBackPressed());
        EditText password = findViewById(R.id.et_password);
        EditText again = findViewById(R.id.et_password_again);
        // The two entries go out as typed, under the keys password and password_again, with no
        // comparison done on this side.
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            Map<String, Object> params = new HashMap<>();
            params.put("password", password.getText().toString());
            params.put("password_again", again.getText().toString());
            // A new UrlUtils is made for each submit to read the endpoint, and this activity
            // serves as both the request's and the callback's context.
            Net.post(this, new UrlUtils().getSetSecondPassword(), params, new Net.Callback(this, true) {
                @Override
                public void onSuccess(Object t) {
                    ToastUtils.showShort("设置成功");
                    // The screen closes only after the server accepts the request, so the typed
                    // values stay in place otherwise.
                    finish();
                }

                @Override
                public void onError(Throwable apiException) {
                }
            });
        });
    }
}
