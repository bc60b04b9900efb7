/*
 * Lets the user pick one room label from a server list and saves it for the room passed in. The
 * presenter loads the labels, and roomLabel() checks the one whose name matches the label extra
 * before filling the adapter. A tap checks only that row and sends the room id with the label's
 * id. When the request succeeds, setRoomLabel() returns RESULT_OK and closes the screen.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.tagchoose

import android.app.Activity
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity3
import com.renvalor.qipao.ui.fragment0.roomcreate.RoomLabelBean
import kotlinx.android.synthetic.main.activity_tag_choose.*

class TagChooseActivity : BaseActivity3<TagChooseContract.Present>(), TagChooseContract.View {

    var adapter: TagchooseAdapter? = null
    // Room id from the launching intent, sent unchanged with every save.
    var id = ""
    // Current label name, matched against label_name, not id, to preselect a row.
    var label = ""

    override fun getLayoutRes(): Int {
        return R.layout.activity_tag_choose
    }

    override fun getMPresenter(): TagChooseContract.Present {
        return TagChoosePresent().apply {
            attachView(this@TagChooseActivity)
        }
    }

    override fun initAll() {
        tv_title.text = "选择标签"
        // Both extras must be present, because a null from getStringExtra cannot be assigned to
        // these non-null fields.
        id = intent.getStringExtra("id")
        label = intent.getStringExtra("label")
        rv.layoutManager = LinearLayoutManager(mContext)
        adapter = TagchooseAdapter(mutableListOf())
        adapter?.bindToRecyclerView(rv)
    }

    override fun setListener() {
        iv_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onBackPressed()
            }
        })
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position: Int
            ) {
                val bean = this@TagChooseActivity.adapter?.getItem(position)
                // only the clicked label stays checked
                this@TagChooseActivity.adapter?.data?.forEachIndexed { index, roomLabelBean ->
                    roomLabelBean?.isChecked = index == position
                }
                this@TagChooseActivity.adapter?.notifyDataSetChanged()
                // An item without an id sends an empty label_id. The screen stays open until the
                // server answers.
                mPresenter?.setRoomLabel(id, bean?.id ?: "")
            }
        })
    }

    override fun processLogic() {
        mPresenter?.roomLabel()
    }

    override fun onError() {
    }

    override fun onEmpty() {
    }

    override fun getContext(): Context {
        return mContext
    }

    override fun roomLabel(mutableList: MutableList<RoomLabelBean>?) {

        // For example, with label "A" and loaded labels A and B, only A is checked. If no name
        // matches, no row starts checked.
        mutableList?.forEach {
            it.isChecked = it.label_name == label
        }
        adapter?.setNewData(mutableList)
    }

    override fun setRoomLabel() {
        // The result carries no data, so the caller must reload to see the new label. Failures
        // leave the screen open because onError does nothing.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
