/*
 * Event bus built on one serialized RxJava subject and used as a singleton. register scans a
 * subscriber's own methods marked with Subscribe, records each method in three maps and opens one
 * filtered stream subscription per method. Events sent with send flow through the subject, are
 * filtered by type or by code plus type, and reach the method through callEvent. unRegister must
 * be called with the same object to dispose its streams and drop its map entries. A method with
 * one parameter receives that parameter's type, and a method with none is bound to BusData.
 */
package com.example.fansonlib.rxbus;

import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.rxbus.event.EventThread;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * RxBus2 封装 RxJava2 实现消息分发与订阅
 */
public class MyRxbus2 {

    /**
     * Set once by getInstance and shared by all callers.
     */
    protected static MyRxbus2 mInstance;

    /**
     * The subscriptions of each subscriber object (see addSubscriber). All three maps hold
     * subscriber objects strongly until unRegister removes them.
     */
    private Map<Object, List<Disposable>> subscriptionsBySubscriber = new HashMap<Object, List<Disposable>>();
    /**
     * Lets unRegister find which per-type method lists hold entries for a subscriber.
     */
    private Map<Object, List<Class>> eventTypesBySubscriber = new HashMap<Object, List<Class>>();
    /**
     * Keyed by the parameter class, or by BusData for methods with no parameter; callEvent looks
     * up lists here by the event's runtime class.
     */
    private Map<Class, List<SubscriberMethod>> subscriberMethodByEventType = new HashMap<Class, List<SubscriberMethod>>();
    /**
     * Every send pushes into this subject. A PublishSubject delivers only items sent after a
     * subscription opens, so events sent before register are not replayed; the serialized wrapper
     * orders onNext calls that arrive from several threads.
     */
    private final Subject<Object> bus;

    private MyRxbus2() {
        this.bus = PublishSubject.create().toSerialized();
    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static MyRxbus2 getInstance() {
        if (mInstance == null) {
            synchronized (MyRxbus2.class) {
                if (mInstance == null) {
                    mInstance = new MyRxbus2();
                }
            }
        }
        return mInstance;
    }

    /**
     * 返回指定类型的带背压的Flowable实例
     */
    private <T> Flowable<T> toObservable(final Class<T> type) {
        // Matches raw objects sent with send(Object); ofType passes instances of the type and of
        // its subclasses. BUFFER keeps unconsumed items in an unbounded buffer when a subscriber
        // lags.
        return bus.toFlowable(BackpressureStrategy.BUFFER)
                .ofType(type);
    }

    /**
     * 指定code与type
     */
    private <T> Flowable<T> toObservable(final int code, final Class<T> type) {

        // Matches only coded Message wrappers. Example: send(5, "hi") passes for code 5 with
        // String, but not for code 6 or for Integer; send("hi") never passes here because it is
        // not wrapped.
        return bus.toFlowable(BackpressureStrategy.BUFFER)
                .ofType(Message.class)
                .filter(new Predicate<Message>() {
                    @Override
                    public boolean test(Message message) throws Exception {
                        return message.getCode() == code && type.isInstance(message.getObject());
                    }
                })
                .map(new Function<Message, Object>() {
                    @Override
                    public Object apply(Message message) throws Exception {
                        return message.getObject();
                    }
                })
                .cast(type);
    }

    /**
     * 注册事件,直接实现以参数类型类型中继承BusData类为条件的订阅
     */
    public void register(Object subscriber) {
        // getDeclaredMethods returns only methods declared by the subscriber's own class, so
        // annotated methods inherited from a superclass are not registered. Methods with two or
        // more parameters fall into neither branch and are skipped.
        for (Method method : subscriber.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                Class[] tmp = method.getParameterTypes();
                Class eventType = null;
                if (tmp != null && tmp.length == 1) {
                    eventType = tmp[0];
                    addEventTypeToMap(subscriber, eventType);
                    Subscribe subscribeAnnotation = method.getAnnotation(Subscribe.class);
                    int code = subscribeAnnotation.eventTag();
                    EventThread threadMode = subscribeAnnotation.threadMode();
                    SubscriberMethod subscriberMethod = new SubscriberMethod(
                            subscriber, method, eventType, code, threadMode);
                    addSubscriberToMap(eventType, subscriberMethod);
                    // addSubscriber runs on every call, so registering the same object twice opens
                    // a second stream for each of its methods.
                    addSubscriber(subscriberMethod);

                } else if (tmp == null || tmp.length == 0) {
                    // A method with no parameter is bound to BusData, the payload that send(int)
                    // wraps.
                    addEventTypeToMap(subscriber, BusData.class);
                    eventType = BusData.class;
                    Class<BusData> busDataClass = BusData.class;
                    Subscribe subscribeAnnotation = method.getAnnotation(Subscribe.class);
                    int code = subscribeAnnotation.eventTag();
                    EventThread threadMode = subscribeAnnotation.threadMode();
                    SubscriberMethod subscriberMethod = new SubscriberMethod(
                            subscriber, method, eventType, code, threadMode);
                    addSubscriberToMap(busDataClass, subscriberMethod);
                    addSubscriber(subscriberMethod);
                }
            }
        }

    }

    /**
     * 添加订阅的事件类型到map中
     */
    private void addEventTypeToMap(Object subscriber, Class eventType) {
        List<Class> eventTypes = eventTypesBySubscriber.get(subscriber);
        if (eventTypes == null) {
            eventTypes = new ArrayList<Class>();
            eventTypesBySubscriber.put(subscriber, eventTypes);
        }

        if (!eventTypes.contains(eventType)) {
            eventTypes.add(eventType);
        }

    }

    /**
     * 添加订阅方法到map中
     */
    private void addSubscriberToMap(Class eventType, SubscriberMethod subscriberMethod) {
        List<SubscriberMethod> subscriberMethods = subscriberMethodByEventType.get(eventType);
        if (subscriberMethods == null) {
            subscriberMethods = new ArrayList<SubscriberMethod>();
            subscriberMethodByEventType.put(eventType, subscriberMethods);
        }

        if (!subscriberMethods.contains(subscriberMethod)) {
            subscriberMethods.add(subscriberMethod);
        }
    }

    /**
     * 添加订阅者到map中
     */
    private void addSubscriptionToMap(Object subscriber, Disposable subscription) {
        List<Disposable> subscriptions = subscriptionsBySubscriber.get(subscriber);
        if (subscriptions == null) {
            subscriptions = new ArrayList<Disposable>();
            subscriptionsBySubscriber.put(subscriber, subscriptions);
        }

        if (!subscriptions.contains(subscription)) {
            subscriptions.add(subscription);
        }
    }

    /**
     * 添加订阅者，code为-1时只按事件类型订阅
     */
    private void addSubscriber(final SubscriberMethod subscriberMethod) {
        Disposable subscription = null;
        // -1 selects the raw-object stream; any other eventTag selects the coded Message stream.
        if (subscriberMethod.code == -1) {
            subscription = EventThread.postToObservable(toObservable(subscriberMethod.eventType), subscriberMethod).subscribe(new Consumer<Object>() {

                @Override
                public void accept(Object o) throws Exception {
                    callEvent(subscriberMethod, o);
                }
            });
        } else {
            subscription = EventThread.postToObservable(toObservable(subscriberMethod.code, subscriberMethod.eventType), subscriberMethod).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    callEvent(subscriberMethod, o);
                }
            });
        }
        // The subscription is stored under the subscriber object, so unRegister disposes only that
        // object's subscriptions and not those of another live object of the same class.
        addSubscriptionToMap(subscriberMethod.subscriber, subscription);
    }

    private void callEvent(SubscriberMethod subscriberMethod, Object o) {
        // The lookup uses the event's exact runtime class, so an event whose class differs from
        // the declared parameter type finds no list here and nothing is invoked.
        Class eventType = o.getClass();
        List<SubscriberMethod> SubscriberMethods = subscriberMethodByEventType.get(eventType);

        if (SubscriberMethods != null && SubscriberMethods.size() > 0) {
            for (SubscriberMethod call : SubscriberMethods) {
                Subscribe annotation = call.method.getAnnotation(Subscribe.class);
                // All three checks must match, so each delivery invokes only the method whose own
                // subscription received the event, not every method listening for that type.
                if (annotation.eventTag() == subscriberMethod.code && subscriberMethod.subscriber.equals(call.subscriber) && subscriberMethod.method.equals(call.method)) {
                    // 该订阅者对象与分发消息时设置的是同一个对象，才行消息的回调函数
                    call.invoke(o);
                }
            }
        }
    }

    /**
     * 解除注册
     */
    public void unRegister(Object subscriber) {
        // An object that was never registered, or was already unregistered, has no entry, and the
        // call does nothing.
        List<Class> eventTypes = eventTypesBySubscriber.get(subscriber);
        if (eventTypes != null) {
            for (Class eventType : eventTypes) {
                // This runs once per event type with the same subscriber. After the first pass
                // there is nothing left to dispose.
                unSubscribeBySubscriber(subscriber);
                // Removes only this object's entries from the type's list; methods of other
                // objects listening for the same type stay.
                unSubscribeMethodByEventType(subscriber, eventType);
            }
            // With all entries gone, the same object can be registered again.
            eventTypesBySubscriber.remove(subscriber);
        }
    }

    /**
     * 解除指定订阅者的订阅
     */
    private void unSubscribeBySubscriber(Object subscriber) {
        List<Disposable> subscriptions = subscriptionsBySubscriber.remove(subscriber);
        if (subscriptions != null) {
            Iterator<Disposable> iterator = subscriptions.iterator();
            while (iterator.hasNext()) {
                Disposable subscription = iterator.next();
                // The list leaves the map with its entries. Only live ones need disposing.
                if (subscription != null && !subscription.isDisposed()) {
                    subscription.dispose();
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 解除指定eventType的订阅方法
     */
    private void unSubscribeMethodByEventType(Object subscriber, Class eventType) {
        List<SubscriberMethod> subscriberMethods = subscriberMethodByEventType.get(eventType);
        if (subscriberMethods != null) {
            Iterator<SubscriberMethod> iterator = subscriberMethods.iterator();
            while (iterator.hasNext()) {
                SubscriberMethod subscriberMethod = iterator.next();
                if (subscriberMethod.subscriber.equals(subscriber)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Wrapped in a Message, so only subscriptions whose eventTag equals code and whose type
     * matches the payload receive it.
     */
    public void send(int code, Object o) {
        bus.onNext(new Message(code, o));
    }

    /**
     * Sent unwrapped, so only eventTag -1 subscriptions whose type matches receive it.
     */
    public void send(Object o) {
        bus.onNext(o);
    }

    /**
     * The BusData payload reaches methods with this eventTag that take no parameter or a BusData
     * parameter.
     */
    public void send(int code) {
        bus.onNext(new Message(code, new BusData()));
    }

    /**
     * Private, so only send can create the wrappers that the coded stream filters on.
     */
    @SuppressWarnings("unused")
    private class Message {
        private int code;
        private Object object;

        public Message() {
            super();
        }

        private Message(int code, Object object) {
            this.code = code;
            this.object = object;
        }

        private int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        private Object getObject() {
            return object;
        }

        public void setObject(Object object) {
            this.object = object;
        }
    }

}
