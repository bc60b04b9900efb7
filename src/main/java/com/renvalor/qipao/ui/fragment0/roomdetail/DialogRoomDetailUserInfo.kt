/*
 * Shows a full-width dialog at the bottom of the screen with one user's profile from a
 * RoomUserInfoBean and a set of action buttons. initLogic fills in the avatar, nickname, code,
 * sex, age, level and the text of the toggle buttons. It also picks which action rows (ll0, ll1,
 * ll2 and divider v0) are visible, based on role, the dialog's own pit, and the bean's pit and
 * identity. setListener sends every button to onClick, which passes the clicked view's resource id
 * to mActionListener and then dismisses the dialog, so the caller decides what each action does.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.makeramen.roundedimageview.RoundedImageView
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseDialog
import com.renvalor.qipao.util.ImageLoader
import com.renvalor.qipao.util.LevelUtils

/**
 * role and pit describe the side that opens the dialog, and bean describes the user shown.
 * mActionListener gets a layout view id, or 0, and must tell the actions apart by comparing it
 * with R.id values.
 */
class DialogRoomDetailUserInfo(
    var mContext: Context,
    var role: Int,
    var pit: Int,
    var bean: RoomUserInfoBean?,
    var mActionListener: ((actionType: Int) -> (Unit))
) : BaseDialog(mContext, R.style.custom_dialog), View.OnClickListener {

    override fun getLayoutRes(): Int {
        return R.layout.dialog_room_detail_user_info
    }

    override fun show() {
        super.show()
        // The window attributes are changed after super.show(), so they apply to the window of the
        // dialog that is now showing.
        val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val lp = window!!.attributes
        // Multiplying by 1 keeps the full display width, so the dialog spans the screen edge to
        // edge.
        lp.width = (display.width * 1) //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.ShowDialogBottom) // 添加动画
    }

    override fun initLogic() {
        // Which action rows are shown depends on the viewer's role and the target's mic seat
        when (role) {
            // A role value other than 3, 1 or 2 matches no branch, so the rows keep whatever
            // visibility the layout file gives them.
            3 -> {
                findViewById<LinearLayout>(R.id.ll0).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll1).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll2).visibility = View.GONE
                findViewById<View>(R.id.v0).visibility = View.GONE
            }
            1 -> {
                // A null bean makes this comparison false, so a missing bean is handled like a
                // user whose pit is not 0.
                if (bean?.pit == 0) {
                    findViewById<LinearLayout>(R.id.ll0).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll1).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll2).visibility = View.GONE
                    findViewById<View>(R.id.v0).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_xia_mai).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.ll0).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll2).visibility = View.GONE
                    findViewById<View>(R.id.v0).visibility = View.VISIBLE
                }
            }
            2 -> {
                if (bean?.pit == 0) {
                    // Target identity 1 or 2 with pit 0 hides every action row. Any other identity
                    // shows only ll0.
                    if (bean?.identity == 1 || bean?.identity == 2) {
                        findViewById<LinearLayout>(R.id.ll0).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll1).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll2).visibility = View.GONE
                        findViewById<View>(R.id.v0).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.ll0).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll1).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll2).visibility = View.GONE
                        findViewById<View>(R.id.v0).visibility = View.VISIBLE
                        // The pit check further down runs after this and sets tv_xia_mai to GONE
                        // whenever bean.pit is 0, so this VISIBLE value does not last.
                        findViewById<TextView>(R.id.tv_xia_mai).visibility = View.VISIBLE
                    }
                } else if (bean?.pit == 9) {
                    findViewById<LinearLayout>(R.id.ll0).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll1).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll2).visibility = View.GONE
                    findViewById<View>(R.id.v0).visibility = View.GONE
                } else {
                    if (bean?.identity == 1 || bean?.identity == 2) {
                        // Here the dialog's own pit is compared, not the bean's. For example, with
                        // role 2, bean.pit 3 and identity 1, ll1 shows only when pit is 9.
                        if (pit == 9) {
                            findViewById<LinearLayout>(R.id.ll0).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.ll1).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.ll2).visibility = View.GONE
                            findViewById<View>(R.id.v0).visibility = View.VISIBLE
                        } else {
                            findViewById<LinearLayout>(R.id.ll0).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.ll1).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.ll2).visibility = View.GONE
                            findViewById<View>(R.id.v0).visibility = View.GONE
                        }
                    } else {
                        findViewById<LinearLayout>(R.id.ll0).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll1).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll2).visibility = View.GONE
                        findViewById<View>(R.id.v0).visibility = View.VISIBLE
                    }
                }
            }
        }
        ImageLoader.loadHead(mContext, findViewById<RoundedImageView>(R.id.riv), bean?.head_picture)
        findViewById<TextView>(R.id.tv_nickname).text = bean?.nickname
        // String templates print a null as the text "null", so a null bean shows "ID:null" here
        // and "null" in the age field below.
        findViewById<TextView>(R.id.tv_id).text = "ID:${bean?.user_code}"
        // A sex value other than 1 or 2 leaves the layout's default icon and background level
        // unchanged.
        when (bean?.sex) {
            1 -> {
                findViewById<ImageView>(R.id.iv_sex).setImageResource(R.drawable.bang_icon_man)
                // The background's level is set to 1 or 2 so the drawable can pick the look for
                // that sex. The safe calls skip this if the view or its background is missing.
                findViewById<LinearLayout>(R.id.ll_sex)?.background?.level = 1
            }
            2 -> {
                findViewById<ImageView>(R.id.iv_sex).setImageResource(R.drawable.bang_icon_women)
                findViewById<LinearLayout>(R.id.ll_sex)?.background?.level = 2
            }
        }
        findViewById<TextView>(R.id.tv_age).text = "${bean?.age}"
        LevelUtils().setlevel(
            bean?.rank_id, findViewById<LinearLayout>(R.id.ll_level),
            findViewById(R.id.iv_level), findViewById<TextView>(R.id.tv_level)
        )
        // Both jin_yan buttons get the same label because only one of their rows may be visible.
        if (bean?.banned == 1) {
            findViewById<TextView>(R.id.tv_jin_yan).text = "解除禁言"
            findViewById<TextView>(R.id.tv_jin_yan2).text = "解除禁言"
        } else {
            findViewById<TextView>(R.id.tv_jin_yan).text = "禁言"
            findViewById<TextView>(R.id.tv_jin_yan2).text = "禁言"
        }
        // This runs after the role branches and has the final say on tv_kai_qi_jin_mai and
        // tv_xia_mai. With bean.pit 0 both are hidden, otherwise both are shown and the label
        // follows shutup.
        if (bean?.pit == 0) {
            findViewById<TextView>(R.id.tv_kai_qi_jin_mai).visibility = View.GONE
            findViewById<TextView>(R.id.tv_xia_mai).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_kai_qi_jin_mai).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_xia_mai).visibility = View.VISIBLE
            if (bean?.shutup == 1) {
                findViewById<TextView>(R.id.tv_kai_qi_jin_mai).text = "解除禁麦"
            } else {
                findViewById<TextView>(R.id.tv_kai_qi_jin_mai).text = "禁麦"
            }
        }
        // Only follow values 0 and 1 change the label. Any other value or a null bean keeps the
        // layout text.
        when (bean?.follow) {
            0 -> {
                findViewById<TextView>(R.id.tv_focus).text = "关注"
            }
            1 -> {
                findViewById<TextView>(R.id.tv_focus).text = "已关注"
            }
        }
    }

    /**
     * All 14 views share this dialog as their listener. Any id without a matching view makes
     * findViewById return null, and setOnClickListener on it then throws.
     */
    override fun setListener() {
        findViewById<RoundedImageView>(R.id.riv).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_jin_yan).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_xia_mai).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_ti_ren).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_clear_xin_dong).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_kai_qi_jin_mai).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_jin_yan2).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_ti_ren2).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_xia_mai2).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_focus).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_im).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_present).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_report).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_sealing_wheat).setOnClickListener(this)
    }

    override fun processLogic() {
    }


    /**
     * The listener runs before dismiss, so the caller can still read the dialog's state during the
     * callback. Every click closes the dialog, whichever action it was.
     */
    override fun onClick(v: View?) {
        // A null view falls back to id 0, which matches no R.id value.
        mActionListener.invoke(v?.id ?: 0)
        dismiss()
    }

}
