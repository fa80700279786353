/*
 * One product entry in the list returned by the get-all products call.
 */
package zalridor.sales.model.api.response;

public class ResponseProduto {

    public int idProduto;
    public String nome;
    public float valor;
    public boolean ativo;
}
