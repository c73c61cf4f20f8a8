package app.setup

import android.app.Application

/** App set-up that waits for consent; the steps AppStarter runs itself cover all there is. */
object AppSetup {
    fun init(application: Application) {}
}
