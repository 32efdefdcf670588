/*
 * Extends BaseAddress with a nullable province_id field.
 */
package com.teltatro.chamkasupplier.data.network.model

class DistrictModel : BaseAddress() {
    var province_id: Int? = null
}
