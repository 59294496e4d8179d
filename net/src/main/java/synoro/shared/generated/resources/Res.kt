/*
 * Res holds one empty object per resource kind, and two helpers that turn a relative path into a
 * full one under a fixed composeResources prefix.
 */
package synoro.shared.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  public object drawable

  public object string

  public object array

  public object plurals

  public object font

  /**
   * The path is relative: "files/a.bin" is read from
   * composeResources/synoro.shared.generated.resources/files/a.bin.
   */
  @OptIn(ExperimentalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/synoro.shared.generated.resources/$path")

  /**
   * Uses the same prefix as readBytes, so "files/a.bin" resolves the same way. Unlike readBytes,
   * it does not suspend and returns a location string rather than the file's contents.
   */
  public fun getUri(path: String): String = getResourceUri("composeResources/synoro.shared.generated.resources/$path")
}
