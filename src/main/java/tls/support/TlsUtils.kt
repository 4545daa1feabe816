/*
 * Groups independent static helpers called from JVM code. Some build or check type-system objects,
 * and others read TLS sessions or HTTP text such as media types, protocol names and header names.
 * Rejected input surfaces as an exception whose type depends on the method. parseMediaTypeOrNull
 * turns parseMediaType's rejection into null.
 */
package tls.support

import aa.u1_2
import types.j1_2
import types.l1_2
import types.m0_2
import types.s0_2
import cf.c0_2
import app.protobuf.e0_2
import java.io.IOException
import java.io.InputStream
import java.security.cert.Certificate
import java.util.Locale
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import lf.a0_2
import lf.y0_2
import vh.b0_2
import vh.h0_2

object TlsUtils {
    @JvmStatic
    fun reportNullArgument(index: Int) {
        // Fills the three format arguments from index. For example, index 5 gives parameter
        // 'subtype' of assertSubtype, index 3 gives 'a' of assertEqualTypeConstructors, and 0 or
        // any unmapped index gives 'a' of assertEqualTypes.
        val args = arrayOfNulls<Any>(3)
        args[0] = when (index) {
            1, 4 -> "b"
            2, 7 -> "typeCheckingProcedure"
            5, 10 -> "subtype"
            6, 11 -> "supertype"
            8 -> "type"
            9 -> "typeProjection"
            else -> "a"
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"
        args[2] = when (index) {
            3, 4 -> "assertEqualTypeConstructors"
            5, 6, 7 -> "assertSubtype"
            8, 9 -> "capture"
            10, 11 -> "noCorrespondingSupertype"
            else -> "assertEqualTypes"
        }
        // Always throws; the method never returns normally.
        throw IllegalArgumentException(
            String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
        )
    }

    @JvmStatic
    fun stripBody(response: h0_2?): h0_2? {
        var result = response
        // When A is non-null, the response is rebuilt through c() and a() with g set to null;
        // otherwise the input, including null, is returned unchanged.
        if (result?.A != null) {
            val builder = result.c()
            builder.g = null
            result = builder.a()
        }
        return result
    }

    @JvmStatic
    fun expandTypeAlias(
        parent: m0_2?,
        typeAliasDescriptor: of.g_2,
        arguments: List<*>,
    ): m0_2 {
        // Pairs each mapped element of A.l() with the argument at the same position. zip stops at
        // the shorter list, so surplus entries are dropped, and toMap keeps the last value for a
        // repeated key.
        val substitutionMap = typeAliasDescriptor.A.l().map { it.a() }
            .zip(arguments).toMap()

        return m0_2(parent, typeAliasDescriptor, arguments, substitutionMap)
    }

    @JvmStatic
    fun createBuiltInsPackageFragment(
        fqName: jg.c_2,
        storageManager: zg.u_2,
        module: a0_2,
        stream: InputStream,
    ): xg.c_2 {
        val version: fg.a_2
        val ourVersion: gg.a_2
        val proto: e0_2?
        stream.use {
            version = jf.h_2.j(stream)
            ourVersion = fg.a_2.f
            // The stored format version must be compatible with the supported one
            val compatible = if (version.b == 0) {
                ourVersion.b == 0 && version.c == ourVersion.c
            } else {
                version.b == ourVersion.b && version.c <= ourVersion.c
            }
            proto = if (compatible) {
                val registry = kg.j_2()
                fg.b_2.a(registry)
                val parser = e0_2.E
                val input = kg.g_2(stream)
                val message = parser.b(input, registry)
                // An exception of type kg.u_2 from input.a(0) gets the parsed message attached in
                // u before being rethrown.
                try {
                    input.a(0)
                } catch (e: kg.u_2) {
                    e.u = message
                    throw e
                }
                // A message whose b() is false is rejected with the same exception type, also
                // carrying the message.
                if (!message.b()) {
                    val e = kg.u_2(je.o_2().message)
                    e.u = message
                    throw e
                }
                message as e0_2
            } else {
                null
            }
        }
        // An incompatible version leaves proto null and fails here, after the stream is already
        // closed.
        if (proto == null) {
            throw UnsupportedOperationException(
                "Kotlin built-in definition format version is not supported: expected " +
                    ourVersion + ", actual " + version + ". Please update Kotlin"
            )
        }
        return xg.c_2(fqName, storageManager, module, proto, version)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun handshake(session: SSLSession): vh.q_2 {
        // A null suite or protocol throws IllegalStateException through checkNotNull, while the
        // null-cipher names or NONE throw IOException.
        val cipherSuiteString = checkNotNull(session.cipherSuite) { "cipherSuite == null" }
        if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteString == "SSL_NULL_WITH_NULL_NULL") {
            throw IOException("cipherSuite == $cipherSuiteString")
        }
        val cipherSuite = vh.h_2.b.i(cipherSuiteString)

        val protocol = checkNotNull(session.protocol) { "tlsVersion == null" }
        if ("NONE" == protocol) throw IOException("tlsVersion == NONE")
        val tlsVersion = wg.i_2.j(protocol)

        // An unverified peer gives an empty list instead of failing; the list is computed once and
        // the lambda returns that same list.
        val peerCertificates: List<Certificate> = try {
            val certificates = session.peerCertificates
            if (certificates != null) wh.b_2.l(*certificates) else emptyList()
        } catch (e: SSLPeerUnverifiedException) {
            emptyList()
        }

        val localCertificates = session.localCertificates
        return vh.q_2(
            tlsVersion,
            cipherSuite,
            if (localCertificates != null) wh.b_2.l(*localCertificates) else emptyList(),
        ) { peerCertificates }
    }

    @JvmStatic
    fun parseMediaType(string: String): vh.v_2 {
        // The type/subtype pattern must match from the start. Parameters are then matched one
        // after another from its end to the end of the string, and any unmatched remainder fails
        // require.
        val typeSubtype = vh.v_2.d.matcher(string)
        require(typeSubtype.lookingAt()) { "No subtype found for: \"$string\"" }
        val type = typeSubtype.group(1).lowercase(Locale.US)
        typeSubtype.group(2).lowercase(Locale.US)

        val parameterNamesAndValues = mutableListOf<String>()
        val parameter = vh.v_2.e.matcher(string)
        var end = typeSubtype.end()
        while (end < string.length) {
            parameter.region(end, string.length)
            require(parameter.lookingAt()) {
                "Parameter is not formatted correctly: \"${string.substring(end)}\" for: \"$string\""
            }

            val name = parameter.group(1)
            if (name == null) {
                end = parameter.end()
                continue
            }

            val token = parameter.group(2)
            // Group 2 is used when present, otherwise group 3. A token 'abc' becomes abc, while ''
            // (length 2) stays as it is.
            val value = when {
                token == null -> parameter.group(3)
                // Single-quoted values lose their quotes
                token.startsWith("'") && token.endsWith("'") && token.length > 2 ->
                    token.substring(1, token.length - 1)
                else -> token
            }

            // Names and values alternate, so the array has even length with each value right after
            // its name.
            parameterNamesAndValues += name
            parameterNamesAndValues += value
            end = parameter.end()
        }

        return vh.v_2(string, type, parameterNamesAndValues.toTypedArray())
    }

    /**
     * Matches exact lowercase strings only; null or any other string, such as "HTTP/1.1", throws
     * IOException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun parseProtocol(protocol: String?): b0_2 = when (protocol) {
        "http/1.0" -> b0_2.HTTP_1_0
        "http/1.1" -> b0_2.HTTP_1_1
        "h2_prior_knowledge" -> b0_2.H2_PRIOR_KNOWLEDGE
        "h2" -> b0_2.HTTP_2
        "spdy/3.1" -> b0_2.SPDY_3
        "quic" -> b0_2.QUIC
        else -> throw IOException("Unexpected protocol: $protocol")
    }

    @JvmStatic
    fun isEndToEndHeader(fieldName: String?): Boolean {
        // Case-insensitively rejects the eight hop-by-hop names; any other name, null included,
        // returns true.
        return !"Connection".equals(fieldName, ignoreCase = true) &&
            !"Keep-Alive".equals(fieldName, ignoreCase = true) &&
            !"Proxy-Authenticate".equals(fieldName, ignoreCase = true) &&
            !"Proxy-Authorization".equals(fieldName, ignoreCase = true) &&
            !"TE".equals(fieldName, ignoreCase = true) &&
            !"Trailers".equals(fieldName, ignoreCase = true) &&
            !"Transfer-Encoding".equals(fieldName, ignoreCase = true) &&
            !"Upgrade".equals(fieldName, ignoreCase = true)
    }

    @JvmStatic
    fun makeDefinitelyNotNull(type: l1_2, useCorrectedNullability: Boolean): ah.o_2? {
        // A type that is already an ah.o_2 comes back as it is.
        if (type is ah.o_2) return type

        type.K0()
        // Only types whose K0().j() is a y0_2, or that are bh.j_2, can be wrapped; everything else
        // returns null.
        if (type.K0().j() is y0_2 || type is bh.j_2) {
            val typeParameter = type.K0().j() as? of.y0_2
            // Wraps when j() is an of.y0_2 whose G is false. Otherwise it wraps when the check
            // chosen by useCorrectedNullability passes: j1_2.e(type) for a y0_2 with the flag set,
            // else the negated ah.c_2.a result.
            if (typeParameter != null && !typeParameter.G ||
                (if (useCorrectedNullability && type.K0().j() is y0_2) {
                    j1_2.e(type)
                } else {
                    !ah.c_2.a(u1_2.o(false, true, bh.o_2.a, null, null, 24), c0_2.L(type), s0_2.a)
                })
            ) {
                if (type is ah.s_2) {
                    // Comparison result is not used
                    type.v.K0() == type.w.K0()
                }
                // Wraps c0_2.L(type) after R0_2(false), carrying the useCorrectedNullability flag.
                return ah.o_2(c0_2.L(type).R0_2(false), useCorrectedNullability)
            }
        }
        return null
    }

    @JvmStatic
    fun parseMediaTypeOrNull(string: String): vh.v_2? {
        // Only IllegalArgumentException, as thrown by parseMediaType's require checks, becomes
        // null; other exceptions propagate.
        return try {
            parseMediaType(string)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
