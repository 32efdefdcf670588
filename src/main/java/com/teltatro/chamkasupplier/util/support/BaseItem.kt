/*
 * A generic base whose nullable type tag is a transient field, so Java serialization leaves it
 * out.
 */
package com.teltatro.chamkasupplier.util.support

open class BaseItem<T> {
    @Transient
    var type: T? = null

    constructor()

    constructor(type: T) {
        this.type = type
    }

}
