/*
 * BaseRepository subclass with no fields or constructor of its own.
 */
package app.network.request;

import repository.BaseRepository;

public final class AppApiHolder extends BaseRepository {


}
