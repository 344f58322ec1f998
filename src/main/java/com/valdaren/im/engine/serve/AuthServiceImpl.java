/*
 * Logs a user in by opening the per-account database, saving the user's own profile row, creating
 * a fresh IMEngine and then connecting MQTT. The connect result reaches the caller's callback
 * asynchronously. The account data, login flag and engine are instance state that the getters
 * read. logOut clears the account, disconnects and closes MQTT, and destroys the engine. rLogin
 * works only after login has stored an account. Connection-status observers are forwarded to
 * ObserverCache by account.
 */
package com.valdaren.im.engine.serve;

import com.valdaren.im.NIMClient;
import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMUser;
import com.valdaren.im.engine.RequestCallbackWrapper;
import com.valdaren.im.http.AccountAttach;
import com.valdaren.im.mqtt.Connection;
import com.valdaren.im.mqtt.ConnectionStatus;
import com.valdaren.im.mqtt.MQTTManager;
import com.valdaren.im.utils.LogUtil;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public class AuthServiceImpl implements AuthService {

    private AccountAttach accountAttach;
    private IMEngine imEngine;
    private boolean isLogin;
    /**
     * Callback for the pending connect. A second login or rLogin before the first completes
     * replaces it, so whichever connect finishes first reports to the newest callback and clears
     * it.
     */
    private RequestCallbackWrapper<Boolean> mRequestCallbackWrapper;

    private void removeRequestCallbackWrapper() {
        mRequestCallbackWrapper = null;
    }

    @Override
    public void login(String password, final AccountAttach accountAttach, RequestCallbackWrapper<Boolean> requestCallbackWrapper) {

        this.mRequestCallbackWrapper = requestCallbackWrapper;

        // Must run before connecting: it stores the account, opens the account's database and
        // builds the engine whose MQTT observer is registered in onSuccess.
        initIMEngine(accountAttach);

        // Set before the connect is started, so isLogin is already true while the attempt is
        // pending.
        setLogin(true);

        // For account "alice", clientId is "ANDROID@alice" and clientUserName is "app@1@alice", or
        // "platform@1@alice" when NIMClient reports a customer app.
        String clientId = String.format("%s%s", "ANDROID@", accountAttach.getUserAccount());
        String clientUserName = String.format("%s%s%s", NIMClient.isCustomerApp() ? "platform" : "app",
                "@1@", accountAttach.getUserAccount());

        LogUtil.d("clientId --- " + clientId);
        LogUtil.d("clientUserName --- " + clientUserName);

        MQTTManager.connect(NIMClient.getApplication(), clientId, clientUserName, password, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                LogUtil.e("AuthService ---MQTT 连接成功");

                if (imEngine != null) {
                    imEngine.registMqttObserver();
                }

                if (mRequestCallbackWrapper != null)
                    mRequestCallbackWrapper.onSuccess(true);

                removeRequestCallbackWrapper();
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                LogUtil.e("AuthService ---MQTT 连接失败 " + (exception != null ? exception.getMessage() : ""));
                if (mRequestCallbackWrapper != null)
                    mRequestCallbackWrapper.onFailed(500, exception);

                removeRequestCallbackWrapper();
            }
        });
    }

    /**
     * 使用当前账号重新连接 MQTT
     */
    @Override
    public void rLogin(String password, RequestCallbackWrapper<Boolean> requestCallbackWrapper) {
        // Without a stored account (never logged in, or after logOut) it returns without calling
        // the callback.
        if (accountAttach == null) return;

        this.mRequestCallbackWrapper = requestCallbackWrapper;

        String clientId = String.format("%s%s", "ANDROID@", accountAttach.getUserAccount());
        String clientUserName = String.format("%s%s%s", NIMClient.isCustomerApp() ? "platform" : "app",
                "@1@", this.accountAttach.getUserAccount());

        LogUtil.d("clientId --- " + clientId);
        LogUtil.d("clientUserName --- " + clientUserName);

        // The old connection is disconnected and closed before a new one is made; the database and
        // engine from login are kept as they are.
        MQTTManager.disconnect(null);
        MQTTManager.close();

        MQTTManager.connect(NIMClient.getApplication(), clientId, clientUserName, password, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                LogUtil.e("AuthService ---MQTT 连接成功");
                if (imEngine != null) {
                    imEngine.registMqttObserver();
                }

                if (mRequestCallbackWrapper != null)
                    mRequestCallbackWrapper.onSuccess(true);

                removeRequestCallbackWrapper();
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                LogUtil.e("AuthService ---MQTT 连接失败 " + (exception != null ? exception.getMessage() : ""));
                if (mRequestCallbackWrapper != null)
                    mRequestCallbackWrapper.onFailed(500, exception);

                removeRequestCallbackWrapper();


            }
        });
    }

    @Override
    public boolean isConnected() {
        Connection connection = MQTTManager.getDefaultConnection();
        if (connection == null) return false;
        return connection.isConnected();
    }

    private void initIMEngine(AccountAttach accountAttach) {
        this.accountAttach = accountAttach;
        // The database must be set up before setMy, which reads and writes through
        // DbManager.get(). accountAttach must already be assigned, because setMy reads the field.
        DbManager.initDbManager(accountAttach.getUserAccount());
        setMy();
        imEngine = null;
        imEngine = IMEngine.initIMEngine();
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    private void setMy() {
        IMUser my = DbManager.get().getUserDbSession()
                .getUserBySessionIdAddType(accountAttach.getUserAccount(),
                        accountAttach.getUserAccount());

        // On the first login for this account the profile row is created, with user id, session id
        // and session type all set to the account string.
        if (my == null) {
            my = new IMUser();
            my.setUserId(accountAttach.getUserAccount());
            my.setSessionId(accountAttach.getUserAccount());
            my.setSessionType(accountAttach.getUserAccount());
        }
        // Name and avatar are refreshed from the login data on every login, whether the row was
        // found or created.
        my.setUserName(accountAttach.getUserName());
        my.setUserAvatar(accountAttach.getAvatar());

        DbManager.get().getUserDbSession().insertOrReplace(my);
    }

    @Override
    public void logOut() {
        // Clearing the account first makes getUserAccount and getUserName return empty strings and
        // turns rLogin into a no-op from here on.
        clearUser();
        setLogin(false);

        MQTTManager.disconnect(null);
        MQTTManager.close();
        if (imEngine != null)
            imEngine.destroyIMEngine();
    }

    @Override
    public boolean isLogin() {
        return isLogin;
    }

    private void clearUser() {
        accountAttach = null;
    }

    @Override
    public String getUserAccount() {
        if (accountAttach == null)
            return "";
        return accountAttach.getUserAccount();
    }

    @Override
    public String getUserName() {
        if (accountAttach == null)
            return "";
        return accountAttach.getUserName();
    }

    @Override
    public AccountAttach getAccountAttach() {
        return accountAttach;
    }


    @Override
    public void attachOnlineStatusObserve(String userAccount, Observer<ConnectionStatus> connectionStatusObserver) {
        ObserverCache.attachOnlineStatusObserve(userAccount, connectionStatusObserver);
    }

    @Override
    public void dettachOnlineStatusObserve(String userAccount) {
        ObserverCache.dettachOnlineStatusObserve(userAccount);
    }

    public IMEngine getIMEngine() {
        return imEngine;
    }


    @Override
    public NIMServe getInstance() {
        return this;
    }
}
