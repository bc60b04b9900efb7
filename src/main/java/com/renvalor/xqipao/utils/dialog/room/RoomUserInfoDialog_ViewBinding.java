/*
 * Wires a RoomUserInfoDialog's view fields to views found by id, and routes clicks on nine of them
 * (the report text and the eight RelativeLayout rows) to the dialog's single onClick(View), which
 * must tell them apart by the view it receives. The constructor fills the dialog's fields and
 * keeps its own reference to each clickable view. unbind later nulls those same fields and
 * detaches every listener, so it belongs after binding and runs only once. The other thirteen
 * fields are plain lookups with no listener attached.
 */
package com.renvalor.xqipao.utils.dialog.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.utils.view.GradeView;
import com.hyphenate.easeui.utils.view.JueView;
import com.lnkj.renvalor.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RoomUserInfoDialog_ViewBinding implements Unbinder
{
    /**
     * The dialog being bound; unbind sets it to null, which is how a second unbind call is
     * detected and rejected.
     */
    private RoomUserInfoDialog target;

    /**
     * Kept only so unbind can remove the click listener from the R.id.tv_report view; each of the
     * eight View fields below does the same for the clickable view assigned to it in the
     * constructor.
     */
    private View view7f09030e;

    private View view7f090306;

    private View view7f090308;

    private View view7f090304;

    private View view7f09030a;

    private View view7f090309;

    private View view7f09030d;

    private View view7f09030c;

    private View view7f090305;

    /**
     * Uses the dialog window's decor view as the search root, so every id is looked up across the
     * whole window content.
     */
    @UiThread
    public RoomUserInfoDialog_ViewBinding(RoomUserInfoDialog target)
    {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws IllegalStateException if an id is not found under source, and
     * castView throws if the view is not of the stated class; the description string names the
     * field or method in that message. A layout change that drops or retypes one of these views
     * therefore fails here, not later with a null field.
     */
    @UiThread
    public RoomUserInfoDialog_ViewBinding(final RoomUserInfoDialog target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        view7f09030e = view;
        // ButterKnife's debouncing listener ignores further clicks, on this or any other debounced
        // view, until the main thread runs the re-enable it posts, so a fast double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                // All nine listeners forward to the same onClick, passing the clicked view so the
                // dialog can branch on it.
                target.onClick(v);
            }
        });
        // findRequiredViewAsType finds and casts in one call; these views get a field but no
        // listener, so unbind only has to null them.
        target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class
        );
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'",
                TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class
        );
        // Same find, cast, store, listen sequence as for tv_report; the stored view is what unbind
        // later detaches.
        view = Utils.findRequiredView(source, R.id.rl_data, "field 'rlData' and method 'onClick'");
        target.rlData = Utils.castView(view, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
        view7f090306 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_rollow, "field 'rlRollow' and method 'onClick'"
        );
        target.rlRollow = Utils.castView(view, R.id.rl_rollow, "field 'rlRollow'", RelativeLayout.class
        );
        view7f090308 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_private, "field 'rlPrivate' and method 'onClick'"
        );
        target.rlPrivate = Utils.castView(view, R.id.rl_private, "field 'rlPrivate'", RelativeLayout.class
        );
        view7f090304 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_giving_gifts, "field 'rlGivingGifts' and method 'onClick'"
        );
        target.rlGivingGifts = Utils.castView(view, R.id.rl_giving_gifts, "field 'rlGivingGifts'", RelativeLayout.class
        );
        view7f09030a = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_down_wheat, "field 'rlDownWheat' and method 'onClick'"
        );
        target.rlDownWheat = Utils.castView(view, R.id.rl_down_wheat, "field 'rlDownWheat'", RelativeLayout.class
        );
        view7f090309 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wheat_bean, "field 'rlWheatBean' and method 'onClick'"
        );
        target.rlWheatBean = Utils.castView(view, R.id.rl_wheat_bean, "field 'rlWheatBean'", RelativeLayout.class
        );
        view7f09030d = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // The no-message and kick-out rows follow the same pattern, bringing the clickable count
        // to nine.
        view = Utils.findRequiredView(source, R.id.rl_no_msg, "field 'rlNoMsg' and method 'onClick'");

        target.rlNoMsg = Utils.castView(view, R.id.rl_no_msg, "field 'rlNoMsg'", RelativeLayout.class
        );
        view7f09030c = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_kick_out, "field 'rlKickOut' and method 'onClick'"
        );
        target.rlKickOut = Utils.castView(view, R.id.rl_kick_out, "field 'rlKickOut'", RelativeLayout.class
        );
        view7f090305 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // From here on every view is display-only, so no View field is kept for it and nothing
        // needs detaching.
        target.llAdmin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'llAdmin'",
                LinearLayout.class);
        target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'",
                ImageView.class);
        target.ivWheatBan = Utils.findRequiredViewAsType(source, R.id.iv_wheat_ban, "field 'ivWheatBan'",
                ImageView.class);
        target.ivBanned = Utils.findRequiredViewAsType(source, R.id.iv_banned, "field 'ivBanned'",
                ImageView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class
        );
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class
        );
        target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class
        );
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'",
                ImageView.class);
        target.viewGrade = Utils.findRequiredViewAsType(source, R.id.view_grade, "field 'viewGrade'",
                GradeView.class);
        target.viewJue = Utils.findRequiredViewAsType(source, R.id.view_jue, "field 'viewJue'", JueView.class
        );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        RoomUserInfoDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReport = null;
        target.riv = null;
        target.tvNickname = null;
        target.tvId = null;
        target.rlData = null;
        target.rlRollow = null;
        target.rlPrivate = null;
        target.rlGivingGifts = null;
        target.rlDownWheat = null;
        target.rlWheatBean = null;
        target.rlNoMsg = null;
        target.rlKickOut = null;
        target.llAdmin = null;
        target.ivFollow = null;
        target.ivWheatBan = null;
        target.ivBanned = null;
        target.ivSex = null;
        target.tvAge = null;
        target.llSex = null;
        target.ivPicture = null;
        target.viewGrade = null;
        target.viewJue = null;

        // Clearing the listener drops the anonymous listener's captured reference to the dialog,
        // so the views stop holding the dialog alive; the field is nulled after its own view is
        // detached.
        view7f09030e.setOnClickListener(null);
        view7f09030e = null;
        view7f090306.setOnClickListener(null);
        view7f090306 = null;
        view7f090308.setOnClickListener(null);
        view7f090308 = null;
        view7f090304.setOnClickListener(null);
        view7f090304 = null;
        view7f09030a.setOnClickListener(null);
        view7f09030a = null;
        view7f090309.setOnClickListener(null);
        view7f090309 = null;
        view7f09030d.setOnClickListener(null);
        view7f09030d = null;
        view7f09030c.setOnClickListener(null);
        view7f09030c = null;
        view7f090305.setOnClickListener(null);
        view7f090305 = null;
    }
}
