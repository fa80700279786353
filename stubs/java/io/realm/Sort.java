// Stand-in for the Realm library (io.realm), written for this project; holds only what the app calls.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
