/*
 * Launches the currency and weather screens, each through an explicit intent started from the
 * given context with no extras or flags.
 */
package com.norbelia.total.utils

import android.content.Context
import android.content.Intent
import com.norbelia.total.activity.AGCurrencyActivity
import com.norbelia.total.activity.AGWeatherComposeActivity

object FeatureNavigator {

    fun openCurrencyConverter(activity: Context) {
        activity.startActivity(Intent(activity, AGCurrencyActivity::class.java))
    }

    fun openWeatherPage(context: Context) {
        context.startActivity(Intent(context, AGWeatherComposeActivity::class.java))
    }
}
