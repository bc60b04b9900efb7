/*
 * Styles a level badge from a rank id string, setting the container's background drawable, the "v"
 * icon's visibility and the label text, and sets a nobility image by drawable level. Numeric ranks
 * 0 to 50 fall into bands of ten that each pick a background colour, while the named crown ranks
 * hide the icon and show their name as text. Any other value, such as "51" or "-1", matches no
 * branch and leaves the views exactly as they were, which matters when the same views are reused
 * for another user.
 */
package com.renvalor.qipao.util

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renvalor.qipao.R

class LevelUtils{
    /**
     * Every matched branch makes the container visible and sets the same icon drawable; only the
     * background, icon visibility and text differ. Views passed as null are skipped by the safe
     * calls, so a caller may supply only the ones it has.
     */
    fun setlevel(rank_id: String?, ll_level: LinearLayout?, iv_level: ImageView?, tv_level: TextView?) {
        when (rank_id) {
            null, "", "0" -> {
                //0级v
                ll_level?.visibility = View.VISIBLE
                ll_level?.setBackgroundResource(R.drawable.room_icon_vip_gray)
                iv_level?.setImageResource(R.drawable.room_icon_v)
                iv_level?.visibility = View.VISIBLE
                // The text is set to the literal "0" rather than rank_id, so a null or empty id
                // still shows a digit.
                tv_level?.text = "0"
            }
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" -> {
                //1-10级v
                ll_level?.visibility = View.VISIBLE
                // Levels 1 to 10 share the gray background with level 0, so only the text tells
                // them apart.
                ll_level?.setBackgroundResource(R.drawable.room_icon_vip_gray)
                iv_level?.setImageResource(R.drawable.room_icon_v)
                iv_level?.visibility = View.VISIBLE
                tv_level?.text = rank_id
            }
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20" -> {
                //11-20级v
                ll_level?.visibility = View.VISIBLE
                // Matching is by exact string, so "011" or " 11" hits no branch even though it
                // reads as eleven.
                ll_level?.setBackgroundResource(R.drawable.room_icon_vip_green)
                iv_level?.setImageResource(R.drawable.room_icon_v)
                iv_level?.visibility = View.VISIBLE
                tv_level?.text = rank_id
            }
            "21", "22", "23", "24", "25", "26", "27", "28", "29", "30" -> {
                //21-30级v
                ll_level?.visibility = View.VISIBLE
                // Colours step every ten levels: gray up to 10, green 11 to 20, blue 21 to 30,
                // orange 31 to 40, violet 41 to 50.
                ll_level?.setBackgroundResource(R.drawable.room_icon_vip_blue)
                iv_level?.setImageResource(R.drawable.room_icon_v)
                iv_level?.visibility = View.VISIBLE
                tv_level?.text = rank_id
            }
            "31", "32", "33", "34", "35", "36", "37", "38", "39", "40" -> {
                //31-40级v
               ll_level?.visibility= View.VISIBLE
               ll_level?.setBackgroundResource(R.drawable.room_icon_vip_orange)
               iv_level?.setImageResource(R.drawable.room_icon_v)
               iv_level?.visibility = View.VISIBLE
               tv_level?.text = rank_id
            }
            "41", "42", "43", "44", "45", "46", "47", "48", "49", "50" -> {
                //41-50级v
                ll_level?.visibility = View.VISIBLE
                ll_level?.setBackgroundResource(R.drawable.room_icon_vip_violet)
                iv_level?.setImageResource(R.drawable.room_icon_v)
                iv_level?.visibility = View.VISIBLE
                tv_level?.text = rank_id
            }
            "王冠" -> {
                //王冠V
                ll_level?.visibility = View.VISIBLE
                ll_level?.setBackgroundResource(R.drawable.room_icon_vip_wang)
                iv_level?.setImageResource(R.drawable.room_icon_v)
                // For crown ranks the icon's image is still set but it is hidden, and the label
                // shows the rank name instead of a number.
                iv_level?.visibility = View.GONE
                tv_level?.text = rank_id
            }
            "皇冠1" -> {
                //皇冠1V
                ll_level?.visibility = View.VISIBLE
                // Each crown tier has its own background drawable; a crown name not listed here,
                // like an unnumbered tier, falls through unstyled.
                ll_level?.setBackgroundResource(R.drawable.room_icon_vip_hung1)
                iv_level?.setImageResource(R.drawable.room_icon_v)
                iv_level?.visibility = View.GONE
                tv_level?.text = rank_id
            }
            "皇冠2" -> {
                //皇冠2V
                ll_level?.visibility = View.VISIBLE
                ll_level?.setBackgroundResource(R.drawable.room_icon_vip_hung2)
                iv_level?.setImageResource(R.drawable.room_icon_v)
                iv_level?.visibility = View.GONE
                tv_level?.text = rank_id
            }
            "皇冠3" -> {
                //皇冠3V
                ll_level?.visibility = View.VISIBLE
                ll_level?.setBackgroundResource(R.drawable.room_icon_vip_hung3)
                iv_level?.setImageResource(R.drawable.room_icon_v)
                iv_level?.visibility = View.GONE
                tv_level?.text = rank_id
            }
        }
    }

    /**
     * Sets drawable level 0 to 5 for the six recognised names; this only changes the picture if
     * the ImageView's drawable is level-aware, such as a level-list. A null or unknown name leaves
     * the current level untouched.
     */
    fun setDuke(nobility_name: String?, iv: ImageView) {
        when (nobility_name) {
            "骑士" -> iv.setImageLevel(0)
            "男爵" -> iv.setImageLevel(1)
            "公爵" -> iv.setImageLevel(2)
            "郡王" -> iv.setImageLevel(3)
            "亲王" -> iv.setImageLevel(4)
            "帝皇" -> iv.setImageLevel(5)
        }
    }


}
