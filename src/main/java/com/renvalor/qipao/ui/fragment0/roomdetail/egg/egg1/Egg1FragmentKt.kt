@file:JvmName("Egg1FragmentKt")

package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg1

/**
 * Argument keys, private to this file; newInstance passes its Bundle through unchanged.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
