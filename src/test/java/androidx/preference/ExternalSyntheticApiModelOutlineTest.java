/*
 * Runs under Robolectric so that the platform types built here exist on the JVM: ad-selection,
 * editor-info, region and foreground-service objects. Each static helper is checked by comparing
 * what it returns or sets against the inputs passed in. The first block covers the
 * androidx.preference class and the second the billing one. The last call is observed only through
 * the service shadow's record of its last foreground notification.
 */
package androidx.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.adservices.adselection.AdSelectionConfig;
import android.app.Notification;
import android.graphics.Region;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.work.impl.foreground.SystemForegroundService;

import com.android.billingclient.api.zzm$$ExternalSyntheticApiModelOutline0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Both $$ExternalSyntheticApiModelOutline0 classes hand their arguments on unchanged. */
@RunWith(RobolectricTestRunner.class)
public class ExternalSyntheticApiModelOutlineTest {

    @Test
    public void callsBuildThePlatformObjectsFromTheirArguments() {
        // These two calls take no input, so only a non-null result is required.
        assertNotNull(PreferenceCategory$$ExternalSyntheticApiModelOutline0.m());
        assertNotNull(PreferenceCategory$$ExternalSyntheticApiModelOutline0.m_3());
        // The ad selection id read back must be the 7 passed in. AdSelectionConfig.EMPTY only
        // fills the config argument.
        assertEquals(7, PreferenceCategory$$ExternalSyntheticApiModelOutline0.m(7, AdSelectionConfig.EMPTY).getAdSelectionId());
        // Of the two ints, only 42 is expected back, as the uid. The 41 is passed but never
        // asserted.
        assertEquals(42, PreferenceCategory$$ExternalSyntheticApiModelOutline0.m("pkg", 41, 42).getUid());
        EditorInfo editorInfo = new EditorInfo();
        String[] types = {"image/png"};
        PreferenceCategory$$ExternalSyntheticApiModelOutline0.m(editorInfo, types);
        // assertSame requires the very array instance to end up in contentMimeTypes, so a copy
        // would fail.
        assertSame(types, editorInfo.contentMimeTypes);
        Region region = new Region(0, 0, 1, 1);
        View view = new View(RuntimeEnvironment.getApplication());
        // A single-entry map yields one region, so index 0 must be that same Region object.
        assertSame(region, PreferenceCategory$$ExternalSyntheticApiModelOutline0.m(Collections.singletonMap(region, view)).getRegionAt(0));

        Uri uri = Uri.parse("content://media");
        // Uri equality compares the string forms, so an equal reparsed Uri would also pass.
        assertEquals(uri, zzm$$ExternalSyntheticApiModelOutline0.m(uri, 1).getUri());
        // The test only checks that build() returns something; no field of the result is
        // inspected.
        assertNotNull(zzm$$ExternalSyntheticApiModelOutline0.m().build());
        // get() without create() gives the service instance without running its lifecycle, which
        // is enough for its shadow to record a foreground notification.
        SystemForegroundService service = Robolectric.buildService(SystemForegroundService.class).get();
        Notification notification = new Notification();
        zzm$$ExternalSyntheticApiModelOutline0.m(service, 3, notification, 1);
        assertSame(notification, shadowOf(service).getLastForegroundNotification());
        // The 3 passed second is expected back as the notification id. The trailing 1 is not
        // asserted.
        assertEquals(3, shadowOf(service).getLastForegroundNotificationId());
    }
}
