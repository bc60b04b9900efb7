package com.renvalor.qipao.ui.fragment0.roomlistall

/**
 * Private to this file, so only code here can read these keys.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
