// Stand-in for the native-library loading of Fresco (SoLoader), as a Robolectric shadow: Android's
// .so files cannot be loaded here, so init puts SoLoader in its own test mode, which looks for none.
// Register it with @Config(shadows = ShadowSoLoader.class) or in robolectric.properties
// (shadows=stub.ShadowSoLoader).
package stub;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    protected static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
