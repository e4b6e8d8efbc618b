/*
 * Shows the welcome screen, binds it to a view model, and turns one address inside the welcome
 * text into a bold, colored, tappable link that opens an email draft. Navigation requests arrive
 * as events from the view model's destinations stream and are routed by a companion helper to
 * either a server screen or a web page. The support link is built after the binding and observer
 * are set up.
 */
package com.galrelin.fishbowl.ui.welcome

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import welcome.WelcomeHiltFragment as BaseFragment
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.navigateTo
import com.galrelin.fishbowl.utils.openUrl
import app.databinding.WelcomeBinding
import java.security.InvalidParameterException

class WelcomeFragment : BaseFragment<WelcomeBinding>() {

    override val layoutId = R.layout.fragment_welcome

    private val viewModel: WelcomeViewModel by viewModels()

    /**
     * Does nothing if the fragment has no context, leaving the view's text unchanged.
     */
    private fun setupSupportLink(tv: TextView) {
        context?.let {
            val sb = SpannableStringBuilder(it.getString(R.string.welcome_support))
            // The clickable, bold and color spans all cover exactly the address characters, from
            // its first index to start plus its length.
            val supportLabelStart = sb.indexOf("support@talkroom-app.example")
            val supportLabelEnd = supportLabelStart + "support@talkroom-app.example".length
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {

                    // SENDTO with a bare mailto URI limits the chooser to email apps, and the
                    // extras fill in the recipient and subject.
                    val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:")
                        putExtra(Intent.EXTRA_EMAIL, arrayOf("support@talkroom-app.example"))
                        putExtra(Intent.EXTRA_SUBJECT, "Talkroom Support Request")
                    }

                    // The draft only opens when the fragment is attached and some app can handle
                    // the intent, so otherwise a tap does nothing.
                    if (activity != null) {
                        if (emailIntent.resolveActivity(requireActivity().packageManager) != null) {
                            startActivity(emailIntent)
                        }
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Drops the default link underline, while bold weight and the color span still
                    // mark the link.
                    ds.isUnderlineText = false
                }
            }
            sb.setSpan(
                clickableSpan,
                supportLabelStart,
                supportLabelEnd,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            sb.setSpan(
                StyleSpan(Typeface.BOLD),
                supportLabelStart,
                supportLabelEnd,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            val typedValue = TypedValue()
            // Passing true resolves theme references, so data holds the final color value.
            it.theme.resolveAttribute(
                R.attr.colorOnSecondary,
                typedValue,
                true
            )
            val color: Int = typedValue.data

            sb.setSpan(
                ForegroundColorSpan(color),
                supportLabelStart,
                supportLabelEnd,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            tv.text = sb
            // LinkMovementMethod lets the ClickableSpan receive taps, and a transparent highlight
            // hides the press tint.
            tv.movementMethod = LinkMovementMethod.getInstance()
            tv.highlightColor = Color.TRANSPARENT
        }
    }

    private fun observeEvents() {
        // Observing with the view's lifecycle stops delivery once the view is destroyed.
        viewModel.destinations.observe(
            viewLifecycleOwner
        ) { event: Event<Destination> ->
            handleNavigation(this, event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        observeEvents()

        val welcomeText: TextView = view.findViewById(R.id.tv_welcome_text)
        setupSupportLink(welcomeText)
    }

    companion object {

        /**
         * The server navigation action is built once and reused for every server event.
         */
        private val serverAction = WelcomeFragmentDirections.actionToServer()

        private fun handleNavigation(
            fragment: WelcomeFragment,
            event: Event<Destination>
        ) {
            // When getContentIfNotHandled returns null, nothing happens.
            event.getContentIfNotHandled()?.let {
                when (it.screen) {
                    Screen.Server -> fragment.navigateTo(serverAction)
                    // Web destinations must carry a String URL in data, and any other screen
                    // throws.
                    Screen.Web -> fragment.openUrl(it.data as String)
                    else -> throw InvalidParameterException("Can't navigate to ${it.screen}")
                }
            }
        }
    }
}
