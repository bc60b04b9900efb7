/*
 * Shows the current song and player controls, and turns each tap into a call on the MusicPlayClick
 * listener, which does the playback. The host pushes state in through setMusic, setMusicPlayState
 * and setMusicVolume. The dialog keeps the song and the play state so the play button can refuse
 * to start with no song and can send the opposite state. The play mode is read from and written to
 * SPUtil under PLAY_MODE, so it carries over between dialogs. addMusicPlayClick must run before
 * any tap or drag, because every handler calls the listener without a null check.
 */
package com.renvalor.xqipao.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lnkj.renvalor.R;
import com.renvalor.qipao.util.utilcode.ToastUtils;
import com.renvalor.xqipao.db.MusicTable;
import com.renvalor.xqipao.utils.SPUtil;
import com.renvalor.xqipao.utils.view.MarqueeTextView;

/**
 * The room's music player: the song, play/pause, previous/next, play mode (0 in order, 1 random, 2 one song,
 * kept as PLAY_MODE), volume, the list and adding songs.
 */
public class MusicPlayerDialog extends Dialog {
    ImageView ivMusicClose;
    MarqueeTextView tvMusicTitle;
    TextView tvMusicName;
    ImageView ivMusicPlayMode;
    ImageView ivMusicPlayList;
    ImageView ivMusicPlayState;
    ImageView ivMusicPlayUp;
    ImageView ivMusicPlayDown;
    TextView tvUpload;
    SeekBar seekBar;
    private int playState;
    private MusicTable music;
    private MusicPlayClick musicPlayClick;

    public MusicPlayerDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_music_player);
        ButterKnife.bind(this);
        // Starts the mode icon on the saved mode, using the same levels 0, 1 and 2 that the mode
        // button writes.
        ivMusicPlayMode.setImageLevel(SPUtil.getInt("PLAY_MODE"));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user reach the listener. setMusicVolume moves the bar with
                // fromUser false, so pushing the player's volume in does not come back as a new
                // volume request.
                if (fromUser) musicPlayClick.setMusicVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void addMusicPlayClick(MusicPlayClick musicPlayClick) {
        this.musicPlayClick = musicPlayClick;
    }

    /** 0 paused, 1 playing. */
    public void setMusicPlayState(int state) {
        // The field must change together with the icon, because the play button toggles from
        // playState and not from the icon.
        playState = state;
        ivMusicPlayState.setImageLevel(state);
    }

    public void setMusic(MusicTable music) {
        this.music = music;
        // A null song shows the placeholder title and a blank author, and it also makes the play
        // button refuse to start.
        tvMusicTitle.setText(music == null ? "暂无歌曲" : music.getTitle());
        tvMusicName.setText(music == null ? "" : music.getAuthor());
    }

    public void setMusicVolume(int volume) {
        seekBar.setProgress(volume);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_music_close:
                musicPlayClick.close();
                break;
            case R.id.iv_music_mute:
                musicPlayClick.mute();
                break;
            case R.id.iv_music_play_mode: {
                // Cycles the mode 0, 1, 2 and back to 0; for example, a saved 2 gives (2 + 1) % 3
                // = 0. The new mode is saved before the listener is told.
                int mode = (SPUtil.getInt("PLAY_MODE") + 1) % 3;
                SPUtil.saveInt("PLAY_MODE", mode);
                ivMusicPlayMode.setImageLevel(mode);
                musicPlayClick.playPattern(mode);
                break;
            }
            case R.id.iv_music_play_list:
                musicPlayClick.playList(getContext());
                break;
            case R.id.iv_music_play_state:
                if (music == null) {
                    ToastUtils.showShort("当前无可播放歌曲");
                    break;
                }
                // A state of 1 becomes 0 and any other value becomes 1. The dialog updates its own
                // state and icon first and then passes the new value, so the listener receives the
                // state to switch to.
                setMusicPlayState(playState == 1 ? 0 : 1);
                musicPlayClick.playState(playState);
                break;
            case R.id.iv_music_play_up:
                musicPlayClick.lastSong();
                break;
            case R.id.iv_music_play_down:
                musicPlayClick.nextSong();
                break;
            case R.id.tv_upload:
                musicPlayClick.uoLoad();
                break;
        }
    }

    public interface MusicPlayClick {
        void close();

        void playPattern(int model);

        void mute();

        void lastSong();

        void nextSong();

        void uoLoad();

        void playList(Context context);

        void playState(int model);

        void setMusicVolume(int model);
    }
}
