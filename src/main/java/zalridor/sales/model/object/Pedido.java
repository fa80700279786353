/*
 * Realm-persisted order holding a client link, a list of ItemPedido lines, a sale total, a note,
 * an active flag and an inclusion date string. Items can be added or removed one at a time, or the
 * list can be replaced as a whole. getStrDataInclusao reformats the stored date for display.
 */
package zalridor.sales.model.object;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Identifica o Pedido no dispositivo (Android)
 */
public class Pedido extends RealmObject {

    @PrimaryKey
    private int id;

    private String dataInclusao;
    private String observacao;

    /**
     * Stored as set; nothing here sums the items, so callers must keep this total matched to the
     * item list.
     */
    private float valorVenda;

    private Cliente cliente;
    private RealmList<ItemPedido> itens;
    private boolean ativo;

    public Pedido(){

        itens = new RealmList<>();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    public void addItem(ItemPedido item){

        itens.add(item);
    }

    /**
     * Drops the first list entry equal to item. This only removes the link; the ItemPedido row
     * itself stays in the store.
     */
    public  void removerItem(ItemPedido item){

        itens.remove(item);
    }

    public RealmList<ItemPedido> getItens(){

        return itens;
    }

    public void setAtivo(boolean ativo){

        this.ativo = ativo;
    }

    public boolean isAtivo(){

        return ativo;
    }

    public String getStrDataInclusao(){

        // Keeps only the part before the first space, splits it on dashes and joins the pieces in
        // reverse order with slashes, so a year-month-day value comes out day/month/year. A null
        // date, or one with fewer than three dash parts, throws.
        String s = dataInclusao.split(" ")[0];
        String[] s2 = s.split("-");

        return s2[2]+"/"+s2[1]+"/"+s2[0];
    }

    public float getValorVenda() {
        return valorVenda;
    }

    public void setValorVenda(float valorVenda) {
        this.valorVenda = valorVenda;
    }

    public void setItens(RealmList<ItemPedido> itens) {
        this.itens = itens;
    }
}
