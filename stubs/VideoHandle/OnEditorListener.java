/*
 * Stand-in for the video editor library's callback (not served by any registry). Called on the
 * editor's background thread.
 */
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** From 0 to 1. */
    void onProgress(float progress);
}
