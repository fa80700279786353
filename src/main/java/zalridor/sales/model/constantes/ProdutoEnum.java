/*
 * Success and error event keys for product loading; toString returns text equal to the constant
 * name.
 */
package zalridor.sales.model.constantes;

public enum ProdutoEnum {

    GET_PRODUTOS_SUCESSO("GET_PRODUTOS_SUCESSO"),
    GET_PRODUTOS_ERRO("GET_PRODUTOS_ERRO");

    private String stringValue;

    private  ProdutoEnum(String stringValue){

        this.stringValue = stringValue;
    }

    @Override
    public String toString(){

        return  stringValue;
    }
}
