/*
 * Holds one lazily created PluralStringResource per plural key. Each descriptor is built only on
 * first read, then shared by the Res.plurals getters and the collector map.
 */
package su.selromex.lovecounter.resources

import org.jetbrains.compose.resources.PluralStringResource

internal object CommonMainPlurals0 {
  /**
   * Each delegate calls its matching init function once; later reads return that same instance.
   */
  val anniversary_years_together: PluralStringResource by 
      lazy { init_anniversary_years_together() }

  val days_ago_plural: PluralStringResource by 
      lazy { init_days_ago_plural() }

  val days_alive_plural: PluralStringResource by 
      lazy { init_days_alive_plural() }

  val days_alone_plural: PluralStringResource by 
      lazy { init_days_alone_plural() }

  val days_plural: PluralStringResource by 
      lazy { init_days_plural() }

  val days_together_plural: PluralStringResource by 
      lazy { init_days_together_plural() }

  val months_plural: PluralStringResource by 
      lazy { init_months_plural() }

  val years_plural: PluralStringResource by 
      lazy { init_years_plural() }
}
