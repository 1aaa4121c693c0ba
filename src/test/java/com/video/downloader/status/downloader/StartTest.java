package com.video.downloader.status.downloader;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensPermissionScreenWithoutStorage() {
        assertEquals("Activity_Permission", new AppHost().start().screenName());
    }

    @Test
    public void splashOpensHomeOnceStorageIsGranted() {
        assertEquals("Activity_Home", new AppHost().grant().start().screenName());
    }
}
