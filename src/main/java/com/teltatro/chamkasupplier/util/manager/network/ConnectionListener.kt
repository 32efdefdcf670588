/*
 * Callback contract through which connection state is reported as a single true or false flag.
 */
package com.teltatro.chamkasupplier.util.manager.network

interface ConnectionListener {
    fun listenConnection(isConnected: Boolean)
}
