/*
 * One client entry in the list returned by the get-all clients call.
 */
package zalridor.sales.model.api.response;

public class ResponseCliente {

    public int idCliente;
    public String nome;
    public String endereco;
    public boolean ativo;

}
