/*
 * Keeps one registration with the engine's GNSS manager for a set of subscribers. It adds itself
 * as a navigation listener when the first entry appears and removes itself when the set empties,
 * tracking this in the inherited active flag. Each navigation or status event it receives goes to
 * dispatchChange, and each subscriber callback is wrapped in a ListenerDispatcher.
 */
package gnss;

import gnssapi.GnssManager;
import gnssapi.GnssNavigationListener;

import app.observer.ListenerEntry;
import app.observer.ListenerSet;
import app.security.SecuritySdk;
import bluetooth.ListenerDispatcher;
import callbacks.Subscription;

import com.amap.location.support.bean.gnss.AmapGnssNavigation;

import core.LocationEngineProvider;

public final class GnssListener extends ListenerSet implements GnssNavigationListener {

    // Registers with the GNSS manager while entries exist and unregisters once the last one is gone.
    @Override
    public final void onEntriesChanged() {
        GnssManager gnssManager;
        GnssNavigationListener gnssNavigationListener;
        if (size() > 0 && !active) {
            gnssManager = (GnssManager) LocationEngineProvider.engine.getGnssManager();
            gnssNavigationListener = this;
            // active takes the result of addListener, so a refused registration leaves it false
            // and the next change of entries tries again.
            active = gnssManager.addListener(gnssNavigationListener, SecuritySdk.logService);
            return;
        } else if (size() != 0 || !active) {
            // Either entries remain or nothing is registered, so there is nothing to undo.
            return;
        } else {
            active = false;
            gnssManager = (GnssManager) LocationEngineProvider.engine.getGnssManager();
            gnssNavigationListener = this;
        }
        gnssManager.removeListener(gnssNavigationListener);
    }

    @Override
    public final void onNavigation(final AmapGnssNavigation amapGnssNavigation) {
        // Navigation updates go out with code 1 and status updates with code 2.
        dispatchChange(1, amapGnssNavigation);
    }

    @Override
    public final void onStatus(final int status) {
        dispatchChange(2, status);
    }

    @Override
    public final ListenerEntry createEntry(Object callback, Subscription subscription) {
        return new ListenerDispatcher((GnssNavigationListener) callback, subscription, 3);
    }
}
