// Stand-in for the Realm library (io.realm), written for this project; holds only what the app calls.
package io.realm;

import java.util.HashMap;
import java.util.Map;

/** Records only the fields that migrations add. */
public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    RealmSchema() {
    }

    public RealmObjectSchema get(String className) {
        return classes.computeIfAbsent(className, n -> new RealmObjectSchema());
    }
}
