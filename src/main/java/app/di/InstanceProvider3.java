/*
 * Provider that builds a new InstanceFactory3 inner instance of the held AppComponent on every
 * get() call.
 */
package app.di;
import javax.inject.Provider;

public final class InstanceProvider3 implements Provider<Object> {
  public final AppComponent module;

  public InstanceProvider3(AppComponent module) {

    this.module = module;
  }

  @Override
  public final Object get() {

      return module.new InstanceFactory3();
  }
}
