/*
 * Client data sent to the API, nested inside an order request.
 */
package zalridor.sales.model.api.request;

public class RInsertCliente {

    public Integer id;
    public String nome;
    public String endereco;
    public String telefone;
    public String cpf;
    public String cnpj;

}
