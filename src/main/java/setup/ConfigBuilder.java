package setup;

/** Collects the settings that configurators add. */
public final class ConfigBuilder {
}
