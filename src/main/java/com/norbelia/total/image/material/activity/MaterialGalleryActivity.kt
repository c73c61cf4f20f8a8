/*
 * Lists the device's images or videos, newest first, in a three-column grid and returns the chosen
 * ones to the caller. onCreate reads the video, max, radio and title extras, queries MediaStore
 * through scan, and builds the layout in code. In radio mode a tap finishes at once with that
 * item. Otherwise taps toggle entries in picked, which drives both the dimmed tiles and the done
 * button. finishWith puts the list under RESULT and closes the screen.
 */
package com.norbelia.total.image.material.activity

import android.content.ContentUris
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.norbelia.total.R
import com.norbelia.total.image.gallery.entity.ScanEntity

/**
 * The device's images or videos from MediaStore in a grid. A tap picks (radio) or toggles an
 * item up to the maximum; "done" returns the picked items under [RESULT].
 */
class MaterialGalleryActivity : AppCompatActivity() {
    /**
     * Keeps the order of selection, so the result lists items in the order they were tapped;
     * membership uses ScanEntity's data-class equality.
     */
    private val picked = ArrayList<ScanEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras: images, at most 1 item, radio mode.
        val video = intent.getBooleanExtra("video", false)
        val max = intent.getIntExtra("max", 1)
        val radio = intent.getBooleanExtra("radio", true)
        val items = scan(video)
        // Each tile is a square a third of the screen width; 1080 px wide gives 360 px tiles.
        val size = resources.displayMetrics.widthPixels / 3
        val done = Button(this).apply {
            text = getString(R.string.gallery_done, 0, max)
            isEnabled = false
            setOnClickListener { finishWith(picked) }
        }
        val grid = GridView(this)
        grid.numColumns = 3
        grid.adapter = object : BaseAdapter() {
            override fun getCount() = items.size
            override fun getItem(position: Int) = items[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
                ((convertView as? ImageView) ?: ImageView(this@MaterialGalleryActivity).apply {
                    layoutParams = AbsListView.LayoutParams(size, size)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }).also {
                    // Picked tiles are drawn at 40% opacity; the check runs on every bind, so
                    // notifyDataSetChanged refreshes them.
                    it.alpha = if (items[position] in picked) 0.4f else 1f
                    Glide.with(it).load(items[position].uri).into(it)
                }
        }
        grid.setOnItemClickListener { _, _, position, _ ->
            val item = items[position]
            if (radio) return@setOnItemClickListener finishWith(listOf(item))
            // A second tap removes the item; a new item is added only while below max, so a tap
            // past the limit changes nothing.
            if (!picked.remove(item) && picked.size < max) picked.add(item)
            done.text = getString(R.string.gallery_done, picked.size, max)
            done.isEnabled = picked.isNotEmpty()
            (grid.adapter as BaseAdapter).notifyDataSetChanged()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            fitsSystemWindows = true
            addView(TextView(this@MaterialGalleryActivity).apply { text = intent.getStringExtra("title") })
            addView(TextView(this@MaterialGalleryActivity).apply {
                setText(R.string.gallery_empty)
                visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            })
            addView(grid, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            if (!radio) addView(done)
        })
    }

    private fun scan(video: Boolean): List<ScanEntity> {
        val uri = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
        // Rows come back newest first by DATE_ADDED; a null cursor gives an empty list, which
        // shows the empty message.
        return contentResolver.query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")?.use { c ->
            List(c.count) {
                c.moveToNext()
                // The DATA column can be null, and then the path is stored as an empty string.
                ScanEntity(ContentUris.withAppendedId(uri, c.getLong(0)).toString(), c.getString(1) ?: "", video)
            }
        } ?: emptyList()
    }

    private fun finishWith(entities: List<ScanEntity>) {
        // The list is copied into an ArrayList because putExtra needs a Serializable, which the
        // List interface is not.
        setResult(RESULT_OK, Intent().putExtra(RESULT, ArrayList(entities)))
        finish()
    }

    companion object {
        const val RESULT = "gallery_result"
    }
}
