package sa

import app.startup.AppHolder
import com.norbelia.screen.usage.R

/** Last line of a shared text: the app it comes from. */
object ShareFooter {
    fun text(): String = "\n#" + AppHolder.application.getString(R.string.app_name)
}
