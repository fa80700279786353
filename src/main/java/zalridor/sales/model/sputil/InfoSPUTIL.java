/*
 * Wraps one SharedPreferences file with typed getters and setters, one key per InfoSPUTILEnum
 * constant. getInstancia builds a new wrapper on every call, so instances share no state beyond
 * the preferences themselves. Setters use apply(), which updates the in-memory values at once and
 * writes to disk in the background.
 */
package zalridor.sales.model.sputil;

import android.content.Context;
import android.content.SharedPreferences;

import zalridor.sales.model.constantes.InfoSPUTILEnum;

/**
 * Seller data kept in the preferences named by INFO_CHAVE.
 */
public class InfoSPUTIL {

    /**
     * Local client ids start here, above the server's ids.
     */
    public static final int PRIMEIRO_ID_CLIENTE = 1000000;

    private SharedPreferences preferences;

    private InfoSPUTIL(Context context){
        this.preferences = context.getSharedPreferences(InfoSPUTILEnum.INFO_CHAVE.toString(),
                InfoSPUTILEnum.INFO_MODO_ACESSO.getIntValue());
    }

    public static InfoSPUTIL getInstancia(Context context){
        return new InfoSPUTIL(context);
    }

    public int getIdCliente(){
        // Before any id is saved, this returns PRIMEIRO_ID_CLIENTE, 1000000.
        return preferences.getInt(InfoSPUTILEnum.ID_CLIENTE.toString(), PRIMEIRO_ID_CLIENTE);
    }

    public void setIdCliente(int id){
        preferences.edit().putInt(InfoSPUTILEnum.ID_CLIENTE.toString(), id).apply();
    }

    public String getTokenEmpresa(){
        return preferences.getString(InfoSPUTILEnum.TOKEN_EMPRESA.toString(), "");
    }

    public void setTokenEmpresa(String token){
        preferences.edit().putString(InfoSPUTILEnum.TOKEN_EMPRESA.toString(), token).apply();
    }

    public int getCodVendedor(){
        // Returns 0 while no seller code has been saved.
        return preferences.getInt(InfoSPUTILEnum.COD_VENDEDOR.toString(), 0);
    }

    public void setCodVendedor(int cod){
        preferences.edit().putInt(InfoSPUTILEnum.COD_VENDEDOR.toString(), cod).apply();
    }

    public boolean isVendedorAtivado(){
        // Returns false until setVendedorAtivado(true) is called, for example on a fresh install.
        return preferences.getBoolean(InfoSPUTILEnum.VENDEDOR_ATIVADO.toString(), false);
    }

    public void setVendedorAtivado(boolean ativado){
        preferences.edit().putBoolean(InfoSPUTILEnum.VENDEDOR_ATIVADO.toString(), ativado).apply();
    }
}
