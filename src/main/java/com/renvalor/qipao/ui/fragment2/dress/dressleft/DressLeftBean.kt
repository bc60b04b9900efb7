package com.renvalor.qipao.ui.fragment2.dress.dressleft

/** A frame of the catalogue: its picture and the grade that earns it. */
class DressLeftBean {
    var head_picture: String? = null
    var grade: String? = null
    var isChecked: Boolean = false
}
