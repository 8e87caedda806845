/*
 * Starts the version install service with a download url against the test backend. It checks that
 * the service ends by starting an install view intent for an APK. The file, cydx.apk in the app's
 * external downloads folder, must hold the body the backend served.
 */
package com.wf.cydx.service;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

import static com.wf.cydx.TestSupport.await;
import static com.wf.cydx.TestSupport.forgetFileProviderRoots;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VersionInstallServiceTest {

    @Test
    public void downloadsTheGivenUrlThenAsksToInstallIt() throws Exception {
        BackendServer.start();
        forgetFileProviderRoots();
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        Intent start = new Intent(app, VersionInstallService.class)
                .putExtra("url", "http://api.school.example:8070/app/download/app.apk");
        // create followed by startCommand with flags 0 and start id 1 runs the service the way a
        // started service is run.
        Robolectric.buildService(VersionInstallService.class, start).create().startCommand(0, 1);

        Intent[] install = new Intent[1];
        // The one-slot array keeps the polled intent, since a lambda can only capture an
        // effectively final local.
        await(() -> (install[0] = shadowApp.getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "cydx.apk");
        assertEquals("APK", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }
}
