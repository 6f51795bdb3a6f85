/*
 * Declares the signal API: an empty constructor that ignores its name argument, and native methods
 * for identity, handler installation and raising signals.
 */
package sun.misc;

public final class Signal
{
    public Signal(String name) {
    }
    
    public native int getNumber();
    
    public native String getName();
    
    @Override
    public native boolean equals(final Object obj);
    
    @Override
    public native int hashCode();
    
    @Override
    public native String toString();
    
    public static native SignalHandler handle(final Signal signal, final SignalHandler handler);
    
    public static native void raise(final Signal signal);
}
