/*
 * Stand-in for the maker's SDK module registry: keeps the modules the app registers.
 */
package sdk.core.base.app;

import java.util.ArrayList;
import java.util.List;

import sdk.core.extra.module.DefaultModule;

public class ModuleRegistry {
    private static final ModuleRegistry INSTANCE = new ModuleRegistry();
    private final List<DefaultModule<?>> modules = new ArrayList<>();

    public static ModuleRegistry getInstance() {
        return INSTANCE;
    }

    public void register(DefaultModule<?> module) {
        modules.add(module);
    }
}
