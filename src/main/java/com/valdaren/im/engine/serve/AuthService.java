/*
 * Declares the authentication service: MQTT login and reconnect with a password, logout, access to
 * the logged-in account, and subscription to MQTT connection status per account. Its annotation
 * names AuthServiceImpl.
 */
package com.valdaren.im.engine.serve;

import com.valdaren.im.engine.RequestCallbackWrapper;
import com.valdaren.im.engine.serve.annotation.ServerAnnotation;
import com.valdaren.im.http.AccountAttach;
import com.valdaren.im.mqtt.ConnectionStatus;

@ServerAnnotation(clazz = AuthServiceImpl.class, details = "用户认证服务")
public interface AuthService extends NIMServe {

    boolean isLogin();

    String getUserAccount();

    String getUserName();

    AccountAttach getAccountAttach();

    void login(String password, AccountAttach accountAttach, RequestCallbackWrapper<Boolean> requestCallbackWrapper);

    /**
     * Reconnects with the account kept from the last login and a freshly supplied password.
     */
    void rLogin(String password, RequestCallbackWrapper<Boolean> requestCallbackWrapper);

    void logOut();

    /**
     * 订阅 MQTT 链接状态
     */
    void attachOnlineStatusObserve(String userAccount, Observer<ConnectionStatus> connectionStatusObserver);

    /**
     * 取消订阅 MQTT 链接状态
     */
    void dettachOnlineStatusObserve(String userAccount);

    /**
     * MQTT 是否处于链接状态
     */
    boolean isConnected();
}
