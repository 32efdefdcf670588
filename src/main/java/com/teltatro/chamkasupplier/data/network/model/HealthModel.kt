package com.teltatro.chamkasupplier.data.network.model

/**
 * Adds no members; it is BaseFeedModel under a separate type name.
 */
class HealthModel : BaseFeedModel()
