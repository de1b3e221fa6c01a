/*
 * One static Bus is created when the class loads, and every caller gets that same instance.
 */
package zj.health.patient;

import com.squareup.otto.Bus;

/** The app's one event bus. */
public class BusProvider {
    private static final Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }
}
