/*
 * Callbacks for received payload messages, split into text and emoji handlers.
 */
package com.braneria.webrtc;

import com.braneria.webrtc.model.PayloadMessage;

public interface ReceivedMessageListener {
    void onTextReceivedMessage(PayloadMessage message);

    void onEmojiReceivedMessage(PayloadMessage message);
}
