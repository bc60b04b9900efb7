@file:JvmName("Egg3FragmentKt")

package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg3

/**
 * These argument keys are visible only within this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
