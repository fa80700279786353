/*
 * Robolectric tests of the client form, built on the TesteBase helpers and its app context. The
 * first test saves two clients and checks that they get consecutive local ids starting at
 * PRIMEIRO_ID_CLIENTE and are stored with masked CPF/CNPJ. It also checks that both clients appear
 * in the client list and in the order's client picker. The second test checks that a missing name,
 * or a missing CPF and CNPJ, puts an error on that field and saves nothing.
 */
package zalridor.sales;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;

import java.util.Arrays;

import zalridor.sales.model.repository.ClienteRepository;
import zalridor.sales.view.CadastrarClienteActivity;
import zalridor.sales.view.ClienteActivity;
import zalridor.sales.view.PedidoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Client registration on the device. */
public class CadastroClienteTest extends TesteBase {

    /**
     * Fills all five fields and clicks the register button; an empty cpf or cnpj argument
     * exercises the rule that one of the two is enough.
     */
    private void cadastrar(CadastrarClienteActivity tela, String nome, String cpf, String cnpj, String telefone, String endereco) {
        ((EditText) tela.findViewById(R.id.cadNomeCliente)).setText(nome);
        ((EditText) tela.findViewById(R.id.cadCpf)).setText(cpf);
        ((EditText) tela.findViewById(R.id.cadCnpj)).setText(cnpj);
        ((EditText) tela.findViewById(R.id.cadTelefone)).setText(telefone);
        ((EditText) tela.findViewById(R.id.cadEndereco)).setText(endereco);
        clicar(botao(tela, R.string.str_cadastrar));
    }

    @Test
    public void clientesCadastradosRecebemIdsLocaisEAparecemNasListas() {
        ativarVendedor();
        CadastrarClienteActivity tela = abrir(CadastrarClienteActivity.class);
        voltarA(tela);

        EditText cpf = tela.findViewById(R.id.cadCpf);
        cpf.setText("12345678901");
        // Setting the text runs the mask watcher at once, so the field already holds the formatted
        // value.
        assertEquals("123.456.789-01", cpf.getText().toString());
        // Checks that the mask is attached only once.
        assertEquals(1, shadowOf(cpf).getWatchers().size());

        cadastrar(tela, "Lanchonete Sabor", "12345678901", "", "11987654321", "Rua das Flores, 10");
        // The success dialog must be shown before the second registration.
        esperarDialogo(R.string.str_cliente_cadastrado);
        cadastrar(tela, "Bazar Estrela", "", "12345678000199", "11912345678", "Avenida Brasil, 200");

        ClienteRepository clientes = new ClienteRepository(app);
        // The first client gets 1000000 and the second 1000001; the local counter advances by one
        // per save.
        assertEquals("Lanchonete Sabor", clientes.getCliente(1000000).getNome());
        // The CPF is stored masked, not as bare digits.
        assertEquals("123.456.789-01", clientes.getCliente(1000000).getCpf());
        assertEquals("Bazar Estrela", clientes.getCliente(1000001).getNome());
        // The 14 CNPJ digits come back as 12.345.678/0001-99.
        assertEquals("12.345.678/0001-99", clientes.getCliente(1000001).getCnpj());

        ClienteActivity lista = abrir(ClienteActivity.class);
        // The list is in name order, Bazar before Lanchonete, not in registration order.
        assertEquals(Arrays.asList("Bazar Estrela", "Lanchonete Sabor"),
                textos(lista.findViewById(R.id.listaClientesRV), R.id.nomeClienteTV));

        PedidoActivity pedidos = abrir(PedidoActivity.class);
        // Opens a new order and then its add-client picker, which must list the same clients.
        clicar(pedidos.findViewById(R.id.addPedidoFAB));
        clicar(pedidos.findViewById(R.id.addClienteFAB));
        RecyclerView escolha = pedidos.findViewById(R.id.listaCliestesAdicaoRV);
        assertEquals(Arrays.asList("Bazar Estrela", "Lanchonete Sabor"), textos(escolha, R.id.nomeClienteECTV));
    }

    @Test
    public void camposObrigatoriosVaziosNaoSalvamEDizemQualFalta() {
        ativarVendedor();
        CadastrarClienteActivity tela = abrir(CadastrarClienteActivity.class);

        cadastrar(tela, "", "12345678901", "", "11987654321", "Rua das Flores, 10");
        assertNotNull(((EditText) tela.findViewById(R.id.cadNomeCliente)).getError());

        cadastrar(tela, "Lanchonete Sabor", "", "", "11987654321", "Rua das Flores, 10");
        // With both CPF and CNPJ empty, the error is placed on the CPF field.
        assertNotNull(((EditText) tela.findViewById(R.id.cadCpf)).getError());

        // Neither attempt saved a client.
        assertTrue(new ClienteRepository(app).getClientes().isEmpty());
    }
}
