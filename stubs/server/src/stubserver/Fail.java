// Stand-in for the app's backend (not available): a refused request; its info is the message the app shows.
package stubserver;

public final class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;
    public final int status;
    public final String info;

    public Fail(int status, String info) {
        super(info);
        this.status = status;
        this.info = info;
    }

    public Fail(String info) {
        this(0, info);
    }
}
