package com.valtanix.myrealme;

@originmark.EntryPointHostMarker
@generated.ComponentScopeMarker
@dagger.hilt.d_2
public interface ApplicationInjector {
    void injectApplication(MyRealmeApplication application);
}
