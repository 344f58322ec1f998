/*
 * Callback interface with separate methods for text and emoji messages, each handed a
 * PayloadMessage.
 */
package com.valdaren.braneria.modulemqtt.listenter;

import com.valdaren.braneria.modulemqtt.model.PayloadMessage;

public interface ReceivedMessageListener {
    void onTextReceivedMessage(PayloadMessage payloadMessage);

    void onEmojiReceivedMessage(PayloadMessage payloadMessage);

}
