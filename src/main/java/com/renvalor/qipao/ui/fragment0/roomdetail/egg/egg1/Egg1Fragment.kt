package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg1

import android.content.Context
import android.os.Bundle
import android.text.Html

import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_egg1.*

/**
 * Argument keys, private to this file; newInstance passes its Bundle through unchanged.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Shows the help text loaded from the server as HTML.
 */
class Egg1Fragment : BaseFragment<Egg1Contract.Present>(), Egg1Contract.View {
    override fun getMPresenter(): Egg1Contract.Present {
        // The presenter is attached before it is returned so its callbacks reach this fragment.
        val present = Egg1Present()
        present.attachView(this)
        return present
    }

    override fun onError() {
    }

    override fun initAll() {
        // Requests the help text once the view is set up; the reply arrives in goldenHelp.
        mPresenter?.goldenHelp()
    }

    override fun processLogic() {
    }

    override fun setListener() {

    }

    override fun getContext(): Context {
        return mContext
    }

    override fun goldenHelp(egg1Bean: Egg1Bean?) {
        // Content is parsed as HTML, so markup from the server is rendered rather than shown as
        // text. A help without content shows nothing.
        tv.text = Html.fromHtml(egg1Bean?.content ?: "")
    }

    override fun onEmpty() {
    }

    override fun getLayoutRes(): Int = R.layout.fragment_egg1

    companion object {
        fun newInstance(args: Bundle?): Egg1Fragment {
            val fragment = Egg1Fragment()
            fragment.arguments = args
            return fragment
        }
    }
}
