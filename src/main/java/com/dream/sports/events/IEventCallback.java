/*
 * Callback contract that receives a string-keyed map of events, or the error raised instead;
 * implementations must be serializable.
 */
package com.dream.sports.events;

import java.io.Serializable;
import java.util.HashMap;

import events.Event;

public interface IEventCallback extends Serializable {

    void sendEventToDestinations(HashMap<String, Event> eventDestinations);

    void error(Throwable e);
}
