package com.renvalor.qipao.widget

import android.content.Context
import android.util.AttributeSet
import com.flyco.tablayout.SlidingTabLayout

/**
 * The tab strip over the rooms tab's pages.
 */
class CoustomSlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SlidingTabLayout(context, attrs, defStyleAttr)
