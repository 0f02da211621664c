// TEMPORARY LOCAL STAND-IN, NEVER COMMITTED (issue 13 brings the real one)
package com.netflix.mediaclient.ui.identity
import android.app.Activity
class IdentityActivity { companion object { fun startIdentityCreationActivity(activity: Activity) {} } }
