/*
 * Lists LANGUAGES in a vertical RecyclerView and leaves taps to LanguageAdapter. Back goes through
 * the back dispatcher, so registered callbacks run before the activity closes.
 */
package ab.mp4u.cutpastephoto.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.handlers.LangData
import app.handlers.LanguageAdapter
import photobackgrounderaser.objectremoval.cropphotoscut.R

/** The languages the app can show; a tap applies one and restarts Home in it. */
class LanguageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        val list = findViewById<RecyclerView>(R.id.languageList)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = LanguageAdapter(LANGUAGES)
        // The dispatcher runs the registered back callbacks first and finishes the activity when
        // none handles the press.
        findViewById<android.view.View>(R.id.backButton)!!.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    companion object {
        /**
         * Each entry pairs a name written in its own language with the code passed on, for example
         * Deutsch with de. List order is display order.
         */
        val LANGUAGES = listOf(
            LangData("English", "en"),
            LangData("Español", "es"),
            LangData("Français", "fr"),
            LangData("Deutsch", "de"),
            LangData("Português", "pt"),
            LangData("Русский", "ru"),
            LangData("Беларуская", "be"),
            LangData("Italiano", "it")
        )
    }
}
