/*
 * A commodity row typed by CommodityScreen through BaseItem. It holds nullable key, value, default
 * and share text, plus a drawable, an Activity id and an EditType.
 */
package com.teltatro.chamkasupplier.util.support

import com.teltatro.chamkasupplier.util.sealed.Activity
import com.teltatro.chamkasupplier.util.sealed.CommodityScreen
import com.teltatro.chamkasupplier.util.sealed.EditType

class TransItem : BaseItem<CommodityScreen>() {
    /**
     * The row's position within a block, or null when unset.
     */
    var blockType: BlockType? = null
    var key: String? = null
    var value: String? = null
    var drawable: Int? = null
    var defValue: String? = null
    var id: Activity? = null
    var editType: EditType? = null
    var shareValue: String? = null
}
