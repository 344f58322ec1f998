package com.valdaren.module_course;

import com.melmedor.TestApplication;

import backend.CourseRoutes;

/** TestApplication plus the course part's backend routes; screens are injected by the app's component. */
public class CourseTestApplication extends TestApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        CourseRoutes.install(server());
    }
}
