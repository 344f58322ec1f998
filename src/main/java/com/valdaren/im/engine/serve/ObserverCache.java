/*
 * Keeps process-wide registries of event observers, one per event kind (received messages, all
 * messages, recent chats, connection status, session-sync status, revoke notices, red-marked
 * messages, attachment progress and MQTT commands), each keyed by a String. Callers register with
 * an attach method, remove a registration by key alone with the matching dettach method, and
 * producers push events through a dispatch method. Each dispatch method calls notice on its
 * registry. Some pass a key taken from the caller or from the payload, and others pass no key.
 * Each registry's execute hands the payload to the observer's onEvent unchanged. All registries
 * are static fields, so every caller shares them until clearObserverCache or a dettach removes
 * entries.
 */
package com.valdaren.im.engine.serve;

import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.SubjectDot;
import com.valdaren.im.model.AttachmentProgress;
import com.valdaren.im.model.MQTTCmd;
import com.valdaren.im.model.RevokeMsgNotification;
import com.valdaren.im.mqtt.ConnectionStatus;

import java.util.List;

public class ObserverCache {

    /**
     * Keyed by session id; only dispatchReceiveMessageObserve feeds it, and only when that id is
     * non-null.
     */
    private static SubjectDot<String, Observer<List<IMMessage>>, List<IMMessage>> msgSubjectDot
            = new SubjectDot<String, Observer<List<IMMessage>>, List<IMMessage>>() {
        @Override
        public void execute(Observer<List<IMMessage>> observer, List<IMMessage> msgs) {
            observer.onEvent(msgs);
        }
    };

    /**
     * Receives every message batch dispatched through either receive-message dispatch method,
     * whatever its session.
     */
    private static SubjectDot<String, Observer<List<IMMessage>>, List<IMMessage>> msgAllSubjectDot
            = new SubjectDot<String, Observer<List<IMMessage>>, List<IMMessage>>() {
        @Override
        public void execute(Observer<List<IMMessage>> observer, List<IMMessage> msgs) {
            observer.onEvent(msgs);
        }
    };

    /**
     * Recent-chat lists; the key given on attach is used only to detach later, since
     * dispatchRecentContact passes no key.
     */
    private static SubjectDot<String, Observer<List<IMChat>>, List<IMChat>> iMChatSubjectDot
            = new SubjectDot<String, Observer<List<IMChat>>, List<IMChat>>() {
        @Override
        public void execute(Observer<List<IMChat>> observer, List<IMChat> chats) {
            observer.onEvent(chats);
        }
    };

    private static SubjectDot<String, Observer<ConnectionStatus>, ConnectionStatus> connectionStatusSubjectDot
            = new SubjectDot<String, Observer<ConnectionStatus>, ConnectionStatus>() {
        @Override
        public void execute(Observer<ConnectionStatus> observer, ConnectionStatus status) {
            observer.onEvent(status);
        }
    };

    /**
     * Carries the Boolean result of session synchronization, which callers may pass as null.
     */
    private static SubjectDot<String, Observer<Boolean>, Boolean> synchronizedSessionSubjectDot
            = new SubjectDot<String, Observer<Boolean>, Boolean>() {
        @Override
        public void execute(Observer<Boolean> observer, Boolean aBoolean) {
            observer.onEvent(aBoolean);
        }
    };



    /**
     * Keys here must be built the same way dispatchRevokeMsgNotification builds them, or the
     * notice will not match.
     */
    private static SubjectDot<String, Observer<RevokeMsgNotification>, RevokeMsgNotification> revokeMsgNotificationSubjectDot
            = new SubjectDot<String, Observer<RevokeMsgNotification>, RevokeMsgNotification>() {
        @Override
        public void execute(Observer<RevokeMsgNotification> observer, RevokeMsgNotification revokeMsgNotification) {
            observer.onEvent(revokeMsgNotification);
        }
    };

    private static SubjectDot<String, Observer<List<IMMessage>>, List<IMMessage>> msgRedSubjectDot
            = new SubjectDot<String, Observer<List<IMMessage>>, List<IMMessage>>() {
        @Override
        public void execute(Observer<List<IMMessage>> observer, List<IMMessage> iMMessages) {
            observer.onEvent(iMMessages);
        }
    };

    /**
     * Keys are session ids, because dispatchAttachmentProgressObserve takes its key from the
     * progress object.
     */
    private static SubjectDot<String, Observer<AttachmentProgress>, AttachmentProgress> attachAttachmentProgressSubjectDot
            = new SubjectDot<String, Observer<AttachmentProgress>, AttachmentProgress>() {
        @Override
        public void execute(Observer<AttachmentProgress> observer, AttachmentProgress attachmentProgress) {
            observer.onEvent(attachmentProgress);
        }
    };

    private static SubjectDot<String, Observer<MQTTCmd>, MQTTCmd> mQTTCmdSubjectDot
            = new SubjectDot<String, Observer<MQTTCmd>, MQTTCmd>() {
        @Override
        public void execute(Observer<MQTTCmd> observer, MQTTCmd mqttCmd) {
            observer.onEvent(mqttCmd);
        }
    };

    /**
     * Calls clear on all nine registries. Observers must attach again after this before any
     * dispatch can reach them.
     */
    public static void clearObserverCache() {
        msgSubjectDot.clear();
        msgAllSubjectDot.clear();
        iMChatSubjectDot.clear();
        connectionStatusSubjectDot.clear();
        revokeMsgNotificationSubjectDot.clear();
        attachAttachmentProgressSubjectDot.clear();
        msgRedSubjectDot.clear();
        synchronizedSessionSubjectDot.clear();
        mQTTCmdSubjectDot.clear();
    }


    /**
     * The sessionId must match the one later passed to dispatchReceiveMessageObserve for this
     * observer to be selected.
     */
    public static void  attachReceiveMessageObserve(String  sessionId, Observer<List<IMMessage>> observer) {
        msgSubjectDot.attach(sessionId, observer);
    }

    /**
     * Removal takes only the key, so it drops whatever is registered under that session id.
     */
    public static void dettachReceiveMessageObserve(String  sessionId) {
        msgSubjectDot.dettach(sessionId);
    }


    /**
     * The key only names the registration so it can be detached; dispatch to this registry passes
     * no key.
     */
    public static void  attachAllReceiveMessageObserve(String  key, Observer<List<IMMessage>> observer) {
        msgAllSubjectDot.attach(key, observer);
    }

    public static void dettachAllReceiveMessageObserve(String  key) {
        msgAllSubjectDot.dettach(key);
    }


    // notifies the observers of this session, then all message observers
    public static void dispatchReceiveMessageObserve(String sessionId, List<IMMessage> msgs) {
        // A null sessionId skips the per-session registry, but the batch still reaches the
        // all-message observers below.
        if (sessionId != null) {
            msgSubjectDot.notice(sessionId,  msgs);
        }
        dispatchAllReceiveMessageObserve(msgs);
    }

    /**
     * Calling this directly reaches the all-message registry only, without touching per-session
     * observers.
     */
    public static void dispatchAllReceiveMessageObserve(List<IMMessage> msgs) {
        msgAllSubjectDot.notice( msgs);
    }



    public static void attachRecentContactObserve(String key, Observer<List<IMChat>> observer) {
        iMChatSubjectDot.attach(key, observer);
    }
    public static void dettachRecentContactObserve(String key) {
        iMChatSubjectDot.dettach(key);
    }
    public static void dispatchRecentContact(List<IMChat> chats) {
        iMChatSubjectDot.notice(chats);
    }

    public static void attachOnlineStatusObserve(String key, Observer<ConnectionStatus> observer) {
        connectionStatusSubjectDot.attach(key, observer);
    }
    public static void dettachOnlineStatusObserve(String key) {
        connectionStatusSubjectDot.dettach(key);
    }
    /**
     * Unkeyed notice, the same as the recent-contact, sync-status and MQTT dispatchers.
     */
    public static void dispatchOnlineStatus(ConnectionStatus status) {
        connectionStatusSubjectDot.notice(status);
    }

    public static void  attchSynchronizedSessionStatusObserve(String  key,  Observer<Boolean> observer) {
        synchronizedSessionSubjectDot.attach(key, observer);
    }

    public static void dettachSynchronizedSessionStatusObserve(String  key) {
        synchronizedSessionSubjectDot.dettach(key);
    }

    public static void dispatchSynchronizedSessionStatusObserve(Boolean isSynchronized) {
        synchronizedSessionSubjectDot.notice(isSynchronized);
    }


    public static void  attachRevokeMsgNotificationObserve(String  key, Observer<RevokeMsgNotification> observer) {
        revokeMsgNotificationSubjectDot.attach(key, observer);
    }

    public static void dettachRevokeMsgNotificationObserve(String  key) {
        revokeMsgNotificationSubjectDot.dettach(key);
    }

    // observers are keyed by sessionId followed by sessionType
    public static void dispatchRevokeMsgNotification(RevokeMsgNotification notification) {
        // The notification itself must be non-null; one with no message is dropped without
        // notifying anyone.
        IMMessage message = notification.getMessage();
        if (message == null)return;
        // For example, sessionId "abc" and sessionType 2 give key "abc2"; with %s a null sessionId
        // becomes the text "null".
        String  key = String.format("%s%s",message.getSessionId(),message.getSessionType());
        revokeMsgNotificationSubjectDot.notice(key, notification);
    }


    public static void  attachMessageRedObserve(String  key, Observer<List<IMMessage>> observer) {
        msgRedSubjectDot.attach(key, observer);
    }

    public static void dettachMessageRedObserve(String  key) {
        msgRedSubjectDot.dettach(key);
    }

    /**
     * Unlike revoke and progress dispatch, the caller supplies the key directly.
     */
    public static void dispatchMessageRed(String   key, List<IMMessage> iMMessages) {
        msgRedSubjectDot.notice(key, iMMessages);
    }


    public static void  attachMQTTCmdObserve(String  key, Observer<MQTTCmd> observer) {
        mQTTCmdSubjectDot.attach(key, observer);
    }

    public static void dettachMQTTCmdObserve(String  key) {
        mQTTCmdSubjectDot.dettach(key);
    }

    public static void dispatchMQTTCmdObserve(MQTTCmd mqttCmd) {
        mQTTCmdSubjectDot.notice(mqttCmd);
    }


    public static void  attachAttachmentProgressObserve(String  key,  Observer<AttachmentProgress> observer) {
        attachAttachmentProgressSubjectDot.attach(key, observer);
    }

    public static void dettachAttachmentProgressObserve(String  key) {
        attachAttachmentProgressSubjectDot.dettach(key);
    }
    public static void dispatchAttachmentProgressObserve(AttachmentProgress  progress) {
        // The progress must be non-null. Its session id selects the observers, so they must have
        // attached with that id.
        String  key = progress.getSessionId();
        attachAttachmentProgressSubjectDot.notice(key, progress);
    }

}
