/*
 * Event names for client loading and client sources. The text that toString returns equals each
 * constant's name, so name() and toString() agree.
 */
package zalridor.sales.model.constantes;

/**
 * Possui toda a lista de eventos do "Cliente"
 */
public enum  ClienteEnum {

   GET_CLIENTES_SUCESSO("GET_CLIENTES_SUCESSO"),
   GET_CLIENTES_ERRO("GET_CLIENTES_ERRO"),

    CLIENTE_VENDEDOR("CLIENTE_VENDEDOR"),
    CLIENTE_API("CLIENTE_API");

   private String stringValue;

   private ClienteEnum(String stringValue){

        this.stringValue = stringValue;
   }

    @Override
    public String toString(){

        return stringValue;
    }
}
