package com.valtanix.myrealme;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MyRealmeApplication.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface ApplicationInjector {
    void injectApplication(MyRealmeApplication application);
}
