package com.valdaren.module_course;

import com.melmedor.TestApplication;
import com.valdaren.database.DAOManager;
import com.valdaren.module_course.common.ChatRoomCache;

import java.lang.reflect.Field;

import backend.CourseRoutes;

/** TestApplication plus the course part's backend routes; screens are injected by the app's component. */
public class CourseTestApplication extends TestApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        CourseRoutes.install(server());
    }

    /** TestApplication's login, and the live chat room's cache reads this application's login store. */
    public static void login(long userId, String nickName, String role) {
        TestApplication.login(userId, nickName, role);
        // the app prepares the database once per process; each test's application prepares it again
        try {
            Field loginServ = ChatRoomCache.class.getDeclaredField("mLoginServ");
            loginServ.setAccessible(true);
            loginServ.set(null, DAOManager.getInstance().getLoginServ());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
