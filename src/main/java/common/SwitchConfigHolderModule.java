package common;

/**
 * The DI module AppComponent takes for the switch configuration; its one provider (UtilsFactory
 * index 6) needs nothing from it.
 */
public final class SwitchConfigHolderModule {
}
