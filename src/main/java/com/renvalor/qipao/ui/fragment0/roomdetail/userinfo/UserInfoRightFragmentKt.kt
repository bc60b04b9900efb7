package com.renvalor.qipao.ui.fragment0.roomdetail.userinfo

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
