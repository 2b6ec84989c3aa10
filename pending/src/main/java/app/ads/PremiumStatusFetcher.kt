package app.ads

import app.premium.PremiumStatus

class PremiumStatusFetcher(
  private val helper: AdHelperImpl
) {
  suspend operator fun invoke(): PremiumStatus {
    // A missing row falls back to the default status, so this never returns null.
    return helper.database.premiumDao().getStatus() ?: PremiumStatus()
  }
}
