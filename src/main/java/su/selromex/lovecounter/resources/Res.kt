/*
 * Groups resource access under one object whose nested objects act as receivers for extension
 * properties. Its two functions prefix a relative path with the package's composeResources folder
 * before passing it to the library.
 */
@file:OptIn(InternalResourceApi::class)

package su.selromex.lovecounter.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

object Res {
  internal object drawable
  object string
  internal object array
  internal object plurals
  internal object font

  /**
   * The path is appended unchanged, so "values/x" reads
   * composeResources/su.selromex.lovecounter.resources/values/x.
   */
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes(
      "composeResources/su.selromex.lovecounter.resources/$path")
  public fun getUri(path: String): String = getResourceUri(
      "composeResources/su.selromex.lovecounter.resources/$path")
}
