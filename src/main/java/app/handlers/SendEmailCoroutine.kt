package app.handlers

import ab.mp4u.cutpastephoto.ui.activity.SupportActivity
import android.util.Log
import android.widget.Toast
import javax.activation.DataHandler
import javax.mail.Message
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import photobackgrounderaser.objectremoval.cropphotoscut.R

/**
 * Sends the support message on a background thread, then thanks the user
 * and leaves the screen; a failed send says so and keeps the screen.
 */
class SendEmailCoroutine(
    private val activity: SupportActivity,
    private val message: String
) {

    suspend fun send() {
        // Transport.send blocks on the network, so message building and sending stay off the main
        // thread; the Toast after this block runs back on the caller's context.
        val sent = withContext(Dispatchers.IO) {
            val email = activity.emailSender
            // The subject is the app name followed by a fixed suffix.
            val subject = email.context.getString(R.string.app_name) + ": 2.1.7"
            try {
                val mimeMessage = MimeMessage(email.session)
                val source = email.MailDataSource(message.toByteArray(Charsets.UTF_8), "text/plain")
                val handler = DataHandler(source)
                mimeMessage.setSender(InternetAddress(email.senderEmail))
                mimeMessage.setSubject(subject)
                mimeMessage.setDataHandler(handler)
                if (email.recipientEmail.indexOf(',') > 0) {
                    mimeMessage.setRecipients(Message.RecipientType.TO, InternetAddress.parse(email.recipientEmail))
                } else {
                    mimeMessage.setRecipient(Message.RecipientType.TO, InternetAddress(email.recipientEmail))
                }
                Transport.send(mimeMessage)
                true
            } catch (ex: Throwable) {
                Log.d("SendEmail", "Error in sending: " + ex)
                false
            }
        }
        // A message that could not be sent keeps the form open, so the user can try again.
        if (!sent) {
            Toast.makeText(activity, activity.getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
            return
        }
        Toast.makeText(activity, activity.getString(R.string.thank_for_letter), Toast.LENGTH_SHORT).show()

        delay(0L)
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
