/*
 * Stand-in for the maker's remote app configuration (not rebuilt): keeps the package and channel
 * it is started with; it fetches nothing.
 */
package stark.common.core.appconfig;

public class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();
    private String packageName;
    private String channel;

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public void init(String packageName, String channel) {
        this.packageName = packageName;
        this.channel = channel;
    }
}
