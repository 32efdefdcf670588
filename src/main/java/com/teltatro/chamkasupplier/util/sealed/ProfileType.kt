/*
 * Profile field kinds, from phone to password, coded 1 to 6.
 */
package com.teltatro.chamkasupplier.util.sealed

enum class ProfileType(val code: Int) {
    PHONE(1),
    YEAR(2),
    ADDRESS(3),
    ASSOCIATE(4),
    IDENTITY(5),
    PASSWORD(6)
}
