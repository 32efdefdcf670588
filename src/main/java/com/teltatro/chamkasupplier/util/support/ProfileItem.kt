/*
 * A profile row typed by ProfileScreen through BaseItem. optUrl defaults to an empty string, and
 * every other field defaults to null.
 */
package com.teltatro.chamkasupplier.util.support

import com.teltatro.chamkasupplier.util.sealed.ProfileScreen

class ProfileItem : BaseItem<ProfileScreen>() {
    var drawable: Int? = null
    var value: String? = null
    var optValue: String? = null
    var optUrl: String = ""
    var tag: Int? = null
}
