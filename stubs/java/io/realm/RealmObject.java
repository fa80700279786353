// Stand-in for the Realm library (io.realm), written for this project; holds only what the app calls.
package io.realm;

public abstract class RealmObject implements RealmModel {

    // Set by the in-process store (Realm).
    boolean gerenciado;
    boolean removido;

    public final void deleteFromRealm() {
        if (!gerenciado || removido) {
            throw new IllegalStateException("Objeto não está gravado no Realm.");
        }
        Realm.remover(this);
    }

    public final boolean isValid() {
        return !removido;
    }
}
