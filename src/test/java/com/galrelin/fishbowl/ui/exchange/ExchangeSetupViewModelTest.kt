package com.galrelin.fishbowl.ui.exchange

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.TestGraph
import com.galrelin.fishbowl.api.exchange.ExchangeDataSource
import com.galrelin.fishbowl.repositories.ExchangeInformation
import com.galrelin.fishbowl.ui.observed
import com.galrelin.fishbowl.ui.until
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Exchange setup: the stored credentials fill the form, which may go on only with every field filled in. */
@RunWith(RobolectricTestRunner::class)
class ExchangeSetupViewModelTest {
    private val app = TestGraph()
    /**
     * The view model is created lazily, so it reads the credentials the test saves first.
     */
    private val vm by lazy {
        ExchangeSetupViewModel(app.settings, ExchangeDataSource(app.scope, app.settings, app.fishbowl, app.crypto), app.crypto,
            app.fishbowl.encryptedPayloadManager, app.fishbowl, app.errors)
    }

    @After
    fun close() {
        // No ViewModelStore clears this view model, so its scope is cancelled here.
        vm.viewModelScope.cancel()
        app.close()
    }

    @Test
    fun theStoredCredentialsMayGoOnAndAnEmptiedFieldIsRefused() {
        runBlocking {
            app.settings.saveExchangeInformation(ExchangeInformation("https://mail.example.com/EWS/Exchange.asmx", "room", "pw"))
        }
        val canProceed = vm.canProceed.observed()
        until { canProceed.value == true }
        // The address field shows only the host of the stored EWS URL: "mail.example.com".
        assertEquals(listOf("mail.example.com", "room", "pw"), listOf(vm.emailAddress, vm.username, vm.password).map { it.value })

        for (field in listOf<MutableLiveData<String>>(vm.emailAddress, vm.username, vm.password)) {
            val entered = field.value
            field.value = ""
            // This returns after one pass, letting the form re-check its fields before the
            // assertion.
            until { true }
            assertEquals(false, canProceed.value)
            // Restoring each field before emptying the next means only one field is ever empty.
            field.value = entered
            until { canProceed.value == true }
        }
    }
}
