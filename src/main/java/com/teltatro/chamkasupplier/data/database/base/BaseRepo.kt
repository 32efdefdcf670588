/*
 * Defines repositories that convert between model M and Room row R while exposing CRUD operations.
 */
package com.teltatro.chamkasupplier.data.database.base

import io.reactivex.Flowable

import java.util.ArrayList

interface BaseRepo<M : BaseModel, R : BaseRoom> {

    fun insert(type: M): Long
    fun insert(types: List<M>)
    fun getData(): Flowable<ArrayList<M>>
    fun getById(id: Int): M?
    fun update(type: M): Boolean
    fun delete(id: Int): Boolean
    /**
     * Implementations inherit the default value 0 and cannot redeclare it.
     */
    fun getLastUpdate(userId: Int = 0): String

    fun convertToModel(room: R): M
    fun convertToRoom(model: M): R
}
