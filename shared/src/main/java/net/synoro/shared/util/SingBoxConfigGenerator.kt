/*
 * Builds a sing-box client configuration as JSON text from a VlessConfig by filling a fixed
 * template. generate first renders the TLS block and an optional flow line, then splices both into
 * the VLESS outbound, passing each inserted string field through escapeJson. The DNS servers, tun
 * inbound and routing are constant, and traffic not caught by the DNS hijack rule goes to the
 * proxy outbound.
 */
package net.synoro.shared.util

import net.synoro.shared.data.model.VlessConfig

object SingBoxConfigGenerator {

    fun generate(config: VlessConfig): String {
        // Only security exactly "tls" gets plain TLS with "insecure"; any other value, including
        // an empty one, gets the REALITY block with public_key and short_id.
        val tlsBlock = if (config.security == "tls") {
            """
            |      "tls": {
            |        "enabled": true,
            |        "server_name": "${escapeJson(config.sni)}",
            |        "insecure": ${config.allowInsecure},
            |        "utls": {
            |          "enabled": true,
            |          "fingerprint": "chrome"
            |        }
            |      }
            """.trimMargin()
        } else {
            """
            |      "tls": {
            |        "enabled": true,
            |        "server_name": "${escapeJson(config.sni)}",
            |        "utls": {
            |          "enabled": true,
            |          "fingerprint": "chrome"
            |        },
            |        "reality": {
            |          "enabled": true,
            |          "public_key": "${escapeJson(config.publicKey)}",
            |          "short_id": "${escapeJson(config.shortId)}"
            |        }
            |      }
            """.trimMargin()
        }

        // The trailing comma lets this line sit directly before "tls"; when flow is blank an empty
        // string leaves only an empty line, which JSON still accepts.
        val flowField = if (config.flow.isNotBlank()) {
            """
            |      "flow": "${escapeJson(config.flow)}",
            """.trimMargin()
        } else {
            ""
        }

        // trimMargin drops each line's indent through the "|", but lines of the spliced blocks
        // carry no "|", so they keep the indent their own trimMargin left; port is written
        // unquoted as a JSON number.
        return """
        |{
        |  "log": {
        |    "level": "info"
        |  },
        |  "dns": {
        |    "servers": [
        |      {
        |        "tag": "remote-dns",
        |        "type": "https",
        |        "server": "1.1.1.1",
        |        "server_port": 443
        |      },
        |      {
        |        "tag": "local-dns",
        |        "type": "udp",
        |        "server": "8.8.8.8",
        |        "server_port": 53
        |      }
        |    ],
        |    "strategy": "prefer_ipv4",
        |    "independent_cache": true
        |  },
        |  "inbounds": [
        |    {
        |      "type": "tun",
        |      "address": ["172.19.0.1/30"],
        |      "auto_route": true,
        |      "strict_route": true,
        |      "stack": "mixed",
        |      "sniff": true,
        |      "sniff_override_destination": true
        |    }
        |  ],
        |  "outbounds": [
        |    {
        |      "type": "vless",
        |      "tag": "proxy",
        |      "server": "${escapeJson(config.address)}",
        |      "server_port": ${config.port},
        |      "uuid": "${escapeJson(config.uuid)}",
        |$flowField
        |$tlsBlock
        |    },
        |    {
        |      "type": "direct",
        |      "tag": "direct"
        |    }
        |  ],
        |  "route": {
        |    "default_domain_resolver": "local-dns",
        |    "rules": [
        |      {
        |        "protocol": "dns",
        |        "action": "hijack-dns"
        |      }
        |    ],
        |    "auto_detect_interface": true,
        |    "final": "proxy"
        |  }
        |}
        """.trimMargin()
    }

    // Escapes a value for use inside a JSON string literal so it cannot alter the config structure.
    private fun escapeJson(value: Any?): String = buildString {
        // A null value becomes the text "null" through toString, so it lands in the JSON as a
        // quoted string "null".
        for (c in value.toString()) {
            when {
                c == '"' -> append("\\\"")
                c == '\\' -> append("\\\\")
                c < ' ' -> append("\\u%04x".format(c.code))
                else -> append(c)
            }
        }
    }
}
