/*
 * Checks that the product and client screens list what sincronizar stored and narrow their rows as
 * search text is typed. Rows are read through textos, which binds each adapter position into a new
 * view holder, so assertions see the adapter's data and order without a layout pass. The client
 * test then stays on the same screen to check closing the search, the parent screen, menu hiding
 * on scroll and the add button.
 */
package zalridor.sales;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.github.clans.fab.FloatingActionMenu;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.Arrays;

import zalridor.sales.view.CadastrarClienteActivity;
import zalridor.sales.view.ClienteActivity;
import zalridor.sales.view.ProdutoActivity;
import zalridor.sales.view.TelaPrincipalActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product and client lists, filtered by name; the client list leads up to the main screen. */
public class ListasTest extends TesteBase {

    /** Taps the search item of the toolbar and types the text. */
    private void pesquisar(android.app.Activity tela, int idToolbar, int idPesquisa, String texto) {
        Toolbar toolbar = tela.findViewById(idToolbar);
        // performIdentifierAction returns true only when the menu handled the item, so a missing
        // search item fails the test here.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_search, 0));
        MaterialSearchView pesquisa = tela.findViewById(idPesquisa);
        assertTrue(pesquisa.isShown());
        // The cast takes the search view's first child as its text field.
        EditText campo = (EditText) pesquisa.getChildAt(0);
        campo.setText(texto);
        // Runs queued main-looper work so any filtering the text change started reaches the
        // adapter before the caller reads the rows.
        idle();
    }

    @Test
    public void produtosAtivosPorNomeEFiltradosSemDistinguirMaiusculas() {
        sincronizar();
        ProdutoActivity tela = abrir(ProdutoActivity.class);
        RecyclerView lista = tela.findViewById(R.id.listaProdutosRV);

        assertEquals(Arrays.asList("Arroz 5kg", "Açúcar 1kg", "Café 500g", "Feijão 1kg"), textos(lista, R.id.nomeProdutoTV));

        // Uppercase CA still matches the ca inside Açúcar and Café, so the filter ignores case and
        // matches anywhere in the name.
        pesquisar(tela, R.id.produtoToolbar, R.id.barraPesquisaProdutos, "CA");
        assertEquals(Arrays.asList("Açúcar 1kg", "Café 500g"), textos(lista, R.id.nomeProdutoTV));
    }

    @Test
    public void clientesAtivosFiltradosMenuFlutuanteEBotaoDeCadastro() throws Exception {
        sincronizar();
        ClienteActivity tela = abrir(ClienteActivity.class);
        RecyclerView lista = tela.findViewById(R.id.listaClientesRV);

        assertEquals(Arrays.asList("Armazém Central", "Mercado Boa Vista", "Padaria Pão Quente"), textos(lista, R.id.nomeClienteTV));

        pesquisar(tela, R.id.clienteToolbar, R.id.barraPesquisaClientes, "pão");
        assertEquals(Arrays.asList("Padaria Pão Quente"), textos(lista, R.id.nomeClienteTV));

        // The search's close button hides it and brings back every active client.
        MaterialSearchView pesquisa = tela.findViewById(R.id.barraPesquisaClientes);
        clicar(pesquisa.getChildAt(1));
        assertFalse(pesquisa.isShown());
        // 3 is the whole synced list again.
        assertEquals(3, lista.getAdapter().getItemCount());

        // The up arrow leads to the main screen.
        assertEquals(TelaPrincipalActivity.class.getName(), tela.getSupportParentActivityIntent().getComponent().getClassName());

        // The floating menu hides while the list scrolls down and comes back when it scrolls up.
        FloatingActionMenu menu = tela.findViewById(R.id.menuClientesFAM);
        // dispatchOnScrolled is not public, so reflection calls it to deliver onScrolled to the
        // list's listeners without a real scroll.
        Method rolar = RecyclerView.class.getDeclaredMethod("dispatchOnScrolled", int.class, int.class);
        rolar.setAccessible(true);
        // A positive dy means scrolling down, and the -30 below means scrolling up.
        rolar.invoke(lista, 0, 30);
        assertTrue(menu.isMenuButtonHidden());
        rolar.invoke(lista, 0, -30);
        assertFalse(menu.isMenuButtonHidden());

        // Robolectric records the started intent instead of launching the activity.
        clicar(tela.findViewById(R.id.cadastrarCliente));
        assertEquals(CadastrarClienteActivity.class.getName(),
                shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
    }
}
