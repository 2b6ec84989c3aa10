/*
 * Holds the support form: three topic flags, a lazily built mail sender, and click listeners bound
 * to this activity by an index. The listeners read and change that state.
 */
package ab.mp4u.cutpastephoto.ui.activity

import android.os.Bundle
import app.handlers.BaseAdActivity
import app.handlers.SupportClickListener
import app.handlers.SupportToggleListener
import app.mail.EmailSender
import databinding.ActivitySupportBinding

/** The support form: tags, the user's e-mail and message, sent by mail. */
class SupportActivity : BaseAdActivity() {
    lateinit var binding: ActivitySupportBinding

    /**
     * Plain public fields, so the listener classes can read and flip the flags directly.
     */
    @JvmField
    var appNotWorkingSelected = false

    @JvmField
    var difficultToUseSelected = false

    @JvmField
    var tooMuchAdsSelected = false

    /**
     * Built on first use with the application context, so a screen that sends nothing never
     * creates it.
     */
    val emailSender: EmailSender by lazy { EmailSender(applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener(SupportToggleListener(this, 0))
        binding.difficultToUseButton.setOnClickListener(SupportToggleListener(this, 1))
        binding.tooMuchAdsButton.setOnClickListener(SupportToggleListener(this, 2))
        binding.appNotWorkingButton.setOnClickListener(SupportClickListener(this, 1))
        binding.sendButton.setOnClickListener(SupportClickListener(this, 0))
    }
}
