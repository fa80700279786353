/*
 * Reply to an order insert: a ResponsePadrao plus order and client ids.
 */
package zalridor.sales.model.api.response;

public class ResponseCadPedido {

    public ResponsePadrao response;
    public int idPedido;
    public int idCliente;

}
