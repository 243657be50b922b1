/*
 * One listed video as display-ready text. The folder listing stores size, shot time and duration
 * already prefixed with a label string, not as raw numbers. Implements Serializable.
 */
package video.model;

import java.io.Serializable;

public class MyLoveBean implements Serializable
{
    public String name;//视频名称

    public String videoTime;//视频时长

    public String shotTime;//拍摄时间

    public String videoUrl;//视频路径

    public String size;//视频大小

    /**
     * A boxed Boolean: it stays null until setIsSelect is called, so unboxing an unset value
     * throws. The folder listing sets it to false for every entry.
     */
    public Boolean isSelect;//选中

    public String getName() {
        return name;
    }

    public Boolean getIsSelect() {
        return isSelect;
    }

    public String getShotTime() {
        return shotTime;
    }

    public String getSize() {
        return size;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsSelect(Boolean select) {
        isSelect = select;
    }

    public void setShotTime(String shotTime) {
        this.shotTime = shotTime;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        return "MyLoveBean{" +
                "name='" + name + '\'' +
                ", videoTime='" + videoTime + '\'' +
                ", shotTime='" + shotTime + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", size='" + size + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
