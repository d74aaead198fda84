package com.zennolin.ixiuren.base;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: screens post events, and whoever subscribed to that event class gets them.
 */
public class RxBus {

  private static final RxBus DEFAULT = new RxBus();

  private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

  public static RxBus getDefault() {
    return DEFAULT;
  }

  public void post(Object event) {
    bus.onNext(event);
  }

  public <T> Observable<T> toObserverable(Class<T> eventType) {
    return bus.ofType(eventType);
  }
}
