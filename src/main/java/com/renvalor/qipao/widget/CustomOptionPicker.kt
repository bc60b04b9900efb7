package com.renvalor.qipao.widget

import android.app.Activity
import cn.qqtheme.framework.picker.OptionPicker

/** The app's option picker. */
class CustomOptionPicker(activity: Activity, items: Array<String>) : OptionPicker(activity, items)
