package com.teltatro.chamkasupplier.util.exception

/**
 * Thrown by the repos when a DAO call fails; carries the cause's message.
 */
class DaoException(message: String?) : RuntimeException(message)
