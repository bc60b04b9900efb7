package com.renvalor.qipao.ui.fragment0.roomdetail.userinfo

/**
 * These keys are private to this file; the fragment reads its bundle under "bean".
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
