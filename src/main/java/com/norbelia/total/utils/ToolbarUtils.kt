/*
 * Installs a Toolbar as an activity's support action bar, with an optional title and an optional
 * up button that triggers the activity's back handling. Both public variants funnel into
 * setupToolbar, passing either a resolved string resource or an empty title.
 */
package com.norbelia.total.utils

import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

object ToolbarUtils {

    // -------------------------- Toolbar --------------------------
    fun setupToolbarWithResource(
        activity: AppCompatActivity,
        stringResId: Int,
        mToolBar: Toolbar,
        showHomeAsUp: Boolean = true
    ) {
        val string = activity.getString(stringResId)
        setupToolbar(activity, string, mToolBar, showHomeAsUp)
    }

    fun setupToolbarWithoutTitle(
        activity: AppCompatActivity,
        mToolBar: Toolbar,
        showHomeAsUp: Boolean
    ) {
        // An empty title does not clear the toolbar, so its existing title is kept.
        setupToolbar(activity, "", mToolBar, showHomeAsUp)
    }

    fun setupToolbar(
        activity: AppCompatActivity,
        title: String,
        toolBar: Toolbar,
        showHomeAsUp: Boolean = true
    ) {
        if (!TextUtils.isEmpty(title)) {
            toolBar.title = title
        }
        activity.setSupportActionBar(toolBar)

        // setup navigation listener
        if (showHomeAsUp) {
            activity.supportActionBar?.setHomeButtonEnabled(true)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            toolBar.setNavigationOnClickListener { view -> navigateBackOnClick(activity, view) }
        } else {
            activity.supportActionBar?.setHomeButtonEnabled(false)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    private fun navigateBackOnClick(activity: AppCompatActivity, view: View) {
        // Up taps behave like the system back action.
        activity.onBackPressed()
    }

}
