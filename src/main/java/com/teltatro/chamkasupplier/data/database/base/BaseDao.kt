/*
 * Holds generic Room write operations that DAOs inherit for BaseRoom entities.
 */
package com.teltatro.chamkasupplier.data.database.base

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

import java.util.ArrayList

interface BaseDao<T : BaseRoom> {

    /**
     * With REPLACE, a conflicting row, such as one with the same prim_id, is replaced. The method
     * returns the inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(type: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(types: ArrayList<T>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(type: T)

    @Delete
    fun delete(type: T)

}
