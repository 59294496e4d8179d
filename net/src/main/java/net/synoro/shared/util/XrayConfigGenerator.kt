/*
 * Renders an Xray client config as JSON text from a VlessConfig. It has a local SOCKS inbound with
 * sniffing, a VLESS outbound over TCP, and a direct freedom outbound. The stream block is built
 * first and spliced into the main template. String fields go through jsonEscape before
 * interpolation, while port and allowInsecure are inserted as raw literals.
 */
package net.synoro.shared.util

import net.synoro.shared.data.model.VlessConfig

object XrayConfigGenerator {
    fun generate(config: VlessConfig): String {
        // Any security value other than exactly "tls" takes the REALITY branch, so "none" or "TLS"
        // both produce realitySettings.
        val streamSettings = if (config.security == "tls") {
            """
            |      "streamSettings": {
            |        "network": "tcp",
            |        "security": "tls",
            |        "tlsSettings": {
            |          "serverName": "${jsonEscape(config.sni)}",
            |          "allowInsecure": ${config.allowInsecure},
            |          "fingerprint": "chrome"
            |        }
            |      }
            """.trimMargin()
        } else {
            """
            |      "streamSettings": {
            |        "network": "tcp",
            |        "security": "reality",
            |        "realitySettings": {
            |          "serverName": "${jsonEscape(config.sni)}",
            |          "fingerprint": "chrome",
            |          "publicKey": "${jsonEscape(config.publicKey)}",
            |          "shortId": "${jsonEscape(config.shortId)}"
            |        }
            |      }
            """.trimMargin()
        }
        // The spliced stream block has already lost its bars. Its later lines have no margin
        // prefix, so trimMargin leaves them as they are and their own leading spaces keep the
        // indent.
        return """
        |{
        |  "log": {
        |    "loglevel": "warning"
        |  },
        |  "inbounds": [
        |    {
        |      "tag": "socks-in",
        |      "port": 10808,
        |      "listen": "127.0.0.1",
        |      "protocol": "socks",
        |      "settings": {
        |        "udp": true
        |      },
        |      "sniffing": {
        |        "enabled": true,
        |        "destOverride": ["http", "tls"]
        |      }
        |    }
        |  ],
        |  "outbounds": [
        |    {
        |      "tag": "proxy",
        |      "protocol": "vless",
        |      "settings": {
        |        "vnext": [
        |          {
        |            "address": "${jsonEscape(config.address)}",
        |            "port": ${config.port},
        |            "users": [
        |              {
        |                "id": "${jsonEscape(config.uuid)}",
        |                "flow": "${jsonEscape(config.flow)}",
        |                "encryption": "none"
        |              }
        |            ]
        |          }
        |        ]
        |      },
        |$streamSettings
        |    },
        |    {
        |      "tag": "direct",
        |      "protocol": "freedom"
        |    }
        |  ],
        |  "routing": {
        |    "domainStrategy": "AsIs",
        |    "rules": []
        |  }
        |}
        """.trimMargin()
    }

    /**
     * Produces text safe inside a JSON string literal. A null value becomes the four-letter text
     * null through toString and is emitted quoted.
     */
    private fun jsonEscape(value: Any?): String {
        val s = value.toString()
        val sb = StringBuilder(s.length)
        for (c in s) {
            when {
                c == '"' -> sb.append("\\\"")
                c == '\\' -> sb.append("\\\\")
                c == '\n' -> sb.append("\\n")
                c == '\r' -> sb.append("\\r")
                c == '\t' -> sb.append("\\t")
                c < ' ' || c == '\u2028' || c == '\u2029' ->
                    sb.append("\\u").append(c.code.toString(16).padStart(4, '0'))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }
}
