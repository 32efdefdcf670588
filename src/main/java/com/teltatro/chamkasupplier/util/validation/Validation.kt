/*
 * Accumulates validation failures. Each failed check appends an Error that pairs a new
 * IllegalArgumentException with the caller's message Int. isValid is true only while no Error
 * exists, and nothing clears listError, so one instance serves one pass.
 */
package com.teltatro.chamkasupplier.util.validation

import java.util.Date

class Validation {
    val listError: ArrayList<Error> = arrayListOf()

    private fun addError(error: Error) {
        listError.add(error)
    }

    fun isValid() = listError.isEmpty()

    /**
     * Zero and negatives fail, for example 0.0 or -1.5. NaN passes, because NaN <= 0.0 is false.
     */
    fun validateDouble(data: Double, message: Int) {
        if (data <= 0.0)
            addError(Error(IllegalArgumentException(), message))
    }

    fun validateInt(data: Int, message: Int) {
        if (data <= 0)
            addError(Error(IllegalArgumentException(), message))
    }

    fun validateDate(data: Date?, message: Int) {
        if (data == null)
            addError(Error(IllegalArgumentException(), message))
    }

    fun validateString(data: String?, message: Int) {
        if (data == null || data.isEmpty())
            addError(Error(IllegalArgumentException(), message))
    }

    fun validatePassword(data: String?, message: Int) {
        // A null value or one shorter than six characters fails: "abc12" fails and "abc123"
        // passes.
        if (data == null || data.length < 6)
            addError(Error(IllegalArgumentException(), message))
    }

    fun validateConfirmPassword(password: String, confirmPwd: String, message: Int) {
        if (!password.equals(confirmPwd))
            addError(Error(IllegalArgumentException(), message))
    }

    fun <T> validateKlass(data: T?, message: Int) {
        if (data == null)
            addError(Error(IllegalArgumentException(), message))
    }


    fun <T> validateList(lstData: java.util.ArrayList<T>?, message: Int) {
        if (lstData.isNullOrEmpty())
            addError(Error(IllegalArgumentException(), message))
    }
}
