/*
 * Declares a subclass of TransEaseChatFragment that adds no members.
 */
package com.renvalor.qipao.ui.fragment1.trans

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class TransChatFragment : TransEaseChatFragment() {
}
