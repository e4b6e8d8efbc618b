/*
 * Shows log items in a list filtered by level, where tapping a row toggles its selection in the
 * view model. Row lists from the view model feed the adapter. The chip group and the view model's
 * log level are kept in step both ways: a chip change sets the level, and a level change checks
 * the matching chip. One-shot destination events show a toast, a refresh event navigates up, and
 * the clear dialog asks before calling clearErrors.
 */
package com.galrelin.fishbowl.ui.error

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.error.HiltErrorListBaseFragment as BaseBindingFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.models.LogItem
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import app.databinding.ErrorListBindingBase
import java.security.InvalidParameterException

class ErrorListFragment : BaseBindingFragment<ErrorListBindingBase>() {
    override val layoutId: Int
        get() = R.layout.fragment_error_list

    private val viewModel: ErrorListViewModel by viewModels()

    private fun observeViewModel(adapter: ErrorListAdapter) {
        with(viewModel) {
            rows.observe(viewLifecycleOwner) { rows: List<ErrorListRow> ->
                adapter.submitList(rows)
            }
            logLevel.observe(viewLifecycleOwner) { level: LogLevel? ->
                val desired = levelToChipId(level)
                // Checking only when the chip differs keeps check from firing the change listener
                // and setting the same level again.
                if (binding.filterGroup.checkedChipId != desired) {
                    binding.filterGroup.check(desired)
                }
            }
            destination.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let {
                    handleDestinationEvent(it)
                }
            }
            refreshEvent.observe(viewLifecycleOwner) {
                handleNavigateUpEvent(it)
            }
        }
    }

    /**
     * A null level means no filter and maps to the All chip.
     */
    private fun levelToChipId(level: LogLevel?): Int = when (level) {
        LogLevel.CRITICAL -> R.id.filterCritical
        LogLevel.DEBUG -> R.id.filterDebug
        LogLevel.INFO -> R.id.filterInfo
        null -> R.id.filterAll
    }

    /**
     * This inverts levelToChipId, and any other id, including the All chip, turns into null.
     */
    private fun chipIdToLevel(chipId: Int): LogLevel? = when (chipId) {
        R.id.filterCritical -> LogLevel.CRITICAL
        R.id.filterDebug -> LogLevel.DEBUG
        R.id.filterInfo -> LogLevel.INFO
        else -> null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // With the view lifecycle owner set, LiveData bindings in the layout update while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        // This exposes the fragment to layout expressions.
        binding.fragment = this

        val adapter = ErrorListAdapter(this::onItemClicked)
        binding.errorList.adapter = adapter
        (binding.errorList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Every chip change passes through chipIdToLevel, including one made by the level
        // observer.
        binding.filterGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.setLogLevel(chipIdToLevel(checkedId))
        }

        observeViewModel(adapter)
    }

    private fun onItemClicked(item: LogItem) {
        viewModel.toggleSelection(item.id)
    }

    fun showClearDialog() {
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.confirmClearErrors)
            .setMessage(R.string.confirmClearErrorsDesc)
            .setPositiveButton(R.string.clear) { _, _ ->
                viewModel.clearErrors()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * The event's content is ignored, so any emission navigates up.
     */
    private fun handleNavigateUpEvent(event: Event<*>) {
        findNavController().navigateUp()
    }

    private fun handleDestinationEvent(destination: Destination) {
        // Only Screen.Toast is handled, and its data is cast to a String; any other screen throws.
        when (destination.screen) {
            Screen.Toast -> context?.let {
                Toast.makeText(it, destination.data as String, Toast.LENGTH_LONG).show()
            }

            else -> {
                throw InvalidParameterException("Can't navigate to ${destination.screen}")
            }
        }
    }
}
