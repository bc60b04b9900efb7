package com.renvalor.qipao.ui.fragment1.trans

/**
 * All behaviour comes from TransEaseChatFragment.
 */
class TransChatFragment : TransEaseChatFragment() {
}
