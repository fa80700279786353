/*
 * Order request body posted to insert-pedido, bundling the client, the item lines, the total and
 * the seller code.
 */
package zalridor.sales.model.api.request;

public class RInsertPedido {

    public boolean cancelado;
    public String dataInclusao;
    public String observacao;
    public float valorTotal;
    public RInsertCliente cliente;
    public RItemPedido[] itensPedido;
    public int codVendedor;

}
