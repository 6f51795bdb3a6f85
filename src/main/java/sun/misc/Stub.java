/*
 * A non-instantiable holder for one native generic factory, typed by caller.
 */
package sun.misc;

final class Stub
{
    private Stub() {
    }
    
    static native <T> T fakeFactory();
}
