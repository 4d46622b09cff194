/*
 * Exposes the app component, its builder and the network config it is built from.
 */
package contract;

import component.AppComponent;
import component.DaggerAppComponent;

import storage.ServiceProvider;

public interface ComponentProvider {

    DaggerAppComponent.Builder getComponentBuilder();

    ServiceProvider.NetConfig getModuleHolder();

    AppComponent getAppComponent();



}
