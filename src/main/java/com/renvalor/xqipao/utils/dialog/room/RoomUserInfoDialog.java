/*
 * Fills a user card from a RoomUserInfoModel and turns each tapped row into a
 * RoomUserInfoClickListener call with that user's id and name. setData must run before any tap,
 * because onClick reads the model. setData also stores the seat record and seat number that the
 * seat actions pass on. The admin flag decides whether the admin block appears, and a non-null
 * seat record decides whether the seat rows appear. The follow, seat-mute and chat-ban icons show
 * the current state, so the same taps can send the opposite one.
 */
package com.renvalor.xqipao.utils.dialog.room;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hyphenate.easeui.utils.view.GradeView;
import com.hyphenate.easeui.utils.view.JueView;
import com.lnkj.renvalor.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renvalor.qipao.util.ImageLoader;
import com.renvalor.xqipao.data.HousePitBean;
import com.renvalor.xqipao.data.RankInfo;
import com.renvalor.xqipao.data.RoomUserInfoModel;

/**
 * A user's card in the room: profile, follow, private chat, gift, report; for the room's host or an admin
 * (admin 1) also take off the seat and mute it (when the user is seated), ban from chat and put out of the room.
 */
public class RoomUserInfoDialog extends Dialog {
    TextView tvReport;
    RoundedImageView riv;
    TextView tvNickname;
    TextView tvId;
    RelativeLayout rlData;
    RelativeLayout rlRollow;
    RelativeLayout rlPrivate;
    RelativeLayout rlGivingGifts;
    RelativeLayout rlDownWheat;
    RelativeLayout rlWheatBean;
    RelativeLayout rlNoMsg;
    RelativeLayout rlKickOut;
    LinearLayout llAdmin;
    ImageView ivFollow;
    ImageView ivWheatBan;
    ImageView ivBanned;
    ImageView ivSex;
    TextView tvAge;
    LinearLayout llSex;
    ImageView ivPicture;
    GradeView viewGrade;
    JueView viewJue;
    private RoomUserInfoModel model;
    private HousePitBean housePitBean;
    private String pitNumber;
    private RoomUserInfoClickListener mRoomUserInfoClickListener;

    public RoomUserInfoDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_room_user_info);
        ButterKnife.bind(this);
    }

    public void setmRoomUserInfoClickListener(RoomUserInfoClickListener listener) {
        mRoomUserInfoClickListener = listener;
    }

    public void setData(RoomUserInfoModel model, HousePitBean housePitBean, int admin, String pitNumber) {
        this.model = model;
        this.housePitBean = housePitBean;
        this.pitNumber = pitNumber;
        ImageLoader.loadHead(getContext(), riv, model.getHead_picture());
        tvNickname.setText(model.getNickname());
        tvId.setText("ID:" + model.getUser_code());
        tvAge.setText(String.valueOf(model.getAge()));
        ivSex.setImageLevel(model.getSex());
        // A follow value of "1" means the user is already followed and shows level 2. Anything
        // else, including null, shows level 1.
        ivFollow.setImageLevel("1".equals(model.getFollow()) ? 2 : 1);
        RankInfo rank = model.getRank_info();
        // Without rank info, the grade and title views keep whatever they already showed.
        if (rank != null) {
            viewGrade.setGrade(rank.getRank_id(), rank.getRank_name());
            viewJue.setJue(rank.getNobility_id(), rank.getNobility_name());
        }
        llAdmin.setVisibility(admin == 1 ? View.VISIBLE : View.GONE);
        // Both seat rows appear only for a seated user. A null seat record hides them, which also
        // keeps the seat-mute tap out of reach; that tap reads the record without a null check.
        rlDownWheat.setVisibility(housePitBean != null ? View.VISIBLE : View.GONE);
        rlWheatBean.setVisibility(housePitBean != null ? View.VISIBLE : View.GONE);
        ivWheatBan.setImageLevel(housePitBean != null && "1".equals(housePitBean.getShutup()) ? 1 : 0);
        ivBanned.setImageLevel(banned() ? 1 : 0);
    }

    private boolean banned() {
        // The chat-ban state comes from the seat record, so a user who is not on a seat always
        // counts as not banned, and the chat-ban row then sends 1.
        return housePitBean != null && "1".equals(housePitBean.getBanned());
    }

    public void onClick(View view) {
        // The model is read before the switch, so a tap before setData throws.
        String uid = model.getUser_id();
        String name = model.getNickname();
        switch (view.getId()) {
            case R.id.tv_report:
                mRoomUserInfoClickListener.report(uid);
                break;
            case R.id.rl_data:
                mRoomUserInfoClickListener.lookData(uid);
                break;
            case R.id.rl_rollow:
                // Sends the opposite of the current follow state: "1" (following) sends 2 to stop,
                // and anything else sends 1 to follow.
                mRoomUserInfoClickListener.followUser(uid, "1".equals(model.getFollow()) ? 2 : 1);
                break;
            case R.id.rl_private:
                mRoomUserInfoClickListener.privateMsg(uid, name, model.getHead_picture(), model.getRank_info());
                break;
            case R.id.rl_giving_gifts:
                mRoomUserInfoClickListener.givingGiftsPersonal(uid, name);
                break;
            case R.id.rl_down_wheat:
                mRoomUserInfoClickListener.downWheats(uid, pitNumber, name);
                break;
            case R.id.rl_wheat_bean:
                // Sends the opposite seat state: a shutup value of "1" sends "2" to open the seat,
                // and anything else sends "1" to mute it. The seat number is the one given to
                // setData, not one read from the record.
                mRoomUserInfoClickListener.forbiddenWheat(uid, pitNumber, "1".equals(housePitBean.getShutup()) ? "2" : "1", name);
                break;
            case R.id.rl_no_msg:
                // For example, a seat with banned "1" sends 2 to lift the ban; any other case
                // sends 1.
                mRoomUserInfoClickListener.forbiddenMsg(uid, banned() ? 2 : 1, name);
                break;
            case R.id.rl_kick_out:
                mRoomUserInfoClickListener.userKickOut(uid, pitNumber, name);
                break;
        }
        // Runs after every branch, including ids not in the switch, so the card never stays open
        // after a tap.
        dismiss();
    }

    public interface RoomUserInfoClickListener {
        void lookData(String user_id);

        /** model 1 follows, 2 stops following. */
        void followUser(String user_id, int model);

        void privateMsg(String user_id, String nickname, String avatar, RankInfo rankInfo);

        void givingGifts(RoomUserInfoModel roomUserInfoModel);

        void givingGiftsPersonal(String user_id, String userName);

        void downWheats(String user_id, String pitNumber, String userName);

        /** model "1" mutes the seat, "2" opens it. */
        void forbiddenWheat(String user_id, String pitNumber, String model, String userName);

        /** model 1 bans from chat, 2 lifts the ban. */
        void forbiddenMsg(String userId, int model, String userName);

        void userKickOut(String userId, String pitNumber, String userName);

        void report(String userId);
    }
}
