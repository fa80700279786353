package zalridor.sales;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import projetos.goulart.goulartsession.Session;
import servidor.ServidorEmpresa;
import zalridor.sales.model.constantes.PedidosEnum;
import zalridor.sales.model.sputil.InfoSPUTIL;
import zalridor.sales.view.TelaPrincipalActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh server stand-in and an empty local store, and closes the
 * activities it opened.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TesteBase {

    protected Application app;
    protected ServidorEmpresa servidor;
    protected int porta;
    private final List<ActivityController<?>> abertas = new ArrayList<>();

    @Before
    public void prepararBase() throws Exception {
        app = RuntimeEnvironment.getApplication();
        porta = URI.create(app.getString(R.string.url_servidor)).getPort();
        servidor = ServidorEmpresa.iniciar(porta);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        Session.getInstance().remove(PedidosEnum.KEY_PEDIDO.toString());
    }

    @After
    public void encerrarBase() {
        for (ActivityController<?> c : abertas) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignorada) {
                // already finished by the app
            }
        }
        if (servidor != null) {
            servidor.parar();
        }
    }

    /** The seller of dados.json, as the login leaves it. */
    protected void ativarVendedor() {
        InfoSPUTIL info = InfoSPUTIL.getInstancia(app);
        info.setTokenEmpresa("tk-empresa-1234");
        info.setCodVendedor(5678);
        info.setVendedorAtivado(true);
    }

    /** Activates the seller and runs the sync card of the main screen until it succeeds. */
    protected TelaPrincipalActivity sincronizar() {
        ativarVendedor();
        TelaPrincipalActivity principal = abrir(TelaPrincipalActivity.class);
        clicar(principal.findViewById(R.id.sincronizarAppCV));
        esperarDialogo(R.string.str_dados_atualizados);
        return principal;
    }

    /** Row i of the list, bound by its adapter as the list would. */
    protected View linha(RecyclerView lista, int i) {
        RecyclerView.Adapter adapter = lista.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(lista, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** The text of view idTexto in each row of the list. */
    protected List<String> textos(RecyclerView lista, int idTexto) {
        List<String> textos = new ArrayList<>();
        for (int i = 0; i < lista.getAdapter().getItemCount(); i++) {
            textos.add(((TextView) linha(lista, i).findViewById(idTexto)).getText().toString());
        }
        return textos;
    }

    protected <T extends Activity> T abrir(Class<T> tela) {
        return abrir(tela, new Intent(app, tela));
    }

    protected <T extends Activity> T abrir(Class<T> tela, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(tela, intent).setup();
        abertas.add(c);
        idle();
        return c.get();
    }

    /** Opens the activity that the given one started last. */
    protected Activity seguir(Activity origem) throws ClassNotFoundException {
        Intent intent = shadowOf(origem).getNextStartedActivity();
        assertTrue("nenhuma tela aberta", intent != null);
        Class<? extends Activity> tela = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return abrir(tela, intent);
    }

    /** The user leaves the screen and comes back to it. */
    protected void voltarA(Activity tela) {
        for (ActivityController<?> c : abertas) {
            if (c.get() == tela) {
                c.pause().stop().restart().start().resume();
            }
        }
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void clicar(View v) {
        assertTrue(v.performClick());
        idle();
    }

    /** The first view of the screen showing texto (layout buttons have no id), or null. */
    protected TextView procurarTexto(Activity activity, String texto) {
        List<View> pendentes = new ArrayList<>();
        pendentes.add(activity.getWindow().getDecorView());
        while (!pendentes.isEmpty()) {
            View v = pendentes.remove(0);
            if (v instanceof TextView && texto.equalsIgnoreCase(((TextView) v).getText().toString())) {
                return (TextView) v;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    pendentes.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        return null;
    }

    protected Button botao(Activity activity, int texto) {
        return (Button) procurarTexto(activity, app.getString(texto));
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    protected void esperar(BooleanSupplier condicao) {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long limite = System.nanoTime() + 10_000_000_000L;
        while (!condicao.getAsBoolean() && System.nanoTime() < limite) {
            main.poll(50);
            main.idle();
        }
        assertTrue("condição não atingida a tempo", condicao.getAsBoolean());
    }

    /** Text of the last MaterialDialog shown, or null. */
    protected String textoDialogo() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (!(d instanceof MaterialDialog) || !d.isShowing()) {
            return null;
        }
        TextView conteudo = ((MaterialDialog) d).getContentView();
        return conteudo == null ? null : conteudo.getText().toString();
    }

    protected void esperarDialogo(int mensagem) {
        final String esperado = app.getString(mensagem);
        esperar(() -> esperado.equals(textoDialogo()));
    }

    /** Presses the positive button of the last MaterialDialog. */
    protected void confirmarDialogo() {
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        clicar(d.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
    }
}
