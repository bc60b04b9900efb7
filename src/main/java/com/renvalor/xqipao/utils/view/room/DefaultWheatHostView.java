/*
 * Shows a room's host seat from the HousePitBean given to setData, which picks between a seated
 * user (avatar, crown, name, game image and, when the user may speak, the ripple) and a free seat
 * (a fixed label with either the add icon or the lock icon). Taps on add, lock and the avatar go
 * to the listener set by setmDefaultWheatHostViewOnClickListener, but only once setData has stored
 * a bean. Faces, gifts and game state are shown on demand by the other public methods.
 */
package com.renvalor.xqipao.utils.view.room;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lnkj.renvalor.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.util.ImageLoader;
import com.renvalor.xqipao.data.FaceBean;
import com.renvalor.xqipao.data.HousePitBean;
import com.renvalor.xqipao.utils.GiftAnimatorUtil;
import com.renvalor.xqipao.utils.animator.ExplosionField;
import com.renvalor.xqipao.utils.view.GameImgView;

/**
 * The host's seat (pit 9): the host's avatar and name or the add icon while it is free, the talking ripple, heart
 * value, faces, gifts and the game image, as a guest seat shows them.
 */
public class DefaultWheatHostView extends FrameLayout {
    /**
     * These five are package-private because DefaultWheatHostView_ViewBinding writes them directly
     * when ButterKnife.bind runs.
     */
    SVGAImageView svgaImageView;
    ImageView ivAdd;
    ImageView ivCrown;
    RelativeLayout rlUser;
    RoundedImageView rivHeadPortrat;
    private TextView tvUserName;
    private TextView tvCover;
    private ImageView ivFace;
    private ImageView ivPic;
    private ImageView ivLock;
    private GameImgView gameImgView;
    private HousePitBean housePitBean;
    /**
     * Starts at 9 and is replaced by the bean's pit number on each setData; the add and lock taps
     * report it.
     */
    private String pitNumber = "9";
    private DefaultWheatHostViewOnClickListener mDefaultWheatHostViewOnClickListener;
    /**
     * Pictures for a random face's result, indexed by FaceBean.getNumber(), so the valid numbers
     * are 0 to 8.
     */
    private final int[] arrayRandom = new int[]{R.drawable.random0, R.drawable.random1, R.drawable.random2, R.drawable.random3, R.drawable.random4,
            R.drawable.random5, R.drawable.random6, R.drawable.random7, R.drawable.random8};

    public DefaultWheatHostView(@NonNull Context context) {
        this(context, null);
    }

    public DefaultWheatHostView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_default_wheat_host, this, true);
        // This must run before the listeners below are set, because it fills ivAdd and
        // rivHeadPortrat; the other child views are looked up by hand.
        ButterKnife.bind(this);
        tvUserName = findViewById(R.id.tv_user_name);
        tvCover = findViewById(R.id.tv_cover1);
        ivFace = findViewById(R.id.svga);
        ivPic = findViewById(R.id.iv_pic);
        ivLock = findViewById(R.id.iv_lock);
        gameImgView = findViewById(R.id.game_imgview);
        // Taps are ignored until setData has stored a bean; the add and lock taps report pitNumber
        // and the avatar tap reports the seated user's id.
        ivAdd.setOnClickListener(v -> {
            if (housePitBean != null) mDefaultWheatHostViewOnClickListener.defaultWheatHostViewAdd(pitNumber);
        });
        ivLock.setOnClickListener(v -> {
            if (housePitBean != null) mDefaultWheatHostViewOnClickListener.defaultWheatHostViewLock(pitNumber);
        });
        rivHeadPortrat.setOnClickListener(v -> {
            if (housePitBean != null) mDefaultWheatHostViewOnClickListener.defaultWheatHostViewHeadPicture(housePitBean.getUser_id());
        });
    }

    public void setmDefaultWheatHostViewOnClickListener(DefaultWheatHostViewOnClickListener listener) {
        mDefaultWheatHostViewOnClickListener = listener;
    }

    public void setData(HousePitBean housePitBean) {
        this.housePitBean = housePitBean;
        pitNumber = housePitBean.getPit_number();
        // A seat counts as taken only when user_id is neither empty nor "0": user_id "12" is
        // seated, while "" and "0" are free.
        boolean seated = !TextUtils.isEmpty(housePitBean.getUser_id()) && !housePitBean.getUser_id().equals("0");
        // The ripple plays only for a seated user who is not muted (shutup "1") and whose voice is
        // not "0"; shutup "0" with voice "1" plays it.
        boolean talking = seated && !"1".equals(housePitBean.getShutup()) && !"0".equals(housePitBean.getVoice());
        svgaImageView.setVisibility(talking ? View.VISIBLE : View.GONE);
        if (talking) {
            svgaImageView.startAnimation();
        } else {
            svgaImageView.stopAnimation();
        }
        rivHeadPortrat.setVisibility(seated ? View.VISIBLE : View.GONE);
        ivCrown.setVisibility(seated ? View.VISIBLE : View.GONE);
        // On a free seat, state "1" shows the lock instead of the add icon; a seated user hides
        // both.
        ivAdd.setVisibility(!seated && !"1".equals(housePitBean.getState()) ? View.VISIBLE : View.GONE);
        ivLock.setVisibility(!seated && "1".equals(housePitBean.getState()) ? View.VISIBLE : View.GONE);
        gameImgView.setVisibility(seated ? View.VISIBLE : View.GONE);
        tvUserName.setText(seated ? housePitBean.getNickname() : "主持麦");
        if (seated) {
            ImageLoader.loadHead(MyApplication.getInstance(), rivHeadPortrat, housePitBean.getHead_picture());
        } else {
            // A free seat also ends any game still drawn on the game image.
            gameImgView.overGame();
        }
        // The heart value text is set even on a free seat; only setXonDongShow decides whether it
        // is seen.
        tvCover.setText(housePitBean.getXin_dong());
    }

    /** Only 1 shows the heart value. */
    public void setXonDongShow(int state) {
        tvCover.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
    }

    /** Type 1 shows the special face, any other the random result's picture; either goes after 3 s. */
    public void setExpression(FaceBean face) {
        ivFace.setVisibility(View.VISIBLE);
        // For a type other than 1, a number outside 0 to 8 throws ArrayIndexOutOfBoundsException
        // here.
        Object picture = face.getType() == 1 ? face.getFace_spectial() : arrayRandom[face.getNumber()];
        // A custom target is used here, so an animated GIF result has to be started by hand after
        // it is set on the view.
        Glide.with(getContext()).load(picture).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                ivFace.setImageDrawable(resource);
                if (resource instanceof GifDrawable) ((GifDrawable) resource).start();
            }
        });
        // The hide is timed from this call, not from when loading finishes, so a slow load may be
        // seen only briefly or not at all.
        ivFace.postDelayed(() -> ivFace.setVisibility(View.GONE), 3000);
    }

    /** Shows the gift, shakes it, then bursts it away. */
    public void showGift(String gift) {
        ivPic.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(gift).into(ivPic);
        // Loading the picture and running the animation start together; the burst starts only when
        // the shake animator ends, and the view is hidden once the burst ends.
        android.animation.ObjectAnimator animator = GiftAnimatorUtil.tada(ivPic);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                new ExplosionField(getContext()).explode(ivPic, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ivPic.setVisibility(View.GONE);
                    }
                });
            }
        });
        animator.start();
    }

    /**
     * The three game calls only forward to the game image view.
     */
    public void startGame() {
        gameImgView.startGame();
    }

    public void openGame(String userId, String gameResult, String lotteryId) {
        gameImgView.setGameResult(userId, gameResult, lotteryId);
    }

    public void overGame() {
        gameImgView.overGame();
    }

    public interface DefaultWheatHostViewOnClickListener {
        void defaultWheatHostViewAdd(String pitNumber);

        void defaultWheatHostViewLock(String pitNumber);

        void defaultWheatHostViewHeadPicture(String userId);
    }
}
