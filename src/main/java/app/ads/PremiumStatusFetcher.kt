/*
 * Returns the stored premium row, or a default PremiumEntity when none exists.
 */
package app.ads

import premium.PremiumEntity

class PremiumStatusFetcher(
  private val helper: AdHelperImpl
) {
  suspend operator fun invoke(): PremiumEntity {
    return helper.database.premDao().getPremium() ?: PremiumEntity()
  }
}
