package com.renvalor.xqipao.ui.room.fragment;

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

/**
 * Binds the fragment's views and click handlers; each instance can be unbound only once.
 */
public class MusicListFragment_ViewBinding implements Unbinder {
    private MusicListFragment target;

    /**
     * Clicked views are kept here because unbind clears their listeners after the fragment's
     * fields are already nulled.
     */
    private View tvUploadView;
    private View tvMusicListCloseView;

    @UiThread
    public MusicListFragment_ViewBinding(final MusicListFragment target, View source) {
        this.target = target;

        target.ivMusicPlayPattern = Utils.findRequiredViewAsType(source, R.id.iv_music_play_pattern, "field 'ivMusicPlayPattern'", ImageView.class);
        target.tvMusicNum = Utils.findRequiredViewAsType(source, R.id.tv_music_num, "field 'tvMusicNum'", TextView.class);
        View view;
        // Throws if the layout lacks this id; the message names both the field and onClick to
        // identify the failed binding.
        view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
        target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
        tvUploadView = view;
        // Debouncing collapses rapid repeat taps into a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.tv_music_list_close, "field 'tvMusicListClose' and method 'onClick'");
        target.tvMusicListClose = Utils.castView(view2, R.id.tv_music_list_close, "field 'tvMusicListClose'", TextView.class);
        tvMusicListCloseView = view2;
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
        MusicListFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMusicPlayPattern = null;
        target.tvMusicNum = null;
        target.tvUpload = null;
        target.recyclerview = null;
        target.tvMusicListClose = null;

        // The anonymous listeners capture the fragment, so clearing them stops these views from
        // keeping it alive.
        tvUploadView.setOnClickListener(null);
        tvUploadView = null;
        tvMusicListCloseView.setOnClickListener(null);
        tvMusicListCloseView = null;
    }
}
