package video.model;

/**
 * One music list entry. musicUrl and musicImage are ints, not paths; isMusicSelect has a setter
 * but is read only through the public field.
 */
public class AddMusicBean {

    public int musicUrl;
    public String musicName;
    public int musicImage;
    public boolean isMusicSelect;

    public int getMusicImage() {
        return musicImage;
    }

    public String getMusicName() {
        return musicName;
    }

    public int getMusicUrl() {
        return musicUrl;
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

    public void setMusicUrl(int musicUrl) {
        this.musicUrl = musicUrl;
    }

    @Override
    public String toString() {
        return "AddMusicBean{" +
                "musicUrl=" + musicUrl +
                ", musicName='" + musicName + '\'' +
                ", musicImage=" + musicImage +
                ", isMusicSelect=" + isMusicSelect +
                '}';
    }
}
