package zalridor.sales.model.constantes;

/**
 * Possui toda a lista de eventos do "Vendedor"
 */
public enum VendedorEnum {

    /**
     * Outcome events of access validation: one for success, one for error.
     */
    VALIDAR_ACESSO_SUCESSO("VALIDAR_ACESSO_SUCESSO"),
    VALIDAR_ACESSO_ERRO("VALIDAR_ACESSO_ERRO");

    private String stringValue;

    private VendedorEnum(String stringValue){

            this.stringValue=stringValue;
    }

    @Override
    public String toString(){

        return stringValue;
    }

}
