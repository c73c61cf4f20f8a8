package httpheaders

import app.startup.AppHolder

/** The address the app is shared by (as a link and as a QR code): its download page. */
object UrlHolder {
    fun getUrl(): String = "https://apps.example/#/detail/" + AppHolder.getApplication().packageName
}
