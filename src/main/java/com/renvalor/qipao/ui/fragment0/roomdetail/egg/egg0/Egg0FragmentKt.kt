package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg0

/**
 * These Bundle key names are private to this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
