package video;

/*** 视频编辑 */

public class VideoExtras {

    /**
     * Intent extra keys: the editing screens read the time and URL keys, the player the title and
     * URL keys.
     */
    public static String videoTitleKey = "videoTitle";
    public static String videoUrlKey = "videoUrl";
    public static String videoTimeKey = "videoTime";

}
