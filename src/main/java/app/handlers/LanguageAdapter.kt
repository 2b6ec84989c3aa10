/*
 * Shows a list of languages, each row with a flag drawable and its name, and marks the current
 * language as selected. The context for resources and preferences is taken when the adapter is
 * attached to a RecyclerView, so binding and the click listener depend on that attach happening
 * first. The selected row comes from the "current_locale" value in the "Locale" shared
 * preferences, or from the device default language when nothing is stored. Each bound row gets a
 * LanguageClickListener holding this adapter, the row position and the holder.
 */
package app.handlers

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.flags.FlagNames
import java.util.Locale
import photobackgrounderaser.objectremoval.cropphotoscut.R

class LanguageAdapter(
    var items: List<LangData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only in onAttachedToRecyclerView; reading it through getContext before attach throws,
     * because it is lateinit.
     */
    private lateinit var context: Context

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        context = recyclerView.context
    }

    /**
     * Inflates a row and looks up its views once, so binding only updates them.
     */
    inner class LanguageViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.fragment_item_list_dialog_list_dialog_item, parent, false)) {
        val label: TextView = itemView.findViewById<TextView>(R.id.text)
        val flagImage: ImageView = itemView.findViewById<ImageView>(R.id.langFlagImage)
        val flagContainer: FrameLayout = itemView.findViewById<FrameLayout>(R.id.langFlag)
        val itemContainer: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.fullContain)
        val selectedIndicator: ImageView = itemView.findViewById<ImageView>(R.id.select_back)

        init {
            // Clips the flag image to the frame's outline, so the flag takes the frame's shape.
            flagContainer.clipToOutline = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)


        return LanguageViewHolder(inflater, parent)
    }

    fun getContext () : Context {
        return context
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = holder as LanguageViewHolder
        val ctx = getContext()
        val flagView = viewHolder.flagImage
        // The code is trimmed before being used as a key into FlagNames.names, so stray spaces in
        // the data do not miss the lookup.
        val lang = items[i].langCode.trim()
        val name_flag = FlagNames.names.get(lang)

        // A flag name that is missing or names no drawable makes the lookup or load fail, and
        // runCatching turns any such failure into the no_flag drawable.
        val l_flag: Drawable? = kotlin.runCatching {
                ctx.resources.getDrawable(
                    ctx.resources.getIdentifier(
                        name_flag,
                        "drawable",
                        ctx.packageName
                    )
                )
            }.getOrElse { ctx.getDrawable(R.drawable.no_flag)}

        // The code "be" always shows flag_by, whatever the lookup returned.
        flagView.setImageDrawable(if(lang == "be") flagView.context.getDrawable(R.drawable.flag_by) else l_flag)
        // The "non" default stands for no stored language choice.
        val locale_lang = getContext().getSharedPreferences("Locale", Context.MODE_PRIVATE).getString("current_locale", "non")
        if (locale_lang == "non") {
            // With no stored choice, the row matching the device default language is marked
            // selected; every other row is reset, since a recycled row may carry the mark.
            if(Locale.getDefault().language == java.util.Locale(items[i].langCode.lowercase()).language){

                viewHolder.selectedIndicator.setVisibility(View.VISIBLE)
                val color = getContext().getResources().getColor(R.color.white)
                viewHolder.label.setTextColor(color)
            } else {
                viewHolder.selectedIndicator.setVisibility(View.GONE)
                viewHolder.label.setTextColor(getContext().getResources().getColor(R.color.darkViolet))
            }

        }
        else {
            // A stored choice is compared with the untrimmed item code, so a row is marked only
            // when its langCode equals the stored value exactly, including case.
            val color = if(locale_lang == "non" || items[i].langCode != locale_lang) {
                viewHolder.selectedIndicator.setVisibility(View.GONE)
                getContext().getResources().getColor(R.color.darkViolet)
            }else{
                viewHolder.selectedIndicator.setVisibility(View.VISIBLE)
                getContext().getResources().getColor(R.color.white)
            }
            viewHolder.label.setTextColor(color)
        }
        viewHolder.label.setText(items[i].langName)
        // A new listener is set on every bind, so a recycled row never keeps the position of an
        // earlier item.
        viewHolder.itemContainer.setOnClickListener(LanguageClickListener(this, i, viewHolder))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
