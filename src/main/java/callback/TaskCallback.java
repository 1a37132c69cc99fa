/*
 * AdManager passes onComplete as the close action of both interstitial and rewarded ads; code is
 * fixed at construction.
 */
package callback;

/**
 * Work to run once an ad has closed.
 */
public abstract class TaskCallback {
    public final int code;

    public TaskCallback(int code) {
        this.code = code;
    }

    public abstract void onComplete();
}
