/*
 * Drives a screen where the user spends coins to smash an egg, with a four-page ViewPager of
 * panels below it. processLogic asks the presenter for the per-smash price, and the presenter's
 * callbacks goldenPrice, smashGolden and onError then drive the view. After each price load, each
 * smash result and each resume, userMoney fetches the balance into both the label and the
 * application's cached user. A smash disables the egg image and the submit button until onError or
 * the end of the fly-away animation enables them again. The tab buttons and the close button keep
 * the panel ll3, the selected page and the four button styles in step.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.egg

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity3
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg0.Egg0Fragment
import com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg1.Egg1Fragment
import com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg2.Egg2Fragment
import com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg3.Egg3Fragment
import com.renvalor.qipao.ui.fragment2.mywallet.charge.ChargeActivity
import com.renvalor.qipao.util.utilcode.BarUtils
import com.renvalor.qipao.widget.CustomFragmentPagerAdapter
import com.renvalor.qipao.widget.DialogWinLog

import kotlinx.android.synthetic.main.activity_egg.*

import org.jetbrains.anko.startActivity

/**
 * Implements EggContract.View so the presenter can report the price, smash results and errors back
 * to this screen.
 */
class EggActivity : BaseActivity3<EggContract.Present>(), EggContract.View {

    /**
     * Latest per-smash price text, replaced by goldenPrice; "20" is only the value before that
     * callback arrives.
     */
    var money ="20"
    private var title: Array<String>? = null
    /**
     * Filled once by initFragment. The tab handlers and the animation end cast items by index, so
     * the order Egg0, Egg1, Egg2, Egg3 must match buttons btn0 to btn3.
     */
    private var mFragments: Array<Fragment>? = null
    private var adapter: CustomFragmentPagerAdapter? = null

    override fun getLayoutRes(): Int = R.layout.activity_egg
    // A fresh presenter is created and attached for this screen
    override fun getMPresenter(): EggContract.Present =
        EggPresent().apply { attachView(this@EggActivity) }

    /**
     * Re-reads the balance on every return to the screen, for example after coming back from
     * ChargeActivity, which tv_charge opens.
     */
    override fun onResume() {
        super.onResume()
        userMoney()
    }

    /**
     * Shows the cached user balance at once; userMoney later overwrites it with the server value.
     */
    override fun initAll() {

        BarUtils.setStatusBarAlpha(this,0)
        val user = MyApplication.getInstance().user
        tv_money.text=user.money

        initFragment()
    }

    override fun setListener() {

        // Closing takes two steps. While the panel is open, the first tap hides it and resets all
        // four buttons to the unselected style, so no tab stays highlighted; only a tap while it
        // is hidden leaves the screen.
        iv_close.setOnClickListener {

            if (ll3.visibility==View.VISIBLE){

                ll3.visibility=View.GONE
                btn0.setBackgroundResource(R.drawable.bg_r5_382e29)
                btn0.setTextColor(mContext.resources.getColor(R.color.white))
                btn1.setBackgroundResource(R.drawable.bg_r5_382e29)
                btn1.setTextColor(mContext.resources.getColor(R.color.white))
                btn2.setBackgroundResource(R.drawable.bg_r5_382e29)
                btn2.setTextColor(mContext.resources.getColor(R.color.white))
                btn3.setBackgroundResource(R.drawable.bg_r5_382e29)
                btn3.setTextColor(mContext.resources.getColor(R.color.white))

            }else{

                onBackPressed()
            }
        }

        // Each tab button opens the panel if it is hidden and moves the pager to its own index. It
        // gives itself the highlighted background and main colour, and the other three get the
        // dark unselected style.
        btn0.setOnClickListener {

            if (ll3.visibility==View.GONE){ ll3.visibility=View.VISIBLE }

            sp_main.currentItem=0

            btn0.setBackgroundResource(R.drawable.bg_r5_white_tr_tl)
            btn0.setTextColor(mContext.resources.getColor(R.color.color_main))

            btn1.setBackgroundResource(R.drawable.bg_r5_382e29)
            btn1.setTextColor(mContext.resources.getColor(R.color.white))

            btn2.setBackgroundResource(R.drawable.bg_r5_382e29)
            btn2.setTextColor(mContext.resources.getColor(R.color.white))

            btn3.setBackgroundResource(R.drawable.bg_r5_382e29)
            btn3.setTextColor(mContext.resources.getColor(R.color.white))

            // Reloads the page's data on every selection; any exception from the cast or the
            // refresh is swallowed, so the tab switch still completes.
            try {
                (this.mFragments!!.get(0) as Egg0Fragment) .refresh()
            }catch (e:Exception){

            }
        }

        // Page 1 is shown without a refresh call.
        btn1.setOnClickListener {

            if (ll3.visibility==View.GONE){ ll3.visibility=View.VISIBLE }

            sp_main.currentItem=1

            btn0.setBackgroundResource(R.drawable.bg_r5_382e29)
            btn0.setTextColor(mContext.resources.getColor(R.color.white))

            btn1.setBackgroundResource(R.drawable.bg_r5_white_tr_tl)
            btn1.setTextColor(mContext.resources.getColor(R.color.color_main))

            btn2.setBackgroundResource(R.drawable.bg_r5_382e29)
            btn2.setTextColor(mContext.resources.getColor(R.color.white))

            btn3.setBackgroundResource(R.drawable.bg_r5_382e29)
            btn3.setTextColor(mContext.resources.getColor(R.color.white))

        }

        btn2.setOnClickListener {

            if (ll3.visibility==View.GONE){ ll3.visibility=View.VISIBLE }

            sp_main.currentItem=2

            btn0.setBackgroundResource(R.drawable.bg_r5_382e29)
            btn0.setTextColor(mContext.resources.getColor(R.color.white))

            btn1.setBackgroundResource(R.drawable.bg_r5_382e29)
            btn1.setTextColor(mContext.resources.getColor(R.color.white))

            btn2.setBackgroundResource(R.drawable.bg_r5_white_tr_tl)
            btn2.setTextColor(mContext.resources.getColor(R.color.color_main))

            btn3.setBackgroundResource(R.drawable.bg_r5_382e29)
            btn3.setTextColor(mContext.resources.getColor(R.color.white))

            try {
                (this.mFragments!!.get(2) as Egg2Fragment) .refresh()
            }catch (e:Exception){

            }
        }

        btn3.setOnClickListener {

            if (ll3.visibility==View.GONE){ ll3.visibility=View.VISIBLE }

            sp_main.currentItem=3

            btn0.setBackgroundResource(R.drawable.bg_r5_382e29)
            btn0.setTextColor(mContext.resources.getColor(R.color.white))

            btn1.setBackgroundResource(R.drawable.bg_r5_382e29)
            btn1.setTextColor(mContext.resources.getColor(R.color.white))

            btn2.setBackgroundResource(R.drawable.bg_r5_382e29)
            btn2.setTextColor(mContext.resources.getColor(R.color.white))

            btn3.setBackgroundResource(R.drawable.bg_r5_white_tr_tl)
            btn3.setTextColor(mContext.resources.getColor(R.color.color_main))

            try {
                (this.mFragments!!.get(3) as Egg3Fragment) .refresh()
            }catch (e:Exception){

            }
        }

        // The checked radio button sets the count sent in one request: rb0 sends "1", rb1 "10" and
        // rb2 "100". The second argument is 0 when cb is checked and 1 otherwise.
        iv_egg.setOnClickListener {

            if (rb0.isChecked){

                mPresenter?.smashGolden("1",if (cb.isChecked) 0 else 1 )

            }else if (rb1.isChecked){

                mPresenter?.smashGolden("10",if (cb.isChecked) 0 else 1 )

            }else if (rb2.isChecked){

                mPresenter?.smashGolden("100",if (cb.isChecked) 0 else 1 )

            }

            // Both smash controls stay disabled until onError or onAnimationEnd turns them back
            // on, which blocks repeat taps while a result is pending.
            iv_egg.isEnabled=false
            btn_submit.isEnabled=false
        }

        // Sends the same request as tapping the egg, so the two entry points behave alike.
        btn_submit.setOnClickListener {

            if (rb0.isChecked){

                mPresenter?.smashGolden("1",if (cb.isChecked) 0 else 1 )

            }else if (rb1.isChecked){

                mPresenter?.smashGolden("10",if (cb.isChecked) 0 else 1 )

            }else if (rb2.isChecked){

                mPresenter?.smashGolden("100",if (cb.isChecked) 0 else 1 )

            }

            iv_egg.isEnabled=false
            btn_submit.isEnabled=false
        }

        tv_charge.setOnClickListener {

            startActivity<ChargeActivity>()
        }
    }

    /**
     * Starts the first presenter call; its goldenPrice callback then sets the hint and reloads the
     * balance.
     */
    override fun processLogic() {

        mPresenter?.goldenPrice()
    }

    override fun getContext(): Context = mContext

    /**
     * Nothing is shown when the presenter reports no data.
     */
    override fun onEmpty() {

    }

    /**
     * A failed request ends the smash flow here instead of at the animation end, so the controls
     * must be enabled again here or they would stay disabled.
     */
    override fun onError() {

        iv_egg.isEnabled=true
        btn_submit.isEnabled=true
    }

    fun initFragment() {
        title = arrayOf("\u4e2d\u5956\u8bb0\u5f55","\u5e2e\u52a9","\u672c\u671f\u5956\u6c60","\u6392\u884c\u699c")

        this.mFragments = arrayOf<Fragment>(
                Egg0Fragment.newInstance(null),
                Egg1Fragment.newInstance(null),
                Egg2Fragment.newInstance(null),
                Egg3Fragment.newInstance(null)
        )

        adapter = CustomFragmentPagerAdapter(this.mFragments, supportFragmentManager)
        sp_main.adapter = adapter
        // With four pages, a limit of 3 keeps every page attached once it has been created, so the
        // index casts in the tab handlers reach live fragments.
        sp_main.offscreenPageLimit = 3
        sp_main.setScroll(true)

        // All three callbacks are empty, so swiping between pages leaves the button styling
        // unchanged.
        sp_main.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        })


    }

    /**
     * Writes the price into the hint text, then reloads the balance.
     */
    override fun goldenPrice(price: String) {

        money=price

        tv_hint.text="${price}\u91d1\u5e01/\u6b21\uff0c\u8fde\u5f00\u4e2d\u5956\u51e0\u7387\u66f4\u9ad8"

        userMoney()
    }

    /**
     * Success path of a smash: it shows mutableList in a DialogWinLog and reloads the egg image.
     * Once Glide delivers the image, it starts the animation whose end enables the controls again.
     * The number argument is not read here.
     */
    override fun smashGolden(mutableList: MutableList<EggGiftBean>?,number:String) {
        DialogWinLog(this, mutableList, null).show()

        // Puts the egg drawable back into iv_egg and starts the animation only after the image is
        // ready.
        Glide.with(this)
                .load(R.drawable.egg)
                .into(object : SimpleTarget<Drawable>() {

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        iv_egg.setImageDrawable(resource)
                        startAnime()
                    }
                })

        // The balance is fetched from the server again instead of being worked out locally from
        // the price.
        userMoney()

    }

    /**
     * Posts with no parameters. On success the response text goes into both the label and
     * user.money, and the changed user is written back through setUser. Errors are ignored, and
     * the label keeps its previous value.
     */
    fun userMoney(){
        Net.post( mContext, UrlUtils().getUserMoney(), mapOf(), object : Net.Callback(mContext,false){

            override fun onSuccess(t: Any?) {

                tv_money.setText(t.toString())
                val user = MyApplication.getInstance().user
                user.money=t.toString()
                MyApplication.getInstance().setUser(user)
            }

            override fun onError(e: Throwable?) {
            }
        })
    }

    fun startAnime(){

        // Shrinks from full size to nothing around the view's top-left corner, since no pivot is
        // given.
        val scaleAnimation = ScaleAnimation(1f, 0f, 1f, 0f)
        scaleAnimation.duration=2000
        // The view starts at its own origin and travels one full parent width right and one full
        // parent height down.
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_PARENT, 1f)
        translateAnimation.duration=2000
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration=2000

        // Passing true makes the three parts share one interpolator. With equal 2000 ms durations
        // they start and end together, so the view shrinks, slides toward the lower right and
        // fades out as one motion.
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        animationSet.setAnimationListener(object :Animation.AnimationListener{

            // After the 2-second run the animated view is hidden. btn0's own handler then opens
            // the panel on page 0, restyling the buttons and refreshing that page. Page 0 is then
            // refreshed directly, and the smash controls are enabled again.
            override fun onAnimationEnd(p0: Animation?) {

                tv_anim.visibility=View.INVISIBLE

                btn0.performClick()
                (mFragments!!.get(0) as Egg0Fragment) .refresh()


                iv_egg.isEnabled=true
                btn_submit.isEnabled=true
            }

            override fun onAnimationStart(p0: Animation?) {

                tv_anim.visibility=View.VISIBLE

            }

            override fun onAnimationRepeat(p0: Animation?) {

            }
        })

        // tv_anim is the view that moves; onAnimationStart makes it visible first.
        tv_anim.startAnimation(animationSet)

    }
}
