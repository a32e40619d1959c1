/*
 * Bridges the shared CellScanner.instance to a set of registered GnssEventListener objects.
 * Queries such as getCells or getCellState go straight to the scanner. The scanner's callbacks are
 * re-dispatched to the listeners with an event kind: 1 for an updated cell list, 2 for a three-int
 * event, 3 for cleared cells. onEntriesChanged keeps this object subscribed to the scanner only
 * while at least one listener is registered.
 */
package app.location.cell;

import java.util.List;

import app.security.SecuritySdk;

/**
 * 基站位置数据提供者
 */
public final class CellLocationProvider extends app.observer.ListenerSet<cellapi.GnssEventListener> implements cellapi.GnssEventListener, cellapi.CellLocationCallback {
    @Override
    public final String getCellText() {
        return cellscan.CellScanner.instance.getCellText();
    }

    @Override
    public final boolean isCellReady() {
        return cellscan.CellScanner.instance.isCellReady();
    }

    @Override
    public final int getCellState() {
        return cellscan.CellScanner.instance.getCellState();
    }

    // Subscribes to the scanner while there are listeners and unsubscribes once the last one is gone
    @Override
    public final void onEntriesChanged() {
        if (size() > 0 && !active) {
            // active takes the scanner's return value, so a refused subscription leaves it false
            // and the next change in entries tries again.
            active = cellscan.CellScanner.instance.addCellListener(this, SecuritySdk.logService);
        } else if (size() == 0 && active) {
            active = false;
            cellscan.CellScanner.instance.removeCellListener(this);
        }
    }

    @Override
    public final List<com.amap.location.support.bean.cell.AmapCell> getCells() {
        return cellscan.CellScanner.instance.getCells();
    }

    @Override
    public final int getCellType() {
        return cellscan.CellScanner.instance.getCellType();
    }

    @Override
    public final int getCellLevel() {
        return cellscan.CellScanner.instance.getCellLevel();
    }

    @Override
    public final void onCellsUpdated(List<com.amap.location.support.bean.cell.AmapCell> list) {
        // Event kind 1 carries the scanner's list unchanged as the payload.
        dispatchChange(1, list);
    }

    @Override
    public final boolean addCellListener(cellapi.GnssEventListener gnssEventListener, callbacks.Subscription subscription) {
        return register(gnssEventListener, subscription);
    }

    @Override
    public final app.observer.ListenerEntry createEntry(Object obj, callbacks.Subscription subscription) {
        cellapi.GnssEventListener gnssEventListener = (cellapi.GnssEventListener) obj;
        // A non-GnssEventListener argument throws ClassCastException here. Every entry is built
        // with the same fixed kind 1, whatever the event.
        return new bluetooth.ListenerDispatcher(gnssEventListener, subscription, 1);
    }

    @Override
    public final void onCellEvent(int first, int second, int third) {
        // The three values are packed into a new array in argument order, for example (5, 7, 9)
        // becomes {5, 7, 9} under kind 2.
        dispatchChange(2, new int[]{first, second, third});
    }

    @Override
    public final boolean removeCellListener(cellapi.GnssEventListener gnssEventListener) {
        return unregister(gnssEventListener);
    }

    @Override
    public final void onCellsCleared() {
        // Kind 3 is dispatched with a null payload, so listeners must not expect data with it.
        dispatchChange(3, null);
    }
}
