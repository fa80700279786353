/*
 * Event keys for order screens and actions. Each constant's toString returns text identical to its
 * name, so the string can be turned back into the constant with valueOf.
 */
package zalridor.sales.model.constantes;

/**
 *
 * Armazena uma lista de eventos relacionado ao "Pedidos"
 */
public enum PedidosEnum {

    KEY_PEDIDO("KEY_PEDIDO"),
    ENVIAR_PEDIDOS("ENVIAR_PEDIDOS"),
    ABRIR_PEDIDOS_PENDENTES("ABRIR_PEDIDOS_PENDENTES"),
    ABRIR_ADICAO_CLIENTE("ABRIR_ADICAO_CLIENTE"),
    ABRIR_ADICAO_PRODUTO("ABRIR_ADICAO_PRODUTO"),
    ABRIR_CADASTRO_PEDIDO("ABRIR_CADASTRO_PEDIDO"),
    ITEM_REMOVIDO("ITEM_REMOVIDO");

    private String stringValue;

    private PedidosEnum(String stringValue){

        this.stringValue= stringValue;
    }

    @Override
    public String toString(){

        return stringValue;
    }
}
