package com.renvalor.qipao.ui.fragment2.myinfo

/** Edits the 个性签名 ("sign"). */
class SignActivity : EditTextActivity("个性签名", "sign")
