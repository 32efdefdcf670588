package com.teltatro.chamkasupplier.data.network.model

/**
 * Extends BaseStickyModel with one nullable transType, null until set.
 */
class WalletModel : BaseStickyModel(){
    var transType : Int? = null
}
