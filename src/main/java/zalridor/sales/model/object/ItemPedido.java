/*
 * Realm-persisted order line linking one Produto with a quantity, a sale price and a partial
 * value; instances are held in a Pedido's item list.
 */
package zalridor.sales.model.object;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Identifica o Item do Pedido de venda
 */
public class ItemPedido extends RealmObject {

    /**
     * Realm does not assign primary keys, so callers must pick a unique id before saving.
     */
    @PrimaryKey
    private int id;

    private Produto produto;
    private int quantidade;

    private float valorVenda;
    /**
     * Stored as given; nothing here derives it from quantidade and valorVenda, so callers must
     * keep the three consistent.
     */
    private float valorParcial;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(int quantidade) {
        this.quantidade = quantidade;
    }

    public float getValorVenda() {
        return valorVenda;
    }

    public void setValorVenda(float valorVenda) {
        this.valorVenda = valorVenda;
    }

    public float getValorParcial() {
        return valorParcial;
    }

    public void setValorParcial(float valorParcial) {
        this.valorParcial = valorParcial;
    }

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }
}
