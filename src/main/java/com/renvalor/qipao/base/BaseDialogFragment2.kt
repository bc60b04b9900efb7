/*
 * onAttach keeps the context, onCreateView inflates layoutRes without adding it to the container,
 * and onViewCreated then runs initAll, setListener and processLogic in that order, so all three
 * can reach the inflated views.
 */
package com.renvalor.qipao.base

import android.content.Context
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A dialog page without a presenter: inflates layoutRes, then runs initAll, setListener, processLogic.
 */
abstract class BaseDialogFragment2 : DialogFragment() {
    /**
     * Null until onAttach; it is set again on each attach.
     */
    var mContext: Context? = null

    abstract val layoutRes: Int

    abstract fun initAll()

    abstract fun setListener()

    abstract fun processLogic()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAll()
        setListener()
        processLogic()
    }
}
