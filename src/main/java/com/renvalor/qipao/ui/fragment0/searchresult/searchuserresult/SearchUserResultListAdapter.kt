/*
 * Binds each user search result row by loading the avatar and nickname, and makes the row
 * container open that user's profile screen.
 */
package com.renvalor.qipao.ui.fragment0.searchresult.searchuserresult

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.ui.fragment0.roomdetail.userinfo.UserInfoActivity
import com.renvalor.qipao.util.ImageLoader
import org.jetbrains.anko.startActivity

class SearchUserResultListAdapter(data: MutableList<SearchUserResultBean>) : BaseQuickAdapter<SearchUserResultBean, BaseViewHolder>(R.layout.item_search_user_result_list, data) {
    override fun convert(helper: BaseViewHolder?, item: SearchUserResultBean?) {

        // The avatar and nickname ids come from com.lnkj.renvalor.R, while the row layout and click
        // target use this package's R.
        ImageLoader.loadHead2(mContext, helper?.getView(com.lnkj.renvalor.R.id.riv), item?.head_picture)
        helper?.setText(com.lnkj.renvalor.R.id.tv, item?.nickname)

        // The click captures this row's item, so it passes that user's user_id as the "user_id"
        // extra; a null item sends a null id.
        helper?.setOnClickListener(R.id.ll_cotainer) {
            mContext.startActivity<UserInfoActivity>("user_id" to item?.user_id)
        }
    }
}
