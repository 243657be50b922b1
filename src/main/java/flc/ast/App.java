/*
 * Application entry point. It initializes the utility library on every process start, then, unless
 * InitGuard says to skip, sets up statistics, app config and the default module.
 */
package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import sdk.core.base.app.ModuleRegistry;
import sdk.core.base.util.InitGuard;
import sdk.core.extra.module.DefaultModule;
import sdk.core.extra.stat.StatHelper;

import stark.common.core.appconfig.AppConfigManager;

public class App extends Application
{

    @Override
    public void onCreate()
    {
        super.onCreate();
        Utils.init(this);
        // Utils.init comes before the guard, so it still runs when the rest is skipped.
        if (InitGuard.shouldSkipInit(this))
        {
            return;
        }
        initSdk();
    }

    public void initSdk()
    {
        StatHelper.debug = false;
        // The channel is read once and passed to both StatHelper.init and AppConfigManager.
        String channel = StatHelper.getChannel(this);
        StatHelper.init(this, "YOUR_APP_KEY", channel);
        AppConfigManager.getInstance().init(getPackageName(), channel);
        ModuleRegistry.getInstance().register(new DefaultModule<>());
    }
}
