/*
 * Collects a room password in a grid input and, on submit, passes it to the RoomPasswordListener
 * only when it has exactly four characters. Closing dismisses the dialog and then calls onCancel.
 * Submitting never dismisses, so the caller decides when the password has been accepted.
 */
package com.renvalor.xqipao.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jungly.gridpasswordview.GridPasswordView;
import com.lnkj.renvalor.R;
import com.renvalor.qipao.util.utilcode.ToastUtils;

/**
 * Asks for a room's 4-digit password and hands it to the listener; the caller dismisses it.
 */
public class RoomPasswordDialog extends Dialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pswView)
    GridPasswordView pswView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private RoomPasswordListener listener;

    public RoomPasswordDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_room_password);
        ButterKnife.bind(this);
    }

    public void addRoomPasswordListener(RoomPasswordListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.iv_close, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                // The listener is optional here; both paths check it for null, so the dialog works
                // even when none is set.
                if (listener != null) listener.onCancel();
                break;
            case R.id.btn_submit:
                // An entry that is shorter or longer shows a toast and keeps the dialog open with
                // the entry intact.
                if (pswView.getPassWord().length() != 4) {
                    ToastUtils.showShort("请输入4位房间密码");
                } else if (listener != null) {
                    listener.setRoomPassword(pswView.getPassWord());
                }
                break;
        }
    }

    public interface RoomPasswordListener {
        void setRoomPassword(String password);

        /**
         * Empty by default, so callers that only need the password do not have to handle cancel.
         */
        default void onCancel() {
        }
    }
}
