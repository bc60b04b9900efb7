@file:JvmName("Egg2FragmentKt")

package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg2

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
