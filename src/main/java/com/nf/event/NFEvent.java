package com.nf.event;

/**
 * One message of NFNotification: the type it was pushed with and its arguments.
 */
public class NFEvent {
    public final String mType;
    public final Object[] mArgs;

    public NFEvent(String type, Object[] args) {
        mType = type;
        mArgs = args;
    }

    /**
     * The first argument as text, or "" when there is none.
     */
    public String getString() {
        return mArgs.length > 0 && mArgs[0] != null ? mArgs[0].toString() : "";
    }
}
