/*
 * Reads the mail settings from resources once, at construction, and builds a JavaMail session from
 * them. MailDataSource wraps a byte array as a read-only message body.
 */
package app.mail

import android.content.Context
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Properties
import javax.activation.DataSource
import javax.mail.Session
import photobackgrounderaser.objectremoval.cropphotoscut.R

/**
 * The support form's mail: a JavaMail session on the SMTP server, and the sender and recipient,
 * all from the settings in res/values/mail.xml.
 */
class EmailSender(val context: Context) {
    val senderEmail: String = context.getString(R.string.mail_sender)
    val recipientEmail: String = context.getString(R.string.mail_recipient)
    /**
     * getInstance builds a new session on each call rather than sharing the default one, so each
     * EmailSender has its own.
     */
    val session: Session = Session.getInstance(Properties().apply {
        put("mail.transport.protocol", "smtp")
        put("mail.smtp.host", context.getString(R.string.smtp_host))
        // Stored as a string because Properties.getProperty returns null for values that are not
        // strings.
        put("mail.smtp.port", context.resources.getInteger(R.integer.smtp_port).toString())
    })

    /** A message body held in memory. */
    inner class MailDataSource(private val data: ByteArray, private val type: String) : DataSource {
        override fun getContentType(): String = type

        // A new stream on each call, so the body can be read more than once.
        override fun getInputStream(): InputStream = ByteArrayInputStream(data)

        override fun getName(): String = "ByteArrayDataSource"

        override fun getOutputStream(): OutputStream = throw IOException("Not Supported")
    }
}
