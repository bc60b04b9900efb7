/*
 * Screen where the user types a guild ID and submits it to the presenter. The presenter checks the
 * ID and posts it. When the join succeeds, the joinGuild callback closes the screen. The error and
 * empty callbacks leave the screen as it is.
 */
package com.renvalor.qipao.ui.fragment2.setting.unionjoin

import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity
import kotlinx.android.synthetic.main.activity_union_join.*

class UnionJoinActivity : BaseActivity<UnionJoinContract.Present>(), UnionJoinContract.View {
    override fun getMPresenter(): UnionJoinContract.Present {
        return UnionJoinPresent().apply {
            attachView(this@UnionJoinActivity)
        }
    }

    override fun processLogic() {
    }

    override fun initAll() {
        tv_title.text = "加入公会"
    }

    override fun setListener() {
        iv_left.setOnClickListener { onBackPressed() }

        btn_submit.setOnClickListener {
            mPresenter?.apply {
                // The raw text is passed on unchanged, and the presenter rejects it if empty.
                joinGuild(et.text.toString())
            }
        }
    }

    override fun onError() {
    }

    override fun onEmpty() {
    }

    override fun getLayoutRes() = R.layout.activity_union_join

    override fun getContext() = mContext

    override fun joinGuild() {
        // Closes the screen once the presenter reports success.
        finish()
    }

}
