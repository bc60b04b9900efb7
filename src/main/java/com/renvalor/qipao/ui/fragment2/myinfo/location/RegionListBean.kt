package com.renvalor.qipao.ui.fragment2.myinfo.location

import java.io.Serializable

/** A province, city or county. */
class RegionListBean : Serializable {
    var id: String = ""
    var region_name: String = ""
}
