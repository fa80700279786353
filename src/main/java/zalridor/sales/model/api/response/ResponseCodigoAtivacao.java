/*
 * Activation code and its validity flag, nested in the seller reply.
 */
package zalridor.sales.model.api.response;

public class ResponseCodigoAtivacao {

    public int codigo;
    public boolean valido;

}
