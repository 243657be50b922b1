/*
 * Stand-in for the maker's media picker settings (not served by any registry).
 */
package media.picker.core.model;

public class MediaConfig {
    public enum MediaType {
        VIDEO
    }
}
