/*
 * Realm-persisted seller record whose id is its primary key, so `copyToRealmOrUpdate` replaces a
 * stored seller with the same id. It also holds a name and a separate seller code.
 */
package zalridor.sales.model.object;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Vendedor extends RealmObject {

    @PrimaryKey
    private int id;
    private String nome;
    private int codigoVendedor;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public int getCodigoVendedor() {
        return codigoVendedor;
    }

    public void setCodigoVendedor(int codigoVendedor) {
        this.codigoVendedor = codigoVendedor;
    }
}
