/*
 * Provides a process-wide event bus keyed by tag. getInstance lazily creates the single instance.
 * register adds a new PublishSubject under a tag and returns it, post pushes an object to every
 * subject under that tag, and unregister removes one subject and drops the tag once none are left.
 * Events posted before a register are not replayed, because a PublishSubject emits only to its
 * current subscribers.
 */
package com.belvezo.answer.student.rx;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 按tag分发事件的全局总线（单例）。每次register都会在tag下新增一个Subject，
 * post时该tag下所有Subject都会收到事件。
 */
public class RxBus {

    private static RxBus instance;

    /**
     * Concurrent map and copy-on-write lists let register, post and unregister run on different
     * threads, and let post iterate while another thread adds or removes.
     */
    private ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    private RxBus() {
    }

    /**
     * 注册事件源
     */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> register(Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList == null) {
            subjectList = new CopyOnWriteArrayList<>();
            // putIfAbsent covers two threads registering the same new tag at once: the thread that
            // loses adopts the winner's list, so no subject is dropped.
            List<Subject> old = subjectMapper.putIfAbsent(tag, subjectList);
            if (old != null) {
                subjectList = old;
            }
        }
        // SerializedSubject makes onNext calls from several posting threads arrive one at a time.
        Subject<T, T> subject = new SerializedSubject<>(PublishSubject.<T>create());
        subjectList.add(subject);
        return subject;
    }

    /**
     * 取消监听
     */
    public void unregister(Object tag, Observable<?> observable) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (subjects != null) {
            // Works only with the exact object that register returned, since the list holds those
            // subjects and remove matches by equals.
            subjects.remove(observable);
            if (subjects.isEmpty()) {
                subjectMapper.remove(tag);
            }
        }
    }

    /**
     * 根据tag发送消息
     */
    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList != null) {
            for (Subject subject : subjectList) {
                subject.onNext(content);
            }
        }
    }
}
