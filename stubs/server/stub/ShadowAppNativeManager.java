// Stand-in for the native library libnative (AppNativeManager), as a Robolectric shadow: it is not
// here, and its key stays hidden. Registering the shadow makes Robolectric instrument
// AppNativeManager, whose System.loadLibrary then does nothing; both calls return no key.
// Register it with @Config(shadows = ShadowAppNativeManager.class) or in robolectric.properties
// (shadows=stub.ShadowAppNativeManager).
package stub;

import android.content.res.AssetManager;

import com.teltatro.chamkasupplier.util.manager.AppNativeManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AppNativeManager.class)
public class ShadowAppNativeManager {

    @Implementation
    protected char[] copyAndDecrypt(AssetManager manager, String filename) {
        return new char[0];
    }

    @Implementation
    protected char[] decrypt(AssetManager manager, String filename) {
        return new char[0];
    }
}
