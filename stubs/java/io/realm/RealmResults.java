// Stand-in for the Realm library (io.realm), written for this project; holds only what the app calls.
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;

/** Live, read-only results: every read runs the query again. */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int location) {
        return query.executar().get(location);
    }

    @Override
    public int size() {
        return query.executar().size();
    }

    // Iterates over the results as they are when iteration starts.
    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(query.executar()).iterator();
    }
}
