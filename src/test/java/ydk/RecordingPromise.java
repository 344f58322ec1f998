/*
 * Test double for a JS promise that stores its outcome in public volatile fields and opens a
 * one-shot latch. This lets a test thread wait for a module that settles the promise from another
 * thread. Every reject overload funnels into fail, which drops any userInfo map.
 */
package ydk;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A JS promise for tests: keeps what it was settled with (PromiseImpl's reject needs native maps). */
public class RecordingPromise implements Promise {
    /**
     * The latch has a count of one, so the first resolve or reject releases await. Later calls
     * overwrite the fields but leave the latch open.
     */
    private final CountDownLatch settled = new CountDownLatch(1);
    public volatile Object value;
    public volatile String code;
    public volatile String message;
    public volatile boolean resolved;
    public volatile boolean rejected;

    /**
     * await waits at most 5 s and returns false on timeout, so tests assert its result.
     */
    public boolean await() throws InterruptedException {
        return settled.await(5, TimeUnit.SECONDS);
    }

    @Override
    public void resolve(Object value) {
        this.value = value;
        resolved = true;
        settled.countDown();
    }

    private void fail(String code, String message, Throwable e) {
        this.code = code;
        // An explicit message wins. Otherwise the throwable's message is used, and with neither
        // the message is null.
        this.message = message != null ? message : e != null ? e.getMessage() : null;
        rejected = true;
        settled.countDown();
    }

    @Override public void reject(String code, String message) { fail(code, message, null); }
    @Override public void reject(String code, Throwable e) { fail(code, null, e); }
    @Override public void reject(String code, String message, Throwable e) { fail(code, message, e); }
    @Override public void reject(Throwable e) { fail(null, null, e); }
    @Override public void reject(Throwable e, WritableMap userInfo) { fail(null, null, e); }
    @Override public void reject(String code, WritableMap userInfo) { fail(code, null, null); }
    @Override public void reject(String code, Throwable e, WritableMap userInfo) { fail(code, null, e); }
    @Override public void reject(String code, String message, WritableMap userInfo) { fail(code, message, null); }
    @Override public void reject(String code, String message, Throwable e, WritableMap userInfo) { fail(code, message, e); }
    @Override public void reject(String message) { fail(null, message, null); }
}
