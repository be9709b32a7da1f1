// Stand-in for the support library's AppCompatActivity: appcompat-v7 can't be resolved here, and the
// apps call only android.app.Activity's members.
package android.support.v7.app;

import android.app.Activity;

/**
 * Plain Activity; no AppCompat features.
 */
public class AppCompatActivity extends Activity {
}
