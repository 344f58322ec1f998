/*
 * Lets the user pick courses on a React Native page and sends each pick as a custom course-card
 * message. onClick opens the SelectCoursesPage screen for request 9 with pageType set to course.
 * onActivityResult then reads the returned list of bundles, maps each entry into a CourseModel and
 * passes the whole list to sendCourse. sendCourse wraps each model in a CourseAttachment and sends
 * it to the current account and session type. Cards go out only after every entry has been mapped.
 */
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.valdaren.module_chat.R;
import com.valdaren.module_chat.extensions.CourseAttachment;
import com.valdaren.module_chat.model.CourseModel;
import com.valdaren.module_ui.utils.RNUtil;

import java.util.ArrayList;

/**
 * 插入课程的Action
 */

public class InsertCourseAction extends BaseAction{

    public InsertCourseAction() {
        super(R.drawable.nim_message_plus_insert_course_selector, R.string.input_panel_insert_course);
    }

    @Override
    public void onClick() {
        Bundle mbundle = new Bundle();
        mbundle.putString("pageType", "course");
        RNUtil.openRNPageForResult(getActivity(), "SelectCoursesPage", mbundle , makeRequestCode(9));
        getContainer().proxy.shouldCollapseInputPanel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 9 is handled; any other request code or a cancelled
        // result is ignored.
        if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            try {
                ArrayList<CourseModel> sendCourseList = new ArrayList<CourseModel>();
                Bundle mBundle = data.getBundleExtra("dataNative");
                // The list sits under the data key of the dataNative bundle; a missing bundle or
                // list means nothing is sent.
                if (mBundle != null && mBundle.getSerializable("data") != null){
                    ArrayList courseList = (ArrayList) mBundle.getSerializable("data");
                    if(courseList != null) {
                        for (Object grade : courseList) {
                            // Each element must be a Bundle. Any other type throws, the catch logs
                            // it, and no card from the batch is sent, because sending starts only
                            // after the loop.
                            Bundle courseMap = (Bundle) grade;
                            CourseModel mCourseModel = new CourseModel();
                            mCourseModel.setCourse_img(courseMap.getString("coverPhoto", "")) ;
                            mCourseModel.setCourse_info(courseMap.getString("theme", ""));
                            mCourseModel.setCourse_type((int)courseMap.getDouble("courseType", 0));
                            // Numeric fields are read as doubles: an id of 42.0 becomes "42", a
                            // missing id becomes "0", and a courseType of 2.0 is truncated to 2.
                            mCourseModel.setCourse_kid(String.valueOf(Math.round(courseMap.getDouble("id", 0))));
                            sendCourseList.add(mCourseModel);
                        }
                        sendCourse(sendCourseList) ;
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 遍历发送课程卡片
     */
    private void sendCourse(ArrayList<CourseModel> courseModelList ){
        // One message is sent per model, in list order; an empty list sends nothing.
        for (CourseModel mCourseModel : courseModelList ){
            CourseAttachment mCourseAttachment = new CourseAttachment() ;
            mCourseAttachment.setMCourseModel(mCourseModel);
            IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), mCourseAttachment);
            sendMessage(message);
        }
    }


}
