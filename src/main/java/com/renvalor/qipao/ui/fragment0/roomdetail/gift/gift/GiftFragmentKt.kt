@file:JvmName("GiftFragmentKt")

package com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift

/**
 * Argument keys for a Bundle, visible only within this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
