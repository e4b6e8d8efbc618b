/*
 * Shows the splash screen and, once its view exists, loads the splash drawable into the bound icon
 * view through Coil's shared image loader.
 */
package com.galrelin.fishbowl.ui.splash

import android.os.Bundle
import android.view.View
import splash.HiltSplashFragment as BaseFragment
import coil.imageLoader
import coil.request.ImageRequest
import com.galrelin.fishbowl.R
import app.databinding.ImageBinding

class SplashFragment : BaseFragment<ImageBinding>() {

    override val layoutId = R.layout.fragment_splash

    fun isEnabled() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val target = binding.icon
        // enqueue returns at once, and Coil sets the image on the icon view when loading finishes.
        target.context.imageLoader.enqueue(ImageRequest.Builder(target.context)
                .data(R.drawable.splash_icon)
                .target(target)
                .build())
    }

}
