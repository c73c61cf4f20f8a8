/*
 * Shows one image full screen from the URI string in the "image_uri" extra, loaded by Glide into
 * the preview view, and closes on the close button.
 */
package com.norbelia.total.activity

import android.os.Bundle
import com.norbelia.total.activity.base.AGBaseBindingActivity
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.databinding.ActivityAgimagePreviewBinding
import com.norbelia.total.utils.LogUtils
import com.bumptech.glide.Glide

class AGImagePreviewActivity :
    AGBaseBindingActivity<ActivityAgimagePreviewBinding>(ActivityAgimagePreviewBinding::inflate) {

    private val tag = "AGImagePreviewActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.closeButton.setOnClickListener { onCloseClicked() }

        // Without the extra nothing is loaded, and only the close button works.
        intent.getStringExtra("image_uri")?.let { uriString ->
            try {
                // Only an OutOfMemoryError thrown while the request is set up is caught and
                // logged; other throwables propagate.
                loadImage(uriString)
            } catch (e: OutOfMemoryError) {
                LogUtils.logDebugWithTag(tag, "内存溢出")
            }
        }
    }

    override fun getActionBarStyle(): ActionBarAndStatusBar {
        return ActionBarAndStatusBar.FullScreen
    }


    private fun onCloseClicked() {
        finish()
    }

    private fun loadImage(uriString: String) {
        // Glide.with(this) ties the request to this activity's lifecycle.
        Glide.with(this)
            .load(uriString)
            .into(binding.previewImage)
    }
}
