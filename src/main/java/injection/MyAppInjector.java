package injection;

import com.norbelia.screen.usage.MyApp;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
public interface MyAppInjector {

    void injectMyApp(MyApp myApp);
}
