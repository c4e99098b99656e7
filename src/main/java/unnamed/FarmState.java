/*
 * Shared crop list; reset installs a new empty Vector instead of clearing.
 */
package unnamed;

import java.util.Vector;

final class FarmState {
    static Vector crops = new Vector();

    static void reset() {
        crops = new Vector();
    }
}
