/*
 * Lists the EggGiftBean items given at construction in a vertical RecyclerView inside a dialog.
 * The dialog spans the display's width and half its height, sits at the bottom and uses the
 * ShowDialogBottom window animation. initLogic creates the Egg01Adapter, binds it to rv and fills
 * it. The action listener is stored but not called anywhere in this class.
 */
package com.renvalor.qipao.widget

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.WindowManager

import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseDialog
import com.renvalor.qipao.ui.fragment0.roomdetail.egg.EggGiftBean
import com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg0.Egg01Adapter

class DialogWinLog(var mContext: Context,
                       var mutableList: MutableList<EggGiftBean>?,
                   var mActionListener: ((Int) -> Unit)?) : BaseDialog(mContext, R.style.custom_dialog) {

    override fun getLayoutRes(): Int {
        return R.layout.dialog_win_log
    }

    /**
     * The adapter is created empty and bound to rv before setNewData hands it the constructor
     * list; a null list is passed on unchanged.
     */
    override fun initLogic() {
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(mContext)
        adapter = Egg01Adapter(mutableListOf())
        adapter?.bindToRecyclerView(findViewById(R.id.rv))
        adapter?.setNewData(mutableList)

    }

    override fun processLogic() {
    }

    override fun setListener() {

    }

    override fun show() {
        super.show()
        val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val lp = window.attributes
        // The height is half the display height in integer pixels, e.g. 1920 gives 960 and 1921
        // also gives 960.
        lp.width = display.width //设置宽度
        lp.height = (display.height /2)
        window.attributes = lp
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.ShowDialogBottom)
    }

    /**
     * Stays null until initLogic assigns it.
     */
    var adapter: Egg01Adapter? = null
}
