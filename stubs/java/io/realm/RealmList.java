// Stand-in for the Realm library (io.realm), written for this project; holds only what the app calls.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
