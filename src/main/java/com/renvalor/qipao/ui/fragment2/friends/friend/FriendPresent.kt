/*
 * Posts the page number as "p" to the friend-list URL. Errors go to the view's onError.
 */
package com.renvalor.qipao.ui.fragment2.friends.friend

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

class FriendPresent:FriendContract.Present(){
    override fun userFriendList(p: Int) {
       Net.post(mContext,UrlUtils().userFriendList,mapOf(Pair("p",p)),object:Net.Callback(mContext,false){
           override fun onSuccess(t: Any?) {
               // The response is serialized back to JSON and parsed into a FriendBean list for the
               // view.
               mView?.userFriendList(JSON.parseArray(JSON.toJSONString(t),FriendBean::class.java))

           }

           override fun onError(apiException: Throwable?) {
               mView?.onError()
           }

       })
    }

}
