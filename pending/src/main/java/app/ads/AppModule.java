package app.ads;

import koindsl.SingleDefinitionFactory;

import koinmodule.KoinModule;

public final class AppModule {
    public static final KoinModule appModule = SingleDefinitionFactory.module$default(false, ModuleConfig.INSTANCE, 1);
}
