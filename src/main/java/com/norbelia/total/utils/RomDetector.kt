package com.norbelia.total.utils

import android.os.Build

/** The vendor system the device runs, from its manufacturer. */
object RomDetector {
    enum class RomType { MIUI, FLYME, OTHER }

    fun getRomType(): RomType = when (Build.MANUFACTURER.lowercase()) {
        "xiaomi" -> RomType.MIUI
        "meizu" -> RomType.FLYME
        else -> RomType.OTHER
    }
}
