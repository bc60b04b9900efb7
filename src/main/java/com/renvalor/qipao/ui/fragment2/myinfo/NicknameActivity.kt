package com.renvalor.qipao.ui.fragment2.myinfo

/** Edits the 昵称 ("nickname"). */
class NicknameActivity : EditTextActivity("昵称", "nickname")
