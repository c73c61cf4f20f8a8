/*
 * Activity with the ActionMainBar style whose options menu is filled, handled, and shown or hidden
 * by the startup code.
 */
package com.norbelia.total.activity.base

import android.view.Menu
import android.view.MenuItem

import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.bean.ActionBarAndStatusBar.ActionMainBar

import app.startup.AppStarter

open class AGMenuAdActivity : AGComposeMainActivity() {

    /**
     * 创建选项菜单
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        AppStarter.addMenuItems(this, menu)
        // True displays the menu.
        return true
    }

    /**
     * 菜单项点击事件
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        AppStarter.onMenuItemClick(item, this)
        // Returning false lets normal menu dispatch continue after the click is handled.
        return false
    }

    /**
     * 准备选项菜单
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Runs before the menu is shown and again after invalidateOptionsMenu, as when server
        // settings arrive.
        AppStarter.updateMenuVisibility(menu)
        return true
    }

    override fun getActionBarStyle(): ActionBarAndStatusBar {
        return ActionMainBar
    }
}
