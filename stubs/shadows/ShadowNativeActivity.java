// Stand-in for NativeActivity's native library under Robolectric: onCreate runs Activity.onCreate alone.
package shadows;

import android.app.*;
import android.os.Bundle;

import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(NativeActivity.class)
public class ShadowNativeActivity extends ShadowActivity {
    @RealObject
    NativeActivity real;

    @Implementation
    protected void onCreate(Bundle state) {
        // Unlike NativeActivity, no native library is loaded here.
        Shadow.directlyOn(real, Activity.class, "onCreate", ClassParameter.from(Bundle.class, state));
    }
}
