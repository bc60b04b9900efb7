// Stand-in for the app's backend (not available): one endpoint; returns the envelope's data or throws Fail.
package stubserver;

public interface Handler {
    Object handle(Req req);
}
