package com.nf.talkingdata;

import static org.junit.Assert.assertEquals;

import com.nf.notification.NFNotification;
import com.nf.supertyper.StartedApp;
import com.tendcloud.tenddata.TalkingDataSDK;

import org.junit.Test;

import java.util.List;

public class TalkingDataManagerTest extends StartedApp {
    /** Relays one request as the game sends it, and returns what TalkingData was sent for it. */
    private static String relay(String json) {
        int before = logs(TalkingDataSDK.TAG).size();
        NFNotification.Push("TalkingData_customMethod", "", json);
        List<String> sent = logs(TalkingDataSDK.TAG);
        // Null when no new line was logged; otherwise the newest line.
        return sent.size() == before ? null : sent.get(sent.size() - 1);
    }

    @Test
    public void gameRequestsReachTalkingData() throws Exception {
        start();
        // profileType 3 is logged as QQ, and register also logs an invitation with the profile
        // name.
        assertEquals("onRegister p1 {name=Ann, type=QQ, property1=5, property2=s2} invitation=Ann",
                relay("{\"executeName\":\"onRegister\",\"profileId\":\"p1\",\"profileName\":\"Ann\",\"profileType\":3,\"level\":5,\"gameServer\":\"s2\"}"));
        assertEquals("onLogin p1 {name=Ann, type=ANONYMOUS, property1=6, property2=s2}",
                relay("{\"executeName\":\"onLogin\",\"profileId\":\"p1\",\"profileName\":\"Ann\",\"profileType\":8,\"level\":6,\"gameServer\":\"s2\"}"));
        // updateProfile is logged as onProfileUpdate; a missing profileName shows as null.
        assertEquals("onProfileUpdate {name=null, type=TYPE10, property1=9, property2=s3}",
                relay("{\"executeName\":\"updateProfile\",\"profileType\":20,\"level\":9,\"gameServer\":\"s3\"}"));
        // Without any profile fields, updateProfile sends nothing.
        assertEquals(null, relay("{\"executeName\":\"updateProfile\"}"));
        // The eventData object becomes the data map, and the value defaults to 0.0.
        assertEquals("onEvent buy value=0.0 data={item=sword}",
                relay("{\"executeName\":\"onEvent\",\"eventId\":\"buy\",\"eventData\":{\"item\":\"sword\"}}"));
        // initData repeats exactly the init line from startup.
        assertEquals("init appId=SupertyperTalkingDataAppId channel=ohayoo custom=", relay("{\"executeName\":\"initData\"}"));
        // This notification takes the event id as a plain string and sends it with null data.
        NFNotification.Push("TalkingData_OnEvent", "", "level_up");
        List<String> sent = logs(TalkingDataSDK.TAG);
        assertEquals("onEvent level_up value=0.0 data=null", sent.get(sent.size() - 1));
    }
}
