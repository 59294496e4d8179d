/*
 * Splits an http or https URL into user info, host, port, query parameters and fragment. parse
 * peels pieces from the right: the fragment after '#', the query after '?', then the scheme and
 * path, leaving an authority that is split at '@' and the last ':'. User info, query pairs and the
 * fragment are percent-decoded by decodeComponent; the host is not. A missing or non-numeric port
 * becomes -1.
 */
package net.synoro.shared.data.parser

import java.io.ByteArrayOutputStream

/**
 * Minimal URI parser for http:// and https:// URLs.
 */
class SimpleUri private constructor(
    val userInfo: String?,
    val host: String?,
    val port: Int,
    val queryParams: Map<String, String>,
    val fragment: String?,
) {
    companion object {
        fun parse(uri: String): SimpleUri {
            // Extract fragment
            val fragmentIdx = uri.indexOf('#')
            val fragment = if (fragmentIdx >= 0) decodeComponent(uri.substring(fragmentIdx + 1)) else null
            val withoutFragment = if (fragmentIdx >= 0) uri.substring(0, fragmentIdx) else uri

            // Extract query
            val queryIdx = withoutFragment.indexOf('?')
            val queryParams = if (queryIdx >= 0) {
                val queryStr = withoutFragment.substring(queryIdx + 1)
                // Pieces without '=' are dropped, and a repeated key keeps its last value, so
                // "a=1&a=2" yields a=2.
                queryStr.split('&').filter { it.contains('=') }.associate { param ->
                    val parts = param.split('=', limit = 2)
                    decodeComponent(parts[0]) to decodeComponent(parts[1])
                }
            } else emptyMap()
            val withoutQuery = if (queryIdx >= 0) withoutFragment.substring(0, queryIdx) else withoutFragment

            // Remove scheme
            val afterScheme = withoutQuery.removePrefix("http://").removePrefix("https://").removeSuffix("/")
            // Only the text before the first '/' is kept, so any path is discarded.
            val authority = afterScheme.split("/")[0]

            // userInfo@host:port
            val atIdx = authority.indexOf('@')
            val userInfo = if (atIdx >= 0) decodeComponent(authority.substring(0, atIdx)) else null
            val hostPort = if (atIdx >= 0) authority.substring(atIdx + 1) else authority

            val colonIdx = hostPort.lastIndexOf(':')
            val host: String?
            val port: Int
            if (colonIdx >= 0) {
                host = hostPort.substring(0, colonIdx)
                // For "h:abc" or "h:" the port falls back to -1 while the host stays "h".
                port = hostPort.substring(colonIdx + 1).toIntOrNull() ?: -1
            } else {
                host = hostPort.ifEmpty { null }
                port = -1
            }

            return SimpleUri(userInfo, host, port, queryParams, fragment)
        }

        /**
         * On any exception, such as "%zz" failing hex parsing, the whole input is returned
         * undecoded rather than partly decoded.
         */
        private fun decodeComponent(s: String): String {
            return try {
                val sb = StringBuilder()
                var i = 0
                while (i < s.length) {
                    when {
                        // A run of %XX bytes is decoded as UTF-8, e.g. %41 gives 'A' and %C3%A9 gives 'é'.
                        s[i] == '%' && i + 2 < s.length -> {
                            val bytes = ByteArrayOutputStream()
                            // Consecutive escapes share one byte buffer so multibyte sequences
                            // decode together; a '%' with fewer than two following characters goes
                            // to the else branch and is kept literally.
                            while (i + 2 < s.length && s[i] == '%') {
                                bytes.write(s.substring(i + 1, i + 3).toInt(16))
                                i += 3
                            }
                            sb.append(bytes.toString(Charsets.UTF_8))
                        }
                        s[i] == '+' -> {
                            sb.append(' ')
                            i++
                        }
                        else -> {
                            sb.append(s[i])
                            i++
                        }
                    }
                }
                sb.toString()
            } catch (_: Exception) {
                s
            }
        }
    }
}
