/*
 * Shows the splash layout and runs splashStart for this activity in its lifecycle scope, which
 * cancels the work if the activity is destroyed first.
 */
package ab.mp4u.cutpastephoto.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.handlers.BaseAdActivity
import app.handlers.splashStart
import kotlinx.coroutines.launch
import photobackgrounderaser.objectremoval.cropphotoscut.R

/** The launcher: the onboarding the first time, Home afterwards. */
class SplashActivity : BaseAdActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        lifecycleScope.launch { splashStart(this@SplashActivity) }
    }
}
