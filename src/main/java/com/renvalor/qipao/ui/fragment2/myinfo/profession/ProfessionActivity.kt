package com.renvalor.qipao.ui.fragment2.myinfo.profession

import com.renvalor.qipao.ui.fragment2.myinfo.EditTextActivity

/** Edits the 职业 ("profession"). */
class ProfessionActivity : EditTextActivity("职业", "profession")
