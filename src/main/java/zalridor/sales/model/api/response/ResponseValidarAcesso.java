/*
 * Reply to access validation: a company token plus the seller's record.
 */
package zalridor.sales.model.api.response;

public class ResponseValidarAcesso {

    public String tokenEmpresa;
    public ResponseVendedor vendedor;

}
