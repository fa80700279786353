/*
 * Drives PedidoActivity through the new order form, the pending-order list and sending orders to
 * the server. The helpers share the tela field: abrirNovoPedido or a test sets it, and
 * escolherCliente, confirmarProduto and texto act on whatever screen it holds, so they must run
 * after it is set. salvarPedido writes an order directly through PedidoRepository, skipping the
 * form, so the list and sending tests start from known data. Expected money strings are built with
 * moeda, so they follow the same pt-BR currency format as the screen.
 */
package zalridor.sales;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import projetos.goulart.goulartsession.Session;
import zalridor.sales.model.api.request.RInsertPedido;
import zalridor.sales.model.constantes.PedidosEnum;
import zalridor.sales.model.object.Cliente;
import zalridor.sales.model.object.ItemPedido;
import zalridor.sales.model.object.Pedido;
import zalridor.sales.model.repository.ClienteRepository;
import zalridor.sales.model.repository.PedidoRepository;
import zalridor.sales.model.repository.ProdutoRepository;
import zalridor.sales.view.PedidoActivity;
import zalridor.sales.view.TelaPrincipalActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders, from the new order form to sending them to the server. */
public class PedidoTest extends TesteBase {

    /**
     * The screen under test, which abrirNovoPedido or a test sets before any helper reads it.
     */
    private PedidoActivity tela;

    private String moeda(float valor) {
        // Uses the pt-BR currency format, with a comma as decimal separator, whatever the JVM's
        // default locale is.
        return NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(valor);
    }

    private String texto(int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    private void abrirNovoPedido() {
        tela = abrir(PedidoActivity.class);
        // The add button opens the new order form inside the same activity.
        clicar(tela.findViewById(R.id.addPedidoFAB));
    }

    private void escolherCliente(String nome) {
        clicar(tela.findViewById(R.id.addClienteFAB));
        RecyclerView lista = tela.findViewById(R.id.listaCliestesAdicaoRV);
        // The name must be in the list, because indexOf returns -1 otherwise and binding that
        // position fails. Choosing the client also takes a confirmation dialog.
        clicar(linha(lista, textos(lista, R.id.nomeClienteECTV).indexOf(nome)).findViewById(R.id.escolherClienteBTN));
        confirmarDialogo();
    }

    /** Adds the product with the dialog of the product picker, then goes back to the form. */
    private void adicionarProduto(String nome, String quantidade, String preco) {
        confirmarProduto(nome, quantidade, preco);
        // The confirmation has no id, so it is found by its text.
        assertNotNull(procurarTexto(tela, "Item adicionado"));
        // Back leaves the product picker for the form, and idle lets the form refresh its items
        // and total.
        tela.onBackPressed();
        idle();
    }

    /** Fills the add dialog of the product in the picker and presses its add button. */
    private void confirmarProduto(String nome, String quantidade, String preco) {
        clicar(tela.findViewById(R.id.addProdutoFAB));
        RecyclerView lista = tela.findViewById(R.id.listaProdutosAdicaoRV);
        clicar(linha(lista, textos(lista, R.id.nomeProdutoAddProdTV).indexOf(nome)).findViewById(R.id.adicionarProdutoBTN));
        // The latest dialog is the one that the row's add button just opened.
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialogo.findViewById(R.id.quantidadeProdutoMET)).setText(quantidade);
        ((EditText) dialogo.findViewById(R.id.valorVendaMET)).setText(preco);
        clicar(dialogo.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** An order saved on the device for the given client, with one item. */
    private void salvarPedido(int idCliente) {
        Pedido pedido = new Pedido();
        // The client is read from the local store, so idCliente must already be stored there.
        pedido.setCliente(new ClienteRepository(app).getCliente(idCliente));
        ItemPedido item = new ItemPedido();
        item.setProduto(new ProdutoRepository(app).getProduto(2));
        // 2 units at 8.5 give the partial value 17, which is also the order total set below.
        item.setQuantidade(2);
        item.setValorVenda(8.5f);
        item.setValorParcial(17f);
        pedido.addItem(item);
        pedido.setObservacao("Entregar pela manhã");
        pedido.setDataInclusao("2026-12-17 09:30:00");
        pedido.setValorVenda(17f);
        new PedidoRepository(app).cadastrarPedido(pedido);
    }

    @Test
    public void montarESalvarUmPedido() {
        sincronizar();
        abrirNovoPedido();

        escolherCliente("Mercado Boa Vista");
        assertEquals("Mercado Boa Vista", texto(R.id.nomeClienteCadPedidoTV));

        // An empty quantity is rejected with a dialog, and nothing is added.
        confirmarProduto("Arroz 5kg", "", "20");
        assertEquals("Informe a quantidade e o valor de venda.", textoDialogo());
        // Backs out of the picker before the valid additions.
        tela.onBackPressed();
        idle();
        adicionarProduto("Arroz 5kg", "2", "20");
        // 2 × 20 + 1 × 15.75 = 55.75.
        adicionarProduto("Café 500g", "1", "15.75");
        assertEquals(moeda(55.75f), texto(R.id.valorTotalCompraTV));
        // Adding Arroz again with 3 replaces its line: 3 × 20 + 15.75 = 75.75, not 40 + 60 + 15.75
        // = 115.75.
        adicionarProduto("Arroz 5kg", "3", "20");
        assertEquals(moeda(75.75f), texto(R.id.valorTotalCompraTV));

        RecyclerView itens = tela.findViewById(R.id.itensProdutoCadPedidoRV);
        // Only two lines remain, and the re-added Arroz now comes after Café.
        assertEquals(Arrays.asList("Café 500g", "Arroz 5kg"), textos(itens, R.id.nomeProdutoAddProdTV));
        // Removing Café, which is row 0, takes a confirmation and leaves 3 × 20 = 60.
        clicar(linha(itens, 0).findViewById(R.id.removerItemBTN));
        confirmarDialogo();
        assertEquals(moeda(60f), texto(R.id.valorTotalCompraTV));

        ((EditText) tela.findViewById(R.id.observacoesET)).setText("Entregar pela manhã");
        clicar(tela.findViewById(R.id.salvarPedidoFAB));
        assertNotNull(procurarTexto(tela, "Pedido cadastrado com sucesso!"));
        // After saving, the form shows the placeholder client label again.
        assertEquals(app.getString(R.string.str_nome_cliente), texto(R.id.nomeClienteCadPedidoTV));

        Pedido salvo = new PedidoRepository(app).getFirstPedido();
        assertEquals("Entregar pela manhã", salvo.getObservacao());
        assertEquals(60f, salvo.getValorVenda(), 0.001f);
        assertEquals(1, salvo.getItens().size());
        // The stored quantity is the 3 from the re-add.
        assertEquals(3, salvo.getItens().get(0).getQuantidade());

        // Back from the form shows the pending list, where the saved order is row 0.
        tela.onBackPressed();
        idle();
        View linha = linha(tela.findViewById(R.id.pedidosPendentesRV), 0);
        assertEquals("Mercado Boa Vista", ((TextView) linha.findViewById(R.id.pedidoNomeClienteTV)).getText().toString());
        assertEquals(moeda(60f), ((TextView) linha.findViewById(R.id.valorTotalPedidoTV)).getText().toString());
        assertEquals(salvo.getStrDataInclusao(), ((TextView) linha.findViewById(R.id.dataPedidoTV)).getText().toString());
    }

    @Test
    public void salvarPedidoVazioMostraAsValidacoes() {
        ativarVendedor();
        abrirNovoPedido();

        // With no client, no item and no note, saving shows one dialog for each missing part.
        clicar(tela.findViewById(R.id.salvarPedidoFAB));

        List<String> mensagens = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            mensagens.add(((MaterialDialog) d).getContentView().getText().toString());
        }
        // The list follows the order in which the dialogs were shown: items, note, client.
        assertEquals(Arrays.asList("É necessário incluir no mínimo um item ao pedido.",
                "É necessário adicionar uma observação.",
                "É necessário adicionar um cliente ao pedido."), mensagens);
        assertNull(new PedidoRepository(app).getFirstPedido());
    }

    @Test
    public void voltarComPedidoEmAndamentoPerguntaAntesDeSair() {
        sincronizar();
        abrirNovoPedido();
        escolherCliente("Armazém Central");

        // With a client chosen, back does not leave: neither press starts another screen.
        tela.onBackPressed();
        idle();
        assertNull(shadowOf(tela).getNextStartedActivity());
        tela.onBackPressed();
        idle();
        assertNull(shadowOf(tela).getNextStartedActivity());

        // Confirming the last dialog leaves for the main screen and drops the order kept in
        // Session.
        confirmarDialogo();
        assertEquals(TelaPrincipalActivity.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
        assertNull(Session.getInstance().getObject(PedidosEnum.KEY_PEDIDO.toString()));
    }

    @Test
    public void cancelarPedidoPedeConfirmacaoEMostraAListaVazia() {
        sincronizar();
        salvarPedido(1);
        tela = abrir(PedidoActivity.class);
        RecyclerView lista = tela.findViewById(R.id.pedidosPendentesRV);

        clicar(linha(lista, 0).findViewById(R.id.cancelarPedidoBTN));
        // The row stays until the dialog is confirmed.
        assertEquals(1, lista.getAdapter().getItemCount());
        confirmarDialogo();

        assertEquals(0, lista.getAdapter().getItemCount());
        assertTrue(tela.findViewById(R.id.layoutListaVazia).isShown());
        assertTrue(new PedidoRepository(app).getPedidos().isEmpty());
    }

    @Test
    public void enviarPedidosCriaNoServidorOClienteDoAparelho() {
        sincronizar();
        ClienteRepository clientes = new ClienteRepository(app);
        Cliente local = new Cliente();
        // getIdCliente supplies the id for a client that exists only on the device.
        local.setId(clientes.getIdCliente());
        local.setNome("Lanchonete Sabor");
        local.setEndereco("Rua das Flores, 10");
        local.setAtivo(true);
        clientes.cadastrarCliente(local);
        salvarPedido(1);
        // There are two orders for the device's client and one for a synced client, and all three
        // are sent.
        salvarPedido(1000000);
        salvarPedido(1000000);
        tela = abrir(PedidoActivity.class);

        // No idle yet: the server's answers come through the main looper.
        assertTrue(tela.findViewById(R.id.enviarPedidosFAB).performClick());
        // The progress dialog counts all three orders before any answer is handled.
        assertEquals("Pedidos restantes: 3", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.numItensSincronizado)).getText().toString());
        esperarDialogo(R.string.str_pedidos_enviados);

        List<RInsertPedido> recebidos = servidor.getPedidosRecebidos();
        assertEquals(3, recebidos.size());
        for (RInsertPedido recebido : recebidos) {
            assertEquals(5678, recebido.codVendedor);
            assertEquals(1, recebido.itensPedido.length);
            assertEquals(2, recebido.itensPedido[0].idProduto);
        }
        // The synced client is sent with its id, while the device's client is sent with no id, so
        // the server creates it.
        assertEquals(Integer.valueOf(1), recebidos.get(0).cliente.id);
        assertNull(recebidos.get(1).cliente.id);
        // Sent orders are removed from the device, and the list shows its empty layout.
        assertTrue(new PedidoRepository(app).getPedidos().isEmpty());
        assertTrue(tela.findViewById(R.id.layoutListaVazia).isShown());

        // The local client now stands under the id the server gave it.
        assertNull(clientes.getCliente(1000000));
        assertEquals("Lanchonete Sabor", clientes.getCliente(5).getNome());
    }

    @Test
    public void comErroOuOServidorForaDoArOsPedidosFicam() {
        sincronizar();
        salvarPedido(1);
        // This server answers 500 on the order insert endpoint.
        servidor.falhar("/api/vendedor/insert-pedido", 500);
        tela = abrir(PedidoActivity.class);

        clicar(tela.findViewById(R.id.enviarPedidosFAB));
        // A failed send ends with the incomplete-send message and keeps the order.
        esperarDialogo(R.string.str_envio_pedidos_incompleto);
        assertEquals(1, new PedidoRepository(app).getPedidos().size());

        // Dismisses the message before retrying with the server stopped, so this attempt fails to
        // connect.
        confirmarDialogo();
        servidor.parar();
        clicar(tela.findViewById(R.id.enviarPedidosFAB));
        esperarDialogo(R.string.str_envio_pedidos_incompleto);

        assertEquals(1, new PedidoRepository(app).getPedidos().size());
    }
}
