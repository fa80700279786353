/*
 * Company, activation and seller codes posted to the validar-acesso endpoint.
 */
package zalridor.sales.model.api.request;

public class RValidarAcesso {

    public int codigoEmpresa;
    public int codigoAtivacao;
    public int codigoVendedor;

}
