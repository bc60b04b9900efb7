package com.renvalor.xqipao.ui.live.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.EditText;

import com.lnkj.renvalor.R;
import com.renvalor.qipao.util.utilcode.ToastUtils;
import com.renvalor.xqipao.data.even.MusicDelEvent;
import com.renvalor.xqipao.db.DbController;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds a song (title, singer, its address) to the local music list.
 */
public class MusicSearchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_search);
        EditText title = findViewById(R.id.ed_title);
        EditText author = findViewById(R.id.ed_author);
        EditText url = findViewById(R.id.ed_url);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_right).setOnClickListener(v -> {
            if (TextUtils.isEmpty(title.getText()) || TextUtils.isEmpty(url.getText())) {
                ToastUtils.showShort("请输入歌名和歌曲地址");
                return;
            }
            DbController.getInstance(this).insertMusic(title.getText().toString(), author.getText().toString(), url.getText().toString());
            EventBus.getDefault().post(new MusicDelEvent());
            finish();
        });
    }
}
