/*
 * Holds common fields for domain models; primId's backing field is JVM-transient.
 */
package com.teltatro.chamkasupplier.data.database.base

import java.util.Date

open class BaseModel {
    var updated_at: Date? = null
    var status: Int? = null
    var trxState: Int? = null
    @Transient
    var primId: Int? = null
}
