/*
 * Holds one parsed VLESS server entry; toSummary renders it as one line such as "host:443 [tls]
 * flow=".
 */
package net.synoro.shared.data.model

data class VlessConfig(
    val address: String,
    val port: Int,
    val uuid: String,
    val publicKey: String,
    val shortId: String,
    val sni: String,
    val flow: String,
    val security: String,
    val allowInsecure: Boolean,
    val name: String,
) {
    fun toSummary(): String = "$address:$port [$security] flow=$flow"
}
