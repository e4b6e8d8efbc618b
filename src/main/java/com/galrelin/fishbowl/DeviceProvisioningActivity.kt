/*
 * Answers the two Android device-owner provisioning requests: a provisioning-mode query gets a
 * fully managed reply, and the policy-compliance step saves any token from the admin extras, runs
 * configureAsHomeLauncher and reports success. Every branch sets a result and calls finish within
 * onCreate.
 */
package com.galrelin.fishbowl

import android.app.admin.DevicePolicyManager
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.app.AppCompatActivity
import com.galrelin.fishbowl.utils.ProvisioningTokenStore
import com.galrelin.fishbowl.utils.configureAsHomeLauncher
import timber.log.Timber as Log

class DeviceProvisioningActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when (intent.action) {
            // The platform reads EXTRA_PROVISIONING_MODE from the returned intent, so replying
            // RESULT_OK with fully managed selects device-owner setup rather than a work profile.
            DevicePolicyManager.ACTION_GET_PROVISIONING_MODE -> {
                Log.i("Provisioning mode requested — returning fully managed device")
                val result = Intent().apply {
                    putExtra(
                        DevicePolicyManager.EXTRA_PROVISIONING_MODE,
                        DevicePolicyManager.PROVISIONING_MODE_FULLY_MANAGED_DEVICE
                    )
                }
                setResult(RESULT_OK, result)
                finish()
            }
            DevicePolicyManager.ACTION_ADMIN_POLICY_COMPLIANCE -> {
                Log.i("Admin policy compliance check — provisioning complete")

                // Save provisioning token from admin extras bundle
                val adminExtras = intent.getParcelableExtra<PersistableBundle>(
                    DevicePolicyManager.EXTRA_PROVISIONING_ADMIN_EXTRAS_BUNDLE
                )
                val token = adminExtras?.getString("fishbowl_provisioning_token")
                // A missing extras bundle, a missing key or an empty string all skip saving, yet
                // compliance still reports RESULT_OK.
                if (!token.isNullOrEmpty()) {
                    Log.i("Provisioning token found in admin extras bundle (policy compliance)")
                    ProvisioningTokenStore.saveToken(this, token)
                }

                configureAsHomeLauncher(this)
                setResult(RESULT_OK)
                finish()
            }
            else -> {
                Log.w("Unexpected provisioning intent action: ${intent.action}")
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }
}
