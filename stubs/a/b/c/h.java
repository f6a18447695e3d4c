// Stand-in for the support library's base activity, which reaches this project only obfuscated as
// a.b.c.h. It is a plain Activity.
package a.b.c;

import android.app.Activity;

public class h extends Activity {
}
