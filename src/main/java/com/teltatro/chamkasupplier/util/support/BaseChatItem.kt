/*
 * A generic base with a nullable type tag, set through the constructor or assigned later.
 */
package com.teltatro.chamkasupplier.util.support

open class BaseChatItem<T> {
    var type: T? = null

    constructor()

    constructor(type: T) {
        this.type = type
    }
}
