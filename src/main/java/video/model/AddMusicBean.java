package video.model;

/**
 * One music list entry. musicResId and musicImage are resource ids, not paths; isMusicSelect has a setter
 * but is read only through the public field.
 */
public class AddMusicBean {

    public int musicResId;
    public String musicName;
    public int musicImage;
    public boolean isMusicSelect;

    public int getMusicImage() {
        return musicImage;
    }

    public String getMusicName() {
        return musicName;
    }

    public int getMusicResId() {
        return musicResId;
    }

    public void setMusicImage(int musicImage) {
        this.musicImage = musicImage;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setMusicSelect(boolean musicSelect) {
        isMusicSelect = musicSelect;
    }

    public void setMusicResId(int musicResId) {
        this.musicResId = musicResId;
    }

    @Override
    public String toString() {
        return "AddMusicBean{" +
                "musicResId=" + musicResId +
                ", musicName='" + musicName + '\'' +
                ", musicImage=" + musicImage +
                ", isMusicSelect=" + isMusicSelect +
                '}';
    }
}
