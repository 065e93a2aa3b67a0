/*
 * Checks NFBundle's typed puts, its JSON output and its pooling, plus OhaService's md5 hex output,
 * without starting the app.
 */
package com.nf.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.nf.notification.NFNotification;
import com.nf.ohayoo.OhaService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    @Test
    public void putBundleTypesByTheKeySuffix() {
        NFBundle nfBundle = NFBundle.Create("name", "Ann");
        // The type suffix is cut from the key and the text is parsed to that type, so "score_int"
        // becomes the int 5 under "score".
        nfBundle.putBundle("score_int", "5");
        // 9000000000 is beyond the int range, so it needs the _long suffix.
        nfBundle.putBundle("coins_long", "9000000000");
        nfBundle.putBundle("rate_double", "0.5");
        nfBundle.putBundle("vip_bool", "true");
        Bundle bundle = nfBundle.bundle();
        assertEquals(5, bundle.getInt("score"));
        assertEquals(9000000000L, bundle.getLong("coins"));
        assertEquals(0.5, bundle.getDouble("rate"), 0);
        assertEquals(true, bundle.getBoolean("vip"));
        assertEquals("Ann", nfBundle.getMap().get("name"));
        // Typed values go only into the Bundle; the map keeps just the plain string entries.
        assertNull(nfBundle.getMap().get("score"));

        NFBundle json = NFBundle.Create("a", "1");
        assertEquals("{\"a\":\"1\"}", json.toBundleJson());
    }

    @Test
    public void autoBundlesReturnToThePoolAfterDelivery() {
        NFBundle auto = NFBundle.CreateAuto("event", "open");
        NFNotification.Push("Umeng_Event", "LogEvent_NFBundle", "open", auto);
        // An auto bundle is released once Push has delivered it, so its Bundle is gone.
        assertNull(auto.bundle());
        NFBundle reused = NFBundle.Create();
        // The next Create reuses the released instance, emptied.
        assertSame(auto, reused);
        assertEquals(0, reused.bundle().size());
    }

    @Test
    public void md5KeepsLeadingZeros() {
        // The second byte of this digest is 0x01, so each byte must be padded to two hex digits to
        // give all 32 characters.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", new OhaService().md5("abc"));
    }
}
