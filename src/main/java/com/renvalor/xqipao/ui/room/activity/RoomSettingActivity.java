/*
 * Lets the user edit an existing room's settings. The room id and password from the launching
 * Intent are used to ask the presenter for the room's current data, and setRoomExtraSuccess fills
 * the form and the three horizontal pickers from it. The fields coverPicture, bgPicture, labelId,
 * typeId and isPassword start from that response, and item clicks, the public/private toggle and
 * cover uploads overwrite them. Tapping the right title button checks the name and, for private
 * rooms, a four-character password, then sends everything to the presenter's editRoom. On success
 * the room is refreshed over the web socket and the screen closes. A new cover goes from the
 * picture selector to onActivityResult, then to the presenter's uplodImg, and comes back through
 * uploadImg.
 */
package com.renvalor.xqipao.ui.room.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lnkj.renvalor.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renvalor.qipao.util.Constants;
import com.renvalor.qipao.util.ImageLoader;
import com.renvalor.qipao.util.utilcode.ToastUtils;
import com.renvalor.xqipao.base.view.BaseActivity;
import com.renvalor.xqipao.data.RoomExtraModel;
import com.renvalor.xqipao.ui.room.adapter.RoomBgAdapter;
import com.renvalor.xqipao.ui.room.adapter.RoomPatternAdapter;
import com.renvalor.xqipao.ui.room.adapter.RoomTypeAdapter;
import com.renvalor.xqipao.ui.room.contacts.RoomSettingContacts;
import com.renvalor.xqipao.ui.room.presenter.RoomSettingPresenter;
import com.renvalor.xqipao.utils.IndentTextWatcher;
import com.renvalor.xqipao.utils.WebSocketUtils;

import java.io.File;
import java.util.List;

/**
 * Registered with ARouter under this path, so it can be opened by route as well as through
 * start().
 */
@Route(path = "/room/RoomInfoActivity")
public class RoomSettingActivity extends BaseActivity<RoomSettingPresenter> implements RoomSettingContacts.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ed_room_name)
    EditText edRoomName;
    @BindView(R.id.riv_room_cover)
    RoundedImageView rivRoomCover;
    @BindView(R.id.tv_replace)
    TextView tvReplace;
    @BindView(R.id.recyclerView_room_bg)
    RecyclerView recyclerViewRoomBg;
    @BindView(R.id.sc)
    SwitchCompat sc;
    @BindView(R.id.iv_public)
    ImageView ivPublic;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    @BindView(R.id.iv_private)
    ImageView ivPrivate;
    @BindView(R.id.tv_private)
    TextView tvPrivate;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.ll_room_password)
    LinearLayout llRoomPassword;
    @BindView(R.id.ed_take_name)
    EditText edTakeName;
    @BindView(R.id.recyclerView_room_type)
    RecyclerView recyclerViewRoomType;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.ed_welcom)
    EditText edWelcom;
    @BindView(R.id.recyclerView_room)
    RecyclerView recyclerViewRoom;
    /**
     * Read from the Intent in initData and used for loading, for saving and for the web socket
     * refresh after a save.
     */
    private String roomId;
    /**
     * The password given by the caller is used only to fetch the room data; the one saved is read
     * from edPassword.
     */
    private String password;
    /**
     * 1 while the private option is selected and 0 for public. It decides whether the password
     * check runs on save and is sent to editRoom in string form.
     */
    private int isPassword = 0;
    /**
     * Cover URL sent on save. It starts empty, is set from the loaded room data and is replaced by
     * uploadImg after an upload.
     */
    private String coverPicture = "";
    /**
     * Background, label and type selections sent on save. They are seeded from the loaded data and
     * replaced when the user taps an item in the matching list; if loading never succeeds they
     * stay empty strings.
     */
    private String bgPicture = "";
    private String labelId = "";
    private String typeId = "";
    /**
     * Last response from getRoomExtra; only read inside setRoomExtraSuccess.
     */
    private RoomExtraModel mRoomExtraModel;
    private RoomBgAdapter roomBgAdapter;
    private RoomPatternAdapter roomPatternAdapter;
    private RoomTypeAdapter roomTypeAdapter;

    public RoomSettingActivity() {
        super(R.layout.activity_room_setting);
    }

    /**
     * The extras are read back under these same keys in initData, so the keys must match.
     */
    public static void start(Context context, String roomId,String password){
        Intent intent = new Intent(context,RoomSettingActivity.class);
        intent.putExtra("roomId",roomId);
        intent.putExtra("password",password);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        roomId = getIntent().getStringExtra("roomId");
        password = getIntent().getStringExtra("password");
        // The response arrives in setRoomExtraSuccess. That method uses the adapters built in
        // initView, so initView must have run by then.
        MvpPre.getRoomExtra(roomId,password);
    }

    @Override
    protected void initView() {
        tvTitle.setText("房间设置");
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);

        // All three pickers scroll horizontally.
        recyclerViewRoomBg.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        recyclerViewRoomType.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        recyclerViewRoom.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));

        // recyclerViewRoomType holds RoomPatternAdapter (the label list), and recyclerViewRoom
        // holds RoomTypeAdapter (the type list).
        recyclerViewRoomBg.setAdapter(roomBgAdapter = new RoomBgAdapter());
        recyclerViewRoomType.setAdapter(roomPatternAdapter = new RoomPatternAdapter());
        recyclerViewRoom.setAdapter(roomTypeAdapter = new RoomTypeAdapter());
       // Each click handler updates both the adapter's highlight and the field sent on save, which
       // keeps what is shown and what is saved in step.
       roomBgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               RoomExtraModel.BgBean item = roomBgAdapter.getItem(position);
               roomBgAdapter.setPicture(item.getPicture());
               bgPicture = item.getPicture();
           }
       });
       roomPatternAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               RoomExtraModel.LabelListBean item = roomPatternAdapter.getItem(position);
               roomPatternAdapter.setPatterTypeId(item.getId());
               labelId = item.getId();
           }
       });
       roomTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               RoomExtraModel.TypeBean item = roomTypeAdapter.getItem(position);
               roomTypeAdapter.setTypeId(item.getId());
               typeId = item.getId();
           }
       });

        edWelcom.addTextChangedListener(new IndentTextWatcher());
        edTakeName.addTextChangedListener(new IndentTextWatcher());
    }

    @Override
    protected RoomSettingPresenter bindPresenter() {
        return new RoomSettingPresenter(this,this);
    }

    @Override
    public void setRoomExtraSuccess(RoomExtraModel extraModel) {
        // The fields are seeded from the response, so saving without touching any picker sends
        // back the current values.
        this.mRoomExtraModel = extraModel;

        edRoomName.setText(extraModel.getRoom_name());
        coverPicture = extraModel.getCover_picture();
        bgPicture = extraModel.getBg_picture();

        labelId = extraModel.getLabel_id();
        typeId = extraModel.getType_id();

        ImageLoader.loadImage(this,rivRoomCover,extraModel.getCover_picture());
        // The switch is on when wheat is "1" and off for any other value; on save it is sent back
        // as "1" or "2".
        if(extraModel.getWheat().equals("1")){
            sc.setChecked(true);
        }else {
            sc.setChecked(false);
        }

        // These are the same visuals as the branches in onClick. An is_password of 0 hides the
        // password row and marks public; any other value shows the row and marks private.
        // edPassword is not filled here, so saving a private room needs the password typed again.
        if(extraModel.getIs_password() == 0){
            isPassword = 0;
            llRoomPassword.setVisibility(View.GONE);
            ivPublic.setImageLevel(1);
            tvPublic.setTextColor(Color.parseColor("#F96791"));
            ivPrivate.setImageLevel(0);
            tvPrivate.setTextColor(Color.parseColor("#000000"));
        }else {
            isPassword = 1;
            llRoomPassword.setVisibility(View.VISIBLE);
            ivPublic.setImageLevel(0);
            tvPrivate.setTextColor(Color.parseColor("#F96791"));
            ivPrivate.setImageLevel(1);
            tvPublic.setTextColor(Color.parseColor("#000000"));
        }

        edTakeName.setText(mRoomExtraModel.getPlaying());
        edWelcom.setText(mRoomExtraModel.getGreeting());
        // Each adapter gets its selected id or picture before its list, so the highlight is
        // already set when setNewData redraws.
        roomPatternAdapter.setPatterTypeId(extraModel.getLabel_id());
        roomPatternAdapter.setNewData(extraModel.getLabel_list());
        roomTypeAdapter.setTypeId(extraModel.getType_id());
        roomTypeAdapter.setNewData(extraModel.getType_list());
        roomBgAdapter.setPicture(extraModel.getBg_picture());
        roomBgAdapter.setNewData(extraModel.getBg_list());
    }

    @Override
    public void editRoomSuccess() {
        // Tells the web socket layer that this room changed, then closes the screen.
        WebSocketUtils.getInstance().updateRoomInfo(roomId);
        ToastUtils.showShort("房间信息修改完成");
        finish();
    }

    @Override
    public void showLoadings() {

    }

    @Override
    public void disLoadings() {

    }

    @Override
    public void uploadImg(final String url) {
        // The field is set at once, so a save right after uses the new URL. The preview load is
        // posted to the UI thread in case the caller runs on another thread.
        coverPicture = url;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageLoader.loadImage(getBaseContext(),rivRoomCover,url);
            }
        });
    }

    @OnClick({R.id.ll_public, R.id.ll_private, R.id.iv_back, R.id.tv_right,R.id.tv_replace})
    public void onClick(View view) {
        // One handler for the five click targets wired by the view binding.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_public:
            case R.id.ll_private:
               // the private option makes the room password-protected, the public option public
               if(view.getId() == R.id.ll_private){
                   isPassword = 1;
                   llRoomPassword.setVisibility(View.VISIBLE);
                   ivPublic.setImageLevel(0);
                   tvPrivate.setTextColor(Color.parseColor("#F96791"));
                   ivPrivate.setImageLevel(1);
                   tvPublic.setTextColor(Color.parseColor("#000000"));
               }else {
                   isPassword = 0;
                   llRoomPassword.setVisibility(View.GONE);
                   ivPublic.setImageLevel(1);
                   tvPublic.setTextColor(Color.parseColor("#F96791"));
                   ivPrivate.setImageLevel(0);
                   tvPrivate.setTextColor(Color.parseColor("#000000"));
               }
                break;
            case R.id.tv_replace:
                // Opens a single-image gallery with camera, a fixed 1:1 crop and compression into
                // getPath(). The chosen media comes back in onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(RoomSettingActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/RenvaLor")
                        .enableCrop(true)
                        .compress(true)
                        .withAspectRatio(1,1)
                        .cropCompressQuality(50)
                        .minimumCompressSize(60)
                        .compressSavePath(getPath())
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(true)
                        .rotateEnabled(false)
                        .scaleEnabled(true)
                        .isDragFrame(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_right:
                // Saving stops with a toast when the room name is empty.
                String roomName = edRoomName.getText().toString();
                if(TextUtils.isEmpty(roomName)){
                    ToastUtils.showShort("请输入房间名称");
                    return;
                }

                // This local hides the password field, so the edited text is sent, not the launch
                // password. It is checked only for private rooms and must be exactly 4 characters:
                // "123" and "12345" are rejected. For public rooms whatever was typed, even empty,
                // is still sent.
                String password = edPassword.getText().toString();
                if(isPassword == 1){
                    if(TextUtils.isEmpty(password) || password.length() !=4){
                        ToastUtils.showShort("请输入4位房间密码");
                        return;
                    }
                }

                String playing = edTakeName.getText().toString();

                String greeting = edWelcom.getText().toString();

                String wheat = sc.isChecked() ? "1" : "2";

                // The argument order must match the presenter's editRoom parameters. isPassword is
                // sent as "0" or "1".
                MvpPre.editRoom(coverPicture,bgPicture,password,playing,roomId,roomName,labelId,typeId,greeting,wheat,String.valueOf(isPassword));

                break;
        }
    }

    /**
     * Creates the compression directory if needed. mkdirs returns false when the directory already
     * exists or cannot be made, and the same path is returned either way.
     */
    private String getPath() {
        String path = Constants.IMAGE_PATH;
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // Nothing is uploaded when the returned list is null or empty.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() != 0) {
                    MvpPre.uplodImg(selectList);
                }
                break;
        }
    }
}
