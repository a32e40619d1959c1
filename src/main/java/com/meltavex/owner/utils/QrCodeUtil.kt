/*
 * Renders a ZXing BitMatrix into an ARGB_8888 bitmap of the same size. Set bits are painted
 * fgColor and unset bits bgColor, black on white by default.
 */
package com.meltavex.owner.utils

import android.graphics.Bitmap
import android.graphics.Color.BLACK
import android.graphics.Color.WHITE
import com.google.zxing.common.BitMatrix

object QrCodeUtil {
    fun createBitmap(matrix: BitMatrix,fgColor: Int=BLACK,bgColor: Int=WHITE): Bitmap? {
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            // Pixels are row-major, so (x, y) lands at y * width + x, matching the stride passed
            // to setPixels.
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (matrix.get(x, y)) fgColor else bgColor
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }
}
