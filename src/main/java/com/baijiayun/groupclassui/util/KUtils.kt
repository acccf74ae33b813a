/*
 * Formats a count of seconds as zero-padded hours, minutes and seconds joined by colons.
 */
package com.baijiayun.groupclassui.util

object KUtils {
    fun convertTime(seconds: Long): String {
        // Hours are not wrapped at 24, so 90000 seconds gives 25:00:00.
        val h = String.format("%02d", seconds / (60 * 60))
        val m = String.format("%02d", (seconds / 60) % 60)
        val s = String.format("%02d", seconds % 60)
        return "$h:$m:$s"
    }
}
