/*
 * Two static helpers show messages on an Activity. One is a modal dialog closed by its Ok button.
 * The other is a banner over the screen that hides itself after three seconds or when swiped away.
 */
package zalridor.sales.model.aplicacao;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tapadoo.alerter.Alerter;

import zalridor.sales.R;

/**
 * Possui configurações de notificações, e alertas
 */
public class Notificacao {

    public static void alertaBasico(Activity activity, String titulo, String msg) {

        new MaterialDialog.Builder(activity)
                .title(titulo)
                .content(msg)
                .positiveText("Ok")
                .show();
    }

    /**
     * cor must be a color resource id, not a raw color value, because it is passed to
     * setBackgroundColorRes.
     */
    public static void tapadoo(Activity activity, String titulo, String conteudo, int cor) {

        Alerter.create(activity)
                .setTitle(titulo)
                .setIcon(R.drawable.alerter_ic_notifications)
                .setBackgroundColorRes(cor)
                .setText(conteudo)
                .setDuration(3000)
                .enableSwipeToDismiss()
                .show();
    }
}
