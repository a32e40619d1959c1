package proxy;

import animation2.TargetProxy;

/** Makes the proxy that animates one property (propertyId) of a target. */
public interface ProxyFactory {
    TargetProxy create(Object target, int propertyId);
}
