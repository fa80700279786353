package zalridor.sales.model.aplicacao;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Possui acesso as configurações do Dispositivo
 */
public class Dispositivo {

    /**
     * Checks only the Wi-Fi network, so mobile data counts as not connected. Returns false when
     * the connectivity service or the Wi-Fi network info is unavailable.
     */
    public static boolean isConectadoWIFI(Context context) {

        boolean connected = false;

        ConnectivityManager
                conManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (conManager != null) {

            NetworkInfo nInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            connected = nInfo != null && nInfo.isConnected();
        }

        return connected;
    }
}
