// Stand-in for the navigation SDK: the guidance screen's state machine; keeps the events it ran.
package com.baidu.navisdk.ui.routeguide.fsm;

import java.util.ArrayList;

public class RouteGuideFSM {
    private static final RouteGuideFSM INSTANCE = new RouteGuideFSM();
    public final ArrayList<String> events = new ArrayList<>();

    public static RouteGuideFSM getInstance() { return INSTANCE; }

    public void run(String event) {
        events.add(event);
    }
}
