package net.synoro.shared.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  /**
   * Paths are relative to this module's resource folder: readBytes("files/a.txt") reads
   * composeResources/net.synoro.shared.resources/files/a.txt. The prefix here and in getUri must
   * stay identical.
   */
  @OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/net.synoro.shared.resources/$path")

  @OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
  public fun getUri(path: String): String = getResourceUri("composeResources/net.synoro.shared.resources/$path")

  internal object drawable

  internal object string

  internal object array

  internal object plurals

  internal object font
}
