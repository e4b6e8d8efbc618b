/*
 * Coil transformation that scales the input to fully cover the requested pixel size and draws it
 * into a new bitmap of exactly that size. Horizontal overflow is split evenly on both sides, and
 * cropType decides where the vertical overflow is cut.
 */
package com.galrelin.fishbowl.utils.imageTransformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import androidx.core.graphics.createBitmap
import coil.bitmap.BitmapPool
import coil.size.PixelSize
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.max

class CropTransformation(
	private val cropType: CropType = CropType.CENTER
) : Transformation {

	enum class CropType {
		TOP, CENTER, BOTTOM
	}

	/**
	 * Returns the top edge of the scaled image, which is zero or negative when the image is taller
	 * than the target.
	 */
	private fun calculateOffset(height: Float, scaledHeight: Float): Float = when (cropType) {
		CropType.TOP -> 0f
		CropType.CENTER -> (height - scaledHeight) / 2
		CropType.BOTTOM -> height - scaledHeight
	}

	override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
		val width: Int = (size as PixelSize).width
		val height: Int = (size as PixelSize).height
		val output: Bitmap = createBitmap(width, height, input.safeConfig())
		output.setHasAlpha(true)

		val widthScale = width / input.width.toFloat()
		val heightScale = height / input.height.toFloat()
		// The larger scale fills both dimensions. For example, a 100x100 target and a 200x400
		// input give scales 0.5 and 0.25, so 100x200 is drawn, and CENTER puts top at -50.
		val scale = max(widthScale, heightScale)
		val scaledWidth = scale * input.width
		val scaledHeight = scale * input.height
		val left = (width - scaledWidth) / 2
		val top = calculateOffset(height.toFloat(), scaledHeight)
		val destination = RectF(left, top, left + scaledWidth, top + scaledHeight)
		val canvas = Canvas(output)
		canvas.drawBitmap(input, null, destination, null)

		return output
	}

	/**
	 * Includes cropType so each crop type gets its own cache key.
	 */
	override fun key(): String = this::class.java.name + "-" + cropType

	fun Bitmap.safeConfig(): Bitmap.Config {
		return this.config ?: Bitmap.Config.ARGB_8888
	}
}
