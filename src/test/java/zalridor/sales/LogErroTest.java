/*
 * Follows an error log from a failed client sync, through the list in LogErroActivity, to its
 * upload by LogErroService, and checks that logout clears the seller state and the stored data.
 * executarServico makes one full upload attempt: it starts the service with a single command and
 * pumps the main looper until the service stops itself. The first test reuses the servidor and
 * porta fields of TesteBase and restarts the server to move from a connection failure, to a 500
 * answer, to a successful upload.
 */
package zalridor.sales;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import servidor.ServidorEmpresa;
import zalridor.sales.model.api.request.RInsertLogErro;
import zalridor.sales.model.object.LogErro;
import zalridor.sales.model.repository.ClienteRepository;
import zalridor.sales.model.repository.LogsErroRepository;
import zalridor.sales.model.repository.ProdutoRepository;
import zalridor.sales.model.servicos.LogErroService;
import zalridor.sales.model.sputil.InfoSPUTIL;
import zalridor.sales.view.LogErroActivity;
import zalridor.sales.view.LoginActivity;
import zalridor.sales.view.TelaPrincipalActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Error logs, their upload service, and logout. */
public class LogErroTest extends TesteBase {

    private String texto(View linha, int id) {
        return ((TextView) linha.findViewById(id)).getText().toString();
    }

    private LogErroService executarServico() {
        // Flags 0 and start id 1, and get returns the created service so its shadow can be
        // checked.
        LogErroService servico = Robolectric.buildService(LogErroService.class).create().startCommand(0, 1).get();
        // esperar fails after ten seconds if the service never stops itself.
        esperar(() -> shadowOf(servico).isStoppedBySelf());
        return servico;
    }

    @Test
    public void falhaDeSincronizacaoListadaEEnviadaPeloServicoNoWifi() throws Exception {
        ativarVendedor();
        // With nothing listening on the port, the client request fails to connect, so the log
        // comes from onFailure.
        servidor.parar();
        TelaPrincipalActivity principal = abrir(TelaPrincipalActivity.class);
        clicar(principal.findViewById(R.id.sincronizarAppCV));
        esperarDialogo(R.string.str_erro_sincronizar_clientes);

        LogErro log = new LogsErroRepository(app).getLogErro();
        View linha = linha(abrir(LogErroActivity.class).findViewById(R.id.logsErroRV), 0);
        assertEquals("ClienteRepository", texto(linha, R.id.tagLogErroTV));
        assertEquals("getClientesServidor:onFailure", texto(linha, R.id.metodoLogErroTV));
        assertTrue(texto(linha, R.id.dataLogErroTV).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // With a single error, the row shows its text followed by one newline.
        assertEquals(log.getErros().get(0) + "\n", texto(linha, R.id.errosLogTV));
        // The connection error message names the port, which ties this log to the failed request.
        assertTrue(log.getErros().get(0).contains(String.valueOf(porta)));

        // The same port is needed because the app's server URL is fixed in url_servidor.
        servidor = ServidorEmpresa.iniciar(porta);
        servidor.falhar("/api/log-erro-app/insert", 500);
        ConnectivityManager conexoes = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network lets the service try the upload, while the next test runs
        // without one.
        shadowOf(conexoes).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        executarServico();
        // The 500 answer leaves the log stored for a later run.
        assertEquals(1, new LogsErroRepository(app).getLogsErro().size());

        servidor.parar();
        // A new server instance drops the forced 500 that was set on the old one.
        servidor = ServidorEmpresa.iniciar(porta);
        executarServico();

        List<RInsertLogErro> recebidos = servidor.getLogsRecebidos();
        assertEquals(1, recebidos.size());
        assertEquals("ClienteRepository", recebidos.get(0).tag);
        assertEquals("getClientesServidor:onFailure", recebidos.get(0).metodo);
        assertTrue(recebidos.get(0).erro.contains(String.valueOf(porta)));
        // 5678 is the seller code that ativarVendedor stores.
        assertEquals(5678, recebidos.get(0).codVendedor);
        // The empty layout shows because the successful upload removed the log.
        assertTrue(abrir(LogErroActivity.class).findViewById(R.id.layoutListaVazia).isShown());
    }

    @Test
    public void semLogsMostraAListaVaziaESemWifiOsLogsFicam() {
        ativarVendedor();
        LogErroActivity tela = abrir(LogErroActivity.class);
        assertTrue(tela.findViewById(R.id.layoutListaVazia).isShown());
        assertFalse(tela.findViewById(R.id.logsErroRV).isShown());

        new LogsErroRepository(app).registrarErro("PedidoRepository", "enviarPedido", "falha de teste");
        // No Wi-Fi network was set here, so the service stops without sending anything.
        executarServico();

        assertTrue(servidor.getLogsRecebidos().isEmpty());
        assertEquals(1, new LogsErroRepository(app).getLogsErro().size());
    }

    @Test
    public void logoutVoltaAoLoginSemOsDadosLocais() {
        TelaPrincipalActivity principal = sincronizar();

        // clickMenuItem returns true only when the activity handled the logout item.
        assertTrue(shadowOf(principal).clickMenuItem(R.id.action_logout));

        assertEquals(LoginActivity.class.getName(), shadowOf(principal).getNextStartedActivity().getComponent().getClassName());
        assertTrue(principal.isFinishing());
        InfoSPUTIL info = InfoSPUTIL.getInstancia(app);
        assertFalse(info.isVendedorAtivado());
        assertEquals("", info.getTokenEmpresa());
        assertTrue(new ClienteRepository(app).getClientes().isEmpty());
        assertTrue(new ProdutoRepository(app).getProdutos().isEmpty());
    }
}
