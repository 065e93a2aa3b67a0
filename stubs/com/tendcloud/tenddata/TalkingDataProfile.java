// Replacement for the TalkingData SDK's player profile (not served): it holds what it is given.
package com.tendcloud.tenddata;

/**
 * Only stores what its setters receive, and toString is how TalkingDataSDK's log lines print it.
 */
public class TalkingDataProfile {
    private String mName;
    private TalkingDataProfileType mType;
    private Object mProperty1;
    private Object mProperty2;

    public static TalkingDataProfile createProfile() {
        return new TalkingDataProfile();
    }

    public void setName(String name) {
        mName = name;
    }

    public void setType(TalkingDataProfileType type) {
        mType = type;
    }

    public void setProperty1(Object value) {
        mProperty1 = value;
    }

    public void setProperty2(Object value) {
        mProperty2 = value;
    }

    @Override
    public String toString() {
        return "{name=" + mName + ", type=" + mType + ", property1=" + mProperty1 + ", property2=" + mProperty2 + "}";
    }
}
