package com.teltatro.chamkasupplier.data.network.model

/**
 * Adds no members; it is BaseAddress under a separate type name.
 */
class ProvinceModel : BaseAddress()
