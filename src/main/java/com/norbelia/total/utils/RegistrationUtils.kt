package com.norbelia.total.utils

/** Which registration number the about page shows when both are configured. */
object RegistrationUtils {
    /** Nothing configures the alias as preferred, so the main number is shown. */
    fun useAlias(): Boolean = false
}
