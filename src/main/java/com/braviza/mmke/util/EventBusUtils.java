/*
 * Routes subscriber registration, unregistration and event posting through the single default
 * EventBus, checking registration first so repeated or unmatched calls are skipped.
 */
package com.braviza.mmke.util;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin wrapper over the default EventBus.
 */
public class EventBusUtils {

    private EventBusUtils() {
    }

    /**
     * Registering an already registered subscriber is skipped.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        // The check lets unregister run from any teardown path, even one where register was never
        // reached.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
