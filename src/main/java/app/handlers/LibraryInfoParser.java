/*
 * Bundles small static helpers with a JSON object reader. parse streams one JSON object into a
 * BuildIdMapping.Builder, keeps the buildId, arch and libraryName strings, skips every other key,
 * and then builds the result. configure does nothing. setViewVisibility is the shared helper that
 * the click listeners use to hide the nav_doalog view after a null check on the activity.
 */
package app.handlers;

import android.util.JsonReader;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import json.ReportJsonParser;
import report.BuildIdMapping;
import setup.ConfigBuilder;
import setup.Configuration;
import util.NullCheckKt;

public final class LibraryInfoParser implements Configuration.Configurator, ReportJsonParser.ObjectParser {
    public static Map unmodifiableCopy(HashMap hashMap) {
        // Copies first, so later changes to the passed map do not show through the returned
        // read-only view.
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static int mapCode(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        // throw null raises a NullPointerException, so any input other than 1 or 2 fails here.
        throw null;
    }

    public static void setViewVisibility(MainActivity mainActivity, String errorMsg, int viewId, int visibility) {
        // errorMsg is the name reported if mainActivity is null; the callers pass "this$0".
        NullCheckKt.checkParameterNotNull(mainActivity, errorMsg);
        // findViewById returns null for an id that is not in the current layout, which would make
        // setVisibility throw.
        mainActivity.findViewById(viewId).setVisibility(visibility);
    }

    // Reads a {libraryName, arch, buildId} object; unknown keys are skipped
    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        BuildIdMapping.Builder builder = new BuildIdMapping.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // getClass() throws NullPointerException on a null name before the switch runs.
            nextName.getClass();
            switch (nextName) {
                case "buildId":
                    // JsonReader.nextString also accepts numeric values and returns them as text.
                    String buildId = jsonReader.nextString();
                    if (buildId != null) {
                        builder.buildId = buildId;
                        break;
                    } else {
                        throw new NullPointerException("Null buildId");
                    }
                case "arch":
                    String arch = jsonReader.nextString();
                    if (arch != null) {
                        builder.arch = arch;
                        break;
                    } else {
                        throw new NullPointerException("Null arch");
                    }
                case "libraryName":
                    String libraryName = jsonReader.nextString();
                    if (libraryName != null) {
                        builder.libraryName = libraryName;
                        break;
                    } else {
                        throw new NullPointerException("Null libraryName");
                    }
                default:
                    // skipValue consumes nested objects and arrays whole, so an unknown key with a
                    // value of any shape is passed over.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // A key that appears twice keeps its last value, because each case overwrites the builder
        // field.
        return builder.build();
    }

    @Override
    public void configure(ConfigBuilder configBuilder) {
    }
}
