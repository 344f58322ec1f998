/*
 * Keeps observers in a map under keys and hands values to them through the subclass's execute.
 * Every map access is synchronized on the instance. Both notice methods take their observer under
 * the lock and call execute after releasing it, so a slow observer does not hold up attach or
 * dettach from other threads.
 */
package com.valdaren.im.engine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 按 key 登记观察者的主题：attach 登记(同 key 覆盖)，notice 通知全部或某一个
 *
 * @param <K> 观察者的 key
 * @param <O> 观察者
 * @param <V> 通知的内容
 */
public abstract class SubjectDot<K, O, V> {

    /**
     * Insertion order is kept, so notifying all calls observers in first-attach order;
     * re-attaching an existing key swaps the observer but keeps its place.
     */
    private final Map<K, O> observers = new LinkedHashMap<>();

    /**
     * 把内容交给一个观察者
     */
    public abstract void execute(O observer, V value);

    public synchronized void attach(K key, O observer) {
        observers.put(key, observer);
    }

    public synchronized void dettach(K key) {
        observers.remove(key);
    }

    /**
     * 通知全部观察者(观察者在回调中可 attach/dettach)
     */
    public void notice(V value) {
        List<O> copy;
        synchronized (this) {
            copy = new ArrayList<>(observers.values());
        }
        for (O observer : copy) {
            execute(observer, value);
        }
    }

    /**
     * 只通知 key 对应的观察者
     */
    public void notice(K key, V value) {
        O observer;
        synchronized (this) {
            observer = observers.get(key);
        }
        if (observer != null) {
            execute(observer, value);
        }
    }

    public synchronized void clear() {
        observers.clear();
    }

    public synchronized boolean isEmpty() {
        return observers.isEmpty();
    }

    public synchronized boolean containsKey(K key) {
        return observers.containsKey(key);
    }
}
