/*
 * Extends BaseAddress with a nullable district_id field.
 */
package com.teltatro.chamkasupplier.data.network.model

class CommuneModel : BaseAddress() {
    var district_id: Int? = null
}
