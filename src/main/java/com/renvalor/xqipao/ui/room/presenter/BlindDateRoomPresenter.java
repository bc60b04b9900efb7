/*
 * Presenter for a voice room that drives an Agora RtcEngine for audio, mixes a local music
 * playlist into the outgoing audio and opens a set of room dialogs. It also forwards room actions
 * such as entering, seat applications, muting, kicking, following and collecting to `api`, and
 * reports each result to the view through MvpRef.get(). Most requests follow one pattern: show
 * loading, register the Disposable with addDisposable, call a view success method in onNext and
 * hide loading in onComplete. initData must run before any engine-backed method does anything,
 * because those methods check mRtcEngine for null and silently return otherwise, and exit leaves
 * the channel and destroys the engine. The playlist state (mMusicTable, musicTableList,
 * musicPlayMode, musicPlay and roles) is shared by the player and list dialog listeners and by the
 * engine's audio-mixing callback, which picks the next song when a track ends.
 */
package com.renvalor.xqipao.ui.room.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.ui.fragment0.roomdetail.reprot.ReportActivity;
import com.renvalor.qipao.ui.fragment2.setting.feedback.FeedBackActivity;
import com.renvalor.qipao.util.utilcode.ToastUtils;
import com.renvalor.qipao.widget.DialogComment;
import com.renvalor.xqipao.base.presenter.BasePresenter;
import com.renvalor.xqipao.data.ApplyWheatWaitModel;
import com.renvalor.xqipao.data.EmojiModel;
import com.renvalor.xqipao.data.HousePitBean;
import com.renvalor.xqipao.data.RankInfo;
import com.renvalor.xqipao.data.RoomAuthModel;
import com.renvalor.xqipao.data.RoomUserInfoModel;
import com.renvalor.xqipao.data.RowWheatModel;
import com.renvalor.xqipao.data.WheatModel;
import com.renvalor.xqipao.data.api.BaseObserver;
import com.renvalor.xqipao.db.DbController;
import com.renvalor.xqipao.db.MusicTable;
import com.renvalor.xqipao.ui.live.activity.MusicSearchActivity;
import com.renvalor.xqipao.ui.room.contacts.BlindDateRoomContacts;
import com.renvalor.xqipao.utils.LogUtils;
import com.renvalor.xqipao.utils.MusicUtil;
import com.renvalor.xqipao.utils.RandomUtil;
import com.renvalor.xqipao.utils.SPUtil;
import com.renvalor.xqipao.utils.dialog.MusicListDialog;
import com.renvalor.xqipao.utils.dialog.MusicPlayerDialog;
import com.renvalor.xqipao.utils.dialog.TunerSheetDialog;
import com.renvalor.xqipao.utils.dialog.room.ExpressionDialog;
import com.renvalor.xqipao.utils.dialog.room.RoomMoreDialog;
import com.renvalor.xqipao.utils.dialog.room.RoomUserInfoDialog;
import com.renvalor.xqipao.utils.dialog.room.RoomWheatDialog;
import com.renvalor.xqipao.utils.dialog.room.ShareRoomDialog;
import com.renvalor.xqipao.utils.dialog.room.WheatPositionDialog;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The view is reached through MvpRef.get(), while mContext, api and addDisposable are inherited
 * from BasePresenter, since this class declares none of them. Dialog fields are created on first
 * use and then reused, so each listener is registered only once.
 */
public class BlindDateRoomPresenter extends BasePresenter<BlindDateRoomContacts.View> implements BlindDateRoomContacts.IBlindDateRoomPre {

    /**
     * Log tag used by the engine callbacks and by initData when engine setup fails.
     */
    private static final String TAG = "声网";

    private String mRoomId;//房间id

    //声网
    private RtcEngine mRtcEngine;

    //麦位弹框
    private WheatPositionDialog wheatPositionDialog;
    /**
     * Built on the first showRoomUserInfo call and reused for every later user card.
     */
    private RoomUserInfoDialog roomUserInfoDialog;
    /**
     * Cache filled by the first successful getFaceList response; while it is null or empty, every
     * getFaceList call fetches the list again.
     */
    private List<EmojiModel> emojiList;


    /**
     * Created lazily in showMore and reused, so its listener is attached once.
     */
    private RoomMoreDialog mRoomMoreDialog;
    /**
     * Created lazily in showMixer; its listener applies voice effects straight to mRtcEngine.
     */
    private TunerSheetDialog mTunerSheetDialog;

    private ExpressionDialog expressionDialog;//表情弹窗


    /**
     * Created on the first showRoomWheat call; later calls only refresh its data.
     */
    private RoomWheatDialog mRoomWheatDialog;
    private HousePitBean mWheatPit;//麦位弹窗当前的麦位

    @Override
    public void getFaceList() {
        if (emojiList != null && emojiList.size() != 0) {
            showExpression(emojiList);
        } else {
            api.getFaceList(MyApplication.getInstance().getToken(), new BaseObserver<List<EmojiModel>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Hands the subscription to the base presenter, as every request in this class
                    // does.
                    addDisposable(d);
                }

                @Override
                public void onNext(List<EmojiModel> results) {
                    // Cached before showing, so reopening the panel needs no request.
                    emojiList = results;
                    showExpression(results);
                }

                @Override
                public void onComplete() {

                }
            });
        }


    }






    /**
     * 声网事件回调
     */
    private IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        // Only delegates to the default handler; warnings are not acted on.
        @Override
        public void onWarning(int warn) {
            super.onWarning(warn);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // Join and rejoin results are only logged, and nothing in the room state waits on
            // them.
            LogUtils.e(TAG, "加入频道成功：" + channel + "     " + uid + "    " + elapsed);
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            LogUtils.e(TAG, "重新加入频道成功：" + channel + "     " + uid + "    " + elapsed);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            // Call statistics are serialized with fastjson only for the log line.
            LogUtils.e(TAG, "离开频道：" + JSON.toJSONString(stats));
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            super.onClientRoleChanged(oldRole, newRole);
            // roles mirrors the role the engine confirms, not the one requested by upWheat or
            // dwWheat, so the playlist callback sees a role change only after this fires.
            roles = newRole;
            // Dropping to audience closes both music dialogs and pauses the mix. Because
            // pauseAudio leaves musicPlay untouched, a later play toggle resumes the paused mix
            // instead of restarting it.
            if (roles == IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE) {
                if (mMusicListDialog != null) {
                    mMusicListDialog.dismiss();
                }
                if (mMusicPlayerDialog != null) {
                    mMusicPlayerDialog.dismiss();
                }
                pauseAudio();
            }
        }

        // Remote joins need no handling here; only remote departures are logged below.
        @Override
        public void onUserJoined(int uid, int elapsed) {
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            // Remote departures are logged with the uid and reason code and have no other effect.
            LogUtils.e("声网：远端主播掉线或者离开房间", uid + "    " + reason);
        }

        // Connection, statistics, audio-state, network and token callbacks are left empty, so none
        // of these events changes the presenter's state.
        @Override
        public void onConnectionLost() {
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
        }

        @Override
        public void onRtcStats(RtcStats stats) {
        }

        @Override
        public void onFirstLocalAudioFrame(int elapsed) {

        }

        @Override
        public void onLocalAudioStateChanged(int state, int error) {

        }

        @Override
        public void onNetworkTypeChanged(int type) {

        }

        @Override
        public void onRequestToken() {

        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {


        }


        /**
         * Audio mixing state changed.
         *  当混音音乐播放状态改变的时候回调。
         * @param state
         */
        @Override
        public void onAudioMixingStateChanged(int state, int errorCode) {
            // Runs the default handling first, then decides whether to advance the playlist.
            super.onAudioMixingStateChanged(state, errorCode);
            // Only a broadcaster advances the playlist, so an audience member whose mix state
            // changes never starts another song.
            if (roles == IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER) {
                // The code treats mixing state 713 as the current track having finished, unless
                // stopMusic stopped it (musicPlay 0). Any other state change leaves the playlist
                // alone.
                if (state == 713 && musicPlay == 1) {
                    //当前音乐播放结束,获取下一首歌曲
                    if (mMusicPlayerDialog != null) {
                        // The player is shown as stopped before the next track is chosen, so if
                        // the list is empty it stays that way.
                        mMusicPlayerDialog.setMusicPlayState(0);
                    }
                    // With an empty or null list nothing else happens and musicPlay stays 1.
                    if (null != musicTableList && musicTableList.size() != 0) {
                        // 0顺序；1随机；2单曲；
                        if (musicPlayMode == 0) {
                            // Sequential mode goes through nextSongMusic, which wraps from the
                            // last song back to the first and sets musicPlay again.
                            nextSongMusic();
                        } else if (musicPlayMode == 1) {
                            // Random mode picks an index with bounds 0 and size-1. For a 4-song
                            // list that is random(0, 3), and the current song can be picked again.
                            int i = RandomUtil.random(0, musicTableList.size() - 1);
                            // The random and single branches do not set musicPlay; it is already
                            // 1, because this block only runs when musicPlay is 1.
                            mMusicTable = musicTableList.get(i);
                            startMusic(mMusicTable);
                            if (mMusicPlayerDialog != null) {
                                mMusicPlayerDialog.setMusic(mMusicTable);
                            }
                            if (mMusicListDialog != null) {
                                mMusicListDialog.setSongid(mMusicTable);
                            }
                        } else {
                            // Single mode replays mMusicTable. If that is null, startMusic ignores
                            // it and the dialogs are given null.
                            startMusic(mMusicTable);
                            if (mMusicPlayerDialog != null) {
                                mMusicPlayerDialog.setMusic(mMusicTable);
                            }
                            if (mMusicListDialog != null) {
                                mMusicListDialog.setSongid(mMusicTable);
                            }
                        }
                    }
                }
            }
        }
    };


    /**
     * 音乐相关
     */
    private MusicTable mMusicTable = null; //我的音乐模型
    /**
     * Created on the first showMusic call; its callbacks drive playback through the engine.
     */
    private MusicPlayerDialog mMusicPlayerDialog;//播放器
    /**
     * Created on the first "play list" tap in the player, then refreshed with the current list on
     * every show.
     */
    private MusicListDialog mMusicListDialog;//音乐列表
    /**
     * Starts empty and is replaced as a whole by initMusicListData with the songs stored in the
     * database; the null checks elsewhere guard that replaced reference.
     */
    private List<MusicTable> musicTableList = new ArrayList<>();
    /**
     * Loaded from the "PLAY_MODE" preference by initMusicListData. Changes made from either dialog
     * update only this field, because this class never writes the preference.
     */
    private int musicPlayMode = 0;  // 0顺序；1随机；2单曲；
    /**
     * Gates the end-of-track handling: with 0, a finished or stopped mix does not start another
     * song.
     */
    private int musicPlay = 0; //0停止；1播放中(含暂停)；
    /**
     * Starts as audience and is changed only by onClientRoleChanged.
     */
    private int roles = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE;

    @Override
    public void initData(String channelName) {
        // Any exception during setup is logged and swallowed. If RtcEngine.create throws,
        // mRtcEngine stays null; if only the user-id parse fails, the engine exists but never
        // joins the channel.
        try {
            initializeAgoraEngine(channelName);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "初始化失败：" + e.getMessage());
        }
    }

    @Override
    public void getRoomEnter(String room_id, String password) {
        // The loading indicator is hidden by onComplete after a success or by onError after a
        // failure.
        MvpRef.get().showLoadings();
        api.getRoomEnter(MyApplication.getInstance().getToken(), room_id, password,
                new BaseObserver<WheatModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WheatModel model) {
                        // The room model goes straight to the view; loading stays visible until
                        // onComplete.
                        MvpRef.get().setRoomEnterSuccess(model);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Default error handling runs first, then the loading indicator is hidden
                        // so it does not stay on screen.
                        super.onError(e);
                        MvpRef.get().disLoadings();
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }

    public BlindDateRoomPresenter(BlindDateRoomContacts.View view, Context context) {
        // Only passes the view and context to BasePresenter; the engine is not created until
        // initData.
        super(view, context);
    }


    /**
     * 初始化声网
     */
    private void initializeAgoraEngine(String channelName) throws Exception {
        // The app id comes from a string resource, and mRtcEventHandler receives every engine
        // callback for this presenter.
        mRtcEngine = RtcEngine.create(mContext, mContext.getString(com.lnkj.renvalor.R.string.agora_app_id), mRtcEventHandler);
        // Channel and audio profiles are set by numeric codes before joining, along with
        // full-scale recording and playback volumes.
        mRtcEngine.setChannelProfile(1);
        mRtcEngine.enableAudio();
        mRtcEngine.setAudioProfile(5, 5);
        mRtcEngine.adjustRecordingSignalVolume(100);
        mRtcEngine.adjustPlaybackSignalVolume(100);
        // The channel is left before joining, so a join always starts from a left state.
        mRtcEngine.leaveChannel();
        // No token is passed, and the numeric uid is the logged-in user's id parsed as an int:
        // "1024" joins as 1024. A non-numeric id throws NumberFormatException, which initData
        // catches.
        mRtcEngine.joinChannel(null, channelName, "Extra Optional Data", Integer.parseInt(MyApplication.getInstance().user.getUser_id()));


    }

    @Override
    public void showChat() {
        // A new comment dialog is made on every call. Its callback passes the typed text to the
        // view's sendTextMesg and always returns true.
        DialogComment dialogComment = new DialogComment(mContext, "", new Function1<String, Boolean>() {
            @Override
            public Boolean invoke(String content) {
                MvpRef.get().sendTextMesg(content);
                return true;
            }
        });
        dialogComment.show();
    }

    /**
     * 点击音乐
     */
    @Override
    public void showMusic() {
        // With no current song, the list and play mode are reloaded from storage first. If the
        // database is empty, mMusicTable stays null and the list is reloaded on every open.
        if (null == mMusicTable) {
            initMusicListData();
        }
        // The player dialog and its listener are built once; later calls only refresh the volume
        // and song below.
        if (mMusicPlayerDialog == null) {
            mMusicPlayerDialog = new MusicPlayerDialog(mContext);
            mMusicPlayerDialog.addMusicPlayClick(new MusicPlayerDialog.MusicPlayClick() {
                @Override
                public void close() {
                    mMusicPlayerDialog.dismiss();
                }

                //选中顺序播放   random 随机播放  single单曲播放
                @Override
                public void playPattern(int model) {
                    // The mode is held in memory only, and the end-of-track callback reads it to
                    // choose the next song.
                    musicPlayMode = model;
                }

                @Override
                public void mute() {

                }

                /**
                 * 上一曲
                 */
                @Override
                public void lastSong() {
                    LogUtils.e("歌曲", "上一曲"
                    );
                    // With no songs the user gets a toast and playback is not touched.
                    if (null == musicTableList || musicTableList.size() == 0) {
                        ToastUtils.showShort("当前无可播放歌曲");
                        return;
                    }
                    int index = getrIndex();
                    // An index of -1 from getrIndex ends the call without changing the song.
                    if (index == -1) {
                        return;
                    }
                    if (index == 0) {
                        // Going back from the first song wraps to the last. In a 3-song list,
                        // index 0 goes to index 2.
                        int lastIndex = musicTableList.size() - 1;
                        mMusicTable = musicTableList.get(lastIndex);
                        startMusic(mMusicTable);
                    } else {
                        mMusicTable = musicTableList.get(index - 1);
                        startMusic(mMusicTable);
                    }
                    // Marked as playing so the end-of-track callback keeps the playlist going
                    // after this song.
                    musicPlay = 1;
                    if (mMusicPlayerDialog != null) {
                        mMusicPlayerDialog.setMusic(mMusicTable);
                    }
                    if (mMusicListDialog != null) {
                        mMusicListDialog.setSongid(mMusicTable);
                    }
                }

                /**
                 * 下一曲
                 */
                @Override
                public void nextSong() {
                    LogUtils.e("歌曲", "下一曲");

                    if (null == musicTableList || musicTableList.size() == 0) {
                        ToastUtils.showShort("当前无可播放歌曲");
                        return;
                    }
                    int index = getrIndex();
                    if (index == -1) {
                        return;
                    }
                    // Going forward from the last song wraps to the first. In a 3-song list, index
                    // 2 goes to index 0.
                    if (index == musicTableList.size() - 1) {
                        mMusicTable = musicTableList.get(0);
                        startMusic(mMusicTable);
                    } else {
                        mMusicTable = musicTableList.get(index + 1);
                        startMusic(mMusicTable);
                    }
                    musicPlay = 1;
                    if (mMusicPlayerDialog != null) {
                        mMusicPlayerDialog.setMusic(mMusicTable);
                    }
                    if (mMusicListDialog != null) {
                        mMusicListDialog.setSongid(mMusicTable);
                    }
                }

                /**
                 * 打开音乐搜索页
                 */
                @Override
                public void uoLoad() {
                    if (mMusicPlayerDialog != null) {
                        // Both dialogs are closed before the search screen opens with request code
                        // 0 on the view's activity.
                        mMusicPlayerDialog.dismiss();
                    }
                    if (mMusicListDialog != null) {
                        mMusicListDialog.dismiss();
                    }
                    MvpRef.get().getActivity().startActivityForResult(new Intent(mContext, MusicSearchActivity.class), 0);
                }

                /**
                 * 播放列表
                 * @param context
                 */
                @Override
                public void playList(Context context) {
                    // Opens the playlist dialog over the player; the shared fields keep both in
                    // step.
                    showMusicList();
                }

                /**
                 * 播放时
                 * @param model 播放状态 0:暂停播放   1:播放中
                 */
                @Override
                public void playState(int model) {
                    // With no current song, play and pause taps are ignored.
                    if (mMusicTable != null) {

                        //当前为暂停状态
                        if (model == 0) {
                            // Pause leaves musicPlay at 1, so the next play resumes rather than
                            // restarts.
                            pauseAudio();
                        } else {
                            // musicPlay is 0 until a track is started and again after a stop; then
                            // play calls startMusic, which starts the track from its URL. After a
                            // pause it is still 1, and play resumes the mix.
                            if (musicPlay == 0) {
                                //之前为暂停状态，
                                startMusic(mMusicTable);
                                if (mMusicListDialog != null) {
                                    mMusicListDialog.setSongid(mMusicTable);
                                }

                            } else {
                                // Resumes the paused mix from where it stopped.
                                resumeAudio();
                            }
                        }
                        // Updated only when a track is selected, and only by play: a pause keeps
                        // it. With no current track the toggle is ignored and musicPlay keeps its
                        // old value.
                        if (model == 1) {
                            musicPlay = 1;
                        }
                    }
                }

                /**
                 * 音量条
                 * @param model 音量
                 */
                @Override
                public void setMusicVolume(int model) {
                    // The slider value goes straight to the engine's mixing volume.
                    setvolume(model);
                }


            });
        }
        // Volume and song are refreshed on every open: the volume comes from the engine (0 without
        // an engine), and the song may be null.
        mMusicPlayerDialog.setMusicVolume(getMusicVolume());
        mMusicPlayerDialog.setMusic(mMusicTable);
        mMusicPlayerDialog.show();
    }


    /**
     * 初始化音乐列表数据
     */
    @Override
    public void initMusicListData() {
        // Only the mode and list are loaded; nothing starts playing here.
        musicPlayMode = SPUtil.getInt("PLAY_MODE");
        // Replaces the whole in-memory list, so a song added elsewhere appears here after the next
        // reload.
        musicTableList = DbController.getInstance(mContext).queryMusicListAll();
        if (null != musicTableList && musicTableList.size() != 0) {
            // The first stored song becomes the current one; with no rows the previous mMusicTable
            // is kept.
            mMusicTable = musicTableList.get(0);
        }
    }

    @Override
    public void showRoomWheat(HousePitBean housePitBean, int cardiac) {
        // Built once and reused. setData below passes in each call's pit and position, and
        // mWheatPit keeps the pit for the listener.
        mWheatPit = housePitBean;
        if (mRoomWheatDialog == null) {
            mRoomWheatDialog = new RoomWheatDialog(mContext);
            mRoomWheatDialog.setmRoomWheatClickListener(new RoomWheatDialog.RoomWheatClickListener() {

                @Override
                public void cleanAllXinDong() {
                    clearRoomCardiac();
                }

                @Override
                public void cleanXinDong(String pitNumber) {
                    // Room id is taken from the view at click time, not when the dialog was built.
                    clearCardiac(MvpRef.get().getRoomId(), pitNumber);
                }

                @Override
                public void forbidden(String pitNumber, String state) {
                    // Muting a pit uses the nickname of mWheatPit, the pit passed to the most
                    // recent showRoomWheat call.
                    shutUp("", state, pitNumber, MvpRef.get().getRoomId(), mWheatPit.getNickname());
                }

                @Override
                public void sealingWheat(String pitNumber, String state) {
                    // Closing a seat sends the seat number and state with the view's current room
                    // id.
                    closePit("", state, pitNumber, MvpRef.get().getRoomId());
                }

                @Override
                public void showXingDong(int state) {
                    // The on/off state of the room's heartbeat display is sent to the server
                    // through setRoomCardiac.
                    setRoomCardiac(state);
                }
            });

        }
        mRoomWheatDialog.setData(housePitBean, cardiac);
        mRoomWheatDialog.show();
    }


    @Override
    public void clearCardiac(String roomid, String pit_number) {
        MvpRef.get().showLoadings();
        api.clearCardiac(MyApplication.getInstance().getToken(), roomid, pit_number,
                new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        MvpRef.get().clearCardiacSuccess();
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });

    }

    @Override
    public void clearRoomCardiac() {
        MvpRef.get().showLoadings();
        api.clearRoomCardiac(MyApplication.getInstance().getToken(), MvpRef.get().getRoomId(),
                new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        MvpRef.get().clearRoomCardiacSuccess();
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }


    @Override
    public void setRoomCardiac(int state) {
        MvpRef.get().showLoadings();
        api.setRoomCardiac(MyApplication.getInstance().getToken(), MvpRef.get().getRoomId(), state,
                new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        MvpRef.get().setRoomCardiacSuccess();
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();

                    }
                });
    }

    //删除房间收藏
    @Override
    public void removeFavorite(String room_id) {
        // The view's removeFavoriteSuccess runs on success; there is no separate error branch
        // here.
        MvpRef.get().showLoadings();
        api.removeFavorite(MyApplication.getInstance().getToken(), room_id,
                new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        MvpRef.get().removeFavoriteSuccess();
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }

    /**
     * 踢出用户
     *
     * @param userId
     * @param roomId
     */
    @Override
    public void kickOut(String userId, String roomId, String userName) {
        // userId and userName are passed unchanged to kickOutSuccess so the view can name the
        // removed user.
        MvpRef.get().showLoadings();
        api.kickOut(MyApplication.getInstance().getToken(), userId, roomId,
                new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        MvpRef.get().kickOutSuccess(userId, userName);
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }


    @Override
    public void quit(String roomId, int type) {
        // No loading indicator is shown. type is not sent to the server and is only passed to
        // quitSuccess, so the view can tell what kind of quit finished.
        api.quit(MyApplication.getInstance().getToken(), roomId,
                new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        MvpRef.get().quitSuccess(type);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 用户禁言
     *
     * @param to_user_id 用户id
     * @param type       禁用方式
     * @param pit_number 麦位号
     * @param room_id    房间id
     */
    @Override
    public void shutUp(String to_user_id, String type, String pit_number, String room_id, String userName) {
        // All four identifying arguments are passed back to shutUpSuccess, so the view can update
        // the right seat and user.
        MvpRef.get().showLoadings();
        api.shutUp(MyApplication.getInstance().getToken(), to_user_id, type, pit_number, room_id,
                new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        MvpRef.get().shutUpSuccess(to_user_id, type, pit_number, userName);
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }

    @Override
    public void closePit(String to_user_id, String type, String pit_number, String room_id) {
        MvpRef.get().showLoadings();
        // to_user_id is not sent to the server; it only reaches closePitSuccess together with the
        // state and seat number.
        api.closePit(MyApplication.getInstance().getToken(), type, pit_number, room_id,
                new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        MvpRef.get().closePitSuccess(type, pit_number, to_user_id);
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }

    /**
     * 获取用户信息
     *
     * @param userId      用户id
     * @param housePitBean 麦位信息
     * @param pitNumber    麦位号
     */
    @Override
    public void getRoomUserInfo(String userId, String pitNumber, HousePitBean housePitBean, int admin) {
        // The server's user info is combined with the caller's seat, seat number and admin flag
        // before the card is shown. The card opens in onNext, and loading ends in onComplete.
        MvpRef.get().showLoadings();
        api.getRoomUserInfo(MyApplication.getInstance().getToken(), userId,0,
                new BaseObserver<RoomUserInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RoomUserInfoModel roomUserInfoModel) {
                        showRoomUserInfo(roomUserInfoModel, housePitBean, admin, pitNumber);
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }

    @Override
    public void downUserWheat(String userId, String roomId, String pitNumber, String userName) {
        MvpRef.get().showLoadings();
        // The api takes pitNumber, roomId, then userId, which is not this method's order.
        api.downUserWheat(MyApplication.getInstance().getToken(), pitNumber, roomId, userId,
                new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String result) {
                        // On success the view gets the user's name and the seat number that was
                        // cleared.
                        MvpRef.get().downUserWheatSuccess(userName, pitNumber);
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }

    @Override
    public void follow(String to_user_id, int type) {
        MvpRef.get().showLoadings();
        api.follow(MyApplication.getInstance().getToken(), to_user_id, type,
                new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // type 1 shows the follow-success toast; any other value shows the
                        // unfollow-success toast.
                        if (type == 1) {
                            ToastUtils.showShort("关注成功");
                        } else {
                            ToastUtils.showShort("取消关注成功");

                        }
                    }

                    @Override
                    public void onComplete() {
                        // The toast is the only success feedback; the view gets no callback from
                        // this request.
                        MvpRef.get().disLoadings();
                    }
                });
    }


    @Override
    public void setRoomBanned(String roomId, String userId, int model, String userName) {
        MvpRef.get().showLoadings();
        // Mutes or unmutes a user's chat in the room, depending on model.
        api.setRoomBanned(MyApplication.getInstance().getToken(), roomId, userId, model,
                new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // On success the view's setRoomBanned (not this method) is given the user,
                        // mode and name.
                        MvpRef.get().setRoomBanned(userId, model, userName);
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();

                    }
                });
    }

    @Override
    public void getRowWheat(String roomId) {
        // Loads the seat-application queue without a loading indicator and shows it in the queue
        // dialog.
        api.applyWheatList(MyApplication.getInstance().getToken(), roomId,
                new BaseObserver<List<RowWheatModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<RowWheatModel> rowWheatModelList) {
                        showWheatPosition(rowWheatModelList);
                    }

                    @Override
                    public void onComplete() {


                    }
                });

    }

    @Override
    public void deleteApply(String applyId, int postion) {
        // The row is removed from the dialog only after the server accepts the deletion; if the
        // dialog was never built, nothing changes on screen.
        api.deleteApply(MyApplication.getInstance().getToken(), applyId,
                new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {

                        if (wheatPositionDialog != null) {
                            wheatPositionDialog.removePostion(postion);
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void applyWheatWait(String roomId, String pitNumber) {
        MvpRef.get().showLoadings();
        api.applyWheatWait(MyApplication.getInstance().getToken(), roomId, pitNumber,
                new BaseObserver<ApplyWheatWaitModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ApplyWheatWaitModel applyWheatWaitModel) {
                        MvpRef.get().applyWheatWaitSuccess(pitNumber, applyWheatWaitModel.getState());
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }

    /**
     * 同意一个坑位
     *
     * @param applyId
     * @param postion
     */
    @Override
    public void agreeApply(String applyId, int postion) {
        // On success the view is told first, then the accepted row is removed and the dialog's
        // remaining count is given to the view's setRowWheat.
        api.agreeApply(MyApplication.getInstance().getToken(), applyId,
                new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        MvpRef.get().agreeApplySuccess();
                        if (wheatPositionDialog != null) {
                            wheatPositionDialog.removePostion(postion);
                            MvpRef.get().setRowWheat(wheatPositionDialog.getRowWheatCount());

                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void agreeApplyAll(String roomId, int postion) {
        // Accepts every application for the room, but only the single row at postion is removed
        // before the dialog's count goes to the view.
        api.agreeApplyAll(MyApplication.getInstance().getToken(), roomId,
                new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        MvpRef.get().agreeApplyAllSuccess();
                        if (wheatPositionDialog != null) {
                            wheatPositionDialog.removePostion(postion);
                            MvpRef.get().setRowWheat(wheatPositionDialog.getRowWheatCount());
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    public void showWheatPosition(List<RowWheatModel> list) {
        // The application count goes to the view only when the dialog is first built; after that,
        // counts come from the accept paths. Three pending applications give "3".
        if (wheatPositionDialog == null) {
            MvpRef.get().setRowWheat(String.valueOf(list.size()));
            wheatPositionDialog = new WheatPositionDialog(mContext);
            wheatPositionDialog.setmWheatPositionListene(new WheatPositionDialog.WheatPositionListene() {
                @Override
                public void upWheat(RowWheatModel rowWheatModel, int postion) {
                    // Accepting one row passes the application id and row index, so the row can be
                    // removed after success.
                    agreeApply(rowWheatModel.getId(), postion);
                }

                @Override
                public void removeWheat(String applyId, int postion) {
                    deleteApply(applyId, postion);
                }

                @Override
                public void oneWheat(int postion) {
                    // The "accept all" tap uses the view's current room id.
                    agreeApplyAll(MvpRef.get().getRoomId(), postion);
                }
            });
        }
        // The queue data is replaced on every call, including the first.
        wheatPositionDialog.setData(list);
        wheatPositionDialog.show();


    }

    /**
     * 用户弹框
     */
    private void showRoomUserInfo(RoomUserInfoModel roomUserInfoModel, HousePitBean housePitBean, int admin, String pitNumber) {
        // Built once; the listener maps each card action to a request in this presenter or to a
        // new screen, always with the view's current room id.
        if (roomUserInfoDialog == null) {
            roomUserInfoDialog = new RoomUserInfoDialog(mContext);
            roomUserInfoDialog.setmRoomUserInfoClickListener(new RoomUserInfoDialog.RoomUserInfoClickListener() {
                @Override
                public void lookData(String user_id) {
                    //查看资料
                    ARouter.getInstance().build("/me/UserInfoxActivity").withString("userId", user_id).navigation((Activity) mContext, 0);

                }

                @Override
                public void followUser(String user_id, int model) {
                    //关注
                    follow(user_id, model);
                }

                @Override
                public void privateMsg(String user_id, String nickname, String avatar, RankInfo rankInfo) {
                    //私聊
                    ARouter.getInstance().build("/home/ChatActivity").withString("userId", user_id).withString("nickname",
                            nickname).withString("avatar", avatar).withSerializable("rankInfo", rankInfo).navigation((Activity) mContext, 0);
                }

                @Override
                public void givingGifts(RoomUserInfoModel roomUserInfoModel) {
                    //打赏
                    MvpRef.get().givingGifts(roomUserInfoModel.getUser_id());
                }

                @Override
                public void givingGiftsPersonal(String user_id, String userName) {
                    MvpRef.get().givingGiftsPersonal(user_id, userName);
                }

                @Override
                public void downWheats(String user_id, String pitNumber, String userName) {
                    //抱下麦
                    downUserWheat(user_id, MvpRef.get().getRoomId(), pitNumber, userName);
                }

                @Override
                public void forbiddenWheat(String user_id, String pitNumber, String model, String userName) {
                    //禁麦
                    shutUp(user_id, model, pitNumber, MvpRef.get().getRoomId(), userName);
                }

                @Override
                public void forbiddenMsg(String userId, int model, String userName) {
                    //禁言
                    setRoomBanned(MvpRef.get().getRoomId(), userId, model, userName);
                }

                @Override
                public void userKickOut(String userId, String pitNumber, String userName) {
                    //踢出房间
                    kickOut(userId, MvpRef.get().getRoomId(), userName);
                }

                @Override
                public void report(String userId) {
                    //举报
                    Intent intent = new Intent(mContext, ReportActivity.class);
                    // A user report sends the id under "user_id"; the room report in showMore uses
                    // "id" instead.
                    intent.putExtra("user_id", userId);
                    MvpRef.get().getActivity().startActivityForResult(intent, 0);
                }
            });
        }
        // The card's data is replaced on every call, so the reused dialog always shows the latest
        // user.
        roomUserInfoDialog.setData(roomUserInfoModel, housePitBean, admin, pitNumber);
        roomUserInfoDialog.show();

    }


    /**
     * 获取音乐列表索引
     *
     * @return
     */
    private int getrIndex() {
        // The current song is looked up in the list; the callers above treat -1 as "do nothing".
        return MusicUtil.getIndex(mMusicTable, musicTableList);
    }

    /**
     * 点击音乐列表后
     */
    private void showMusicList() {
        // Built once, and the list and current song are passed in on every show.
        if (mMusicListDialog == null) {
            mMusicListDialog = new MusicListDialog(mContext);
            mMusicListDialog.addMusicListClick(new MusicListDialog.MusicListClick() {
                @Override
                public void upLoad() {
                    if (mMusicPlayerDialog != null) {
                        mMusicPlayerDialog.dismiss();
                    }
                    if (mMusicListDialog != null) {
                        mMusicListDialog.dismiss();
                    }
                    MvpRef.get().getActivity().startActivityForResult(new Intent(mContext, MusicSearchActivity.class), 0);
                }

                @Override
                public void close() {
                    if (mMusicListDialog != null) {
                        mMusicListDialog.dismiss();
                    }
                }

                @Override
                public void startPlayMusic(MusicTable musicTable, int index) {
                    if (musicTable != null) {
                        // startMusic uses the tapped song directly; it is then made current and
                        // marked playing, and the player shows a play state of 1.
                        startMusic(musicTable);
                        mMusicTable = musicTable;
                        musicPlay = 1;
                        if (mMusicPlayerDialog != null) {
                            mMusicPlayerDialog.setMusic(mMusicTable);
                            mMusicPlayerDialog.setMusicPlayState(1);
                        }
                    }
                }

                @Override
                public void playPattern(int model) {
                    // Same in-memory mode field that the player dialog sets.
                    musicPlayMode = model;
                }

                @Override
                public void stopMusicPlay() {
                    // Stopping here sets musicPlay to 0, so the end-of-mix callback will not start
                    // another song.
                    stopMusic();
                }
            });
        }
        // The list and the current song are refreshed before each show, so a reload in
        // initMusicListData appears here.
        mMusicListDialog.setMusicListData(musicTableList, mMusicTable);
        mMusicListDialog.show();
    }

    /**
     * 开始播放音乐
     *
     * @param musicTable
     */
    private void startMusic(MusicTable musicTable) {
        if (null != mRtcEngine && musicTable != null) {
            // Mixes the song's URL into the outgoing audio and plays it once (last argument 1), so
            // the next song depends on the mixing-state callback. musicPlay is not changed here;
            // callers set it.
            mRtcEngine.startAudioMixing(musicTable.getUrl(), false, false, 1);
        }
    }

    /**
     * 暂停播放
     */
    @Override
    public void pauseAudio() {
        if (mRtcEngine != null) {
            // Only pauses the mix; musicPlay stays the same, so a later play can resume.
            mRtcEngine.pauseAudioMixing();
        }

    }

    /**
     * 调整音乐音量
     *
     * @param model
     */
    private void setvolume(int model) {
        if (mRtcEngine != null) {
            // Passed to the engine unchanged.
            mRtcEngine.adjustAudioMixingVolume(model);
        }
    }

    /**
     * 继续播放
     */
    private void resumeAudio() {
        if (mRtcEngine != null) {
            // Resumes a mix that was paused; nothing restarts from the beginning.
            mRtcEngine.resumeAudioMixing();
        }
    }

    /**
     * 停止播放
     */
    private void stopMusic() {
        // The player is shown as paused before the mix is stopped, and musicPlay 0 keeps the
        // stopped state from starting another song.
        if (mMusicPlayerDialog != null) {
            // The player is shown as paused before the mix is stopped.
            mMusicPlayerDialog.setMusicPlayState(0);
        }
        musicPlay = 0;
        if (null != mRtcEngine) {
            mRtcEngine.stopAudioMixing();
        }
    }


    /**
     * 获取音乐播放音量
     *
     * @return
     */
    private int getMusicVolume() {
        if (null == mRtcEngine) {
            // The player slider starts at 0 when there is no engine.
            return 0;
        }
        return mRtcEngine.getAudioMixingPlayoutVolume();
    }

    /**
     * 展示更多按钮
     */
    @Override
    public void showMore() {
        // Built once; each action either opens a screen with request code 0 or asks the view to
        // handle it.
        if (mRoomMoreDialog == null) {
            mRoomMoreDialog = new RoomMoreDialog(mContext);
            mRoomMoreDialog.setmRoomMoreListener(new RoomMoreDialog.RoomMoreListener() {
                @Override
                public void roomReport() {
                    //房间举报
                    Intent intent = new Intent(mContext, ReportActivity.class);
                    // The room report sends the view's room id under "id".
                    intent.putExtra("id", MvpRef.get().getRoomId());
                    MvpRef.get().getActivity().startActivityForResult(intent, 0);
                }

                @Override
                public void roomExit() {
                    //退出房间
                    MvpRef.get().showRoomExit();
                }

                @Override
                public void roomSetting() {
                    //设置
                    MvpRef.get().getActivity().startActivityForResult(new Intent(mContext, FeedBackActivity.class), 0);
                }

                @Override
                public void roomInvitation() {
                    // Invitation and share both open a new ShareRoomDialog each time.
                    ShareRoomDialog shareRoomDialog = new ShareRoomDialog(mContext);
                    shareRoomDialog.show();
                }

                @Override
                public void roomShare() {
                    //分享房间
                    ShareRoomDialog shareRoomDialog = new ShareRoomDialog(mContext);
                    shareRoomDialog.show();
                }
            });

        }
        mRoomMoreDialog.show();
    }


    /**
     * 收藏房间
     */
    @Override
    public void addRoomCollect(String roomId) {
        MvpRef.get().showLoadings();
        // Success only notifies the view; the loading indicator is cleared in onComplete.
        api.addRoomCollect(MyApplication.getInstance().getToken(), roomId,
                new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        MvpRef.get().addRoomCollectSuccess();
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });


    }

    /**
     * 申请麦位
     */
    @Override
    public void applyWheat(String roomId, String pitNumber) {
        MvpRef.get().showLoadings();
        // pitNumber is sent with the request and is also passed to applyWheatSuccess.
        api.applyWheat(MyApplication.getInstance().getToken(), roomId, pitNumber,
                new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        MvpRef.get().applyWheatSuccess(pitNumber);
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });

    }

    @Override
    public void downWheat(String roomId, String pitNumber) {
        MvpRef.get().showLoadings();
        // Only the room id is sent; pitNumber is used only in downWheatSuccess.
        api.downWheat(MyApplication.getInstance().getToken(), roomId,
                new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        MvpRef.get().downWheatSuccess(pitNumber);
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }

    /**
     * 停止/恢复接收所有远端音频流
     *
     * @param model true：停止接收所有远端音频流。 false：继续接收
     */
    @Override
    public void muteAllRemoteAudioStreams(boolean model) {
        if (mRtcEngine != null) {
            // Affects only incoming audio; the local stream is handled by muteLocalAudioStream.
            mRtcEngine.muteAllRemoteAudioStreams(model);
        }
    }

    /**
     * 上麦
     */
    @Override
    public void upWheat() {
        if (mRtcEngine != null) {
            // This only requests the broadcaster role; roles changes only when onClientRoleChanged
            // reports it.
            mRtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
        }
    }

    /**
     * 下麦
     */
    @Override
    public void dwWheat() {
        if (mRtcEngine != null) {
            // Requests the audience role; the role callback then closes the music dialogs and
            // pauses the mix.
            mRtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE);
        }

    }

    /**
     * 切换声音模式
     */
    @Override
    public void switchVoice(String room_id, int type) {
        MvpRef.get().showLoadings();
        // type is sent to the server and also passed to switchVoiceSuccess.
        api.switchVoice(MyApplication.getInstance().getToken(), room_id, type,
                new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        MvpRef.get().switchVoiceSuccess(type);
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }

    /**
     * 停止/恢复发送本地音频流
     *
     * @param mute true：停止发送本地音频流。 false：继续发送
     */
    @Override
    public void muteLocalAudioStream(boolean mute) {
        if (null != mRtcEngine) {
            // Affects only what this user sends; the mix state is left unchanged.
            mRtcEngine.muteLocalAudioStream(mute);
        }
    }

    /**
     * 调音台效果
     */
    @Override
    public void showMixer() {
        // Built once; each effect callback checks for an engine first and does nothing without
        // one.
        if (mTunerSheetDialog == null) {
            mTunerSheetDialog = new TunerSheetDialog(mContext);
            mTunerSheetDialog.addTunreOnIremClick(new TunerSheetDialog.TunreOnIremClick() {
                @Override
                public void setLocalVoiceChanger(int model) {
                    if (null != mRtcEngine) {
                        // Both effects are reset before a new one is applied, so only one is
                        // active. Picking a voice changer after a reverb preset resets the reverb
                        // to 0 first.
                        closeLocalVoice();
                        mRtcEngine.setLocalVoiceChanger(model);

                    }
                }

                @Override
                public void setLocalVoiceReverbPreset(int model) {
                    if (null != mRtcEngine) {
                        closeLocalVoice();
                        mRtcEngine.setLocalVoiceReverbPreset(model);
                    }

                }

                @Override
                public void setClodeLocalVoice() {
                    if (null != mRtcEngine) {
                        closeLocalVoice();
                    }
                }

                @Override
                public void enableInEarMonitoring(boolean model) {
                    if (null != mRtcEngine) {
                        mRtcEngine.enableInEarMonitoring(model);
                        // The same fixed monitoring volume is set on every toggle, whether
                        // monitoring is turned on or off.
                        mRtcEngine.setInEarMonitoringVolume(8000);
                    }
                }

            });
        }
        mTunerSheetDialog.show();
    }

    /**
     * Calls mRtcEngine without a null check; every caller in showMixer checks the engine first.
     */
    private void closeLocalVoice() {
        mRtcEngine.setLocalVoiceReverbPreset(0);
        mRtcEngine.setLocalVoiceChanger(0);
    }

    /**
     * 选择表情
     *
     * @param list
     */
    private void showExpression(List<EmojiModel> list) {
        // The face list is only passed in when the dialog is created; lists given on later calls
        // are not applied.
        if (expressionDialog == null) {
            expressionDialog = new ExpressionDialog(mContext);
            expressionDialog.setData(list);
            expressionDialog.setExpressionListener(new ExpressionDialog.ExpressionListener() {
                @Override
                public void onSelectItem(EmojiModel model) {
                    // The chosen face goes to the view, which sends it.
                    MvpRef.get().selectExpressionSuccess(model);
                }
            });


        }
        expressionDialog.show();
    }


    /**
     * 播放下一首歌曲
     */
    private void nextSongMusic() {
        if (null == musicTableList || musicTableList.size() == 0) {
            ToastUtils.showShort("当前无可播放歌曲");
            return;
        }
        int index = getrIndex();
        if (index == -1) {
            return;
        }
        // With 3 songs and the current one at index 2, playback wraps to index 0.
        if (index == musicTableList.size() - 1) {
            mMusicTable = musicTableList.get(0);
        } else {
            mMusicTable = musicTableList.get(index + 1);
        }
        // Marked playing before the mix starts, so the next end-of-track event continues the list.
        musicPlay = 1;
        startMusic(mMusicTable);
        if (mMusicPlayerDialog != null) {
            mMusicPlayerDialog.setMusic(mMusicTable);
        }
        if (mMusicListDialog != null) {
            mMusicListDialog.setSongid(mMusicTable);
        }
    }

    /**
     * 退出声网
     */
    @Override
    public void exit() {
        if (null != mRtcEngine) {
            // The channel is left only when an engine exists, while RtcEngine.destroy is called in
            // every case.
            mRtcEngine.leaveChannel();
        }
        RtcEngine.destroy();
    }

    /**
     * 授权
     */
    @Override
    public void roomAuth(String roomId) {
        // No loading indicator is shown; a failure calls roomAuthFail after the default error
        // handling, and success gives the model to roomAuthSuccess.
        api.roomAuth(MyApplication.getInstance().getToken(), roomId,
                new BaseObserver<RoomAuthModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RoomAuthModel roomAuthModel) {
                        MvpRef.get().roomAuthSuccess(roomAuthModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        MvpRef.get().roomAuthFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
