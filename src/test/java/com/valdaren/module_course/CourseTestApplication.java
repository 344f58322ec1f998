package com.valdaren.module_course;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.valdaren.database.DAOManager;
import com.valdaren.database.entity.UserInfo;
import com.valdaren.module_course.common.ChatRoomCache;

import java.lang.reflect.Field;
import com.valdaren.database.entity.AuthToken;

import backend.CourseRoutes;

/** TestApplication plus the course part's backend routes; screens are injected by the app's component. */
public class CourseTestApplication extends TestApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        CourseRoutes.install(server());
    }

    /** Logs the user in (with the role, if any), on the server and in the app's login store. */
    public static void login(long userId, String name, String role) {
        server().put("session", JsonParser.parseString("{userId:" + userId + ",token:'tk',refreshToken:'rt'}").getAsJsonObject());
        Gson gson = new Gson();
        DAOManager.getInstance().getLoginServ().saveLoginInfo(
                gson.fromJson("{userId:" + userId + ",token:'tk',refreshToken:'rt',expireAt:4102444800000}", AuthToken.class),
                gson.fromJson("{kid:" + userId + ",userId:" + userId + ",userName:'" + name + "',userNickName:'" + name
                        + "',touristFlag:0,roles:[" + (role == null ? "" : "{role:'" + role + "'}") + "]}", UserInfo.class));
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
