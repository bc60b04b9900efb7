/*
 * Drives RoomActivity under Robolectric to check the music player and the tuner sheet against the
 * RtcEngine held by the room's presenter. Each test seats the user through seat(), which opens
 * room 10002 and takes a mic if needed, then opens a dialog from the more popup through more() and
 * reads the engine's mixing or voice state after each click. Every controller that seat() builds
 * is kept in opened, so leave() can destroy them all and close the shared socket after each test.
 * DeviceSongs answers media store queries, so the song search always lists the three songs A, B
 * and C.
 */
package com.renvalor.xqipao.ui.room;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import com.chad.library.adapter.base.BaseQuickAdapter;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.R;
import com.renvalor.xqipao.db.DbController;
import com.renvalor.xqipao.ui.live.activity.MusicSearchActivity;
import com.renvalor.xqipao.ui.room.activity.RoomActivity;
import com.renvalor.xqipao.utils.WebSocketUtils;
import com.renvalor.xqipao.utils.dialog.MusicListDialog;
import com.renvalor.xqipao.utils.dialog.MusicPlayerDialog;
import com.renvalor.xqipao.utils.dialog.TunerSheetDialog;
import com.renvalor.xqipao.utils.popupwindow.RoomMorePopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.RtcEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Background music and the mixer of a seated visitor (user 1) in room 10002. */
public class RoomMusicTest extends AppTest {
    /**
     * Controllers from seat(), in the order they were built; the first test removes index 0 to end
     * its first visit before seating again.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signIn() {
        logIn();
    }

    @After
    public void leave() {
        for (ActivityController<?> c : opened) c.destroy();
        // WebSocketUtils is reached through getInstance(), so its socket outlives the activities
        // and is closed here after they are destroyed.
        WebSocketUtils.getInstance().closeSocket();
    }

    @Test
    public void addsSongsPlaysThemInEachModeAndRemovesOne() {
        RoomActivity room = seat();
        RtcEngine engine = engine(room);
        MusicPlayerDialog player = more(room, R.id.tv_music, MusicPlayerDialog.class);
        // With the play list still empty, next-song shows a toast instead of starting the engine.
        click(player.findViewById(R.id.iv_music_play_down));
        waitForToast("当前无可播放歌曲");
        // From here on, queries to the media store authority reach DeviceSongs.
        Robolectric.setupContentProvider(DeviceSongs.class, MediaStore.AUTHORITY);
        // Adds song 0, 1 and 2 in turn, so the play list ends up as A, B, C; after each pick the
        // player is fetched again through more().
        for (int song = 0; song < 3; song++) {
            click(player.findViewById(R.id.tv_upload));
            // The search activity is built from the intent that waitForStart returns, so it gets
            // whatever extras the room put on it.
            ActivityController<MusicSearchActivity> add = Robolectric.buildActivity(MusicSearchActivity.class, waitForStart(room, MusicSearchActivity.class)).setup();
            BaseQuickAdapter<?, ?> songs = (BaseQuickAdapter<?, ?>) ((RecyclerView) add.get().findViewById(R.id.rv)).getAdapter();
            // All three device songs are listed every time, including those already added.
            assertEquals(3, songs.getData().size());
            // Picks the row at index song: 0 is A, 1 is B, 2 is C.
            songs.getOnItemClickListener().onItemClick(songs, null, song);
            assertTrue(add.get().isFinishing());
            player = more(room, R.id.tv_music, MusicPlayerDialog.class);
        }
        assertEquals("A", text(player.findViewById(R.id.tv_music_title)));
        click(player.findViewById(R.id.iv_music_play_state));
        assertPlaying(engine, "A");
        // Moves the main looper five seconds on while A plays, so the pause at the next click
        // lands at 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        click(player.findViewById(R.id.iv_music_play_state));
        assertEquals(RtcEngine.MIXING_PAUSED, engine.getAudioMixingState());
        click(player.findViewById(R.id.iv_music_play_state));
        assertPlaying(engine, "A");
        assertEquals(5000, engine.getAudioMixingCurrentPosition()); // resumed where it paused
        // Previous from A, the first of three, wraps round to C, and next from C wraps back to A.
        click(player.findViewById(R.id.iv_music_play_up));
        assertPlaying(engine, "C");
        click(player.findViewById(R.id.iv_music_play_down));
        assertPlaying(engine, "A");
        SeekBar volume = player.findViewById(R.id.seekbar);
        // Calls the listener directly, as a user drag to 40 would, and the engine's playout volume
        // follows the progress value.
        shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, 40, true);
        assertEquals(40, engine.getAudioMixingPlayoutVolume());
        engine.stopAudioMixing(); // the song ends: in order, the next one follows
        assertPlaying(engine, "B");
        // Each click moves the mode on by one; after the two clicks made here the icon level is 2,
        // which is checked after the second visit.
        click(player.findViewById(R.id.iv_music_play_mode)); // random
        engine.stopAudioMixing();
        // In random mode only the state is checked, because which song follows cannot be known.
        assertEquals(RtcEngine.MIXING_PLAYING, engine.getAudioMixingState());
        click(player.findViewById(R.id.iv_music_play_mode)); // single
        String now = engine.getAudioMixingFile();
        engine.stopAudioMixing();
        assertPlaying(engine, now.substring(22, 23));

        click(player.findViewById(R.id.iv_music_play_list));
        MusicListDialog list = waitForDialog(MusicListDialog.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertEquals("(3)", text(list.findViewById(R.id.tv_music_num)));
        // Tapping the second row plays B, the song at that position.
        click(rows.getChildAt(1));
        assertPlaying(engine, "B");
        // Deleting the first row, A, lowers both the count label and the rows stored through
        // DbController.
        click(rows.getChildAt(0).findViewById(R.id.iv_music_list_del));
        assertEquals("(2)", text(list.findViewById(R.id.tv_music_num)));
        assertEquals(2, DbController.getInstance(room).queryMusicListAll().size());

        opened.remove(0).destroy(); // a later visit keeps the single mode
        player = more(seat(), R.id.tv_music, MusicPlayerDialog.class);
        // Level 2 is the mode icon left by the two mode clicks above, so a fresh RoomActivity read
        // the stored single mode back.
        assertEquals(2, ((ImageView) player.findViewById(R.id.iv_music_play_mode)).getDrawable().getLevel());
    }

    @Test
    public void mixerSetsAVoiceChangerAReverbResetsAndMonitors() {
        RoomActivity room = seat();
        RtcEngine engine = engine(room);
        TunerSheetDialog tuner = more(room, R.id.tv_mixer, TunerSheetDialog.class);
        // Each button sets one engine value and clears the other: girl sets voice changer 3, KTV
        // then sets reverb 6 and changer 0, and plain clears the reverb.
        click(tuner.findViewById(R.id.tv_voice_girl));
        assertEquals(3, engine.getLocalVoiceChanger());
        click(tuner.findViewById(R.id.tv_reverb_ktv));
        assertEquals(0, engine.getLocalVoiceChanger());
        assertEquals(6, engine.getLocalVoiceReverbPreset());
        click(tuner.findViewById(R.id.tv_voice_plain));
        assertEquals(0, engine.getLocalVoiceReverbPreset());
        CompoundButton ear = tuner.findViewById(R.id.sc);
        // setChecked fires the switch's change listener without a click, and that listener turns
        // in-ear monitoring on or off.
        ear.setChecked(true);
        assertTrue(engine.isInEarMonitoring());
        ear.setChecked(false);
        assertFalse(engine.isInEarMonitoring());
    }

    /**
     * Opens room 10002 as a new activity, waits until its content shows, and takes a mic if the
     * button offers it; it returns only when the button reads 下麦, so the user is seated whether or
     * not they were on a mic already.
     */
    private RoomActivity seat() {
        ActivityController<RoomActivity> c = Robolectric.buildActivity(RoomActivity.class,
                new Intent(MyApplication.getInstance(), RoomActivity.class).putExtra("roomId", "10002")).setup();
        // Recorded right away, so leave() destroys the room even if a later wait fails.
        opened.add(c);
        RoomActivity room = c.get();
        waitFor(() -> room.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        if ("上麦".equals(text(room.findViewById(R.id.btn_mic_up)))) click(room.findViewById(R.id.btn_mic_up)); // still seated on a return
        waitFor(() -> "下麦".equals(text(room.findViewById(R.id.btn_mic_up))));
        return room;
    }

    private static RtcEngine engine(RoomActivity room) {
        // Reads two private fields by reflection, the room's presenter MvpPre and then its
        // mRtcEngine, so the test checks the engine the room itself drives.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(room, "MvpPre"), "mRtcEngine");
    }

    /** Opens the more popup and picks music or mixer. */
    private static <T extends Dialog> T more(RoomActivity room, int item, Class<T> type) {
        click(room.findViewById(R.id.iv_mores));
        RoomMorePopupWindow popup = ReflectionHelpers.getField(room, "roomMorePopupWindow");
        click(popup.getContentView().findViewById(item));
        // Waits until the latest dialog is a showing instance of type, so a dialog of another
        // class keeps it waiting.
        return waitForDialog(type);
    }

    private static void assertPlaying(RtcEngine engine, String song) {
        assertEquals(RtcEngine.MIXING_PLAYING, engine.getAudioMixingState());
        // Songs are told apart only by URL, which matches the paths that DeviceSongs returns.
        assertEquals("http://127.0.0.1:8077/" + song + ".mp3", engine.getAudioMixingFile());
    }

    private static <T extends Dialog> T waitForDialog(Class<T> type) {
        // Both checks are needed: the latest dialog may still be an earlier one, or it may be of
        // the right class but not shown yet.
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** The device's songs, as the media store lists them. */
    public static class DeviceSongs extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the caller's projection, but the values are placed by position as
            // title, artist and path, so a projection without exactly three columns makes addRow
            // throw; the rows are the same for any uri or selection.
            MatrixCursor songs = new MatrixCursor(projection);
            for (String song : new String[]{"A", "B", "C"}) songs.addRow(new Object[]{song, "歌手" + song, "http://127.0.0.1:8077/" + song + ".mp3"});
            return songs;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; the write methods below change
            // nothing, because the test only queries.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
