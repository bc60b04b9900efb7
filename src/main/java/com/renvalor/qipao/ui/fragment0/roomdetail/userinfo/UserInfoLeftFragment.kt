package com.renvalor.qipao.ui.fragment0.roomdetail.userinfo

import android.os.Bundle
import android.widget.TextView

import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment2

/**
 * These keys are private to this file; the fragment reads its bundle under "bean".
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [UserInfoLeftFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class UserInfoLeftFragment : BaseFragment2() {

    var bean: UserInfoBean? = null

    override fun initAll() {

        // Reads the "bean" Serializable, which the caller of newInstance puts in the bundle; it is
        // null when the profile came back empty.
        bean = arguments?.getSerializable("bean") as UserInfoBean?
        requireView().findViewById<TextView>(R.id.tv_id).text = bean?.user_code


        requireView().findViewById<TextView>(R.id.tv_xing_zuo).text = bean?.constellation
        requireView().findViewById<TextView>(R.id.tv_profession).text = bean?.profession
        // A null province or city is printed as the text "null".
        requireView().findViewById<TextView>(R.id.tv_city).text = "${bean?.province} ${bean?.city}"


    }

    override fun getLayoutRes(): Int = R.layout.fragment_user_info_left
    override fun processLogic() {
    }

    override fun setListener() {

    }

    companion object {
        /**
         * args is attached as given, so it should hold the "bean" entry that initAll reads.
         */
        fun newInstance(args: Bundle?): UserInfoLeftFragment {
            val fragment = UserInfoLeftFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
