/*
 * Error report sent as the body of the log-insert POST call.
 */
package zalridor.sales.model.api.request;

public class RInsertLogErro {

    public String tag;
    public String metodo;
    public String dataErro;
    public String erro;
    public int codVendedor;

}
