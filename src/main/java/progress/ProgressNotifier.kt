package progress

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.norbelia.total.R

/** A download's progress as notification 1002. */
object ProgressNotifier {
    private const val ID = 1002
    private const val CHANNEL = "download"
    private var builder: NotificationCompat.Builder? = null
    private var manager: NotificationManagerCompat? = null

    fun show(context: Context, title: String, cancelable: Boolean) {
        val manager = NotificationManagerCompat.from(context).also { manager = it }
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_LOW).setName(title).build()
        )
        builder = NotificationCompat.Builder(context, CHANNEL).setSmallIcon(R.mipmap.ic_launcher).setContentTitle(title)
            .setOngoing(!cancelable).setOnlyAlertOnce(true).setProgress(100, 0, false)
        updateProgress(0)
    }

    fun updateProgress(percent: Int) {
        val builder = builder ?: return
        if (manager?.areNotificationsEnabled() == true) manager?.notify(ID, builder.setProgress(100, percent, false).build())
    }

    fun dismiss() {
        manager?.cancel(ID)
        builder = null
    }
}
