/*
 * Holds only the Configurator callback, which gets a ConfigBuilder to add to.
 */
package setup;

/** Set-up steps that add to a ConfigBuilder. */
public final class Configuration {
    public interface Configurator {
        void configure(ConfigBuilder builder);
    }
}
