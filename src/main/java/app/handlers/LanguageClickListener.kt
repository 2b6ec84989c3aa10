/*
 * Handles a tap on a language row: it marks that row selected, switches the app resources to the
 * chosen locale, stores the locale's language in the "Locale" preferences that LanguageAdapter
 * reads, and restarts HomeActivity. All resource and preference access goes through the adapter's
 * context, so the adapter must already be attached to its RecyclerView.
 */
package app.handlers

import ab.mp4u.cutpastephoto.ui.activity.HomeActivity
import android.content.Intent
import android.content.Context
import android.view.View
import java.util.Locale
import photobackgrounderaser.objectremoval.cropphotoscut.R

/**
 * Applies the chosen language, stores it and restarts the home screen.
 */
class LanguageClickListener(
    private val adapter: LanguageAdapter,
    private val position: Int,
    private val holder: LanguageAdapter.LanguageViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        val r = adapter.getContext().resources
        val dm = r.displayMetrics
        val conf = r.configuration
        val langCode = adapter.items[position].langCode.lowercase(Locale.ROOT)
        var chosenLocale: Locale? = Locale(langCode)
        // Both Chinese codes map to Locale.CHINA, so either choice is stored as "zh".
        if(langCode.lowercase(Locale.ROOT) == "zh-cn" || langCode.lowercase(Locale.ROOT) == "zh-tw") {
            chosenLocale = Locale.CHINA
        }
        holder.selectedIndicator.visibility = View.VISIBLE
        holder.label.setTextColor(adapter.getContext().resources.getColor(R.color.white))
        conf.setLocale(chosenLocale)
        // Only the language part is stored, so a row whose code is "zh-tw" is later marked
        // selected only if some item's code is exactly "zh".
        adapter.getContext().getSharedPreferences("Locale", Context.MODE_PRIVATE).edit().putString("current_locale", chosenLocale?.language ?: "en").apply()
        r.updateConfiguration(conf, dm)
        val intent = Intent(adapter.getContext(), HomeActivity::class.java)
        // NEW_TASK lets the start work from a non-activity context; CLEAR_TOP removes activities
        // above an existing HomeActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        adapter.getContext().startActivity(intent)

    }
}
