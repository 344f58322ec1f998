/*
 * Popup that shows one member's profile: name, gender, age, allergy, illness history and labour
 * intensity. The content comes from patient_info_layout via onCreateContentView, and init looks
 * its views up in contentView, so that layout must already be inflated when the superclass
 * constructor returns. All fields are filled once from the MemberInfo passed in; the close icon
 * dismisses the popup.
 */
package com.valdaren.module_chat.yyjz

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.valdaren.module_chat.R
import com.valdaren.module_chat.model.none_chat.MemberInfo
import com.valdaren.module_ui.widget.popup.basepopup.BasePopupWindow

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PatientInfoPopup(mMemberInfo: MemberInfo, ctx: Context) : BasePopupWindow(ctx), View.OnClickListener {

    private lateinit var mNameTv: TextView
    private lateinit var mGenderTv: TextView
    private lateinit var mAgeTv: TextView
    private lateinit var mAllergicHistoryTv: TextView
    private lateinit var mIllnessHistory: TextView
    private lateinit var mLaborIndensity: TextView
    private lateinit var mCloseIv: ImageView

    init {
        mNameTv = contentView.findViewById(R.id.patient_name_tv)
        mGenderTv = contentView.findViewById(R.id.patient_gender_tv)
        mAgeTv = contentView.findViewById(R.id.patient_age_tv)
        mAllergicHistoryTv = contentView.findViewById(R.id.patient_allergic_history_detail_tv)
        mIllnessHistory = contentView.findViewById(R.id.patient_illness_detail_tv)
        mLaborIndensity = contentView.findViewById(R.id.patient_labor_intensity_detail_tv)
        mCloseIv = contentView.findViewById(R.id.patient_popup_close_iv)
        mCloseIv.setOnClickListener(this)

        mNameTv.text = mMemberInfo.userName
        // Only 0 maps to the female label; every other value shows the male label.
        mGenderTv.text = when (mMemberInfo.gender) {
            0 -> "女"
            else -> "男"
        }
        val format = SimpleDateFormat("yyyy", Locale.getDefault())
        // With a null birthday the age view keeps whatever text the layout gives it.
        mMemberInfo.birthday?.let {
            // birthday is read as epoch milliseconds and reduced to its year in the default time
            // zone.
            val ageYear = format.format(Date(it.toLong())).toInt()
            // Age is the plain difference of calendar years, ignoring month and day: a birth year
            // 30 years before the current one shows 30 even if the birthday has not yet come this
            // year.
            mAgeTv.text = "${Calendar.getInstance().get(Calendar.YEAR) - ageYear}岁"
        }
        // 0 means no allergy; any other value shows "has".
        mAllergicHistoryTv.text = when (mMemberInfo.allergy) {
            0 -> "无"
            else -> "有"
        }
        // Codes 1 to 7 name a condition; anything else shows the "not selected" label.
        mIllnessHistory.text = when (mMemberInfo.history) {
            1 -> "痛风"
            2 -> "糖尿病"
            3 -> "脑卒中"
            4 -> "肥胖"
            5 -> "癌症"
            6 -> "心血管病"
            7 -> "其它"
            else -> "未选择"
        }
        // Only 1 to 3 have a label; other values leave the text empty.
        mLaborIndensity.text = when (mMemberInfo.labourLevel) {
            1 -> "轻度劳动"
            2 -> "中度劳动"
            3 -> "重度劳动"
            else -> ""
        }
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.patient_info_layout)

    override fun onClick(v: View) {
        when (v.id) {
            // Only the close icon has this listener set, so no other id reaches here.
            R.id.patient_popup_close_iv -> dismiss()
        }
    }
}
