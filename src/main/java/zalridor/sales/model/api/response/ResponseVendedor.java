/*
 * Seller record returned by access validation, with its nested activation code.
 */
package zalridor.sales.model.api.response;

public class ResponseVendedor {

    public int id;
    public int codigoVendedor;
    public String nome;
    public boolean ativo;
    public ResponseCodigoAtivacao codigoAtivacao;

}
