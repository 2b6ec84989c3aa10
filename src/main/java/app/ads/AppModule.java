/*
 * Exposes one Koin module whose bindings are declared by ModuleConfig's lambda.
 */
package app.ads;

import org.koin.dsl.ModuleDSLKt;

import org.koin.core.module.Module;

public final class AppModule {
    public static final Module appModule = ModuleDSLKt.module(false, ModuleConfig.INSTANCE);
}
