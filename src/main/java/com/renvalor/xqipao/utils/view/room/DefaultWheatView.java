/*
 * Shows one seat of a room and keeps its icons in step with the HousePitBean last passed to
 * setData. An occupied seat shows the avatar, the name and either a mute icon or a speaking
 * ripple; an empty seat shows an add or a lock icon. Taps on add, lock and avatar go to the
 * DefaultWheatOnClickListener, which gets the seat's pit number or user id. Game calls are passed
 * straight to gameImgView. setExpression and showGift lay short-lived animations over the seat: a
 * GIF face in svga, or a gift image in ivPic that bounces and then explodes.
 */
package com.renvalor.xqipao.utils.view.room;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.Animatable2Compat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class DefaultWheatView extends FrameLayout {
    /**
     * Kept for the Glide and ExplosionField calls made after construction.
     */
    private Context mContext;

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_ripple)
    SVGAImageView ivRipple;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    @BindView(R.id.riv)
    RoundedImageView riv;

    @BindView(R.id.svga)
    ImageView svga;

    @BindView(R.id.iv_crown)
    ImageView ivCrown;

    @BindView(R.id.tv_cover1)
    TextView tvCover1;

    @BindView(R.id.iv_mic1)
    ImageView ivMic1;

    @BindView(R.id.iv_lock)
    ImageView ivLock;

    @BindView(R.id.rl_user)
    RelativeLayout rlUser;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.game_imgview)
    GameImgView gameImgView;



    /**
     * Called without a null check, so it must be set before the first click that follows setData.
     */
    private DefaultWheatOnClickListener mDefaultWheatOnClickListener;
    /**
     * Last bean given to setData; while it is null, onClick ignores every tap.
     */
    private HousePitBean housePitBean;
    /**
     * Sent to the add and lock callbacks; it is "0" until setData runs.
     */
    private String pitNumber = "0";

    /**
     * Nine GIFs for random faces, read by FaceBean.getNumber(), which must lie in 0 to 8 or the
     * lookup throws.
     */
    private int[] arrayRandom = new int[]{R.drawable.random0,R.drawable.random1,R.drawable.random2,R.drawable.random3,R.drawable.random4,R.drawable.random5,R.drawable.random6,R.drawable.random7,R.drawable.random8};



    public DefaultWheatView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DefaultWheatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DefaultWheatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this view and binds the fields, so every bound view is usable as
     * soon as any constructor returns.
     */
    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_default_wheat, this, true);
        ButterKnife.bind(this);
    }
    /**
     * A seat counts as occupied only when the user id is non-empty and not "0". For example, "0"
     * takes the empty branch. getShutup, getVoice and getState are compared with equals, so each
     * must be non-null for its branch.
     */
    public void setData(HousePitBean housePitBean) {
        this.housePitBean = housePitBean;
        pitNumber = housePitBean.getPit_number();

        if (!TextUtils.isEmpty(housePitBean.getUser_id())&&!housePitBean.getUser_id().equals("0")) {
            //不为空
            gameImgView.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.GONE);
            ivLock.setVisibility(View.GONE);
            // A muted seat shows the mic icon and stops the ripple whatever the voice value is.
            if (housePitBean.getShutup().equals("1")) {
                //禁言
                ivMic1.setVisibility(View.VISIBLE);
                ivRipple.setVisibility(View.GONE);
                ivRipple.stopAnimation();

            } else {
                ivMic1.setVisibility(View.GONE);

                if (housePitBean.getVoice().equals("0")) {
                    //不播放
                    ivRipple.setVisibility(View.GONE);
                    ivRipple.stopAnimation();
                } else {
                    //播放
                    ivRipple.setVisibility(View.VISIBLE);
                    ivRipple.startAnimation();

                }
            }
            riv.setVisibility(View.VISIBLE);
            // Uses the application context instead of mContext for the avatar load.
            ImageLoader.loadHead(MyApplication.getInstance(), riv, housePitBean.getHead_picture());
            tvUserName.setVisibility(View.VISIBLE);
            tvUserName.setText(housePitBean.getNickname());
        } else {
            //为空
            gameImgView.setVisibility(View.GONE);
            // Ending the game here means a seat that becomes empty keeps no running round.
            gameImgView.overGame();
            ivAdd.setVisibility(View.VISIBLE);
            // State "1" replaces the add icon shown just above with the lock, so a locked seat
            // offers no add tap.
            if (housePitBean.getState().equals("1")) {
                //锁
                ivAdd.setVisibility(View.GONE);
                ivLock.setVisibility(View.VISIBLE);
            } else {
                ivLock.setVisibility(View.GONE);
            }

            ivMic1.setVisibility(View.GONE);
            ivCrown.setVisibility(View.GONE);
            // INVISIBLE instead of GONE, so the name still takes its place in the layout.
            tvUserName.setVisibility(View.INVISIBLE);
            riv.setVisibility(View.GONE);
            ivRipple.setVisibility(View.GONE);
            ivRipple.stopAnimation();
        }

        // Set for both occupied and empty seats; only setXonDongShow decides whether the text
        // shows.
        tvCover1.setText(housePitBean.getXin_dong());

    }


    /**
     * Only state 1 shows the text; 0 and every other value hide it.
     */
    public void setXonDongShow(int state) {
        if (state == 1) {
            tvCover1.setVisibility(View.VISIBLE);
        } else {
            tvCover1.setVisibility(View.GONE);
        }
    }


    public void startGame() {
        gameImgView.startGame();
    }

    /**
     * Only passes the three values on to gameImgView; what is shown is up to that view.
     */
    public void openGame(String userId,String gameResult,String lotteryId) {
        gameImgView.setGameResult(userId,gameResult,lotteryId);
    }
    public void overGame() {
        gameImgView.overGame();
    }

    /**
     * Reached through the binder's debounced listeners. The ids map to add(pitNumber),
     * lock(pitNumber) and headPicture with the bean's user id.
     */
    @OnClick({R.id.iv_add, R.id.iv_lock, R.id.riv})
    public void onClick(View view) {
        if (housePitBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_add:
                mDefaultWheatOnClickListener.add(pitNumber);
                break;
            case R.id.iv_lock:
                mDefaultWheatOnClickListener.lock(pitNumber);
                break;
            case R.id.riv:
                mDefaultWheatOnClickListener.headPicture(housePitBean.getUser_id());

                break;

        }
    }

    public void setmDefaultWheatOnClickListener(DefaultWheatOnClickListener mDefaultWheatOnClickListener) {
        this.mDefaultWheatOnClickListener = mDefaultWheatOnClickListener;
    }

    /**
     * Type 1 loads the face_spectial source and hides the GIF 3000 ms after it starts, however
     * long it runs. Any other type plays arrayRandom[number] once and hides 500 ms after it ends.
     * The loads finish later, off this call. A result that is not a GifDrawable is ignored, so
     * svga keeps its state.
     */
    public void setExpression(FaceBean face) {
        //播放动画 1特殊表情 其他为随机表情
        if (face.getType() == 1) {
            Glide.with(mContext).load(face.getFace_spectial()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (resource instanceof GifDrawable) {

                        svga.setVisibility(View.VISIBLE);
                        svga.setImageDrawable(resource);
                        GifDrawable drawable = (GifDrawable) resource;
                        drawable.start();
                        svga.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                svga.setVisibility(GONE);
                            }
                        }, 3000);
                    }
                }
            });
        } else {
            //随机表情
            Glide.with(mContext).load(arrayRandom[face.getNumber()]).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (resource instanceof GifDrawable) {

                        svga.setVisibility(View.VISIBLE);
                        svga.setImageDrawable(resource);
                        GifDrawable drawable = (GifDrawable) resource;
                        drawable.start();
                        // One loop is needed so onAnimationEnd fires and the hiding below is
                        // scheduled.
                        drawable.setLoopCount(1);
                        drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationEnd(Drawable drawable) {
                                super.onAnimationEnd(drawable);
                                svga.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        svga.setVisibility(GONE);
                                    }
                                }, 500);
                            }


                        });

                    }
                }
            });
        }

    }






    /**
     * Implemented by the room screen; each tap reports the pit number or the user id, never the
     * view.
     */
    public interface DefaultWheatOnClickListener {
        void add(String pitNumber);

        void headPicture(String userId);

        void lock(String pitNumber);
    }

    /**
     * Glide loads the gift into ivPic in the background while the tada animator starts at once, so
     * the bounce may begin before the image arrives.
     */
    public void showGift(String gift) {

        ivPic.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(gift).into(ivPic);


        ObjectAnimator objectAnimator = GiftAnimatorUtil.tada(ivPic);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The explosion starts only when the bounce has ended; ivPic is hidden after the
                // explosion's own end.
                ExplosionField field = new ExplosionField(mContext);
                field.explode(ivPic, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);

                        ivPic.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();

    }
}
