@file:JvmName("RoomMyManageFragmentKt")

package com.renvalor.qipao.ui.fragment0.roommy.roommymanage

/**
 * These keys are private to this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
