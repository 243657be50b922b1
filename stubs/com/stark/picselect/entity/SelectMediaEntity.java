/*
 * Stand-in for the maker's media picker entity (not served by any registry): one video of the
 * device, as MediaLoader reads it from MediaStore.
 */
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private final String path;
    private final String mediaName;
    private final long duration;
    private final long size;
    private final int dateAdded;
    private boolean checked;

    public SelectMediaEntity(String path, String mediaName, long duration, long size, int dateAdded) {
        this.path = path;
        this.mediaName = mediaName;
        this.duration = duration;
        this.size = size;
        this.dateAdded = dateAdded;
    }

    public String getPath() {
        return path;
    }

    public String getMediaName() {
        return mediaName;
    }

    /** Milliseconds. */
    public long getDuration() {
        return duration;
    }

    /** Bytes. */
    public long getSize() {
        return size;
    }

    /** Seconds since the epoch. */
    public int getDateAdded() {
        return dateAdded;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
