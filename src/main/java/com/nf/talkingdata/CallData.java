package com.nf.talkingdata;

import java.util.Map;

/**
 * A TalkingData request from the game, as JSON: executeName picks the action.
 */
public class CallData {
    public String executeName = "";
    public String profileId;
    public String profileName;
    public int profileType;
    /** -1 when unset. */
    public int level = -1;
    public String gameServer;
    public String eventId;
    public Map<String, Object> eventData;
}
