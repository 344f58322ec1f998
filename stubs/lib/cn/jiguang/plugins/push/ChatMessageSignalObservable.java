// Stub: replaces the forked JPush plugin's cn.jiguang.plugins.push.ChatMessageSignalObservable (new-message signal hub).
package cn.jiguang.plugins.push;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Screens register here; the push/MQTT receivers tell them that a new chat message arrived. */
public class ChatMessageSignalObservable {
    public interface MessageSignalObserver {
        void onReceiveMessage();
    }

    private static final ChatMessageSignalObservable INSTANCE = new ChatMessageSignalObservable();

    private final List<MessageSignalObserver> observers = new ArrayList<>();

    public static ChatMessageSignalObservable getInstance() {
        return INSTANCE;
    }

    public synchronized void registerObserver(MessageSignalObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void unregisterObserver(MessageSignalObserver observer) {
        observers.remove(observer);
    }

    /** A copy of the observers, newest first when reverse is true, else in registration order. */
    public synchronized List<MessageSignalObserver> getObservers(boolean reverse) {
        List<MessageSignalObserver> copy = new ArrayList<>(observers);
        if (reverse) {
            Collections.reverse(copy);
        }
        return copy;
    }
}
