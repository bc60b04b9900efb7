package com.renvalor.qipao.widget

import android.content.Context
import android.util.AttributeSet

import jp.wasabeef.richeditor.RichEditor

class CustomRichEditor : RichEditor {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun insertImage(url:String, alt:String, w:Int, h:Int){
        // Only url and alt are text; width and height are ints and need no escaping.
        val imgHtml = "<img src=\""+escapeAttr(url)+"\" alt=\""+escapeAttr(alt)+"\" width=\""+w+"\" height=\""+h+"\" />"
        exec("javascript:RE.prepareInsert();")
        // escape for the single-quoted JavaScript string literal
        exec("javascript:RE.insertHTML('"+imgHtml.replace("\\", "\\\\").replace("'", "\\'")+"');")
    }

    /**
     * & is replaced first; doing it after the quote would turn each &quot; into &amp;quot;.
     */
    private fun escapeAttr(value: String): String {
        return value.replace("&", "&amp;").replace("\"", "&quot;")
    }
}
