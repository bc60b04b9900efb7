package com.renvalor.qipao.ui.fragment0.roomdetail.userinfo

import android.support.v4.view.ViewPager

/**
 * The profile's pages (资料 / 礼物墙) need nothing done when they change.
 */
class UserInfoPageChangeListener : ViewPager.SimpleOnPageChangeListener()
