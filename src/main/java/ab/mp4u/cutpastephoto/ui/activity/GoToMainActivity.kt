/*
 * Shows either the editor's new composition or a picture saved earlier, and sets up the buttons
 * that case needs. Both images come from MainEditActivity's static fields, so they must be set
 * before this screen opens. saveImage launches in lifecycleScope, which cancels the work when the
 * activity is destroyed. Navigator leaves for Home.
 */
package ab.mp4u.cutpastephoto.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.handlers.BaseAdActivity
import app.handlers.EditOrHomeClickListener
import app.handlers.GoToMainSaveBitmapCoroutine
import app.handlers.MainScreenClickListener
import app.handlers.NavClickListener
import app.handlers.ShareImageClickListener
import databinding.ActivityGoToMainBinding
import editmode.EditModeState
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin

/**
 * The result screen. Opened by the editor's save, it shows the composition with the PNG and JPEG
 * options; opened from Home (extras image_path and check_layout), it shows that saved picture with
 * share, delete and edit.
 */
class GoToMainActivity : BaseAdActivity() {
    lateinit var binding: ActivityGoToMainBinding

    /**
     * Resolved on first use. It is the same single EditModeState that Home gets from Koin.
     */
    val editModeState: EditModeState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<EditModeState>(EditModeState::class, null, null)
    }

    /** Returns to a fresh Home, after a delete. */
    val navigator = Navigator()

    inner class Navigator {
        fun navigate() {
            val intent = Intent(this@GoToMainActivity, HomeActivity::class.java)
            // CLEAR_TOP closes the activities above an existing Home, and finish ends this one
            // too.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoToMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAd()
        val savedPath = intent.getStringExtra("image_path")
        // Both extras are needed. check_layout true without image_path falls back to the editor
        // mode, which also keeps savedPath!! below from failing.
        val fromHome = intent.getBooleanExtra("check_layout", false) && savedPath != null
        binding.backButton.setOnClickListener(NavClickListener(this, 2))
        binding.homeButton.setOnClickListener(EditOrHomeClickListener(false, this))
        if (fromHome) {
            // let skips loading when currentImageUri is null and leaves the image empty.
            MainEditActivity.currentImageUri?.let { binding.resultImage.setImageBitmap(getService().loadBitmap(it)) }
            binding.saveButton.visibility = View.GONE
            binding.shareButton.setOnClickListener(ShareImageClickListener(savedPath!!, this))
            binding.deleteButton.setOnClickListener(MainScreenClickListener(this, 1))
            binding.editButton.setOnClickListener(EditOrHomeClickListener(true, this))
        } else {
            // MainEditActivity.saveImage sets editBitmap before it starts this screen. A null
            // bitmap shows nothing.
            binding.resultImage.setImageBitmap(MainEditActivity.editBitmap)
            binding.shareButton.visibility = View.GONE
            binding.deleteButton.visibility = View.GONE
            binding.editButton.visibility = View.GONE
            binding.saveButton.setOnClickListener(NavClickListener(this, 1))
            binding.savePng.setOnClickListener(NavClickListener(this, 0))
            binding.saveJpeg.setOnClickListener(MainScreenClickListener(this, 0))
        }
    }

    fun saveImage(format: Bitmap.CompressFormat) {
        lifecycleScope.launch { GoToMainSaveBitmapCoroutine(this@GoToMainActivity, format) }
    }
}
