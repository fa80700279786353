/*
 * One order line sent inside an order request, pointing to a product by id.
 */
package zalridor.sales.model.api.request;

public class RItemPedido {

    public int quantidade;
    public float valorVenda;
    public int idProduto;
    public float valorParcial;
}
