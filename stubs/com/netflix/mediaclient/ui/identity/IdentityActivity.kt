// TEMPORARY, on branch i8 only: lets the profiles gate compile until issue 13 lands the real
// IdentityActivity (src/main/java/com/netflix/mediaclient/ui/identity). Delete at that merge.
package com.netflix.mediaclient.ui.identity
import android.app.Activity
class IdentityActivity { companion object { fun startIdentityCreationActivity(activity: Activity) {} } }
