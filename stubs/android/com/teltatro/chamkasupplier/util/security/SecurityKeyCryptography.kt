// Stand-in for the app's hidden-string decryption (its key and data cannot be had here): decrypt
// answers each hex string with the value stubs/settings.properties gives for it; it decodes nothing.
package com.teltatro.chamkasupplier.util.security

import java.io.File
import java.util.Properties

/**
 * The settings file is the system property "stub.settings" if set, else stubs/settings.properties
 * under the working directory. A value may name a system property as ${name}, e.g. the port the
 * stub server was started on. The key from the native library is kept but not used.
 */
class SecurityKeyCryptography(private val key: String) {

    fun decrypt(hex: String): String {
        val file = File(System.getProperty("stub.settings") ?: "stubs/settings.properties")
        val settings = Properties()
        file.inputStream().use { settings.load(it) }
        val value = settings.getProperty(hex) ?: throw IllegalArgumentException("No setting for $hex in $file")
        return Regex("\\$\\{([^}]+)}").replace(value) {
            System.getProperty(it.groupValues[1]) ?: throw IllegalStateException("${it.groupValues[1]} is not set")
        }
    }
}
