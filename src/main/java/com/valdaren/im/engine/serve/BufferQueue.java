/*
 * Processes MQTT commands one at a time per conversation. Commands are queued under a key built
 * from the event's session id and session type, and at most one command per key is handed to the
 * Handler.Callback at a time, on a looper thread started by the constructor. A queue is locked
 * when its command is sent and stays locked until notifyQueue(key) is called. So the callback side
 * must call notifyQueue after each command before the next one for that key is dispatched.
 * Different keys proceed independently.
 */
package com.valdaren.im.engine.serve;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.valdaren.im.model.CmdEventData;
import com.valdaren.im.model.MQTTCmd;
import com.valdaren.im.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class BufferQueue implements Runnable {

    public static final int WHAT_PROCESSOR_MSG = 1000;

    private Map<String, LinkedQueue<MQTTCmd<CmdEventData>>> map = new HashMap<>();
    private Handler.Callback callback;
    private Handler handler;
    private Thread mThread;
    private final CountDownLatch handlerReady = new CountDownLatch(1);

    public BufferQueue(Handler.Callback callback) {
        this.callback = callback;
        mThread = new Thread(this);
        mThread.start();
        // Waits for run() to make the handler, so a push right after construction has one.
        try {
            handlerReady.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized void destroyBufferQueue() {
        try {
            map.clear();
            if (handler != null) {
                handler.getLooper().quit();
            }
            mThread.interrupt();
        } catch (Exception e) {
            LogUtil.e("destroyBufferQueue >>>  " + e.getMessage());
        }
    }

    public synchronized boolean pushBuffer(MQTTCmd<CmdEventData> cmd) {
        CmdEventData event = cmd.getEvent();
        // Session id "42" and type "p2p" give the key "42p2p". Null fields format as "null", so
        // the empty check below rejects only when both are empty strings.
        String key = String.format("%s%s", event.getSessionId(), event.getSessionType());

        if (TextUtils.isEmpty(key)) return false;

        LinkedQueue<MQTTCmd<CmdEventData>> queue = map.get(key);

        if (queue == null) {
            queue = new LinkedQueue<>();
            map.put(key, queue);
        }

        queue.offer(cmd);

        // A locked queue already has a command in flight, so the new one waits until notifyQueue
        // releases it.
        if (!queue.isLockedQueue()) {
            notifyQueue(key);
        }

        return true;

    }

    public synchronized void notifyQueue(String key) {
        if (TextUtils.isEmpty(key)) return;

        LinkedQueue<MQTTCmd<CmdEventData>> queue = map.get(key);

        // Unlocking first means an emptied queue stays unlocked, so the next push dispatches at
        // once.
        if (queue != null && queue.isLockedQueue()) {
            queue.unLockLinkedQueue();
        }

        if (queue == null || queue.isEmpty()) return;

        MQTTCmd<CmdEventData> cmd = queue.poll();

        if (cmd == null) return;

        queue.lockLinkedQueue();

        Message message = Message.obtain();
        message.what = WHAT_PROCESSOR_MSG;
        message.obj = cmd;
        handler.sendMessage(message);
    }

    @Override
    public void run() {
        // Creates this thread's looper; countDown runs only after the handler exists, which
        // releases the waiting constructor.
        Looper.prepare();
        handler = new Handler(Looper.myLooper(), callback);
        handlerReady.countDown();
        Looper.loop();
    }

    class LinkedQueue<E> extends ConcurrentLinkedQueue<E> {
        /**
         * Serves only as a busy flag: any thread may set or clear it.
         */
        private AtomicBoolean lock = new AtomicBoolean();

        public boolean isLockedQueue() {
            return lock.get();
        }

        public void lockLinkedQueue() {
            lock.set(true);
        }

        public void unLockLinkedQueue() {
            lock.set(false);
        }
    }

}
