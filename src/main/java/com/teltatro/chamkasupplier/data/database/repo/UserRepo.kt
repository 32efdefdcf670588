/*
 * Binds the base repository contract to the user network model and its Room entity.
 */
package com.teltatro.chamkasupplier.data.database.repo

import com.teltatro.chamkasupplier.data.database.base.BaseRepo
import com.teltatro.chamkasupplier.data.database.entity.UserRoom
import com.teltatro.chamkasupplier.data.network.model.UserModel

interface UserRepo : BaseRepo<UserModel,UserRoom>{

}
