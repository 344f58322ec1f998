/*
 * Robolectric tests of the DAOManager singleton and its services against the app's SQLite
 * database. They cover a login stored and read back into TokenCache after a restart, chat-message
 * paging around an anchor message, category storage that is empty again after the manager is
 * re-prepared, and an upgrade from an older schema. A restart is imitated by calling tearDown and
 * then prepare on the same singleton. The login helper writes the token and user that the other
 * checks depend on.
 */
package com.valdaren.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.melmedor.TestApplication;
import com.valdaren.database.dao.DaoMaster;
import com.valdaren.database.entity.AuthToken;
import com.valdaren.database.entity.CategoryInfo;
import com.valdaren.database.entity.ChatMessageEntity;
import com.valdaren.database.entity.UserInfo;
import com.valdaren.database.server.ChatMessageServer;
import com.valdaren.database.server.LoginServ;
import com.valdaren.network.http.token.HttpHeader;
import com.valdaren.network.http.token.TokenCache;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class DAOManagerTest {
    private final Gson gson = new Gson();

    /**
     * Parses a token and a user from JSON and saves both through LoginServ.saveLoginInfo. Both use
     * user id 42, so messages saved with userId 42 belong to the logged-in user.
     */
    private void login() {
        // the same JSON form LoginCallModule.login receives from the login screen
        AuthToken token = gson.fromJson("{\"userId\":42,\"token\":\"tk\",\"refreshToken\":\"rt\",\"expireAt\":1700000000000,"
                + "\"frozen\":false,\"refreshTokenFlag\":true}", AuthToken.class);
        // The roles are listed in the order user, dietitian, and the first test checks that this
        // order survives a reload.
        UserInfo user = gson.fromJson("{\"kid\":42,\"userId\":42,\"userNickName\":\"Lin\",\"touristFlag\":0,"
                + "\"roles\":[{\"role\":\"1\",\"roleTitle\":\"user\"},{\"role\":\"3\",\"roleTitle\":\"dietitian\"}]}", UserInfo.class);
        DAOManager.getInstance().getLoginServ().saveLoginInfo(token, user);
    }

    @Test
    public void loginIsStoredAndReloadedThenCleared() {
        Application app = RuntimeEnvironment.getApplication();
        LoginServ loginServ = DAOManager.getInstance().getLoginServ();
        // The test expects no stored login before login() runs.
        assertFalse(loginServ.isLogin());
        login();

        assertTrue(loginServ.isLogin());
        // Saving the login also fills TokenCache, so the header reports the token, the refresh
        // token and the user id as the string "42".
        HttpHeader header = TokenCache.Companion.getHttpHeader();
        assertEquals("tk", header.getToken());
        assertEquals("rt", header.getRefreshToken());
        assertEquals("42", header.getUserId());

        // a new start: the cache is empty, prepare loads the stored token again
        TokenCache.Companion.clearToken();
        DAOManager.getInstance().tearDown();
        DAOManager.getInstance().prepare(app);
        assertEquals("tk", TokenCache.Companion.getHttpHeader().getToken());
        // The service is fetched again after prepare instead of reusing the reference taken before
        // tearDown.
        loginServ = DAOManager.getInstance().getLoginServ();
        UserInfo user = loginServ.getLoginUserInfo();
        assertEquals("Lin", user.getUserNickName());
        assertEquals(Arrays.asList("user", "dietitian"),
                Arrays.asList(user.getRoles().get(0).getRoleTitle(), user.getRoles().get(1).getRoleTitle()));
        assertEquals(42L, (long) loginServ.getLoginAuthInfo().getUserId());
        assertTrue(loginServ.getLoginAuthInfo().getRefreshTokenFlag());

        // clearUserData removes the stored login, and the token cache is cleared separately. After
        // both, the header's token reads back empty.
        loginServ.clearUserData();
        TokenCache.Companion.clearToken();
        assertFalse(loginServ.isLogin());
        assertNull(loginServ.getLoginAuthInfo());
        assertEquals("", TokenCache.Companion.getHttpHeader().getToken());
    }

    @Test
    public void chatMessagesPageAroundAnAnchorForTheLoggedInUser() {
        login();
        ChatMessageServer messages = DAOManager.getInstance().getChatMessageServer();
        List<ChatMessageEntity> list = new ArrayList<>();
        // Saves five messages, kids 1 to 5, for order 9 and user 42. Kid 6 belongs to user 43 and
        // must be left out of every query below, even though it is the highest kid.
        for (long kid = 1; kid <= 5; kid++) {
            ChatMessageEntity m = new ChatMessageEntity();
            m.setKid(kid);
            m.setNeedOrderId(9);
            m.setUserId(42);
            m.setMsgType("TEXT");
            list.add(m);
        }
        ChatMessageEntity otherUser = new ChatMessageEntity();
        otherUser.setKid(6L);
        otherUser.setNeedOrderId(9);
        otherUser.setUserId(43);
        list.add(otherUser);
        messages.insertOrReplaceMessages(list);
        // The anchor is the message with kid 3.
        ChatMessageEntity anchor = list.get(2);

        // With the flag true, the query returns the two kids below the anchor in ascending order
        // (1, 2). With false, it returns the two above in descending order (5, 4). The newest
        // message is 5 and not 6, because 6 belongs to another user. The list query, limited to 3
        // TEXT messages, gives 5, 4, 3.
        assertEquals(Arrays.asList(1L, 2L), kids(messages.queryMessageListWithAnchor(9, "1", anchor, 1, 2, true, null)));
        assertEquals(Arrays.asList(5L, 4L), kids(messages.queryMessageListWithAnchor(9, "1", anchor, 2, 2, false, null)));
        assertEquals(5L, (long) messages.queryNewestMessage(9, "1").getKid());
        assertEquals(Arrays.asList(5L, 4L, 3L), kids(messages.queryMessageList(9, "1", 3, false, Arrays.asList("TEXT"))));
    }

    @Test
    public void categoriesSplitIntoParentsAndChildrenAndAreDroppedOnPrepare() {
        DAOManager manager = DAOManager.getInstance();
        // Fruit and Milk carry 0 in the second-to-last argument, and Apple carries 1, which is
        // Fruit's value in the fourth argument. That makes two parents and one child of 1.
        manager.getCategoryServ().updateCategorys(Arrays.asList(
                new CategoryInfo(null, "Fruit", null, 1L, null, null, 0L, 1),
                new CategoryInfo(null, "Apple", null, 2L, null, null, 1L, 1),
                new CategoryInfo(null, "Milk", null, 3L, null, null, 0L, 2)));

        assertEquals(2, manager.getCategoryServ().loadParentCategorys().size());
        assertEquals("Apple", manager.getCategoryServ().loadChildCategorys(1L).get(0).getCategoryName());

        // Unlike the login data, the categories are gone once the manager has been torn down and
        // prepared again.
        manager.tearDown();
        manager.prepare(RuntimeEnvironment.getApplication());
        assertTrue(manager.getCategoryServ().loadAllCategorys().isEmpty());
    }

    @Test
    public void upgradeFromAnOlderSchemaAddsTheTouristFlagColumn() {
        Application app = RuntimeEnvironment.getApplication();
        // The manager is torn down first, so the database file is not held open while it is
        // deleted and rebuilt by hand.
        DAOManager.getInstance().tearDown();
        app.deleteDatabase("nutrition-db");
        SQLiteDatabase old = app.openOrCreateDatabase("nutrition-db", 0, null);
        // Creates the current tables, drops TOURIST_FLAG and sets an older version number. prepare
        // then sees an older schema and has to add the column back.
        DaoMaster.createAllTables(new StandardDatabase(old), false);
        old.execSQL("ALTER TABLE USER_INFO DROP COLUMN TOURIST_FLAG");
        old.setVersion(20070100);
        old.close();

        DAOManager.getInstance().prepare(app);
        login();
        // Clearing the greenDAO session cache makes getLoginUserInfo read the row from the
        // database, so the assert checks the upgraded column and not a cached entity. The login
        // JSON sets touristFlag to 0.
        DAOManager.getInstance().getDaoSession().clear();

        assertEquals(0, (int) DAOManager.getInstance().getLoginServ().getLoginUserInfo().getTouristFlag());
    }

    /**
     * Maps messages to their kids in list order, so the asserts compare the order as well as the
     * members.
     */
    private static List<Long> kids(List<ChatMessageEntity> list) {
        List<Long> kids = new ArrayList<>();
        for (ChatMessageEntity m : list) {
            kids.add(m.getKid());
        }
        return kids;
    }
}
