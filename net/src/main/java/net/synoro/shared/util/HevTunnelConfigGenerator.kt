/*
 * Fills a fixed tun-to-SOCKS5 YAML template with the MTU and the SOCKS endpoint. Timeouts, stack
 * size and logging stay constant.
 */
package net.synoro.shared.util

/** Generates the YAML config for the hev socks5 tunnel. */
object HevTunnelConfigGenerator {
    fun generate(
        socksPort: Int = 10808,
        socksAddress: String = "127.0.0.1",
        tunnelMtu: Int = 1500
    ): String {
        return """
            |tunnel:
            |  mtu: $tunnelMtu
            |
            |socks5:
            |  port: $socksPort
            |  address: $socksAddress
            |  udp: 'udp'
            |
            |misc:
            |  task-stack-size: 86016
            |  connect-timeout: 10000
            |  tcp-read-write-timeout: 300000
            |  udp-read-write-timeout: 60000
            |  log-file: stderr
            |  log-level: warn
        """.trimMargin()
    }
}
