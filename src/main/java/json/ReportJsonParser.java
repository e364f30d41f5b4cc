/*
 * Declares only the callback that reads one object from a JsonReader; an IOException passes to the
 * caller.
 */
package json;

import android.util.JsonReader;
import java.io.IOException;

/** Reading of crash report JSON. */
public final class ReportJsonParser {
    /** Reads one JSON object into a value. */
    public interface ObjectParser {
        Object parse(JsonReader reader) throws IOException;
    }
}
