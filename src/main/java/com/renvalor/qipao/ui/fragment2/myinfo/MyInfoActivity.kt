/*
 * Shows and edits the cached user's profile: avatar, photo count, nickname, signature, birthday,
 * constellation, profession and a three-level region. Each row either opens a picker dialog in
 * place or starts another screen for a result. Every chosen value is passed to the presenter's
 * perfectionUserData in its own argument slot, with all other slots null. The view-side
 * perfectionUserData writes non-empty values to both the text views and the user held by
 * MyApplication. setData paints the screen from that cached user, and onResume refetches user info
 * so setData can repaint.
 */
package com.renvalor.qipao.ui.fragment2.myinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.picker.OptionPicker
import cn.qqtheme.framework.util.ConvertUtils

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.fragment2.myinfo.location.LocationActivity
import com.renvalor.qipao.ui.fragment2.myinfo.location.RegionListBean
import com.renvalor.qipao.ui.fragment2.myinfo.photo.PhotoActivity
import com.renvalor.qipao.ui.fragment2.myinfo.profession.ProfessionActivity
import com.renvalor.qipao.ui.main.UserBean
import com.renvalor.qipao.util.Constants
import com.renvalor.qipao.util.ImageLoader
import com.renvalor.qipao.widget.CustomOptionPicker

import java.io.File
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_my_info.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

@com.alibaba.android.arouter.facade.annotation.Route(path = "/me/PerfectInformationActivity")
class MyInfoActivity : BaseActivity<MyInfoContract.Present>(),MyInfoContract.View,View.OnClickListener {
    /**
     * Each call builds a new MyInfoPresent and attaches this activity as its view before returning
     * it.
     */
    override fun getMPresenter(): MyInfoContract.Present {
        var presenter = MyInfoPresent()
        presenter.attachView(this)
        return presenter
    }
    /**
     * Built lazily on the first birthday tap and then reused, so its range and initial selection
     * are fixed from that moment on.
     */
    var picker:DatePicker?=null
    var selectList:List<LocalMedia>?=null
    /**
     * Defaults to January 1 of last year; setData overwrites these three fields from a stored
     * birthday.
     */
    var birthYear = Calendar.getInstance().get(Calendar.YEAR) - 1
    var birthMonth = 1
    var birthDay = 1
    /**
     * Lower bound of the birthday picker's range, January 1, 1900.
     */
    val startYear = 1900
    val startMonth = 1
    val startDay = 1
    /**
     * The album label is re-read from the cached user on every resume, and getData then refreshes
     * the whole screen from the server.
     */
    override fun onResume() {
        super.onResume()
        tv_album.text = "照片"+MyApplication.getInstance().user?.photo_count
        getData()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_my_info
    }

    override fun initAll() {
        initDialog()
        tv_title.text = "个人资料"
        // setData also fills constellationArray, which the constellation branch of onClick
        // dereferences with !!.
        setData()
    }


    override fun setListener() {
        iv_left.setOnClickListener(this)
        ll_photo.setOnClickListener(this)
        ll_album.setOnClickListener(this)
        ll_nickname.setOnClickListener(this)
        ll_sign.setOnClickListener(this)
        ll_birthday.setOnClickListener(this)
        ll_constellation.setOnClickListener(this)
        ll_occupation.setOnClickListener(this)
        ll_city.setOnClickListener(this)
    }


    override fun processLogic() {

    }

    override fun onEmpty() {

    }

    override fun onError() {

    }

    override fun getContext(): Context {
        return mContext
    }

    /**
     * Request codes 1, 2 and 3 go to the nickname, signature and profession screens, and 4 is used
     * by regionList; onActivityResult has a branch for each. The nickname and signature screens
     * receive the current text as an extra.
     */
    override fun onClick(v: View?) {
        if (v == iv_left) {
            onBackPressed()
        } else if (v == ll_photo) {
            startChoose()
        } else if (v == ll_album) {
            startActivity<PhotoActivity>()
        } else if (v == ll_nickname) {
            startActivityForResult<NicknameActivity>(1,"nickname" to tv_nickname.text.toString())
        } else if (v == ll_sign) {
            startActivityForResult<SignActivity>(2,"sign" to tv_sign.text.toString())
        } else if (v == ll_birthday) {
            // The date picker is created only on the first tap and shown again on later taps.
            if (picker==null){
            picker = DatePicker(this).apply {
                setTitleText("")
                setSubmitTextColor(mContext.resources.getColor(R.color.color_main))
                setCancelTextColor(mContext.resources.getColor(R.color.color_main))
                setPressedTextColor(mContext.resources.getColor(R.color.color_main))
                setDividerColor(mContext.resources.getColor(R.color.color_c9))
                setTopLineColor(mContext.resources.getColor(R.color.color_c9))
                setTextColor(mContext.resources.getColor(R.color.color_text))
                setLabelTextColor(mContext.resources.getColor(R.color.color_text))
                setCanceledOnTouchOutside(true)
                setUseWeight(true)
                setCancelTextColor(mContext.resources.getColor(R.color.color_main))
                setSubmitTextColor(mContext.resources.getColor(R.color.color_main))
                setTopPadding(ConvertUtils.toPx(this@MyInfoActivity, 10f))
                setRangeStart(startYear, startMonth, startDay)
                // Calendar.MONTH is zero-based, hence the +1; the end is today's date one year
                // back, so if today is March 5 of year Y the last selectable day is March 5 of
                // Y-1.
                setRangeEnd(Calendar.getInstance().get(Calendar.YEAR)-1, Calendar.getInstance().get(Calendar.MONTH)+1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
                // Uses birthYear, birthMonth and birthDay as they stand at first creation; a later
                // setData does not move an already-built picker.
                setSelectedItem(birthYear, birthMonth, birthDay)
                setResetWhileWheel(false)
                // The picked date goes in the birthday slot, the fifth argument, as
                // "year-month-day" built from the picker's strings.
                setOnDatePickListener(DatePicker.OnYearMonthDayPickListener { year: String, month: String, day: String ->
                    mPresenter?.perfectionUserData(null, null, null, null, "$year-$month-$day", null, null, null, null, null)
                })
            }
            }
            picker?.show()
        } else if (v == ll_constellation) {
            // The current label picks the starting index, and a label not in the array falls back
            // to index 0, the first sign.
            if (optionPicker_constellation == null) {
                val constellationArray = constellationArray
                var index = constellationArray!!.indexOf(tv_constellation.text.toString())
                if (index == -1) {
                    index = 0
                }
                optionPicker_constellation = CustomOptionPicker(this, constellationArray).apply {
                    setCanceledOnTouchOutside(true)
                    setSelectedIndex(index)
                    setCycleDisable(true)
                    setOnOptionPickListener(object : OptionPicker.OnOptionPickListener {
                        override fun onOptionPicked(index: Int, item: String) {
                            // The picked name goes in the constellation slot, the sixth argument.
                            mPresenter?.perfectionUserData(null, null, null, null, null, item, null, null, null, null)
                        }
                    })
                }
            }
            optionPicker_constellation?.show()
        } else if (v == ll_occupation) {
            startActivityForResult<ProfessionActivity>(3)
        } else if (v == ll_city) {
            regionList()
        }
    }

    /**
     * Filled by setData with the twelve sign names; their order defines the picker indices.
     */
    var constellationArray: Array<String>? = null
    var optionPicker_constellation: OptionPicker? = null
    /**
     * Holds the last region choice from LocationActivity, read by position as province, city and
     * county.
     */
    private var choosenRegionBeen: List<RegionListBean> = ArrayList()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results fall through untouched, so nothing is sent to the presenter.
        if (resultCode == Activity.RESULT_OK){
            when(requestCode){
                PictureConfig.CHOOSE_REQUEST->{
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data)
                    // The chosen media list is cast to a mutable list and handed to the
                    // presenter's upload.
                    mPresenter?.uploadFiles(selectList as MutableList<LocalMedia>)
                }
                1->{
                    val nickname = data?.getStringExtra("nickname")
                    mPresenter?.perfectionUserData(null, null, nickname, null, null, null, null, null, null, null)
                }
                2->{
                    val sign = data?.getStringExtra("sign")
                    mPresenter?.perfectionUserData(null, null, null, sign, null, null, null, null, null, null)
                }
                3->{
                    val profession = data?.getStringExtra("profession")
                    mPresenter?.perfectionUserData(null, null, null, null, null, null, profession, null, null, null)
                }
                4->{
                    val regionBeen = data?.getSerializableExtra("choosenBeen")
                    // The extra must hold at least three entries in province, city, county order;
                    // the three are passed as the last three arguments.
                    if (regionBeen!=null){
                        choosenRegionBeen = regionBeen as MutableList<RegionListBean>
                        mPresenter?.perfectionUserData(null, null, null, null, null, null, null, choosenRegionBeen[0], choosenRegionBeen[1], choosenRegionBeen[2])
                    }
                }
            }
        }
    }



    /**
     * Requests top-level regions with an empty parent_id. If parsing fails, LocationActivity still
     * opens with an empty list, and a failed request does nothing.
     */
    fun regionList(){
        //获取省级列表
        Net.post(mContext,UrlUtils().regionList,mapOf("parent_id" to ""),object :Net.Callback(mContext,true){
            override fun onSuccess(t: Any?) {
                var regionList: List<RegionListBean> = ArrayList()
                try {
                    regionList = JSON.parseArray(JSON.toJSONString(t), RegionListBean::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivityForResult<LocationActivity>(4,"been" to regionList, "isTwo" to false)
            }

            override fun onError(apiException: Throwable?) {

            }

        })
    }



    /**
     * Opens the gallery in selection mode 1 with a camera button, a fixed 1:1 crop and compression
     * saved under getPath; the result comes back to onActivityResult as
     * PictureConfig.CHOOSE_REQUEST.
     */
    private fun startChoose() {
        // 进入相册
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .selectionMode(1)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
            .previewImage(true)// 是否可预览图片 true or false
            .isCamera(true)// 是否显示拍照按钮 true or false
            .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
            .setOutputCameraPath("/RenvaLor")// 自定义拍照保存路径,可不填
            .enableCrop(true)// 是否裁剪 true or false
            .compress(true)// 是否压缩 true or false
            .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
            .cropCompressQuality(50)// 裁剪压缩质量 int
            .minimumCompressSize(60)// 小于60kb的图片不压缩
            .compressSavePath(getPath())//压缩图片保存地址
            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
            .circleDimmedLayer(false)// 是否圆形裁剪 true or false
            .showCropFrame(true)// 是否显示裁剪矩形边框 true or false
            .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
            .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
            .isDragFrame(false)// 是否可拖动裁剪框(固定)
            .forResult(PictureConfig.CHOOSE_REQUEST) //结果回调onActivityResult code
    }

    /**
     * mkdirs creates the directory and any parents when missing; its result is ignored, so the
     * path is returned even if creation fails.
     */
    private fun getPath(): String {
        val path = Constants.IMAGE_PATH
        val file = File(path)
        file.mkdirs()
        return path
    }



    /**
     * Each argument is optional: a null or empty value leaves that label and cached field as they
     * were, so one call can update a single field.
     */
    override fun perfectionUserData(head_picture: String?, user_photo: List<File>?, nickname: String?, signature:String?, birthday:String?, constellation:String?, profession:String?, province: RegionListBean?, city:RegionListBean?, county:RegionListBean?) {
        val user = MyApplication.getInstance().user
        // The new avatar is shown through loadHeadLocal and stored on the cached user.
        if (!head_picture.isNullOrEmpty()){
            ImageLoader.loadHeadLocal(mContext,riv,head_picture)
            user.head_picture = head_picture
        }
        if (!user_photo.isNullOrEmpty()){
            for (photo in user_photo){
            }
        }
        if (!nickname.isNullOrEmpty()){
            tv_nickname.text = nickname
            user.nickname = nickname
        }
        if (!signature.isNullOrEmpty()){
            tv_sign.text = signature
            user.signature = signature
        }
        if (!birthday.isNullOrEmpty()){
            tv_birthday.text = birthday
            user.birthday = birthday
        }
        if (!constellation.isNullOrEmpty()){
            tv_constellation.text = constellation
            user.constellation = constellation
        }
        if (!profession.isNullOrEmpty()){
            tv_occupation.text = profession
            user.profession = profession
        }
        // The city text is written only when all three levels are present, as
        // "province/city/county"; the cached user keeps each level in its own field.
        if (!(province==null||city==null||county==null)){
            tv_city.text = "${province?.region_name}/${city?.region_name}/${county?.region_name}"
            user.province = province?.region_name
            user.city = city?.region_name
            user.county = county?.region_name
        }
        // Writes the changed user back to MyApplication so that other screens and the next setData
        // see the update.
        MyApplication.getInstance().user = user
    }

    /**
     * Repaints every row from the cached user and resets the constellation names. Empty fields
     * leave a label showing whatever it already had.
     */
    fun setData(){
        constellationArray = arrayOf("白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座")
        val user = MyApplication.getInstance().user
        ImageLoader.loadHead(mContext,riv,user?.head_picture)
        tv_album.text = "照片"+user?.photo_count
        if (!user.nickname.isNullOrEmpty()){
            tv_nickname.text = user.nickname
        }

        if (!user.signature.isNullOrEmpty()){
            tv_sign.text = user.signature
        }

        val birthday = user.birthday
        // "0000-00-00" counts as no birthday. Otherwise the string is split on "-": "1995-07-14"
        // sets 1995, 7 and 14. A year later than last year is skipped while month and day are
        // still taken.
        if (!birthday.isNullOrEmpty()&&user.birthday != "0000-00-00"){
            tv_birthday.text = birthday
            try {
                val date = birthday.split("-")
                if (date[0].toInt()<=Calendar.getInstance().get(Calendar.YEAR) - 1){
                    birthYear = date[0].toInt()
                }
                birthMonth = date[1].toInt()
                birthDay = date[2].toInt()
            } catch (e: Exception) {
            }
        }

        if (!user.constellation.isNullOrEmpty()){
            tv_constellation.text = user.constellation
        }

        if (!user.profession.isNullOrEmpty()){
            tv_occupation.text = user.profession
        }

        // The region label is written only when all three levels are non-empty, in the same
        // "province/city/county" form that perfectionUserData uses.
        if (!user.province.isNullOrEmpty()&&!user.city.isNullOrEmpty()&&!user.county.isNullOrEmpty()){
            tv_city.text = "${user.province}/${user.city}/${user.county}"
        }

    }

    /**
     * Shows the base activity's dialog while an upload is in progress; onUploadFinish dismisses
     * it.
     */
    override fun onUploadStart() {
        dialog?.show()
    }

    override fun onUploadFinish() {
        dialog?.dismiss()
    }

    /**
     * The uploaded paths are forwarded to the presenter as the first argument, with all the other
     * fields null.
     */
    override fun uploadFiles(arrayList: List<String>) {
        mPresenter?.perfectionUserData(arrayList, null, null, null, null, null, null, null, null, null)
    }

    fun getData(){
        // Fetches the current user with no parameters. A null Gson result returns early and keeps
        // the old cache; otherwise the cache is replaced and setData repaints the screen.
        Net.post(mContext,UrlUtils().userInfo,mapOf<String,Any>(),object :Net.Callback(mContext,false){
            override fun onSuccess(t: Any?) {
                val userBean = Gson().fromJson<UserBean>(JSON.toJSONString(t),UserBean::class.java)
                    MyApplication.getInstance().user = userBean ?: return
                    setData()
            }

            override fun onError(apiException: Throwable?) {

            }

        })
    }
}
