/*
 * Keys whose text comes back from toString. For every constant except INFO_CHAVE, that text equals
 * the constant's name. For INFO_CHAVE the two differ, so lookups keyed by name() and lookups keyed
 * by toString() would not find the same entry. Only INFO_MODO_ACESSO goes through the two-argument
 * constructor.
 */
package zalridor.sales.model.constantes;

import android.content.Context;

public enum InfoSPUTILEnum {

    INFO_CHAVE("INFO_QIGONG"),
    INFO_MODO_ACESSO("MODO_ACESSO", Context.MODE_PRIVATE),

    TOKEN_EMPRESA("TOKEN_EMPRESA"),
    COD_VENDEDOR("COD_VENDEDOR"),

    ID_CLIENTE("ID_CLIENTE"),

    VENDEDOR_ATIVADO("VENDEDOR_ATIVADO"),

    ;

    private String stringValue;
    private int intValue;
    private InfoSPUTILEnum(String stringValue, int intValue){

        this.stringValue = stringValue;
        this.intValue = intValue;
    }

    private InfoSPUTILEnum(String stringValue){

        this.stringValue = stringValue;
    }

    @Override
    public String toString(){

        return stringValue;
    }

    /**
     * Returns 0 (Context.MODE_PRIVATE) for every constant, because only MODO_ACESSO sets it, and to
     * that value.
     */
    public int getIntValue() {
        return intValue;
    }
}
