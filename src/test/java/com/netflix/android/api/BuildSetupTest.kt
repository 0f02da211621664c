/*
 * Checks under Robolectric that the app's resources are on the test classpath, by reading the app
 * name string through the application context.
 */
package com.netflix.android.api

import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BuildSetupTest {
    @Test
    fun appResourcesLoad() {
        assertEquals("Poinpy", RuntimeEnvironment.getApplication().getString(R.string.app_name))
    }
}
