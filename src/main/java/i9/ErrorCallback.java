package i9;

/** A type DeviceHelper is marked with; it declares nothing. */
public interface ErrorCallback {
}
