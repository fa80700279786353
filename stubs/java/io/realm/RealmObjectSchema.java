// Stand-in for the Realm library (io.realm), written for this project; holds only what the app calls.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmObjectSchema {

    private final Map<String, Class<?>> campos = new HashMap<>();

    RealmObjectSchema() {
    }

    public RealmObjectSchema addField(String name, Class<?> type) {
        if (campos.containsKey(name)) {
            throw new IllegalArgumentException("Field already exists in '" + name + "'.");
        }
        campos.put(name, type);
        return this;
    }

    public boolean hasField(String name) {
        return campos.containsKey(name);
    }
}
