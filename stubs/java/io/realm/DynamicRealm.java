// Stand-in for the Realm library (io.realm), written for this project; holds only what the app calls.
package io.realm;

public class DynamicRealm {

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return Realm.schema;
    }
}
