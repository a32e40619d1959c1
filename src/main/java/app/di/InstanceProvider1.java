/*
 * Provider that builds a new InstanceFactory1 inner instance of the held AppComponent on every
 * get() call.
 */
package app.di;
import javax.inject.Provider;

public final class InstanceProvider1 implements Provider<Object> {
  public final AppComponent module;

  public InstanceProvider1(AppComponent module) {

    this.module = module;
  }

  @Override
  public final Object get() {

      return module.new InstanceFactory1();
  }
}
