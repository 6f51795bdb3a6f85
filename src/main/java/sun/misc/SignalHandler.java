/*
 * A callback interface for signals, plus two constants obtained from Stub.fakeFactory.
 */
package sun.misc;

public interface SignalHandler
{
    public static final SignalHandler SIG_DFL = Stub.fakeFactory();
    public static final SignalHandler SIG_IGN = Stub.fakeFactory();
    
    void handle(final Signal signal);
}
