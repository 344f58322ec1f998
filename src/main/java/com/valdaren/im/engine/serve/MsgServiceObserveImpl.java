/*
 * Forwards every attach and detach to the matching static method of ObserverCache, so listeners
 * are held in that shared cache rather than in this instance. Two registrations first replay
 * current state. The online-status observer immediately gets the engine's connection status. The
 * session-sync observer gets true only when the engine reports it is already synchronized. Each
 * replay happens synchronously on the caller's thread before the observer is stored, and is
 * skipped when the auth service instance or its engine is null.
 */
package com.valdaren.im.engine.serve;

import com.valdaren.im.NIMClient;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.model.AttachmentProgress;
import com.valdaren.im.model.MQTTCmd;
import com.valdaren.im.model.RevokeMsgNotification;
import com.valdaren.im.mqtt.ConnectionStatus;

import java.util.List;

public class MsgServiceObserveImpl implements MsgServiceObserve {

    @Override
    public void attachReceiveMessageObserve(String key, Observer<List<IMMessage>> observer) {
        ObserverCache.attachReceiveMessageObserve(key, observer);
    }

    @Override
    public void dettachReceiveMessageObserve(String key) {
        ObserverCache.dettachReceiveMessageObserve(key);
    }

    @Override
    public void attachAllReceiveMessageObserve(String key, Observer<List<IMMessage>> observer) {
        ObserverCache.attachAllReceiveMessageObserve(key, observer);
    }

    @Override
    public void dettachAllReceiveMessageObserve(String key) {
        ObserverCache.dettachAllReceiveMessageObserve(key);
    }

    @Override
    public void attachRecentContactObserve(String key, Observer<List<IMChat>> observer) {
        ObserverCache.attachRecentContactObserve(key, observer);
    }

    @Override
    public void dettachRecentContactObserve(String key) {
        ObserverCache.dettachRecentContactObserve(key);
    }

    /**
     * Delivers the current status before registering, so a new observer has a status even if none
     * changes afterwards.
     */
    @Override
    public void attachOnlineStatusObserve(String key, Observer<ConnectionStatus> observer) {
        // The auth service instance is cast to AuthServiceImpl to reach the engine; the null
        // checks guard both the instance and its engine.
        AuthServiceImpl authService = (AuthServiceImpl) NIMClient.getService(AuthService.class).getInstance();
        if (authService != null) {
            IMEngine imEngine = authService.getIMEngine();
            if (imEngine != null) {
                observer.onEvent(imEngine.getConnectionStatus());
            }
        }
        ObserverCache.attachOnlineStatusObserve(key, observer);
    }

    @Override
    public void dettachOnlineStatusObserve(String key) {
        ObserverCache.dettachOnlineStatusObserve(key);
    }

    /**
     * Only a completed synchronization is replayed. When the engine is not yet synchronized,
     * nothing is sent here and the observer is simply stored.
     */
    @Override
    public void attchSynchronizedSessionStatusObserve(String key, Observer<Boolean> observer) {
        AuthServiceImpl authService = (AuthServiceImpl) NIMClient.getService(AuthService.class).getInstance();
        if (authService != null) {
            IMEngine imEngine = authService.getIMEngine();
            if (imEngine != null && imEngine.getSynchronizedSession()) {
                observer.onEvent(true);
            }
        }
        ObserverCache.attchSynchronizedSessionStatusObserve(key, observer);
    }

    @Override
    public void dettachSynchronizedSessionStatusObserve(String key) {
        ObserverCache.dettachSynchronizedSessionStatusObserve(key);
    }

    @Override
    public void attachRevokeMsgNotificationObserve(String key, Observer<RevokeMsgNotification> observer) {
        ObserverCache.attachRevokeMsgNotificationObserve(key, observer);
    }

    @Override
    public void dettachRevokeMsgNotificationObserve(String key) {
        ObserverCache.dettachRevokeMsgNotificationObserve(key);
    }

    @Override
    public void attachMessageRedObserve(String key, Observer<List<IMMessage>> observer) {
        ObserverCache.attachMessageRedObserve(key, observer);
    }

    @Override
    public void dettachMessageRedObserve(String key) {
        ObserverCache.dettachMessageRedObserve(key);
    }

    @Override
    public void attachMQTTCmdObserve(String key, Observer<MQTTCmd> observer) {
        ObserverCache.attachMQTTCmdObserve(key, observer);
    }

    @Override
    public void dettachMQTTCmdObserve(String key) {
        ObserverCache.dettachMQTTCmdObserve(key);
    }

    @Override
    public void attachAttachmentProgressObserve(String key, Observer<AttachmentProgress> observer) {
        ObserverCache.attachAttachmentProgressObserve(key, observer);
    }

    @Override
    public void dettachAttachmentProgressObserve(String key) {
        ObserverCache.dettachAttachmentProgressObserve(key);
    }

    /**
     * Returns itself, as NIMServe requires.
     */
    @Override
    public NIMServe getInstance() {
        return this;
    }
}
