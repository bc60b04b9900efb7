/*
 * Walks a region tree one level per tap. It starts from the list passed as "been". Each tap
 * records the tapped region and loads that region's children from the region endpoint into the
 * same list view. Once the number of taps reaches the depth, 2 with "isTwo" or 3 otherwise, the
 * recorded regions are returned under "choosenBeen" in tap order and the screen closes. A failed
 * load drops the last tap, so that level can be picked again.
 */
package com.renvalor.qipao.ui.fragment2.myinfo.location

import android.app.Activity
import android.content.Intent
import android.widget.ArrayAdapter
import com.alibaba.fastjson.JSON
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import kotlinx.android.synthetic.main.activity_location.*
import java.io.Serializable

/**
 * Picks a province ("been"), then its city, then its county (two levels when "isTwo"), and
 * returns the picked ones as "choosenBeen".
 */
class LocationActivity : BaseActivity2() {
    /**
     * Holds the list behind the adapter, so a tapped position maps back to its bean.
     */
    private var shown: List<RegionListBean> = ArrayList()
    private val choosen = ArrayList<RegionListBean>()

    override fun getLayoutRes() = R.layout.activity_location

    @Suppress("UNCHECKED_CAST")
    override fun initAll() {
        tv_title.text = "地区"
        // Without the extra the list is empty and nothing can be tapped.
        show(intent.getSerializableExtra("been") as List<RegionListBean>? ?: ArrayList())
    }

    private fun show(list: List<RegionListBean>) {
        shown = list
        lv.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, list.map { it.region_name })
    }

    override fun setListener() {
        iv_left.setOnClickListener { onBackPressed() }
        lv.setOnItemClickListener { _, _, position, _ ->
            choosen.add(shown[position])
            // Without "isTwo", tapping a province and then a city loads that city's counties; the
            // third tap, on a county, returns all three.
            if (choosen.size == if (intent.getBooleanExtra("isTwo", false)) 2 else 3) {
                // Both ArrayList and RegionListBean are Serializable, so the list fits in an
                // Intent extra.
                setResult(Activity.RESULT_OK, Intent().putExtra("choosenBeen", choosen as Serializable))
                finish()
            } else {
                Net.post(mContext, UrlUtils().regionList, mapOf("parent_id" to shown[position].id), object : Net.Callback(mContext, true) {
                    override fun onSuccess(t: Any?) {
                        show(JSON.parseArray(JSON.toJSONString(t), RegionListBean::class.java))
                    }

                    override fun onError(apiException: Throwable?) {
                        // Undoes the tap whose child load failed, keeping the count in step with
                        // the level shown.
                        choosen.removeAt(choosen.size - 1)
                    }
                })
            }
        }
    }

    override fun processLogic() {
    }
}
