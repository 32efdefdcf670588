package com.teltatro.chamkasupplier.data.network.model

/**
 * Extends BaseAddress with one nullable commune_id, null until set.
 */
class VillageModel : BaseAddress() {
    var commune_id: Int? = null
}
