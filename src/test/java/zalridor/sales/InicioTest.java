/*
 * Robolectric tests of start-up and activation, built on the TesteBase helpers and its servidor.
 * The launcher activity is resolved from the manifest as on a device, and the login form is filled
 * and unlocked through desbloquear. Results are read from the started activities, the dialogs
 * shown and InfoSPUTIL. The tests cover a successful activation and the restart that skips login,
 * each wrong code length, a refused code and a server error, and the main screen's cards and menu.
 */
package zalridor.sales;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import zalridor.sales.model.servicos.LogErroService;
import zalridor.sales.model.sputil.InfoSPUTIL;
import zalridor.sales.view.ClienteActivity;
import zalridor.sales.view.LogErroActivity;
import zalridor.sales.view.LoginActivity;
import zalridor.sales.view.PedidoActivity;
import zalridor.sales.view.ProdutoActivity;
import zalridor.sales.view.TelaPrincipalActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, login / activation, main screen. */
public class InicioTest extends TesteBase {

    private Activity abrirLauncher() throws ClassNotFoundException {
        // The activity is resolved from the manifest rather than named, so the test follows
        // whichever activity is the launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> tela = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return abrir(tela, intent);
    }

    private void desbloquear(Activity login, String empresa, String vendedor, String ativacao) {
        ((EditText) login.findViewById(R.id.codigoEmpresaET)).setText(empresa);
        ((EditText) login.findViewById(R.id.codigoVendedorET)).setText(vendedor);
        ((EditText) login.findViewById(R.id.codigoAtivacaoET)).setText(ativacao);
        // The unlock button is found by its text resource.
        clicar(botao(login, R.string.str_desbloquear));
    }

    @Test
    public void ativacaoAbreTelaPrincipalEONovoInicioVaiDiretoAEla() throws Exception {
        Activity login = abrirLauncher();
        assertTrue(login instanceof LoginActivity);
        assertFalse(login.isFinishing());

        desbloquear(login, "1234", "5678", "123456");
        // The login closes only after the server replies, so the test waits for it.
        esperar(login::isFinishing);

        Activity principal = seguir(login);
        assertTrue(principal instanceof TelaPrincipalActivity);
        // All four cards must be visible on the main screen.
        for (int card : new int[]{R.id.pedidosCV, R.id.produtosCV, R.id.clientesCV, R.id.sincronizarAppCV}) {
            assertTrue(principal.findViewById(card).isShown());
        }
        InfoSPUTIL info = InfoSPUTIL.getInstancia(app);
        // The activation stored the company token and the seller code.
        assertEquals("tk-empresa-1234", info.getTokenEmpresa());
        assertEquals(5678, info.getCodVendedor());

        // A second start with the seller active finishes the launcher at once and opens the main
        // screen instead.
        Activity novoInicio = abrirLauncher();
        assertTrue(novoInicio.isFinishing());
        assertEquals(TelaPrincipalActivity.class.getName(),
                shadowOf(novoInicio).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void codigoDeTamanhoErradoMostraSeuDialogo() throws Exception {
        Activity login = abrirLauncher();

        // Each call breaks one code, with an empty company code, a 3-digit seller code and a
        // 7-digit activation code, and each gets its own dialog.
        desbloquear(login, "", "5678", "123456");
        esperarDialogo(R.string.str_erro_tamanho_cod_empresa);
        desbloquear(login, "1234", "567", "123456");
        esperarDialogo(R.string.str_erro_tamanho_cod_vendedor);
        desbloquear(login, "1234", "5678", "1234567");
        esperarDialogo(R.string.str_erro_tamanho_cod_ativacao);

        // None of the attempts activated the seller or closed the login.
        assertFalse(login.isFinishing());
        assertFalse(InfoSPUTIL.getInstancia(app).isVendedorAtivado());
    }

    @Test
    public void codigosRecusadosOuErroDoServidorMostramErro() throws Exception {
        Activity login = abrirLauncher();

        // Bruno's activation code is no longer valid on the server.
        desbloquear(login, "1234", "4321", "654321");
        esperarDialogo(R.string.str_erro_validar_dados);
        // The dialog is closed so the next one can be awaited.
        confirmarDialogo();
        // The validation endpoint now answers 500, so the codes that activate in the first test
        // fail with the same dialog.
        servidor.falhar("/api/vendedor/validar-acesso", 500);
        desbloquear(login, "1234", "5678", "123456");
        esperarDialogo(R.string.str_erro_validar_dados);

        assertFalse(login.isFinishing());
        assertFalse(InfoSPUTIL.getInstancia(app).isVendedorAtivado());
        // No activity was started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void telaPrincipalAbreCadaTelaEIniciaOEnvioDeLogs() throws Exception {
        ativarVendedor();
        TelaPrincipalActivity principal = abrir(TelaPrincipalActivity.class);
        // Opening the main screen also starts LogErroService.
        assertEquals(LogErroService.class.getName(),
                shadowOf(principal).getNextStartedService().getComponent().getClassName());

        int[] cards = {R.id.pedidosCV, R.id.produtosCV, R.id.clientesCV};
        Class<?>[] telas = {PedidoActivity.class, ProdutoActivity.class, ClienteActivity.class};
        // Each card click starts its screen: pedidos opens PedidoActivity, produtos opens
        // ProdutoActivity and clientes opens ClienteActivity.
        for (int i = 0; i < cards.length; i++) {
            View card = principal.findViewById(cards[i]);
            clicar(card);
            assertEquals(telas[i].getName(), shadowOf(principal).getNextStartedActivity().getComponent().getClassName());
        }

        // clickMenuItem returns true because onOptionsItemSelected handled the item.
        assertTrue(shadowOf(principal).clickMenuItem(R.id.action_logs_erro));
        assertEquals(LogErroActivity.class.getName(), shadowOf(principal).getNextStartedActivity().getComponent().getClassName());
    }
}
