package app.di2;

import app.injection.module.RxPermissionsModule;
import com.lorsara.kServiceApp.feature.view.ui.customerVisit.CustomerTagActivity;
import com.lorsara.kServiceApp.feature.view.ui.customerVisit.VisitingActionActivity;
import com.lorsara.kServiceApp.feature.view.ui.home.MainActivity;
import component.AppComponent;
import hl.d_2;
import scope.ActivityScope;

@ActivityScope
@d_2(a = RxPermissionsModule.class,b = {AppComponent.class})
public interface ActivityComponent2 {
    void inject(CustomerTagActivity activity);
    void inject(VisitingActionActivity activity);
    void inject(MainActivity activity);
}
