package com.renvalor.xqipao.utils.dialog.room;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lnkj.renvalor.R;
import com.renvalor.xqipao.data.HousePitBean;

/**
 * A seat's menu for the room's host or an admin: clear its heart value or all seats', mute or open it, lock or
 * unlock it, show or hide the heart values.
 */
public class RoomWheatDialog extends Dialog {
    TextView tvCleanXd;
    TextView tvForbidden;
    TextView tvSealingWheat;
    TextView tvClose;
    TextView tvShowXinDong;
    private HousePitBean housePitBean;
    private int cardiac;
    private RoomWheatClickListener mRoomWheatClickListener;

    public RoomWheatDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_room_wheat);
        ButterKnife.bind(this);
    }

    public void setmRoomWheatClickListener(RoomWheatClickListener listener) {
        mRoomWheatClickListener = listener;
    }

    /** cardiac: 1 while the room shows heart values. */
    public void setData(HousePitBean housePitBean, int cardiac) {
        this.housePitBean = housePitBean;
        this.cardiac = cardiac;
        tvForbidden.setText("1".equals(housePitBean.getShutup()) ? "解除禁麦" : "禁麦");
        tvSealingWheat.setText("1".equals(housePitBean.getState()) ? "解锁麦位" : "锁定麦位");
        tvShowXinDong.setText(cardiac == 1 ? "关闭心动值" : "显示心动值");
    }

    public void onClick(View view) {
        String pit = housePitBean.getPit_number();
        switch (view.getId()) {
            case R.id.tv_clean_xd:
                mRoomWheatClickListener.cleanXinDong(pit);
                break;
            case R.id.tv_clean_xd_all:
                mRoomWheatClickListener.cleanAllXinDong();
                break;
            case R.id.tv_forbidden:
                mRoomWheatClickListener.forbidden(pit, "1".equals(housePitBean.getShutup()) ? "2" : "1");
                break;
            case R.id.tv_sealing_wheat:
                mRoomWheatClickListener.sealingWheat(pit, "1".equals(housePitBean.getState()) ? "2" : "1");
                break;
            case R.id.tv_show_xindong:
                mRoomWheatClickListener.showXingDong(cardiac == 1 ? 0 : 1);
                break;
        }
        dismiss();
    }

    public interface RoomWheatClickListener {
        void cleanAllXinDong();

        void cleanXinDong(String pitNumber);

        /** state "1" mutes the seat, "2" opens it. */
        void forbidden(String pitNumber, String state);

        /** state "1" locks the seat, "2" unlocks it. */
        void sealingWheat(String pitNumber, String state);

        /** 1 shows the heart values, 0 hides them. */
        void showXingDong(int state);
    }
}
