/*
 * Shares a fixed invitation through ShareSDK to one of four platforms, chosen by the tapped row,
 * and then closes. Each row maps to its platform name, and share builds the same parameters for
 * every platform, so the title is always the app name and the text never changes.
 */
package com.renvalor.xqipao.utils.dialog.room;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lnkj.renvalor.R;

/**
 * Shares the app to QQ, QQ zone, WeChat or WeChat moments.
 */
public class ShareRoomDialog extends Dialog {
    LinearLayout llQq;
    LinearLayout llQqKongjian;
    LinearLayout llWeixin;
    LinearLayout llPengyouquan;
    TextView tvClose;

    public ShareRoomDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_share_room);
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_qq:
                share(QQ.NAME);
                break;
            case R.id.ll_qq_kongjian:
                share(QZone.NAME);
                break;
            case R.id.ll_weixin:
                share(Wechat.NAME);
                break;
            case R.id.ll_pengyouquan:
                share(WechatMoments.NAME);
                break;
        }
        // Every tap ends here, including the close text whose id is not in the switch, so the
        // dialog closes whether or not a share started.
        dismiss();
    }

    private void share(String platform) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(getContext().getString(R.string.app_name));
        params.setText("快来房间一起聊天吧");
        // No callback is set on the platform, so the result of the share is not observed here.
        ShareSDK.getPlatform(platform).share(params);
    }
}
