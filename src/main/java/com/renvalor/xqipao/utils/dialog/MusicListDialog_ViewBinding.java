/*
 * Connects a MusicListDialog to its layout by finding five required views, storing them in the
 * dialog's fields, and giving three of them click listeners that forward to the dialog's onClick.
 * The constructor must run after the dialog's content exists, and unbind undoes both the field
 * assignments and the listeners; it may be called only once.
 */
package com.renvalor.xqipao.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;

public class MusicListDialog_ViewBinding implements Unbinder {

    private MusicListDialog target;

    /**
     * Kept only so unbind can detach the listeners from exactly the views that received them.
     */
    private View playPatternClickView;
    private View uploadClickView;
    private View closeClickView;

    @UiThread
    public MusicListDialog_ViewBinding(MusicListDialog target) {
        // Searches from the dialog window's decor view, so the dialog's content view must already
        // be set or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MusicListDialog_ViewBinding(final MusicListDialog target, View view) {
        this.target = target;

        View view2;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field and method in that error.
        view2 = Utils.findRequiredView(view, R.id.iv_music_play_pattern, "field 'ivMusicPlayPattern' and method 'onClick'");
        target.ivMusicPlayPattern = Utils.castView(view2, R.id.iv_music_play_pattern, "field 'ivMusicPlayPattern'", ImageView.class);
        playPatternClickView = view2;
        // The debouncing listener ignores clicks arriving in quick succession, and all three views
        // share target.onClick, which must tell them apart by the clicked view.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The count label and the recycler view get no click listener, so they need no saved view
        // for unbind.
        target.tvMusicNum = Utils.findRequiredViewAsType(view, R.id.tv_music_num, "field 'tvMusicNum'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
        target.tvUpload = Utils.castView(view2, R.id.tv_upload, "field 'tvUpload'", TextView.class);
        uploadClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        view2 = Utils.findRequiredView(view, R.id.tv_music_list_close, "field 'tvMusicListClose' and method 'onClick'");
        target.tvMusicListClose = Utils.castView(view2, R.id.tv_music_list_close, "field 'tvMusicListClose'", TextView.class);
        closeClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicListDialog target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the dialog from holding views after unbinding.
        target.ivMusicPlayPattern = null;
        target.tvMusicNum = null;
        target.tvUpload = null;
        target.recyclerview = null;
        target.tvMusicListClose = null;

        // Removing the listeners breaks the link from each view back to the dialog that the
        // listeners captured.
        playPatternClickView.setOnClickListener(null);
        playPatternClickView = null;
        uploadClickView.setOnClickListener(null);
        uploadClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
    }
}
