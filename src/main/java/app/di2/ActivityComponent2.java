/*
 * Declares an activity-scoped Dagger component that draws on RxPermissionsModule and the objects
 * exposed by AppComponent to fill the injected fields of three activities; DaggerActivityComponent
 * implements it.
 */
package app.di2;

import app.injection.module.RxPermissionsModule;
import com.lorsara.kServiceApp.feature.view.ui.customerVisit.CustomerTagActivity;
import com.lorsara.kServiceApp.feature.view.ui.customerVisit.VisitingActionActivity;
import com.lorsara.kServiceApp.feature.view.ui.home.MainActivity;
import component.AppComponent;
import dagger.Component;
import scope.ActivityScope;

@ActivityScope
@Component(modules = RxPermissionsModule.class,dependencies = {AppComponent.class})
public interface ActivityComponent2 {
    void inject(CustomerTagActivity activity);
    void inject(VisitingActionActivity activity);
    void inject(MainActivity activity);
}
