/*
 * Declares a keyed listener registry for message events. The events cover received messages (two
 * separate registries), recent-contact changes, connection status, session synchronization, revoke
 * notifications, MessageRed events, MQTT commands and attachment progress. Each listener is
 * attached with a caller-chosen string key and removed by that key alone. The observer is not
 * needed to detach.
 */
package com.valdaren.im.engine.serve;

import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.serve.annotation.ServerAnnotation;
import com.valdaren.im.model.AttachmentProgress;
import com.valdaren.im.model.MQTTCmd;
import com.valdaren.im.model.RevokeMsgNotification;
import com.valdaren.im.mqtt.ConnectionStatus;

import java.util.List;

/**
 * Names MsgServiceObserveImpl as the implementation. The description means "message listening
 * service".
 */
@ServerAnnotation(clazz = MsgServiceObserveImpl.class, details = "消息监听服务")
public interface MsgServiceObserve extends NIMServe {

    public void attachReceiveMessageObserve(String key, Observer<List<IMMessage>> observer);

    public void dettachReceiveMessageObserve(String key);

    public void attachAllReceiveMessageObserve(String key, Observer<List<IMMessage>> observer);

    public void dettachAllReceiveMessageObserve(String key);

    public void attachRecentContactObserve(String key, Observer<List<IMChat>> observer);

    public void dettachRecentContactObserve(String key);

    public void attachOnlineStatusObserve(String key, Observer<ConnectionStatus> observer);

    public void dettachOnlineStatusObserve(String key);

    public void attchSynchronizedSessionStatusObserve(String key, Observer<Boolean> observer);

    public void dettachSynchronizedSessionStatusObserve(String key);

    public void attachRevokeMsgNotificationObserve(String key, Observer<RevokeMsgNotification> observer);

    public void dettachRevokeMsgNotificationObserve(String key);

    public void attachMessageRedObserve(String key, Observer<List<IMMessage>> observer);

    public void dettachMessageRedObserve(String key);

    public void attachMQTTCmdObserve(String key, Observer<MQTTCmd> observer);

    public void dettachMQTTCmdObserve(String key);

    public void attachAttachmentProgressObserve(String key, Observer<AttachmentProgress> observer);

    public void dettachAttachmentProgressObserve(String key);
}
