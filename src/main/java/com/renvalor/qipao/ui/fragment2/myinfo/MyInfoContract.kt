/*
 * Declares the view and presenter sides of the profile-editing screen. The presenter uploads
 * picked media and then submits profile fields. The view hears about upload start and finish,
 * receives the stored object keys, and gets the submitted values echoed back once the server
 * accepts them.
 */
package com.renvalor.qipao.ui.fragment2.myinfo

import com.luck.picture.lib.entity.LocalMedia
import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView
import com.renvalor.qipao.ui.fragment2.myinfo.location.RegionListBean
import java.io.File

class MyInfoContract {
    interface View: BaseView {

        /**
         * The view gets back the uploaded object keys as strings, whereas the presenter's
         * uploadFiles takes picked LocalMedia.
         */
        fun uploadFiles(arrayList: List<String>)

        /**
         * Called after a successful submit; head_picture arrives as one comma-joined string of
         * full addresses, not as the list of keys the presenter received.
         */
        fun perfectionUserData(
            head_picture: String?,
            user_photo: List<File>?,
            nickname: String?,
            signature: String?,
            birthday: String?,
            constellation: String?,
            profession: String?,
            province: RegionListBean?,
            city: RegionListBean?,
            county: RegionListBean?
        )

        fun onUploadStart()
        fun onUploadFinish()
    }

    abstract class Present : BasePresent<View>() {
        abstract fun uploadFiles(arrayList: List<LocalMedia>)
        abstract fun perfectionUserData(
            headPictureKeys: List<String>?,
            user_photo: List<File>?,
            nickname: String?,
            signature: String?,
            birthday: String?,
            constellation: String?,
            profession: String?,
            province: RegionListBean?,
            city: RegionListBean?,
            county: RegionListBean?
        )

    }
}
