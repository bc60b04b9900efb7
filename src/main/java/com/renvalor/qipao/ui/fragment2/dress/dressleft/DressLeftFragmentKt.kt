@file:JvmName("DressLeftFragmentKt")

package com.renvalor.qipao.ui.fragment2.dress.dressleft

/**
 * File-private, so these keys are visible only within this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
