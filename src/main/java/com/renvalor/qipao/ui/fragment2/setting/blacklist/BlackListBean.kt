package com.renvalor.qipao.ui.fragment2.setting.blacklist

/** A user I have blacklisted; emchat_username is their chat name, unblocked in the chat service too. */
class BlackListBean {
    var head_picture: String? = null
    var nickname: String? = null
    var signature: String? = null
    var sex: Int = 0
    var age: Int? = null
    var black_id: String? = null
    var emchat_username: String? = null
}
