/*
 * Immutable value built only through Builder, whose public fields are filled one by one and then
 * checked together in build().
 */
package report;

/** One native library of a crash report: its name, CPU architecture and build id. */
public final class BuildIdMapping {
    public final String libraryName;
    public final String arch;
    public final String buildId;

    private BuildIdMapping(String libraryName, String arch, String buildId) {
        this.libraryName = libraryName;
        this.arch = arch;
        this.buildId = buildId;
    }

    public static final class Builder {
        public String libraryName;
        public String arch;
        public String buildId;

        /** Every field must be set. */
        public BuildIdMapping build() {
            if (libraryName == null || arch == null || buildId == null) {
                // Each missing field adds its name with a leading space. Example: with only arch
                // set the message is "Missing required properties:  libraryName buildId", with two
                // spaces after the colon.
                throw new IllegalStateException("Missing required properties: "
                        + (libraryName == null ? " libraryName" : "") + (arch == null ? " arch" : "")
                        + (buildId == null ? " buildId" : ""));
            }
            return new BuildIdMapping(libraryName, arch, buildId);
        }
    }
}
