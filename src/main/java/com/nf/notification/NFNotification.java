package com.nf.notification;

import com.nf.event.NFEvent;
import com.nf.util.NFBundle;
import com.nf.util.NFDebug;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-process message bus: Push(name, …) calls every method subscribed to name.
 */
public class NFNotification {
    private static final Map<String, List<Object[]>> mSubscribers = new HashMap<>();

    /**
     * Subscribes target's method methodName(NFEvent), private ones included, to name. A method is
     * subscribed once: a later target of the same class takes the place of the earlier one, so a
     * recreated activity or application is not called twice.
     */
    public static void Subscribe(String name, Object target, String methodName) {
        Method method = null;
        for (Class<?> c = target.getClass(); c != null && method == null; c = c.getSuperclass()) {
            try {
                method = c.getDeclaredMethod(methodName, NFEvent.class);
            } catch (NoSuchMethodException ignored) {
            }
        }
        if (method == null) {
            NFDebug.LogE("NFNotification " + name + ": " + target.getClass().getName() + "." + methodName + "(NFEvent) not found");
            return;
        }
        method.setAccessible(true);
        final Method found = method;
        synchronized (mSubscribers) {
            List<Object[]> list = mSubscribers.computeIfAbsent(name, k -> new ArrayList<>());
            list.removeIf(s -> s[1].equals(found));
            list.add(new Object[]{target, found});
        }
    }

    /**
     * Calls every subscriber of name with an NFEvent of the type and arguments. An NFBundle made
     * with CreateAuto is recycled once all have had it.
     */
    public static void Push(String name, String type, Object... args) {
        PushGetString(name, type, args);
        for (Object arg : args) {
            if (arg instanceof NFBundle && ((NFBundle) arg).isAutoRecycling) {
                ((NFBundle) arg).recycle();
            }
        }
    }

    /**
     * Like Push, and returns the first String a subscriber answers, or "" when none does.
     */
    public static String PushGetString(String name, String type, Object... args) {
        List<Object[]> list;
        synchronized (mSubscribers) {
            list = new ArrayList<>(mSubscribers.getOrDefault(name, new ArrayList<>()));
        }
        String result = null;
        for (Object[] subscriber : list) {
            try {
                Object answer = ((Method) subscriber[1]).invoke(subscriber[0], new NFEvent(type, args));
                if (result == null && answer instanceof String) {
                    result = (String) answer;
                }
            } catch (Exception e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                NFDebug.LogE("NFNotification " + name + ": " + cause);
            }
        }
        return result == null ? "" : result;
    }
}
