/*
 * Data binding adapters that load images into an ImageView with the Coil image loader, or set a
 * local drawable with a tint. The URL adapters build an ImageRequest that targets the view and
 * enqueue it on the context's shared loader, so loading is asynchronous and the view is filled
 * when the request completes. They differ in the fallback data they use and in the transformation
 * or placeholder they apply.
 */
package com.galrelin.fishbowl.utils.bindings

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.imageTransformations.CropTransformation
import coil.Coil as ImageLoaders
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation as ImageTransformation

object ImageViewBindingAdapter {

    @BindingAdapter(value = ["app:image_url"], requireAll = false)
    @JvmStatic
    fun loadImage(iv: ImageView, url: String?) {
        // A null URL enqueues nothing and leaves the current image in place; an empty string is
        // still sent as request data.
        url?.let {
            ImageLoaders.imageLoader(iv.context)
                .enqueue(
                    ImageRequest.Builder(iv.context)
                        .data(url)
                        .target(iv)
                        .apply { transformations(CropTransformation()) }
                        .build()
                )
        }
    }

    @BindingAdapter(value = ["app:image_url", "app:placeholder_image_url"], requireAll = false)
    @JvmStatic
    fun loadImageWithPlaceholder(iv: ImageView, url: String?, placeholder: String?) {
        // When the URL is null or empty, the placeholder string becomes the request data itself,
        // so it is loaded the same way and cropped to a circle.
        val imageUrl = when {
            url.isNullOrEmpty().not() -> url
            else -> placeholder
        }

        ImageLoaders.imageLoader(iv.context)
            .enqueue(
                ImageRequest.Builder(iv.context)
                    .data(imageUrl)
                    .target(iv)
                    .apply { transformations(ImageTransformation()) }
                    .build()
            )
    }

    @BindingAdapter(value = ["app:image_url", "app:placeholder_image_resource"], requireAll = false)
    @JvmStatic
    fun loadImageWithResourcePlaceholder(iv: ImageView, url: String?, placeholder: String?) {
        val imageUrl = when {
            url.isNullOrEmpty().not() -> url
            else -> placeholder
        }

        ImageLoaders.imageLoader(iv.context)
            .enqueue(
                ImageRequest.Builder(iv.context)
                    .data(imageUrl)
                    .target(iv)
                    .apply { placeholder(R.drawable.ic_a1_logo_icon_white) }
                    .build()
            )
    }

    @BindingAdapter(value = ["app:image_drawable", "app:icon_tint_color"], requireAll = false)
    @JvmStatic
    fun setImageWithColorFilter(view: ImageView, localResource: Drawable, colorFilter: String?) {
        // SRC_IN paints the colour over the drawable's opaque pixels and keeps their alpha, which
        // gives a flat tint; a null colour falls back to white.
        view.colorFilter =
            PorterDuffColorFilter(Color.parseColor(colorFilter ?: "#FFFFFF"), PorterDuff.Mode.SRC_IN)
        view.setImageDrawable(localResource)
    }
}
