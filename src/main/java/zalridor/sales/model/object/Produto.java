/*
 * Realm-persisted product keyed by id, with a name, a price and an active flag; ItemPedido rows
 * link to it, one per order line.
 */
package zalridor.sales.model.object;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/* Identifica um Produto no Dispositivo */
public class Produto extends RealmObject {

    /**
     * The caller must choose this unique value; Realm does not assign it.
     */
    @PrimaryKey
    private int id;
    private String nome;
    private float valor;
    private boolean ativo;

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

    public float getValor() {
        return valor;
    }

    public void setValor(float valor) {
        this.valor = valor;
    }

    public void setAtivo(boolean ativo) {

        this.ativo = ativo;
    }

    public boolean isAtivo() {
        return ativo;
    }
}
