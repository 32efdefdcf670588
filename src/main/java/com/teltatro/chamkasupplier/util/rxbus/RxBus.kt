package com.teltatro.chamkasupplier.util.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Event bus: listeners receive only the events published after they subscribed.
 */
class RxBus {

    private val publisher = PublishSubject.create<Any>()

    fun publish(event: Any) {
        publisher.onNext(event)
    }

    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
