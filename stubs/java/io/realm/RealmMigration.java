// Stand-in for the Realm library (io.realm), written for this project; holds only what the app calls.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
