/*
 * Registers a JCA provider named AndroidKeyStore with two services, a key store and an AES key
 * generator, both backed by one in-memory map in the companion. A key generated through AesKeys is
 * stored under its spec's alias and can then be read back through Store. Keys live only while the
 * class is loaded; nothing is written anywhere.
 */
package ru.sylavan.app

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The device's "AndroidKeyStore", which the JVM lacks: the app's encrypted preferences keep their
 * master key in it. AES keys are made by the JDK and kept in memory under their alias.
 * Install before the application is created (the tests create it lazily).
 */
class HostKeyStore : Provider("AndroidKeyStore", "1.0", "host stand-in for AndroidKeyStore") {
    init {
        // Services are registered by class name, so the JCA creates Store and AesKeys
        // reflectively; both need public no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesKeys::class.java.name)
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored; an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * The date is that of the query, not of storing; it is null when no key has the alias.
         */
        override fun engineGetCreationDate(alias: String): Date? = keys[alias]?.let { Date() }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        /**
         * Raw key bytes and certificate entries are refused; only Key objects can be stored.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        /**
         * No certificates are ever kept, so certificate lookups give null or false.
         */
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * Loading and storing do nothing, so load(null) before use succeeds and keys never reach a
         * stream.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesKeys : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
        /**
         * Any spec other than a KeyGenParameterSpec fails here with a ClassCastException.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
        override fun engineGenerateKey(): SecretKey {
            // Calling generateKey before init fails here with a NullPointerException.
            val spec = spec!!
            // The JDK's own AES generator makes the key; a key size of 0 or less is taken as 256
            // bits, so an unset size gives a 256-bit key.
            val key = KeyGenerator.getInstance("AES").apply { init(spec.keySize.takeIf { it > 0 } ?: 256) }.generateKey()
            // A key made under an alias already held replaces the earlier one.
            keys[spec.keystoreAlias] = key
            return key
        }
    }

    companion object {
        /**
         * One map for the whole class, shared by every Store and AesKeys instance and by each test
         * in the same class loader.
         */
        private val keys = ConcurrentHashMap<String, Key>()

        /** Replaces one left by an earlier test's class loader. */
        fun install() {
            // addProvider does nothing when a provider of that name is already installed, so the
            // old one is removed first; the new one joins the end of the preference list and is
            // found by its name.
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(HostKeyStore())
        }
    }
}
