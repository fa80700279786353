/*
 * Checks the sync started from the main screen's card: clients are fetched before products, and a
 * failure in either step ends with its own dialog message. When the server refuses the request,
 * the refusal is also stored as an error log.
 */
package zalridor.sales;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import zalridor.sales.model.object.LogErro;
import zalridor.sales.model.repository.ClienteRepository;
import zalridor.sales.model.repository.LogsErroRepository;
import zalridor.sales.model.repository.ProdutoRepository;
import zalridor.sales.model.sputil.InfoSPUTIL;
import zalridor.sales.view.TelaPrincipalActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sync of clients, then products, from the server. */
public class SincronizacaoTest extends TesteBase {

    @Test
    public void sincronizarTrazOsClientesEProdutosDaEmpresa() {
        sincronizar();

        assertEquals(3, new ClienteRepository(app).getClientes().size());
        assertEquals(4, new ProdutoRepository(app).getProdutos().size());
        // Compared with a 0.001 tolerance because the price is a float.
        assertEquals(22.9f, new ProdutoRepository(app).getProduto(1).getValor(), 0.001f);
        // A successful sync writes no error log.
        assertTrue(new LogsErroRepository(app).getLogsErro().isEmpty());
    }

    @Test
    public void recusaDoServidorMostraErroNaoPedeProdutosEGuardaOLog() {
        ativarVendedor();
        // A token that the server rejects replaces the one that ativarVendedor set.
        InfoSPUTIL.getInstancia(app).setTokenEmpresa("tk-desconhecido");
        TelaPrincipalActivity principal = abrir(TelaPrincipalActivity.class);

        clicar(principal.findViewById(R.id.sincronizarAppCV));
        esperarDialogo(R.string.str_erro_sincronizar_clientes);

        // The client step failed, so no products were stored.
        assertTrue(new ProdutoRepository(app).getProdutos().isEmpty());
        List<LogErro> logs = new LogsErroRepository(app).getLogsErro();
        assertEquals(1, logs.size());
        // The log comes from onResponse, not onFailure, because the server answered with a
        // refusal.
        assertEquals("getClientesServidor:onResponse", logs.get(0).getMetodo());
        assertEquals(Arrays.asList("Token da empresa inválido."), logs.get(0).getErros());
    }

    @Test
    public void erroInternoDoServidorEncerraASincronizacaoComErro() {
        ativarVendedor();
        TelaPrincipalActivity principal = abrir(TelaPrincipalActivity.class);

        servidor.falhar("/api/produto/get-all", 500);
        clicar(principal.findViewById(R.id.sincronizarAppCV));
        esperarDialogo(R.string.str_erro_sincronizar_produtos);
        // Clients were stored before the product request failed.
        assertEquals(3, new ClienteRepository(app).getClientes().size());

        // A 401 on the client endpoint stops the sync at its first step.
        servidor.falhar("/api/cliente/get-all", 401);
        clicar(principal.findViewById(R.id.sincronizarAppCV));
        esperarDialogo(R.string.str_erro_sincronizar_clientes);
    }
}
