/*
 * Base for a location session: start and stop run onStart and onStop only when the started flag
 * actually changes, and dispatchLocation passes each fix to the current listener if one is set.
 */
package location.filter;

import com.amap.location.support.bean.location.AmapLocation;

import listener.AbstractLocationListener;
import lifecycle.SessionLifecycle;
import locationapi.LocationChangeListener;

public abstract class LocationSessionBase
  implements SessionLifecycle
{
  public AbstractLocationListener listener;
  public int minInterval;
  public int priority;
  public boolean started = false;
  public int state = 0;
  public String tag;
  public long startTime;
  
  public final void dispatchLocation(AmapLocation paramAmapLocation)
  {
    // With no listener the fix is dropped; otherwise the listener is used through the
    // LocationChangeListener interface.
    Object localObject = listener;
    if (localObject != null) {
      ((LocationChangeListener)localObject).onLocationChanged(paramAmapLocation);
    }
  }
  
  public abstract void onStart();
  
  public abstract void onStop();
  
  public final void start()
  {
    // Repeated start calls run onStart only once, until stop is called.
    if (!started) {
      onStart();
    }
    started = true;
  }
  
  public final void stop()
  {
    // stop on a session that never started skips onStop.
    if (started) {
      onStop();
    }
    started = false;
  }
}
